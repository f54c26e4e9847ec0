// Stand-in for Minecraft's EntitySpawnReason (not the real game code).
package net.minecraft.world.entity;

public enum EntitySpawnReason { SPAWN_ITEM_USE, STRUCTURE, TRIGGERED, LOAD, COMMAND }
