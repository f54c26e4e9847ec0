/*
 * Tests stands, doors and bases as the player places and uses them, and where brainrots go
 * afterwards. place uses an item on a block's top face, checks for SUCCESS and returns the newest
 * entity of the given class. forSale summons a buyable Stevino, and buy pays for it from a bag
 * holding 1000. The tests then tick the level and check how bought brainrots choose stands, follow
 * their owner, or prefer stands near the owner's base. They also check what survives a reload.
 */
package net.renverio.steal_brainrot;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.renverio.steal_brainrot.entity.*;
import net.renverio.steal_brainrot.entity.behaviour.BrainrotsBaseBehaviour;
import net.renverio.steal_brainrot.item.ModDataComponents;
import net.renverio.steal_brainrot.item.ModItems;
import org.junit.jupiter.api.Test;

class StandDoorBaseTest extends GameTest {
    <T> List<T> all(Class<T> c) { return level.getAllEntities().stream().filter(c::isInstance).map(c::cast).toList(); }

    <T> T place(Supplier<? extends Item> item, Class<T> c, int x, int z) {
        give(item, MAIN_HAND);
        assertEquals(InteractionResult.SUCCESS, useOn(new BlockPos(x, -1, z)));
        // The placed entity is taken to be the last matching entry in the level list.
        List<T> l = all(c);
        return l.get(l.size() - 1);
    }

    BrainrotGeneric forSale(double x, double z) {
        BrainrotGeneric b = summon(ModEntities.STEVINO_ZAPATTONI, x, 0, z);
        b.setCanBuy(true);
        return b;
    }

    ItemStack buy(BrainrotGeneric b) {
        ItemStack bag = give(ModItems.MONEY_BAG, MAIN_HAND);
        // 1000 covers a Stevino's cost, so the purchase goes through.
        bag.set(ModDataComponents.MONEY, 1000f);
        player.interactOn(b, MAIN_HAND);
        return bag;
    }

    double dist(Entity e) { return Math.sqrt(e.distanceToSqr(player)); }

