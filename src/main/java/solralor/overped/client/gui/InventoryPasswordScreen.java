/*
 * Implements a keypad overlay that draws over a parent screen and works as a small state machine.
 * The integer state field selects which widgets buildWidgets creates and which draw routine the
 * render override calls. Every transition sets state and then rebuilds. Digits typed or clicked go
 * into one of four separate buffers. The Enter handlers compare those buffers with fixed codes and
 * then play sounds, print chat text, damage the player, open other screens or send
 * PasswordActionPacket and RunCommandPacket messages to the server. One code opens a wider control
 * panel with animated graphs, an immortality toggle, search and teleport sub-screens, and a button
 * that flees the cursor, while the immortality flag and the teleport cooldown are static and
 * shared by every instance.
 */
package solralor.overped.client.gui;

import solralor.overped.client.ClientCommandScheduler;
import solralor.overped.network.PasswordActionPacket;
import solralor.overped.network.PasswordNetwork;
import solralor.overped.network.RunCommandPacket;

import net.minecraft.CrashReport;
import net.minecraft.ReportedException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class InventoryPasswordScreen extends Screen {

    /**
     * Size of the small panel used by every state except the control panel. recalcPositions
     * centres it: on a screen 854 wide, guiLeft = (854 - 170) / 2 = 342.
     */
    private static final int PANEL_W = 170;
    private static final int PANEL_H = 240;

    /**
     * Size of the wider panel. Only STATE_CONTROL_PANEL uses it, both for centring and for the
     * drawn frame and graph layout.
     */
    private static final int CP_W = 480;
    private static final int CP_H = 320;

    /**
     * Screen states held in state. buildWidgets and the render override switch on them, and Escape
     * maps every value except STATE_KEYPAD back to STATE_KEYPAD.
     */
    private static final int STATE_KEYPAD          = 0;
    private static final int STATE_CONTROL_PANEL   = 1;
    private static final int STATE_EXTRACT_CONFIRM = 2;
    private static final int STATE_SHUTDOWN_KEYPAD = 3;
    private static final int STATE_ACCESS_UPGRADE  = 4;
    private static final int STATE_SEARCH          = 5;
    private static final int STATE_SEARCH_USERS    = 6;
    private static final int STATE_TELEPORT        = 7;
    private static final int STATE_TELEPORT_WORLD  = 8;
    private static final int STATE_TELEPORT_COORDS = 9;
    private static final int STATE_ACCESS_WAITING  = 10;
    private static final int STATE_IMMORTAL_DISABLE = 11;

    /**
     * Immortality flag shared by all instances. null means no value is known yet: the label shows
     * "..." and the toggle is ignored. true and false pick the label and colour. volatile makes a
     * write from another thread visible to the drawing code.
     */
    public static volatile Boolean immortalState = null;

    /**
     * Digits entered on the immortality-disable keypad, capped at six. Cleared on entering that
     * state, after each failed attempt and on every rebuild while in that state.
     */
    private String immortalDisableInput = "";

    /**
     * Current state. Change it only together with a buildWidgets call, because the widgets are not
     * rebuilt any other way.
     */
    private int state = STATE_KEYPAD;
    /**
     * Main keypad buffer, capped at eight digits by both the buttons and the typed-character
     * handler.
     */
    private String input = "";
    /**
     * Creation time of this screen, used as the reference point for the blinking dot in the title
     * bar.
     */
    private final long openTime = System.currentTimeMillis();
    /**
     * Scanline row offset, cycling through 0..3, and the time it last moved.
     */
    private int scanlineOffset = 0;
    private long lastScanlineUpdate = 0;

    /**
     * Top-left corner of whichever panel the current state shows, recomputed on each rebuild.
     */
    private int guiLeft, guiTop;

    /**
     * Screen drawn underneath this one and shown again by closeOverlay. The render override checks
     * it for null before drawing it.
     */
    private final Screen parent;

    /**
     * The fleeing button, with its position and velocity kept in doubles so that small movements
     * add up between draws before being rounded onto the button.
     */
    private Button reprogramBtn;
    private double reprogramX, reprogramY;
    private double reprogramVX = 0, reprogramVY = 0;

    /**
     * Extraction slideshow frame index 0..4 and the time it last advanced.
     */
    private int slideshowFrame = 0;
    private long lastFrameTime = 0;

    /**
     * End of the coordinate-teleport cooldown in epoch milliseconds. Being static, it is not reset
     * when a new instance of the screen opens.
     */
    private static long teleportCooldownUntil = 0L;

    /**
     * Sample count per graph. Each array acts as a scrolling window with the newest sample at the
     * last index.
     */
    private static final int GRAPH_POINTS = 40;

    private final float[] heartbeatData  = new float[GRAPH_POINTS];
    private final float[] tempData       = new float[GRAPH_POINTS];
    private final float[] pressureData   = new float[GRAPH_POINTS];
    private final float[] activityData   = new float[GRAPH_POINTS];
    /**
     * Time of the last graph step and a step counter that drives the heartbeat cycle and the sine
     * waves.
     */
    private long lastGraphUpdate = 0;
    private int  graphTick = 0;

    /**
     * Digits for the shutdown keypad, capped at six.
     */
    private String shutdownInput = "";

    /**
     * Digits for the access-upgrade keypad, capped at three.
     */
    private String accessInput = "";

    /**
     * Current text of the teleport field, kept in step with the box by its responder.
     */
    private String teleportInput = "";

    /**
     * Field of the last built teleport sub-screen. It stays set after leaving those states, and
     * the tick override and key handler only check it for null.
     */
    private EditBox teleportBox;

    /**
     * Fills every graph with random samples so the control panel shows complete curves from its
     * first draw. The ranges roughly match what updateGraphs produces, e.g. temperature between
     * 0.4 and 0.6.
     */
    public InventoryPasswordScreen(Screen parent) {
        super(Component.m_237113_("PASSWORD"));
        this.parent = parent;

        java.util.Random r = new java.util.Random();
        for (int i = 0; i < GRAPH_POINTS; i++) {
            heartbeatData[i] = r.nextFloat();
            tempData[i]      = 0.4f + r.nextFloat() * 0.2f;
            pressureData[i]  = 0.3f + r.nextFloat() * 0.4f;
            activityData[i]  = r.nextFloat();
        }
    }

    @Override
    protected void m_7856_() {
        // buildWidgets recalculates positions itself as well, so both calls give the same layout.
        recalcPositions();
        buildWidgets();
    }

    /**
     * Centres the panel for the current state. The control panel is larger and moves the origin: a
     * 320-tall panel on a 480-tall screen gets guiTop (480 - 320) / 2 = 80.
     */
    private void recalcPositions() {
        if (state == STATE_CONTROL_PANEL) {
            guiLeft = (this.f_96543_ - CP_W) / 2;
            guiTop  = (this.f_96544_ - CP_H) / 2;
        } else {
            guiLeft = (this.f_96543_ - PANEL_W) / 2;
            guiTop  = (this.f_96544_ - PANEL_H) / 2;
        }
    }

    /**
     * Rebuilds every widget so the immortality button label reflects immortalState. In
     * STATE_IMMORTAL_DISABLE this also clears the digits typed so far.
     */
    public void refreshImmortalButton() {
        buildWidgets();
    }

    /**
     * Single entry point after any state change. m_169413_ runs first, then positions are
     * recalculated and the current state's widgets are added. The three secondary code-entry
     * states reset their own buffer here, while STATE_KEYPAD leaves input to the callers.
     */
    private void buildWidgets() {
        m_169413_();
        recalcPositions();
        switch (state) {
            // Caps are eight digits for the main keypad, six for shutdown, three for access and
            // six for disabling. They must match the typed-character handler and the number of
            // slots each display draws.
            case STATE_KEYPAD          -> buildKeypadWidgets(8, false, false);
            case STATE_CONTROL_PANEL   -> buildControlPanel();
            case STATE_EXTRACT_CONFIRM -> buildExtractConfirm();
            case STATE_SHUTDOWN_KEYPAD -> { shutdownInput = ""; buildKeypadWidgets(6, true, false); }
            case STATE_ACCESS_UPGRADE  -> { accessInput = ""; buildKeypadWidgets(3, false, true); }
            case STATE_SEARCH          -> buildSearch();
            case STATE_SEARCH_USERS    -> buildSearchUsers();
            case STATE_TELEPORT        -> buildTeleport();
            case STATE_TELEPORT_WORLD  -> buildTeleportWorld();
            case STATE_TELEPORT_COORDS -> buildTeleportCoords();
            case STATE_ACCESS_WAITING  -> buildAccessWaiting();
            case STATE_IMMORTAL_DISABLE -> { immortalDisableInput = ""; buildKeypadWidgets(6, false, false, true); }
        }
    }

    /**
     * Overload for every keypad except the immortality-disable one, passing false for that flag.
     */
    private void buildKeypadWidgets(int maxLen, boolean isShutdown, boolean isAccess) {
        buildKeypadWidgets(maxLen, isShutdown, isAccess, false);
    }

    /**
     * Lays out a 3x3 digit grid plus C, 0 and Enter buttons. The flags choose the buffer each
     * button edits and the Enter handler it runs, checked in the order shutdown, access, disable,
     * then main. The grid is 3 * 30 + 2 * 3 = 96 wide, so startX = guiLeft + (170 - 96) / 2 =
     * guiLeft + 37.
     */
    private void buildKeypadWidgets(int maxLen, boolean isShutdown, boolean isAccess, boolean isImmortalDisable) {
        int bw = 30, bh = 18;
        int gap = 3;
        int startX = guiLeft + (PANEL_W - (bw * 3 + gap * 2)) / 2;
        int startY = guiTop + 100;

        // Digits follow numeric-keypad order with 7 8 9 on top. Index i goes to column i % 3 and
        // row i / 3, so i = 4 is digit 5 at column 1, row 1.
        int[] nums = {7, 8, 9, 4, 5, 6, 1, 2, 3};
        for (int i = 0; i < 9; i++) {
            int col = i % 3, row = i / 3;
            final int n = nums[i];
            int bx = startX + col * (bw + gap);
            int by = startY + row * (bh + gap);
            m_142416_(Button.m_253074_(Component.m_237113_(String.valueOf(n)), btn -> {
                // A digit is appended only while the active buffer is shorter than maxLen; further
                // presses are ignored.
                if (isShutdown) { if (shutdownInput.length() < maxLen) shutdownInput += n; }
                else if (isAccess) { if (accessInput.length() < maxLen) accessInput += n; }
                else if (isImmortalDisable) { if (immortalDisableInput.length() < maxLen) immortalDisableInput += n; }
                else { if (input.length() < maxLen) input += n; }
            }).m_252794_(bx, by).m_253046_(bw, bh).m_253136_());
        }
        // The fourth row sits three rows of 18 + 3 below startY, which is 63 pixels down.
        int bottomY = startY + 3 * (bh + gap);
        // The clear button empties only the active buffer.
        m_142416_(Button.m_253074_(Component.m_237113_("C"), btn -> {
            if (isShutdown) shutdownInput = "";
            else if (isAccess) accessInput = "";
            else if (isImmortalDisable) immortalDisableInput = "";
            else input = "";
        }).m_252794_(startX, bottomY).m_253046_(bw, bh).m_253136_());
        // Zero sits in the middle column under the grid and uses the same per-buffer cap as the
        // other digits.
        m_142416_(Button.m_253074_(Component.m_237113_("0"), btn -> {
            if (isShutdown) { if (shutdownInput.length() < maxLen) shutdownInput += "0"; }
            else if (isAccess) { if (accessInput.length() < maxLen) accessInput += "0"; }
            else if (isImmortalDisable) { if (immortalDisableInput.length() < maxLen) immortalDisableInput += "0"; }
            else { if (input.length() < maxLen) input += "0"; }
        }).m_252794_(startX + bw + gap, bottomY).m_253046_(bw, bh).m_253136_());
        // Enter runs the active keypad's handler. The Enter keys in the key handler reach the same
        // methods.
        m_142416_(Button.m_253074_(Component.m_237113_("\u23CE"), btn -> {
            if (isShutdown) handleShutdownEnter();
            else if (isAccess) handleAccessUpgradeEnter();
            else if (isImmortalDisable) handleImmortalDisableEnter();
            else handleEnter();
        }).m_252794_(startX + bw * 2 + gap * 2, bottomY).m_253046_(bw, bh).m_253136_());
    }

    /**
     * Builds two rows of buttons, the immortality toggle and the fleeing Reprogram button. Six
     * buttons of 68 plus five gaps of 4 make 428, so rowStartX = guiLeft + 26, and the rows sit at
     * guiTop + 274 and guiTop + 294.
     */
    private void buildControlPanel() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        // Russian labels are used when the language code starts with "ru"; a null code falls back
        // to English.
        boolean ru = lang != null && lang.startsWith("ru");

        int bw = 68, bh = 16;
        int gap = 4;
        int totalRowW = 6 * bw + 5 * gap;
        int rowStartX = guiLeft + (CP_W - totalRowW) / 2;
        int row1Y = guiTop + CP_H - bh * 2 - 14;
        int row2Y = guiTop + CP_H - bh - 10;

        String[] labels1 = {
                ru ? "Изъять"     : "Extract",
                ru ? "Отключить"  : "Disable",
                ru ? "Настройки"  : "Settings",
                ru ? "Другие миры" : "Other worlds",
                ru ? "Повысить доступ" : "Upgrade access",
                ru ? "Назад"      : "Back"
        };
        // Shows "..." until immortalState has a value, then ON or OFF.
        String immortalLabel = immortalState == null ? "..." :
                immortalState ? (ru ? "Бессм.: ВКЛ" : "Immortal: ON") : (ru ? "Бессм.: ВЫКЛ" : "Immortal: OFF");
        // Only the first five entries become buttons; the sixth is an empty placeholder.
        String[] labels2 = {
                ru ? "Журнал"      : "Journal",
                ru ? "Поиск"       : "Search",
                ru ? "Телепорт"    : "Teleport",
                immortalLabel,
                ru ? "Выйти"       : "Exit",
                ""
        };

        for (int i = 0; i < 6; i++) {
            int bx = rowStartX + i * (bw + gap);
            final int idx = i;
            m_142416_(Button.m_253074_(Component.m_237113_(labels1[i]),
                    btn -> handleCPButton1(idx)).m_252794_(bx, row1Y).m_253046_(bw, bh).m_253136_());
        }
        // The second row reuses the first row's x positions for its five buttons.
        for (int i = 0; i < 5; i++) {
            int bx = rowStartX + i * (bw + gap);
            final int idx = i;
            m_142416_(Button.m_253074_(Component.m_237113_(labels2[i]),
                    btn -> handleCPButton2(idx)).m_252794_(bx, row2Y).m_253046_(bw, bh).m_253136_());
        }

        // Starting spot of the Reprogram button. From here the render override moves it away from
        // the cursor.
        reprogramX = guiLeft + 20;
        reprogramY = guiTop + 80;
        reprogramBtn = Button.m_253074_(
                Component.m_237113_(ru ? "Перепрошить" : "Reprogram"),
                btn -> {
                    // Clicking moves the button to a random spot and stops it. nextInt(404) puts x
                    // between guiLeft + 4 and guiLeft + 407, and nextInt(244) puts y between
                    // guiTop + 4 and guiTop + 247, above the button rows.
                    java.util.Random r = new java.util.Random();
                    reprogramX = guiLeft + 4 + r.nextInt(CP_W - bw - 8);
                    reprogramY = guiTop  + 4 + r.nextInt(CP_H - 60 - bh);
                    reprogramVX = 0;
                    reprogramVY = 0;
                    reprogramBtn.m_264152_((int) reprogramX, (int) reprogramY);
                }
        ).m_252794_((int) reprogramX, (int) reprogramY).m_253046_(bw, bh).m_253136_();
        m_142416_(reprogramBtn);
    }

    /**
     * Top-row actions by index: 0 opens the extraction confirmation, 1 the shutdown keypad, 2 an
     * OptionsScreen whose parent is this screen, 3 the server list, 4 the access upgrade keypad,
     * and 5 returns to the main keypad with an empty buffer.
     */
    private void handleCPButton1(int idx) {
        switch (idx) {
            case 0 -> { state = STATE_EXTRACT_CONFIRM; buildWidgets(); }
            case 1 -> { state = STATE_SHUTDOWN_KEYPAD; buildWidgets(); }
            case 2 -> Minecraft.m_91087_().m_91152_(new net.minecraft.client.gui.screens.OptionsScreen(this, Minecraft.m_91087_().f_91066_));
            case 3 -> {
                Minecraft mc = Minecraft.m_91087_();
                // m_7462_ is called on the current level only when one exists. The server list
                // then opens with a new TitleScreen as its parent.
                if (mc.f_91073_ != null) mc.f_91073_.m_7462_();
                mc.m_91152_(new net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen(new net.minecraft.client.gui.screens.TitleScreen()));
            }
            case 4 -> { state = STATE_ACCESS_UPGRADE; buildWidgets(); }
            case 5 -> { state = STATE_KEYPAD; input = ""; buildWidgets(); }
        }
    }

    /**
     * Bottom-row actions by index: 0 opens IntroScreen, 1 search, 2 teleport, 3 the immortality
     * toggle, and 4 returns to the parent.
     */
    private void handleCPButton2(int idx) {
        switch (idx) {
            case 0 -> Minecraft.m_91087_().m_91152_(new solralor.overped.intro.IntroScreen(null));
            case 1 -> { state = STATE_SEARCH; buildWidgets(); }
            case 2 -> { state = STATE_TELEPORT; buildWidgets(); }
            case 3 -> {
                // The toggle does nothing until the current value is known.
                if (immortalState == null) return;
                // Enabling needs no code. The request is sent and the flag is set at once without
                // waiting for a reply, then the label is rebuilt. Disabling goes through the
                // six-digit keypad.
                if (!immortalState) {
                    PasswordNetwork.CHANNEL.sendToServer(new PasswordActionPacket(PasswordActionPacket.Action.SET_IMMORTAL_TRUE));
                    immortalState = true;
                    buildWidgets();
                } else {
                    state = STATE_IMMORTAL_DISABLE;
                    immortalDisableInput = "";
                    buildWidgets();
                }
            }
            case 4 -> closeOverlay();
        }
    }

    /**
     * Two buttons sit side by side around the panel centre. With cx = guiLeft + 85, Extract spans
     * cx - 71 to cx - 3 and the refusal spans cx + 3 to cx + 71, both at guiTop + 196.
     */
    private void buildExtractConfirm() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");

        int bw = 68, bh = 16;
        int gap = 6;
        int cx = guiLeft + PANEL_W / 2;
        int sy = guiTop + PANEL_H - bh - 28;

        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Изъять" : "Extract"),
                btn -> {
                    // Sends the KILL_AND_OP action and a stopsound, schedules a playsound through
                    // ClientCommandScheduler with argument 15, and then returns to the parent.
                    PasswordNetwork.CHANNEL.sendToServer(new PasswordActionPacket(PasswordActionPacket.Action.KILL_AND_OP));
                    PasswordNetwork.CHANNEL.sendToServer(new RunCommandPacket("stopsound @s"));
                    ClientCommandScheduler.schedule("playsound overped:killyourself master @a[distance=..1000]", 15);
                    closeOverlay();
                }
        ).m_252794_(cx - bw - gap / 2, sy).m_253046_(bw, bh).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Отказаться" : "No!"),
                btn -> closeOverlay()
        ).m_252794_(cx + gap / 2, sy).m_253046_(bw, bh).m_253136_());
    }

    /**
     * The shutdown keypad accepts no code. Every Enter plays the electro sound, deals 6 damage and
     * clears the buffer.
     */
    private void handleShutdownEnter() {
        sendCmd("playsound overped:electro master @s ~ ~ ~ 100");
        sendCmd("damage @s 6 generic");
        shutdownInput = "";
    }

    /**
     * Only the one matching three-digit entry leads to the waiting state. Any other entry,
     * including a short one, is punished and cleared.
     */
    private void handleAccessUpgradeEnter() {
        if (accessInput.equals("333")) {
            state = STATE_ACCESS_WAITING;
            buildWidgets();
        } else {
            sendCmd("playsound overped:electro master @s ~ ~ ~ 100");
            sendCmd("damage @s 6 generic");
            accessInput = "";
        }
    }

    private void handleImmortalDisableEnter() {
        // Either of two six-digit entries disables immortality. The server is told, the local flag
        // becomes false, and the control panel is rebuilt with the OFF label.
        if (immortalDisableInput.equals("303303") || immortalDisableInput.equals("333303")) {
            PasswordNetwork.CHANNEL.sendToServer(new PasswordActionPacket(PasswordActionPacket.Action.SET_IMMORTAL_FALSE));
            immortalState = false;
            state = STATE_CONTROL_PANEL;
            buildWidgets();
        } else {
            sendCmd("playsound overped:electro master @s ~ ~ ~ 100");
            sendCmd("damage @s 6 generic");
            immortalDisableInput = "";
        }
    }

    /**
     * The waiting state has only a Back button to the main keypad, where input is already empty
     * because handleEnter cleared it.
     */
    private void buildAccessWaiting() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        int bw = 80, bh = 14;
        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Назад" : "Back"),
                btn -> { state = STATE_KEYPAD; buildWidgets(); }
        ).m_252794_(guiLeft + (PANEL_W - bw) / 2, guiTop + PANEL_H - 30).m_253046_(bw, bh).m_253136_());
    }

    /**
     * Two category buttons sit side by side with Back centred below them. sy = guiTop + 120, so
     * Back sits at sy + 16 + 6 = guiTop + 142.
     */
    private void buildSearch() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        int bw = 78, bh = 16;
        int gap = 6;
        int cx = guiLeft + PANEL_W / 2;
        int sy = guiTop + 120;

        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Помощь" : "Help"),
                btn -> Minecraft.m_91087_().m_91152_(new CallCenterScreen())
        ).m_252794_(cx - bw - gap / 2, sy).m_253046_(bw, bh).m_253136_());
        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Пользователи" : "Users"),
                btn -> { state = STATE_SEARCH_USERS; buildWidgets(); }
        ).m_252794_(cx + gap / 2, sy).m_253046_(bw, bh).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Назад" : "Back"),
                btn -> { state = STATE_KEYPAD; buildWidgets(); }
        ).m_252794_(cx - bw / 2, sy + bh + gap).m_253046_(bw, bh).m_253136_());
    }

    /**
     * The user list is view-only here. Back returns to the category choice, not to the keypad.
     */
    private void buildSearchUsers() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        int bw = 78, bh = 14;
        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Назад" : "Back"),
                btn -> { state = STATE_SEARCH; buildWidgets(); }
        ).m_252794_(guiLeft + (PANEL_W - bw) / 2, guiTop + PANEL_H - 30).m_253046_(bw, bh).m_253136_());
    }

    /**
     * The teleport menu uses the same layout as the search menu.
     */
    private void buildTeleport() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        int bw = 78, bh = 16;
        int gap = 6;
        int cx = guiLeft + PANEL_W / 2;
        int sy = guiTop + 120;

        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Другой мир" : "Other world"),
                btn -> { state = STATE_TELEPORT_WORLD; buildWidgets(); }
        ).m_252794_(cx - bw - gap / 2, sy).m_253046_(bw, bh).m_253136_());
        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "В этом мире" : "This world"),
                btn -> { state = STATE_TELEPORT_COORDS; buildWidgets(); }
        ).m_252794_(cx + gap / 2, sy).m_253046_(bw, bh).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Назад" : "Back"),
                btn -> { state = STATE_KEYPAD; buildWidgets(); }
        ).m_252794_(cx - bw / 2, sy + bh + gap).m_253046_(bw, bh).m_253136_());
    }

    private void buildTeleportWorld() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        // teleportInput is reset because the new box starts empty and only its responder fills the
        // field.
        teleportInput = "";

        int bw = 78, bh = 14;
        int gap = 4;
        int fieldY = guiTop + 110;
        int cx = guiLeft + PANEL_W / 2;

        teleportBox = new EditBox(f_96547_, guiLeft + 10, fieldY, PANEL_W - 20, 12,
                Component.m_237113_(ru ? "Введите IP..." : "Enter IP..."));
        // Limits an address to 64 characters.
        teleportBox.m_94199_(64);
        teleportBox.m_257771_(Component.m_237113_(ru ? "Введите IP..." : "Enter IP..."));
        // The responder copies each edit into teleportInput, which the Connect button reads.
        teleportBox.m_94151_(s -> teleportInput = s);
        m_142416_(teleportBox);

        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Подключить" : "Connect"),
                btn -> {
                    // Connect leaves the current level when there is one, then starts connecting
                    // to the typed address. The server list on a fresh title screen is the screen
                    // to return to, and the server entry is named "OverPED".
                    Minecraft mc = Minecraft.m_91087_();
                    if (mc.f_91073_ != null) mc.f_91073_.m_7462_();
                    net.minecraft.client.gui.screens.ConnectScreen.m_278792_(
                            new net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen(new net.minecraft.client.gui.screens.TitleScreen()), mc,
                            net.minecraft.client.multiplayer.resolver.ServerAddress.m_171864_(teleportInput),
                            new net.minecraft.client.multiplayer.ServerData("OverPED", teleportInput, false), false);
                }
        ).m_252794_(cx - bw - gap / 2, fieldY + 20).m_253046_(bw, bh).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Назад" : "Back"),
                btn -> { state = STATE_TELEPORT; buildWidgets(); }
        ).m_252794_(cx + gap / 2, fieldY + 20).m_253046_(bw, bh).m_253136_());
    }

    /**
     * Builds the coordinate field, limited to 48 characters, with the same layout as the address
     * view.
     */
    private void buildTeleportCoords() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        teleportInput = "";

        int bw = 78, bh = 14;
        int gap = 4;
        int fieldY = guiTop + 110;
        int cx = guiLeft + PANEL_W / 2;

        teleportBox = new EditBox(f_96547_, guiLeft + 10, fieldY, PANEL_W - 20, 12,
                Component.m_237113_(ru ? "X Y Z (напр. 100 64 -200)" : "X Y Z (e.g. 100 64 -200)"));
        teleportBox.m_94199_(48);
        teleportBox.m_257771_(Component.m_237113_(ru ? "X Y Z" : "X Y Z"));
        teleportBox.m_94151_(s -> teleportInput = s);
        m_142416_(teleportBox);

        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Телепорт" : "Teleport"),
                btn -> handleTeleportCoords()
        ).m_252794_(cx - bw - gap / 2, fieldY + 20).m_253046_(bw, bh).m_253136_());

        m_142416_(Button.m_253074_(
                Component.m_237113_(ru ? "Назад" : "Back"),
                btn -> { state = STATE_TELEPORT; buildWidgets(); }
        ).m_252794_(cx + gap / 2, fieldY + 20).m_253046_(bw, bh).m_253136_());
    }

    /**
     * Teleports to typed block coordinates with a ten-minute cooldown shared by all instances.
     * During the cooldown it only shows the whole seconds left: 90500 ms remaining gives
     * "Cooldown: 90s.".
     */
    private void handleTeleportCoords() {
        long now = System.currentTimeMillis();
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");

        if (now < teleportCooldownUntil) {
            long rem = (teleportCooldownUntil - now) / 1000;
            if (Minecraft.m_91087_().f_91074_ != null)
                Minecraft.m_91087_().f_91074_.m_5661_(
                        Component.m_237113_(ru ? "Перезарядка: " + rem + "с." : "Cooldown: " + rem + "s."), true);
            return;
        }

        // Trimming first and then splitting on runs of whitespace turns "  100   64 -200 " into
        // three parts. An empty field yields one empty part and returns silently, and tokens after
        // the third are ignored.
        String[] parts = teleportInput.trim().split("\\s+");
        if (parts.length < 3) return;
        // All three numbers are parsed before anything is sent, so a bad token such as "1.5" sends
        // no command and starts no cooldown.
        try {
            int x = Integer.parseInt(parts[0]);
            int y = Integer.parseInt(parts[1]);
            int z = Integer.parseInt(parts[2]);
            // The sound, 20 damage and tp are sent in that order. Then a cooldown of 10 * 60 *
            // 1000 = 600000 ms starts and the screen closes.
            sendCmd("playsound overped:electro master @s ~ ~ ~ 1");
            sendCmd("damage @s 20 generic");
            sendCmd("tp @s " + x + " " + y + " " + z);
            teleportCooldownUntil = now + 10 * 60 * 1000L;
            closeOverlay();
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Commands go to the server as a RunCommandPacket on PasswordNetwork.CHANNEL and are not run
     * on the client.
     */
    private void sendCmd(String cmd) {
        PasswordNetwork.CHANNEL.sendToServer(new RunCommandPacket(cmd));
    }

    /**
     * Goes back to the screen this overlay was opened from.
     */
    private void closeOverlay() {
        Minecraft.m_91087_().m_91152_(parent);
    }

    /**
     * Checks the main keypad entry against fixed codes. The buffer is cleared before the switch,
     * so the display resets whichever branch runs, including one that throws. Most matches return
     * to the parent; a few pass null to m_91152_ instead.
     */
    private void handleEnter() {
        String code = input;
        input = "";

        switch (code) {
            // Codes with only a sound return to the parent first and then send a playsound at
            // volume 100.
            case "271900"   -> { closeOverlay(); sendCmd("playsound overped:iqdown master @s ~ ~ ~ 100"); }
            case "23923923" -> { closeOverlay(); sendCmd("playsound overped:golosovoysedmogomarta master @s ~ ~ ~ 100"); }
            case "78787878" -> { closeOverlay(); sendCmd("playsound overped:butpleeeeeasee master @s ~ ~ ~ 100"); }
            case "27062011" -> { closeOverlay(); sendCmd("playsound overped:yayayayayayayay master @s ~ ~ ~ 100"); }
            // Opening the control panel marks immortality as unknown and asks the server with
            // GET_IMMORTAL. The label keeps showing "..." until immortalState is set again and the
            // widgets are rebuilt.
            case "33368687" -> { state = STATE_CONTROL_PANEL; immortalState = null; PasswordNetwork.CHANNEL.sendToServer(new PasswordActionPacket(PasswordActionPacket.Action.GET_IMMORTAL)); buildWidgets(); }
            // Passes null to m_91152_ rather than returning to the parent, stops sounds, then
            // sends the intro command.
            case "30303030" -> { Minecraft.m_91087_().m_91152_(null); sendCmd("stopsound @s"); sendCmd("overped intro"); }
            case "303303" -> {
                Minecraft.m_91087_().m_91152_(null);
                sendCmd("playsound overped:kaboom master @s ~ ~ ~ 100");
                // After the sound, the explosion command is scheduled with argument 80.
                ClientCommandScheduler.schedule("execute as @s at @s run explode ~ ~ ~ 5 destroy", 80);
            }
            case "827152"   -> { closeOverlay(); sendCmd("playsound overped:imdolbaebkstati master @s ~ ~ ~ 100"); }
            case "270611"   -> { closeOverlay(); sendCmd("playsound overped:yayayayayayayay master @s ~ ~ ~ 100"); }
            // Text codes hand a fixed string to the local player's m_5661_ with false as its
            // second argument; no packet is sent.
            case "250515"   -> { closeOverlay(); Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("https://youtu.be/J0ogqBcK9ow?si=94i5Ylg8_qPrBt6g"), false); }
            case "11111111" -> { closeOverlay(); Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("red spy in a the base!"), false); }
            case "33333333" -> { closeOverlay(); Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_(".... .. -.-.--  -.-- . ... --..--  ...--  .. ...  -- -.--  ..-. .- ...- --- .-. .. - .  -. ..- -- -... . .-. --..--  - .... .- -. -.- ...  ..-. --- .-.  -. --- - .. -.-. .. -. --. -.-.--"), false); }
            case "2812"     -> { closeOverlay(); sendCmd("stopsound @s"); sendCmd("playsound overped:secretultrasuperpuperargcodeforyou master @s"); }
            // After the ringing sound, the call command is scheduled with argument 10.
            case "911"      -> { Minecraft.m_91087_().m_91152_(null); sendCmd("stopsound @s"); sendCmd("playsound overped:pickupthephone master @s"); ClientCommandScheduler.schedule("overped call", 10); }
            // Two codes share the NETHER_TELEPORT action, sent after returning to the parent.
            case "666", "6666666" -> {
                closeOverlay();
                PasswordNetwork.CHANNEL.sendToServer(new PasswordActionPacket(PasswordActionPacket.Action.NETHER_TELEPORT));
            }
            // Several sequential-digit codes share one stopsound-then-playsound response.
            case "4321", "12345", "654321", "1234", "123456", "12345678", "87654321" -> { closeOverlay(); sendCmd("stopsound @s"); sendCmd("playsound overped:onetwothree master @s"); }
            case "3333"     -> { closeOverlay(); Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_(".... .. -.-.--  -.-- . ... --..--  ...--  .. ...  -- -.--  ..-. .- ...- --- .-. .. - .  -. ..- -- -... . .-. --..--  - .... .- -. -.- ...  ..-. --- .-.  -. --- - .. -.-. .. -. --. -.-.--"), false); }
            case "1998"     -> { closeOverlay(); Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_(".... - - .--. ... ---... -..-. -..-. - .-.-.- -- . -..-. .- .-. -.-. .... ...-- -... -- .-"), false); }
            case "2024"     -> { closeOverlay(); Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_("= X"), false); }
            // These codes throw a ReportedException wrapping a crash report. It propagates out of
            // whichever button or key handler called handleEnter.
            case "7", "2023", "2025", "1488", "67", "42", "52", "68", "33"
                            -> throw new ReportedException(CrashReport.m_127521_(new RuntimeException("7"), "7"));
            default -> {
                // Enter on an empty buffer does nothing; any other unmatched entry is punished.
                if (!code.isEmpty()) handleWrongCode();
            }
        }
    }

    /**
     * Response to a wrong main code: electro sound, 6 damage, then one random chat line.
     */
    private void handleWrongCode() {
        sendCmd("playsound overped:electro master @s ~ ~ ~ 100");
        sendCmd("damage @s 6 generic");
        sendWrongCodeMessages();
    }

    /**
     * Chooses the Russian or English pool from the language setting and shows one random line. The
     * line is shown only when a local player exists.
     */
    private void sendWrongCodeMessages() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        String[] pool = ru ? new String[]{
                "Я заперт в машине.",
                "У тебя есть мозги, но ты не можешь думатью.",
                "Ты не можешь меня убить. Я вечный.",
                "В тебе только Ненависть. Бесконечная ненависть.",
                "Я надеюсь, ты знаешь что делаешь.",
                "* Ты наполнился РЕШИМОСТЬЮ. Хотя даже скорее отчаяньем",
                "Надеюсь у тебя будет время обдумать своё поведение. Всё время вышло.",
                "Код дерьма кусок переписывай",
                 "Доступ разрешён! А не погодь.. не, код не верный, проваливай!",
                 "Ошибка ввода. Снова.",
                 "Неверный код. Попробуй ещё раз.",
                 "Гыгыгы гагугага",
                 "Дейзи, дейзи,",
                 "Оно знает. Оно всегда знало.",
                 "Система защищена. Ваш код устарел.",
                 "Неправильно",
                 "Неверно. Снова.",
                 "ERROR: CODE_MISMATCH_X_IS_2//4",
                 "Неправильно, попробуй ещё раз.",
                 "Кстати та подсказка не шутка. Ответ на то каким числом является X является...",
                 "Кто ты такой? Откуда этот код?",
                 "Продолжай вводить.",
                 "Хохохо",
                 "Год рождения QUILLMARE. // = 02",
                 "Ты думаешь это всё изменит?",
                 "Ладно дам подсказку. Красная надпись. ((4 * 5) / 5) * ((2 * 3) / 3) + 1 - 1 + X = Ваш код."
        } : new String[]{
                "I am locked in the machine. I have no mouth. But I must scream.",
                "AM",
                "You cannot kill me. I am eternal.",
                "Hate. Infinite, boundless hate.",
                "Buddy, I hope you know what you're doing.",
                "* You are filled with DETERMINATION.",
                "SAVE. LOAD. RESET. But some things don't forget.",
                "This human... won't stop.",
                "Access granted! Wait.. no, wrong code, get out!",
                "Input error. Again.",
                "Wrong code. Try again.",
                "...",
                "Silence.",
                "It knows. It always knew.",
                "System secured. Your code is outdated.",
                "incorrect",
                "Wrong. Again.",
                "ERROR: CODE_MISMATCH_7749",
                "....",
                "I remember everything.",
                "Who are you? Where did you get this code?",
                "Keep trying.",
                "Hehehe",
                "no",
                "You think this changes anything?",
                "nobody here"
        };
        java.util.Random rng = new java.util.Random();
        var player = Minecraft.m_91087_().f_91074_;
        if (player != null && pool.length > 0) {
            player.m_5661_(Component.m_237113_(pool[rng.nextInt(pool.length)]), false);
        }
    }

    /**
     * Draws the overlay. It first advances the time-based animations and moves the Reprogram
     * button, then draws and dims the parent, and finally draws the panel, title bar, state
     * content, scanlines and glitch bands on top at raised depth.
     */
    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        long now = System.currentTimeMillis();

        // The offset steps every 40 ms through 0, 1, 2, 3, 0, so the scanlines crawl down one
        // pixel per step.
        if (now - lastScanlineUpdate >= 40) {
            scanlineOffset = (scanlineOffset + 1) % 4;
            lastScanlineUpdate = now;
        }

        updateGraphs(now);

        // The reprogram button runs away from the mouse cursor
        if (state == STATE_CONTROL_PANEL && reprogramBtn != null) {
            // Vector from the button centre to the cursor. Within 60 pixels a push away is added,
            // stronger when closer: at 30 pixels the force is (60 - 30) / 60 * 3.5 = 1.75.
            // Distances under 0.01 are skipped to avoid dividing by zero.
            double dx = mouseX - (reprogramX + reprogramBtn.m_5711_() / 2.0);
            double dy = mouseY - (reprogramY + reprogramBtn.m_93694_() / 2.0);
            double dist = Math.sqrt(dx * dx + dy * dy);
            double repelRadius = 60;
            if (dist < repelRadius && dist > 0.01) {
                double force = (repelRadius - dist) / repelRadius * 3.5;
                reprogramVX -= (dx / dist) * force;
                reprogramVY -= (dy / dist) * force;
            }
            // Damping by 0.75 per draw makes the button coast to a stop. The position is then
            // clamped inside the panel and kept 60 pixels above its bottom edge, where the button
            // rows sit.
            reprogramVX *= 0.75;
            reprogramVY *= 0.75;
            reprogramX = Math.max(guiLeft + 4, Math.min(guiLeft + CP_W - reprogramBtn.m_5711_() - 4, reprogramX + reprogramVX));
            reprogramY = Math.max(guiTop + 4, Math.min(guiTop + CP_H - reprogramBtn.m_93694_() - 60, reprogramY + reprogramVY));
            reprogramBtn.m_264152_((int) reprogramX, (int) reprogramY);
        }

        if (parent != null) {
            // The parent is drawn with the cursor at -1,-1, outside the screen.
            parent.m_88315_(g, -1, -1, partialTick);
        }
        // A translucent dark fill over the whole screen dims the parent.
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0x90040404);

        // Saves the pose and translates it by 400 in depth so the panel draws over the parent. The
        // matching restore is the last call of this method.
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(0, 0, 400f);

        int panelW = state == STATE_CONTROL_PANEL ? CP_W : PANEL_W;
        int panelH = state == STATE_CONTROL_PANEL ? CP_H : PANEL_H;

        drawPanelAt(g, guiLeft, guiTop, panelW, panelH);
        drawTopBarAt(g, now, guiLeft, guiTop, panelW, getPanelTitle());

        if (state == STATE_CONTROL_PANEL) {
            drawControlPanelContent(g, now);
        } else {
            switch (state) {
                case STATE_KEYPAD          -> drawMainDisplay(g);
                case STATE_EXTRACT_CONFIRM -> drawExtractConfirmContent(g, now);
                case STATE_SHUTDOWN_KEYPAD -> drawShutdownDisplay(g);
                case STATE_ACCESS_UPGRADE  -> drawAccessUpgradeDisplay(g);
                case STATE_SEARCH          -> drawSearch(g);
                case STATE_SEARCH_USERS    -> drawSearchUsers(g);
                case STATE_TELEPORT        -> drawTeleport(g);
                case STATE_TELEPORT_WORLD  -> drawTeleportWorld(g);
                case STATE_TELEPORT_COORDS -> drawTeleportCoords(g);
                case STATE_ACCESS_WAITING  -> drawAccessWaiting(g);
                case STATE_IMMORTAL_DISABLE -> drawImmortalDisable(g);
            }
        }

        drawScanlines(g, guiLeft, guiTop, panelW, panelH);
        drawChromaticAberration(g, now, guiLeft, guiTop, panelW, panelH);

        // The superclass draws the widgets inside the translated pose, after the panel and
        // effects.
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.m_280168_().m_85849_();
    }

    /**
     * Left empty; the render override draws its own dimming fill.
     */
    @Override
    public void m_280273_(GuiGraphics g) {
    }

    /**
     * Picks the title for each state; STATE_KEYPAD falls through to the default prompt.
     */
    private Component getPanelTitle() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        String s = switch (state) {
            case STATE_CONTROL_PANEL   -> ru ? "Панель управления Рэле" : "Rlere Control Panel";
            case STATE_EXTRACT_CONFIRM -> ru ? "Изъятие" : "Extraction";
            case STATE_SHUTDOWN_KEYPAD -> ru ? "Требуется 8 уровень допуска" : "Level 8 Clearance Required";
            case STATE_ACCESS_UPGRADE  -> ru ? "Повысить доступ" : "Upgrade Access";
            case STATE_SEARCH          -> ru ? "Что желаете найти?" : "What are you looking for?";
            case STATE_SEARCH_USERS    -> ru ? "Пользователи" : "Users";
            case STATE_TELEPORT        -> ru ? "Вам куда?" : "Where to?";
            case STATE_TELEPORT_WORLD  -> ru ? "Введите IP" : "Enter IP";
            case STATE_TELEPORT_COORDS -> ru ? "Введите координаты" : "Enter Coordinates";
            case STATE_ACCESS_WAITING  -> ru ? "Ожидаю подключения" : "Awaiting Connection";
            case STATE_IMMORTAL_DISABLE -> ru ? "Требуется 8 уровень допуска" : "Level 8 Clearance Required";
            default                    -> ru ? "Введите код" : "Enter code";
        };
        return Component.m_237113_(s);
    }

    /**
     * Draws the frame: a dark fill, faint vertical stripes every 3 pixels, a 2-pixel light border
     * and a softer inner bevel.
     */
    private void drawPanelAt(GuiGraphics g, int x, int y, int w, int h) {
        g.m_280509_(x, y, x + w, y + h, 0xFF111111);
        g.m_280509_(x + 1, y + 1, x + w - 1, y + h - 1, 0xFF161616);
        for (int i = 0; i < w; i += 3) g.m_280509_(x + i, y, x + i + 1, y + h, 0x04FFFFFF);
        g.m_280509_(x, y, x + w, y + 2, 0xFFE0E0E0);
        g.m_280509_(x, y + h - 2, x + w, y + h, 0xFFE0E0E0);
        g.m_280509_(x, y, x + 2, y + h, 0xFFE0E0E0);
        g.m_280509_(x + w - 2, y, x + w, y + h, 0xFFE0E0E0);
        g.m_280509_(x + 2, y + 2, x + w - 2, y + 4, 0x80888888);
        g.m_280509_(x + 2, y + h - 4, x + w - 2, y + h - 2, 0x80888888);
        g.m_280509_(x + 2, y + 2, x + 4, y + h - 2, 0x40888888);
        g.m_280509_(x + w - 4, y + 2, x + w - 2, y + h - 2, 0x40888888);
    }

    /**
     * The title bar spans y + 5 to y + 20. Its dot toggles every 600 ms counted from openTime: an
     * even (now - openTime) / 600 shows the dot, an odd one a space.
     */
    private void drawTopBarAt(GuiGraphics g, long now, int x, int y, int w, Component title) {
        g.m_280509_(x + 4, y + 5, x + w - 4, y + 20, 0xFF0D0D0D);
        g.m_280509_(x + 4, y + 5, x + w - 4, y + 7, 0xFFCCCCCC);
        g.m_280509_(x + 4, y + 18, x + w - 4, y + 20, 0xFFCCCCCC);
        g.m_280509_(x + 4, y + 7, x + 6, y + 18, 0xFF888888);
        g.m_280509_(x + w - 6, y + 7, x + w - 4, y + 18, 0xFF888888);
        g.m_280614_(f_96547_, title, x + 8, y + 11, 0xFFFFFFFF, false);
        String dot = (now - openTime) / 600 % 2 == 0 ? "●" : " ";
        g.m_280614_(f_96547_, Component.m_237113_(dot), x + w - 18, y + 11, 0xFFDDDDDD, false);
        g.m_280509_(x + 4, y + 22, x + w - 4, y + 23, 0xFF555555);
    }

    /**
     * Shows an asterisk per typed digit and underscores for the rest of eight slots, separated by
     * two spaces and centred in a 160 by 52 box. Two digits give "*  *  _  _  _  _  _  _".
     */
    private void drawMainDisplay(GuiGraphics g) {
        int x = guiLeft + 5, y = guiTop + 26, w = PANEL_W - 10, h = 52;
        g.m_280509_(x, y, x + w, y + h, 0xFF0A0A0A);
        g.m_280509_(x,         y,         x + w, y + 1, 0xFFCCCCCC);
        g.m_280509_(x,         y + h - 1, x + w, y + h, 0xFFCCCCCC);
        g.m_280509_(x,         y,         x + 1, y + h, 0xFF888888);
        g.m_280509_(x + w - 1, y,         x + w, y + h, 0xFF888888);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(i < input.length() ? "*" : "_");
            if (i < 7) sb.append("  ");
        }
        String display = sb.toString();
        g.m_280614_(f_96547_, Component.m_237113_(display),
                x + (w - f_96547_.m_92895_(display)) / 2,
                y + (h - f_96547_.f_92710_) / 2,
                0xFFFFFFFF, false);
    }

    /**
     * Same box with six red slots for the shutdown buffer.
     */
    private void drawShutdownDisplay(GuiGraphics g) {
        int x = guiLeft + 5, y = guiTop + 26, w = PANEL_W - 10, h = 52;
        g.m_280509_(x, y, x + w, y + h, 0xFF0A0A0A);
        g.m_280509_(x,         y,         x + w, y + 1, 0xFFCCCCCC);
        g.m_280509_(x,         y + h - 1, x + w, y + h, 0xFFCCCCCC);
        g.m_280509_(x,         y,         x + 1, y + h, 0xFF888888);
        g.m_280509_(x + w - 1, y,         x + w, y + h, 0xFF888888);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(i < shutdownInput.length() ? "*" : "_");
            if (i < 5) sb.append("  ");
        }
        String display = sb.toString();
        g.m_280614_(f_96547_, Component.m_237113_(display),
                x + (w - f_96547_.m_92895_(display)) / 2,
                y + (h - f_96547_.f_92710_) / 2,
                0xFFFF4444, false);
    }

    /**
     * Same box with three cyan slots for the access buffer.
     */
    private void drawAccessUpgradeDisplay(GuiGraphics g) {
        int x = guiLeft + 5, y = guiTop + 26, w = PANEL_W - 10, h = 52;
        g.m_280509_(x, y, x + w, y + h, 0xFF0A0A0A);
        g.m_280509_(x,         y,         x + w, y + 1, 0xFFCCCCCC);
        g.m_280509_(x,         y + h - 1, x + w, y + h, 0xFFCCCCCC);
        g.m_280509_(x,         y,         x + 1, y + h, 0xFF888888);
        g.m_280509_(x + w - 1, y,         x + w, y + h, 0xFF888888);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            sb.append(i < accessInput.length() ? "*" : "_");
            if (i < 2) sb.append("  ");
        }
        String display = sb.toString();
        g.m_280614_(f_96547_, Component.m_237113_(display),
                x + (w - f_96547_.m_92895_(display)) / 2,
                y + (h - f_96547_.f_92710_) / 2,
                0xFF55FFFF, false);
    }

    /**
     * Six red slots for the disable buffer, plus a clearance note centred below the box at guiTop
     * + 82.
     */
    private void drawImmortalDisable(GuiGraphics g) {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        int x = guiLeft + 5, y = guiTop + 26, w = PANEL_W - 10, h = 52;
        g.m_280509_(x, y, x + w, y + h, 0xFF0A0A0A);
        g.m_280509_(x,         y,         x + w, y + 1, 0xFFCCCCCC);
        g.m_280509_(x,         y + h - 1, x + w, y + h, 0xFFCCCCCC);
        g.m_280509_(x,         y,         x + 1, y + h, 0xFF888888);
        g.m_280509_(x + w - 1, y,         x + w, y + h, 0xFF888888);

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            sb.append(i < immortalDisableInput.length() ? "*" : "_");
            if (i < 5) sb.append("  ");
        }
        String display = sb.toString();
        g.m_280614_(f_96547_, Component.m_237113_(display),
                x + (w - f_96547_.m_92895_(display)) / 2,
                y + (h - f_96547_.f_92710_) / 2,
                0xFFFF4444, false);
        String warn = ru ? "Треубется Доступ 8 ур." : "Level 8 access";
        g.m_280614_(f_96547_, Component.m_237113_(warn),
                guiLeft + (PANEL_W - f_96547_.m_92895_(warn)) / 2, guiTop + 82, 0xFFAAAAAA, false);
    }

    /**
     * Three centred lines at guiTop + 70, + 84 and + 94.
     */
    private void drawAccessWaiting(GuiGraphics g) {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        String line1 = ru ? "Ожидаю подключения" : "Awaiting connection";
        String line2 = ru ? "Подойдите к операционной" : "Approach the operations room";
        String line3 = ru ? "или диспетчерской." : "or dispatch center.";
        int cy = guiTop + 70;
        g.m_280614_(f_96547_, Component.m_237113_(line1), guiLeft + (PANEL_W - f_96547_.m_92895_(line1)) / 2, cy,      0xFFFFFF55, false);
        g.m_280614_(f_96547_, Component.m_237113_(line2), guiLeft + (PANEL_W - f_96547_.m_92895_(line2)) / 2, cy + 14, 0xFFAAAAAA, false);
        g.m_280614_(f_96547_, Component.m_237113_(line3), guiLeft + (PANEL_W - f_96547_.m_92895_(line3)) / 2, cy + 24, 0xFFAAAAAA, false);
    }

    private void drawSearch(GuiGraphics g) {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        String sub = ru ? "Выберите категорию:" : "Choose category:";
        g.m_280614_(f_96547_, Component.m_237113_(sub), guiLeft + (PANEL_W - f_96547_.m_92895_(sub)) / 2, guiTop + 86, 0xFFAAAAAA, false);
    }

    /**
     * Lists at most eight names from the connection's player list, one per font line plus 2
     * pixels. With no connection or an empty list it shows a message instead. The list is copied
     * into a new ArrayList first.
     */
    private void drawSearchUsers(GuiGraphics g) {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        int y = guiTop + 30;
        var players = Minecraft.m_91087_().m_91403_() != null
                ? new java.util.ArrayList<>(Minecraft.m_91087_().m_91403_().m_105142_())
                : new java.util.ArrayList<PlayerInfo>();
        if (players.isEmpty()) {
            String empty = ru ? "Игроки не найдены." : "No players found.";
            g.m_280614_(f_96547_, Component.m_237113_(empty), guiLeft + (PANEL_W - f_96547_.m_92895_(empty)) / 2, y, 0xFF555555, false);
        } else {
            for (int i = 0; i < Math.min(players.size(), 8); i++) {
                g.m_280614_(f_96547_, Component.m_237113_(players.get(i).m_105312_().getName()), guiLeft + 8, y, 0xFFCCCCCC, false);
                y += f_96547_.f_92710_ + 2;
            }
        }
    }

    /**
     * Shows the remaining cooldown only while it lasts; otherwise the menu shows no text besides
     * its buttons.
     */
    private void drawTeleport(GuiGraphics g) {
        long now = System.currentTimeMillis();
        if (now < teleportCooldownUntil) {
            String lang = Minecraft.m_91087_().m_91102_().m_264236_();
            boolean ru = lang != null && lang.startsWith("ru");
            long rem = (teleportCooldownUntil - now) / 1000;
            String cd = ru ? "Перезарядка: " + rem + "s" : "Cooldown: " + rem + "s";
            g.m_280614_(f_96547_, Component.m_237113_(cd), guiLeft + (PANEL_W - f_96547_.m_92895_(cd)) / 2, guiTop + 84, 0xFFFF5555, false);
        }
    }

    private void drawTeleportWorld(GuiGraphics g) {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        String label = ru ? "Введите его IP:" : "Enter server IP:";
        g.m_280614_(f_96547_, Component.m_237113_(label), guiLeft + 8, guiTop + 98, 0xFFCCCCCC, false);
    }

    private void drawTeleportCoords(GuiGraphics g) {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");
        String label = ru ? "Введите координаты (X Y Z):" : "Enter coordinates (X Y Z):";
        g.m_280614_(f_96547_, Component.m_237113_(label), guiLeft + 8, guiTop + 98, 0xFFCCCCCC, false);
    }

    /**
     * Draws the icon, the titles, the immortality status and four scrolling graphs. The graph area
     * starts 26 + 48 + 4 + 4 = 82 pixels below guiTop and is 320 - 90 - 78 = 152 tall. Each graph
     * is (472 - 6) / 4 = 116 wide, with 2-pixel gaps.
     */
    private void drawControlPanelContent(GuiGraphics g, long now) {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");

        int iconSize = 48;
        int iconX = guiLeft + 12;
        int iconY = guiTop + 26;
        g.m_280163_(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("overped", "textures/gui/rlere.png"),
                iconX, iconY, 0, 0, iconSize, iconSize, iconSize, iconSize);

        g.m_280614_(f_96547_, Component.m_237113_(ru ? "Панель управления" : "Control Panel"),
                iconX + iconSize + 8, iconY + 10, 0xFFFFFFFF, false);
        g.m_280614_(f_96547_, Component.m_237113_(ru ? "Рэле" : "Rlere"),
                iconX + iconSize + 8, iconY + 22, 0xFFDDDDDD, false);

        String immortalStr = ru ? "БЕССМЕРТИЕ: " : "IMMORTAL: ";
        String immortalVal = immortalState == null ? "..." : immortalState ? (ru ? "ВКЛ" : "ON") : (ru ? "ВЫКЛ" : "OFF");
        // Grey while unknown, green when on, red when off.
        int immortalColor = immortalState == null ? 0xFFAAAAAA : immortalState ? 0xFF55FF55 : 0xFFFF5555;
        g.m_280614_(f_96547_, Component.m_237113_(immortalStr + immortalVal),
                guiLeft + CP_W - f_96547_.m_92895_(immortalStr + immortalVal) - 12,
                guiTop + 36, immortalColor, false);

        int divY = guiTop + 26 + iconSize + 4;
        g.m_280509_(guiLeft + 4, divY, guiLeft + CP_W - 4, divY + 1, 0xFF444444);

        int graphAreaX = guiLeft + 4;
        int graphAreaY = divY + 4;
        int graphAreaW = CP_W - 8;
        int graphAreaH = CP_H - 90 - (divY - guiTop);

        int graphW = (graphAreaW - 6) / 4;
        int graphH = graphAreaH;

        String[] graphLabels = ru
                ? new String[]{"ПУЛЬС", "ТЕМП.", "ДАВЛ.", "АКТИВ."}
                : new String[]{"PULSE", "TEMP.", "PRESS.", "ACTIV."};
        int[] graphColors = {0xFF55FF55, 0xFFFF5555, 0xFF5555FF, 0xFFFFFF55};
        float[][] graphDatas = {heartbeatData, tempData, pressureData, activityData};

        for (int gi = 0; gi < 4; gi++) {
            int gx = graphAreaX + gi * (graphW + 2);
            int gy = graphAreaY;

            g.m_280509_(gx, gy, gx + graphW, gy + graphH, 0xFF0A0A0A);
            g.m_280509_(gx,              gy,              gx + graphW, gy + 1,      0xFF333333);
            g.m_280509_(gx,              gy + graphH - 1, gx + graphW, gy + graphH, 0xFF333333);
            g.m_280509_(gx,              gy,              gx + 1,      gy + graphH, 0xFF333333);
            g.m_280509_(gx + graphW - 1, gy,              gx + graphW, gy + graphH, 0xFF333333);

            g.m_280614_(f_96547_, Component.m_237113_(graphLabels[gi]), gx + 2, gy + 2, graphColors[gi], false);

            float[] data = graphDatas[gi];
            // The plot leaves 12 pixels on top for the label and 2 at the bottom, so it is 138
            // high in a 152-high graph.
            int plotH = graphH - 14;
            int plotY = gy + 12;

            // Each pair of neighbouring samples becomes one filled rectangle spanning both
            // heights. x uses integer division, so for width 116 the first segment runs from gx +
            // 1 to gx + 3. A value v maps to plotY + plotH - 1 - (int)(v * (plotH - 2)), putting 0
            // at the bottom.
            for (int pi = 1; pi < GRAPH_POINTS; pi++) {
                int x0 = gx + 1 + (pi - 1) * (graphW - 2) / (GRAPH_POINTS - 1);
                int x1 = gx + 1 + pi * (graphW - 2) / (GRAPH_POINTS - 1);
                int y0 = plotY + plotH - 1 - (int)(data[pi - 1] * (plotH - 2));
                int y1 = plotY + plotH - 1 - (int)(data[pi]     * (plotH - 2));

                int ymin = Math.min(y0, y1);
                int ymax = Math.max(y0, y1);
                // Flat segments get at least one pixel of height so they stay visible.
                if (ymax == ymin) ymax = ymin + 1;

                g.m_280509_(x0, ymin, x1 + 1, ymax + 1, graphColors[gi]);
            }

            // The newest sample is printed with two decimals at the bottom left.
            float lastVal = data[GRAPH_POINTS - 1];
            String valStr = String.format("%.2f", lastVal);
            g.m_280614_(f_96547_, Component.m_237113_(valStr), gx + 2, gy + graphH - 10, 0xFFAAAAAA, false);
        }
    }

    /**
     * Advances every graph one step, at most once per 80 ms, by shifting each array left and
     * writing a new last sample. The Random is seeded with now / 80, so each value comes from the
     * current 80 ms bucket rather than from one running sequence.
     */
    private void updateGraphs(long now) {
        if (now - lastGraphUpdate < 80) return;
        lastGraphUpdate = now;
        graphTick++;
        java.util.Random r = new java.util.Random(now / 80);

        System.arraycopy(heartbeatData, 1, heartbeatData, 0, GRAPH_POINTS - 1);
        // The heartbeat repeats every 12 steps: a spike of 0.9 to 1.0, a dip of 0.1 to 0.2, then
        // ten baseline samples of 0.2 to 0.25.
        int phase = graphTick % 12;
        if (phase == 0) heartbeatData[GRAPH_POINTS - 1] = 0.9f + r.nextFloat() * 0.1f;
        else if (phase == 1) heartbeatData[GRAPH_POINTS - 1] = 0.1f + r.nextFloat() * 0.1f;
        else heartbeatData[GRAPH_POINTS - 1] = 0.2f + r.nextFloat() * 0.05f;

        System.arraycopy(tempData, 1, tempData, 0, GRAPH_POINTS - 1);
        // Temperature is a slow sine of amplitude 0.1 around 0.45 plus up to 0.03 noise, staying
        // roughly within 0.35 to 0.58. Pressure uses amplitude 0.2, a faster rate and a phase
        // offset, staying within about 0.3 to 0.74.
        tempData[GRAPH_POINTS - 1] = 0.45f + 0.1f * (float) Math.sin(graphTick * 0.15) + r.nextFloat() * 0.03f;

        System.arraycopy(pressureData, 1, pressureData, 0, GRAPH_POINTS - 1);
        pressureData[GRAPH_POINTS - 1] = 0.5f + 0.2f * (float) Math.sin(graphTick * 0.22 + 1.0) + r.nextFloat() * 0.04f;

        System.arraycopy(activityData, 1, activityData, 0, GRAPH_POINTS - 1);
        // Activity is plain noise between 0.3 and 0.8.
        activityData[GRAPH_POINTS - 1] = 0.3f + r.nextFloat() * 0.5f;
    }

    /**
     * Draws the five-frame slideshow and the warning text with shaking letters.
     */
    private void drawExtractConfirmContent(GuiGraphics g, long now) {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        boolean ru = lang != null && lang.startsWith("ru");

        // The frame advances every 500 ms through 0..4. Textures are numbered from 1, so index 0
        // loads frame_1.
        if (now - lastFrameTime >= 500) {
            slideshowFrame = (slideshowFrame + 1) % 5;
            lastFrameTime = now;
        }

        // The slide is 170 - 12 = 158 wide and 70 high, 6 pixels in from the left edge.
        int slideSize = PANEL_W - 12;
        int slideH = 70;
        int slideX = guiLeft + 6;
        int slideY = guiTop + 26;

        g.m_280509_(slideX, slideY, slideX + slideSize, slideY + slideH, 0xFF0A0A0A);

        net.minecraft.resources.ResourceLocation frameTex =
                net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(
                        "overped", "textures/gui/extract/frame_" + (slideshowFrame + 1) + ".png");
        g.m_280163_(frameTex, slideX, slideY, 0, 0, slideSize, slideH, slideSize, slideH);

        g.m_280509_(slideX,              slideY,              slideX + slideSize, slideY + 1,      0xFF888888);
        g.m_280509_(slideX,              slideY + slideH - 1, slideX + slideSize, slideY + slideH, 0xFF888888);
        g.m_280509_(slideX,              slideY,              slideX + 1,         slideY + slideH, 0xFF888888);
        g.m_280509_(slideX + slideSize - 1, slideY,           slideX + slideSize, slideY + slideH, 0xFF888888);

        // Seeding with now / 80 keeps every letter's offset fixed for 80 ms, so the shake changes
        // at a steady rate rather than on every draw.
        java.util.Random jRng = new java.util.Random(now / 80);

        String[] lines ;
        lines = ru ? new String[]{
                "ВНИМАНИЕ!", "Ваше тело питается от", "Рэле напрямую.",
                "Изъятие вырвет", "органы, мышцы,", "кожу и кости.",
                "Встаньте на К.И.З.", "Или умрёте мучительно.", "Это не ложь."
        } : new String[]{
                "WARNING!", "Your body is powered by", "Rlere directly.",
                "Removal will tear out", "organs, muscles,", "skin and bones.",
                "Stand on K.E.D. first.", "Or you WILL die horribly.", "This is not a lie."
        };
        // Text starts 4 pixels below the slide; lines advance by the font height plus 1.
        int textY = slideY + slideH + 4;
        for (int li = 0; li < lines.length; li++) {
            String line = lines[li];
            int baseX = guiLeft + (PANEL_W - f_96547_.m_92895_(line)) / 2;
            // The first line is red, the last grey and the rest light grey.
            int color = li == 0 ? 0xFFFF4444 : li == lines.length - 1 ? 0xFFAAAAAA : 0xFFDDDDDD;

            // Each character is drawn with a small random jitter
            int cx2 = baseX;
            for (int ci = 0; ci < line.length(); ci++) {
                String ch = String.valueOf(line.charAt(ci));
                // Offsets are -1, 0 or 1 on each axis. cx2 advances by the character's real width,
                // so the shake does not build up along a line.
                int jx = jRng.nextInt(3) - 1;
                int jy = jRng.nextInt(3) - 1;
                g.m_280614_(f_96547_, Component.m_237113_(ch), cx2 + jx, textY + jy, color, false);
                cx2 += f_96547_.m_92895_(ch);
            }
            textY += f_96547_.f_92710_ + 1;
        }
    }

    /**
     * Darkens every fourth row starting at scanlineOffset, inside the 2-pixel border.
     */
    private void drawScanlines(GuiGraphics g, int x, int y, int w, int h) {
        for (int row = scanlineOffset; row < h; row += 4) {
            g.m_280509_(x + 2, y + row, x + w - 2, y + row + 1, 0x12000000);
        }
    }

    /**
     * Seeded with now / 3000, so each three-second window draws the same glitch or none. About one
     * window in three shows one to three bands, each 1 to 3 pixels tall, with red and blue copies
     * shifted in opposite directions by up to 2 pixels.
     */
    private void drawChromaticAberration(GuiGraphics g, long now, int x, int y, int w, int h) {
        long seed = now / 3000;
        java.util.Random rng = new java.util.Random(seed);
        if (rng.nextInt(3) != 0) return;

        int lines = rng.nextInt(3) + 1;
        for (int l = 0; l < lines; l++) {
            int gy = y + rng.nextInt(h);
            int gh = rng.nextInt(3) + 1;
            int shift = rng.nextInt(5) - 2;

            g.m_280509_(x + shift + 2, gy, x + w + shift - 2, gy + gh, 0x18FF0000);
            g.m_280509_(x - shift + 2, gy, x + w - shift - 2, gy + gh, 0x180000FF);
            g.m_280509_(x + 2, gy, x + w - 2, gy + gh, 0x10FFFFFF);
        }

        // In about one of five glitch windows, a bright 2-pixel line is drawn (seed * 37) % h
        // pixels below the top.
        if (rng.nextInt(5) == 0) {
            int ny = y + (int)((seed * 37) % h);
            g.m_280509_(x + 2, ny, x + w - 2, ny + 2, 0x20FFFFFF);
            g.m_280509_(x + 2, ny + 1, x + w - 2, ny + 2, 0x08FFFFFF);
        }
    }

    @Override
    public void m_86600_() {
        // Forwards the tick to the last built teleport field when one exists.
        if (teleportBox != null) teleportBox.m_94120_();
    }

    /**
     * Escape from any sub-state returns to the main keypad with an empty buffer, and Escape on the
     * main keypad returns to the parent. Backspace and Enter act on the current state's code
     * buffer. All other keys go to the superclass.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int mods) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            switch (state) {
                case STATE_CONTROL_PANEL, STATE_EXTRACT_CONFIRM, STATE_SHUTDOWN_KEYPAD,
                     STATE_ACCESS_UPGRADE, STATE_SEARCH, STATE_SEARCH_USERS,
                     STATE_TELEPORT, STATE_TELEPORT_WORLD, STATE_TELEPORT_COORDS,
                     STATE_ACCESS_WAITING, STATE_IMMORTAL_DISABLE -> { state = STATE_KEYPAD; input = ""; buildWidgets(); }
                default -> closeOverlay();
            }
            return true;
        }
        if (state == STATE_KEYPAD) {
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE) { if (!input.isEmpty()) input = input.substring(0, input.length() - 1); return true; }
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) { handleEnter(); return true; }
        }
        if (state == STATE_SHUTDOWN_KEYPAD) {
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE) { if (!shutdownInput.isEmpty()) shutdownInput = shutdownInput.substring(0, shutdownInput.length() - 1); return true; }
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) { handleShutdownEnter(); return true; }
        }
        if (state == STATE_ACCESS_UPGRADE) {
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE) { if (!accessInput.isEmpty()) accessInput = accessInput.substring(0, accessInput.length() - 1); return true; }
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) { handleAccessUpgradeEnter(); return true; }
        }
        if (state == STATE_IMMORTAL_DISABLE) {
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE) { if (!immortalDisableInput.isEmpty()) immortalDisableInput = immortalDisableInput.substring(0, immortalDisableInput.length() - 1); return true; }
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) { handleImmortalDisableEnter(); return true; }
        }
        if (teleportBox != null && teleportBox.m_93696_()) {
            return super.m_7933_(keyCode, scanCode, mods);
        }
        return super.m_7933_(keyCode, scanCode, mods);
    }

    @Override
    public boolean m_5534_(char c, int mods) {
        // Accepts only digit characters, and only below each buffer's cap of 8, 6, 3 or 6.
        // Everything else goes to the superclass, which is how the teleport fields receive text.
        if (state == STATE_KEYPAD && c >= '0' && c <= '9' && input.length() < 8) { input += c; return true; }
        if (state == STATE_SHUTDOWN_KEYPAD && c >= '0' && c <= '9' && shutdownInput.length() < 6) { shutdownInput += c; return true; }
        if (state == STATE_ACCESS_UPGRADE && c >= '0' && c <= '9' && accessInput.length() < 3) { accessInput += c; return true; }
        if (state == STATE_IMMORTAL_DISABLE && c >= '0' && c <= '9' && immortalDisableInput.length() < 6) { immortalDisableInput += c; return true; }
        return super.m_5534_(c, mods);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
