/*
 * Runs a scripted emergency-call dialogue in a centred panel. The screen starts in a dialing
 * phase. After ten seconds the tick method starts typing the operator's greeting one character at
 * a time. When a typed line finishes, it is appended to the log and the current page of canned
 * questions is turned into buttons. Clicking a question logs it and types its answer, after which
 * the same page's buttons return; navigation entries only switch pages. The render method draws
 * from the shared phase, log and typewriter fields, and the language chosen in the constructor
 * picks every text.
 */
package solralor.overped.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

/**
 * Both languages of every page are literals inside this class. The isRu flag fixed in the
 * constructor picks one branch in each page method, in nav and in the navigation detection in
 * handleChoice.
 */
public class CallCenterScreen extends Screen {

    // ── Размеры окна ──────────────────────────────────────────────
    private static final int SCREEN_W  = 260;
    /**
     * Panel size in GUI pixels. Layout, button placement, scanlines and glitch bars are all
     * offsets from guiLeft/guiTop inside this box, so changing either value moves them together.
     */
    private static final int SCREEN_H  = 310;
    /**
     * The choice buttons get SCREEN_H - CHAT_H - 42 pixels, so enlarging the chat shrinks the
     * buttons; with 310 and 160 that is 108.
     */
    private static final int CHAT_H    = 160; // только зона чата
    

    // ── Фазы ──────────────────────────────────────────────────────
    private enum Phase { DIALING, OPERATOR_TYPING, PLAYER_CHOICE, OPERATOR_REPLY }
    /**
     * DIALING occurs only once, right after construction. Afterwards the screen alternates between
     * PLAYER_CHOICE and one of the two typing phases, which the tick method treats the same way.
     */
    private Phase phase = Phase.DIALING;

    /**
     * Start of the dialing phase, equal to the construction time; the switch to the greeting
     * happens once now - dialStart reaches DIAL_MS, ten seconds.
     */
    private final long dialStart;
    private static final long DIAL_MS = 10_000;
    /**
     * Number of dots shown after the dialing text, cycling 0, 1, 2, 3, 0 each time more than 500
     * ms have passed.
     */
    private int dialDots = 0;
    /**
     * Starting at zero makes the first tick's elapsed time huge, so the first dot appears on the
     * first tick instead of after half a second.
     */
    private long lastDotTick = 0;

    // ── Чат ───────────────────────────────────────────────────────
    private record Option(String player, String operator) {}

    /**
     * Finished chat lines, each starting with youPrefix or opPrefix; drawChat relies on that
     * prefix to colour lines and pick avatars. The list is never trimmed and is re-wrapped on
     * every frame.
     */
    private final List<String> log = new ArrayList<>();
    /**
     * Choices currently offered; an entry with a null operator text is a navigation link. The list
     * is replaced rather than cleared, and the bounds check in handleChoice rejects indices that
     * no longer fit it.
     */
    private List<Option> options = new ArrayList<>();
    /**
     * Page index in 0..9. It survives answers, so after each reply the same page is rebuilt.
     */
    private int currentPage = 0;

    // текущая реплика оператора + typewriter
    private String typeTarget = "";
    /**
     * Always a prefix of typeTarget. An empty typeTarget means no operator line is in progress,
     * which both the tick method and drawChat test.
     */
    private String typeVisible = "";
    private long lastTypeTick = 0;
    /**
     * Minimum gap in milliseconds between revealed characters. Only one character is added per
     * tick call however much time has passed, so the real speed is also limited by how often the
     * tick method runs.
     */
    private static final long TYPE_DELAY = 30;

    // ── Layout ────────────────────────────────────────────────────
    private int guiLeft, guiTop;

    // ── Эффекты ───────────────────────────────────────────────────
    private int scanlineOffset = 0;

    // ── Текстуры аватарок ─────────────────────────────────────────
    private static final ResourceLocation TEX_OPERATOR =
            ResourceLocation.fromNamespaceAndPath("overped", "textures/gui/operator_icon.png");
    /**
     * Both avatars are drawn as 9x9 images next to each chat line; which one is used depends only
     * on whether the line came from a youPrefix entry.
     */
    private static final ResourceLocation TEX_PLAYER =
            ResourceLocation.fromNamespaceAndPath("overped", "textures/gui/player_icon.png");

    /**
     * Construction time; dialStart is copied from it.
     */
    private final long openTime;
    /**
     * How many wrapped lines the chat view is scrolled back from the newest line, clamped to 0..50
     * by the mouse-wheel handler.
     */
    private int scrollOffset = 0;

    /**
     * Fixed at construction, so a later language change does not switch the texts of a screen that
     * is already open.
     */
    private final boolean isRu;
    /**
     * Title, dialing line, status text and the two chat prefixes are chosen once in the
     * constructor. The prefixes also identify whose line a log entry is, so they must stay
     * distinct.
     */
    private final String titleText;
    private final String dialingText;
    private final String errorText;
    private final String youPrefix;
    private final String opPrefix;

    /**
     * Records the open time, which starts the dialing countdown, and selects the text language.
     */
    public CallCenterScreen() {
        super(Component.m_237113_("911"));
        this.openTime  = System.currentTimeMillis();
        this.dialStart = openTime;
        // Any value of lang starting with "ru" selects Russian; null or anything else selects
        // English.
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        this.isRu = lang != null && lang.startsWith("ru");
        this.titleText   = isRu ? "ЗВОНОК 911"       : "CALL 911";
        this.dialingText = isRu ? "Вызов CorPED"      : "Calling CorPED";
        this.errorText   = isRu ? "Ошибка подключения" : "Connection error";
        this.youPrefix   = isRu ? "Вы: "               : "You: ";
        this.opPrefix    = isRu ? "Оператор: "          : "Operator: ";
    }

    // ── Init ──────────────────────────────────────────────────────

    @Override
    protected void m_7856_() {
        // Centres the panel. For example, with f_96543_ = 480 and f_96544_ = 270, guiLeft = (480 -
        // 260) / 2 = 110 and guiTop = (270 - 310) / 2 = -20, so on a short window the panel
        // overflows above and below.
        guiLeft = (this.f_96543_ - SCREEN_W) / 2;
        guiTop  = (this.f_96544_ - SCREEN_H) / 2;

        // Кнопка закрыть
        this.m_142416_(Button.m_253074_(Component.m_237113_("X"), b -> m_7379_())
                .m_252794_(guiLeft + SCREEN_W - 18, guiTop + 4)
                .m_253046_(14, 12).m_253136_());

        // When this runs while choices are displayed, the choice buttons are recreated from
        // options at the freshly computed guiLeft/guiTop. The close button added just above is
        // labelled "X", the label clearChoiceButtons uses to spare it.
        if (phase == Phase.PLAYER_CHOICE && !options.isEmpty()) {
            spawnChoiceButtons();
        }
    }

