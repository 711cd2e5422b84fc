/*
 * Cancels or trims Forge events so that players cannot change chunks claimed by someone else. Each
 * player-driven handler goes through isProtected, which maps a block position to its chunk and
 * looks up the owner in ClaimData. It allows the action for the owner, for trusted players, for
 * players passing the m_20310_(2) check, for non-server players and in levels that fail the
 * isOverworld check. Projectile hits use isProtectedFromShooter with the shooter's UUID.
 * Explosions drop every block in any claimed chunk, whatever caused them.
 */
package solralor.overped.claim;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.BeaconBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.BlastFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropperBlock;
import net.minecraft.world.level.block.EnchantmentTableBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FurnaceBlock;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.SmokerBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.TrappedChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClaimProtectionHandler {

    /**
     * Protection applies only when the level's key equals Level.f_46428_, and every check below
     * returns false or exits early otherwise.
     */
    private static boolean isOverworld(Level level) {
        return level.m_46472_().equals(Level.f_46428_);
    }

    /**
     * Returns true if the player should be blocked from interacting with this chunk.
     */
    private static boolean isProtected(Level level, BlockPos pos, Player player) {
        if (!isOverworld(level)) return false;
        // Players that are not ServerPlayer instances are never blocked, so only server-side
        // events can be cancelled.
        if (!(player instanceof ServerPlayer sp)) return false;
        // Players for whom m_20310_(2) is true bypass every claim.
        if (sp.m_20310_(2)) return false;
        MinecraftServer server = level.m_7654_();
        if (server == null) return false;
        ClaimData data = ClaimData.get(server);
        // Both block coordinates are shifted right by 4 to give chunk coordinates, one per 16
        // blocks: 17 becomes 1, and -1 becomes -1 because the arithmetic shift rounds toward
        // negative infinity rather than toward zero.
        Optional<UUID> owner = data.getOwner(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        if (owner.isEmpty()) return false;
        if (owner.get().equals(player.m_20148_())) return false;
        // Reaching this point means the chunk has another owner, so the result depends only on
        // whether that owner trusts the player.
        return !data.isTrusted(owner.get(), player.m_20148_());
    }

    /**
     * Server-only version: checks projectile shooter against claim ownership.
     */
    private static boolean isProtectedFromShooter(Level level, BlockPos pos, UUID shooterUUID) {
        // Mirrors isProtected but takes a bare UUID, so neither the ServerPlayer check nor the
        // m_20310_(2) bypass applies.
        if (!isOverworld(level)) return false;
        MinecraftServer server = level.m_7654_();
        if (server == null) return false;
        ClaimData data = ClaimData.get(server);
        Optional<UUID> owner = data.getOwner(pos.m_123341_() >> 4, pos.m_123343_() >> 4);
        if (owner.isEmpty()) return false;
        if (owner.get().equals(shooterUUID)) return false;
        return !data.isTrusted(owner.get(), shooterUUID);
    }

    // --- Block break ---
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        // Breaks without a player are left alone.
        if (event.getPlayer() == null) return;
        Level level = (Level) event.getLevel();
        if (isProtected(level, event.getPos(), event.getPlayer()))
            event.setCanceled(true);
    }

    // --- Block place ---
    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Only placements by players are checked, and other entities place freely.
        if (!(event.getEntity() instanceof Player player)) return;
        Level level = (Level) event.getLevel();
        if (isProtected(level, event.getPos(), player))
            event.setCanceled(true);
    }

    // --- Multi-block place ---
    @SubscribeEvent
    public void onMultiBlockPlace(BlockEvent.EntityMultiPlaceEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        Level level = (Level) event.getLevel();
        // One protected position among the replaced blocks cancels the whole placement, and the
        // loop stops at the first match.
        for (BlockSnapshot snap : event.getReplacedBlockSnapshots())
            if (isProtected(level, snap.getPos(), player)) {
                event.setCanceled(true);
                return;
            }
    }

    // --- Right-click block interactions ---
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // Nothing is checked when the level's f_46443_ flag is set.
        if (event.getLevel().f_46443_) return;
        Level     level  = event.getLevel();
        Player    player = event.getEntity();
        BlockPos  pos    = event.getPos();

        // Kiểm tra đổ bucket (chưa có block trong chunk này mà đang đổ)
        ItemStack held = player.m_21120_(event.getHand());
        // A BucketItem other than Items.f_42446_ is checked at the block next to the clicked face
        // rather than at the clicked block, because the pour lands there and that block can sit in
        // a different chunk. This check runs before the clicked-block check below.
        if (held.m_41720_() instanceof BucketItem && held.m_41720_() != Items.f_42446_) {
            BlockPos placePos = pos.m_121945_(event.getHitVec().m_82434_());
            if (isProtected(level, placePos, player)) {
                event.setCanceled(true);
                return;
            }
        }

        if (!isProtected(level, pos, player)) return;

        BlockState st    = level.m_8055_(pos);
        Block      block = st.m_60734_();

        // A protected clicked block is only guarded when it is one of these types, so right-clicks
        // on any other block in a claimed chunk still go through.
        boolean restricted =
            block instanceof ChestBlock          ||
            block instanceof BarrelBlock         ||
            block instanceof ShulkerBoxBlock     ||
            block instanceof TrappedChestBlock   ||
            block instanceof HopperBlock         ||
            block instanceof DispenserBlock      ||
            block instanceof DropperBlock        ||
            block instanceof FurnaceBlock        ||
            block instanceof BlastFurnaceBlock   ||
            block instanceof SmokerBlock         ||
            block instanceof CraftingTableBlock  ||
            block instanceof AnvilBlock          ||
            block instanceof EnchantmentTableBlock||
            block instanceof LecternBlock        ||
            block instanceof DoorBlock           ||
            block instanceof TrapDoorBlock       ||
            block instanceof FenceGateBlock      ||
            block instanceof ButtonBlock         ||
            block instanceof LeverBlock          ||
            block instanceof NoteBlock           ||
            block instanceof JukeboxBlock        ||
            block instanceof BeaconBlock         ||
            block instanceof BedBlock;

        if (restricted) event.setCanceled(true);
    }

    // --- Entity interactions (ItemFrame, ArmorStand) ---
    @SubscribeEvent
    public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Entity target = event.getTarget();
        // Only item frames and armor stands are guarded, so other entities can still be interacted
        // with inside claims. The target's own position decides the chunk, not the player's.
        if (!(target instanceof ItemFrame) && !(target instanceof ArmorStand)) return;
        if (!isProtected(event.getLevel(), target.m_20183_(), event.getEntity()))
            return;
        event.setCanceled(true);
    }

    // Armor stand equipment is taken or swapped through the positional interaction.
    @SubscribeEvent
    public void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        // Applies the same rule as onEntityInteract, limited to armor stands.
        if (event.getTarget() instanceof ArmorStand && isProtected(event.getLevel(), event.getTarget().m_20183_(), event.getEntity()))
            event.setCanceled(true);
    }

    // --- Projectile impacts against block (snowball breaking blocks, arrow hitting blocks, etc.) ---
    @SubscribeEvent
    public void onProjectileImpact(ProjectileImpactEvent event) {
        HitResult ray = event.getRayTraceResult();
        // Only block hits are filtered, and projectiles hitting entities are never cancelled here.
        if (ray.m_6662_() != HitResult.Type.BLOCK) return;
        Projectile proj = event.getProjectile();
        Level level = proj.m_9236_();
        BlockPos pos = ((BlockHitResult) ray).m_82425_();
        Entity owner = proj.m_19749_();
        // Projectiles whose owner is not a Player, including ones with no owner, are not
        // restricted.
        if (!(owner instanceof Player shooter)) return;
        if (isProtectedFromShooter(level, pos, shooter.m_20148_()))
            event.setCanceled(true);
    }

    // --- Explosions (TNT, creeper, fireball, etc.) ---
    @SubscribeEvent
    public void onExplosionDetonate(ExplosionEvent.Detonate event) {
        Level level = event.getLevel();
        if (!isOverworld(level)) return;
        // Every affected position inside any claimed chunk is removed, whoever caused the
        // explosion, while unclaimed blocks in the same blast are still destroyed. For example, a
        // blast reaching x = 15 and x = 16 spans chunks 0 and 1, so if only chunk 1 is claimed,
        // just the block at x = 15 is destroyed.
        event.getAffectedBlocks().removeIf(pos -> {
            // ClaimData is fetched for each affected position, and a null result keeps that block
            // in the list.
            ClaimData data = ClaimData.get(level.m_7654_());
            if (data == null) return false;
            return data.getOwner(pos.m_123341_() >> 4, pos.m_123343_() >> 4).isPresent();
        });
    }
}
