// Stand-in for Minecraft's StructurePieceType (not the real game code).
package net.minecraft.world.level.levelgen.structure.pieces;

public interface StructurePieceType {
}