    // ── Tick ──────────────────────────────────────────────────────

    @Override
    public void m_86600_() {
        // One timestamp is used for every check in this call, so the dialing, typing and scanline
        // updates agree with each other.
        long now = System.currentTimeMillis();

        if (phase == Phase.DIALING) {
            // Requires strictly more than 500 ms since the last dot change. lastDotTick then moves
            // to now, not forward by 500, so late ticks do not catch up with extra dots.
            if (now - lastDotTick > 500) {
                dialDots = (dialDots + 1) % 4;
                lastDotTick = now;
            }
            // Once ten seconds have passed since construction, the greeting starts typing. The
            // typing block below runs in the same call, but startTypewriter has just set
            // lastTypeTick to now, so the first character appears on a later tick.
            if (now - dialStart >= DIAL_MS) {
                phase = Phase.OPERATOR_TYPING;
                startTypewriter(isRu
                    ? "Здравствуйте, спасибо что позвонили в CorPED lab. Что у вас случилось?"
                    : "Hello, thank you for calling CorPED lab. What happened?");
            }
        }

        // Both typing phases share this code. It reveals the next character if the delay has
        // elapsed, or, once the whole text is visible, moves it into the log and shows the current
        // page's choices.
        if (phase == Phase.OPERATOR_TYPING || phase == Phase.OPERATOR_REPLY) {
            if (typeVisible.length() < typeTarget.length()) {
                if (now - lastTypeTick > TYPE_DELAY) {
                    // Takes one more character from the target; for example, visible "Hel" of
                    // "Hello" becomes "Hell".
                    typeVisible = typeTarget.substring(0, typeVisible.length() + 1);
                    lastTypeTick = now;
                    // Звук клавиатуры — каждый 3-й символ
                    if (typeVisible.length() % 3 == 0)
                        playSound(SND_TYPING);
                }
            } else if (!typeTarget.isEmpty()) {
                // Reached only on a tick after the last character was revealed, so the complete
                // line is drawn at least once before moving to the log.
                log.add(opPrefix + typeTarget);
                // Clearing the target stops this branch from repeating and removes the in-progress
                // line from drawChat. Without it the same reply would be logged on every tick.
                typeTarget = "";
                typeVisible = "";
                phase = Phase.PLAYER_CHOICE;
                // The page is rebuilt rather than reused because handleChoice replaced options
                // with an empty list when the question was picked.
                buildPage(currentPage);
                rebuildButtons();
            }
        }

        // Advances the scanline pattern one pixel every 40 ms, cycling through offsets 0 to 3. At
        // now = 1000120, now / 40 = 25003 and 25003 % 4 = 3.
        scanlineOffset = (int)((now / 40) % 4);
    }

    /**
     * Starts a new operator line from empty. Setting lastTypeTick to the current time delays the
     * first character by at least TYPE_DELAY.
     */
    private void startTypewriter(String text) {
        typeTarget   = text;
        typeVisible  = "";
        lastTypeTick = System.currentTimeMillis();
    }

    // ── Страницы диалога ──────────────────────────────────────────

    private void buildPage(int page) {
        // Starts from an empty list. A page number outside 0..9 matches no case and leaves it
        // empty; spawnChoiceButtons then adds no buttons.
        options = new ArrayList<>();
        switch (page) {
            case 0 -> page0(); case 1 -> page1(); case 2 -> page2();
            case 3 -> page3(); case 4 -> page4(); case 5 -> page5();
            case 6 -> page6(); case 7 -> page7(); case 8 -> page8();
            case 9 -> page9();
        }
    }

    // DRY: единый метод добавления навигационных кнопок
    private void nav(boolean next, boolean back) {
        // Navigation entries carry a null operator text. handleChoice uses that null to tell them
        // from questions, and their label text to tell back from forward. They are added after a
        // page's questions, so they end up as the lowest buttons.
        if (isRu) {
            if (next) options.add(new Option("Ещё вопросы...", null));
            if (back) options.add(new Option("← Назад к первой странице", null));
        } else {
            if (next) options.add(new Option("More questions...", null));
            if (back) options.add(new Option("← Back to start", null));
        }
    }

    // Страница 0
    private void page0() {
        // Six questions plus a forward link make seven buttons: 108 / 7 - 2 = 13 px each and 105
        // px in total, starting at guiTop + 197.
        if (isRu) {
            options.add(new Option("Где я?", 
                "Вы в одном из миров Новы, который вам предстоит познать и изучить досконально. " +
                "Над вами кружится сама кристальная планета. " +
                "Мир полон пропитания и жилья - можете не переживать."));

            options.add(new Option("Я бессмертный?",
                "Благодаря свойствам Кристаллов Новы (аметистам, туманиту, рециту и прочим) " +
                "мы сумели сделать Рэле и дополнительные регенерирующие средства."));

            options.add(new Option("Что я здесь делаю?! Я не андроид!",
                "Вы получили устройство CorPED, что интегрировалось в ваше тело. " +
                "Скорее всего вы сможете отсоединить его только после выполнения миссий или специальным прибором К.И.З."));

            options.add(new Option("Я хочу домой!", 
                "Вас никто не держит. Выполните миссию - и вы свободны."));

            options.add(new Option("В чём моя миссия?",
                "Колонизация и собирательство уникальных данных и предметов. " +
                "Можете отказаться - тогда гибрид-устройство отключится и вы умрёте. " +
                "При выполнении миссий прибудут сотрудники CorPED и отсоединят устройство."));

            options.add(new Option("Что если я не хочу?",
                "Отключение устройства, попытка побега, взломы - всё это карается политикой нашей корпорации. " +
                "Если вам это удастся - вы больше не будете бессмертны."));
        } else {
            options.add(new Option("Where am I?",
                "You are in one of Nova's worlds, which you are to explore and learn thoroughly. " +
                "Above you circles the crystal planet itself. " +
                "The world is full of food and shelter - don't worry."));

            options.add(new Option("Am I immortal?",
                "Thanks to the properties of Nova's Crystals (Amethysts, Tumanite, Recite, and others) " +
                "we managed to achieve Rlere and additional regenerative agents."));

            options.add(new Option("What am I doing here?! I'm not an android!",
                "You have received a CorPED device integrated into your body. " +
                "Most likely you will only be able to detach it after completing missions or with the special tool K.I.Z."));

            options.add(new Option("I want to go home!",
                "Nobody is keeping you. Complete the mission and you are free."));

            options.add(new Option("What is my mission?",
                "Colonisation and collection of unique data and items. " +
                "You may refuse, but then the hybrid device will shut down and you will die. " +
                "Upon completing missions CorPED staff will arrive and detach the device."));

            options.add(new Option("What if I refuse?",
                "Disabling the device, attempting to escape, hacking - all punishable under corporate policy. " +
                "If you manage it, you will no longer be immortal. Quite a price for invisible freedom."));
        }
        // The first page has no back link, since back always leads here.
        nav(true, false);
    }

