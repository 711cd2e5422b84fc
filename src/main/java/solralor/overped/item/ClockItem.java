/*
 * Item type tied to a clock id that fixes its description key at construction, writes a two-line
 * tooltip and styles its name.
 */
package solralor.overped.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ClockItem extends Item {
    private final String clockId;
    private final String descriptionKey;

    public ClockItem(Properties properties, String clockId) {
        super(properties.m_41487_(1));
        this.clockId = clockId;
        // Built once and reused on every tooltip call; a clockId of "sun" gives
        // "item.overped.sun.desc", and a null id gives "item.overped.null.desc".
        this.descriptionKey = "item.overped." + clockId + ".desc";
    }

    public String getClockId() {
        return clockId;
    }

    /**
     * super.m_7373_ is not called, so only these two lines are added: the per-clock description in
     * gray, then a key shared by every ClockItem in dark purple.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        tooltip.add(Component.m_237115_(this.descriptionKey).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.overped.acquisition").m_130940_(ChatFormatting.DARK_PURPLE));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    /**
     * Builds the name from the key m_5671_ returns for the stack, styled GOLD and then BOLD.
     */
    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(this.m_5671_(stack)).m_130940_(ChatFormatting.GOLD).m_130940_(ChatFormatting.BOLD);
    }
}
