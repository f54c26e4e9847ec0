/*
 * Static handlers for NeoForge client setup and registration events that connect the mod's
 * entities to the game: renderers, model layers, attribute maps, a block entity renderer and a
 * default data component. The entity lists are kept in step. The same fifteen entity types each
 * get a renderer, a model layer and an attribute map, while BRAINROTS_BASE gets only a renderer. A
 * new entity type has to be added to each list that applies to it, or it will lack a renderer, a
 * layer or its attributes.
 */
package net.renverio.steal_brainrot.event;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.renverio.steal_brainrot.block.entity.ModBlockEntityTypes;
import net.renverio.steal_brainrot.block.entity.renderer.BaseLockerRenderer;
import net.renverio.steal_brainrot.entity.Ballerina;
import net.renverio.steal_brainrot.entity.Boneca;
import net.renverio.steal_brainrot.entity.BrainrotStand;
import net.renverio.steal_brainrot.entity.BrainrotsDoor;
import net.renverio.steal_brainrot.entity.BrrEsteEhPatipum;
import net.renverio.steal_brainrot.entity.Chimpanzini;
import net.renverio.steal_brainrot.entity.Dolfinitta;
import net.renverio.steal_brainrot.entity.Laser;
import net.renverio.steal_brainrot.entity.LiriliLarila;
import net.renverio.steal_brainrot.entity.ModEntities;
import net.renverio.steal_brainrot.entity.Orcalero;
import net.renverio.steal_brainrot.entity.Sahur;
import net.renverio.steal_brainrot.entity.StevinoZapattoni;
import net.renverio.steal_brainrot.entity.TaTaTaTaSahur;
import net.renverio.steal_brainrot.entity.Tralalero;
import net.renverio.steal_brainrot.entity.Trulimero;
import net.renverio.steal_brainrot.entity.render.BallerinaModel;
import net.renverio.steal_brainrot.entity.render.BallerinaRenderer;
import net.renverio.steal_brainrot.entity.render.BonecaModel;
import net.renverio.steal_brainrot.entity.render.BonecaRenderer;
import net.renverio.steal_brainrot.entity.render.BrainrotStandModel;
import net.renverio.steal_brainrot.entity.render.BrainrotStandRenderer;
import net.renverio.steal_brainrot.entity.render.BrainrotsDoorModel;
import net.renverio.steal_brainrot.entity.render.BrainrotsDoorRenderer;
import net.renverio.steal_brainrot.entity.render.BrrEsteEhPatipumModel;
import net.renverio.steal_brainrot.entity.render.BrrEsteEhPatipumRenderer;
import net.renverio.steal_brainrot.entity.render.ChimpanziniModel;
import net.renverio.steal_brainrot.entity.render.ChimpanziniRenderer;
import net.renverio.steal_brainrot.entity.render.DolfinittaModel;
import net.renverio.steal_brainrot.entity.render.DolfinittaRenderer;
import net.renverio.steal_brainrot.entity.render.LaserModel;
import net.renverio.steal_brainrot.entity.render.LaserRenderer;
import net.renverio.steal_brainrot.entity.render.LiriliLarilaModel;
import net.renverio.steal_brainrot.entity.render.LiriliLarilaRenderer;
import net.renverio.steal_brainrot.entity.render.OrcaleroModel;
import net.renverio.steal_brainrot.entity.render.OrcaleroRenderer;
import net.renverio.steal_brainrot.entity.render.SahurModel;
import net.renverio.steal_brainrot.entity.render.SahurRenderer;
import net.renverio.steal_brainrot.entity.render.StevinoZapattoniModel;
import net.renverio.steal_brainrot.entity.render.StevinoZapattoniRenderer;
import net.renverio.steal_brainrot.entity.render.TaTaTaTaSahurModel;
import net.renverio.steal_brainrot.entity.render.TaTaTaTaSahurRenderer;
import net.renverio.steal_brainrot.entity.render.TralaleroModel;
import net.renverio.steal_brainrot.entity.render.TralaleroRenderer;
import net.renverio.steal_brainrot.entity.render.TrulimeroModel;
import net.renverio.steal_brainrot.entity.render.TrulimeroRenderer;
import net.renverio.steal_brainrot.item.ModDataComponents;
import net.renverio.steal_brainrot.item.ModItems;

public class ModEventBusEvents {
    /**
     * Binds each entity type to a renderer factory. Each call resolves its ModEntities holder with
     * get(), which needs the entity types to be registered already, as they are by client setup.
     */
    public static void onClientSetup(final FMLClientSetupEvent event) {
        EntityRenderers.register(ModEntities.TRALALERO.get(), TralaleroRenderer::new);
        EntityRenderers.register(ModEntities.BONECA.get(), BonecaRenderer::new);
        EntityRenderers.register(ModEntities.CHIMPANZINI.get(), ChimpanziniRenderer::new);
        EntityRenderers.register(ModEntities.DOLFINITTA.get(), DolfinittaRenderer::new);
        EntityRenderers.register(ModEntities.SAHUR.get(), SahurRenderer::new);
        EntityRenderers.register(ModEntities.STEVINO_ZAPATTONI.get(), StevinoZapattoniRenderer::new);
        EntityRenderers.register(ModEntities.TRULIMERO.get(), TrulimeroRenderer::new);
        EntityRenderers.register(ModEntities.TA_TA_TA_TA_SAHUR.get(), TaTaTaTaSahurRenderer::new);
        EntityRenderers.register(ModEntities.LIRILI_LARILA.get(), LiriliLarilaRenderer::new);
        EntityRenderers.register(ModEntities.BRAINROT_STAND.get(), BrainrotStandRenderer::new);
        EntityRenderers.register(ModEntities.BRAINROTS_DOOR.get(), BrainrotsDoorRenderer::new);
        EntityRenderers.register(ModEntities.BALLERINA.get(), BallerinaRenderer::new);
        EntityRenderers.register(ModEntities.ORCALERO.get(), OrcaleroRenderer::new);
        EntityRenderers.register(ModEntities.BRR_ESTE_EH_PATIPUM.get(), BrrEsteEhPatipumRenderer::new);
        EntityRenderers.register(ModEntities.LASER.get(), LaserRenderer::new);
        // BRAINROTS_BASE gets NoopRenderer, which draws nothing, so it has no model layer or
        // attributes entry below.
        EntityRenderers.register(ModEntities.BRAINROTS_BASE.get(), NoopRenderer::new);
    }

