// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.TreeFeature;
import net.minecraft.world.phys.Vec3;

/** /place feature <id> [x y z]: places a configured tree feature. */
public class PlaceCommand {
    public static void register(CommandDispatcher<CommandSourceStack> d) {
        d.register(Commands.m_82127_("place").requires(s -> s.m_6761_(2)).then(Commands.m_82127_("feature")
                .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(c -> {
                    String[] a = StringArgumentType.getString(c, "args").trim().split(" +");
                    CommandSourceStack s = c.getSource();
                    Vec3 at = a.length > 1 ? VanillaCommands.pos(a, 1, s.m_81371_()) : s.m_81371_();
                    // The id goes to TreeFeature.place here, while Minecraft's /place feature
                    // looks it up among configured features. Words after the three coordinates are
                    // ignored.
                    if (!TreeFeature.place(s.m_81372_(), new ResourceLocation(a[0]), BlockPos.m_274561_(at.x, at.y, at.z), s.m_81372_().m_213780_()))
                        throw new CommandSyntaxException("Failed to place feature " + a[0]);
                    s.m_288197_(() -> Component.m_237113_("Placed feature " + a[0]), true);
                    return 1;
                }))));
    }
}
