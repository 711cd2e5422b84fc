package solralor.overped.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class OveridiumItem extends Item {
	public OveridiumItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE));
	}
}