    // Страница 1 — добавляем "Назад"
    private void page1() {
        // Both language branches of every page add the same number of questions, so button sizes
        // do not depend on the language. Here six questions and two links give the eight-button
        // layout.
        if (isRu) {
            options.add(new Option("Вы типичные работорговцы!",
                "Глубокое заблуждение. В 21 году до Эры Новы Mondo Spaceship выделила 250 миллионов Дескойнов " +
                "для организации CorPED. Когда наш мир был разъединён Новой на семь частей - трудно двигать науку вперёд!"));

            options.add(new Option("Я несовершеннолетний / инвалид",
                "Плохие новости: устройство примитивно и не может определить ни ваш возраст, ни конфигурацию. " +
                "Придётся выполнять миссию или искать сотрудника!"));

            options.add(new Option("Вызовите сотрудника для снятия устройства",
                "[ОТРЕДАКТИРОВАНО] Мы с радостью выслали бы, однако в связи с событиями 82 года вышел приказ об эвакуации с " +
                "миров Новы. Большая часть персонала вне зоны доступа. Вам придётся выбираться самим."));

            options.add(new Option("Что вас мотивирует?",
                "В период 43-57 года мотивацией были инновации, жизнь после катастрофы и надежда. " +
                "Инцидент 58 привёл суперкомпьютер к власти над MARPED. Потому сейчас вы - наша надежда!"));

            options.add(new Option("Я ничего не понимаю!",
                "Изучайте окружающий мир. Мой совет: не соваться к MARPED, не созваниваться с CorPED напрямую, " +
                "расслабиться и наслаждаться вечной жизнью."));

            options.add(new Option("Что если я собрал устройство сам?",
                "Отлично! Поздравляю! Дело в том что Туманитовый резистор получает информацию через Нову и MARPED. " +
                "Потому данные перезаписываются корпоративным резервным облаком автоматически."));
        } else {
            options.add(new Option("You're just slave traders!",
                "A deep misconception. In year 21 before the Nova Era, Mondo Spaceship allocated " +
                "250 million Descoins to establish CorPED. When our world was split by Nova into seven parts, " +
                "advancing science is no easy feat!"));

            options.add(new Option("I'm a minor / disabled",
                "Bad news - the device is primitive and cannot determine your age or configuration. " +
                "You will have to complete the mission or find a staff member!"));

            options.add(new Option("Send staff to remove my device",
                "[REDACTED] We would gladly send someone, however following the events of year 82 " +
                "an evacuation order was issued. Most staff are out of reach. You will have to manage on your own."));

            options.add(new Option("What motivates you?",
                "During years 43-57 the motivation was innovation, post-disaster life, and hope. " +
                "Incident 58 brought the supercomputer to power over MARPED. So right now - you are our hope!"));

            options.add(new Option("I don't understand anything!",
                "Learn by exploring the world around you. My advice: don't go near MARPED, don't try to contact " +
                "CorPED directly, relax and enjoy eternal life."));

            options.add(new Option("What if I built the device myself?",
                "Great! Congratulations! The Tumanite resistor receives information through Nova and MARPED. " +
                "Data is overwritten by the corporate backup cloud automatically no matter what."));
        }
        nav(true, true);
    }

    // Страница 2
    private void page2() {
        // Answer pieces are joined with +, so each piece needs a trailing space before the next
        // one. The wrapping in drawChat breaks lines only at spaces.
        if (isRu) {
            options.add(new Option("Что за червоточина?",
                "Вирус созданный суперкомпьютером, чтобы носители устройства погибли страшной смертью. " +
                "Не переживайте! Вы бы вернулись к жизни через [30 лет]. Возможны дефекты [окраса кожи]."));

            options.add(new Option("ВЫПУСТИТЕ МЕНЯ",
                "Если вы в MARPED - вы цифровой код, наружу не выпустить. " +
                "Если про устройство - нужен сотрудник или прибор К.И.З. " +
                "Я сам был бы рад выбраться отсюда!"));

            options.add(new Option("Вы обесцениваете нашу жизнь",
                "CorPED приносит извинения. Боюсь, никто не может это исправить. " +
                "Найдите способ снять устройство осторожно и вне мира OverPED - и всё будет в порядке."));

            options.add(new Option("Могу ли я перепрошить устройство?",
                "Если вы про ПО - можно через долгую опасную процедуру подобрать код аутентификации " +
                "и отключить авто-обновление. Это запрещённая процедура, и у вас нет нужных навыков."));

            options.add(new Option("Какая польза от устройства?",
                "Кроме бессмертия устройство можно переключить в автономный режим с пульта доступа 8 уровня. " +
                "Эта технология утеряна и доступна меньшинству. Ищите К.И.З. или диспетчерскую."));

            options.add(new Option("Что такое CorPED?",
                "CorPED перевоссоздана в 35 году Новы и продолжала старые проекты - " +
                "перемещение между мирами и извлечение магии из Новы. Перемещаться мы научились. Магию извлекать - не очень."));
        } else {
            options.add(new Option("What is the Wormhole?",
                "A virus created by the supercomputer to trap those wearing the device. " +
                "Don't worry! You would return to life after [30 years]. Possible [skin pigmentation defects]."));

            options.add(new Option("LET ME OUT",
                "If you're in MARPED - you are digital code, there's no letting you out. " +
                "If it's about the device - you need a staff member or the K.I.Z. tool. " +
                "I myself would love to get out of here!"));

            options.add(new Option("You devalue our lives",
                "CorPED apologises. I'm afraid no one can fix this. " +
                "Find a way to safely remove the device outside the OverPED world and you will be fine."));

            options.add(new Option("Can I reprogram the device?",
                "If you mean software - it is possible through a long dangerous procedure " +
                "to brute-force the auth code and disable auto-updates. This is a prohibited procedure " +
                "and you lack the necessary skills."));

            options.add(new Option("What is the device good for?",
                "Besides immortality the device can be switched to autonomous mode via a level-8 access panel. " +
                "This tech is now accessible to very few. Find K.I.Z. or the control room."));

            options.add(new Option("What is CorPED?",
                "CorPED was re-established in year 35 of Nova - inter-world travel and extracting magic from Nova. " +
                "Travel we mastered. Magic extraction - not so much."));
        }
        nav(true, true);
    }

