// Stand-in for NeoForge's ModConfigSpec (not the real loader code).
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.DoubleSupplier;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<DoubleValue> values;

    private ModConfigSpec(List<DoubleValue> values) { this.values = values; }

    /** Each value takes the file's text where it parses and lies in range, else its default. */
    @Override
    public void load(Map<String, String> file) {
        for (DoubleValue v : values) {
            v.value = v.defaultValue;
            String text = file.get(v.path);
            if (text == null) continue;
            try {
                double d = Double.parseDouble(text);
                if (d >= v.min && d <= v.max) v.value = d;
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public static class Builder {
        private final List<DoubleValue> values = new ArrayList<>();

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            DoubleValue v = new DoubleValue(path, defaultValue, min, max);
            values.add(v);
            return v;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class DoubleValue implements DoubleSupplier, Supplier<Double> {
        private final String path;
        private final double defaultValue, min, max;
        private double value;

        DoubleValue(String path, double defaultValue, double min, double max) {
            this.path = path;
            // Readable before any load, giving the default, unlike NeoForge, whose config values
            // throw when read before the config is loaded.
            this.defaultValue = this.value = defaultValue;
            this.min = min;
            this.max = max;
        }

        @Override public double getAsDouble() { return value; }
        @Override public Double get() { return value; }
    }
}
