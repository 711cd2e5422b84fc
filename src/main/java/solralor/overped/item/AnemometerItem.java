/*
 * Item type constructed with Rarity.RARE whose m_7373_ override appends six Components, each made
 * from a fixed anemometer key, to the tooltip list it is given.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AnemometerItem extends Item {

    public AnemometerItem() {
        super(new Properties().m_41497_(Rarity.RARE));
    }

    /**
     * The superclass call comes first so its entries stay above these; keys description_0 through
     * description_5 are added one per line in that order, and the list is changed in place.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.anemometer.description_0"));
        tooltip.add(Component.m_237115_("item.overped.anemometer.description_1"));
        tooltip.add(Component.m_237115_("item.overped.anemometer.description_2"));
        tooltip.add(Component.m_237115_("item.overped.anemometer.description_3"));
        tooltip.add(Component.m_237115_("item.overped.anemometer.description_4"));
        tooltip.add(Component.m_237115_("item.overped.anemometer.description_5"));
    }
}
