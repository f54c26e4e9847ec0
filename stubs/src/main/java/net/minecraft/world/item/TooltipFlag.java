// Stand-in for Minecraft's TooltipFlag (not the real game code).
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {};
}
