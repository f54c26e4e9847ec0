package net.renverio.steal_brainrot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;

/** Boots the mod through the loader and plays it in a fresh flat world with one player, as the console does. */
public abstract class GameTest {
    protected ServerLevel level;
    protected ServerPlayer player;
    /** Messages shown to the player, as the console prints them. */
    protected final List<String> messages = new ArrayList<>();

    @BeforeEach
    void startGame() {
        ModLoader.load();
        level = new ServerLevel();
        player = new ServerPlayer(level, "Player") {
            @Override public void displayClientMessage(Component message, boolean overlay) {
                messages.add(message.getString());
            }
        };
        level.addFreshEntity(player);
    }

    protected void tick(int n) {
        for (int i = 0; i < n; i++) level.tick();
    }

    protected ItemStack give(Supplier<? extends Item> item, InteractionHand hand) {
        ItemStack stack = new ItemStack(item.get());
        player.setItemInHand(hand, stack);
        return stack;
    }

    /** Uses the main-hand item on the top face of the block at pos. */
    protected InteractionResult useOn(BlockPos pos) {
        return player.getMainHandItem().getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos)));
    }

    /** Summons through the console's summon command. */
    protected <T extends Entity> T summon(Supplier<EntityType<T>> type, double x, double y, double z) {
        return Main.summon(level, type.get(), x, y, z);
    }
}
