// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;

/** One player's progress on the server's advancements. */
public class PlayerAdvancements {
    private final ServerPlayer player;
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(ServerPlayer player) { this.player = player; }

    public AdvancementProgress m_135996_(Advancement adv) { return progress.computeIfAbsent(adv, AdvancementProgress::new); } // getOrStartProgress
    public boolean m_135988_(Advancement adv, String criterion) { return m_135996_(adv).m_8196_(criterion); } // award
    public boolean m_135998_(Advancement adv, String criterion) { return m_135996_(adv).m_8209_(criterion); } // revoke

    /** The effects_changed trigger: each criterion whose effects the player now all has is awarded. */
    public void effectsChanged() {
        var have = player.m_21220_().stream().map(i -> String.valueOf(ForgeRegistries.MOB_EFFECTS.getKey(i.m_19544_()))).collect(Collectors.toSet());
        for (Advancement adv : player.f_8924_.m_129889_().m_136028_())
            adv.m_138325_().forEach((name, c) -> { if (have.containsAll(c.effects())) m_135988_(adv, name); });
    }
}
