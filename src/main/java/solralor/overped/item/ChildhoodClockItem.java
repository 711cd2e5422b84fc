/*
 * Item type built with Rarity.EPIC; the m_7373_ override is its only added behaviour and appends
 * six childhood_clock key Components to the given tooltip list.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ChildhoodClockItem extends Item {

    public ChildhoodClockItem() {
        super(new Properties().m_41497_(Rarity.EPIC));
    }

    /**
     * Calls super before adding so inherited entries stay first, then appends description_0 to
     * description_5; the numbering is contiguous from 0, with one add per key.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.childhood_clock.description_0"));
        tooltip.add(Component.m_237115_("item.overped.childhood_clock.description_1"));
        tooltip.add(Component.m_237115_("item.overped.childhood_clock.description_2"));
        tooltip.add(Component.m_237115_("item.overped.childhood_clock.description_3"));
        tooltip.add(Component.m_237115_("item.overped.childhood_clock.description_4"));
        tooltip.add(Component.m_237115_("item.overped.childhood_clock.description_5"));
    }
}
