/*
 * Registers every entity type of the mod with NeoForge's deferred registry under the
 * "steal_brainrot" namespace. Each type is built lazily by a supplier that pairs a constructor
 * with a MobCategory and a hitbox size, then calls build with its matching ResourceKey. The
 * registry runs these suppliers only after register has attached ENTITY_TYPES to the mod event
 * bus, so the Supplier fields resolve to real types only once registration has fired.
 */
package net.renverio.steal_brainrot.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    /**
     * Collects the pending registrations for the vanilla entity type registry; its namespace
     * matches the one used in every key below.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "steal_brainrot");
    /**
     * Each key is passed to build() of the matching type below. Its path equals that entry's
     * register name. The keys use the mod's namespace.
     */
    public static ResourceKey<EntityType<?>> TRALALERO_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "tralalero"));
    public static ResourceKey<EntityType<?>> BONECA_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "boneca"));
    public static ResourceKey<EntityType<?>> CHIMPANZINI_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "chimpanzini"));
    public static ResourceKey<EntityType<?>> DOLFINITTA_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "dolfinitta"));
    public static ResourceKey<EntityType<?>> SAHUR_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "sahur"));
    public static ResourceKey<EntityType<?>> STEVINO_ZAPATTONI_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "stevino_zapattoni"));
    public static ResourceKey<EntityType<?>> TRULIMERO_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "trulimero"));
    public static ResourceKey<EntityType<?>> TA_TA_TA_TA_SAHUR_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "ta_ta_ta_ta_sahur"));
    public static ResourceKey<EntityType<?>> LIRILI_LARILA_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "lirili_larila"));
    /**
     * These three keys, together with LASER_KEY, belong to the types registered under
     * MobCategory.MISC further down; the rest are CREATURE types.
     */
    public static ResourceKey<EntityType<?>> BRAINROT_STAND_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "brainrot_stand"));
    public static ResourceKey<EntityType<?>> BRAINROTS_DOOR_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "brainrots_door"));
    public static ResourceKey<EntityType<?>> BRAINROTS_BASE_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "brainrots_base"));
    public static ResourceKey<EntityType<?>> BALLERINA_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "ballerina"));
    public static ResourceKey<EntityType<?>> ORCALERO_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "orcalero"));
    public static ResourceKey<EntityType<?>> BRR_ESTE_EH_PATIPUM_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "brr_este_eh_patipum"));
    public static ResourceKey<EntityType<?>> LASER_KEY = ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("steal_brainrot", "laser"));


    /**
     * sized takes width then height in blocks: 1.5 wide and 1.35 tall here, the same box Orcalero
     * uses. CREATURE is the vanilla category for passive mobs.
     */
    public static final Supplier<EntityType<Tralalero>> TRALALERO =
            ENTITY_TYPES.register("tralalero", () -> EntityType.Builder.of(Tralalero::new, MobCategory.CREATURE).sized(1.5f, 1.35f).build(TRALALERO_KEY));
    public static final Supplier<EntityType<Boneca>> BONECA =
            ENTITY_TYPES.register("boneca", () -> EntityType.Builder.of(Boneca::new, MobCategory.CREATURE).sized(1.0f, 2.0f).build(BONECA_KEY));
    public static final Supplier<EntityType<Chimpanzini>> CHIMPANZINI =
            ENTITY_TYPES.register("chimpanzini", () -> EntityType.Builder.of(Chimpanzini::new, MobCategory.CREATURE).sized(1.25f, 2.0f).build(CHIMPANZINI_KEY));
    public static final Supplier<EntityType<Dolfinitta>> DOLFINITTA =
            ENTITY_TYPES.register("dolfinitta", () -> EntityType.Builder.of(Dolfinitta::new, MobCategory.CREATURE).sized(1.25f, 2.0f).build(DOLFINITTA_KEY));
    /**
     * At 3.0 blocks this shares the tallest hitbox in this class with BRAINROTS_DOOR.
     */
    public static final Supplier<EntityType<Sahur>> SAHUR =
            ENTITY_TYPES.register("sahur", () -> EntityType.Builder.of(Sahur::new, MobCategory.CREATURE).sized(1.0f, 3.0f).build(SAHUR_KEY));
    public static final Supplier<EntityType<StevinoZapattoni>> STEVINO_ZAPATTONI =
            ENTITY_TYPES.register("stevino_zapattoni", () -> EntityType.Builder.of(StevinoZapattoni::new, MobCategory.CREATURE).sized(0.75f, 2.0f).build(STEVINO_ZAPATTONI_KEY));
    /**
     * At 0.6 by 1.0 this is the narrowest and shortest creature box registered here.
     */
    public static final Supplier<EntityType<Trulimero>> TRULIMERO =
            ENTITY_TYPES.register("trulimero", () -> EntityType.Builder.of(Trulimero::new, MobCategory.CREATURE).sized(0.6f, 1.0f).build(TRULIMERO_KEY));
    public static final Supplier<EntityType<TaTaTaTaSahur>> TA_TA_TA_TA_SAHUR =
            ENTITY_TYPES.register("ta_ta_ta_ta_sahur", () -> EntityType.Builder.of(TaTaTaTaSahur::new, MobCategory.CREATURE).sized(1.0f, 1.6f).build(TA_TA_TA_TA_SAHUR_KEY));
    /**
     * At 1.8 blocks this is the widest creature box registered here.
     */
    public static final Supplier<EntityType<LiriliLarila>> LIRILI_LARILA =
            ENTITY_TYPES.register("lirili_larila", () -> EntityType.Builder.of(LiriliLarila::new, MobCategory.CREATURE).sized(1.8f, 2.0f).build(LIRILI_LARILA_KEY));
    /**
     * MISC is the vanilla category for entities that are not naturally spawned mobs; the stand
     * gets a box 1.0 wide and only 0.1 tall.
     */
    public static final Supplier<EntityType<BrainrotStand>> BRAINROT_STAND =
            ENTITY_TYPES.register("brainrot_stand", () -> EntityType.Builder.of(BrainrotStand::new, MobCategory.MISC).sized(1.0f, 0.1f).build(BRAINROT_STAND_KEY));
    public static final Supplier<EntityType<BrainrotsDoor>> BRAINROTS_DOOR =
            ENTITY_TYPES.register("brainrots_door", () -> EntityType.Builder.of(BrainrotsDoor::new, MobCategory.MISC).sized(3.0f, 3.0f).build(BRAINROTS_DOOR_KEY));
    /**
     * Unlike the other entries, the explicit <Entity> witness types this holder as
     * EntityType<Entity>, so callers get the general Entity type rather than BrainrotsBase and
     * must cast to reach its own members.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Entity>> BRAINROTS_BASE =
            ENTITY_TYPES.register("brainrots_base", () -> EntityType.Builder.<Entity>of(BrainrotsBase::new, MobCategory.MISC).sized(3.0f, 1.0f).build(BRAINROTS_BASE_KEY));
    public static final Supplier<EntityType<Ballerina>> BALLERINA =
            ENTITY_TYPES.register("ballerina", () -> EntityType.Builder.of(Ballerina::new, MobCategory.CREATURE).sized(0.75f, 2.0f).build(BALLERINA_KEY));
    public static final Supplier<EntityType<Orcalero>> ORCALERO =
            ENTITY_TYPES.register("orcalero", () -> EntityType.Builder.of(Orcalero::new, MobCategory.CREATURE).sized(1.5f, 1.35f).build(ORCALERO_KEY));
    public static final Supplier<EntityType<BrrEsteEhPatipum>> BRR_ESTE_EH_PATIPUM =
            ENTITY_TYPES.register("brr_este_eh_patipum", () -> EntityType.Builder.of(BrrEsteEhPatipum::new, MobCategory.CREATURE).sized(1.15f, 2.0f).build(BRR_ESTE_EH_PATIPUM_KEY));
    /**
     * Laser.tick inflates this 0.99 by 1.0 box into its 2.99 by 2.0 push area.
     */
    public static final Supplier<EntityType<Laser>> LASER =
            ENTITY_TYPES.register("laser", () -> EntityType.Builder.of(Laser::new, MobCategory.MISC).sized(0.99f, 1.0f).build(LASER_KEY));



    /**
     * Must be called once with the mod event bus; without it none of the suppliers above is ever
     * bound to a registered type.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
