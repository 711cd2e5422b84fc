/*
 * Serves one QuestProgress object as the QUEST_PROGRESS capability and delegates NBT saving and
 * loading to it. register must run during RegisterCapabilitiesEvent for the IQuestProgress type,
 * and invalidate followed by getCapability gives a fresh handle to the same progress.
 */
package solralor.overped.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;

public class QuestProgressProvider implements ICapabilitySerializable<CompoundTag> {
    /**
     * Other capabilities get an empty LazyOptional from getCapability.
     */
    public static final Capability<IQuestProgress> QUEST_PROGRESS = CapabilityManager.get(new CapabilityToken<>() {});

    private final QuestProgress progress = new QuestProgress();
    /**
     * Replaced rather than final so that a handle emptied by invalidate can be rebuilt.
     */
    private LazyOptional<IQuestProgress> optional = LazyOptional.of(() -> progress);

    /**
     * Registers the capability by the IQuestProgress interface, not by the QuestProgress class
     * held below.
     */
    public static void register(RegisterCapabilitiesEvent event) {
        event.register(IQuestProgress.class);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (cap != QUEST_PROGRESS) return LazyOptional.empty();
        // A revived player (reviveCaps after invalidate) gets a fresh handle on the same data.
        if (!optional.isPresent()) optional = LazyOptional.of(() -> progress);
        return optional.cast();
    }

    public void invalidate() {
        // Outstanding handles become empty, while the progress object and its data stay untouched.
        optional.invalidate();
    }

    @Override
    public CompoundTag serializeNBT() {
        // Persistence goes entirely through QuestProgress, so its serializeNBT and deserializeNBT
        // formats must match each other.
        return progress.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        progress.deserializeNBT(nbt);
    }
}
