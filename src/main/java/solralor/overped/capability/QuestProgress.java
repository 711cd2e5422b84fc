/*
 * Keeps quest state in hash maps and sets plus three scalar fields, and every counter lookup on an
 * unknown id returns 0. Read methods return unmodifiable views of the live collections, so callers
 * see later changes but cannot edit them. Visiting a biome also rewrites the "radio" progress
 * entry. serializeNBT and deserializeNBT convert the whole state to and from one CompoundTag.
 */
package solralor.overped.capability;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

public class QuestProgress implements IQuestProgress {
    private final Map<String,Integer> progress = new HashMap<>();
    private final Map<String,Integer> completions = new HashMap<>();
    private final Set<String> grantedAbilities = new HashSet<>();
    private final Set<String> visitedBiomes = new HashSet<>();
    private int killCount = 0;
    /**
     * -1 is both the initial value and the fallback when a loaded tag lacks this key, so it
     * separates "no day recorded" from day 0.
     */
    private long lastDayChecked = -1L;
    private long lastClockAwardTime = 0L;
    
    @Override public int getProgress(String id) { 
        return progress.getOrDefault(id, 0);
    }
    @Override public void setProgress(String id, int v) { 
        // Negative values are clamped, so setProgress("x", -5) stores 0.
        progress.put(id, Math.max(0, v)); 
    }
    @Override public void addProgress(String id, int amt) { 
        // An absent id starts at amt; otherwise amt is added to the stored value, so 4 then 3
        // gives 7, and negative amounts subtract.
        progress.merge(id, amt, Integer::sum); 
    }
    @Override public int getCompletions(String id) { return completions.getOrDefault(id, 0); }
    @Override public void setCompletions(String id, int n) { completions.put(id, n); }
    @Override public boolean hasAbility(String id) { return grantedAbilities.contains(id); }
    @Override public void grantAbility(String id) { grantedAbilities.add(id); }
    @Override public int getKillCount() { return killCount; }
    @Override public void setKillCount(int c) { this.killCount = c; }
    @Override public Set<String> getGrantedAbilities() { return Collections.unmodifiableSet(grantedAbilities); }
    @Override public Map<String, Integer> getAllProgress() { return Collections.unmodifiableMap(progress); }
    @Override public Set<String> getVisitedBiomes() { return Collections.unmodifiableSet(visitedBiomes); }
    @Override public long getLastDayChecked() { return lastDayChecked; }
    @Override public void setLastDayChecked(long day) { this.lastDayChecked = day; }
    @Override public long getLastClockAwardTime() { return lastClockAwardTime; }
    @Override public void setLastClockAwardTime(long time) { this.lastClockAwardTime = time; }
    
    @Override 
    public void addVisitedBiome(String biomeId) { 
        // A duplicate id leaves the set unchanged, so its size and the "radio" value stay the
        // same. "radio" is overwritten, not incremented, which replaces any earlier setProgress or
        // addProgress on that id.
        visitedBiomes.add(biomeId);
        // "radio" progress tracks the number of distinct biomes visited
        progress.put("radio", visitedBiomes.size());
    }
    
    @Override
    public void clearAllProgress() {
        progress.clear();
        completions.clear();
        grantedAbilities.clear();
        visitedBiomes.clear();
        killCount = 0;
        lastDayChecked = -1L;
        lastClockAwardTime = 0L;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        
        CompoundTag prog = new CompoundTag(); 
        // Each progress entry becomes an int under its own id inside a nested "progress" compound;
        // completions use a second compound in the same way.
        progress.forEach(prog::m_128405_);
        tag.m_128365_("progress", prog);
        
        CompoundTag comps = new CompoundTag(); 
        completions.forEach(comps::m_128405_);
        tag.m_128365_("completions", comps);
        
        ListTag abilities = new ListTag(); 
        // Sets are written as lists of string tags, and their order follows HashSet iteration,
        // which carries no meaning.
        grantedAbilities.forEach(s -> abilities.add(StringTag.m_129297_(s)));
        tag.m_128365_("abilities", abilities);
        
        ListTag biomes = new ListTag(); 
        visitedBiomes.forEach(s -> biomes.add(StringTag.m_129297_(s)));
        tag.m_128365_("visitedBiomes", biomes);
        
        tag.m_128405_("killCount", killCount);
        tag.m_128356_("lastDayChecked", lastDayChecked);
        tag.m_128356_("lastClockAwardTime", lastClockAwardTime);
        
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // The collections are emptied first, so loading replaces the state instead of merging into
        // it.
        progress.clear(); 
        completions.clear(); 
        grantedAbilities.clear();
        visitedBiomes.clear();
        
        // 10 and 9 are the NBT type ids for compound and list, and 8 selects string elements, so a
        // key saved with any other type is skipped.
        if (tag.m_128425_("progress", 10)) {
            CompoundTag p = tag.m_128469_("progress"); 
            p.m_128431_().forEach(k -> progress.put(k, p.m_128451_(k)));
        }
        
        if (tag.m_128425_("completions", 10)) {
            CompoundTag c = tag.m_128469_("completions"); 
            c.m_128431_().forEach(k -> completions.put(k, c.m_128451_(k)));
        }
        
        if (tag.m_128425_("abilities", 9)) {
            tag.m_128437_("abilities", 8).forEach(t -> grantedAbilities.add(t.m_7916_()));
        }
        
        if (tag.m_128425_("visitedBiomes", 9)) {
            tag.m_128437_("visitedBiomes", 8).forEach(t -> visitedBiomes.add(t.m_7916_()));
        }
        
        // There is no presence check here; a missing key yields 0, which matches the field's
        // initial value.
        killCount = tag.m_128451_("killCount");
        lastDayChecked = tag.m_128441_("lastDayChecked") ? tag.m_128454_("lastDayChecked") : -1L;
        lastClockAwardTime = tag.m_128441_("lastClockAwardTime") ? tag.m_128454_("lastClockAwardTime") : 0L;
    }
}