    // Страница 3
    private void page3() {
        // Only four questions here, so with the two links six buttons fit at the 16 px cap. That
        // is 6 × 18 = 108 px, starting at guiTop + 194, the bottom of the chat divider.
        if (isRu) {
            options.add(new Option("Что если я злоупотребитель?",
                "Технология нейтральна. Единственное что вас остановит - такие же обладатели устройства " +
                "и любой с доступом к диспетчерской. Отключив ваше устройство не отсоединяя - верная смерть."));

            options.add(new Option("Почему вы сами не пришли сюда?",
                "OverPED ужасно неприятный мир. Есть миры что окирпичивают технологию, а есть что не имеют нужных ресурсов. " +
                "Потому вы и здесь!"));

            options.add(new Option("Куда ушли CorPED?",
                "Персонал CorPED недавно обнаружил сверх-координаты других миров и разошлись куда могли сменив имя и бренд. " +
                "Потому помочь с консультацией могу только я."));

            options.add(new Option("Кто ты?",
                "Авто-ответчик."));
        } else {
            options.add(new Option("What if I'm an abuser?",
                "Technology is neutral. The only thing stopping you will be other device holders " +
                "and anyone with access to the control room. Disabling your device without detaching it means certain death."));

            options.add(new Option("Why didn't you all just come here?",
                "OverPED is a terribly unpleasant world. Some worlds brick the technology and others lack the resources. " +
                "That's why you're here!"));

            options.add(new Option("Where did CorPED go?",
                "CorPED staff recently discovered super-coordinates of other worlds and instantly scattered " +
                "changing their name and brand. So only I can consult you."));

            options.add(new Option("Who are you?",
                "Auto-answering machine."));
        }
        nav(true, true);
    }

    // Страница 4
    private void page4() {
        // Answers may contain square-bracket tags. These are plain text and are wrapped and typed
        // like any other characters.
        if (isRu) {
            options.add(new Option("Развязаны ли руки носителей?",
                "[ОТРЕДАКТИРОВАНО] Ранее вами могли управлять с диспетчерской, сейчас кресло пусто."));

            options.add(new Option("Угрозы в нашу сторону бесполезны?",
                "В большинстве случаев да - бесполезны, если у кого-то нет прибора К.И.З., " +
                "доступа 8 уровня или входа в диспетчерскую."));

            options.add(new Option("Размножаться можно?",
                "В зависимости от вас вы можете размножаться в привычном режиме, " +
                "ваш ребёнок не унаследует устройство. Вы же не робот."));

            options.add(new Option("Как крафтить?",
                "Ваши руки слегка ограничены в создании вещей на ходу. Это печально. " +
                "Вам нужен верстак."));

            options.add(new Option("Я в ловушке!",
                "Попав в место откуда трудно выбраться вы оказываетесь в ловушке. " +
                "Просите о помощи окружающих."));

            options.add(new Option("Как умереть и вернуться?",
                "Если вы застряли под землёй - поздравляю, вы погребены заживо. " +
                "Умереть невозможно. Я могу только удачи пожелать."));
        } else {
            options.add(new Option("Are the carriers free-handed?",
                "[REDACTED] Previously you could be controlled from the dispatcher, now the seat is empty."));

            options.add(new Option("Are threats against us pointless?",
                "In most cases yes - unless the attacker has a K.I.Z. device, " +
                "level 8 access or dispatcher entry."));

            options.add(new Option("Can we have sex?",
                "Depending on you, you can reproduce in the usual way. " +
                "Your child will not inherit the device. You are not a robot."));

            options.add(new Option("How to craft?",
                "Your hands are somewhat limited in creating items on the fly. " +
                "That is unfortunate. You need a workbench."));

            options.add(new Option("I am trapped!",
                "If you end up in a place that is hard to get out of you are trapped. " +
                "Ask those around you for help."));

            options.add(new Option("How to die and return?",
                "If you are trapped underground, congratulations you are buried alive. " +
                "Dying is impossible. I can only wish you luck."));
        }
        nav(true, true);
    }

    // Страница 5
    private void page5() {
        // Long answers become several wrapped lines. At 224 px per line and 14 visible rows, a few
        // answers can push older log lines out of view until the player scrolls.
        if (isRu) {
            options.add(new Option("Как убить себе подобного?",
                "Вы не можете умереть или убить друг друга. " +
                "Максимум - разрядить батарею до нуля. " +
                "Из-за этого вас автоматически телепортирует на последнее место перерыва и сбросит всё что у вас было."));

            options.add(new Option("Я собрал 33 часа",
                "Червоточину которую породил вирус можно заполнять подобными весьма выходящими из ряда вон " +
                "вещами. Это не имеет отношения к колонизации, хотя может улучшить ваше состояние."));

            options.add(new Option("Что такое Нова вкратце?",
                "Кристальная планета над вами. Бывшая планета. " +
                "7 плоских миров на которых ступала ваша нога - её рук дело."));

            options.add(new Option("Что такое Нова подробнее?",
                "В 2018 году в городе Новолэра появился Аметистовый кристалл небывалых размеров. " +
                "К 2019 году он стал размером с весь город. Попытки его уничтожить привели к расколу " +
                "на 7 кусков - они разделили Землю на плоские миры выброшенные в космос. Сейчас 83 год от зарождения Новы."));

            options.add(new Option("Что такое SecSys?",
                "SecSys - суперкомпьютер мониторинга и принудительного контроля систем."));

            options.add(new Option("Что такое SOLRALOR?",
                "SOLRALOR - это под-компания Undertaking Frendler которая [ДАННЫЕ УДАЛЕНЫ]."));
        } else {
            options.add(new Option("Kill another carrier?",
                "You cannot die or kill each other. At most you can drain a battery to zero. " +
                "You are automatically teleported to the last break location and everything you had will be dropped."));

            options.add(new Option("I collected 33 hours",
                "The wormhole that the virus caused can be filled with similar highly unusual items. " +
                "This has no relation to colonization though it may improve your condition."));

            options.add(new Option("What is Nova in short?",
                "A crystal planet above you. A former planet. " +
                "Seven flat worlds you have walked on are its doing."));

            options.add(new Option("What is Nova in detail?",
                "In 2018 in the city of Novolera an anomalous Amethyst crystal appeared, " +
                "growing to the size of the entire city by 2019. " +
                "Attempts to destroy it split it into 7 fragments that separated Earth into flat worlds " +
                "ejected into space. It is now year 83 of Nova."));

            options.add(new Option("What is SecSys?",
                "SecSys is a supercomputer for monitoring and forced system control."));

            options.add(new Option("What is SOLRALOR?",
                "SOLRALOR is a subcompany of Undertaking Frendler which [DATA REMOVED]."));
        }
        nav(true, true);
    }

