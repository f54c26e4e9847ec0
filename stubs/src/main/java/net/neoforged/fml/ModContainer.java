// Stand-in for NeoForge's ModContainer (not the real loader code).
package net.neoforged.fml;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public String getModId() { return modId; }
    public IEventBus getEventBus() { return eventBus; }

    /** Loads the spec from config/<modid>-<type>.toml ("key = value" lines) if that file exists, else it keeps its defaults. */
    public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
        Path file = Path.of("config", modId + "-" + type.extension() + ".toml");
        Map<String, String> values = new HashMap<>();
        try {
            for (String line : Files.isRegularFile(file) ? Files.readAllLines(file) : List.<String>of()) {
                int eq = line.indexOf('=');
                // Reads flat key = value lines only, with no sections, quoting or types, unlike
                // NeoForge, which parses the file as TOML.
                if (eq > 0 && !line.strip().startsWith("#")) values.put(line.substring(0, eq).strip(), line.substring(eq + 1).strip());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        spec.load(values);
    }
}
