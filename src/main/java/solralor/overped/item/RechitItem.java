/*
 * Declares an UNCOMMON item with no behavior beyond the base Item's.
 */
package solralor.overped.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RechitItem extends Item {
	public RechitItem() {
		super((new Item.Properties()).m_41497_(Rarity.UNCOMMON));
	}
}
