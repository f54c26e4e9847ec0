// Stand-in for Minecraft's TagValueOutput (not the real game code): a ValueOutput over a LinkedHashMap.
package net.minecraft.world.level.storage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.serialization.Codec;

public class TagValueOutput implements ValueOutput {
    private final Map<String, Object> map;

    /**
     * Takes no problem reporter or registry lookup, unlike Minecraft's factories such as
     * createWithContext, and buildResult here gives a plain map rather than the CompoundTag
     * Minecraft returns.
     */
    public TagValueOutput() { this(new LinkedHashMap<>()); }
    private TagValueOutput(Map<String, Object> map) { this.map = map; }

    /** The written data: numbers, booleans, strings, encoded values, nested maps and lists of maps. */
    public Map<String, Object> buildResult() { return map; }

    @Override public void putBoolean(String key, boolean value) { map.put(key, value); }
    @Override public void putInt(String key, int value) { map.put(key, value); }
    @Override public void putLong(String key, long value) { map.put(key, value); }
    @Override public void putFloat(String key, float value) { map.put(key, value); }
    @Override public void putDouble(String key, double value) { map.put(key, value); }
    @Override public void putString(String key, String value) { map.put(key, value); }
    @Override public <T> void store(String key, Codec<T> codec, T value) { map.put(key, codec.encode(value)); }

    @Override
    public ValueOutput child(String key) {
        TagValueOutput child = new TagValueOutput();
        map.put(key, child.map);
        return child;
    }

    @Override
    public ValueOutputList childrenList(String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        map.put(key, list);
        return () -> {
            TagValueOutput child = new TagValueOutput();
            list.add(child.map);
            return child;
        };
    }

    @Override public String toString() { return map.toString(); }
}
