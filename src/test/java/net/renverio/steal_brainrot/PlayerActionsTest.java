/*
 * Tests what a player can do to brainrots and base blocks. They cover buying, earning and
 * collecting money, selling, carrying, protection from hits, bat knockback, and the base locker
 * with its laser. Most tests begin from standing(): a stand is placed, and a Stevino summoned next
 * to it mounts the stand within two ticks. Chat messages sent to the player collect in GameTest's
 * messages list, so tests can check the exact text and count. Money is read from the bag's MONEY
 * component.
 */
package net.renverio.steal_brainrot;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.renverio.steal_brainrot.block.ModBlocks;
import net.renverio.steal_brainrot.entity.BrainrotGeneric;
import net.renverio.steal_brainrot.entity.BrainrotStand;
import net.renverio.steal_brainrot.entity.Laser;
import net.renverio.steal_brainrot.entity.ModEntities;
import net.renverio.steal_brainrot.item.ModDataComponents;
import net.renverio.steal_brainrot.item.ModItems;
import org.junit.jupiter.api.Test;

class PlayerActionsTest extends GameTest {
    /**
     * The component value is unboxed to float, so the bag must carry it; a new bag holds 100.
     */
    private float money(ItemStack bag) { return bag.get(ModDataComponents.MONEY); }
    private Object interact(Entity e) { return player.interactOn(e, MAIN_HAND); }
    private float health(BrainrotGeneric b) { return b.getHealth(); }

    /** A Stevino that walked onto a stand the player placed at (0,-1,3). */
    private BrainrotGeneric standing() {
        give(ModItems.BRAINROT_STAND, MAIN_HAND);
        useOn(new BlockPos(0, -1, 3));
        // The stand sits at (0.5, 0, 3.5), so the Stevino starts 1.5 blocks away and mounts within
        // two ticks.
        BrainrotGeneric b = summon(ModEntities.STEVINO_ZAPATTONI, 0.5, 0, 2);
        tick(2);
        // Placing the stand used up the single stand item, so the main hand is empty for tests
        // that need an empty hand.
        assertTrue(b.isInStand() && b.getVehicle() instanceof BrainrotStand);
        return b;
    }

    @Test // No stand -> red message; short of money -> nothing; exactly the cost -> bought
    void buy() {
        BrainrotGeneric b = summon(ModEntities.STEVINO_ZAPATTONI, 5, 0, 5);
        b.setCanBuy(true);
        ItemStack bag = give(ModItems.MONEY_BAG, MAIN_HAND);
        interact(b);
        // With no free stand nearby, buying only sends a message and takes no money.
        assertEquals(List.of("No empty stand nearby"), messages);
        assertEquals(100, money(bag));
        give(ModItems.BRAINROT_STAND, MAIN_HAND);
        useOn(new BlockPos(0, -1, 3));
        // Placing the stand replaced the bag in the hand, so the bag is put back.
        player.setItemInHand(MAIN_HAND, bag);
        // One short of the cost buys nothing, sends no message and leaves the money as it was.
        bag.set(ModDataComponents.MONEY, b.totalCost() - 1);
        interact(b);
        assertTrue(b.canBeBought());
        assertNull(b.getOwner());
        assertEquals(b.totalCost() - 1, money(bag));
        bag.set(ModDataComponents.MONEY, b.totalCost());
        interact(b);
        // Exactly the cost is enough: the bag drops to 0 and the player becomes the owner.
        assertEquals(0, money(bag));
        assertFalse(b.canBeBought());
        assertSame(player, b.getOwner());
        // A successful purchase adds no message, so only the first one remains.
        assertEquals(1, messages.size());
    }

