package solralor.overped.item;

import net.minecraft.world.item.Item;

public class AdvancedClockCircuitItem extends Item {
	public AdvancedClockCircuitItem() {
		super(new Item.Properties());
	}
}
