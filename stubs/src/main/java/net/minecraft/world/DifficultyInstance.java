// Stand-in for Minecraft's DifficultyInstance (not the real game code).
package net.minecraft.world;

public class DifficultyInstance {
}
