// Stand-in for Minecraft's StructureManager (not the real game code).
package net.minecraft.world.level;

public class StructureManager {
}
