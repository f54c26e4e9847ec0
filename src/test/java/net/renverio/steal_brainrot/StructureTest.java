/*
 * Checks that placing brainrot_walk builds a sixteen-block smooth stone floor along z=8 with a
 * linked input and output door at its ends, and that within 200 ticks exactly one purchasable
 * brainrot is present, crosses the floor and is removed at the output end; level and tick come
 * from GameTest.
 */
package net.renverio.steal_brainrot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Comparator;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.commands.PlaceCommand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.renverio.steal_brainrot.entity.BrainrotGeneric;
import net.renverio.steal_brainrot.entity.BrainrotsDoor;
import org.junit.jupiter.api.Test;

class StructureTest extends GameTest {
    // Placing brainrot_walk from its worldgen JSON builds the walk whose input door sends brainrots down it.
    @Test
    void placedWalkSendsBrainrots() {
        // The asserted floor starts at x=0 rather than at the given position (5,0,5).
        PlaceCommand.placeStructure(level, ResourceLocation.parse("steal_brainrot:brainrot_walk"), new BlockPos(5, 0, 5));
        for (int x = 0; x < 16; x++) assertTrue(level.getBlockState(new BlockPos(x, -1, 8)).is(Blocks.SMOOTH_STONE), "x=" + x);
        // With x=16 failing, the floor is exactly sixteen blocks, x=0 to x=15.
        assertFalse(level.getBlockState(new BlockPos(16, -1, 8)).is(Blocks.SMOOTH_STONE));
        AABB all = new AABB(-100, -10, -100, 100, 10, 100);
        // Sorting by x puts the door at x=0 first, so index 0 is the one checked as the input.
        List<BrainrotsDoor> doors = level.getEntitiesOfClass(BrainrotsDoor.class, all).stream().sorted(Comparator.comparingDouble(d -> d.getX())).toList();
        assertEquals(2, doors.size());
        BrainrotsDoor in = doors.get(0), out = doors.get(1);
        assertEquals(new BlockPos(0, 0, 8), in.blockPosition());
        assertEquals(new BlockPos(15, 0, 8), out.blockPosition());
        assertTrue(in.isInput());
        assertFalse(out.isInput());
        // The link is checked both ways, each door naming the other.
        assertSame(out, in.getLinkedDoor());
        assertSame(in, out.getLinkedDoor());

        tick(200);
        List<BrainrotGeneric> sent = level.getEntitiesOfClass(BrainrotGeneric.class, all);
        assertEquals(1, sent.size());
        BrainrotGeneric b = sent.get(0);
        assertTrue(b.canBeBought());
        tick(30);
        // Thirty ticks later the brainrot must be between the doors and within one block of z=8.5,
        // the centre of floor row z=8.
        assertTrue(b.getX() > 2 && b.getX() < 15 && Math.abs(b.getZ() - 8.5) < 1, b.position().toString());
        tick(170);
        // By tick 400 it is removed, its last x past 14, next to the output door at x=15.
        assertTrue(b.isRemoved());
        assertTrue(b.getX() > 14, "" + b.getX());
    }
}
