// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    public PlayerEvent(Player player) { super(player); }

    @Override public Player getEntity() { return (Player) super.getEntity(); }

    public static class PlayerLoggedInEvent extends PlayerEvent {
        public PlayerLoggedInEvent(Player player) { super(player); }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent {
        public PlayerLoggedOutEvent(Player player) { super(player); }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
        private final boolean endConquered;

        public PlayerRespawnEvent(Player player, boolean endConquered) { super(player); this.endConquered = endConquered; }

        public boolean isEndConquered() { return endConquered; }
    }

    public static class Clone extends PlayerEvent {
        private final Player original;
        private final boolean wasDeath;

        public Clone(Player player, Player original, boolean wasDeath) { super(player); this.original = original; this.wasDeath = wasDeath; }

        public Player getOriginal() { return original; }
        public boolean isWasDeath() { return wasDeath; }
    }

    public static class PlayerChangedDimensionEvent extends PlayerEvent {
        /**
         * Forge's event also carries the dimensions left and entered; this stub has neither.
         */
        public PlayerChangedDimensionEvent(Player player) { super(player); }
    }

    /** Posted after the player's own file is written; a mod's own data goes to getPlayerFile(suffix) beside it. */
    public static class SaveToFile extends PlayerEvent {
        private final java.io.File dir;
        private final String uuid;

        public SaveToFile(Player player, java.io.File dir, String uuid) { super(player); this.dir = dir; this.uuid = uuid; }

        /**
         * Any suffix is accepted here; Forge throws for "dat", which is reserved for the player's
         * own file.
         */
        public java.io.File getPlayerFile(String suffix) { return new java.io.File(dir, uuid + "." + suffix); }
    }

    /** Posted after the player's own file is read; getPlayerFile(suffix) is the file SaveToFile's of that suffix. */
    public static class LoadFromFile extends PlayerEvent {
        private final java.io.File dir;
        private final String uuid;

        public LoadFromFile(Player player, java.io.File dir, String uuid) { super(player); this.dir = dir; this.uuid = uuid; }

        /**
         * No check here either; Forge rejects "dat" in this event too.
         */
        public java.io.File getPlayerFile(String suffix) { return new java.io.File(dir, uuid + "." + suffix); }
    }
}
