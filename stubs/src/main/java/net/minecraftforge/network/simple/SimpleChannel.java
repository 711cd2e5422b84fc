// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;

/** Messages by class, encoded, then decoded and handled on the other side at its next tick, in order; client-bound ones arrive only for the client's own player. */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, NetworkDirection direction) {}

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // The index is ignored, and messages are told apart by class alone, where Forge writes the
        // index as a discriminator byte ahead of the payload.
        codecs.put(type, new Codec<>(encoder, decoder, handler, null));
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) { return new MessageBuilder<>(this, type, direction); }

    /** To the server, from the client's player. */
    public void sendToServer(Object message) {
        ServerPlayer sender = NetworkRegistry.server == null || NetworkRegistry.localPlayer == null ? null : NetworkRegistry.server.m_6846_().m_11259_(NetworkRegistry.localPlayer);
        if (sender == null) throw new IllegalStateException("Not connected to a server");
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender, true);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        for (ServerPlayer p : target.players()) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null, NetworkRegistry.isLocal(p));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender, boolean arrives) {
        Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        codec.encoder.accept(message, buf);
        // A client-bound message for any player but the local one is encoded and then dropped,
        // where Forge sends it to every target player.
        if (!arrives || codec.direction != null && codec.direction != direction) return;
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        Runnable arrival = () -> codec.handler.accept(codec.decoder.apply(buf), () -> context);
        // The whole handler runs as a task on the receiving side's main thread, even for handlers
        // given to registerMessage, which Forge calls on the network thread.
        if (direction == NetworkDirection.PLAY_TO_SERVER) NetworkRegistry.server.execute(arrival); else Minecraft.m_91087_().execute(arrival);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        MessageBuilder(SimpleChannel channel, Class<M> type, NetworkDirection direction) { this.channel = channel; this.type = type; this.direction = direction; }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }

        /** The handler runs as main-thread work, the message then marked handled. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.handler = (m, ctx) -> { ctx.get().enqueueWork(() -> handler.accept(m, ctx)); ctx.get().setPacketHandled(true); };
            return this;
        }

        public void add() { channel.codecs.put(type, new Codec<>(encoder, decoder, handler, direction)); }
    }
}
