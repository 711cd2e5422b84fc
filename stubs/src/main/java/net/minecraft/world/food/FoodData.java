// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturation = 5.0F;

    public int m_38702_() { return foodLevel; } // getFoodLevel
    public void m_38705_(int v) { foodLevel = v; } // setFoodLevel
    public void m_38707_(int food, float sat) { foodLevel = Math.min(foodLevel + food, 20); saturation = Math.min(saturation + food * sat * 2, foodLevel); } // eat
}
