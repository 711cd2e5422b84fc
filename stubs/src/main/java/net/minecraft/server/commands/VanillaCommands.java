// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla commands the mod runs as text, acting on the stand-in world. */
public class VanillaCommands {
    public static void register(CommandDispatcher<CommandSourceStack> d) {
        d.register(Commands.m_82127_("summon").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::summon)));
        d.register(Commands.m_82127_("gamerule").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::gamerule)));
        d.register(Commands.m_82127_("tp").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::tp)));
    }

    private static String[] args(CommandContext<CommandSourceStack> c) { return StringArgumentType.getString(c, "args").trim().split(" +"); }

    /** One coordinate: absolute, or ~ relative to the base. */
    static double coord(String text, double base) throws CommandSyntaxException {
        try {
            if (text.startsWith("~")) return base + (text.length() > 1 ? Double.parseDouble(text.substring(1)) : 0);
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a coordinate: " + text);
        }
    }

    static Vec3 pos(String[] a, int i, Vec3 base) throws CommandSyntaxException {
        if (a.length < i + 3) throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
        return new Vec3(coord(a[i], base.x), coord(a[i + 1], base.y), coord(a[i + 2], base.z));
    }

    /** Selectors: @s, @p, @a, @e[type=...,distance=..N], or a player name. */
    static List<Entity> select(CommandSourceStack s, String sel) throws CommandSyntaxException {
        List<Entity> out = new ArrayList<>();
        ServerLevel level = s.m_81372_();
        Vec3 at = s.m_81371_();
        if (sel.equals("@s")) { if (s.m_81373_() != null) out.add(s.m_81373_()); return out; }
        if (sel.equals("@p")) { Entity p = level.m_45924_(at.x, at.y, at.z, -1, true); if (p != null) out.add(p); return out; }
        if (sel.equals("@a")) { out.addAll(s.m_81377_().m_6846_().m_11314_()); return out; }
        if (sel.startsWith("@e")) {
            String type = null;
            double dist = -1;
            if (sel.length() > 2) for (String f : sel.substring(3, sel.length() - 1).split(",")) {
                String[] kv = f.split("=", 2);
                if (kv[0].equals("type")) type = new ResourceLocation(kv[1]).toString();
                if (kv[0].equals("distance")) dist = Double.parseDouble(kv[1].replace("..", ""));
            }
            for (Entity e : level.m_8583_()) {
                if (type != null && !type.equals(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())))) continue;
                if (dist >= 0 && e.m_20275_(at.x, at.y, at.z) > dist * dist) continue;
                out.add(e);
            }
            return out;
        }
        ServerPlayer p = s.m_81377_().m_6846_().m_11255_(sel);
        if (p == null) throw new CommandSyntaxException("No player was found");
        out.add(p);
        return out;
    }

    private static int summon(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        ResourceLocation id = ResourceLocation.m_135820_(a[0]);
        if (id == null || !ForgeRegistries.ENTITY_TYPES.containsKey(id)) throw new CommandSyntaxException("Unknown entity: " + a[0]);
        Vec3 p = a.length >= 4 ? pos(a, 1, s.m_81371_()) : s.m_81371_();
        Entity e = ForgeRegistries.ENTITY_TYPES.getValue(id).m_20615_(s.m_81372_());
        if (e == null) throw new CommandSyntaxException("Unable to summon entity");
        e.m_7678_(p.x, p.y, p.z, 0, 0);
        if (a.length >= 5) {
            String text = String.join(" ", java.util.Arrays.copyOfRange(a, 4, a.length));
            try {
                e.readAdditionalSaveData(TagParser.m_129359_(text));
            } catch (IllegalArgumentException ex) {
                throw new CommandSyntaxException("Invalid NBT: " + ex.getMessage());
            }
        }
        s.m_81372_().m_7967_(e);
        s.m_288197_(() -> Component.m_237113_("Summoned new " + e.m_7755_().m_6111_()), true);
        return 1;
    }

    private static int gamerule(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        GameRules rules = s.m_81372_().m_46469_();
        for (Map.Entry<GameRules.Key<?>, GameRules.Value<?>> e : rules.byName().entrySet()) {
            if (!e.getKey().m_46328_().equals(a[0])) continue;
            if (a.length > 1) {
                e.getValue().set(a[1]);
                s.m_288197_(() -> Component.m_237113_("Gamerule " + a[0] + " is now set to: " + e.getValue()), true);
            } else s.m_288197_(() -> Component.m_237113_("Gamerule " + a[0] + " is currently set to: " + e.getValue()), false);
            return 1;
        }
        throw new CommandSyntaxException("Unknown game rule: " + a[0]);
    }

    private static int tp(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        List<Entity> targets = a.length == 3 || a.length == 1 ? List.of(s.m_81374_()) : select(s, a[0]);
        int first = a.length == 3 ? 0 : 1;
        for (Entity t : targets) {
            Vec3 p = a.length == 1 || a.length == 2 ? select(s, a[a.length - 1]).get(0).m_20182_() : pos(a, first, t.m_20182_());
            t.m_6021_(p.x, p.y, p.z);
        }
        s.m_288197_(() -> Component.m_237113_("Teleported " + targets.size() + " entities"), true);
        return targets.size();
    }
}
