/*
 * Declares the mod's items in a deferred register: a spawn egg for each of twelve creature types,
 * placement items for the brainrot stand and door, the money bag, the sahur bat and a sell item.
 * Each entry is a factory that registerItem runs during registration with an Item.Properties
 * object. So the DeferredItem fields hold values only after register has connected ITEMS to the
 * mod event bus and registration has run.
 */
package net.renverio.steal_brainrot.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.renverio.steal_brainrot.entity.ModEntities;

public class ModItems {
    /**
     * Every id registered below gets the steal_brainrot namespace from this register, for example
     * steal_brainrot:money_bag.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("steal_brainrot");

    /**
     * ModEntities.TRALALERO.get() runs inside the factory when the item is built during
     * registration, not when this class loads. The other eggs follow the same pattern for their
     * own entity types.
     */
    public static final DeferredItem<Item> TRALALERO_SPAWN_EGG =
            ITEMS.registerItem("tralalero_spawn_egg", properties -> new SpawnEggItem(ModEntities.TRALALERO.get(), properties));
    public static final DeferredItem<Item> BONECA_SPAWN_EGG =
            ITEMS.registerItem("boneca_spawn_egg", properties -> new SpawnEggItem(ModEntities.BONECA.get(), properties));
    public static final DeferredItem<Item> CHIMPANZINI_SPAWN_EGG =
            ITEMS.registerItem("chimpanzini_spawn_egg", properties -> new SpawnEggItem(ModEntities.CHIMPANZINI.get(), properties));
    public static final DeferredItem<Item> DOLFINITTA_SPAWN_EGG =
            ITEMS.registerItem("dolfinitta_spawn_egg", properties -> new SpawnEggItem(ModEntities.DOLFINITTA.get(), properties));
    public static final DeferredItem<Item> SAHUR_SPAWN_EGG =
            ITEMS.registerItem("sahur_spawn_egg", properties -> new SpawnEggItem(ModEntities.SAHUR.get(), properties));
    public static final DeferredItem<Item> STEVINO_ZAPATTONI_SPAWN_EGG =
            ITEMS.registerItem("stevino_zapattoni_spawn_egg", properties -> new SpawnEggItem(ModEntities.STEVINO_ZAPATTONI.get(), properties));
    public static final DeferredItem<Item> TRULIMERO_SPAWN_EGG =
            ITEMS.registerItem("trulimero_spawn_egg", properties -> new SpawnEggItem(ModEntities.TRULIMERO.get(), properties));
    public static final DeferredItem<Item> TA_TA_TA_TA_SAHUR_SPAWN_EGG =
            ITEMS.registerItem("ta_ta_ta_ta_sahur_spawn_egg", properties -> new SpawnEggItem(ModEntities.TA_TA_TA_TA_SAHUR.get(), properties));
    public static final DeferredItem<Item> LIRILI_LARILA_SPAWN_EGG =
            ITEMS.registerItem("lirili_larila_spawn_egg", properties -> new SpawnEggItem(ModEntities.LIRILI_LARILA.get(), properties));
    public static final DeferredItem<Item> BALLERINA_SPAWN_EGG =
            ITEMS.registerItem("ballerina_spawn_egg", properties -> new SpawnEggItem(ModEntities.BALLERINA.get(), properties));
    public static final DeferredItem<Item> ORCALERO_SPAWN_EGG =
            ITEMS.registerItem("orcalero_spawn_egg", properties -> new SpawnEggItem(ModEntities.ORCALERO.get(), properties));
    public static final DeferredItem<Item> BRR_ESTE_EH_PATIPUM_SPAWN_EGG =
            ITEMS.registerItem("brr_este_eh_patipum_spawn_egg", properties -> new SpawnEggItem(ModEntities.BRR_ESTE_EH_PATIPUM.get(), properties));

    /**
     * BrainrotStandItem::new matches the Properties-to-item factory that registerItem expects. The
     * field is typed as plain Item, so callers that need the subclass must cast.
     */
    public static final DeferredItem<Item> BRAINROT_STAND = ITEMS.registerItem("brainrot_stand", BrainrotStandItem::new);

    public static final DeferredItem<Item> BRAINROTS_DOOR = ITEMS.registerItem("brainrots_door", BrainrotsDoorItem::new);

    /**
     * Bags stack to one, so each stack carries its own MONEY value, which starts at 100 from the
     * default component set in ModEventBusEvents.
     */
    public static final DeferredItem<Item> MONEY_BAG = ITEMS.registerItem("money_bag", properties -> new MoneyBag(properties.stacksTo(1)));

    public static final DeferredItem<Item> SAHUR_BAT = ITEMS.registerItem("sahur_bat", properties -> new SahurBat(-3, -2, properties.stacksTo(1)));

    /**
     * A plain single-stack item whose only added behavior is an extra tooltip line from the
     * steal_brainrot.component.sell_item translation key.
     */
    public static final DeferredItem<Item> SELL_ITEM = ITEMS.registerItem("sell_item", properties -> new Item(properties.stacksTo(1)){
        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
            super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);

            consumer.accept(Component.translatable("steal_brainrot.component.sell_item"));
        }
    });


    /**
     * Must be given the mod event bus so that ITEMS takes part in registry events. Until then no
     * item above exists.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
