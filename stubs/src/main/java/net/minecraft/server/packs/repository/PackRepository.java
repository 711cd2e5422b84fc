// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The resource packs in use, bottom first; the field is read by name. */
public class PackRepository {
    private List<Pack> selected = new ArrayList<>();

    public PackRepository(String... ids) { for (String id : ids) selected.add(new Pack(id)); }

    public Collection<Pack> m_10524_() { return selected; } // getSelectedPacks
    public void setSelected(String... ids) { selected = new ArrayList<>(); for (String id : ids) selected.add(new Pack(id)); }
}
