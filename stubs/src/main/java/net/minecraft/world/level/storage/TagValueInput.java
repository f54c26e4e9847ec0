// Stand-in for Minecraft's TagValueInput (not the real game code): a ValueInput over a map written by TagValueOutput.
package net.minecraft.world.level.storage;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;

/**
 * Built straight from a map with no problem reporter or registry lookup, unlike Minecraft, whose
 * TagValueInput is made by a factory taking a ProblemReporter, a HolderLookup.Provider and a
 * CompoundTag.
 */
public class TagValueInput implements ValueInput {
    private final Map<String, Object> map;

    public TagValueInput(Map<String, Object> map) { this.map = map; }

    private Optional<Number> number(String key) {
        return map.get(key) instanceof Number n ? Optional.of(n) : Optional.empty();
    }

    @Override public boolean getBooleanOr(String key, boolean fallback) { return map.get(key) instanceof Boolean b ? b : fallback; }
    @Override public int getIntOr(String key, int fallback) { return number(key).map(Number::intValue).orElse(fallback); }
    @Override public long getLongOr(String key, long fallback) { return number(key).map(Number::longValue).orElse(fallback); }
    @Override public float getFloatOr(String key, float fallback) { return number(key).map(Number::floatValue).orElse(fallback); }
    @Override public double getDoubleOr(String key, double fallback) { return number(key).map(Number::doubleValue).orElse(fallback); }
    @Override public Optional<String> getString(String key) { return map.get(key) instanceof String s ? Optional.of(s) : Optional.empty(); }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        return map.containsKey(key) ? Optional.ofNullable(codec.decode(map.get(key))) : Optional.empty();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Optional<ValueInput> child(String key) {
        return map.get(key) instanceof Map<?, ?> m ? Optional.of(new TagValueInput((Map<String, Object>) m)) : Optional.empty();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Iterable<ValueInput> childrenListOrEmpty(String key) {
        if (!(map.get(key) instanceof List<?> list)) return List.of();
        return list.stream().map(m -> (ValueInput) new TagValueInput((Map<String, Object>) m)).toList();
    }
}
