/*
 * Holds the mod's data component types in a NeoForge deferred register under the steal_brainrot
 * namespace. register must be given the mod event bus so that MONEY is created during
 * registration.
 */
package net.renverio.steal_brainrot.item;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    /**
     * Entries added here are created only when the bus fires its registration event.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "steal_brainrot");

    /**
     * The money a money bag holds. Persistent, so it is saved with the stack.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Float>> MONEY =
            DATA_COMPONENTS.registerComponentType("money", builder -> builder.persistent(Codec.FLOAT));

    /**
     * Call this once, with the mod event bus, before registration runs.
     */
    public static void register(IEventBus eventBus) {
        DATA_COMPONENTS.register(eventBus);
    }
}
