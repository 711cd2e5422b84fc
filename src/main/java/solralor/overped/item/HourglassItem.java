/*
 * Item type constructed with Rarity.RARE whose m_7373_ override appends six hourglass key
 * Components to the given tooltip list.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class HourglassItem extends Item {

    public HourglassItem() {
        super(new Properties().m_41497_(Rarity.RARE));
    }

    /**
     * Once super.m_7373_ returns, keys description_0 to description_5 are added in sequence, so
     * the list grows by six and ends with description_5.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.hourglass.description_0"));
        tooltip.add(Component.m_237115_("item.overped.hourglass.description_1"));
        tooltip.add(Component.m_237115_("item.overped.hourglass.description_2"));
        tooltip.add(Component.m_237115_("item.overped.hourglass.description_3"));
        tooltip.add(Component.m_237115_("item.overped.hourglass.description_4"));
        tooltip.add(Component.m_237115_("item.overped.hourglass.description_5"));
    }
}