    @Test // Income every 20 ticks; the bag collects it; held use on a recollect plate collects in reach only
    void incomeAndCollect() {
        BrainrotGeneric b = standing();
        // Zeroing first makes the total depend only on the next 40 ticks, which give two payouts
        // of totalQuantity.
        b.setMoneyToCollect(0);
        tick(40);
        float q = b.totalQuantity();
        assertEquals(2 * q, b.getMoneyForCollect());
        ItemStack bag = give(ModItems.MONEY_BAG, MAIN_HAND);
        // Using the bag on the brainrot moves all pending money into the bag and resets the
        // brainrot's pending money to zero.
        interact(b);
        assertEquals(100 + 2 * q, money(bag));
        assertEquals(0, b.getMoneyForCollect());
        tick(20);
        player.snapTo(0.5, 0, 2.5, 0, 0);
        // The player now stands on block (0, -1, 2), which has no plate yet, so holding the bag
        // collects nothing.
        bag.getItem().use(level, player, MAIN_HAND);
        tick(1);
        assertEquals(100 + 2 * q, money(bag));
        // Once a plate lies under the player, one tick moves the pending money into the bag.
        level.setBlock(new BlockPos(0, -1, 2), ModBlocks.RECOLLECT_PLATE.get().defaultBlockState(), 3);
        float pending = b.getMoneyForCollect();
        tick(1);
        assertEquals(100 + 2 * q + pending, money(bag));
        // At (0.5, 0, 0.5) the player is 3 blocks from the stand. Over 25 ticks, longer than one
        // income period, nothing is collected there.
        player.snapTo(0.5, 0, 0.5, 0, 0);
        level.setBlock(new BlockPos(0, -1, 0), ModBlocks.RECOLLECT_PLATE.get().defaultBlockState(), 3);
        tick(25);
        assertEquals(100 + 2 * q + pending, money(bag));
    }

