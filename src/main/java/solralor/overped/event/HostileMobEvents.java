/*
 * Turns every monster-category mob on the server into a floating, block-seeking, obstacle-breaking
 * mob and adjusts how such mobs spawn, tick and take damage. The join and level-load handlers both
 * lead to applyCustomAI, which strips all existing goals and targets, installs a SeekBlockGoal
 * plus a BreakObstacleGoal, disables gravity and records the break goal in a weak map. The
 * per-tick handler reads that map, and finds the seek goal on the mob, to drive regeneration, lava
 * conversion, stuck handling, the despawn timer and a forced fall. The attack handler cancels fire
 * damage and explosions while TntLauncher reports the mob owns TNT, and throws TNT back at
 * attackers. The projectile handler sidesteps half of incoming hits.
 */
package solralor.overped.event;

import solralor.overped.OverpedMod;
import solralor.overped.goal.BreakObstacleGoal;
import solralor.overped.goal.SeekBlockGoal;
import solralor.overped.util.TntLauncher;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class HostileMobEvents {

    /**
     * Only the MONSTER category counts, and every handler here filters on it, so mobs of other
     * categories are left untouched by this class.
     */
    private static boolean isHostile(Mob mob) {
        return mob.getType().getCategory() == MobCategory.MONSTER;
    }

    /**
     * Keys are weak, so an entry drops out once its mob is no longer referenced elsewhere. It is
     * filled by applyCustomAI and read every tick to call tickStuck.
     */
    private final Map<Mob, BreakObstacleGoal> breakGoals = new WeakHashMap<>();

    // 25tick毎に体力を1回復
    private static final int REGEN_INTERVAL = 25;

    // 敵がターゲットを失ってから消えるまでのtick数
    private static final int DESPAWN_TICKS = 1200; // 60秒

    // MOB毎のターゲットなし経過時間
    private final Map<Mob, Integer> noTargetTimer = new WeakHashMap<>();

    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // A mob that joins again, for example after being reloaded, is converted again. Since
        // applyCustomAI first removes every goal, it ends up with one fresh pair and a replaced
        // map entry rather than duplicates.
        if (event.getLevel().isClientSide()) return;
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!isHostile(mob)) return;
        applyCustomAI(mob);
    }

    @SubscribeEvent
    public void onLevelLoad(LevelEvent.Load event) {
        if (event.getLevel().isClientSide()) return;
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        // Covers mobs that are already in the level when it loads. A mob reached by both this and
        // the join event still ends up with a single pair of goals.
        serverLevel.getEntities().getAll().forEach(entity -> {
            if (entity instanceof Mob mob && isHostile(mob)) {
                applyCustomAI(mob);
            }
        });
    }

    private void applyCustomAI(Mob mob) {
        try {
            mob.setTarget(null);
            // The goals are copied into a list first because removeGoal changes the same
            // collection that is being iterated.
            new ArrayList<>(mob.goalSelector.getAvailableGoals()).forEach(wg ->
                    mob.goalSelector.removeGoal(wg.getGoal()));
            new ArrayList<>(mob.targetSelector.getAvailableGoals()).forEach(wg ->
                    mob.targetSelector.removeGoal(wg.getGoal()));
            SeekBlockGoal seekGoal = new SeekBlockGoal(mob, 1.2D);
            BreakObstacleGoal breakGoal = new BreakObstacleGoal(mob, seekGoal);
            // Lower numbers win in a goal selector, so breaking an obstacle (1) takes precedence
            // over seeking (2). The break goal is handed the seek goal it works with.
            mob.goalSelector.addGoal(1, breakGoal);
            mob.goalSelector.addGoal(2, seekGoal);
            breakGoals.put(mob, breakGoal);
            // With gravity off, the mob only descends when onLivingTick forces a fall speed
            // because it has no block target.
            mob.setNoGravity(true);
        } catch (Exception e) {
            // Whatever steps ran before the exception stay applied, so a mob can be left with its
            // goals removed and no replacements.
            OverpedMod.LOGGER.warn("[Overped] applyCustomAI failed for {}: {}", mob.getClass().getSimpleName(), e.getMessage());
        }
    }

    // 敵対MOBのスポーンキャンセルを取り消す
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (event.getLevel().isClientSide()) return;
        Mob mob = event.getEntity();
        if (!isHostile(mob)) return;
        // Runs at LOWEST priority so that it comes after other listeners, and its un-cancel
        // overrides any cancellation they set.
        event.setSpawnCancelled(false);
    }

    // 完全無制限スポーン
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onCheckSpawn(MobSpawnEvent.PositionCheck event) {
        if (event.getLevel().isClientSide()) return;
        Mob mob = event.getEntity();
        if (!isHostile(mob)) return;
        // ALLOW at LOWEST priority overrides earlier listeners' results, so monsters pass the
        // spawn position check.
        event.setResult(Event.Result.ALLOW);
    }

    // リジェネ回復 + 足元の溶岩をブロック化
    @SubscribeEvent
    public void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity().level().isClientSide()) return;
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!isHostile(mob)) return;

        // One health point every 25 ticks; at 20 ticks a second that is 0.8 points a second, or 48
        // a minute.
        if (mob.tickCount % REGEN_INTERVAL == 0 && mob.isAlive()) mob.heal(1.0F);
        if (mob.tickCount % 5 == 0) handleLavaBelow(mob);

        // 壁アルゴリズム
        BreakObstacleGoal bg = breakGoals.get(mob);
        // Runs every tick, but only for mobs that applyCustomAI converted successfully.
        if (bg != null) bg.tickStuck();

        // ターゲットなし MOB消去
        if (mob.tickCount % 20 == 0) tickDespawn(mob);

        // ターゲットがなく空中にいる場合は落下させる
        SeekBlockGoal sg = getSeekGoal(mob);
        // Without gravity, vertical speed is pinned at -0.08 each tick while the seek goal has no
        // target, giving a steady descent until the mob touches ground.
        if (sg != null && sg.getTargetPos() == null && !mob.onGround()) {
            mob.setDeltaMovement(mob.getDeltaMovement().x, -0.08, mob.getDeltaMovement().z);
        }
    }

    // ターゲットがいなくなった MOBを DESPAWN_TICKS 後に消す
    private void tickDespawn(Mob mob) {
        // ブロックを狙っている間はカウントしない
        SeekBlockGoal sg = getSeekGoal(mob);
        // Called every 20 ticks. A mob with no SeekBlockGoal, for example after a failed
        // conversion, counts as having no target.
        boolean hasTarget = sg != null && sg.getTargetPos() != null;

        if (hasTarget) {
            noTargetTimer.remove(mob);
            return;
        }

        // Mobs that must be kept return here without touching the timer, so they never accumulate
        // time.
        if (!canDespawn(mob)) return;

        // Adds 20 because each call stands for 20 ticks. After 59 calls without a target the timer
        // is 1180, and the 60th reaches 1200 and discards the mob. Any call with a target clears
        // the entry, so the minute must be unbroken.
        int timer = noTargetTimer.getOrDefault(mob, 0) + 20;
        if (timer >= DESPAWN_TICKS) {
            mob.discard();
            noTargetTimer.remove(mob);
        } else {
            noTargetTimer.put(mob, timer);
        }
    }

    /**
     * Named mobs, mobs that must persist and the two bosses are always kept. Otherwise the mob's
     * own removeWhenFarAway rule decides, asked with distance 0.
     */
    private boolean canDespawn(Mob mob) {
        if (mob.hasCustomName() || mob.isPersistenceRequired()) return false;
        if (mob instanceof EnderDragon || mob instanceof WitherBoss) return false;
        return mob.removeWhenFarAway(0.0);
    }

    /**
     * Checked every 5 ticks: the block under the mob's feet becomes overped:volcanic_block, with
     * sound and particles. The block is looked up on each conversion, and if it is missing the
     * warning repeats on every check while the mob stands over lava.
     */
    private void handleLavaBelow(Mob mob) {
        BlockPos below = mob.blockPosition().below();
        // FluidState.is compares the fluid type with Fluids.LAVA, the source fluid, so flowing
        // lava is not converted.
        if (!mob.level().getBlockState(below).getFluidState().is(net.minecraft.world.level.material.Fluids.LAVA)) return;
        Block volcanicBlock = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("overped", "volcanic_block"));
        if (volcanicBlock == null) {
            OverpedMod.LOGGER.warn("[Overped] overped:volcanic_block not registered!");
            return;
        }
        mob.level().setBlockAndUpdate(below, volcanicBlock.defaultBlockState());
        // Pitch falls in the range 0.8 to 1.2.
        float pitch = 0.8F + mob.getRandom().nextFloat() * 0.4F;
        mob.level().playSound(null, below, SoundEvents.LAVA_EXTINGUISH, SoundSource.BLOCKS, 1.0F, pitch);
        // The cast is needed for sendParticles. The arguments are position, count, spread on x, y
        // and z, and speed.
        if (mob.level() instanceof ServerLevel sl) {
            sl.sendParticles(net.minecraft.core.particles.ParticleTypes.LARGE_SMOKE,
                    below.getX() + 0.5, below.getY() + 1.1, below.getZ() + 0.5, 14, 0.4, 0.3, 0.4, 0.04);
            sl.sendParticles(net.minecraft.core.particles.ParticleTypes.LAVA,
                    below.getX() + 0.5, below.getY() + 0.6, below.getZ() + 0.5, 6, 0.3, 0.2, 0.3, 0);
            sl.sendParticles(net.minecraft.core.particles.ParticleTypes.FLAME,
                    below.getX() + 0.5, below.getY() + 1.0, below.getZ() + 0.5, 5, 0.25, 0.25, 0.25, 0.02);
        }
    }

    // 炎ダメージを無効化 + TNT Mobの自爆防止
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onLivingAttack(LivingAttackEvent event) {
        // HIGHEST priority lets these cancellations happen before other listeners see the attack.
        if (event.getEntity().level().isClientSide()) return;
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!isHostile(mob)) return;
        DamageSource src = event.getSource();
        // Clearing the fire as well as cancelling stops the burn from firing this handler again on
        // every tick.
        if (src.is(DamageTypeTags.IS_FIRE)) {
            event.setCanceled(true); mob.clearFire(); return;
        }
        // TNT自爆防止: TNTを投げたMobは爆発ダメージを無効化
        if (src.is(DamageTypeTags.IS_EXPLOSION) && TntLauncher.isOwnerOfAnyTnt(mob)) {
            event.setCanceled(true);
            return;
        }
        // Reached by every hit that is not cancelled above. The source's causing entity is used,
        // which for a projectile is the shooter, and any such entity draws TNT, including other
        // mobs.
        mob.setTarget(null);
        Entity attacker = src.getEntity();
        if (attacker != null)
            TntLauncher.throwTntToward(mob, attacker.getX(), attacker.getY(), attacker.getZ());
    }

    // 半分の確率で横に1.5ブロック移動して被弾を回避
    @SubscribeEvent
    public void onProjectileImpact(ProjectileImpactEvent event) {
        // On a 50% roll, picks a random direction and a point 1.5 blocks away horizontally. For
        // example, angle 0 gives x + 1.5 with z unchanged. If that block and the one above it are
        // air, the mob teleports there and the impact is cancelled. Otherwise the hit proceeds
        // despite the roll.
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) return;
        if (!(hit.getEntity() instanceof Mob mob)) return;
        if (!isHostile(mob)) return;
        if (mob.level().isClientSide()) return;
        if (mob.getRandom().nextFloat() < 0.5F) {
            double angle = mob.getRandom().nextDouble() * Math.PI * 2;
            double newX = mob.getX() + Math.cos(angle) * 1.5;
            double newZ = mob.getZ() + Math.sin(angle) * 1.5;
            // 移動先に2ブロック分の空間があるか確認
            BlockPos dodge = BlockPos.containing(newX, mob.getY(), newZ);
            if (mob.level().getBlockState(dodge).isAir() &&
                    mob.level().getBlockState(dodge.above()).isAir()) {
                mob.teleportTo(newX, mob.getY(), newZ);
                event.setCanceled(true);
            }
        }
    }

    /**
     * Returns the first SeekBlockGoal found by a linear scan of the goals, or null if none was
     * installed. It is called every tick.
     */
    private SeekBlockGoal getSeekGoal(Mob mob) {
        for (WrappedGoal wrapped : mob.goalSelector.getAvailableGoals()) {
            if (wrapped.getGoal() instanceof SeekBlockGoal sg) return sg;
        }
        return null;
    }
}
