// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;
    private boolean noAi;

    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    public final GoalSelector goalSelector = f_21345_, targetSelector = f_21346_;
    protected MoveControl f_21342_ = new MoveControl(this); // moveControl
    protected final LookControl f_21365_ = new LookControl(this); // lookControl
    protected PathNavigation f_21344_; // navigation
    protected int f_21364_ = super.m_213860_(); // xpReward
    private boolean persistenceRequired;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21344_ = m_6037_(level);
        if (level != null && !level.m_5776_()) m_8099_();
    }

    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); } // createNavigation
    protected void m_8099_() {} // registerGoals
    public PathNavigation m_21573_() { return f_21344_; } // getNavigation
    public MoveControl m_21566_() { return f_21342_; } // getMoveControl
    public LookControl m_21563_() { return f_21365_; } // getLookControl
    @Override public int m_213860_() { return f_21364_; } // getExperienceReward
    public void m_21530_() { persistenceRequired = true; } // setPersistenceRequired
    public boolean m_21532_() { return persistenceRequired; } // isPersistenceRequired
    public boolean isPersistenceRequired() { return m_21532_(); }
    public boolean m_8023_() { return false; } // requiresCustomPersistence: no mob here needs it
    public boolean m_6785_(double distanceToClosestPlayer) { return true; } // removeWhenFarAway
    public boolean removeWhenFarAway(double d) { return m_6785_(d); }
    public void setTarget(LivingEntity t) { m_6710_(t); }
    public SoundEvent m_7515_() { return null; } // getAmbientSound

    /** createMobAttributes */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_).m_22268_(Attributes.f_22277_, 16);
    }

    /** aiStep: the friction, now and then the ambient sound; unless noAi the goals, navigation and move control */
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().m_5776_()) return;
        if (m_217043_().m_188503_(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            SoundEvent sound = m_7515_();
            // Every mob plays it as HOSTILE at volume and pitch 1, where the game uses the mob's
            // own sound source and a random voice pitch.
            if (sound != null) m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.HOSTILE, 1, 1);
        }
        if (!noAi) {
            f_21346_.tick();
            f_21345_.tick();
            f_21344_.tick();
            // The look control is not ticked here, unlike the game's server AI step.
            f_21342_.m_8126_();
        }
    }

    /** NoAI, as the game reads it from a saved or summoned mob */
    @Override
    public void readAdditionalSaveData(net.minecraft.nbt.CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        noAi = tag.m_128471_("NoAI");
    }

    public void m_6710_(LivingEntity t) { target = t; } // setTarget
    public boolean m_21525_() { return noAi; } // isNoAi
    public void m_21557_(boolean v) { noAi = v; } // setNoAi
}
