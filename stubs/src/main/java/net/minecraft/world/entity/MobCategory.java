// Stand-in for Minecraft's MobCategory (not the real game code).
package net.minecraft.world.entity;

public enum MobCategory { CREATURE, MISC }
