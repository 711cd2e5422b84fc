// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

/** The vanilla player inventory, opened by the inventory key. */
public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    public InventoryScreen(Player player) { super(player.f_36095_, player.m_150109_(), Component.m_237115_("container.crafting")); }

    @Override protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {}

    /** renderEntityInInventoryFollowsMouse: nothing is drawn */
    public static void m_274545_(GuiGraphics g, int x, int y, int scale, float mouseX, float mouseY, net.minecraft.world.entity.LivingEntity entity) {}
    /** renderEntityInInventory: nothing is drawn */
    public static void m_280432_(GuiGraphics g, int x, int y, int scale, org.joml.Quaternionf pose, org.joml.Quaternionf camera, net.minecraft.world.entity.LivingEntity entity) {}
}
