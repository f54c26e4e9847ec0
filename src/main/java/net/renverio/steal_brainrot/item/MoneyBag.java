/*
 * A single-stack wallet item whose balance is the float MONEY data component. Holding use down
 * starts a long use; on each tick of it, standing on a recollect plate moves one nearby brainrot's
 * pending money into the bag. Using the bag on a brainrot buys it when it is for sale, affordable
 * and an empty stand is nearby, or else collects its pending money when it sits in a stand. The
 * tooltip shows the balance shortened with K, M or B.
 */
package net.renverio.steal_brainrot.item;

import java.text.DecimalFormat;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.renverio.steal_brainrot.block.ModBlocks;
import net.renverio.steal_brainrot.entity.BrainrotGeneric;
import net.renverio.steal_brainrot.entity.BrainrotStand;

public class MoneyBag extends Item {
    public MoneyBag(Properties properties) {
        super(properties.stacksTo(1));
    }

    /**
     * Unboxes the stored Float, so it relies on the stack carrying MONEY, which the default
     * component gives every bag.
     */
    public float getMoney(ItemStack stack){
        return stack.get(ModDataComponents.MONEY);
    }

    public void setMoney(ItemStack stack, float money){
        stack.set(ModDataComponents.MONEY, money);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks is an hour at 20 ticks per second, so onUseTick keeps firing for as long as
        // the button is held.
        return 72000;
    }

    // While standing on a recollect plate, takes the pending money of a nearby brainrot
    @Override
    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack itemStack, int remainingUseDuration) {
        // getOnPos is the block under the entity, so the check passes only when the holder stands
        // on the plate itself.
        BlockPos posAt = livingEntity.getOnPos();
        if(level.getBlockState(posAt).is(ModBlocks.RECOLLECT_PLATE.get())){
            // Searches the holder's box grown by 1.25 blocks on each horizontal side and 1.1 above
            // and below. findFirst takes one brainrot per tick, so several brainrots with money
            // are emptied over successive ticks.
            Optional<BrainrotGeneric> withMoney = level.getEntitiesOfClass(BrainrotGeneric.class, livingEntity.getBoundingBox().inflate(1.25D, 1.1D, 1.25D)).stream()
                    .filter(candidate -> candidate.getMoneyForCollect() > 0).findFirst();
            if(withMoney.isPresent()){
                System.out.println("DEBUG dinero en brainrot: " + withMoney.get().getMoneyForCollect());
                // Adds before zeroing. A bag holding 100 next to a brainrot holding 25 ends at
                // 125, and the brainrot ends at 0.
                itemStack.set(ModDataComponents.MONEY, itemStack.get(ModDataComponents.MONEY) + withMoney.get().getMoneyForCollect());
                withMoney.get().setMoneyToCollect(0);
            }
        }
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack itemStack, Player player, LivingEntity interactionTarget, InteractionHand usedHand) {

        if(interactionTarget instanceof  BrainrotGeneric brainrot){

            Level level = player.level();

            // A brainrot that is for sale but too expensive falls through to the collect branch
            // below.
            if(brainrot.canBeBought() && brainrot.totalCost() <= getMoney(itemStack)){
                // The search box is the brainrot's block grown by 100 horizontally and 10
                // vertically, 201 by 21 by 201 blocks. A stand counts as free when it holds no
                // brainrot and has no passenger.
                boolean hasEmptyStand = level.getEntitiesOfClass(BrainrotStand.class, new AABB(brainrot.getOnPos()).inflate(100, 10, 100)).stream()
                        .anyMatch(stand -> stand.getBrainrot() == null && !stand.isVehicle());
                if(hasEmptyStand){
                    brainrot.setCanBuy(false);
                    brainrot.setCanBeTook(true);
                    brainrot.setOwner(player);
                    brainrot.setIsInStand(false);
                    // Buying only marks ownership and deducts the cost: a balance of 100 and a
                    // cost of 40 leave 60. It sets isInStand false rather than putting the
                    // brainrot in a stand.
                    itemStack.set(ModDataComponents.MONEY, itemStack.get(ModDataComponents.MONEY) - brainrot.totalCost());
                } else {
                    // no free stand nearby to place the bought brainrot
                    player.displayClientMessage(Component.translatable("steal_brainrot.no_empty_stand").withStyle(ChatFormatting.RED), true);
                }

            } else if (brainrot.isInStand() && brainrot.getMoneyForCollect() > 0) {
                //aqui simplemente recolecta el dinero del brainrot y ya
                itemStack.set(ModDataComponents.MONEY, itemStack.get(ModDataComponents.MONEY) + brainrot.getMoneyForCollect());
                brainrot.setMoneyToCollect(0);
            }
            // Any brainrot interaction reports success, even when neither branch acted; other
            // entities get PASS.
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipDisplay, consumer, tooltipFlag);

        consumer.accept(Component.translatable("steal_brainrot.component.money", formatWithSuffix(stack.get(ModDataComponents.MONEY))));
    }

    private static String formatWithSuffix(double value) {
        // Picks the largest suffix the value reaches: 1,500,000 gives 1.5M, 2,500 gives 2.5K and
        // 999 stays 999.
        if (value >= 1_000_000_000) {
            return formatSmart(value / 1_000_000_000.0) + "B";
        } else if (value >= 1_000_000) {
            return formatSmart(value / 1_000_000.0) + "M";
        } else if (value >= 1_000) {
            return formatSmart(value / 1_000.0) + "K";
        } else {
            return formatSmart(value);
        }
    }

    private static String formatSmart(double value) {
        // Keeps at most two decimals and drops trailing zeros, so 100.0 prints as 100. Grouping is
        // off, so no separators appear.
        DecimalFormat df = new DecimalFormat("#.##");
        df.setGroupingUsed(false);
        return df.format(value);
    }
}
