/*
 * Item type whose Properties receive 33333 through m_41503_ plus Rarity.RARE, with an m_7373_
 * override appending three dectrolit key Components to the tooltip.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class DectrolitItem extends Item {
    public DectrolitItem() {
        super(new Properties().m_41503_(33333).m_41497_(Rarity.RARE));
    }

    /**
     * Three entries, description_0 to description_2, follow whatever super.m_7373_ added.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.dectrolit.description_0"));
        tooltip.add(Component.m_237115_("item.overped.dectrolit.description_1"));
        tooltip.add(Component.m_237115_("item.overped.dectrolit.description_2"));
    }
}
