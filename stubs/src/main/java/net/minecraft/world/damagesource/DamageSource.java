// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity direct, causing;

    public DamageSource(Holder<DamageType> type) { this(type, null, null); }
    public DamageSource(Holder<DamageType> type, Entity direct, Entity causing) { this.type = type; this.direct = direct; this.causing = causing; }

    public Entity m_7639_() { return causing; } // getEntity
    public Entity m_7640_() { return direct; } // getDirectEntity
    public Entity getEntity() { return m_7639_(); }
    public Entity getDirectEntity() { return m_7640_(); }
    public boolean m_276093_(ResourceKey<DamageType> key) { return type.m_203565_(key); } // is(key)
    public boolean is(ResourceKey<DamageType> key) { return m_276093_(key); }
    public boolean m_269533_(TagKey<DamageType> tag) { return type.m_203656_(tag); } // is(tag)
    public boolean is(TagKey<DamageType> tag) { return m_269533_(tag); }
    public String m_19385_() { return type.m_203334_().f_268677_(); } // getMsgId

    @Override public String toString() { return "DamageSource (" + m_19385_() + ")"; }
}
