package solralor.overped;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;

/**
 * Static, unsynchronized HashMap; entries remain until some caller removes them.
 */
public class MobStateRegistry {
    // Tracks mob UUID -> target block position
    public static final Map<UUID, BlockPos> TARGET_BLOCKS = new HashMap<>();
}
