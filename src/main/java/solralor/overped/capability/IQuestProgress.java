/*
 * Contract for a quest-progress store: integer progress and completion counts keyed by clock id, a
 * set of granted abilities, visited biomes, a kill count, two long timestamps, and NBT save and
 * load.
 */
package solralor.overped.capability;

import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;

public interface IQuestProgress {
    int getProgress(String clockId);
    void setProgress(String clockId, int value);
    void addProgress(String clockId, int amount);
    int getCompletions(String clockId);
    void setCompletions(String clockId, int completions);
    boolean hasAbility(String abilityId);
    void grantAbility(String abilityId);
    /**
     * Derived only from getCompletions, so implementations need not track this flag separately.
     */
    default boolean isCompletedAtLeastOnce(String clockId) {
        return getCompletions(clockId) > 0;
    }
    void clearAllProgress();
    int getKillCount();
    void setKillCount(int count);
    Set<String> getGrantedAbilities();
    Map<String, Integer> getAllProgress();
    Set<String> getVisitedBiomes();
    void addVisitedBiome(String biomeId);
    long getLastDayChecked();
    void setLastDayChecked(long day);
    long getLastClockAwardTime();
    void setLastClockAwardTime(long time);
    
    /**
     * The tag returned here is what deserializeNBT is expected to read back.
     */
    CompoundTag serializeNBT();
    void deserializeNBT(CompoundTag nbt);
}
