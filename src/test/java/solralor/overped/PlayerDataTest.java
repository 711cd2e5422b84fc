/*
 * Tests the per-player data the mod keeps: quest progress and relic stacks held in capabilities,
 * the clock clear command and its operator rule, the data across logout, death and the End return,
 * the relic slots inside the OverPED inventory, the per-tick body rules, and the packets the
 * keypad sends. Tests set state directly on the server player, and on the client player where
 * syncing is checked. They then drive commands, packets and ticks through the game and read the
 * results back.
 */
package solralor.overped;

import static org.junit.jupiter.api.Assertions.*;

import solralor.overped.capability.IQuestProgress;
import solralor.overped.capability.PlayerRelicInventoryProvider;
import solralor.overped.capability.QuestProgressProvider;
import solralor.overped.client.gui.InventoryPasswordScreen;
import solralor.overped.client.gui.QuestProgressScreen;
import solralor.overped.init.OverpedModMobEffects;
import solralor.overped.network.OverpedModVariables;
import solralor.overped.network.PasswordActionPacket;
import solralor.overped.network.PasswordNetwork;
import solralor.overped.network.RunCommandPacket;
import solralor.overped.world.inventory.InventoryMenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

class PlayerDataTest extends GameTestBase {
    /**
     * Both helpers return null when the capability is absent, so a missing one fails the test with
     * a NullPointerException rather than a failed assertion.
     */
    static IQuestProgress quests(Player p) { return p.getCapability(QuestProgressProvider.QUEST_PROGRESS).orElse(null); }
    static ItemStackHandler relics(Player p) { return p.getCapability(PlayerRelicInventoryProvider.RELIC_INVENTORY).orElse(null); }

    @Test // J3
    void clockProgressOpensTheQuestScreen() {
        // A second player is logged in so that the named form of the command has an online target.
        game.login("Other", false);
        game.type(player, "/overped clock progress Other");
        game.tick(1);
        assertInstanceOf(QuestProgressScreen.class, game.mc.f_91080_);
        // An unknown name opens nothing and answers with a message, which told() reads and clears.
        game.type(player, "/overped clock progress Nobody");
        assertTrue(told().contains("Player 'Nobody' not found or not online"));
    }

    @Test // J4
    void clockClearEmptiesProgressAndRelicsAndSyncsTheClient() {
        quests(player).setProgress("alarm_clock", 5);
        // Progress is also set on the client player, so its later zero can only come from the sync
        // after the clear, not from an untouched default.
        quests(game.mc.f_91074_).setProgress("alarm_clock", 5);
        relics(player).setStackInSlot(3, new ItemStack(Items.f_42403_));
        // The warning flag makes /openinv go straight to the OverPED inventory instead of the
        // warning screen, as the GUI tests show.
        player.getPersistentData().m_128379_("warning", true);
        game.type(player, "/openinv");
        player.m_6915_();
        game.type(player, "/overped clock clear");
        // One tick lets the clear reach the client player before it is read.
        game.tick(1);
        assertEquals(0, quests(player).getProgress("alarm_clock"));
        assertEquals(0, quests(game.mc.f_91074_).getProgress("alarm_clock"));
        game.type(player, "/openinv");
        player.m_6915_();
        assertTrue(relics(player).getStackInSlot(3).m_41619_());
        assertTrue(told().contains("Your clock progress has been cleared."));
    }

    @Test // J4: only operators clear, and an operator can clear another player
    void clockClearNeedsOpAndReachesOthers() {
        ServerPlayer other = game.login("Other", false);
        quests(other).setProgress("alarm_clock", 5);
        // Other logged in with the false flag, so its own clear is refused and its progress stays
        // at 5.
        game.type(other, "/overped clock clear");
        assertEquals(5, quests(other).getProgress("alarm_clock"));
        game.type(player, "/overped clock clear Other");
        assertEquals(0, quests(other).getProgress("alarm_clock"));
        // Both sides are told: the target gets a message naming an operator, and the sender gets a
        // confirmation with the target's name after a formatting code.
        assertTrue(String.join("\n", other.messages).contains("cleared by an operator"));
        assertTrue(told().contains("Cleared all clock data for §bOther"));
    }

    @Test // J18
    void questProgressAndRelicsAreSavedWithThePlayer() {
        ServerPlayer p = game.login("Keeper", false);
        // This save stores the player before any progress exists, so the 7 and 3 read later must
        // come from the save made at logout.
        game.server.m_6846_().save(p); // an autosave before the progress
        quests(p).setProgress("alarm_clock", 7);
        // Slot 32 is the last relic slot in the 0-32 range used below.
        relics(p).setStackInSlot(32, new ItemStack(Items.f_42403_, 3));
        game.logout(p);
        // The returned player is the one read, not p, so the values come from the data reloaded at
        // login.
        ServerPlayer back = game.login("Keeper", false);
        assertEquals(7, quests(back).getProgress("alarm_clock"));
        assertEquals(3, relics(back).getStackInSlot(32).m_41613_());
    }

