/*
 * Draws a paged list of clock-recovery quests for one named player, reading per-quest counts,
 * completions and a last-award time from the CompoundTag passed in at construction. The
 * constructor fixes the quest list and page count, and m_7856_ centres the panel and adds back,
 * next and close buttons; m_7933_ pages through the same currentPage with key codes. Each m_88315_
 * call repaints in a fixed order: backdrop, panel, title bar, the current page's entries, bottom
 * bar, then scanline, glitch and cooldown layers, with widgets drawn last so they sit above every
 * effect.
 */
package solralor.overped.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import solralor.overped.quest.ClockQuestData;
import solralor.overped.util.L10n;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * GUI pour afficher la progression des quêtes de récupération d'horloges
 * Style VHS rétro avec effets de scanlines
 */
public class QuestProgressScreen extends Screen {
    
    /**
     * Rows per page; sets both the slice drawn by drawQuestEntries and totalPages.
     */
    private static final int ENTRIES_PER_PAGE = 5;
    private static final int SCREEN_W = 340;
    private static final int SCREEN_H = 248;
    private static final int ICON_SIZE = 16;
    
    // Textures des items
    private static final Map<String, ResourceLocation> CLOCK_ICONS = new HashMap<>();
    static {
        // Each id maps to overped:textures/gui/<id>.png; icons are looked up by quest.clockId(),
        // so a quest whose id is not listed here draws no icon.
        String[] ids = {
            "alarm_clock", "anemometer", "angel_clock", "aqua_clock",
            "attitude_indicator", "chess_clock", "childhood_clock",
            "clock_of_seven_curses", "compass_clock", "demon_clock", "digital_clock",
            "dont_forget_clock", "fallen_clock", "glass_clock", "holographic_clock",
            "hourglass", "im_old_clock", "its_time_to_have_some_clock",
            "mechanical_crane_scales", "meter", "ok_clock", "paper_clock",
            "radio", "residence_clock", "scroll_clock", "sensor", "ships_clock",
            "stopwatch", "sundial", "sun_on_a_stick_with_a_clock", "totem_clock",
            "wall_clock", "wristwatch"
        };
        for (String id : ids) {
            // Paths are built once in the static block and shared by every instance.
            CLOCK_ICONS.put(id, ResourceLocation.m_135820_("overped:textures/gui/" + id + ".png"));
        }
    }
    
    private final String targetPlayerName;
    /**
     * Read-only source for the "progress" and "completions" compound tags and the
     * "lastClockAwardTime" long; each absent key falls back to an empty tag or zero.
     */
    private final CompoundTag progressData;
    private final List<ClockQuestData.ClockQuest> quests;
    
    /**
     * Zero-based; the buttons and keys keep it within 0 to totalPages - 1. With no quests
     * totalPages is 0, neither forward check passes and it stays 0.
     */
    private int currentPage = 0;
    private int totalPages;
    private int guiLeft;
    private int guiTop;
    /**
     * Used only to phase the REC blink, so each opening starts with the dot shown.
     */
    private long openTime;
    /**
     * Recomputed every frame as a value from 0 to 3.
     */
    private int scanlineOffset = 0;
    
    public QuestProgressScreen(String targetPlayerName, CompoundTag progressData) {
        super(Component.m_237113_(L10n.Gui.screenTitle()));
        this.targetPlayerName = targetPlayerName;
        this.progressData = progressData;
        this.quests = ClockQuestData.getAllQuests();
        // Ceiling division, e.g. 12 quests / 5 = 2.4, rounded up to 3 pages, the last holding 2
        // entries.
        this.totalPages = (int) Math.ceil((double) quests.size() / ENTRIES_PER_PAGE);
        this.openTime = System.currentTimeMillis();
    }
    
