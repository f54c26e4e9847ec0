/*
 * Checks that the mod loads and registers its objects. ModLoader.load (run by GameTest before each
 * test) must yield exactly one mod, and each deferred holder must resolve to the very object
 * stored under its steal_brainrot id. Every mod entity type must then be creatable with its
 * attributes, and the configured brainrotHealth must reach newly spawned brainrots. The test
 * overrides the config, then restores it in finally, so later tests see the default again. The
 * last test reads the money bag's tooltip at several amounts.
 */
package net.renverio.steal_brainrot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.fml.ModLoader;
import net.renverio.steal_brainrot.block.ModBlocks;
import net.renverio.steal_brainrot.block.entity.ModBlockEntityTypes;
import net.renverio.steal_brainrot.entity.BrainrotGeneric;
import net.renverio.steal_brainrot.entity.ModEntities;
import net.renverio.steal_brainrot.item.ModDataComponents;
import net.renverio.steal_brainrot.item.ModItems;
import net.renverio.steal_brainrot.sounds.ModSounds;
import net.renverio.steal_brainrot.structure.ModStructures;
import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    /**
     * Compares by identity, so the holder's object and the registry's object must be the same
     * instance.
     */
    static <T> void reg(Registry<T> r, String id, Supplier<? extends T> h) {
        assertSame(h.get(), r.getValue(ResourceLocation.parse("steal_brainrot:" + id)), id);
    }

    // The loader constructs the mod and every deferred register resolves under its id.
    @Test
    void loaderRegistersEverything() {
        assertEquals(List.of("steal_brainrot"), ModLoader.mods().stream().map(m -> m.getModId()).toList());
        reg(BuiltInRegistries.ENTITY_TYPE, "tralalero", ModEntities.TRALALERO);
        reg(BuiltInRegistries.ITEM, "money_bag", ModItems.MONEY_BAG);
        reg(BuiltInRegistries.SOUND_EVENT, "boneca", ModSounds.BONECA);
        reg(BuiltInRegistries.STRUCTURE_TYPE, "brainrot_walk", ModStructures.BRAINROT_WALK);
        reg(BuiltInRegistries.BLOCK, "recollect_plate", ModBlocks.RECOLLECT_PLATE);
        reg(BuiltInRegistries.ITEM, "recollect_plate", ModBlocks.RECOLLECT_PLATE_ITEM);
        reg(BuiltInRegistries.BLOCK_ENTITY_TYPE, "base_locker", ModBlockEntityTypes.BASE_LOCKER_BE);
        reg(BuiltInRegistries.DATA_COMPONENT_TYPE, "money", ModDataComponents.MONEY);
    }

    // Every living mod type can be created with its attributes; a spawn takes the config's brainrotHealth.
    @Test
    void attributesAndConfiguredHealth() {
        int n = 0;
        for (EntityType<?> t : BuiltInRegistries.ENTITY_TYPE) {
            if (!BuiltInRegistries.ENTITY_TYPE.getKey(t).getNamespace().equals("steal_brainrot")) continue;
            // Each mod type is created with the COMMAND spawn reason. A living type without its
            // attributes registered would fail here.
            var e = assertDoesNotThrow(() -> t.create(level, EntitySpawnReason.COMMAND), t.toString());
            if (e instanceof LivingEntity l) { n++; assertTrue(l.getMaxHealth() > 0, t.toString()); }
            // Every brainrot has follow range 46.
            if (e instanceof BrainrotGeneric b) assertEquals(46, b.getAttributeValue(Attributes.FOLLOW_RANGE), t.toString());
        }
        // Fifteen of the mod's types are LivingEntity, each with positive maximum health.
        assertEquals(15, n);
        // With the default config, a spawned brainrot has 50 maximum health.
        assertEquals(50, summon(ModEntities.TRULIMERO, 0, 0, 0).getMaxHealth());
        try {
            // The value is given as the string "80" and must still become 80 for both maximum and
            // current health on the next spawn. Loading an empty map afterwards brings back the
            // default of 50.
            Config.SPEC.load(Map.of("brainrotHealth", "80"));
            BrainrotGeneric b = summon(ModEntities.BALLERINA, 0, 0, 0);
            assertEquals(80, b.getMaxHealth());
            assertEquals(80, b.getHealth());
        } finally {
            Config.SPEC.load(Map.of());
        }
    }

    // The money bag's tooltip shows its money, 100 when new, with K/M suffixes.
    @Test
    void moneyBagTooltip() {
        ItemStack bag = give(ModItems.MONEY_BAG, InteractionHand.MAIN_HAND);
        Supplier<String> last = () -> {
            // Money is always on the last tooltip line.
            var lines = bag.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL);
            return lines.get(lines.size() - 1).getString();
        };
        // A new bag shows 100 even though nothing has set the component.
        assertEquals("Money: 100", last.get());
        bag.set(ModDataComponents.MONEY, 1500f);
        // Thousands get a K suffix: 1500 becomes "1.5K", with trailing zeros dropped.
        assertEquals("Money: 1.5K", last.get());
        bag.set(ModDataComponents.MONEY, 1234567f);
        // Millions get an M suffix with two decimals: 1234567 becomes "1.23M".
        assertEquals("Money: 1.23M", last.get());
    }
}
