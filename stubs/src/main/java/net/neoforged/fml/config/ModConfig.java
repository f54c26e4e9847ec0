// Stand-in for NeoForge's ModConfig (not the real loader code).
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON;

        public String extension() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