    @Override
    protected void m_7856_() {
        // Centres the SCREEN_W by SCREEN_H panel inside f_96543_ by f_96544_; every button
        // position below is an offset from these values.
        guiLeft = (f_96543_ - SCREEN_W) / 2;
        guiTop = (f_96544_ - SCREEN_H) / 2;
        
        // Bouton précédent
        m_142416_(Button.m_253074_(
            Component.m_237113_(L10n.Gui.btnBack()),
            btn -> {
                // Guard keeps the page from going below zero on repeated clicks.
                if (currentPage > 0) {
                    currentPage--;
                }
            })
            .m_252794_(guiLeft + 222, guiTop + 218)
            .m_253046_(22, 14)
            .m_253136_());
        
        // Bouton suivant
        m_142416_(Button.m_253074_(
            Component.m_237113_(L10n.Gui.btnNext()),
            btn -> {
                // Guard stops at the last page; with totalPages 0 the bound is -1 and nothing
                // happens.
                if (currentPage < totalPages - 1) {
                    currentPage++;
                }
            })
            .m_252794_(guiLeft + 250, guiTop + 218)
            .m_253046_(22, 14)
            .m_253136_());
        
        // Bouton fermer
        m_142416_(Button.m_253074_(
            Component.m_237113_(L10n.Gui.btnClose()),
            btn -> m_7379_())
            .m_252794_(guiLeft + SCREEN_W - 18, guiTop + 4)
            .m_253046_(14, 12)
            .m_253136_());
    }
    
    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // One timestamp is passed to the title bar and the glitch layer so both use the same
        // instant within a frame.
        long now = System.currentTimeMillis();
        // Advances every 40 ms and wraps at 4, e.g. now = 1000 gives 25 % 4 = 1; since scanlines
        // are 4 rows apart this makes them roll downward.
        scanlineOffset = (int)((now / 40) % 4);
        
        // 1. Fond sombre
        m_280273_(g);
        
        // 2. Panneau principal
        drawPanel(g);
        
        // 3. Zone titre VHS
        drawTopBar(g, now);
        
        // 4. Entrées des quêtes
        drawQuestEntries(g, mouseX, mouseY);
        
        // 5. Barre inférieure
        drawBottomBar(g);
        
        // 6. Scanlines
        drawScanlines(g);
        
        // 7. Glitches chromatiques
        drawChromaticAberration(g, now);
        
        // 8. Overlay de cooldown si nécessaire
        drawCooldownOverlay(g);
        
