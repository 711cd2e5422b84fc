package solralor.overped.event;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Removes one protected block type from explosion block-break lists,
 * so those blocks survive explosions.
 */
public class ExplosionHandler {

    /**
     * This method is an instance method, so it fires only if an instance is registered on the bus.
     * The list is filtered in place before any block breaks.
     */
    @SubscribeEvent
    public void onExplosionDetonate(ExplosionEvent.Detonate event) {
        // getAffectedBlocks() returns a LIVE mutable list — remove the protected
        // blocks from it directly so the explosion doesn't destroy them.
        event.getAffectedBlocks().removeIf(
                pos -> event.getLevel().m_8055_(pos).m_60713_(Blocks.f_50752_)
        );
    }
}