    @Test // The stand item places a stand facing the player, owned by the user; the stack shrinks
    void standItem() {
        // Yaw 270 places the stand turned 180 degrees, at 90, facing the player. It stands on the
        // top centre of block (3, -1, 0).
        player.setYRot(270);
        BrainrotStand s = place(ModItems.BRAINROT_STAND, BrainrotStand.class, 3, 0);
        assertEquals(List.of(3.5, 0.0, 0.5, 90f), List.of(s.getX(), s.getY(), s.getZ(), s.getYRot()));
        assertSame(player, s.getOwner());
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test // A clicked unlinked door links with the nearest unlinked door within 100 as input; none: nothing
    void doorLink() {
        // The doors stand at x 10, 60, 20 and 200. From door a at 10, door b at 20 is nearer than
        // c at 60, and far at 200 is beyond range.
        BrainrotsDoor a = place(ModItems.BRAINROTS_DOOR, BrainrotsDoor.class, 10, 0);
        BrainrotsDoor c = place(ModItems.BRAINROTS_DOOR, BrainrotsDoor.class, 60, 0);
        BrainrotsDoor b = place(ModItems.BRAINROTS_DOOR, BrainrotsDoor.class, 20, 0);
        BrainrotsDoor far = place(ModItems.BRAINROTS_DOOR, BrainrotsDoor.class, 200, 0);
        // Only the clicked door becomes the input, and the link is set on both sides.
        assertEquals(InteractionResult.SUCCESS, player.interactOn(a, MAIN_HAND));
        assertTrue(a.isInput() && !b.isInput());
        assertSame(b, a.getLinkedDoor());
        assertSame(a, b.getLinkedDoor());
        // Clicking a door that is already linked passes and changes nothing.
        assertEquals(InteractionResult.PASS, player.interactOn(b, MAIN_HAND));
        assertSame(a, b.getLinkedDoor());
        assertFalse(b.isInput());
        // From door c at 60, the only unlinked door left is far, 140 blocks away, so no link is
        // made.
        assertEquals(InteractionResult.PASS, player.interactOn(c, MAIN_HAND));
        assertNull(c.getLinkedDoor());
        assertNull(far.getLinkedDoor());
        assertFalse(c.isInput());
    }

    @Test // Every 200 ticks the linked input door sends a listed brainrot for sale; it walks to the exit and is removed
    void doorSendsForSale() {
        BrainrotsDoor in = place(ModItems.BRAINROTS_DOOR, BrainrotsDoor.class, 10, 0);
        place(ModItems.BRAINROTS_DOOR, BrainrotsDoor.class, 20, 0);
        // A third, unlinked door shows that only the linked pair sends brainrots.
        place(ModItems.BRAINROTS_DOOR, BrainrotsDoor.class, 60, 60);
        player.interactOn(in, MAIN_HAND);
        // No brainrot has appeared by tick 199; the first one appears at tick 200.
        tick(199);
        assertTrue(all(BrainrotGeneric.class).isEmpty());
        tick(1);
        List<BrainrotGeneric> sent = all(BrainrotGeneric.class);
        assertEquals(1, sent.size());
        BrainrotGeneric b = sent.get(0);
        assertTrue(b.canBeBought());
        assertTrue(BrainrotsBaseBehaviour.BRAINROT_TYPES.contains(b.getType()));
        // The brainrot appears exactly at the input door's position.
        assertEquals(0, b.distanceToSqr(in));
        double x = 0;
        // The last x seen before removal must be within 1.5 of the linked door at 20.5.
        for (int i = 0; i < 150 && !b.isRemoved(); i++) { x = b.getX(); tick(1); }
        assertTrue(b.isRemoved());
        assertEquals(20.5, x, 1.5);
    }

    @Test // A bought brainrot walks to the accepting stand, mounts it and takes the stand's owner
    void boughtGoesToStand() {
        BrainrotStand s = place(ModItems.BRAINROT_STAND, BrainrotStand.class, 30, 0);
        BrainrotGeneric b = forSale(0, 5);
        // The bag loses exactly totalCost.
        assertEquals(1000f - b.totalCost(), (float) buy(b).get(ModDataComponents.MONEY));
        assertFalse(b.canBeBought());
        tick(200);
        assertSame(s, b.getVehicle());
        assertSame(b, s.getBrainrot());
        assertTrue(b.isInStand());
        assertSame(player, b.getOwner());
        // An unowned Stevino 5 blocks from the stand does not take it, because the stand is
        // occupied.
        BrainrotGeneric late = summon(ModEntities.STEVINO_ZAPATTONI, 25, 0, 0);
        tick(100);
        assertFalse(late.isPassenger() || late.isInStand());
    }

    @Test // A bought brainrot that passes another stand of its owner on the way rides a stand and earns
    void boughtPassesOwnStand() {
        place(ModItems.BRAINROT_STAND, BrainrotStand.class, 30, 0);
        place(ModItems.BRAINROT_STAND, BrainrotStand.class, 15, 0);
        // The brainrot starts at 6, and the stand at 15 lies between it and the stand at 30.
        BrainrotGeneric b = forSale(6, 0);
        buy(b);
        tick(100);
        assertTrue(b.getVehicle() instanceof BrainrotStand && b.isInStand() && b.getMoneyForCollect() > 0);
    }

    @Test // An owned brainrot no stand accepts walks to its owner, and from 12 blocks teleports near the owner
    void followOwner() {
        // The fixed seed makes the random spot chosen for the teleport the same on every run.
        level.random.setSeed(7);
        place(ModItems.BRAINROT_STAND, BrainrotStand.class, 95, 0);
        // far starts 12 away and near 11.5 away, one on each side of the 12-block teleport
        // threshold.
        BrainrotGeneric far = forSale(12, 0), near = forSale(0, 11.5);
        buy(far);
        buy(near);
        tick(1);
        // One tick is enough for far to teleport near the owner, while near has not yet moved
        // closer.
        assertTrue(dist(far) < 5, "teleported: " + far.position());
        assertTrue(dist(near) > 11);
        // near walks to within 1.5 of the owner in at most 80 ticks, and neither brainrot mounts
        // anything.
        for (int i = 0; i < 80 && dist(near) > 1.5; i++) tick(1);
        assertTrue(dist(near) <= 1.5, "walked: " + near.position());
        assertFalse(near.isPassenger() || far.isPassenger());
    }

    @Test // A bought brainrot whose chosen stand is taken on the way follows its owner
    void followOwnerOnceStandTaken() {
        place(ModItems.BRAINROT_STAND, BrainrotStand.class, 20, 0);
        BrainrotGeneric b = forSale(6, 0);
        buy(b);
        tick(5);
        // A Stevino summoned on the stand at 20 takes it while the bought brainrot is still
        // walking there.
        summon(ModEntities.STEVINO_ZAPATTONI, 20.5, 0, 0.5);
        for (int i = 0; i < 100 && dist(b) > 1.5; i++) tick(1);
        assertTrue(dist(b) <= 1.5, "followed: " + b.position());
        assertSame(player, b.getOwner());
    }

    @Test // A player claims an unowned base, no second claim; his bought brainrots pick stands around it
    void base() {
        BrainrotsBase base = (BrainrotsBase) summon(ModEntities.BRAINROTS_BASE, -40, 0, 0);
        ServerPlayer other = new ServerPlayer(level, "Other");
        level.addFreshEntity(other);
        // The first click claims the unowned base; a second player's click passes.
        assertEquals(InteractionResult.SUCCESS, player.interactOn(base, MAIN_HAND));
        assertEquals(InteractionResult.PASS, other.interactOn(base, MAIN_HAND));
        assertSame(player, base.getOwner());
        // The stand at 60 is 10 blocks from the brainrot, and the stand at -30 is 10 blocks from
        // the base.
        BrainrotStand nearBrainrot = place(ModItems.BRAINROT_STAND, BrainrotStand.class, 60, 0);
        BrainrotStand nearBase = place(ModItems.BRAINROT_STAND, BrainrotStand.class, -30, 0);
        BrainrotGeneric b = forSale(50, 0);
        buy(b);
        tick(600);
        // After 600 ticks the brainrot rides the stand next to the owner's base, not the closer
        // one.
        assertSame(nearBase, b.getVehicle());
        assertNull(nearBrainrot.getBrainrot());
    }

    @Test // Stand owner, door link and input flag, base owner survive a reload; the brainrot rides its stand again
    void reload() {
        place(ModItems.BRAINROT_STAND, BrainrotStand.class, 5, 0);
        // The Stevino at x 3 mounts the stand at x 5 during the 30 ticks before the reload.
        summon(ModEntities.STEVINO_ZAPATTONI, 3, 0, 0);
        BrainrotsDoor in = place(ModItems.BRAINROTS_DOOR, BrainrotsDoor.class, 10, 0);
        place(ModItems.BRAINROTS_DOOR, BrainrotsDoor.class, 20, 0);
        player.interactOn(in, MAIN_HAND);
        player.interactOn(summon(ModEntities.BRAINROTS_BASE, -10, 0, 0), MAIN_HAND);
        tick(30);
        level.reload();
        tick(1);
        // The lookups take the first matching entry of the level list.
        BrainrotStand s = all(BrainrotStand.class).get(0);
        BrainrotGeneric b = all(BrainrotGeneric.class).get(0);
        List<BrainrotsDoor> d = all(BrainrotsDoor.class);
        assertSame(player, s.getOwner());
        assertSame(s, b.getVehicle());
        assertTrue(b.isInStand());
        assertSame(player, b.getOwner());
        // The brainrot rides 0.1 above the stand's position.
        assertEquals(0, s.position().add(0, 0.1, 0).distanceToSqr(b.position()), 1e-6);
        // A new Stevino does not mount the stand after the reload, so the stand still counts as
        // occupied.
        BrainrotGeneric other = summon(ModEntities.STEVINO_ZAPATTONI, 3, 0, 0);
        tick(30);
        assertFalse(other.isPassenger() || other.isInStand());
        // Door 0 must be the input, so the list order after the reload must still be the order of
        // placement.
        assertTrue(d.get(0).isInput() && !d.get(1).isInput());
        assertSame(d.get(1), d.get(0).getLinkedDoor());
        assertSame(d.get(0), d.get(1).getLinkedDoor());
        assertSame(player, all(BrainrotsBase.class).get(0).getOwner());
    }
}
