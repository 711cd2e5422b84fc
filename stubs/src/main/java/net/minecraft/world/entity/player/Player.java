// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/** Inventory, food, experience, abilities, open menu; every message it is sent is recorded. */
public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final FoodData food = new FoodData();
    private final Abilities abilities = new Abilities();
    public final InventoryMenu f_36095_;       // inventoryMenu
    public AbstractContainerMenu f_36096_;     // containerMenu
    public AbstractContainerMenu containerMenu; // f_36096_ under its Mojang name, copied at each tick's start
    public int f_36078_;                        // experienceLevel
    public int f_36079_;                        // totalExperience
    public float f_36080_;                      // experienceProgress
    /** Every message shown to this player: chat lines, and action-bar lines prefixed "[actionbar] ". */
    public final List<String> messages = new ArrayList<>();

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        this.uuid = profile.getId();
        f_36095_ = new InventoryMenu(inventory, !level.m_5776_(), this);
        f_36096_ = containerMenu = f_36095_;
    }

    public GameProfile m_36316_() { return profile; } // getGameProfile
    public Inventory m_150109_() { return inventory; } // getInventory
    public FoodData m_36324_() { return food; } // getFoodData
    public Abilities m_150110_() { return abilities; } // getAbilities
    @Override public Component m_7755_() { return Component.m_237113_(profile.getName()); } // getName
    @Override public ItemStack m_21205_() { return m_150109_().m_36056_(); } // getMainHandItem
    @Override public ItemStack m_21206_() { return m_150109_().f_35976_.get(0); } // getOffhandItem
    @Override public void m_21008_(net.minecraft.world.InteractionHand hand, ItemStack stack) { if (hand == net.minecraft.world.InteractionHand.MAIN_HAND) m_150109_().f_35974_.set(m_150109_().f_35977_, stack); else m_150109_().f_35976_.set(0, stack); } // setItemInHand

    public abstract GameType gameMode();
    public boolean m_7500_() { return gameMode() == GameType.CREATIVE; } // isCreative
    @Override public boolean m_5833_() { return gameMode() == GameType.SPECTATOR; } // isSpectator

    @Override public void m_213846_(Component message) { messages.add(message.m_6111_()); } // sendSystemMessage
    @Override public boolean m_6999_() { return true; }
    @Override public boolean m_7028_() { return true; }
    public void m_5661_(Component message, boolean actionBar) { messages.add((actionBar ? "[actionbar] " : "") + message.m_6111_()); } // displayClientMessage

    /**
     * Only the total changes here; the game's method also fills the experience progress and raises
     * the level as the points add up.
     */
    public void m_6749_(int points) { f_36079_ = Math.max(0, f_36079_ + points); } // giveExperiencePoints
    /**
     * Below zero only the level is clamped here; the game then also zeroes the experience progress
     * and the total.
     */
    public void m_6756_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); } // giveExperienceLevels

    /** addItem: into the inventory, whatever does not fit is dropped */
    public boolean m_36356_(ItemStack stack) { boolean all = inventory.m_36054_(stack); if (!all) m_36176_(stack, false); return all; }

    /** drop: an item entity at the player */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) { // drop, as Forge: a toss, ItemTossEvent
        ItemEntity item = m_7197_(stack, false, includeThrower);
        if (item == null || !net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.item.ItemTossEvent(item))) return item;
        item.m_146870_();
        return null;
    }

    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrower) { // drop
        if (stack.m_41619_()) return null;
        // The item gets no throw velocity here, unlike the game, which tosses it where the player
        // looks or scatters it around.
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack.m_41777_());
        item.m_32010_(40);
        stack.m_41764_(0);
        m_9236_().m_7967_(item);
        return item;
    }

    /** interactOn: PlayerInteractEvent.EntityInteract first; cancelled, the entity is not used; else the entity, then the held item on a living one */
    public net.minecraft.world.InteractionResult m_36157_(net.minecraft.world.entity.Entity target, net.minecraft.world.InteractionHand hand) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, target))) return net.minecraft.world.InteractionResult.PASS;
        net.minecraft.world.InteractionResult r = target.m_6096_(this, hand);
        net.minecraft.world.item.ItemStack held = m_21120_(hand);
        return r.m_19077_() || held.m_41619_() || !(target instanceof net.minecraft.world.entity.LivingEntity l) ? r : held.m_41720_().m_6880_(held, this, l, hand);
    }

    public void m_6278_(net.minecraft.stats.Stat<?> stat, int amount) {} // awardStat: counted by server players
    public void m_36222_(net.minecraft.resources.ResourceLocation stat, int amount) { m_6278_(net.minecraft.stats.Stats.f_12988_.m_12902_(stat), amount); } // awardStat(custom)

    /** checkMovementStatistics: on the ground, the cm walked, sprinted or crouched */
    protected void checkMovementStatistics(double dx, double dy, double dz) {
        // Only movement on the ground is counted here; the game's method also records swimming,
        // climbing, falling and flying distances.
        int cm = Math.round((float) Math.sqrt(dx * dx + dz * dz) * 100.0F);
        if (!m_20096_() || cm <= 0) return;
        m_36222_(m_20142_() ? net.minecraft.stats.Stats.f_12996_ : m_6144_() ? net.minecraft.stats.Stats.f_12995_ : net.minecraft.stats.Stats.f_12994_, cm);
    }

    /** attack: AttackEntityEvent first (cancelled, no attack), then the target is hurt by the player for 1 */
    public void m_5706_(net.minecraft.world.entity.Entity target) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.AttackEntityEvent(this, target))) return;
        // The damage is always 1 here, with none of the game's attack strength, critical hits,
        // knockback or enchantment bonuses.
        target.m_6469_(m_9236_().m_269111_().m_269075_(this), 1.0F);
    }

    /** closeContainer */
    public void m_6915_() {
        if (f_36096_ != f_36095_) {
            f_36096_.m_6877_(this);
            if (!m_9236_().m_5776_()) net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerContainerEvent.Close(this, f_36096_));
        }
        f_36096_ = f_36095_;
    }

    @Override
    protected void dropAllDeathLoot(List<ItemEntity> drops) {
        if (m_9236_().m_46469_().m_46207_(net.minecraft.world.level.GameRules.f_46133_)) return;
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (s.m_41619_()) continue;
            drops.add(new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), s));
            inventory.m_6836_(i, ItemStack.f_41583_);
        }
    }

    @Override protected void onDeath() {}

    @Override
    public void m_8119_() {
        containerMenu = f_36096_;
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.START, this));
        double x0 = m_20185_(), y0 = m_20186_(), z0 = m_20189_();
        super.m_8119_();
        checkMovementStatistics(m_20185_() - x0, m_20186_() - y0, m_20189_() - z0);
        if (!m_9236_().m_5776_() && m_21223_() > 0 && !m_5833_())
            for (net.minecraft.world.entity.Entity e : m_9236_().m_45933_(this, m_20191_().m_82377_(1.0, 0.5, 1.0))) if (!e.m_213877_()) e.m_6123_(this); // touch
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.PlayerTickEvent(net.minecraftforge.event.TickEvent.Phase.END, this));
        if (!m_9236_().m_5776_()) f_36096_.m_38946_(); // the server player's open menu sends its changes
    }
}
