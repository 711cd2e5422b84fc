package solralor.overped;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;

import solralor.overped.client.ServerLinkConfig;
import solralor.overped.client.gui.CallCenterScreen;
import solralor.overped.client.gui.ConfirmJoinScreen;
import solralor.overped.intro.IntroConfig;
import solralor.overped.init.OverpedModItems;
import solralor.overped.intro.IntroEventHandler;
import solralor.overped.intro.IntroScreen;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraftforge.fml.loading.FMLPaths;

class ClientTest extends GameTestBase {
    Minecraft mc() { return game.mc; }

    AbstractWidget widget(String label) {
        for (Object o : mc().f_91080_.m_6702_()) if (o instanceof AbstractWidget w && w.m_6035_().getString().equals(label)) return w;
        return null;
    }

    void clickOn(String label) {
        AbstractWidget w = widget(label);
        mc().click(w.m_252754_() + w.m_5711_() / 2.0, w.m_252907_() + w.m_93694_() / 2.0);
    }

    String drawn() { return String.join(" ", mc().render(0, 0).texts); }

    void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) { game.tick(1); Thread.sleep(35); }
        assertTrue(done.getAsBoolean());
    }

    void config(String file, String text) throws Exception {
        Files.createDirectories(FMLPaths.CONFIGDIR.get());
        Files.writeString(FMLPaths.CONFIGDIR.get().resolve(file), text);
    }

    /** The title screen, once its first-session intro animation is over. */
    void title() throws InterruptedException {
        mc().m_91152_(new TitleScreen());
        waitFor(() -> drawn().contains("menu.singleplayer"));
    }

    void rejoin() {
        game.logout(player);
        player = game.login("Player", true);
    }

    /** J37: ⟳ switches menus and the streamed menu music; PLAY asks for the terms, then joins the configured server; the logo opens the invite. */
    @Test
    void titleScreenPlayAndToggle() throws Exception {
        config("overped-serverlink.properties", "show_button=true\naccepted_terms=false\nserver_address=127.0.0.1\nserver_port=25601\n");
        title();
        clickOn("⟳");
        assertNull(widget("PLAY"));
        clickOn("⟳");
        List<SoundInstance> music = mc().m_91106_().playing;
        assertEquals("overped:menu", music.get(music.size() - 1).m_7904_().toString());
        assertTrue(music.get(music.size() - 1).m_5891_().m_119795_());
        clickOn("PLAY");
        assertInstanceOf(ConfirmJoinScreen.class, mc().f_91080_);
        clickOn("Yes");
        assertEquals("127.0.0.1:25601", ((ConnectScreen) mc().f_91080_).address.toString());
        title();
        clickOn("PLAY");
        assertEquals("127.0.0.1:25601", ((ConnectScreen) mc().f_91080_).address.toString());
        title();
        mc().click(20, 200);
        assertEquals("https://community.example/invite", Util.opened.get(Util.opened.size() - 1));
        assertInstanceOf(TitleScreen.class, mc().f_91080_);
    }

    // J37: back on the title screen after a world, the menu music plays again.
    @Test
    void menuMusicAgainAfterAWorld() throws Exception {
        title();
        rejoin();
        title();
        assertTrue(mc().m_91106_().playing.stream().anyMatch(s -> s.m_7904_().toString().equals("overped:menu")));
    }

    /** J37: declining the terms hides PLAY and leaves them unaccepted. */
    @Test
    void decliningTermsHidesPlay() throws Exception {
        config("overped-serverlink.properties", "show_button=true\naccepted_terms=false\n");
        title();
        clickOn("PLAY");
        clickOn("No");
        assertNull(widget("PLAY"));
        assertFalse(ServerLinkConfig.acceptedTerms);
    }

    /** J38: the options toggle hides the PLAY button and saves it. */
    @Test
    void optionsHidePlayButton() throws Exception {
        config("overped-serverlink.properties", "show_button=true\naccepted_terms=true\n");
        title();
        clickOn("menu.options");
        clickOn("Hide \"Play\" button? -> No");
        assertNotNull(widget("Hide \"Play\" button? -> Yes"));
        assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("overped-serverlink.properties")).contains("show_button=false"));
        mc().press(256);
        assertInstanceOf(TitleScreen.class, mc().f_91080_);
        assertNull(widget("PLAY"));
    }

    /** J5: /overped intro start opens the slideshow. */
    @Test
    void introCommandOpensSlideshow() {
        mc().m_91152_(null);
        game.type(player, "/overped intro start");
        game.tick(1);
        assertInstanceOf(IntroScreen.class, mc().f_91080_);
        assertTrue(drawn().contains("Hold space to skip"));
    }

    /** J39: the intro opens on joining; holding space 5 s skips to its end dialog; "don't show again" is saved and kept. */
    @Test
    void introOnJoinUntilSkipped() throws Exception {
        config("overped_intro.json", "{\"skipIntro\": false}");
        IntroEventHandler.resetIntroFlag();
        rejoin();
        assertInstanceOf(IntroScreen.class, mc().f_91080_);
        mc().keyDown(32);
        Thread.sleep(2000);
        game.tick(1);
        assertNull(widget("Yes"));
        Thread.sleep(3100);
        game.tick(1);
        mc().keyUp(32);
        clickOn("Don't show again");
        clickOn("Yes");
        assertNull(mc().f_91080_);
        assertTrue(IntroConfig.load().shouldSkipIntro());
        IntroEventHandler.resetIntroFlag();
        rejoin();
        assertNull(mc().f_91080_);
    }

    /** J39: a malformed overped_intro.json gives the defaults. */
    @Test
    void malformedIntroConfigGivesDefaults() throws Exception {
        config("overped_intro.json", "{\"skipIntro\": tru");
        assertFalse(IntroConfig.load().shouldSkipIntro());
    }

    /** J6, J42: /overped call is a client command opening the CorPED call; after dialing, a question gets its typed reply; navigation pages. */
    @Test
    void callCenterDialogue() throws Exception {
        game.type(player, "/overped call");
        assertEquals("", told());
        assertInstanceOf(CallCenterScreen.class, mc().f_91080_);
        assertTrue(drawn().contains("Calling CorPED"));
        waitFor(() -> widget("I want to go home!") != null);
        clickOn("I want to go home!");
        waitFor(() -> widget("Where am I?") != null);
        assertTrue(drawn().contains("You: I want to go home! Operator: Nobody is keeping you. Complete the mission and you are free."));
        clickOn("More questions...");
        assertNull(widget("Where am I?"));
        clickOn("← Back to start");
        assertNotNull(widget("Where am I?"));
    }

    // J42: a page's choice buttons start below the chat box (guiTop + 28 + 160).
    @Test
    void callCenterChoicesBelowTheChat() throws Exception {
        game.type(player, "/overped call");
        waitFor(() -> widget("Where am I?") != null);
        int guiTop = widget("X").m_252907_() - 4;
        for (Object o : mc().f_91080_.m_6702_()) if (o instanceof AbstractWidget w && w != widget("X")) assertTrue(w.m_252907_() >= guiTop + 188);
    }

    /** J41, J36: the calculator item opens the calculator; chained operators go left to right; ÷0 shows ERR; a second = repeats nothing. */
    @Test
    void calculator() {
        player.m_150109_().m_6836_(0, new ItemStack(OverpedModItems.ELECTRONIC_CALCULATOR.get()));
        mc().useItem(InteractionHand.MAIN_HAND);
        for (String b : new String[] {"1", "2", "+", "3", "×", "2", "="}) clickOn(b);
        assertTrue(drawn().contains("15 × 2 = 30 30"));
        for (String b : new String[] {"C", "5", "÷", "0", "="}) clickOn(b);
        assertTrue(drawn().contains("5 ÷ 0 = ERR ERR"));
        for (String b : new String[] {"2", "+", "3", "=", "="}) clickOn(b);
        assertTrue(drawn().contains("2 + 3 = 5 5"));
    }

    // J41: a second operator only replaces the first; a keypad operator counts once.
    @Test
    void calculatorOperatorsTwice() {
        player.m_150109_().m_6836_(0, new ItemStack(OverpedModItems.ELECTRONIC_CALCULATOR.get()));
        mc().useItem(InteractionHand.MAIN_HAND);
        for (String b : new String[] {"5", "+", "×", "2", "="}) clickOn(b);
        assertTrue(drawn().contains("5 × 2 = 10 10"));
        mc().type("5");
        mc().press(334);
        mc().type("3=");
        assertTrue(drawn().contains("5 + 3 = 8 8"));
    }

    /** J46: centred hearts replace the vanilla ones (none in creative); the black_and_white warning; cold wind in glaciers; ash by a lit portal. */
    @Test
    void hudAndWorldEffects() throws Exception {
        game.tick(1);
        var g = mc().render(0, 0);
        assertFalse(g.overlays.contains("player_health"));
        assertEquals(20, g.images.stream().filter("minecraft:textures/gui/icons.png"::equals).count());
        player.m_143403_(GameType.CREATIVE);
        assertFalse(mc().render(0, 0).images.contains("minecraft:textures/gui/icons.png"));
        game.server.levelData().dayTime = 18000;
        mc().render(0, 0);
        game.type(player, "/tp @s 12000 64 0");
        game.tick(1);
        waitFor(() -> drawn().contains("Don't trust"));
        game.type(player, "/tp @s -9708 64 7052");
        game.tick(1);
        assertTrue(mc().f_91073_.events.stream().anyMatch(e -> e.startsWith("particle overped:snow_particle")));
        game.type(player, "/tp @s 0 64 0");
        game.type(player, "/fill 20 64 0 23 68 0 obsidian");
        game.type(player, "/fill 21 65 0 22 67 0 air");
        game.type(player, "/setblock 21 65 0 fire");
        mc().f_91073_.events.clear();
        game.tick(20);
        assertTrue(mc().f_91073_.events.stream().anyMatch(e -> e.startsWith("particle minecraft:ash")));
    }

    /** J46: on login the mod's resources are moved right after vanilla, and the packs reload. */
    @Test
    void modResourcesAfterVanilla() {
        mc().m_91099_().setSelected("vanilla", "file/extra", "mod_resources");
        rejoin();
        assertEquals(List.of("vanilla", "mod_resources", "file/extra"), mc().m_91099_().m_10524_().stream().map(p -> p.m_10446_()).toList());
        assertTrue(mc().reloads > 0);
    }
}
