package solralor.overped;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers /overped airplane and /overped airplane check. Permission level 2 is required on
 * airplane, so it applies to both.
 */
@Mod.EventBusSubscriber
public class AirplaneCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(Commands.m_82127_("overped")
                .then(Commands.m_82127_("airplane").requires(source -> source.m_6761_(2))

                        // /overped airplane
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            ServerLevel level = source.m_81372_();

                            Vec3 pos = source.m_81371_();
                            double spawnX = pos.f_82479_;
                            double spawnY = pos.f_82480_ + 30;
                            // The offset is 30 up and 30 toward negative Z, the same as
                            // AirplaneSpawner.spawnAirplane.
                            double spawnZ = pos.f_82481_ - 30;

                            // Runs summon as a command string at permission level 4, so the
                            // coordinates are written with Java's double formatting.
                            level.m_7654_().m_129892_().m_230957_(
                                    source.m_81324_().m_81325_(4),
                                    "summon overped:airplane " + spawnX + " " + spawnY + " " + spawnZ
                            );

                            // Returns 1 whether or not the summon succeeded.
                            return 1;
                        })

                        // /overped airplane check
                        .then(Commands.m_82127_("check")
                                .executes(context -> {
                                    CommandSourceStack source = context.getSource();
                                    ServerPlayer player = source.m_81375_();

                                    // Shows -1 at or below Y 64. Otherwise it shows whole seconds,
                                    // rounded down.
                                    int seconds = AirplaneSpawner.getSecondsUntilNext(player);
                                    player.m_213846_(
                                            Component.m_237113_(String.valueOf(seconds))
                                    );

                                    return 1;
                                }))
                )
        );
    }
}
