// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.common.capabilities;

import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    private final Set<Class<?>> registered = new HashSet<>();

    public <T> void register(Class<T> type) { registered.add(type); }

    public Set<Class<?>> getRegistered() { return registered; }
}
