// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

/** Health, effects and the damage pipeline with Forge's attack, hurt, damage, death and drops events. */
public abstract class LivingEntity extends Entity {
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    protected ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;
    private boolean dead;
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = net.minecraft.world.entity.ai.attributes.DefaultAttributes.m_22297_(type);
        health = m_21233_();
    }

    public float m_21223_() { return health; } // getHealth
    public float getHealth() { return health; }
    public void m_21153_(float v) { health = Math.max(0, Math.min(v, m_21233_())); } // setHealth
    public float m_21233_() { return (float) m_21133_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_); } // getMaxHealth
    private final net.minecraft.world.entity.ai.attributes.AttributeSupplier attributes;
    public double m_21133_(net.minecraft.world.entity.ai.attributes.Attribute a) { return attributes.m_22245_(a); } // getAttributeValue
    public MobType m_6336_() { return MobType.f_21640_; } // getMobType
    /** aiStep: the friction of a step, in the air or on the ground */
    public void m_8107_() {
        double f = onGround ? 0.546 : 0.91;
        m_20256_(m_20184_().m_82542_(f, m_20068_() ? 0.91 : 0.98, f));
    }
    public void heal(float amount) { m_5634_(amount); }
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); } // heal
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; } // isAlive

    public Collection<MobEffectInstance> m_21220_() { return effects.values(); } // getActiveEffects
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); } // hasEffect
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); } // getEffect
    public boolean m_7292_(MobEffectInstance i) { effects.put(i.m_19544_(), i); return true; } // addEffect
    public boolean m_147207_(MobEffectInstance i, Entity source) { return m_7292_(i); } // addEffect(instance, source)
    public boolean m_21195_(MobEffect e) { return effects.remove(e) != null; } // removeEffect
    public boolean m_21219_() { boolean any = !effects.isEmpty(); effects.clear(); return any; } // removeAllEffects

    public ItemStack m_21205_() { return mainHand; } // getMainHandItem
    public ItemStack m_21206_() { return offHand; } // getOffhandItem
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); } // getItemInHand
    public void m_21008_(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack; } // setItemInHand
    public boolean fallFlying; // gliding with an elytra
    public boolean m_21255_() { return fallFlying; } // isFallFlying

    /** hurt: LivingAttackEvent, LivingHurtEvent, LivingDamageEvent, then the health falls; at 0 the entity dies. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_() == null || m_9236_().m_5776_() || dead || health <= 0) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt) || hurt.getAmount() <= 0) return false;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, hurt.getAmount());
        if (MinecraftForge.EVENT_BUS.post(damage) || damage.getAmount() <= 0) return false;
        lastDamageSource = source;
        m_21153_(health - damage.getAmount());
        if (health <= 0) m_6667_(source);
        return true;
    }

    /** causeFallDamage: LivingFallEvent, then a hurt of the blocks fallen beyond 3 */
    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        LivingFallEvent event = new LivingFallEvent(this, distance, multiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        return damage > 0 && m_6469_(source, damage);
    }

    /** die: LivingDeathEvent (cancel keeps it alive), then the drops through LivingDropsEvent */
    public void m_6667_(DamageSource source) {
        if (dead) return;
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            if (health <= 0) health = 0.5F;
            return;
        }
        dead = true;
        if (source.m_7639_() instanceof net.minecraft.world.entity.player.Player killer && !(this instanceof net.minecraft.world.entity.player.Player)) {
            LivingExperienceDropEvent xp = new LivingExperienceDropEvent(this, killer, m_213860_());
            if (!MinecraftForge.EVENT_BUS.post(xp)) killer.m_6749_(xp.getDroppedExperience());
        }
        List<ItemEntity> drops = new ArrayList<>();
        dropAllDeathLoot(drops);
        LivingDropsEvent event = new LivingDropsEvent(this, source, drops);
        if (!MinecraftForge.EVENT_BUS.post(event)) event.getDrops().forEach(d -> m_9236_().m_7967_(d));
        onDeath();
    }

    /** getExperienceReward: monsters 5, other creatures 1; a player's killer picks it up at once */
    public int m_213860_() { return m_6095_().m_20674_() == MobCategory.MONSTER ? 5 : 1; }

    /** What this entity leaves on death, as item entities at its position. */
    protected void dropAllDeathLoot(List<ItemEntity> drops) {
        capturedDrops = drops;
        m_7472_(lastDamageSource, 0, true);
        capturedDrops = null;
    }

    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {} // dropCustomDeathLoot

    /** After death: mobs are removed, players wait for a respawn. */
    protected void onDeath() { m_142687_(RemovalReason.KILLED); }

    /** kill: generic_kill damage of any amount */
    @Override public void m_6074_() { m_6469_(net.minecraft.world.damagesource.DamageSources.of(net.minecraft.world.damagesource.DamageTypes.f_286979_, null, null), Float.MAX_VALUE); }

    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand useHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    /** startUsingItem: the held stack is used for its use duration, then finished */
    public void m_6672_(InteractionHand hand) { useItem = m_21120_(hand); useHand = hand; useItemRemaining = useItem.m_41779_(); }
    /** completeUsingItem: the finished stack's result takes its place in the hand */
    protected void m_8095_() {
        ItemStack used = useItem;
        useItem = ItemStack.f_41583_;
        m_21008_(useHand, used.m_41671_(m_9236_(), this));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        if (m_6084_()) m_8107_();
        if (!useItem.m_41619_()) useItem = ItemStack.m_41656_(m_21120_(useHand), useItem) ? m_21120_(useHand) : ItemStack.f_41583_;
        if (!useItem.m_41619_() && --useItemRemaining <= 0) m_8095_();
        for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) {
            MobEffectInstance i = it.next();
            if (i.m_19544_().m_6584_(i.m_19557_(), i.m_19564_())) i.m_19544_().m_6742_(this, i.m_19564_());
            if (!i.tickDown()) it.remove();
        }
    }
}
