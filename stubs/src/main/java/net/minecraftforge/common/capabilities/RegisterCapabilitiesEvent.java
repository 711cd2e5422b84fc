// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

/** Capabilities need no registering in the stand-in: CapabilityManager makes one per type on demand. */
public class RegisterCapabilitiesEvent extends Event {
    public <T> void register(Class<T> type) {}
}