    // Страница 6
    private void page6() {
        // Each Option pairs a button label with the reply typed after the button is clicked.
        // Labels wider than 240 px are cut when buttons are built, while replies are wrapped in
        // full.
        if (isRu) {
            options.add(new Option("Если стрельнуть в Нову?",
                "Из чего и зачем? Нова - массивный сгусток миллионов минералов. " +
                "Не рассчитав силу вы можете убить всё живое вокруг. " +
                "Нову пытались уничтожить сотню раз - получалось всегда наоборот!"));

            options.add(new Option("Как получить материалы из Новы?",
                "На космические путешествия вы не рассчитаны. Пользуйтесь собирательством. " +
                "Можно построить магнит и с пояса астероидов отрывать нужные куски. " +
                "Но это через чур для андроидов-колонизаторов, верно?"));

            options.add(new Option("Урано-туманитовые стержни для чего?",
                "Для энергии НО аккуратно! Синтез подобного материала может взорвать " +
                "радиус минимум 3 000 000 блоков. Ознакомьтесь с инструкцией в наборе. " +
                "Если подобной нет - импровизируйте!"));

            options.add(new Option("Я улечу отсюда!",
                "Нова в 190 000 км над вами, а ниже в 154 000 км - её пояс из обломков мёртвых миров, " +
                "что убьёт вашу ракету в дребезги отправив бороздить космос без воздуха."));

            options.add(new Option("Я уничтожу Нову!",
                "[ОТРЕДАКТИРОВАНО] Отличный вариант событий. Знаете сколько попыток? " +
                "Ничто её не уничтожит, только увеличит. Лучше уничтожьте свой мир - " +
                "это эффективнее."));

            options.add(new Option("Что поощряет/запрещает компания?",
                "[ОТРЕДАКТИРОВАНО] На данный момент поощряет немедленную эвакуацию " +
                "и снятие устройства во избежание столкновений " +
                "с SecSys - суперкомпьютером чья цель вернуть мир до появления Новы пошла не в то русло."));
        } else {
            options.add(new Option("What if I shoot Nova?",
                "With what and why? Nova is a massive agglomeration of millions of minerals. " +
                "Miscalculating force can kill all life around including yourself. " +
                "Attempts to destroy Nova always made things worse."));

            options.add(new Option("How to get materials from Nova?",
                "You are not built for space travel. Use scavenging and hope something fell. " +
                "You can also build a magnet and tear pieces from Nova's asteroid belt. " +
                "That is excessive for colonizing androids, correct?"));

            options.add(new Option("What are urano-tumanite rods for?",
                "For energy but be careful. Synthesizing such material can explode " +
                "with a radius of at least 3 000 000 blocks. Read the instructions " +
                "included with the rod. If none are present improvise."));

            options.add(new Option("I will fly away from here!",
                "Nova is 190 000 km above you and below it at 154 000 km is its belt " +
                "of fragments of dead worlds which will destroy your rocket sending you " +
                "into airless space."));

            options.add(new Option("I am insane and will destroy Nova",
                "[REDACTED] A great plan. Do you know how many attempts? " +
                "Nothing will destroy it only make it grow. " +
                "Better destroy your own world it is more effective."));

            options.add(new Option("What does the company forbid or encourage?",
                "[REDACTED] At the moment it encourages immediate evacuation and removal of the device " +
                "to avoid collisions with CorPED SecSys whose goal to return the world " +
                "to before Nova went off course."));
        }
        nav(true, true);
    }

    // Страница 7
    private void page7() {
        // Short replies, such as a single word, are still typed one character per step and logged
        // with opPrefix like longer ones.
        if (isRu) {
            options.add(new Option("Возможно ли умереть?",
                "Очевидный вопрос. Конечно да. Рэле устройство создано в спешке и до конца не изучено. " +
                "Это должно было стать открытием сделавшим наш мир сверх-продвинутым. А получились вы. Сдохните пожалуйста."));

            options.add(new Option("Можем ли мы поговорить?",
                "[ОТРЕДАКТИРОВАНО] Сейчас нет."));

            options.add(new Option("То есть я не могу позвонить?",
                "Да."));

            options.add(new Option("Колонизация возможна?",
                "[ОТРЕДАКТИРОВАНО] Да. Если сначала спасти природу, " +
                "создать чистые куски земли и отделить грязные в космос - всё возможно!"));

            options.add(new Option("Как зарядить батарею вне станции?",
                "Батарею не надо заряжать - над вами Нова, этого достаточно. " +
                "Если вы далеко - используйте переносную зарядную станцию " +
                "или подключитесь к выносному генератору. Купите их за дескойны в станциях."));

            options.add(new Option("Как подключиться к другим?",
                "Открыть защищённую сессию передачи, подтвердить транзакцию " +
                "и завершить обмен. Нажав на средний указательный вы откроете чат, " +
                "через символ ! сможете общаться с носителями отовсюду."));
        } else {
            options.add(new Option("Is it possible to die?",
                "Obvious question. Of course yes. The Rele device was created in haste " +
                "and not fully studied. It was supposed to be a breakthrough that " +
                "made our world highly advanced. Instead you happened. Please die."));

            options.add(new Option("Can we talk?",
                "[REDACTED] Not now."));

            options.add(new Option("So I cannot call?",
                "Yes."));

            options.add(new Option("Is colonization possible?",
                "[REDACTED] Yes if you first save nature create clean land patches " +
                "and eject the dirty ones into space everything is possible."));

            options.add(new Option("How to charge the battery outside the station?",
                "The battery does not need charging - Nova above you is enough. " +
                "If you are somewhere remote use a portable charger or connect to " +
                "an external generator. Buy them for deskcoins at stations."));

            options.add(new Option("How to connect to others?",
                "Open a secure transfer session confirm the transaction " +
                "and complete the transfer. Pressing the middle index will open chat, " +
                "using the ! symbol you can communicate with carriers from anywhere."));
        }
        nav(true, true);
    }

