// Stand-in for Minecraft 1.20.1 / Forge 47, not the real class: only what overped calls.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(Random random) { this.random = random; }

    public static RandomSource m_216327_() { return new RandomSource(new Random()); } // create
    public static RandomSource m_216335_(long seed) { return new RandomSource(new Random(seed)); } // create(seed)

    public double m_188500_() { return random.nextDouble(); } // nextDouble
    public float m_188501_() { return random.nextFloat(); } // nextFloat
    public float nextFloat() { return m_188501_(); }
    public double nextDouble() { return m_188500_(); }
    public int m_188503_(int bound) { return random.nextInt(bound); } // nextInt
    public int m_188502_() { return random.nextInt(); } // nextInt()
    public boolean m_188499_() { return random.nextBoolean(); } // nextBoolean
    public double m_188583_() { return random.nextGaussian(); } // nextGaussian
}
