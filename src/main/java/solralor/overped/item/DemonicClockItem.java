/*
 * Item type constructed with Rarity.EPIC whose m_7373_ override appends six demonic_clock key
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

public class DemonicClockItem extends Item {

    public DemonicClockItem() {
        super(new Properties().m_41497_(Rarity.EPIC));
    }

    /**
     * super.m_7373_ runs first; each of the six keys, description_0 to description_5, then becomes
     * one Component at the end of the list, so the final entry is description_5.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.demonic_clock.description_0"));
        tooltip.add(Component.m_237115_("item.overped.demonic_clock.description_1"));
        tooltip.add(Component.m_237115_("item.overped.demonic_clock.description_2"));
        tooltip.add(Component.m_237115_("item.overped.demonic_clock.description_3"));
        tooltip.add(Component.m_237115_("item.overped.demonic_clock.description_4"));
        tooltip.add(Component.m_237115_("item.overped.demonic_clock.description_5"));
    }

}