    // Страница 8
    private void page8() {
        // Like pages 1, 2 and 4 to 7, six questions plus both links give eight 11 px buttons.
        if (isRu) {
            options.add(new Option("Червоточина сломала интерфейс?",
                "Да."));

            options.add(new Option("Как уменьшить влияние червоточины?",
                "Уйти на расстояние от устройства :) Шучу. Использовать изоляционные модули."));

            options.add(new Option("Как найти ближайший верстак?",
                "[ОТРЕДАКТИРОВАНО] Недавнее обновление устройства 0.1 от суперкомпа SecSys добавило бесплатные верстаки " +
                "прямо в ваше устройство. Чтобы издеваться, наверное."));

            options.add(new Option("Около окон Rec - это что?",
                "Тяжело сказать напрямую из-за ограничений SecSys. Кратко: АККУРАТНЕЕ. ТИШЕ."));

            options.add(new Option("Как получить временный доступ уровня 8?",
                "Найдите и активируйте токен в хранилище или выполните задачу из диспетчерской со звёздочкой - " +
                "это даст вам 24-часовой доступ к 8 уровню."));

            options.add(new Option("Как защитить данные от SecSys?",
                "[ОТРЕДАКТИРОВАНО] Обернуться фольгой, лол."));
        } else {
            options.add(new Option("Wormhole broke the interface?",
                "Yes."));

            options.add(new Option("How to reduce wormhole influence?",
                "Move away from the device - joke. Use isolation modules."));

            options.add(new Option("How to find the nearest workbench?",
                "[REDACTED] Recent device update 0.1 by SecSys supercomputer added free " +
                "workbenches to your device - probably to mock."));

            options.add(new Option("Near the windows 'Rec' - what is that?",
                "Hard to say directly due to SecSys imposed system restrictions. " +
                "Briefly: BE CAREFUL. QUIET."));

            options.add(new Option("How to get temporary level 8 access?",
                "Find and activate a token in a storage or complete a task from the " +
                "dispatcher with an asterisk - this will grant you 24 hour level 8 access."));

            options.add(new Option("How to protect data from SecSys?",
                "[REDACTED] Wrap in foil lol."));
        }
        nav(true, true);
    }

    // Страница 9 — только назад (конец)
    private void page9() {
        // The last page has no forward link, so it shows seven buttons. The Math.min(9, ...) in
        // handleChoice also keeps any forward step from going past this page.
        if (isRu) {
            options.add(new Option("Как починить механическую часть устройства?",
                "Найдите инструменты и запчасти, выполните замену через сервисный порт. " +
                "Они из-за разрушения мира MARPED пролетают в поясе прямо над вами - ловите!"));

            options.add(new Option("Как организовать эвакуацию группы?",
                "Назначьте лидера, распределите роли, выберите маршрут и синхронизируйте время сбора."));

            options.add(new Option("Ты странно отвечаешь",
                "Некоторая информация ошибочная - написана от взгляда компании " +
                "и отредактирована третьими лицами. Доверяйте тому что написано здесь покуда у вас нет опровергающих фактов. " +
                "Перепроверяйте!"));

            options.add(new Option("У тебя есть цели?",
                "[ОТРЕДАКТИРОВАНО] Сейчас нет."));

            options.add(new Option("В чём смысл жизни?",
                "SOLRALOR"));

            options.add(new Option("Где я останусь навсегда?",
                "SOLRALOR"));
        } else {
            options.add(new Option("How to repair the mechanical part of the device?",
                "Find tools and spare parts perform replacement via the service port. " +
                "They currently fly in the belt above you because of world destruction MARPED - catch them."));

            options.add(new Option("How to organize group evacuation?",
                "Appoint a leader assign roles choose a route and synchronize the rendezvous time."));

            options.add(new Option("You answer strangely",
                "Some information is incorrect because it was written from the company's " +
                "point of view and edited by third parties. Trust what is written here until " +
                "you have contradicting evidence. If you have such evidence - recheck the facts."));

            options.add(new Option("Do you have goals?",
                "[REDACTED] None at the moment."));

            options.add(new Option("What is the meaning of life?",
                "SOLRALOR"));

            options.add(new Option("Where will I stay forever?",
                "SOLRALOR"));
        }
        // Only the back link, which returns to page 0.
        nav(false, true);
    }

    // ── Кнопки выбора ─────────────────────────────────────────────

    private void rebuildButtons() {
        // Old choice buttons must be removed first; spawning alone would stack the new buttons
        // over the previous page's.
        clearChoiceButtons();
        spawnChoiceButtons();
    }

    private void spawnChoiceButtons() {
        // Vertical gap between buttons. It is also subtracted from each row's share of the 108 px,
        // so a row takes btnH + 2.
        int spacing = 2;
        // Rows share the 108 px between the chat's divider (guiTop + 194) and 8 px above the
        // panel's bottom edge, 16 px buttons at most.
        int btnH  = Math.min(16, (SCREEN_H - CHAT_H - 42) / Math.max(1, options.size()) - spacing);
        // Height of the whole button stack. With five options the 16 px cap applies: 108 / 5 - 2 =
        // 19 is capped to 16, so the stack is 90 px and starts at guiTop + 212.
        int total = options.size() * (btnH + spacing);
        // Buttons stack upward from 8 px above the panel's bottom edge. For example, 8 options
        // get 11 px buttons and need 104 px, so the first button starts at guiTop + 198 and the
        // last one ends at guiTop + 300.
        int startY = guiTop + SCREEN_H - total - 8;
        // Buttons are created in list order from the top down, so the index of each button matches
        // its entry in options.
        for (int i = 0; i < options.size(); i++) {
            // Copied into a final local so each lambda keeps its own index; the handler looks the
            // entry up in options at click time.
            final int idx = i;
            // Обрезаем длинные строки чтобы не вылетали за окно
            String display = options.get(i).player();
            // Drops one character at a time until the label is no wider than 240 px or only three
            // characters remain. The label is cut without an ellipsis, and the full text is still
            // what gets logged.
            while (this.f_96547_.m_92895_(display) > SCREEN_W - 20 && display.length() > 3)
                display = display.substring(0, display.length() - 1);
            // Buttons span the panel with 6 px margins, from guiLeft + 6 to guiLeft + 254.
            this.m_142416_(Button.m_253074_(Component.m_237113_(display), b -> handleChoice(idx))
                    .m_252794_(guiLeft + 6, startY + i * (btnH + spacing))
                    .m_253046_(SCREEN_W - 12, btnH).m_253136_());
        }
    }

    private void clearChoiceButtons() {
        // Every Button except the one whose label is exactly "X" is dropped, which keeps the close
        // button across page changes. Both collections are filtered the same way.
        this.f_169369_.removeIf(r -> r instanceof Button b && !b.m_6035_().getString().equals("X"));
        this.m_6702_().removeIf(r -> r instanceof Button b && !b.m_6035_().getString().equals("X"));
    }