    /**
     * Pairs each model's LAYER_LOCATION with the createBodyLayer factory that builds its geometry,
     * so the game holds a layer definition under every location those models declare.
     */
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event){
        event.registerLayerDefinition(TralaleroModel.LAYER_LOCATION, TralaleroModel::createBodyLayer);
        event.registerLayerDefinition(BonecaModel.LAYER_LOCATION, BonecaModel::createBodyLayer);
        event.registerLayerDefinition(ChimpanziniModel.LAYER_LOCATION, ChimpanziniModel::createBodyLayer);
        event.registerLayerDefinition(DolfinittaModel.LAYER_LOCATION, DolfinittaModel::createBodyLayer);
        event.registerLayerDefinition(SahurModel.LAYER_LOCATION, SahurModel::createBodyLayer);
        event.registerLayerDefinition(StevinoZapattoniModel.LAYER_LOCATION, StevinoZapattoniModel::createBodyLayer);
        event.registerLayerDefinition(TrulimeroModel.LAYER_LOCATION, TrulimeroModel::createBodyLayer);
        event.registerLayerDefinition(TaTaTaTaSahurModel.LAYER_LOCATION, TaTaTaTaSahurModel::createBodyLayer);
        event.registerLayerDefinition(LiriliLarilaModel.LAYER_LOCATION, LiriliLarilaModel::createBodyLayer);
        event.registerLayerDefinition(BrainrotStandModel.LAYER_LOCATION, BrainrotStandModel::createBodyLayer);
        event.registerLayerDefinition(BrainrotsDoorModel.LAYER_LOCATION, BrainrotsDoorModel::createBodyLayer);
        event.registerLayerDefinition(BallerinaModel.LAYER_LOCATION, BallerinaModel::createBodyLayer);
        event.registerLayerDefinition(OrcaleroModel.LAYER_LOCATION, OrcaleroModel::createBodyLayer);
        event.registerLayerDefinition(BrrEsteEhPatipumModel.LAYER_LOCATION, BrrEsteEhPatipumModel::createBodyLayer);
        event.registerLayerDefinition(LaserModel.LAYER_LOCATION, LaserModel::createBodyLayer);
    }

    /**
     * Gives each living entity type its default attribute map, built from that class's attribute
     * builder. A living entity type needs one registered before it can be created.
     */
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.TRALALERO.get(), Tralalero.createAttributes().build());
        event.put(ModEntities.BONECA.get(), Boneca.createAttributes().build());
        event.put(ModEntities.CHIMPANZINI.get(), Chimpanzini.createAttributes().build());
        event.put(ModEntities.DOLFINITTA.get(), Dolfinitta.createAttributes().build());
        event.put(ModEntities.SAHUR.get(), Sahur.createAttributes().build());
        event.put(ModEntities.STEVINO_ZAPATTONI.get(), StevinoZapattoni.createAttributes().build());
        event.put(ModEntities.TRULIMERO.get(), Trulimero.createAttributes().build());
        event.put(ModEntities.TA_TA_TA_TA_SAHUR.get(), TaTaTaTaSahur.createAttributes().build());
        event.put(ModEntities.LIRILI_LARILA.get(), LiriliLarila.createAttributes().build());
        // The stand, door and laser take the plain LivingEntity set from createLivingAttributes,
        // rather than a createAttributes builder like the creature types.
        event.put(ModEntities.BRAINROT_STAND.get(), BrainrotStand.createLivingAttributes().build());
        event.put(ModEntities.BRAINROTS_DOOR.get(), BrainrotsDoor.createLivingAttributes().build());
        event.put(ModEntities.BALLERINA.get(), Ballerina.createAttributes().build());
        event.put(ModEntities.ORCALERO.get(), Orcalero.createAttributes().build());
        event.put(ModEntities.BRR_ESTE_EH_PATIPUM.get(), BrrEsteEhPatipum.createAttributes().build());
        event.put(ModEntities.LASER.get(), Laser.createLivingAttributes().build());
    }

    /**
     * Attaches BaseLockerRenderer to the base locker block entity type, so every instance of that
     * block entity is drawn by it.
     */
    public static void registerBER(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(
                ModBlockEntityTypes.BASE_LOCKER_BE.get(),
                BaseLockerRenderer::new);
    }

    public static void registerSpawnPlacements(RegisterSpawnPlacementsEvent event) {
    }

    /**
     * Sets MONEY to 100 as the money bag's default component. Each new bag therefore starts at
     * 100, and MoneyBag can read and unbox the value when it shows, adds or spends it.
     */
    public static void registerDefaultComponents(ModifyDefaultComponentsEvent event) {
        event.modify(ModItems.MONEY_BAG, builder -> {
            builder.set(ModDataComponents.MONEY.get(), 100f);
        });
    }
}
