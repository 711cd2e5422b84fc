package solralor.overped;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import solralor.overped.entity.AirplaneEntity;
import solralor.overped.entity.DronepedEntity;
import solralor.overped.entity.DronepedFlyEntity;
import solralor.overped.entity.DronepedImEntity;
import solralor.overped.init.OverpedModEntities;
import solralor.overped.init.OverpedModItems;

class EntitiesTest extends GameTestBase {
    private <T extends Entity> List<T> all(Level level, Class<T> c) {
        return level.entityList().stream().filter(c::isInstance).map(c::cast).toList();
    }

    private BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }

    /** J1: /overped airplane summons the airplane 30 up and 30 toward -Z of the player; it alone needs op on /overped. */
    @Test
    void airplaneCommandSummonsAbove() {
        game.type(player, "/overped airplane");
        AirplaneEntity plane = all(player.m_9236_(), AirplaneEntity.class).get(0);
        assertEquals(94, plane.m_20186_());
        assertEquals(-29.5, plane.m_20189_());
        ServerPlayer other = game.login("Other", false);
        game.type(other, "/overped airplane");
        assertEquals(1, all(player.m_9236_(), AirplaneEntity.class).size());
        other.messages.clear();
        game.type(other, "/overped clock progress");
        assertEquals("[]", other.messages.toString());
    }

    /** J10 (and the nether slip): high up near a block entity (a chest), the airplane comes after 5 minutes, in the player's own level. */
    @Test
    void automaticAirplaneInThePlayersLevel() {
        ServerLevel nether = game.server.m_129880_(Level.f_46429_);
        player.m_8999_(nether, 0.5, 101, 0.5, 0, 0);
        nether.m_46597_(at(0, 100, 0), Blocks.f_50069_.m_49966_());
        nether.m_46597_(at(3, 100, 0), Blocks.f_50069_.m_49966_());
        nether.m_46597_(at(3, 101, 0), Blocks.f_50087_.m_49966_());
        game.tick(5999);
        assertTrue(all(nether, AirplaneEntity.class).isEmpty());
        game.tick(1);
        assertEquals(1, all(nether, AirplaneEntity.class).size());
        assertTrue(all(game.server.m_129783_(), AirplaneEntity.class).isEmpty());
    }

    /** J11: the airplane flies +Z clearing its box, drops its payload at timer 60, animates its four phases and is gone after 200. */
    @Test
    void airplaneFliesDropsPayloadAndLeaves() {
        Level level = player.m_9236_();
        level.m_46597_(at(0, 95, -22), Blocks.f_50069_.m_49966_());
        game.type(player, "/overped airplane");
        AirplaneEntity plane = all(level, AirplaneEntity.class).get(0);
        game.tick(20);
        assertTrue(plane.animationState0.m_216984_() && plane.animationState1.m_216984_() && !plane.animationState2.m_216984_());
        assertTrue(level.m_8055_(at(0, 95, -22)).m_60795_());
        game.tick(40);
        int payload = (int) plane.getPersistentData().m_128459_("random");
        double x = plane.m_20185_(), z = plane.m_20189_();
        assertTrue(plane.animationState2.m_216984_() && !plane.animationState0.m_216984_());
        game.tick(15);
        assertEquals(payload == 1 ? 6 : 0, all(level, PrimedTnt.class).size());
        assertEquals(payload == 2 ? 9 : 0, all(level, DronepedEntity.class).size());
        assertEquals(payload == 3, level.m_8055_(BlockPos.m_274561_(x, 64, z)).m_60713_(Blocks.f_50260_));
        game.tick(55);
        assertTrue(plane.animationState3.m_216984_() && !plane.animationState2.m_216984_());
        assertTrue(plane.m_20189_() > 0);
        game.tick(70);
        assertFalse(plane.m_213877_());
        game.tick(1);
        assertTrue(plane.m_213877_());
    }

    /** J11: a TNT drop is six TNT, 3 ticks apart (payload 1 is drawn at random: airplanes come until one draws it). */
    @Test
    void airplaneTntDropIsSixThreeTicksApart() {
        Level level = player.m_9236_();
        AirplaneEntity plane = null;
        for (int tries = 0; tries < 60 && (plane == null || plane.getPersistentData().m_128459_("random") != 1); tries++) {
            if (plane != null) plane.m_146870_();
            game.type(player, "/overped airplane");
            plane = all(level, AirplaneEntity.class).get(0);
            game.tick(60);
        }
        List<Integer> drops = new java.util.ArrayList<>();
        for (int t = 0; t < 25; t++) {
            if (all(level, PrimedTnt.class).size() > drops.size()) drops.add(t);
            game.tick(1);
        }
        assertEquals(List.of(0, 3, 6, 9, 12, 15), drops);
    }

    /** J21: an explosion next to bedrock takes the stone and leaves the bedrock. */
    @Test
    void explosionsSpareBedrock() {
        Level level = player.m_9236_();
        level.m_46597_(at(5, 64, 0), Blocks.f_50752_.m_49966_());
        level.m_46597_(at(5, 64, 1), Blocks.f_50069_.m_49966_());
        game.type(player, "/summon tnt 5 65 0 {Fuse:1}");
        game.tick(1);
        assertTrue(level.m_8055_(at(5, 64, 0)).m_60713_(Blocks.f_50752_));
        assertTrue(level.m_8055_(at(5, 64, 1)).m_60795_());
        assertTrue(level.m_8055_(at(5, 63, 0)).m_60795_());
    }

    /** J33: a drone a player touches explodes and is gone; killed, a drone drops a printed circuit board. */
    @Test
    void droneExplodesOnTouchAndDropsBoard() {
        Level level = player.m_9236_();
        game.type(player, "/summon overped:droneped ~1 ~ ~");
        game.tick(1);
        assertTrue(all(level, DronepedEntity.class).isEmpty());
        assertTrue(player.m_21223_() < 20);
        assertTrue(level.m_8055_(at(1, 63, 0)).m_60795_());
        game.type(player, "/summon overped:droneped_im ~ ~10 ~20");
        game.type(player, "/kill @e[type=overped:droneped_im]");
        assertTrue(all(level, ItemEntity.class).stream().anyMatch(i -> i.m_32055_().m_150930_(OverpedModItems.PRINTED_CIRCUIT_BOARD.get())));
    }

    /** J33: drones fly, shrug off falls and explosions, make their sounds; the fly drone from its egg does not explode on touch. */
    @Test
    void dronesFlyAreImmuneAndSound() {
        Level level = player.m_9236_();
        game.type(player, "/summon overped:droneped_im ~ ~16 ~20");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(OverpedModItems.DRONEPED_FLY_SPAWN_EGG.get()));
        player.f_8941_.m_7179_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(1.5, 64, 0.5), Direction.UP, at(1, 63, 0), false));
        DronepedImEntity im = all(level, DronepedImEntity.class).get(0);
        game.type(player, "/damage @e[type=overped:droneped_im] 5 fall");
        game.type(player, "/damage @e[type=overped:droneped_im] 5 explosion");
        assertEquals(10, im.m_21223_());
        game.type(player, "/damage @e[type=overped:droneped_im] 4 generic");
        assertEquals(6, im.m_21223_());
        game.tick(600);
        assertTrue(im.m_20068_());
        assertTrue(level.events.stream().anyMatch(e -> e.startsWith("sound overped:dronped_mimimi")));
        assertEquals(1, all(level, DronepedFlyEntity.class).size());
    }

    /** J34: custom TNT goes off after 30 ticks: stone stays, a block entity within 4 is destroyed, the player nearby is hurt. */
    @Test
    void customTntBreaksOnlyBlockEntities() {
        Level level = player.m_9236_();
        var concentrator = ForgeRegistries.BLOCKS.getValue(new net.minecraft.resources.ResourceLocation("overped:concentrator")).m_49966_();
        level.m_46597_(at(4, 64, 0), concentrator);
        level.m_46597_(at(7, 64, 0), concentrator);
        assertNotNull(level.m_7702_(at(4, 64, 0)));
        game.type(player, "/summon overped:custom_tnt 2 64 0");
        game.tick(29);
        assertEquals(20, player.m_21223_());
        game.tick(1);
        assertTrue(level.m_8055_(at(4, 64, 0)).m_60795_());
        assertEquals(concentrator, level.m_8055_(at(7, 64, 0)));
        assertTrue(level.m_8055_(at(2, 63, 0)).m_60713_(Blocks.f_50069_));
        assertTrue(player.m_21223_() < 20);
    }
}
