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
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla commands the mod runs as text, acting on the stand-in world. */
public class VanillaCommands {
    public static void register(CommandDispatcher<CommandSourceStack> d) {
        PlaceCommand.register(d);
        // Each command here takes one greedy string split on spaces, unlike Minecraft's typed
        // argument trees, so nothing is checked or suggested before the command body runs.
        d.register(Commands.m_82127_("summon").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::summon)));
        d.register(Commands.m_82127_("gamerule").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::gamerule)));
        d.register(Commands.m_82127_("tp").requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::tp)));
        Map<String, com.mojang.brigadier.Command<CommandSourceStack>> more = Map.of("fill", VanillaCommands::fill, "setblock", VanillaCommands::setblock,
                "effect", VanillaCommands::effect, "playsound", VanillaCommands::playsound, "stopsound", VanillaCommands::stopsound,
                "damage", VanillaCommands::damage, "execute", VanillaCommands::execute, "kill", VanillaCommands::kill, "give", VanillaCommands::give);
        more.forEach((name, cmd) -> d.register(Commands.m_82127_(name).requires(s -> s.m_6761_(2))
                .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(cmd))));
        d.register(Commands.m_82127_("kill").requires(s -> s.m_6761_(2)).executes(VanillaCommands::kill));
    }

    private static String[] args(CommandContext<CommandSourceStack> c) {
        try { return StringArgumentType.getString(c, "args").trim().split(" +"); } catch (IllegalArgumentException e) { return new String[0]; }
    }

    /** One coordinate: absolute, or ~ relative to the base. */
    static double coord(String text, double base) throws CommandSyntaxException {
        try {
            // Only absolute and ~ coordinates are read. Minecraft also accepts ^ local coordinates
            // and centers whole-number x and z by 0.5 for entity positions.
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

    /** Selectors: @s, @p, @a, @e (both with [type=...,distance=..N]), or a player name. */
    static List<Entity> select(CommandSourceStack s, String sel) throws CommandSyntaxException {
        List<Entity> out = new ArrayList<>();
        ServerLevel level = s.m_81372_();
        Vec3 at = s.m_81371_();
        if (sel.equals("@s")) { if (s.m_81373_() != null) out.add(s.m_81373_()); return out; }
        if (sel.equals("@p")) { Entity p = level.m_45924_(at.x, at.y, at.z, -1, true); if (p != null) out.add(p); return out; }
        if (sel.equals("@a")) { out.addAll(s.m_81377_().m_6846_().m_11314_()); return out; }
        if (sel.startsWith("@e") || sel.startsWith("@a")) {
            String type = null;
            double dist = -1;
            // Only type and distance filters are read, and distance only as an upper bound.
            // Minecraft's selectors also take @r, more filters and ranges.
            if (sel.length() > 2) for (String f : sel.substring(3, sel.length() - 1).split(",")) {
                String[] kv = f.split("=", 2);
                if (kv[0].equals("type")) type = new ResourceLocation(kv[1]).toString();
                if (kv[0].equals("distance")) dist = Double.parseDouble(kv[1].replace("..", ""));
            }
            for (Entity e : level.m_8583_()) {
                if (type != null && !type.equals(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())))) continue;
                if (dist >= 0 && e.m_20275_(at.x, at.y, at.z) > dist * dist) continue;
                if (sel.startsWith("@a") && !(e instanceof ServerPlayer)) continue;
                out.add(e);
            }
            return out;
        }
        // Unlike Minecraft, a UUID is not accepted here; any other text is looked up as a player
        // name.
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
                // Only the entity's additional save data is read from the tag, where Minecraft
                // loads the whole tag, passengers included.
                e.readAdditionalSaveData(TagParser.m_129359_(text));
            } catch (IllegalArgumentException ex) {
                throw new CommandSyntaxException("Invalid NBT: " + ex.getMessage());
            }
        }
        // The finalize-spawn event fires even when NBT was given, whereas Minecraft finalizes only
        // summons without NBT.
        if (e instanceof net.minecraft.world.entity.Mob m) { // Forge's onFinalizeSpawn
            var fs = new net.minecraftforge.event.entity.living.MobSpawnEvent.FinalizeSpawn(m, s.m_81372_());
            if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(fs) || fs.isSpawnCancelled()) throw new CommandSyntaxException("Unable to summon entity");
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
            // Relative coordinates start from each target's own position, whereas Minecraft
            // resolves them from the command source; rotation arguments are ignored.
            Vec3 p = a.length == 1 || a.length == 2 ? select(s, a[a.length - 1]).get(0).m_20182_() : pos(a, first, t.m_20182_());
            t.m_6021_(p.x, p.y, p.z);
        }
        s.m_288197_(() -> Component.m_237113_("Teleported " + targets.size() + " entities"), true);
        return targets.size();
    }

    private static BlockState block(String id) throws CommandSyntaxException {
        ResourceLocation rl = ResourceLocation.m_135820_(id);
        if (rl == null || !ForgeRegistries.BLOCKS.containsKey(rl)) throw new CommandSyntaxException("Unknown block type '" + id + "'");
        // Only the block's default state is used; the [property] and {nbt} parts of Minecraft's
        // block argument are not parsed.
        return ForgeRegistries.BLOCKS.getValue(rl).m_49966_();
    }

    private static BlockPos blockPos(String[] a, int i, CommandSourceStack s) throws CommandSyntaxException { Vec3 p = pos(a, i, s.m_81371_()); return BlockPos.m_274561_(p.x, p.y, p.z); }

    private static void need(String[] a, int n) throws CommandSyntaxException { if (a.length < n) throw new CommandSyntaxException("Unknown or incomplete command"); }

    /** fill from to block [replace filter] */
    private static int fill(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        need(a, 7);
        BlockPos from = blockPos(a, 0, s), to = blockPos(a, 3, s);
        long volume = (long) (Math.abs(from.m_123341_() - to.m_123341_()) + 1) * (Math.abs(from.m_123342_() - to.m_123342_()) + 1) * (Math.abs(from.m_123343_() - to.m_123343_()) + 1);
        if (volume > 32768) throw new CommandSyntaxException("Too many blocks in the specified area (maximum 32768, specified " + volume + ")");
        BlockState state = block(a[6]);
        // Of Minecraft's fill modes only replace with a filter block is read; destroy, hollow,
        // keep and outline are not.
        Block filter = a.length > 8 && a[7].equals("replace") ? block(a[8]).m_60734_() : null;
        int n = 0;
        for (BlockPos p : BlockPos.m_121940_(from, to))
            if ((filter == null || s.m_81372_().m_8055_(p).m_60734_() == filter) && s.m_81372_().m_7731_(p, state, 2)) n++;
        if (n == 0) throw new CommandSyntaxException("No blocks were filled");
        int filled = n;
        s.m_288197_(() -> Component.m_237113_("Successfully filled " + filled + " block(s)"), true);
        return n;
    }

    /** setblock pos block */
    private static int setblock(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        need(a, 4);
        BlockPos p = blockPos(a, 0, s);
        if (!s.m_81372_().m_7731_(p, block(a[3]), 2)) throw new CommandSyntaxException("Could not set the block");
        s.m_288197_(() -> Component.m_237113_("Changed the block at " + p.m_123341_() + ", " + p.m_123342_() + ", " + p.m_123343_()), true);
        return 1;
    }

    /** give targets item [count]: what a player tries the mod with */
    private static int give(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        need(a, 2);
        ResourceLocation id = ResourceLocation.m_135820_(a[1]);
        if (id == null || !ForgeRegistries.ITEMS.containsKey(id)) throw new CommandSyntaxException("Unknown item: " + a[1]);
        int count = a.length > 2 ? Integer.parseInt(a[2]) : 1;
        List<Entity> targets = select(s, a[0]);
        // Each target gets one stack holding the full count, where Minecraft splits the count into
        // stacks of the item's maximum size.
        for (Entity e : targets) if (e instanceof Player p) p.m_36356_(new net.minecraft.world.item.ItemStack(ForgeRegistries.ITEMS.getValue(id), count));
        s.m_288197_(() -> Component.m_237113_("Gave " + count + " [" + id + "] to " + targets.size() + " players"), true);
        return targets.size();
    }

    /** effect give targets effect [seconds] [amplifier] [hideParticles] */
    private static int effect(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        need(a, 3);
        // Only effect give exists here; effect clear is rejected.
        if (!a[0].equals("give")) throw new CommandSyntaxException("Unknown or incomplete command");
        ResourceLocation id = ResourceLocation.m_135820_(a[2]);
        MobEffect effect = id == null ? null : ForgeRegistries.MOB_EFFECTS.getValue(id);
        if (effect == null) throw new CommandSyntaxException("Unknown effect: " + a[2]);
        int seconds = a.length > 3 ? Integer.parseInt(a[3]) : 30, amplifier = a.length > 4 ? Integer.parseInt(a[4]) : 0;
        boolean hide = a.length > 5 && Boolean.parseBoolean(a[5]);
        int n = 0;
        for (Entity e : select(s, a[1]))
            if (e instanceof LivingEntity l && l.m_147207_(new MobEffectInstance(effect, seconds * 20, amplifier, false, !hide), s.m_81373_())) n++;
        if (n == 0) throw new CommandSyntaxException("Unable to apply this effect (target is either immune to effects, or has something stronger)");
        int applied = n;
        s.m_288197_(() -> Component.m_237113_("Applied effect " + id + " to " + applied + " target(s)"), true);
        return n;
    }

    /** playsound sound source targets [x y z] [volume] [pitch]: heard on the client of each target */
    private static int playsound(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        need(a, 3);
        ResourceLocation id = ResourceLocation.m_135820_(a[0]);
        SoundSource source = SoundSource.valueOf(a[1].toUpperCase(java.util.Locale.ROOT));
        float volume = a.length > 6 ? Float.parseFloat(a[6]) : 1, pitch = a.length > 7 ? Float.parseFloat(a[7]) : 1;
        List<Entity> targets = select(s, a[2]);
        for (Entity e : targets) {
            Vec3 p = a.length > 5 ? pos(a, 3, e.m_20182_()) : e.m_20182_();
            // The sound plays only for players on the local client, through its sound manager, not
            // as a packet to each player. Other targets hear nothing yet are still counted.
            if (e instanceof ServerPlayer sp && NetworkRegistry.isLocal(sp))
                Minecraft.m_91087_().m_91106_().m_120367_(new SimpleSoundInstance(id, source, volume, pitch, s.m_81372_().m_213780_(), false, 0, SoundInstance.Attenuation.LINEAR, p.x, p.y, p.z, false));
        }
        if (targets.isEmpty()) throw new CommandSyntaxException("The sound is too far away to be heard");
        s.m_288197_(() -> Component.m_237113_("Played sound " + id + " to " + targets.size() + " player(s)"), true);
        return targets.size();
    }

    /** stopsound targets [source] [sound] */
    private static int stopsound(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        need(a, 1);
        SoundSource source = a.length > 1 && !a[1].equals("*") ? SoundSource.valueOf(a[1].toUpperCase(java.util.Locale.ROOT)) : null;
        ResourceLocation id = a.length > 2 ? ResourceLocation.m_135820_(a[2]) : null;
        for (Entity e : select(s, a[0])) if (e instanceof ServerPlayer sp && NetworkRegistry.isLocal(sp)) Minecraft.m_91087_().m_91106_().m_120386_(id, source);
        s.m_288197_(() -> Component.m_237113_("Stopped " + (id == null ? "all sounds" : "sound '" + id + "'")), true);
        return 1;
    }

    /** damage target amount [type] */
    private static int damage(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        need(a, 2);
        List<Entity> targets = select(s, a[0]);
        if (targets.size() != 1) throw new CommandSyntaxException("No entity was found");
        ResourceLocation type = ResourceLocation.m_135820_(a.length > 2 ? a[2] : "generic");
        if (type == null || !ForgeRegistries.DAMAGE_TYPES.containsKey(type)) throw new CommandSyntaxException("Unknown damage type: " + a[2]);
        float amount = Float.parseFloat(a[1]);
        Entity t = targets.get(0);
        // The damage has no source or causing entity, where Minecraft's damage command can take at
        // and by.
        if (!t.m_6469_(DamageSources.of(ResourceKey.m_135785_(Registries.f_268580_, type), null, null), amount))
            throw new CommandSyntaxException("Target either isn't affected by damage or is invulnerable to it");
        s.m_288197_(() -> Component.m_237113_("Applied " + amount + " damage to " + t.m_7755_().m_6111_()), true);
        return 1;
    }

    /** execute (as targets | at targets)... run command: the command once for each chosen source */
    private static int execute(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        return execute(c.getSource(), args(c), 0);
    }

    private static int execute(CommandSourceStack s, String[] a, int i) throws CommandSyntaxException {
        need(a, i + 2);
        if (a[i].equals("run")) return s.m_81377_().m_129892_().m_82094_().execute(String.join(" ", java.util.Arrays.copyOfRange(a, i + 1, a.length)), s);
        if (!a[i].equals("as") && !a[i].equals("at")) throw new CommandSyntaxException("Unknown or incomplete command");
        int n = 0;
        for (Entity e : select(s, a[i + 1]))
            n += execute(a[i].equals("as") ? s.m_81329_(e) : s.m_81348_(e.m_20182_()).m_81327_((ServerLevel) e.m_9236_()), a, i + 2);
        return n;
    }

    /** kill [targets]: living ones die of generic_kill damage, others are removed */
    private static int kill(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        CommandSourceStack s = c.getSource();
        String[] a = args(c);
        List<Entity> targets = a.length > 0 ? select(s, a[0]) : List.of(s.m_81374_());
        if (targets.isEmpty()) throw new CommandSyntaxException("No entity was found");
        for (Entity e : targets) {
            if (e instanceof LivingEntity) e.m_6469_(DamageSources.of(net.minecraft.world.damagesource.DamageTypes.f_286979_, null, null), Float.MAX_VALUE);
            else e.m_6074_();
        }
        s.m_288197_(() -> Component.m_237113_(targets.size() == 1 ? "Killed " + targets.get(0).m_7755_().m_6111_() : "Killed " + targets.size() + " entities"), true);
        return targets.size();
    }
}
