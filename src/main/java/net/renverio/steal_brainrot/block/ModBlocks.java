package net.renverio.steal_brainrot.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.renverio.steal_brainrot.item.ModItems;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("steal_brainrot");

    /**
     * A plain block. A player holding use of a money bag while standing on it collects from a
     * nearby brainrot (MoneyBag.onUseTick).
     */
    public static final DeferredBlock<Block> RECOLLECT_PLATE =
            BLOCKS.registerBlock("recollect_plate", Block::new, BlockBehaviour.Properties.of());
    public static final DeferredBlock<BaseLockerBlock> BASE_LOCKER =
            BLOCKS.registerBlock("base_locker", BaseLockerBlock::new, BlockBehaviour.Properties.of());

    /**
     * The block items go into ModItems.ITEMS, so this class must be loaded before that register's
     * registration event fires.
     */
    public static final DeferredItem<BlockItem> RECOLLECT_PLATE_ITEM = ModItems.ITEMS.registerSimpleBlockItem(RECOLLECT_PLATE);
    public static final DeferredItem<BlockItem> BASE_LOCKER_ITEM = ModItems.ITEMS.registerSimpleBlockItem(BASE_LOCKER);

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