    @Test // J18: quest progress and relics survive death and the End return
    void keptAcrossDeathAndEndReturn() {
        quests(player).setProgress("alarm_clock", 4);
        relics(player).setStackInSlot(0, new ItemStack(Items.f_42403_));
        ServerPlayer other = game.login("Other", false);
        // The kill is credited to another player because any other lethal damage would leave the
        // player at half a heart.
        player.m_6469_(player.m_9236_().m_269111_().m_269075_(other), 100);
        // The false call follows the death and the true call stands for the End return; each check
        // reads the new player object that is returned.
        ServerPlayer reborn = game.respawn(player, false);
        assertEquals(4, quests(reborn).getProgress("alarm_clock"));
        assertEquals(Items.f_42403_, relics(reborn).getStackInSlot(0).m_41720_());
        ServerPlayer home = game.respawn(reborn, true);
        assertEquals(4, quests(home).getProgress("alarm_clock"));
        assertEquals(Items.f_42403_, relics(home).getStackInSlot(0).m_41720_());
    }

    @Test // J18: relic slots are slots 0-32 of the OverPED inventory: a stack clicked into one is kept; one carried at the close goes back into the inventory
    void relicSlotsAreTheInventorysFirstSlots() {
        player.getPersistentData().m_128379_("warning", true);
        relics(player).setStackInSlot(2, new ItemStack(Items.f_42403_));
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42484_));
        game.type(player, "/openinv");
        InventoryMenu menu = (InventoryMenu) player.f_36096_;
        // Menu slot 2 shows relic slot 2, so menu indices 0-32 map directly onto the relic
        // handler.
        assertEquals(Items.f_42403_, menu.getSlots().get(2).m_7993_().m_41720_());
        clickSlot(62, 0); // hotbar slot 0's stack into relic slot 7, then relic slot 2's picked up
        clickSlot(7, 0);
        clickSlot(2, 0);
        // The relic stack picked up by the third click is still on the cursor at the close, and it
        // lands in hotbar slot 0, which the first click emptied.
        player.m_6915_();
        assertTrue(relics(player).getStackInSlot(2).m_41619_());
        assertEquals(Items.f_42484_, relics(player).getStackInSlot(7).m_41720_());
        assertEquals(Items.f_42403_, player.m_150109_().m_8020_(0).m_41720_());
    }

    @Test // J24
    void survivalBodyRulesEachTick() {
        player.f_36078_ = 5;
        player.m_36324_().m_38705_(2);
        player.m_20254_(5);
        // Every value set here is off the state the tick restores, and one tick later the
        // assertions read back 0, at least 20, false, a height of 70 from -70, and the IMMORTAL
        // effect.
        player.m_6021_(3, -70, 4);
        game.tick(1);
        assertEquals(0, player.f_36078_);
        assertTrue(player.m_36324_().m_38702_() >= 20);
        assertFalse(player.m_6060_());
        assertEquals(70, player.m_20186_());
        assertTrue(player.m_21023_(OverpedModMobEffects.IMMORTAL.get()));
        OverpedModVariables.PlayerVariables vars = player.getCapability(OverpedModVariables.PLAYER_VARIABLES).orElse(null);
        vars.timer = 100;
        game.tick(2);
        assertEquals(102, vars.timer);
        // The timer counts up once per tick, so 100 becomes 102 after two ticks; the client copy
        // may trail by 1.
        assertEquals(102, game.mc.f_91074_.getCapability(OverpedModVariables.PLAYER_VARIABLES).orElse(null).timer, 1);
        vars.timer = 332;
        // Set to 332, one tick takes it to 0, so the count resets instead of reaching 333.
        game.tick(1);
        assertEquals(0, vars.timer);
    }

    @Test // J24: creative players are left alone
    void creativePlayersKeepTheirState() {
        player.m_143403_(GameType.CREATIVE);
        player.f_36078_ = 5;
        game.tick(1);
        // In creative the same field stays at 5 and no IMMORTAL effect is given, so the tick rules
        // skip creative players.
        assertEquals(5, player.f_36078_);
        assertFalse(player.m_21023_(OverpedModMobEffects.IMMORTAL.get()));
    }

    @Test // J45
    void codesRunCommandsAndPanelActionsForThePlayer() {
        // Op level 0 is set and old messages are cleared, so the move and the empty-message check
        // come only from the relayed command.
        game.server.setOp("Player", 0);
        told();
        player.m_20242_(true); // the height is read after the tick the command arrives in
        PasswordNetwork.CHANNEL.sendToServer(new RunCommandPacket("tp @s ~ ~10 ~"));
        game.tick(1);
        // 74 is the spawn height of 64 plus the command's 10.
        assertEquals(74, player.m_20186_());
        assertEquals("", told());
        PasswordNetwork.CHANNEL.sendToServer(new PasswordActionPacket(PasswordActionPacket.Action.SET_IMMORTAL_TRUE));
        // Each set is followed by a get in the same tick, and the reply lands in the password
        // screen's static immortalState, so the order of the two sends decides what is read.
        PasswordNetwork.CHANNEL.sendToServer(new PasswordActionPacket(PasswordActionPacket.Action.GET_IMMORTAL));
        game.tick(1);
        assertEquals(Boolean.TRUE, InventoryPasswordScreen.immortalState);
        PasswordNetwork.CHANNEL.sendToServer(new PasswordActionPacket(PasswordActionPacket.Action.SET_IMMORTAL_FALSE));
        PasswordNetwork.CHANNEL.sendToServer(new PasswordActionPacket(PasswordActionPacket.Action.GET_IMMORTAL));
        game.tick(1);
        assertEquals(Boolean.FALSE, InventoryPasswordScreen.immortalState);
    }
}
