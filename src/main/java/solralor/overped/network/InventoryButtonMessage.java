package solralor.overped.network;

import solralor.overped.OverpedMod;
import solralor.overped.client.ClientPasswordHandler;
import solralor.overped.init.OverpedModMobEffects;
import solralor.overped.procedures.BeginProcedureProcedure;
import solralor.overped.procedures.Call911Procedure;
import solralor.overped.procedures.DeleteInventoryProcedure;
import solralor.overped.procedures.UslovieNoUltraProcedure;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class InventoryButtonMessage {
	private final int buttonID, x, y, z;

	public InventoryButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public InventoryButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(InventoryButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(InventoryButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	// Runs on the client (the screen) and on the server (this message); each button acts on its side.
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			DeleteInventoryProcedure.execute(entity);
		}
		if (buttonID == 1 && world.m_5776_()) {
			ClientPasswordHandler.scheduleOpen();
		}
		if (buttonID == 2 && entity instanceof ServerPlayer player) {
			player.f_8924_.m_129892_().m_230957_(player.m_20203_().m_81324_(), "overped clock progress");
		}
		if (buttonID == 3 && world.m_5776_()) {
			Call911Procedure.execute();
		}
		if (buttonID == 4) {
			BeginProcedureProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5 && !world.m_5776_() && UslovieNoUltraProcedure.execute(entity)) {
			entity.m_7292_(new MobEffectInstance(OverpedModMobEffects.ULTRA.get(), 1200, 0));
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		OverpedMod.addNetworkMessage(InventoryButtonMessage.class, InventoryButtonMessage::buffer, InventoryButtonMessage::new, InventoryButtonMessage::handler);
	}
}
