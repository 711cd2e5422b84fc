/*
 * Item type that is built with Rarity.UNCOMMON and extends the m_7373_ override to append six
 * fixed Components to the supplied tooltip list.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class AlarmClockItem extends Item {

    public AlarmClockItem() {
        super(new Properties().m_41497_(Rarity.UNCOMMON));
    }

    /**
     * Runs the superclass version first, then adds one Component per key from description_0 to
     * description_5, so these lines land after anything super put in the list, in key order.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(Component.m_237115_("item.overped.alarm_clock.description_0"));
        tooltip.add(Component.m_237115_("item.overped.alarm_clock.description_1"));
        tooltip.add(Component.m_237115_("item.overped.alarm_clock.description_2"));
        tooltip.add(Component.m_237115_("item.overped.alarm_clock.description_3"));
        tooltip.add(Component.m_237115_("item.overped.alarm_clock.description_4"));
        tooltip.add(Component.m_237115_("item.overped.alarm_clock.description_5"));
    }
}
