// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final CommandSource source;
    private final Vec3 pos;
    private final ServerLevel level;
    private final int permission;
    private final MinecraftServer server;
    private final Entity entity;
    private final boolean silent;

    /**
     * Rotation, text name and display name are dropped here, whereas Minecraft keeps them in the
     * stack.
     */
    public CommandSourceStack(CommandSource source, Vec3 pos, Vec2 rot, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) {
        this(source, pos, level, permission, server, entity, false);
    }

    private CommandSourceStack(CommandSource source, Vec3 pos, ServerLevel level, int permission, MinecraftServer server, Entity entity, boolean silent) {
        this.source = source; this.pos = pos; this.level = level; this.permission = permission; this.server = server; this.entity = entity; this.silent = silent;
    }

    public CommandSourceStack m_81324_() { return new CommandSourceStack(source, pos, level, permission, server, entity, true); } // withSuppressedOutput
    public CommandSourceStack m_81325_(int p) { return new CommandSourceStack(source, pos, level, p, server, entity, silent); } // withPermission
    public CommandSourceStack m_81329_(Entity e) { return new CommandSourceStack(source, pos, level, permission, server, e, silent); } // withEntity
    public CommandSourceStack m_81348_(Vec3 p) { return new CommandSourceStack(source, p, level, permission, server, entity, silent); } // withPosition
    public CommandSourceStack m_81327_(ServerLevel l) { return new CommandSourceStack(source, pos, l, permission, server, entity, silent); } // withLevel

    public boolean m_6761_(int level) { return permission >= level; } // hasPermission
    public Vec3 m_81371_() { return pos; } // getPosition
    public ServerLevel m_81372_() { return level; } // getLevel
    public MinecraftServer m_81377_() { return server; } // getServer
    public Entity m_81373_() { return entity; } // getEntity

    public ServerPlayer m_81375_() throws CommandSyntaxException { // getPlayerOrException
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public Entity m_81374_() throws CommandSyntaxException { // getEntityOrException
        if (entity != null) return entity;
        throw new CommandSyntaxException("An entity is required to run this command here");
    }

    /**
     * The broadcast flag is ignored; Minecraft also relays a broadcast success to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { if (!silent && source.m_6999_()) source.m_213846_(message.get()); } // sendSuccess
    /**
     * Failure text gets a plain '[failure] ' prefix, whereas Minecraft sends the message styled
     * red.
     */
    public void m_81352_(Component message) { if (!silent && source.m_7028_()) source.m_213846_(Component.m_237113_("[failure] " + message.m_6111_())); } // sendFailure
}
