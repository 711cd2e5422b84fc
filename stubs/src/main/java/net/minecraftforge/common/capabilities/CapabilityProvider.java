// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Holds the providers attached by AttachCapabilitiesEvent and answers getCapability from them. */
public abstract class CapabilityProvider implements ICapabilityProvider {
    private Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
    private AttachCapabilitiesEvent<Entity> attach;
    private boolean valid = true;

    protected final void gatherCapabilities(Entity self) {
        // Always posts the event typed for Entity, whatever the holder is; the real provider posts
        // it for the base class it was constructed with.
        attach = new AttachCapabilitiesEvent<>(Entity.class, self);
        MinecraftForge.EVENT_BUS.post(attach);
        caps = attach.getCapabilities();
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (!valid) return LazyOptional.empty();
        for (ICapabilityProvider p : caps.values()) {
            LazyOptional<T> found = p.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }

    /** invalidateCaps: the attached listeners run and getCapability answers empty until reviveCaps */
    public void invalidateCaps() {
        valid = false;
        if (attach != null) attach.getListeners().forEach(Runnable::run);
    }

    public void reviveCaps() { valid = true; }

    public CompoundTag serializeCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((id, p) -> { if (p instanceof INBTSerializable<?> s) tag.m_128365_(id.toString(), s.serializeNBT()); });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeCaps(CompoundTag tag) {
        caps.forEach((id, p) -> { if (p instanceof INBTSerializable s && tag.m_128441_(id.toString())) s.deserializeNBT(tag.m_128423_(id.toString())); });
    }
}
