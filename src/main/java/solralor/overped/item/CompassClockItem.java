/*
 * Item type built with Rarity.RARE whose m_7373_ override appends five compass_clock key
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

public class CompassClockItem extends Item {

    public CompassClockItem() {
        super(new Properties().m_41497_(Rarity.RARE));
    }

    /**
     * super.m_7373_ adds its entries first; the keys here stop at description_4, so five elements
     * are appended, numbered 0 to 4 in order.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.compass_clock.description_0"));
        tooltip.add(Component.m_237115_("item.overped.compass_clock.description_1"));
        tooltip.add(Component.m_237115_("item.overped.compass_clock.description_2"));
        tooltip.add(Component.m_237115_("item.overped.compass_clock.description_3"));
        tooltip.add(Component.m_237115_("item.overped.compass_clock.description_4"));
    }
}
