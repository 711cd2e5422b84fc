/*
 * Declares a RARE item that passes 1 to m_41487_ and has no other behavior.
 */
package solralor.overped.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RlereItem extends Item {
	public RlereItem() {
		super((new Item.Properties()).m_41487_(1).m_41497_(Rarity.RARE));
	}
}
