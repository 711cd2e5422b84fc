// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final EnumProperty<Direction.Axis> f_61365_ = EnumProperty.m_61587_("axis", Direction.Axis.class); // AXIS
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61549_("facing", Direction.values()); // FACING
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61549_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST); // HORIZONTAL_FACING
    public static final BooleanProperty f_61432_ = BooleanProperty.m_61465_("extended"); // EXTENDED
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered"); // POWERED
    public static final IntegerProperty f_61413_ = IntegerProperty.m_61631_("delay", 1, 4); // DELAY
    public static final EnumProperty<ComparatorMode> f_61386_ = EnumProperty.m_61587_("mode", ComparatorMode.class); // MODE_COMPARATOR
}
