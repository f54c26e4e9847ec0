// Stand-in for Minecraft's LeavesBlock (not the real game code).
package net.minecraft.world.level.block;

public class LeavesBlock extends Block {
    public LeavesBlock(Properties properties) { super(properties); }
}
