// Stand-in for Minecraft's EntityDataSerializer (not the real game code).
package net.minecraft.network.syncher;

/** Marks the type of a synched value (the stand-in keeps one side, so nothing is sent). */
public interface EntityDataSerializer<T> {
}
