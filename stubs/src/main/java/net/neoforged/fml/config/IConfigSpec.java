// Stand-in for NeoForge's IConfigSpec (not the real loader code).
package net.neoforged.fml.config;

import java.util.Map;

public interface IConfigSpec {
    /** Takes the values read from the config file, key to the raw text after "=". */
    void load(Map<String, String> values);
}
