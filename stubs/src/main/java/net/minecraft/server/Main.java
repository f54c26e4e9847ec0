// Stand-in for the game's server console (not the real game code): the mod loaded, a flat world, a player, commands.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.Util;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.commands.PlaceCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

/**
 * Unlike the game's server Main, which starts a dedicated server, this stub reads commands from
 * standard input, one per line, and runs them against a single level and player.
 */
public class Main {
    private static final InteractionHand[] HANDS = InteractionHand.values();
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level, "Player");

    public static void main(String[] args) throws IOException {
        ModLoader.load();
        Main console = new Main();
        console.level.addFreshEntity(console.player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] a = line.strip().split("\\s+");
            if (a[0].isEmpty()) continue;
            System.out.println("> " + line.strip());
            try {
                console.execute(a);
            } catch (RuntimeException e) {
                System.out.println("error: " + (e instanceof IllegalArgumentException && e.getMessage() != null ? e.getMessage() : e));
            }
            console.level.removeDiscarded();
        }
    }

    private void execute(String[] a) {
        switch (a[0]) {
            case "give" -> {
                InteractionHand hand = a.length > 2 && a[2].equals("offhand") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
                player.setItemInHand(hand, new ItemStack(lookup(BuiltInRegistries.ITEM, arg(a, 1), "item")));
                System.out.println("gave " + player.getItemInHand(hand) + " (" + hand + ")");
            }
            case "use" -> {
                BlockPos pos = pos(a, 1);
                BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos);
                boolean holding = !player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty();
                // Sneaking with an item in hand skips the block's own use, as in the game.
                InteractionResult result = player.isShiftKeyDown() && holding ? InteractionResult.PASS : level.getBlockState(pos).useWithoutItem(level, player, hit);
                for (InteractionHand hand : HANDS) {
                    if (result.consumesAction()) break;
                    ItemStack stack = player.getItemInHand(hand);
                    if (!stack.isEmpty()) result = stack.getItem().useOn(new UseOnContext(player, hand, hit));
                }
                System.out.println("use: " + result);
            }
            case "useitem" -> {
                int ticks = integer(arg(a, 1));
                for (InteractionHand hand : HANDS) {
                    ItemStack stack = player.getItemInHand(hand);
                    InteractionResult result = stack.isEmpty() ? InteractionResult.PASS : stack.getItem().use(level, player, hand);
                    System.out.println("use " + stack + ": " + result);
                    if (result.consumesAction()) break;
                }
                for (int i = 0; i < ticks; i++) level.tick();
                player.stopUsingItem();
            }
            case "interact" -> {
                Entity target = entity(arg(a, 1));
                InteractionResult result = InteractionResult.PASS;
                for (InteractionHand hand : HANDS) if ((result = player.interactOn(target, hand)).consumesAction()) break;
                System.out.println("interact: " + result);
            }
            case "attack" -> {
                Entity target = entity(arg(a, 1));
                player.attack(target);
                System.out.println("attack: #" + target.getId() + (target instanceof LivingEntity l ? " health " + Util.fmt(l.getHealth()) + "/" + Util.fmt(l.getMaxHealth()) : ""));
            }
            case "tp" -> {
                player.snapTo(number(arg(a, 1)), number(arg(a, 2)), number(arg(a, 3)), a.length > 4 ? (float) number(a[4]) : player.getYRot(), 0);
                System.out.println("teleported to " + where(player));
            }
            case "sneak" -> player.setShiftKeyDown(flag(arg(a, 1), "on", "off"));
            case "gamemode" -> player.setCreative(flag(arg(a, 1), "creative", "survival"));
            case "summon" -> summon(level, lookup(BuiltInRegistries.ENTITY_TYPE, arg(a, 1), "entity type"), number(arg(a, 2)), number(arg(a, 3)), number(arg(a, 4)));
            case "setblock" -> {
                Block block = lookup(BuiltInRegistries.BLOCK, arg(a, 4), "block");
                level.setBlock(pos(a, 1), block.defaultBlockState(), Block.UPDATE_ALL);
                System.out.println("set " + pos(a, 1) + " " + block);
            }
            case "place" -> {
                PlaceCommand.placeStructure(level, ResourceLocation.parse(arg(a, 1)), pos(a, 2));
                System.out.println("placed " + a[1]);
            }
            case "tick" -> {
                for (int i = integer(arg(a, 1)); i > 0; i--) level.tick();
                System.out.println("time " + level.getGameTime());
            }
            case "list" -> level.getAllEntities().forEach(e -> System.out.println("#" + e.getId() + " " + Level.typeId(e) + " at " + where(e)
                    + (e.getVehicle() != null ? " on #" + e.getVehicle().getId() : "")));
            case "data" -> {
                TagValueOutput out = new TagValueOutput();
                entity(arg(a, 1)).saveWithoutId(out);
                System.out.println(out);
            }
            case "hand" -> {
                for (InteractionHand hand : HANDS) {
                    ItemStack stack = player.getItemInHand(hand);
                    System.out.println(hand + ": " + (stack.isEmpty() ? "empty" : stack));
                    if (stack.isEmpty()) continue;
                    for (Component c : stack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)) System.out.println("  " + c.getString());
                }
            }
            case "render" -> {
                BlockEntity be = a.length > 2 ? level.getBlockEntity(pos(a, 1)) : null;
                if (a.length > 2 && be == null) throw new IllegalArgumentException("no block entity at " + pos(a, 1));
                (be != null ? BlockEntityRenderDispatcher.draw(be) : EntityRenderDispatcher.draw(entity(arg(a, 1)))).forEach(System.out::println);
            }
            case "reload" -> level.reload();
            default -> throw new IllegalArgumentException("unknown command: " + a[0]);
        }
    }

    /** As the game's summon: created at the spot, finalizeSpawn run for a mob, added to the level. */
    public static <T extends Entity> T summon(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level, EntitySpawnReason.COMMAND);
        if (entity == null) throw new IllegalArgumentException("cannot summon " + type);
        entity.snapTo(x, y, z, entity.getYRot(), entity.getXRot());
        if (entity instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(entity.blockPosition()), EntitySpawnReason.COMMAND, null);
        level.addFreshEntity(entity);
        return entity;
    }

    private static String arg(String[] a, int i) {
        if (i >= a.length) throw new IllegalArgumentException("missing argument " + i + " of " + a[0]);
        return a[i];
    }

    private static int integer(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw new IllegalArgumentException("not a whole number: " + s); }
    }

    private static double number(String s) {
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { throw new IllegalArgumentException("not a number: " + s); }
    }

    private static boolean flag(String s, String on, String off) {
        if (!s.equals(on) && !s.equals(off)) throw new IllegalArgumentException("expected " + on + " or " + off + ": " + s);
        return s.equals(on);
    }

    private static BlockPos pos(String[] a, int i) { return new BlockPos(integer(arg(a, i)), integer(arg(a, i + 1)), integer(arg(a, i + 2))); }

    private static String where(Entity e) { return Util.fmt(e.getX()) + " " + Util.fmt(e.getY()) + " " + Util.fmt(e.getZ()); }

    private Entity entity(String id) {
        Entity e = level.getEntity(integer(id.replace("#", "")));
        if (e == null) throw new IllegalArgumentException("no entity " + id);
        return e;
    }

    /** A registered value by id; a bare name is tried in minecraft, then in each loaded mod's namespace. */
    private static <T> T lookup(Registry<T> registry, String id, String what) {
        T value = registry.getValue(ResourceLocation.parse(id));
        // A bare name here also matches a loaded mod's namespace, while the game reads a bare id
        // only as minecraft:.
        for (ModContainer mod : ModLoader.mods()) if (value == null && !id.contains(":")) value = registry.getValue(ResourceLocation.fromNamespaceAndPath(mod.getModId(), id));
        if (value == null) throw new IllegalArgumentException("unknown " + what + ": " + id);
        return value;
    }
}