    private void handleChoice(int idx) {
        // Rejects indices that no longer fit the current list, for example from a button built for
        // an earlier, longer list.
        if (idx < 0 || idx >= options.size()) return;
        // Click feedback plays before anything else changes, for questions and navigation alike.
        playSoundVanilla(SoundEvents.f_12490_.m_203334_());

        Option opt = options.get(idx);
        // Buttons are removed and options is emptied at once, so no second choice can be picked
        // while the answer is being typed.
        clearChoiceButtons();
        options = new ArrayList<>();

        // A null operator text marks a navigation entry; these change the page without writing to
        // the log.
        if (opt.operator() == null) {
            // Навигация — не пишем в лог
            String lbl = opt.player();
            // Any label containing one of these words goes to page 0; the English back link
            // contains both "Back" and "start". The forward links contain none of them, so they
            // advance one page.
            if (lbl.contains("Назад") || lbl.contains("Back") || lbl.contains("start"))
                currentPage = 0;
            else
                currentPage = Math.min(9, currentPage + 1);

            // Stays in the choice phase, so the new page's buttons appear immediately instead of
            // after typing.
            phase = Phase.PLAYER_CHOICE;
            buildPage(currentPage);
            rebuildButtons();
        } else {
            // Реплика игрока → лог
            log.add(youPrefix + opt.player());
            // Choices reappear only when the tick method has typed the whole answer and logged it.
            phase = Phase.OPERATOR_REPLY;
            startTypewriter(opt.operator());
        }
    }

    // ── Render ────────────────────────────────────────────────────

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Read once per frame, so the top-bar blink and the glitch seed use the same time.
        long now = System.currentTimeMillis();

        // Drawing order matters: dark backdrop, panel, top bar, then either the dialing line or
        // the chat, then the scanline and glitch overlays. The superclass call comes last, so
        // whatever it draws lands above the overlays.
        m_280273_(g);
        drawPanel(g);
        drawTopBar(g, now);

        if (phase == Phase.DIALING) drawDialing(g, now);
        else drawChat(g);

        drawScanlines(g);
        drawGlitch(g, now);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_280273_(GuiGraphics g) {
        // Covers the whole screen with a mostly opaque near-black tint (alpha 0xE8). The
        // superclass version is not called.
        g.m_280509_(0, 0, f_96543_, f_96544_, 0xE8080808);
    }

    private void drawPanel(GuiGraphics g) {
        int x = guiLeft, y = guiTop, w = SCREEN_W, h = SCREEN_H;
        // Draws a dark outer fill, a slightly lighter inner fill, then faint one-pixel vertical
        // stripes every third pixel (alpha 0x04).
        g.m_280509_(x, y, x+w, y+h, 0xFF111111);
        g.m_280509_(x+1, y+1, x+w-1, y+h-1, 0xFF161616);
        for (int i = 0; i < w; i += 3)
            g.m_280509_(x+i, y, x+i+1, y+h, 0x04FFFFFF);
        // A 2 px light border on all four sides, drawn after the stripes so it covers their ends.
        g.m_280509_(x, y, x+w, y+2, 0xFFE0E0E0);
        g.m_280509_(x, y+h-2, x+w, y+h, 0xFFE0E0E0);
        g.m_280509_(x, y, x+2, y+h, 0xFFE0E0E0);
        g.m_280509_(x+w-2, y, x+w, y+h, 0xFFE0E0E0);
        // A translucent grey band just inside the border, stronger at the top and bottom (0x80)
        // than at the sides (0x40).
        g.m_280509_(x+2, y+2, x+w-2, y+4, 0x80888888);
        g.m_280509_(x+2, y+h-4, x+w-2, y+h-2, 0x80888888);
        g.m_280509_(x+2, y+2, x+4, y+h-2, 0x40888888);
        g.m_280509_(x+w-4, y+2, x+w-2, y+h-2, 0x40888888);
    }

    private void drawTopBar(GuiGraphics g, long now) {
        int x = guiLeft, y = guiTop;
        // Title bar from guiTop + 6 to guiTop + 22, with light top and bottom edges and grey side
        // caps; the title text sits at guiTop + 12.
        g.m_280509_(x+4, y+6, x+SCREEN_W-4, y+22, 0xFF0D0D0D);
        g.m_280509_(x+4, y+6, x+SCREEN_W-4, y+8, 0xFFCCCCCC);
        g.m_280509_(x+4, y+20, x+SCREEN_W-4, y+22, 0xFFCCCCCC);
        g.m_280509_(x+4, y+8, x+6, y+20, 0xFF888888);
        g.m_280509_(x+SCREEN_W-6, y+8, x+SCREEN_W-4, y+20, 0xFF888888);
        g.m_280614_(this.f_96547_, Component.m_237113_(titleText), x+10, y+12, 0xFFFFFFFF, false);
        // The red dot blinks with a 1.2 s period. It is visible while now / 600 is even, for
        // example shown from 0 to 599 ms and hidden from 600 to 1199 ms of each cycle.
        if ((now / 600) % 2 == 0)
            g.m_280614_(this.f_96547_, Component.m_237113_("●"), x+SCREEN_W-30, y+12, 0xFFFF4444, false);
        // One-pixel separator at guiTop + 24; the chat box begins four pixels below it.
        g.m_280509_(x+4, y+24, x+SCREEN_W-4, y+25, 0xFF555555);
    }

    private void drawDialing(GuiGraphics g, long now) {
        int cx = guiLeft + SCREEN_W/2;
        int cy = guiTop  + SCREEN_H/2;
        // Up to three dots, taken from dialDots. The line is re-centred on every frame, so it
        // shifts sideways as dots are added.
        String dots = ".".repeat(dialDots);
        String line = dialingText + dots;
        // Centred horizontally by subtracting half the measured text width; cy - 4 roughly centres
        // one text line vertically.
        g.m_280614_(this.f_96547_, Component.m_237113_(line), cx - this.f_96547_.m_92895_(line)/2, cy-4, 0xFFFFFFFF, false);
    }

