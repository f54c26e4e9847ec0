package net.renverio.steal_brainrot.structure;

import java.util.Optional;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.renverio.steal_brainrot.entity.BrainrotsDoor;
import net.renverio.steal_brainrot.entity.ModEntities;

/**
 * The walk brainrots for sale take: a straight walkway with a brainrots door at each end, the
 * input linked to the exit.
 */
public class BrainrotWalkStructure extends Structure {
    public static final MapCodec<BrainrotWalkStructure> CODEC = simpleCodec(BrainrotWalkStructure::new);

    public BrainrotWalkStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        return onTopOfChunkCenter(context, Heightmap.Types.WORLD_SURFACE_WG, builder -> builder.addPiece(new Piece(context.chunkPos())));
    }

    @Override
    public StructureType<?> type() {
        return ModStructures.BRAINROT_WALK.get();
    }

    /**
     * A walkway of 16 smooth stone blocks across its chunk from west to east, laid on the surface.
     * The input door stands on its west end, the exit door on its east end.
     */
    public static class Piece extends StructurePiece {
        public Piece(ChunkPos chunkPos) {
            // Only x and z matter: postProcess finds the surface, so the height here is a placeholder.
            super(ModStructures.BRAINROT_WALK_PIECE.get(), 0, new BoundingBox(chunkPos.getMinBlockX(), 64, chunkPos.getMiddleBlockZ(), chunkPos.getMinBlockX() + 15, 64, chunkPos.getMiddleBlockZ()));
        }

        public Piece(StructurePieceSerializationContext context, CompoundTag tag) {
            super(ModStructures.BRAINROT_WALK_PIECE.get(), tag);
        }

        /**
         * Nothing beyond the saved box: postProcess works from the chunk it is given.
         */
        @Override
        protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
        }

        @Override
        public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
            int z = chunkPos.getMiddleBlockZ();
            for (int x = chunkPos.getMinBlockX(); x <= chunkPos.getMinBlockX() + 15; x++) {
                level.setBlock(new BlockPos(x, level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z) - 1, z), Blocks.SMOOTH_STONE.defaultBlockState(), 2);
            }
            BrainrotsDoor input = door(level, chunkPos.getMinBlockX(), z), exit = door(level, chunkPos.getMinBlockX() + 15, z);
            // Linked before they are added: a world being generated stores an added entity's data at once.
            input.linkWith(exit);
            level.addFreshEntity(input);
            level.addFreshEntity(exit);
        }

        private static BrainrotsDoor door(WorldGenLevel level, int x, int z) {
            BrainrotsDoor door = ModEntities.BRAINROTS_DOOR.get().create(level.getLevel(), EntitySpawnReason.STRUCTURE);
            door.setPos(x + 0.5, level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z), z + 0.5);
            return door;
        }
    }
}
