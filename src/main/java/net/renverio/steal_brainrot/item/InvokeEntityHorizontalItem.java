package net.renverio.steal_brainrot.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Item that places an entity on the clicked face, centred on the block and turned back toward the
 * player who places it.
 */
public abstract class InvokeEntityHorizontalItem<T extends Entity> extends Item {
    public InvokeEntityHorizontalItem(Item.Properties properties) {
        super(properties);
    }

    public abstract EntityType<T> entityType();

    public abstract void doAfterPlace(T entity, UseOnContext context);

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        T entity = entityType().create(level, EntitySpawnReason.SPAWN_ITEM_USE);
        // The player's horizontal facing, reversed, so the entity faces the player.
        entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, context.getHorizontalDirection().getOpposite().toYRot(), 0);
        level.addFreshEntity(entity);
        doAfterPlace(entity, context);
        context.getItemInHand().shrink(1);
        return InteractionResult.SUCCESS;
    }
}