    @Test // A non-owner can't sell; the owner gets half the cost (plus pending money), brainrot gone
    void sell() {
        BrainrotGeneric b = standing();
        // The thief holds the same items as a seller would, but does not own the brainrot, so
        // nothing happens.
        ServerPlayer thief = new ServerPlayer(level, "Thief");
        thief.setItemInHand(MAIN_HAND, new ItemStack(ModItems.MONEY_BAG.get()));
        thief.setItemInHand(OFF_HAND, new ItemStack(ModItems.SELL_ITEM.get()));
        thief.interactOn(b, MAIN_HAND);
        assertFalse(b.isRemoved());
        ItemStack bag = give(ModItems.MONEY_BAG, MAIN_HAND);
        ItemStack sell = give(ModItems.SELL_ITEM, OFF_HAND);
        b.setMoneyToCollect(7);
        interact(b);
        // The owner gets half of totalCost plus the 7 pending. The message shows that half as a
        // float string.
        float half = b.totalCost() / 2;
        assertEquals(100 + half + 7, money(bag));
        assertEquals(List.of("Sold Stevino Zapattoni for " + half), messages);
        assertTrue(b.isRemoved());
        assertTrue(sell.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).stream().map(Component::getString)
                .anyMatch(s -> s.startsWith("Hold in the off hand and a money bag in the main hand")));
    }

    @Test // An empty hand lifts a takeable brainrot (not one for sale), it stays carried near its stand; sneaking drops it
    void carry() {
        BrainrotGeneric b = standing();
        BrainrotStand stand = (BrainrotStand) b.getVehicle();
        // The player is moved right next to the stand before lifting.
        player.snapTo(0.5, 0, 2, 0, 0);
        interact(b);
        assertSame(player, b.getVehicle());
        // While carried, the brainrot is neither in the stand nor takeable, and the stand holds no
        // brainrot.
        assertFalse(b.isInStand() || b.canBeTook());
        assertNull(stand.getBrainrot());
        // After three ticks it is still carried.
        tick(3);
        assertSame(player, b.getVehicle());
        // Sneaking for one tick drops it, and it becomes takeable again.
        player.setShiftKeyDown(true);
        tick(1);
        assertNotSame(player, b.getVehicle());
        assertTrue(b.canBeTook());
        BrainrotGeneric forSale = summon(ModEntities.STEVINO_ZAPATTONI, 9, 0, 9);
        forSale.setCanBuy(true);
        // A brainrot for sale cannot be lifted.
        interact(forSale);
        assertNull(forSale.getVehicle());
    }

    @Test // Stand, bat and bag protect; a creative hit lands (bat message); the bat knocks others 2.5 away, 0.75 up
    void protectionAndBat() {
        BrainrotGeneric onStand = standing();
        BrainrotGeneric free = summon(ModEntities.STEVINO_ZAPATTONI, 20, 0, 20);
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        // An empty-handed hit on a brainrot in a stand does no damage.
        player.attack(onStand);
        assertEquals(50, health(onStand));
        player.setCreative(true);
        // Even in creative mode the hit reports success but leaves health at 50.
        assertTrue(onStand.hurtServer(level, new DamageSource(player, ItemStack.EMPTY), 5));
        assertEquals(50, health(onStand));
        give(ModItems.SAHUR_BAT, MAIN_HAND);
        // In creative mode the bat hit on a brainrot sends its message.
        player.attack(onStand);
        assertEquals(List.of("The Sahur bat does not hurt brainrots"), messages);
        player.setCreative(false);
        // Outside creative mode, neither the bat nor the money bag does damage, and no second
        // message is sent.
        player.attack(free);
        give(ModItems.MONEY_BAG, MAIN_HAND);
        player.attack(free);
        assertEquals(50, health(free));
        assertEquals(1, messages.size());
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        // An empty hand deals 1 damage to a free brainrot, and a damage source with no entity and
        // no item deals 1 as well.
        player.attack(free);
        assertEquals(49, health(free));
        assertTrue(free.hurtServer(level, new DamageSource(null, null), 1));
        assertEquals(48, health(free));
        Entity door = summon(ModEntities.BRAINROTS_DOOR, 3, 0, 4);
        give(ModItems.SAHUR_BAT, MAIN_HAND);
        // The knockback follows the horizontal direction from the player to the door at (3, 0, 4),
        // scaled to length 2.5. The ratio 3:4 gives x 1.5 and z 2.0, and y is set to 0.75.
        player.attack(door);
        Vec3 m = door.getDeltaMovement();
        assertEquals(1.5, m.x, 1e-9);
        assertEquals(0.75, m.y, 1e-9);
        assertEquals(2.0, m.z, 1e-9);
    }

    @Test // Locker spawns an owned laser, refuses while locked, draws seconds left; laser flings non-owners, lives 160 ticks
    void lockerAndLaser() {
        BlockPos p = new BlockPos(5, 0, 5);
        level.setBlock(p, ModBlocks.BASE_LOCKER.get().defaultBlockState(), 3);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(p), Direction.UP, p);
        // The first use spawns a laser owned by the user on the block's top centre. The second
        // use, made while the locker is locked, spawns no laser.
        level.getBlockState(p).useWithoutItem(level, player, hit);
        level.getBlockState(p).useWithoutItem(level, player, hit);
        List<Entity> lasers = level.getAllEntities().stream().filter(e -> e instanceof Laser).toList();
        assertEquals(1, lasers.size());
        Laser laser = (Laser) lasers.get(0);
        assertSame(player, laser.getOwner());
        assertEquals(0, laser.position().distanceToSqr(new Vec3(5.5, 1, 5.5)));
        // Right after locking, the locker shows 8 seconds left in red, which is 160 ticks.
        assertEquals(List.of("text \"8s\" RED"), BlockEntityRenderDispatcher.draw(level.getBlockEntity(p)));
        // The owner stands 0.3 east of the laser and the other player 0.3 west. Only the other
        // player is flung west, to x 4.4 or less.
        player.snapTo(5.8, 1, 5.5, 0, 0);
        ServerPlayer other = new ServerPlayer(level, "Other");
        other.snapTo(5.2, 1, 5.5, 0, 0);
        level.addFreshEntity(other);
        BrainrotGeneric b = summon(ModEntities.STEVINO_ZAPATTONI, 5.5, 1, 5.8);
        tick(1);
        assertEquals(5.8, player.getX());
        assertTrue(other.getX() <= 4.4 && other.getDeltaMovement().x < 0);
        // The brainrot is not pushed out past z 6.
        assertTrue(b.getZ() < 6);
        // The laser takes no damage.
        assertFalse(laser.hurtServer(level, new DamageSource(other, ItemStack.EMPTY), 100));
        tick(158);
        // After 159 ticks, 1 second is still shown.
        assertEquals(List.of("text \"1s\" RED"), BlockEntityRenderDispatcher.draw(level.getBlockEntity(p)));
        tick(1);
        assertFalse(laser.isRemoved());
        // At tick 160 the label is gone but the laser is still present; it is removed one tick
        // later.
        assertEquals(List.of(), BlockEntityRenderDispatcher.draw(level.getBlockEntity(p)));
        tick(1);
        assertTrue(laser.isRemoved());
        // Once the laser is gone, using the locker again spawns exactly one laser.
        level.getBlockState(p).useWithoutItem(level, player, hit);
        assertEquals(1, level.getAllEntities().stream().filter(e -> e instanceof Laser).count());
    }
}
