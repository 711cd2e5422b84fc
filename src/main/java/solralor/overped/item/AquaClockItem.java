/*
 * Item type built with Rarity.RARE that adds six aqua_clock key lines to a tooltip list through
 * its m_7373_ override.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AquaClockItem extends Item {

    public AquaClockItem() {
        super(new Properties().m_41497_(Rarity.RARE));
    }

    /**
     * super.m_7373_ runs first, then the Components for description_0 to description_5 are
     * appended one after another; reordering these calls reorders the resulting list entries.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.aqua_clock.description_0"));
        tooltip.add(Component.m_237115_("item.overped.aqua_clock.description_1"));
        tooltip.add(Component.m_237115_("item.overped.aqua_clock.description_2"));
        tooltip.add(Component.m_237115_("item.overped.aqua_clock.description_3"));
        tooltip.add(Component.m_237115_("item.overped.aqua_clock.description_4"));
        tooltip.add(Component.m_237115_("item.overped.aqua_clock.description_5"));
    }
}
