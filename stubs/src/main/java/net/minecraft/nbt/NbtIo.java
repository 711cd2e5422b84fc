// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.nbt;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Kept as SNBT text (UTF-8), which round-trips exactly. */
public class NbtIo {
    /** writeCompressed */
    public static void m_128944_(CompoundTag tag, File f) throws IOException { Files.writeString(f.toPath(), tag.toString()); }
    /** readCompressed */
    public static CompoundTag m_128937_(File f) throws IOException { return TagParser.m_129359_(Files.readString(f.toPath())); }
}
