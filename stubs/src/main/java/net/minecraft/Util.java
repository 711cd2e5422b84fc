// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class Util {
    /** Every address the game was asked to open in a browser (none is opened). */
    public static final List<String> opened = new ArrayList<>();

    public static OS m_137581_() { return OS.LINUX; } // getPlatform

    public enum OS {
        LINUX;

        public void m_137646_(String uri) { opened.add(uri); } // openUri
    }
}
