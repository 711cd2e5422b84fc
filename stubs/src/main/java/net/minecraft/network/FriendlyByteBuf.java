// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;

/** Shares the source's bytes; keeps its own reader and writer index (wrap this buffer, not its source, to read it again). */
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    /** writeVarInt */
    public FriendlyByteBuf m_130130_(int v) {
        for (; (v & ~0x7F) != 0; v >>>= 7) writeByte(v & 0x7F | 0x80);
        writeByte(v);
        return this;
    }
    /** readVarInt */
    public int m_130242_() {
        int v = 0, shift = 0;
        byte b;
        do { b = readByte(); v |= (b & 0x7F) << shift; shift += 7; } while (b < 0);
        return v;
    }
    /** writeUtf */
    public FriendlyByteBuf m_130070_(String s) { byte[] b = s.getBytes(StandardCharsets.UTF_8); m_130130_(b.length); writeBytes(b); return this; }
    /** readUtf */
    public String m_130277_() { byte[] b = new byte[m_130242_()]; readBytes(b); return new String(b, StandardCharsets.UTF_8); }
    /** writeNbt (null allowed) */
    public FriendlyByteBuf m_130079_(CompoundTag t) { return m_130070_(t == null ? "" : t.toString()); }
    /** readNbt */
    public CompoundTag m_130260_() { String s = m_130277_(); return s.isEmpty() ? null : TagParser.m_129359_(s); }
    /** writeUUID */
    public FriendlyByteBuf m_130077_(UUID u) { writeLong(u.getMostSignificantBits()); writeLong(u.getLeastSignificantBits()); return this; }
    /** readUUID */
    public UUID m_130259_() { return new UUID(readLong(), readLong()); }
    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(BlockPos p) { writeLong(p.m_121878_()); return this; }
    /** readBlockPos */
    public BlockPos m_130135_() { return BlockPos.m_122022_(readLong()); }
    /** writeEnum */
    public FriendlyByteBuf m_130068_(Enum<?> e) { return m_130130_(e.ordinal()); }
    /** readEnum */
    public <T extends Enum<T>> T m_130066_(Class<T> c) { return c.getEnumConstants()[m_130242_()]; }
    /** writeMap: size, then each key and value */
    public <K, V> void m_236831_(java.util.Map<K, V> map, java.util.function.BiConsumer<FriendlyByteBuf, K> key, java.util.function.BiConsumer<FriendlyByteBuf, V> value) {
        m_130130_(map.size());
        map.forEach((k, v) -> { key.accept(this, k); value.accept(this, v); });
    }
    /** readMap */
    public <K, V> java.util.Map<K, V> m_236847_(java.util.function.Function<FriendlyByteBuf, K> key, java.util.function.Function<FriendlyByteBuf, V> value) {
        java.util.Map<K, V> map = new java.util.HashMap<>();
        for (int n = m_130242_(); n > 0; n--) map.put(key.apply(this), value.apply(this));
        return map;
    }
}
