// Stand-in for Minecraft's Structure (not the real game code).
package net.minecraft.world.level.levelgen.structure;

import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) { this.settings = settings; }

    /** A codec reading only the common settings, for structures that have no fields of their own. */
    public static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) {
        return fields -> factory.apply(StructureSettings.decode(fields));
    }

    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    public abstract StructureType<?> type();

    public Optional<GenerationStub> findValidGenerationPoint(GenerationContext context) { return findGenerationPoint(context); }

    /** The stub at the centre of the context's chunk, on top of the surface there. */
    protected static Optional<GenerationStub> onTopOfChunkCenter(GenerationContext context, Heightmap.Types type, Consumer<StructurePiecesBuilder> generator) {
        int x = context.chunkPos().getMiddleBlockX(), z = context.chunkPos().getMiddleBlockZ();
        int y = context.chunkGenerator().getFirstOccupiedHeight(x, z, type);
        return Optional.of(new GenerationStub(new BlockPos(x, y, z), generator));
    }

    /** The settings every structure's JSON carries (kept as read; the stand-in has no biomes or generation steps). */
    public record StructureSettings(Object biomes, Object step, Object terrainAdaptation) {
        static StructureSettings decode(Map<String, Object> f) {
            return new StructureSettings(f.get("biomes"), f.getOrDefault("step", "surface_structures"), f.getOrDefault("terrain_adaptation", "none"));
        }
    }

    public record GenerationContext(ChunkGenerator chunkGenerator, RandomSource random, ChunkPos chunkPos) {}

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {}
}
