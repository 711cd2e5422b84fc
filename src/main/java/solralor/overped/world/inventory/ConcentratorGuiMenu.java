package solralor.overped.world.inventory;

import solralor.overped.init.OverpedModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class ConcentratorGuiMenu extends AbstractContainerMenu {
	public int x, y, z;

	public ConcentratorGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(OverpedModMenus.CONCENTRATOR_GUI.get(), id);
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}
}
