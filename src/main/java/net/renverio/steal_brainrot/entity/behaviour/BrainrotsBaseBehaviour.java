/*
 * Holds one shared, fixed list of the mod's brainrot entity types, giving other code a single
 * place to iterate them.
 */
package net.renverio.steal_brainrot.entity.behaviour;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.renverio.steal_brainrot.entity.BrainrotGeneric;
import net.renverio.steal_brainrot.entity.ModEntities;

public class BrainrotsBaseBehaviour {
    /**
     * List.of builds an immutable list and rejects null elements. Every entry is resolved through
     * get() once, when this class is first loaded.
     */
    public static final List<EntityType<? extends BrainrotGeneric>> BRAINROT_TYPES = List.of(
            ModEntities.TRALALERO.get(),
            ModEntities.BONECA.get(),
            ModEntities.CHIMPANZINI.get(),
            ModEntities.DOLFINITTA.get(),
            ModEntities.SAHUR.get(),
            ModEntities.STEVINO_ZAPATTONI.get(),
            ModEntities.TRULIMERO.get(),
            ModEntities.TA_TA_TA_TA_SAHUR.get(),
            ModEntities.LIRILI_LARILA.get(),
            ModEntities.BALLERINA.get(),
            ModEntities.ORCALERO.get(),
            ModEntities.BRR_ESTE_EH_PATIPUM.get()
    );
}
