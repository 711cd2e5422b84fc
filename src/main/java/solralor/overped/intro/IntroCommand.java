/*
 * Registers the client-side command /overped intro start when Forge posts RegisterCommandsEvent.
 * Running the command queues a task on the Minecraft instance through execute, and that task
 * passes a new IntroScreen with a null parent to m_91152_. The handler sends its own reply and
 * returns 1 whether or not the screen opens. A failure inside the queued task is logged, and an
 * error line goes to the source through m_81352_.
 */
package solralor.overped.intro;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import solralor.overped.OverpedMod;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation alone subscribes the static handlers to the Forge bus, and only on the client
 * distribution.
 */
@Mod.EventBusSubscriber(modid = "overped", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class IntroCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // /overped intro start
        dispatcher.register(
                Commands.m_82127_("overped")
                        .then(Commands.m_82127_("intro")
                                .then(Commands.m_82127_("start")
                                        .executes(IntroCommand::executeIntroStart)
                                )
                        )
        );

        OverpedMod.LOGGER.info("/overped intro start зарегестрированна");
    }

    /**
     * The success reply and the return value of 1 do not depend on the queued task, so they never
     * show whether the screen actually opened.
     */
    private static int executeIntroStart(CommandContext<CommandSourceStack> context) {
        // Запускаем интро на клиенте
        Minecraft.m_91087_().execute(() -> {
            try {
                Minecraft.m_91087_().m_91152_(new IntroScreen(null));
                OverpedMod.LOGGER.info("Команда /overped работает");
            } catch (Exception e) {
                OverpedMod.LOGGER.error("Неудалось загрузить интро", e);
                // The error reply is sent only when m_81373_ on the source returns non-null;
                // otherwise the failure goes only to the log.
                if (context.getSource().m_81373_() != null) {
                    context.getSource().m_81352_(Component.m_237113_("§cОшибка запуска интро!"));
                }
            }
        });

        context.getSource().m_288197_(() -> Component.m_237113_("§aЗапуск интро...."), false);
        return 1;
    }
}
