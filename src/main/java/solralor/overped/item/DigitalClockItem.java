/*
 * Item type created with Rarity.RARE and an m_7373_ override adding six digital_clock key
 * Components to the tooltip list passed in.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class DigitalClockItem extends Item {

    public DigitalClockItem() {
        super(new Properties().m_41497_(Rarity.RARE));
    }

    /**
     * Appends rather than replaces: the list keeps what the caller and super.m_7373_ put there,
     * and gains description_0 through description_5 at its end in that order.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.digital_clock.description_0"));
        tooltip.add(Component.m_237115_("item.overped.digital_clock.description_1"));
        tooltip.add(Component.m_237115_("item.overped.digital_clock.description_2"));
        tooltip.add(Component.m_237115_("item.overped.digital_clock.description_3"));
        tooltip.add(Component.m_237115_("item.overped.digital_clock.description_4"));
        tooltip.add(Component.m_237115_("item.overped.digital_clock.description_5"));
    }
}
