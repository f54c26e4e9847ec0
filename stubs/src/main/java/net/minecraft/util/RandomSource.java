// Stand-in for Minecraft's RandomSource (not the real game code): a seeded java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() { return new Seeded(new Random().nextLong()); }

    static RandomSource create(long seed) { return new Seeded(seed); }

    void setSeed(long seed);
    int nextInt(int bound);
    /** min inclusive, max exclusive. */
    int nextInt(int min, int max);
    long nextLong();
    float nextFloat();
    double nextDouble();

    default int nextIntBetweenInclusive(int min, int max) { return nextInt(max - min + 1) + min; }

    class Seeded extends Random implements RandomSource {
        Seeded(long seed) { super(seed); }

        @Override public int nextInt(int min, int max) { return super.nextInt(min, max); }
    }
}
