/*
 * Item type set up with Rarity.RARE and an m_7373_ override that appends six crane_scales key
 * Components to the tooltip list.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CraneScalesItem extends Item {

    public CraneScalesItem() {
        super(new Properties().m_41497_(Rarity.RARE));
    }

    /**
     * After the superclass has filled in its part, keys description_0 through description_5 are
     * appended in sequence; the stack, level and flag are only forwarded to super and do not
     * affect the added lines.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.crane_scales.description_0"));
        tooltip.add(Component.m_237115_("item.overped.crane_scales.description_1"));
        tooltip.add(Component.m_237115_("item.overped.crane_scales.description_2"));
        tooltip.add(Component.m_237115_("item.overped.crane_scales.description_3"));
        tooltip.add(Component.m_237115_("item.overped.crane_scales.description_4"));
        tooltip.add(Component.m_237115_("item.overped.crane_scales.description_5"));
    }
}
