/*
 * Item type set up with Rarity.RARE whose m_7373_ override appends six Components built from
 * attitude_indicator keys to the supplied tooltip list.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AttitudeIndicatorItem extends Item {

    public AttitudeIndicatorItem() {
        super(new Properties().m_41497_(Rarity.RARE));
    }

    /**
     * super.m_7373_ is called before any add so its entries come first; the six keys run from
     * description_0 to description_5 and each becomes one list element, built by
     * Component.m_237115_ from the literal key string.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.attitude_indicator.description_0"));
        tooltip.add(Component.m_237115_("item.overped.attitude_indicator.description_1"));
        tooltip.add(Component.m_237115_("item.overped.attitude_indicator.description_2"));
        tooltip.add(Component.m_237115_("item.overped.attitude_indicator.description_3"));
        tooltip.add(Component.m_237115_("item.overped.attitude_indicator.description_4"));
        tooltip.add(Component.m_237115_("item.overped.attitude_indicator.description_5"));
    }
}
