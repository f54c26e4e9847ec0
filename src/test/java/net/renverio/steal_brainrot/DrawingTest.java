/*
 * Each steal_brainrot entity type is drawn through EntityRenderDispatcher.draw, which returns its
 * draw calls as text lines ("texture ...", "scale ...", "text ..."). The test checks the texture
 * path, the scale and the nameplate lines for every brainrot. It then checks how the textures of
 * the stand, door and laser change with ownership, linking and age. Brainrot lines are compared
 * after setting collectable money, so the "Collect" line must appear only once there is money to
 * collect.
 */
package net.renverio.steal_brainrot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.renverio.steal_brainrot.entity.*;
import org.junit.jupiter.api.Test;

class DrawingTest extends GameTest {
    // Every mod entity type draws through its renderer as the loader's client events bound it.
    @Test
    void everyEntityDraws() throws Exception {
        // Keeps only the texture draw calls, so later checks ignore scale and text lines.
        Function<List<String>, List<String>> tex = l -> l.stream().filter(s -> s.startsWith("texture")).toList();
        // These ids, written without the namespace, are drawn at half scale.
        List<String> half = List.of("boneca", "brr_este_eh_patipum", "lirili_larila", "stevino_zapattoni", "trulimero", "ta_ta_ta_ta_sahur");
        // Rounds a float to two decimals with half-even rounding and drops trailing zeros. For
        // example, 12.5f becomes "12.5" and 3.0f becomes "3".
        Function<Float, String> f = v -> new java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_EVEN).stripTrailingZeros().toPlainString();
        int n = 0;
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
            if (!id.startsWith("steal_brainrot:")) continue;
            n++;
            Entity e = summon(() -> type, 3, 0, 3);
            List<String> drawn = EntityRenderDispatcher.draw(e);
            // A base draws nothing at all.
            if (e instanceof BrainrotsBase) { assertEquals(List.of(), drawn); continue; }
            assertFalse(drawn.isEmpty(), id);
            // Mod entities that are not brainrots only need to draw something.
            if (!(e instanceof BrainrotGeneric b)) continue;
            String v = String.valueOf(e.getClass().getMethod("getVariant").invoke(e));
            // The backreference makes the file name repeat its folder name. A non-BASE variant
            // adds "_" and its name in lower case, for example .../foo/foo_gold.png, and the line
            // must end in " ok".
            assertTrue(drawn.get(0).matches("texture steal_brainrot:textures/entity/(\\w+)/\\1" + (v.equals("BASE") ? "" : "_" + v.toLowerCase()) + "\\.png .* ok"), drawn.get(0));
            // substring(15) removes the 15-character "steal_brainrot:" prefix. Ballerina is drawn
            // at 0.75, the listed ids at 0.5, and all others at 1.
            String s = id.endsWith("ballerina") ? "0.75" : half.contains(id.substring(15)) ? "0.5" : "1";
            assertEquals("scale " + s + " " + s + " " + s, drawn.get(1), id);
            // With no money pending, no "Collect" text is drawn.
            assertFalse(drawn.toString().contains("Collect"), id);
            b.setMoneyToCollect(7);
            // With 7 pending, five text lines are drawn in this order: underlined name, quality in
            // its colour, gold cost, green income per second, and dark-green collect amount.
            assertEquals(List.of("text \"" + e.getName().getString() + "\" UNDERLINE",
                    "text \"" + b.getQuality().getDisplayName() + "\" " + b.getQuality().getColor().name(),
                    "text \"$" + f.apply(b.totalCost()) + "\" GOLD", "text \"$" + f.apply(b.totalQuantity()) + "/s\" GREEN",
                    "text \"Collect $7\" DARK_GREEN"),
                    EntityRenderDispatcher.draw(e).stream().filter(t -> t.startsWith("text \"")).toList());
        }
        // Sixteen types carry the mod's namespace.
        assertEquals(16, n);

        BrainrotStand stand = summon(ModEntities.BRAINROT_STAND, 5, 0, 5);
        assertTrue(tex.apply(EntityRenderDispatcher.draw(stand)).get(0).contains("/brainrot_stand.png"));
        // Once the stand is owned it switches to the owner texture.
        stand.setOwner(player);
        assertTrue(tex.apply(EntityRenderDispatcher.draw(stand)).get(0).contains("/brainrot_stand_owner.png"));

        BrainrotsDoor door = summon(ModEntities.BRAINROTS_DOOR, 9, 0, 9), other = summon(ModEntities.BRAINROTS_DOOR, 9, 0, 11);
        // An unlinked door draws a single texture layer.
        assertEquals(1, tex.apply(EntityRenderDispatcher.draw(door)).size());
        // Clicking one door links the pair, and after that both draw a second, emissive "layer_on"
        // layer.
        door.interact(player, InteractionHand.MAIN_HAND);
        for (BrainrotsDoor d : List.of(door, other))
            assertTrue(tex.apply(EntityRenderDispatcher.draw(d)).get(1).matches(".*/brainrots_door_layer_on.png \\(eyes\\) ok"));

        Laser laser = summon(ModEntities.LASER, 14, 0, 3);
        Set<String> seen = new TreeSet<>();
        // Sampling the age every 20 ticks up to 800 must show exactly three laser frames, laser_0
        // to laser_2.
        for (int age = 0; age < 800; age += 20) {
            laser.tickCount = age;
            seen.addAll(tex.apply(EntityRenderDispatcher.draw(laser)));
        }
        assertEquals(3, seen.size(), seen.toString());
        assertTrue(seen.stream().allMatch(t -> t.matches(".*/laser/laser_[012]\\.png .* ok")), seen.toString());
    }
}
