// Stand-in for Minecraft's Attribute (not the real game code): a named value with a default and a range.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String id;
    private final double defaultValue, min, max;

    public Attribute(String id, double defaultValue, double min, double max) {
        this.id = id; this.defaultValue = defaultValue; this.min = min; this.max = max;
    }

    public String getId() { return id; }
    public double getDefaultValue() { return defaultValue; }
    public double sanitizeValue(double value) { return Math.max(min, Math.min(max, value)); }
}
