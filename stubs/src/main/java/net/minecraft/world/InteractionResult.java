// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL;

    public boolean m_19077_() { return this == SUCCESS || this == CONSUME; } // consumesAction

    /** sidedSuccess */
    public static InteractionResult m_19078_(boolean client) { return client ? SUCCESS : CONSUME; }
}
