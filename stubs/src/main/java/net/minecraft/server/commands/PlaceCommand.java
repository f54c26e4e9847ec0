// Stand-in for Minecraft's place command (not the real game code).
package net.minecraft.server.commands;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public class PlaceCommand {
    /**
     * Places the structure data/<ns>/worldgen/structure/<path>.json (decoded by its type's codec) in the chunk holding
     * {@code pos}, as the game's "place structure" does: the structure picks its spot in that chunk and builds its pieces.
     */
    public static void placeStructure(ServerLevel level, ResourceLocation id, BlockPos pos) {
        // The game takes the structure from its registry, while this stub reads the JSON file from
        // the classpath, and GsonHelper here keeps only "key": "text" pairs, so number or nested
        // settings never reach the codec.
        String path = "data/" + id.getNamespace() + "/worldgen/structure/" + id.getPath() + ".json";
        Map<String, Object> json;
        try (InputStream in = PlaceCommand.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalArgumentException("Unknown structure " + id);
            json = GsonHelper.stringFields(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        StructureType<?> type = BuiltInRegistries.STRUCTURE_TYPE.getValue(ResourceLocation.parse(String.valueOf(json.get("type"))));
        if (type == null) throw new IllegalArgumentException("Unknown structure type " + json.get("type"));
        Structure structure = type.codec().decode(json);
        ChunkPos chunk = new ChunkPos(pos);
        Structure.GenerationContext context = new Structure.GenerationContext(new ChunkGenerator(level), level.getRandom(), chunk);
        Structure.GenerationStub stub = structure.findValidGenerationPoint(context).orElseThrow(() -> new IllegalStateException("Failed to place " + id));
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.generator().accept(builder);
        // Each piece is post-processed once here with its whole bounding box, whereas the game
        // places the structure chunk by chunk over its bounding box.
        for (StructurePiece piece : builder.pieces())
            piece.postProcess(level, new StructureManager(), context.chunkGenerator(), level.getRandom(), piece.getBoundingBox(), chunk, stub.position());
    }
}
