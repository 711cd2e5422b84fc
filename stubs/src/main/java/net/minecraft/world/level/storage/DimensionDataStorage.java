// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.storage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

/** A dimension's saved data by name, read from and written to its data folder. */
public class DimensionDataStorage {
    private final File dir;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(File dir) { this.dir = dir; }

    /** computeIfAbsent: the loaded one, else read from data/<name>.dat, else a new one */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> {
            File f = new File(dir, n + ".dat");
            if (!f.isFile()) return create.get();
            try { return load.apply(NbtIo.m_128937_(f).m_128469_("data")); } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }

    /** save: every dirty one written as {data: ...} */
    public void m_78151_() {
        cache.forEach((name, d) -> {
            if (!d.m_77764_()) return;
            CompoundTag tag = new CompoundTag();
            tag.m_128365_("data", d.m_7176_(new CompoundTag()));
            try { dir.mkdirs(); NbtIo.m_128944_(tag, new File(dir, name + ".dat")); } catch (IOException e) { throw new UncheckedIOException(e); }
            d.m_77760_(false);
        });
    }
}
