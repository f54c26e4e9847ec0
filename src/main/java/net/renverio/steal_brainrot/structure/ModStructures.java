/*
 * Registers the mod's custom world generation types: one structure type for BrainrotWalkStructure
 * and one piece type for its pieces. Each goes through its own deferred register under the
 * steal_brainrot namespace. Neither holder resolves until its register is attached to an event
 * bus.
 */
package net.renverio.steal_brainrot.structure;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModStructures {

    public static final DeferredRegister<StructureType<?>> DEFERRED_REGISTRY_STRUCTURE = DeferredRegister.create(Registries.STRUCTURE_TYPE, "steal_brainrot");
    /**
     * The structure type exists only to hand the game the codec that reads and writes this
     * structure's data.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<BrainrotWalkStructure>> BRAINROT_WALK
            = DEFERRED_REGISTRY_STRUCTURE.register("brainrot_walk", () -> explicitStructureTypeTyping(BrainrotWalkStructure.CODEC));

    public static final DeferredRegister<StructurePieceType> DEFERRED_REGISTRY_STRUCTURE_PIECE = DeferredRegister.create(Registries.STRUCTURE_PIECE, "steal_brainrot");
    /**
     * The Piece constructor reference has to match the parameters StructurePieceType passes when
     * it loads a saved piece.
     */
    public static final DeferredHolder<StructurePieceType, StructurePieceType> BRAINROT_WALK_PIECE
            = DEFERRED_REGISTRY_STRUCTURE_PIECE.register("brainrot_walk_piece", () -> BrainrotWalkStructure.Piece::new);

    /**
     * The helper fixes the generic T, so the lambda, which implements StructureType's single codec
     * method, is typed as a StructureType of the concrete structure.
     */
    private static <T extends Structure> StructureType<T> explicitStructureTypeTyping(MapCodec<T> structureCodec) {
        return () -> structureCodec;
    }


}
