/*
 * Item type built with Rarity.RARE and an m_7373_ override that appends six holographic_clock key
 * Components to the supplied tooltip list.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class HolographicClockItem extends Item {

    public HolographicClockItem() {
        super(new Properties().m_41497_(Rarity.RARE));
    }

    /**
     * Keeps the inherited tooltip by calling super first, then adds description_0 through
     * description_5 in order; the keys are literal strings, so the same six entries are added for
     * every stack.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.holographic_clock.description_0"));
        tooltip.add(Component.m_237115_("item.overped.holographic_clock.description_1"));
        tooltip.add(Component.m_237115_("item.overped.holographic_clock.description_2"));
        tooltip.add(Component.m_237115_("item.overped.holographic_clock.description_3"));
        tooltip.add(Component.m_237115_("item.overped.holographic_clock.description_4"));
        tooltip.add(Component.m_237115_("item.overped.holographic_clock.description_5"));
    }
}
