// Stand-in for Minecraft's ValueInput (not the real game code): reads named values from a plain map.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;

public interface ValueInput {
    boolean getBooleanOr(String key, boolean fallback);
    int getIntOr(String key, int fallback);
    long getLongOr(String key, long fallback);
    float getFloatOr(String key, float fallback);
    double getDoubleOr(String key, double fallback);
    Optional<String> getString(String key);
    <T> Optional<T> read(String key, Codec<T> codec);
    Optional<ValueInput> child(String key);
    Iterable<ValueInput> childrenListOrEmpty(String key);
}
