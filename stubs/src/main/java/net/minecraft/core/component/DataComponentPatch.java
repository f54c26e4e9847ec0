// Stand-in for Minecraft's DataComponentPatch (not the real game code).
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataComponentPatch {
    private final Map<DataComponentType<?>, Object> values;

    private DataComponentPatch(Map<DataComponentType<?>, Object> values) { this.values = values; }

    public Map<DataComponentType<?>, Object> values() { return values; }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

        /**
         * This stub only records added components, while the game's patch builder can also record
         * removed ones.
         */
        public <T> Builder set(DataComponentType<T> type, T value) { values.put(type, value); return this; }

        public DataComponentPatch build() { return new DataComponentPatch(new LinkedHashMap<>(values)); }
    }
}
