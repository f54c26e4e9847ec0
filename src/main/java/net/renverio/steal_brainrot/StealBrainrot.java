/*
 * The mod's entry point: the loader calls this constructor with the mod's event bus and container,
 * and it attaches every deferred register and event listener to that bus. Registry contents are
 * created later, when the registry events fire, so the order of these calls sets no registry
 * order. Renderer, layer and block entity renderer listeners are added only on the client
 * distribution. The common config is registered last.
 */
package net.renverio.steal_brainrot;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.renverio.steal_brainrot.block.ModBlocks;
import net.renverio.steal_brainrot.block.entity.ModBlockEntityTypes;
import net.renverio.steal_brainrot.entity.ModEntities;
import net.renverio.steal_brainrot.event.ModEventBusEvents;
import net.renverio.steal_brainrot.item.ModDataComponents;
import net.renverio.steal_brainrot.item.ModItems;
import net.renverio.steal_brainrot.sounds.ModSounds;
import net.renverio.steal_brainrot.structure.ModStructures;

@Mod("steal_brainrot")
public class StealBrainrot {

    public StealBrainrot(IEventBus modEventBus, ModContainer modContainer) {
        ModEntities.register(modEventBus);
        ModItems.register(modEventBus);
        ModSounds.register(modEventBus);
        // Calling this loads ModBlocks, whose static fields add its block items to ModItems.ITEMS.
        // That still happens before the item registry event fires, even though ModItems.register
        // ran above.
        ModBlocks.register(modEventBus);
        ModBlockEntityTypes.register(modEventBus);
        ModDataComponents.register(modEventBus);
        // Structure types and structure piece types live in two separate registers, and both must
        // be attached to the bus.
        ModStructures.DEFERRED_REGISTRY_STRUCTURE.register(modEventBus);
        ModStructures.DEFERRED_REGISTRY_STRUCTURE_PIECE.register(modEventBus);

        modEventBus.addListener(ModEventBusEvents::registerAttributes);
        modEventBus.addListener(ModEventBusEvents::registerDefaultComponents);
        modEventBus.addListener(ModEventBusEvents::registerSpawnPlacements);
        // Renderers and model layers exist only on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(ModEventBusEvents::onClientSetup);
            modEventBus.addListener(ModEventBusEvents::registerLayers);
            modEventBus.addListener(ModEventBusEvents::registerBER);
        }

        // A COMMON config is loaded on both client and server, so the health value is available
        // wherever finalizeSpawn runs.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
