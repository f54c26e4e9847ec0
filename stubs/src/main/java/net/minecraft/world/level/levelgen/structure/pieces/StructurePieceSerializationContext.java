// Stand-in for Minecraft's StructurePieceSerializationContext (not the real game code): the stand-in saves no structures.
package net.minecraft.world.level.levelgen.structure.pieces;

public class StructurePieceSerializationContext {
}
