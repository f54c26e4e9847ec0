/*
 * Registers the base locker's block entity type, bound to the BASE_LOCKER block, on a deferred
 * register that the mod constructor attaches to the event bus.
 */
package net.renverio.steal_brainrot.block.entity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.renverio.steal_brainrot.block.ModBlocks;

public class ModBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "steal_brainrot");

    /**
     * The supplier reads ModBlocks.BASE_LOCKER only when the registry event runs, so the block is
     * already registered by then.
     */
    public static final Supplier<BlockEntityType<BaseLockerBlockEntity>> BASE_LOCKER_BE =
            BLOCK_ENTITY_TYPES.register("base_locker", () -> new BlockEntityType<>(BaseLockerBlockEntity::new, ModBlocks.BASE_LOCKER.get()));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITY_TYPES.register(eventBus);
    }
}
