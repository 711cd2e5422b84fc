// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.packs.repository.PackRepository;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

/** The client: options, language, font, sounds, window, its player and level, the open screen. */
public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options(); // options
    private final LanguageManager languageManager = new LanguageManager(f_91066_);
    public final Font f_91062_ = new Font(); // font
    public final File f_91069_; // gameDirectory
    public LocalPlayer f_91074_; // player
    public ClientLevel f_91073_; // level
    public Screen f_91080_; // screen
    public ClientPacketListener connection;
    private final SoundManager soundManager = new SoundManager();
    private final Window window = new Window();
    public final net.minecraft.client.particle.ParticleEngine f_91061_ = new net.minecraft.client.particle.ParticleEngine(); // particleEngine
    private final net.minecraft.client.renderer.entity.EntityRenderDispatcher entityRenderDispatcher = new net.minecraft.client.renderer.entity.EntityRenderDispatcher();
    private final net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher blockEntityRenderDispatcher = new net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher();
    public net.minecraft.client.renderer.entity.EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; } // getEntityRenderDispatcher
    public net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; } // getBlockEntityRenderDispatcher
    private final MusicManager musicManager = new MusicManager();
    private final PackRepository packs = new PackRepository("vanilla", "mod_resources");
    /** How many times the resource packs were reloaded. */
    public int reloads;
    private final List<Runnable> tasks = new ArrayList<>();
    public boolean stopped;
    /** Playing the world from the world list (the start joins its one world). */
    public Runnable singleplayer = () -> {};

    private Minecraft(File dir) { f_91069_ = dir; }

    public static Minecraft m_91087_() { // getInstance
        if (instance == null) instance = new Minecraft(new File("."));
        return instance;
    }

    /** A fresh client on a game folder (the start makes one per game). */
    public static Minecraft start(File gameDir) { instance = new Minecraft(gameDir); return instance; }

    public LanguageManager m_91102_() { return languageManager; } // getLanguageManager
    public SoundManager m_91106_() { return soundManager; } // getSoundManager
    public Window m_91268_() { return window; } // getWindow
    public MusicManager m_91397_() { return musicManager; } // getMusicManager
    public PackRepository m_91099_() { return packs; } // getResourcePackRepository
    public java.util.concurrent.CompletableFuture<Void> m_91391_() { reloads++; return java.util.concurrent.CompletableFuture.completedFuture(null); } // reloadResourcePacks
    public ClientPacketListener m_91403_() { return connection; } // getConnection
    public boolean m_91104_() { return f_91080_ != null && f_91080_.m_7043_(); } // isPaused
    public void m_91395_() { stopped = true; } // stop
    public void execute(Runnable r) { tasks.add(r); }

    /** setScreen: the old one removed, the new one (or the title screen without a world) opened at the window's size */
    public void m_91152_(Screen screen) {
        if (screen == null && f_91073_ == null) screen = new net.minecraft.client.gui.screens.TitleScreen();
        if (screen != null && MinecraftForge.EVENT_BUS.post(new ScreenEvent.Opening(screen))) return;
        if (f_91080_ != null) { MinecraftForge.EVENT_BUS.post(new ScreenEvent.Closing(f_91080_)); f_91080_.m_7861_(); }
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** Runs the tasks queued by execute. */
    public void runTasks() {
        while (!tasks.isEmpty()) tasks.remove(0).run();
    }

    /** One client tick: queued tasks, the player, the particles, then the screen's tick. */
    public void tick() {
        runTasks();
        if (f_91074_ != null) f_91074_.m_8119_();
        f_91061_.m_107388_();
        if (f_91080_ != null) f_91080_.m_86600_();
        runTasks();
    }

    /** One frame as the game renders it: the level's sky stage, its entities and the HUD in a world, then the open screen; returns what was drawn. */
    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics g = new GuiGraphics();
        if (f_91073_ != null && f_91074_ != null) {
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, new PoseStack()));
            net.minecraft.client.renderer.LevelRenderer.renderEntities(this, 0);
            if (!MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Pre(window, g)))
                for (VanillaGuiOverlay o : VanillaGuiOverlay.values())
                    if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(g, o.type()))) g.overlays.add(o.type().id().m_135815_());
        }
        Screen s = f_91080_;
        if (s != null && !MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Pre(s, g, mouseX, mouseY, 0))) {
            s.m_88315_(g, mouseX, mouseY, 0);
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(s, g, mouseX, mouseY, 0));
        }
        return g;
    }

    /** A left click at (x, y) on the open screen: press and release. */
    public void click(double x, double y) { click(x, y, 0); }

    /** A click of that mouse button (0 left, 1 right) at (x, y) on the open screen. */
    public void click(double x, double y, int button) {
        Screen s = f_91080_;
        if (s == null) return;
        if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(s, x, y))) s.m_6375_(x, y, button);
        if (f_91080_ != null) f_91080_.m_6348_(x, y, button);
        runTasks();
    }

    /** A key goes down (GLFW key code): to the open screen, then a keypad key's character too, else to the key mappings (the inventory key opens the inventory); then InputEvent.Key. */
    public void keyDown(int key) {
        if (f_91080_ != null) {
            f_91080_.m_7933_(key, 0, 0);
            if (f_91080_ != null && key >= 320 && key <= 334) f_91080_.m_5534_("0123456789./*-+".charAt(key - 320), 0);
        } else {
            for (KeyMapping k : KeyMapping.ALL) if (k.key() == key) k.setDown(true);
            if (key == 69 && f_91074_ != null) m_91152_(new net.minecraft.client.gui.screens.inventory.InventoryScreen(f_91074_));
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
        runTasks();
    }

    /** The key comes up. */
    public void keyUp(int key) {
        if (f_91080_ != null) f_91080_.m_7920_(key, 0, 0);
        for (KeyMapping k : KeyMapping.ALL) if (k.key() == key) k.setDown(false);
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
        runTasks();
    }

    /** A key pressed and released. */
    public void press(int key) { keyDown(key); keyUp(key); }

    /** Typed characters on the open screen. */
    public void type(String text) {
        for (char c : text.toCharArray()) if (f_91080_ != null) f_91080_.m_5534_(c, 0);
        runTasks();
    }

    /** The use button aimed at nothing: the held item's use on the client, then on the server. */
    public void useItem(net.minecraft.world.InteractionHand hand) {
        f_91074_.sync();
        f_91074_.m_21120_(hand).m_41682_(f_91073_, f_91074_, hand);
        f_91074_.server.f_8941_.m_6261_(f_91074_.server, f_91074_.server.m_9236_(), f_91074_.server.m_21120_(hand), hand);
        runTasks();
    }
}
