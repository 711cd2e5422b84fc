package solralor.overped;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import org.joml.Vector3f;

/**
 * Registered on the mod bus. init has no body.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ColdWind {
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
    }

    /**
     * On the Forge bus and active only for client ticks.
     */
    @Mod.EventBusSubscriber
    private static class ColdWindForgeBusEvents {
        private static final Random random = new Random();
        private static int tickCounter = 0;
        private static SimpleParticleType snowParticle = null;

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END)
                return;
            
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91073_ == null || mc.f_91074_ == null)
                return;
            
            if (mc.m_91104_())
                return;
            
            // Получаем биом игрока
            ResourceKey<Biome> biomeKey = mc.f_91073_.m_204166_(BlockPos.m_274446_(mc.f_91074_.m_20182_()))
                .m_203543_()
                .orElse(null);
            
            if (biomeKey == null)
                return;
            
            // Particles spawn only in overped:glaciers.
            boolean isInGlaciers = biomeKey.m_135782_().equals(new ResourceLocation("overped:glaciers"));
            
            if (!isInGlaciers)
                return;
            
            // Инициализируем snow particle, пока она не найдена
            if (snowParticle == null) {
                // The lookup is retried every tick until it succeeds. Until then, white dust is
                // used.
                ParticleType<?> t = BuiltInRegistries.f_257034_.m_7745_(new ResourceLocation("overped:snow_particle"));
                if (t instanceof SimpleParticleType)
                    snowParticle = (SimpleParticleType) t;
            }
            
            Vec3 pos = mc.f_91074_.m_20182_();
            // Advances only while in glaciers and past the early returns, so the wave phase holds
            // still elsewhere.
            tickCounter++;
            
            // Спавним частицы в области 32 блока от игрока
            // Количество частиц: случайное от 66 до 231
            int particlesToSpawn = 66 + random.nextInt(166);
            
            // 66 + nextInt(166) gives 66..231 particles per tick.
            for (int i = 0; i < particlesToSpawn; i++) {
                double angle = random.nextDouble() * Math.PI * 4;
                double distance = 1.0 + random.nextDouble() * 32.0;
                
                // With distance 1..33, X ranges from 33 below to 3 above the player's X.
                double spawnX = pos.f_82479_ - distance + random.nextDouble() * 4;
                // Y ranges from 2 below to 10 above the player.
                double spawnY = pos.f_82480_ + random.nextDouble() * 12 - 2;
                double spawnZ = pos.f_82481_ + Math.sin(angle) * distance;
                
                // Скорость по X: случайная от 0.8 до 2.0
                double baseVx = 0.8 + random.nextDouble() * 1.2;
                // Округляем вниз до int
                int baseVxInt = (int) Math.floor(baseVx);
                
                double velocityY = (random.nextDouble() - 0.5) * 0.08;
                double velocityZ = (random.nextDouble() - 0.5) * 0.08;
                
                // Волновой эффект на основе tickCounter
                double wave = Math.sin((tickCounter * 0.05) + (spawnY * 0.1)) * 0.02;
                // Adds up to ±0.02. Its time period is 2π / 0.05, which is about 126 ticks.
                velocityY += wave;
                
                if (snowParticle != null) {
                    mc.f_91073_.m_6493_(snowParticle, true, spawnX, spawnY, spawnZ, baseVxInt, velocityY, velocityZ);
                } else {
                    // A new dust option is built for each fallback particle.
                    ParticleOptions fallback = new DustParticleOptions(new Vector3f(1.0F, 1.0F, 1.0F), 1.0F);
                    mc.f_91073_.m_7106_(fallback, spawnX, spawnY, spawnZ, baseVxInt, velocityY, velocityZ);
                }
            }
        }
    }
}
