// Stand-in for Minecraft's HumanoidArm (not the real game code).
package net.minecraft.world.entity;

public enum HumanoidArm { RIGHT }