        // 9. Widgets
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }
    
    /**
     * Fills the whole area with a nearly opaque dark colour; it is drawn first so the panel covers
     * it.
     */
    public void m_280273_(GuiGraphics g) {
        // Fond sombre
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xE8080808);
    }
    
    private void drawPanel(GuiGraphics g) {
        int x = guiLeft;
        int y = guiTop;
        int w = SCREEN_W;
        int h = SCREEN_H;
        
        // Fond principal sombre
        g.m_280509_(x, y, x + w, y + h, 0xFF111111);
        // Inset by one pixel, leaving a one-pixel outline of the darker outer fill.
        g.m_280509_(x+1, y+1, x+w-1, y+h-1, 0xFF161616);
        
        // Grain vertical
        for (int i = 0; i < w; i += 3) {
            // Every third column gets a one-pixel stripe at alpha 0x04, a faint vertical grain.
            g.m_280509_(x+i, y, x+i+1, y+h, 0x04FFFFFF);
        }
        
        // Cadre gris épais
        g.m_280509_(x, y, x+w, y+2, 0xFFE0E0E0);
        g.m_280509_(x, y+h-2, x+w, y+h, 0xFFE0E0E0);
        g.m_280509_(x, y, x+2, y+h, 0xFFE0E0E0);
        g.m_280509_(x+w-2, y, x+w, y+h, 0xFFE0E0E0);
        
        // Cadre interne
        g.m_280509_(x+2, y+2, x+w-2, y+4, 0x80888888);
        g.m_280509_(x+2, y+h-4, x+w-2, y+h-2, 0x80888888);
        g.m_280509_(x+2, y+2, x+4, y+h-2, 0x40888888);
        g.m_280509_(x+w-4, y+2, x+w-2, y+h-2, 0x40888888);
    }
    
    private void drawTopBar(GuiGraphics g, long now) {
        int x = guiLeft;
        int y = guiTop;
        
        // Zone titre
        g.m_280509_(x+4, y+6, x+SCREEN_W-4, y+28, 0xFF0D0D0D);
        
        // Cadre titre
        g.m_280509_(x+4, y+6, x+SCREEN_W-4, y+8, 0xFFCCCCCC);
        g.m_280509_(x+4, y+26, x+SCREEN_W-4, y+28, 0xFFCCCCCC);
        g.m_280509_(x+4, y+8, x+6, y+26, 0xFF888888);
        g.m_280509_(x+SCREEN_W-6, y+8, x+SCREEN_W-4, y+26, 0xFF888888);
        
        // Titre principal
        g.m_280614_(f_96547_, Component.m_237113_(L10n.Gui.title()), 
                    x+12, y+12, 0xFFFFFFFF, false);
        
        // REC clignotant
        long time = System.currentTimeMillis() - openTime;
        // Period is 1.2 s: elapsed 0 to 599 ms shows the dot, 600 to 1199 ms hides it.
        boolean rec = (time / 600) % 2 == 0;
        // Both strings are drawn at the same x, so only the dot blinks while REC keeps its place.
        String recText = rec ? "● REC" : "  REC";
        g.m_280614_(f_96547_, Component.m_237113_(recText), 
                    x+SCREEN_W-56, y+12, 0xFFDDDDDD, false);
        
        // Ligne sous le titre
        g.m_280509_(x+4, y+30, x+SCREEN_W-4, y+31, 0xFF555555);
        
        // Info joueur
        String playerInfo = L10n.Gui.player() + targetPlayerName.toUpperCase();
        g.m_280614_(f_96547_, Component.m_237113_(playerInfo), 
                    x+8, y+34, 0xFFCCCCCC, false);
        
        // Page info
        String pageInfo = L10n.Gui.page() + (currentPage + 1) + " / " + totalPages;
        // Right-aligned by measured width so it ends 8 pixels from the panel's right edge.
        int pageWidth = f_96547_.m_92895_(pageInfo);
        g.m_280614_(f_96547_, Component.m_237113_(pageInfo), 
                    x+SCREEN_W-pageWidth-8, y+34, 0xFFAAAAAA, false);
        
        // Ligne sous les infos
        g.m_280509_(x+4, y+44, x+SCREEN_W-4, y+45, 0xFF444444);
    }
    
    private void drawQuestEntries(GuiGraphics g, int mouseX, int mouseY) {
        // Page index 1 covers quests 5 to 9; endIdx clamps the last page, e.g. 12 quests on page
        // index 2 gives 10 to 11.
        int startIdx = currentPage * ENTRIES_PER_PAGE;
        int endIdx = Math.min(startIdx + ENTRIES_PER_PAGE, quests.size());
        
        int entryY = guiTop + 49;
        // Both tags fall back to a fresh empty CompoundTag when the key is absent, so the lookups
        // below need no null checks.
        CompoundTag progressTag = progressData.m_128441_("progress") ? 
                                  progressData.m_128469_("progress") : new CompoundTag();
        CompoundTag completionsTag = progressData.m_128441_("completions") ? 
                                    progressData.m_128469_("completions") : new CompoundTag();
        
        Set<String> completedSet = new HashSet<>();
        for (String k : completionsTag.m_128431_()) {
            // Only a stored value above zero counts as completed; a zero entry leaves the quest
            // open.
            if (completionsTag.m_128451_(k) > 0) completedSet.add(k);
        }
        
        for (int i = startIdx; i < endIdx; i++) {
            ClockQuestData.ClockQuest quest = quests.get(i);
            // Completion comes from the completions set, not from progress reaching required, so a
            // full bar can still show as incomplete.
            boolean completed = completedSet.contains(quest.clockId());
            int progress = progressTag.m_128451_(quest.clockId());
            int required = quest.requiredCount();
            
            // Capped at 1 so overshoot cannot widen the bar, e.g. 7 / 5 gives 1.0 and 3 / 4 gives
            // 0.75. With required 0, a positive progress gives infinity, clamped to 1; 0 / 0 gives
            // NaN, which casts to a zero fill below.
            float pct = Math.min(1.0f, (float)progress / required);
            
            // Inclusive bounds over the same 33-pixel rectangle the row background fills.
            boolean hovered = mouseX >= guiLeft + 6 && mouseX <= guiLeft + SCREEN_W - 6 &&
                             mouseY >= entryY && mouseY <= entryY + 33;
            
            // Fond de l'entrée
            int rowBg = completed ? 0xFF1A1A1A : (hovered ? 0xFF1E1E1E : 0xFF131313);
            g.m_280509_(guiLeft + 6, entryY, guiLeft + SCREEN_W - 6, entryY + 33, rowBg);
            
            // Ligne de séparation
            int sepColor = completed ? 0xFFCCCCCC : 0xFF444444;
            g.m_280509_(guiLeft + 6, entryY, guiLeft + SCREEN_W - 6, entryY + 1, sepColor);
            
            // === ICÔNE DE L'HORLOGE ===
            ResourceLocation iconRL = CLOCK_ICONS.get(quest.clockId());
            if (iconRL != null) {
                // The texture is bound to slot 0 before the blit that uses it.
                RenderSystem.setShaderTexture(0, iconRL);
                // Draws the whole 16 by 16 texture at its own size, 8 pixels down in the 33-pixel
                // row.
                g.m_280163_(iconRL, guiLeft + 10, entryY + 8, 0, 0, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
            }
            
            // Nom de la quête (décalé vers la droite pour faire place à l'icône)
            int nameColor = completed ? 0xFFFFFFFF : 0xFFCCCCCC;
            String displayName = L10n.Quest.name(quest.clockId(), quest.displayName());
            // Over 200 pixels, characters are cut until the name plus ".." fits, keeping at least
            // 2 characters, then ".." is appended.
            if (f_96547_.m_92895_(displayName) > 200) {
                while (f_96547_.m_92895_(displayName + "..") > 200 && displayName.length() > 2) {
                    displayName = displayName.substring(0, displayName.length() - 1);
                }
                displayName += "..";
            }
            g.m_280614_(f_96547_, Component.m_237113_(displayName), 
                        guiLeft + 32, entryY + 5, nameColor, false);
            
            // Description (décalée aussi)
            String desc;
            if (completed) {
                desc = "✓ " + L10n.Gui.complete();
            } else {
                desc = L10n.Quest.desc(quest.clockId(), quest.questDescription());
                // Cuts characters until the text measures at most 220 pixels, keeping at least 2.
                while (f_96547_.m_92895_(desc) > 220 && desc.length() > 2) {
                    desc = desc.substring(0, desc.length() - 1);
                }
                // Fetches the full text again and compares lengths; ".." is added only when
                // something was cut.
                if (desc.length() < L10n.Quest.desc(quest.clockId(), quest.questDescription()).length()) {
                    desc += "..";
                }
            }
            int descColor = completed ? 0xFFAAAAAA : 0xFF777777;
            g.m_280614_(f_96547_, Component.m_237113_(desc), 
                        guiLeft + 32, entryY + 16, descColor, false);
            
            // Barre de progression
            int barX = guiLeft + 32;
            int barY = entryY + 26;
            int barW = 260;
            int barH = 3;
            
            g.m_280509_(barX, barY, barX + barW, barY + barH, 0xFF222222);
            g.m_280509_(barX, barY, barX + 1, barY + barH, 0xFF666666);
            g.m_280509_(barX + barW - 1, barY, barX + barW, barY + barH, 0xFF666666);
            
            // The 258-pixel inner width excludes the two one-pixel end caps, e.g. pct 0.5 fills
            // 129 pixels.
            int filledW = (int)((barW - 2) * pct);
            if (filledW > 0) {
                int barFill = completed ? 0xFFEEEEEE : 0xFF888888;
                g.m_280509_(barX + 1, barY, barX + 1 + filledW, barY + barH, barFill);
                // A top highlight line appears only on incomplete bars wider than 2 pixels.
                if (!completed && filledW > 2) {
                    g.m_280509_(barX + 1, barY, barX + 1 + filledW, barY + 1, 0x40FFFFFF);
                }
            }
            
            // Compteur de progression
            String countStr = progress + " / " + required;
            int countWidth = f_96547_.m_92895_(countStr);
            g.m_280614_(f_96547_, Component.m_237113_(countStr), 
                        guiLeft + SCREEN_W - countWidth - 10, entryY + 24, 0xFF666666, false);
            
            // Each row is 33 pixels plus a 4-pixel gap.
            entryY += 37;
        }
    }
    
    private void drawBottomBar(GuiGraphics g) {
        // The bottom bar starts 24 pixels above the panel's lower edge.
        int y = guiTop + SCREEN_H - 24;
        g.m_280509_(guiLeft + 4, y, guiLeft + SCREEN_W - 4, y + 1, 0xFF444444);
        
        String legend = L10n.Gui.pageBottom() + (currentPage + 1);
        g.m_280614_(f_96547_, Component.m_237113_(legend), 
                    guiLeft + 10, y + 6, 0xFF888888, false);
    }
    
    private void drawScanlines(GuiGraphics g) {
        int x = guiLeft;
        int y = guiTop;
        int w = SCREEN_W;
        int h = SCREEN_H;
        
        // Darkens every fourth row from scanlineOffset, inside the 2-pixel frame, at alpha 0x12.
        for (int row = scanlineOffset; row < h; row += 4) {
            g.m_280509_(x+2, y+row, x+w-2, y+row+1, 0x12000000);
        }
    }
    
    private void drawChromaticAberration(GuiGraphics g, long now) {
        int x = guiLeft;
        int y = guiTop;
        int w = SCREEN_W;
        int h = SCREEN_H;
        
        // The seed changes every 3 s, so all frames in that window replay the same random sequence
        // and the glitch stays steady instead of flickering per frame.
        long seed = now / 3000;
        Random rng = new Random(seed);
        
        // About one window in three draws any glitch.
        if (rng.nextInt(3) != 0) return;
        
        // One to three bands, each 1 to 3 pixels tall; red is shifted by shift and blue by -shift,
        // with shift from -2 to 2.
        int glitchLines = 1 + rng.nextInt(3);
        for (int gl = 0; gl < glitchLines; gl++) {
            int gy = y + rng.nextInt(h);
            int gh = 1 + rng.nextInt(3);
            int shift = rng.nextInt(5) - 2;
            
            g.m_280509_(x+shift+2, gy, x+w+shift-2, gy+gh, 0x18FF0000);
            g.m_280509_(x-shift+2, gy, x+w-shift-2, gy+gh, 0x180000FF);
            g.m_280509_(x+2, gy, x+w-2, gy+gh, 0x10FFFFFF);
        }
        
        if (rng.nextInt(5) == 0) {
            // The band's y moves 37 rows per 3-second window and wraps at the panel height, e.g.
            // window 10 gives 370 % 248 = 122.
            int ny = y + (int)((now / 3000 * 37) % h);
            g.m_280509_(x+2, ny, x+w-2, ny+2, 0x20FFFFFF);
            g.m_280509_(x+2, ny+1, x+w-2, ny+2, 0x08FFFFFF);
        }
    }
    
    private void drawCooldownOverlay(GuiGraphics g) {
        long lastAward = progressData.m_128441_("lastClockAwardTime") ? 
                         progressData.m_128454_("lastClockAwardTime") : 0;
        // Game time is treated as 0 when f_96541_.f_91073_ is null.
        long gameTime = (f_96541_.f_91073_ != null) ? f_96541_.f_91073_.m_46467_() : 0;
        // Units match game time; the timer below divides by 20 per second, so 12000 reads 10:00.
        long cooldown = 12000L;
        long remaining = cooldown - (gameTime - lastAward);
        
        // Once 12000 or more has elapsed since the last award, no overlay is drawn.
        if (remaining <= 0) return;
        
        // Dims the whole area over the panel; widgets are drawn after this and stay on top.
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xD0000000);
        
        int barWidth = 300;
        int barHeight = 20;
        int barX = (f_96543_ - barWidth) / 2;
        int barY = (f_96544_ - barHeight) / 2;
        
        // Fills as the wait elapses, e.g. remaining 3000 gives 0.75 and a 225-pixel fill.
        float progress = 1.0f - ((float)remaining / cooldown);
        int fillWidth = (int)(barWidth * progress);
        
        g.m_280509_(barX - 2, barY - 2, barX + barWidth + 2, barY + barHeight + 2, 0xFF444444);
        g.m_280509_(barX, barY, barX + barWidth, barY + barHeight, 0xFF222222);
        g.m_280509_(barX, barY, barX + fillWidth, barY + barHeight, 0xFF00AA00);
        
        // E.g. remaining 3000 is 150 seconds, shown as "02:30".
        int minutes = (int)((remaining / 20) / 60);
        int seconds = (int)((remaining / 20) % 60);
        String timeText = String.format("%02d:%02d", minutes, seconds);
        
        int textWidth = f_96547_.m_92895_(timeText);
        g.m_280614_(f_96547_, Component.m_237113_(timeText),
                   barX + (barWidth - textWidth) / 2, barY + 5, 0xFFFFFFFF, false);
        
        String waitText = L10n.Gui.cooldownWait();
        int waitWidth = f_96547_.m_92895_(waitText);
        g.m_280614_(f_96547_, Component.m_237113_(waitText),
                   (f_96543_ - waitWidth) / 2, barY - 20, 0xFFFFFFFF, false);
    }
    
    /**
     * Always returns false.
     */
    public boolean m_7043_() { return false; }
    
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Key code 256 closes through m_7379_, the same call the close button makes.
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        // Key codes 263 and 262 page back and forward like the buttons; at a bound the key is not
        // consumed and passes to super.
        if (keyCode == 263 && currentPage > 0) {
            currentPage--;
            return true;
        }
        if (keyCode == 262 && currentPage < totalPages - 1) {
            currentPage++;
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
