/*
 * Item type with no overrides; its constructor only passes Rarity.RARE to a new Properties.
 */
package solralor.overped.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BrokenClockItem extends Item {
    public BrokenClockItem() {
        super(new Properties().m_41497_(Rarity.RARE));
    }
}
