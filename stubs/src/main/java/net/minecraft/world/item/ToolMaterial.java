// Stand-in for Minecraft's ToolMaterial (not the real game code).
package net.minecraft.world.item;

public record ToolMaterial() {
    public static final ToolMaterial DIAMOND = new ToolMaterial();
}
