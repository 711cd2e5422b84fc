/*
 * Item type created with Rarity.EPIC whose m_7373_ override appends twenty Components, one per
 * clock_of_seven_curses key, to the tooltip list it receives.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ClockOfSevenCursesItem extends Item {

    public ClockOfSevenCursesItem() {
        super(new Properties().m_41497_(Rarity.EPIC));
    }

    /**
     * super.m_7373_ runs first, so its entries precede the twenty added here; the key suffixes run
     * contiguously from description_0 to description_19 with no gaps, and each add places one
     * element at the end of the list, giving 20 new entries in ascending order.
     */
    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Each key string is passed verbatim to Component.m_237115_; nothing is built from the
        // stack, level or flag, so the same twenty lines are added for every stack of this item.
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_0"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_1"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_2"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_3"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_4"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_5"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_6"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_7"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_8"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_9"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_10"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_11"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_12"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_13"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_14"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_15"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_16"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_17"));
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_18"));
        // Last entry; suffix 19 is the twentieth element, since counting starts at 0.
        tooltip.add(Component.m_237115_("item.overped.clock_of_seven_curses.description_19"));
    }
}
