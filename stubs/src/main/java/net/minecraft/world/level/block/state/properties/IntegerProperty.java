// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property.Int {
    protected IntegerProperty(String name, int min, int max) { super(name, min, max); }

    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); } // create
}