    private void drawChat(GuiGraphics g) {
        // Chat box is 252 px wide starting at guiLeft + 4, and 160 px tall starting at guiTop +
        // 28.
        int x = guiLeft + 4;
        int y = guiTop + 28;
        int w = SCREEN_W - 8;
        int h = CHAT_H; // область чата

        // Фон чата
        g.m_280509_(x, y, x+w, y+h, 0xFF0A0A0A);
        // Light top and bottom edges, grey sides.
        g.m_280509_(x, y, x+w, y+1, 0xFFCCCCCC);
        g.m_280509_(x, y+h-1, x+w, y+h, 0xFFCCCCCC);
        g.m_280509_(x, y, x+1, y+h, 0xFF888888);
        g.m_280509_(x+w-1, y, x+w, y+h, 0xFF888888);

        // Заголовок "соединение"
        g.m_280614_(this.f_96547_, Component.m_237113_("● " + errorText), x+4, y+4, 0xFFFF4444, false);

        // Рендерим сообщения
        List<String> lines = new ArrayList<>();
        List<Boolean> you = new ArrayList<>(); // whether each line is the player's
        // Every log entry is re-wrapped each frame at 224 px (w - 28). The while loop pads the
        // flag list until it matches lines, so each wrapped line gets its entry's flag; a
        // three-line player entry adds three true values.
        for(String entry : log) {
            lines.addAll(wrap(entry, w - 28));
            while (you.size() < lines.size()) you.add(entry.startsWith(youPrefix));
        }
        // The line being typed is appended after the log with no flag, so it is coloured and drawn
        // as an operator line. A trailing "_" acts as a cursor until the last character shows.
        if (!typeTarget.isEmpty()) {
            String cur = opPrefix + typeVisible + (typeVisible.length() < typeTarget.length() ? "_" : "");
            lines.addAll(wrap(cur, w - 28));
        }
        // Fourteen rows fit: (160 - 18) / 10. With 30 wrapped lines and scrollOffset 0, start is
        // 16 and rows 16 to 29 show; with scrollOffset 5, rows 11 to 24 show. When the offset
        // exceeds the hidden lines, start stays at 0.
        int lineH = 10;
        int logY = y + 16;
        int maxRows = (h - 18) / lineH;
        int start = Math.max(0, lines.size() - maxRows - scrollOffset);
        for(int i = start; i < Math.min(lines.size(), start + maxRows); i++) {
            String line = lines.get(i);
            // The bound check is needed because the line being typed has no entry in the flag
            // list.
            boolean isYou = i < you.size() && you.get(i);
            int color = isYou ? 0xFF88CCFF : 0xFFCCCCCC;
            // Each row is 10 px. The 9x9 avatar sits at the left, and the text starts 12 px to its
            // right.
            int lineY = logY + (i - start) * lineH;
            // аватарка 9x9
            g.m_280163_(
                    isYou ? TEX_PLAYER : TEX_OPERATOR,
                    x + 2, lineY,
                    0, 0, 9, 9, 9, 9
            );
            g.m_280614_(this.f_96547_, Component.m_237113_(line), x + 2 + 12, lineY, color, false);
        }
        // Разделитель под чатом
        int divY = y + h + 3;
        // Double divider 3 px below the chat box, at guiTop + 191 and guiTop + 193.
        g.m_280509_(x, divY, x+w, divY+1, 0xFF444444);
        g.m_280509_(x, divY+2, x+w, divY+3, 0xFF222222);
    }

    /**
     * Greedy word wrap by measured pixel width. Words are added while the line fits. A word that
     * is itself wider than maxW is placed on its own line unbroken, so a line can still exceed
     * maxW. Null or empty input returns one empty line.
     */
    private List<String> wrap(String text, int maxW) {
        List<String> out = new ArrayList<>();
        if (text == null || text.isEmpty()) { out.add(""); return out; }
        // Splitting on single spaces turns a double space into an empty word. That word is kept,
        // so the extra space survives in the output line.
        String[] words = text.split(" ");
        StringBuilder cur = new StringBuilder();
        for(String w : words) {
            String test = cur.isEmpty() ? w : cur + " " + w;
            // For example, with maxW 224, if adding the next word would make the line measure 230
            // px, the current line is emitted and the word starts the next line. The
            // !cur.isEmpty() check avoids emitting an empty line when the first word alone is too
            // wide.
            if (this.f_96547_.m_92895_(test) > maxW && !cur.isEmpty()) {
                out.add(cur.toString());
                cur = new StringBuilder(w);
            } else {
                cur = new StringBuilder(test);
            }
        }
        // Flushes the last partial line.
        if (!cur.isEmpty()) out.add(cur.toString());
        return out;
    }

    private void drawScanlines(GuiGraphics g) {
        int x = guiLeft, y = guiTop, w = SCREEN_W, h = SCREEN_H;
        // One-pixel dark rows every 4 px down the panel, starting at scanlineOffset, so the
        // pattern appears to roll as that offset changes.
        for(int row = scanlineOffset; row < h; row += 4)
            g.m_280509_(x+2, y+row, x+w-2, y+row+1, 0x12000000);
    }

    private void drawGlitch(GuiGraphics g, long now) {
        int x = guiLeft, y = guiTop, w = SCREEN_W, h = SCREEN_H;
        // Seeded by the 3-second window, so every frame in the same window draws the same bars and
        // the pattern changes only every three seconds. Bars appear only when the first draw is 0,
        // about one window in three.
        Random rng = new Random(now / 3000);
        if (rng.nextInt(3) != 0) return;
        // One to three bars, each 1 to 3 px tall at a random row of the panel. Each bar has a red
        // copy shifted by sh (-2 to 2 px), a blue copy shifted the opposite way, and a faint white
        // band.
        int n = rng.nextInt(3) + 1;
        for(int gl = 0; gl < n; gl++) {
            int gy = y + rng.nextInt(h);
            int gh = rng.nextInt(3)+1;
            int sh = rng.nextInt(5)-2;
            g.m_280509_(x+sh+2, gy, x+w+sh-2, gy+gh, 0x18FF0000);
            g.m_280509_(x-sh+2, gy, x+w-sh-2, gy+gh, 0x180000FF);
            g.m_280509_(x+2, gy, x+w-2, gy+gh, 0x10FFFFFF);
        }
    }

    // ── Input ─────────────────────────────────────────────────────

    // Колёсико скроллит чат: вверх — к более старым сообщениям
    @Override
    public boolean m_6050_(double mx, double my, double delta) {
        // The wheel delta is truncated to an int before adding, so fractional deltas below 1
        // change nothing. The sum is kept within 0..50, and a positive delta raises the offset to
        // show older lines.
        scrollOffset = Math.max(0, Math.min(50, scrollOffset + (int) delta));
        return true;
    }

    /**
     * Location used for the typing clicks; a sound event is created from it on each play.
     */
    private static final ResourceLocation SND_TYPING =
            ResourceLocation.fromNamespaceAndPath("overped", "typing");

    private void playSound(ResourceLocation loc) {
        Minecraft mc = Minecraft.m_91087_();
        // A sound plays only when mc.f_91074_ is not null; otherwise the call is skipped without
        // any error.
        if (mc.f_91074_ != null)
            mc.f_91074_.m_5496_(SoundEvent.m_262824_(loc), 1.0F, 1.0F);
    }

    private void playSoundVanilla(SoundEvent se) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null)
            mc.f_91074_.m_5496_(se, 1.0F, 1.0F);
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        // Key code 256 goes to m_7379_, the same method the X button calls, so the close sound
        // plays on that path too; other keys go to the superclass.
        if (key == 256) { m_7379_(); return true; }
        return super.m_7933_(key, scan, mods);
    }

    // Закрытие со звуком
    @Override
    public void m_7379_() {
        // Plays the click sound before the superclass call, so it is issued while the screen is
        // still open.
        playSoundVanilla(SoundEvents.f_12490_.m_203334_());
        super.m_7379_();
    }

    @Override
    public boolean m_7043_() { return false; }
}
