// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

/** World data kept in data/<name>.dat of its dimension; written when dirty. */
public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag); // save
    public void m_77762_() { dirty = true; } // setDirty
    public void m_77760_(boolean dirty) { this.dirty = dirty; } // setDirty(boolean)
    public boolean m_77764_() { return dirty; } // isDirty
}
