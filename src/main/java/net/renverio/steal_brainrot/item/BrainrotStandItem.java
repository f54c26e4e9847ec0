/*
 * Places a BrainrotStand through the InvokeEntityHorizontalItem base, supplying the entity type
 * and afterwards recording the using player as owner.
 */
package net.renverio.steal_brainrot.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.renverio.steal_brainrot.entity.BrainrotStand;
import net.renverio.steal_brainrot.entity.ModEntities;

public class BrainrotStandItem extends InvokeEntityHorizontalItem<BrainrotStand>{
    public BrainrotStandItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public EntityType<BrainrotStand> entityType() {
        return ModEntities.BRAINROT_STAND.get();
    }

    @Override
    public void doAfterPlace(BrainrotStand entity, UseOnContext context) {
        // UseOnContext.getPlayer() is nullable, so a placement made without a player passes null
        // here.
        entity.setOwner(context.getPlayer());
    }
}
