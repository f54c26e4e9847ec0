/*
 * Places a BrainrotsDoor through the InvokeEntityHorizontalItem base, supplying only the entity
 * type to spawn.
 */
package net.renverio.steal_brainrot.item;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.renverio.steal_brainrot.entity.BrainrotsDoor;
import net.renverio.steal_brainrot.entity.ModEntities;

public class BrainrotsDoorItem extends InvokeEntityHorizontalItem<BrainrotsDoor>{
    public BrainrotsDoorItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public EntityType<BrainrotsDoor> entityType() {
        return ModEntities.BRAINROTS_DOOR.get();
    }

    /**
     * Needs no follow-up after placement, unlike the stand item, which records an owner.
     */
    @Override
    public void doAfterPlace(BrainrotsDoor entity, UseOnContext context) {
    }
}
