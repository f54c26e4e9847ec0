// Stand-in for Minecraft's UseOnContext (not the real game code).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Player player;
    private final BlockHitResult hit;
    private final Level level;
    private final ItemStack stack;

    /**
     * In this stub the hand is used only to fetch the held stack; Minecraft also keeps it for
     * getHand.
     */
    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hit = hit;
        this.level = player.level();
        this.stack = player.getItemInHand(hand);
    }

    public BlockPos getClickedPos() { return hit.getBlockPos(); }
    public Direction getClickedFace() { return hit.getDirection(); }
    public ItemStack getItemInHand() { return stack; }
    public Player getPlayer() { return player; }
    public Level getLevel() { return level; }

    /** The horizontal way the player faces. */
    public Direction getHorizontalDirection() { return Direction.fromYRot(player.getYRot()); }
}
