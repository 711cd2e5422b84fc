/*
 * Entry point for the "overped" mod. The constructor hooks every deferred registry to the mod
 * event bus, registers the Forge event handlers, and adds network messages to one shared channel.
 * It also keeps a delayed-work queue that lives for the whole server. queueServerWork adds an
 * action with a tick count, and each server tick counts it down and runs it when it reaches zero.
 * Message discriminators come from addNetworkMessage in call order, so client and server must
 * register messages in the same order.
 */
package solralor.overped;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import solralor.overped.claim.ClaimNetworking;
import solralor.overped.claim.ClaimProtectionHandler;
import solralor.overped.claim.ClaimServerHandler;
import solralor.overped.event.ExplosionHandler;
import solralor.overped.event.HostileMobEvents;
import solralor.overped.init.OverpedModBlockEntities;
import solralor.overped.init.OverpedModBlocks;
import solralor.overped.init.OverpedModEntities;
import solralor.overped.init.OverpedModItems;
import solralor.overped.init.OverpedModMobEffects;
import solralor.overped.init.OverpedModParticleTypes;
import solralor.overped.init.OverpedModMenus;
import solralor.overped.init.OverpedModSounds;
import solralor.overped.init.OverpedModTabs;
import solralor.overped.optimization.ChunkTickOptimizer;
import solralor.overped.optimization.LagMachineDetector;
import solralor.overped.optimization.ServerOptimizer;
import solralor.overped.optimization.TpsPacket;
import solralor.overped.optimization.TpsTracker;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

@Mod("overped")
public class OverpedMod {
	public static final Logger LOGGER = LogManager.getLogger(OverpedMod.class);
	public static final String MODID = "overped";

	public OverpedMod() {
		// Registering this instance is what lets the tick method below receive server ticks.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		OverpedModSounds.REGISTRY.register(bus);
		OverpedModMenus.REGISTRY.register(bus);
		OverpedModBlocks.REGISTRY.register(bus);
		OverpedModBlockEntities.REGISTRY.register(bus);
		OverpedModMobEffects.REGISTRY.register(bus);
		OverpedModParticleTypes.REGISTRY.register(bus);
		OverpedModItems.REGISTRY.register(bus);
		OverpedModTabs.REGISTRY.register(bus);
		OverpedModEntities.REGISTRY.register(bus);
		ModEntities.ENTITY_TYPES.register(bus);
		MinecraftForge.EVENT_BUS.register(new ClaimProtectionHandler());
		MinecraftForge.EVENT_BUS.register(new ClaimServerHandler());
		MinecraftForge.EVENT_BUS.register(new ExplosionHandler());
		MinecraftForge.EVENT_BUS.register(new HostileMobEvents());
		MinecraftForge.EVENT_BUS.register(TpsTracker.INSTANCE);
		MinecraftForge.EVENT_BUS.register(new ChunkTickOptimizer());
		MinecraftForge.EVENT_BUS.register(new ServerOptimizer());
		MinecraftForge.EVENT_BUS.register(new LagMachineDetector());
		// TpsPacket is registered before the claim messages, so its discriminator comes first
		// among the messages added here.
		addNetworkMessage(TpsPacket.class, TpsPacket::encode, TpsPacket::decode, TpsPacket::handle);
		ClaimNetworking.register();
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The same "1" string is both the version this side sends and the only version it accepts from
	 * client or server, so a peer reporting any other value is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Holds the next free discriminator. Each addNetworkMessage call takes the current value and
	 * then increments it.
	 */
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Each entry pairs an action with the ticks it has left. A concurrent queue lets
	 * queueServerWork add entries while tick is iterating, without a
	 * ConcurrentModificationException.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Expects tick of at least 1. For example, 3 is counted down to 2, then 1, then 0 over three
	 * start phases and runs on the third.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the START phase is handled, so each entry is counted down once per server tick
		// rather than twice.
		if (event.phase == TickEvent.Phase.START) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			// The count is decremented in place on the stored entry. Entries reaching exactly zero
			// are collected rather than run inside this pass.
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			// Actions run only after the counting pass, so work one of them queues now is not
			// counted down until the next tick.
			actions.forEach(e -> e.getKey().run());
			// Only the entries that were run are removed. Entries still counting down stay for
			// later ticks.
			workQueue.removeAll(actions);
		}
	}
}
