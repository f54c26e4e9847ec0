// Stand-in for NeoForge's mod loader (not the real loader code): finds, constructs and sets up the mod.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.GsonHelper;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static boolean started;
    private static RuntimeException failure;

    /**
     * Loads every @Mod class of the classpath entries (directories or jars) holding META-INF/neoforge.mods.toml:
     * constructs it with its bus and container, then fires the registration and setup events in the game's order.
     * Later calls do nothing.
     */
    public static synchronized void load() {
        if (failure != null) throw new IllegalStateException("Mod loading failed earlier", failure);
        if (started) return;
        started = true;
        try {
            if (System.getProperty("log4j2.loggerContextFactory") == null)
                System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
            ClassLoader loader = ModLoader.class.getClassLoader();
            for (Class<?> modClass : findModClasses(loader)) {
                ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value(), BusBuilder.builder().build());
                MODS.add(container);
                for (URL url : Collections.list(loader.getResources("assets/" + container.getModId() + "/lang/en_us.json"))) {
                    try (InputStream in = url.openStream()) {
                        GsonHelper.stringFields(new String(in.readAllBytes(), StandardCharsets.UTF_8)).forEach((k, v) -> LANGUAGE.put(k, (String) v));
                    }
                }
                construct(modClass, container);
            }
            for (Registry<?> registry : BuiltInRegistries.REGISTRY) post(new RegisterEvent(registry));
            post(new EntityAttributeCreationEvent());
            post(new ModifyDefaultComponentsEvent());
            post(new RegisterSpawnPlacementsEvent());
            if (FMLEnvironment.dist == Dist.CLIENT) {
                post(new EntityRenderersEvent.RegisterLayerDefinitions());
                post(new EntityRenderersEvent.RegisterRenderers());
                post(new FMLClientSetupEvent());
            }
        } catch (IOException | URISyntaxException e) {
            throw failure = new IllegalStateException("Cannot read the mods", e);
        } catch (RuntimeException e) {
            throw failure = e;
        }
    }

    public static List<ModContainer> mods() { return Collections.unmodifiableList(MODS); }

    /** The en_us translations of the loaded mods, key to text. */
    public static Map<String, String> language() { return LANGUAGE; }

    private static void post(Event event) {
        for (ModContainer mod : MODS) mod.getEventBus().post(event);
    }

    /** Constructs the mod, passing its bus, its container or the dist where its constructor asks for them. */
    private static void construct(Class<?> modClass, ModContainer container) {
        try {
            // Takes the first public constructor, whereas NeoForge requires the mod class to have
            // exactly one.
            Constructor<?> ctor = modClass.getConstructors()[0];
            Object[] args = new Object[ctor.getParameterCount()];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = ctor.getParameterTypes()[i];
                // Any parameter type other than IEventBus or ModContainer gets the dist, which
                // newInstance then rejects if it does not fit; NeoForge refuses unsupported
                // constructor parameters outright.
                args[i] = type == IEventBus.class ? container.getEventBus() : type == ModContainer.class ? container : FMLEnvironment.dist;
            }
            ctor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException("Failed to construct " + modClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct " + modClass.getName(), e);
        }
    }

    /** The classes annotated @Mod, loaded without initialising them (a class file naming the annotation is checked). */
    private static List<Class<?>> findModClasses(ClassLoader loader) throws IOException, URISyntaxException {
        List<Class<?>> found = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
            }
            // The toml's contents are never read, so every @Mod class under that root is loaded
            // whatever mod ids the file lists, unlike NeoForge, which reads the mods declared in
            // the file.
            Path root = Path.of(uri).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;")) continue;
                    String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                    Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    if (c.isAnnotationPresent(Mod.class)) found.add(c);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        if (found.isEmpty()) throw new IllegalStateException("No @Mod class found in a classpath entry with META-INF/neoforge.mods.toml");
        return found;
    }
}
