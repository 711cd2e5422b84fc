// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.food;

/**
 * Holds no meat, fast-food or effect data, which the game's food properties also carry.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturation;
    private final boolean canAlwaysEat;

    FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) { this.nutrition = nutrition; this.saturation = saturation; this.canAlwaysEat = canAlwaysEat; }

    public int m_38744_() { return nutrition; } // getNutrition
    public float m_38745_() { return saturation; } // getSaturationModifier
    public boolean m_38747_() { return canAlwaysEat; } // canAlwaysEat

    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean canAlwaysEat;

        public Builder m_38760_(int n) { nutrition = n; return this; } // nutrition
        public Builder m_38758_(float s) { saturation = s; return this; } // saturationMod
        public Builder m_38765_() { canAlwaysEat = true; return this; } // alwaysEat
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation, canAlwaysEat); } // build
    }
}
