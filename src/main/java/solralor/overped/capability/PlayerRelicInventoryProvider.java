/*
 * Serves a 33-slot ItemStackHandler as the RELIC_INVENTORY capability and saves it as NBT through
 * the handler itself. After invalidate, the next getCapability call wraps the same handler in a
 * new LazyOptional, so the stored items are kept.
 */
package solralor.overped.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public class PlayerRelicInventoryProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * Requests for any other capability get an empty result from getCapability.
     */
    public static final Capability<ItemStackHandler> RELIC_INVENTORY = CapabilityManager.get(new CapabilityToken<>() {});

    // Slots 0-32 of the OverPED inventory.
    private final ItemStackHandler relics = new ItemStackHandler(33);
    /**
     * Not final because getCapability replaces it after invalidate has emptied it.
     */
    private LazyOptional<ItemStackHandler> optional = LazyOptional.of(() -> relics);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap != RELIC_INVENTORY) return LazyOptional.empty();
        // The new LazyOptional wraps the same handler, so items put in before invalidation are
        // still there.
        if (!optional.isPresent()) optional = LazyOptional.of(() -> relics);
        return optional.cast();
    }

    public void invalidate() {
        // Holders of the previous LazyOptional see it as empty from now on.
        optional.invalidate();
    }

    @Override
    public CompoundTag serializeNBT() {
        // The NBT layout is whatever ItemStackHandler writes, and deserializeNBT reads that same
        // layout back into the handler.
        return relics.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        relics.deserializeNBT(nbt);
    }
}
