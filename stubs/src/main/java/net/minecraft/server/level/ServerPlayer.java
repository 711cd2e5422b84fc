// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_; // server
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this); // gameMode
    public final net.minecraft.server.network.ServerGamePacketListenerImpl f_8906_ = new net.minecraft.server.network.ServerGamePacketListenerImpl(this); // connection
    public final net.minecraft.server.network.ServerGamePacketListenerImpl connection = f_8906_;
    private final net.minecraft.stats.ServerStatsCounter stats = new net.minecraft.stats.ServerStatsCounter();
    private final net.minecraft.advancements.PlayerAdvancements advancements = new net.minecraft.advancements.PlayerAdvancements(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
    }

    @Override public GameType gameMode() { return f_8941_.m_9290_(); }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); } // serverLevel
    @Override public boolean m_20310_(int level) { return f_8924_.getOpLevel(m_36316_()) >= level; } // hasPermissions
    public void m_143403_(GameType type) { f_8941_.type = type; } // setGameMode

    /** teleportTo: a position in a level, changing dimension when it is another (PlayerChangedDimensionEvent) */
    public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        ServerLevel from = m_284548_();
        m_7678_(x, y, z, yRot, xRot);
        if (level == from) return;
        from.removeEntity(this);
        level.m_7967_(this);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent(this));
    }
    public net.minecraft.stats.ServerStatsCounter m_8951_() { return stats; } // getStats
    @Override public void m_6278_(net.minecraft.stats.Stat<?> stat, int amount) { stats.m_13023_(this, stat, amount); } // awardStat
    public net.minecraft.advancements.PlayerAdvancements m_8960_() { return advancements; } // getAdvancements
    public net.minecraft.core.BlockPos m_8961_() { return null; } // getRespawnPosition: the stand-in has no beds or anchors
    /** addEffect, then the effects_changed advancement trigger */
    @Override public boolean m_7292_(net.minecraft.world.effect.MobEffectInstance i) { boolean r = super.m_7292_(i); advancements.effectsChanged(); return r; }

    /** restoreFrom: what a respawned player keeps of the old one (inventory and XP only when kept), then PlayerEvent.Clone */
    public void restoreFrom(ServerPlayer that, boolean keepEverything) {
        // Ender chest contents are not carried over here, unlike Minecraft, which always copies
        // them to the new player.
        f_8941_.type = that.f_8941_.type;
        if (keepEverything || m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46133_)) {
            for (int i = 0; i < 41; i++) m_150109_().m_6836_(i, that.m_150109_().m_8020_(i));
            f_36078_ = that.f_36078_; f_36079_ = that.f_36079_; f_36080_ = that.f_36080_;
        }
        if (that.getPersistentData().m_128441_("PlayerPersisted")) getPersistentData().m_128365_("PlayerPersisted", that.getPersistentData().m_128423_("PlayerPersisted"));
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.Clone(this, that, !keepEverything));
    }

    public static class ServerPlayerGameMode {
        GameType type = GameType.SURVIVAL;
        private final ServerPlayer player;

        ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

        public GameType m_9290_() { return type; } // getGameModeForPlayer

        /** destroyBlock: BlockEvent.BreakEvent first; cancelled, the block stays */
        public boolean m_9280_(net.minecraft.core.BlockPos pos) {
            net.minecraft.world.level.Level level = player.m_9236_();
            net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
            if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.BlockEvent.BreakEvent(level, pos, state, player))) return false;
            if (!level.m_46953_(pos, !player.m_7500_(), player)) return false;
            // XP comes from the block's getExpDrop with zero fortune and silk touch levels, where
            // Forge uses the XP value carried by the break event.
            if (!player.m_7500_()) player.m_6749_(state.m_60734_().getExpDrop(state, level, level.m_213780_(), pos, 0, 0));
            return true;
        }

        /** The start of breaking: the block is hit (its attack) */
        public void attack(net.minecraft.core.BlockPos pos) { net.minecraft.world.level.block.state.BlockState s = player.m_9236_().m_8055_(pos); s.m_60734_().m_6256_(s, player.m_9236_(), pos, player); }

        /** useItem: RightClickItem first (cancelled, nothing happens), then the item's use; its result stack takes the hand */
        public InteractionResult m_6261_(ServerPlayer p, net.minecraft.world.level.Level level, net.minecraft.world.item.ItemStack stack, net.minecraft.world.InteractionHand hand) {
            // No item cooldown is checked, unlike Minecraft, which returns PASS for items that are
            // cooling down.
            if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem(p, hand))) return InteractionResult.PASS;
            net.minecraft.world.InteractionResultHolder<net.minecraft.world.item.ItemStack> r = stack.m_41682_(level, p, hand);
            if (r.m_19095_() != stack) p.m_21008_(hand, r.m_19095_());
            return r.m_19089_();
        }

        /** useItemOn: RightClickBlock first (cancelled, nothing happens), then the block's use, then the held item's useOn */
        public InteractionResult m_7179_(ServerPlayer p, net.minecraft.world.level.Level level, net.minecraft.world.item.ItemStack stack, net.minecraft.world.InteractionHand hand, net.minecraft.world.phys.BlockHitResult hit) {
            if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock(p, hand, hit.m_82425_(), hit))) return InteractionResult.FAIL;
            // The block is used first even when the player sneaks with an item in hand, a case in
            // which Minecraft skips the block's use.
            InteractionResult r = level.m_8055_(hit.m_82425_()).m_60664_(level, p, hand, hit);
            return r.m_19077_() ? r : stack.m_41661_(new net.minecraft.world.item.context.UseOnContext(p, hand, hit));
        }
    }
}
