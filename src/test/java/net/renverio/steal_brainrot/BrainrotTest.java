/*
 * Tests, built on GameTest's fresh level and player, check three things about brainrots: what
 * spawn eggs produce, when a for-sale brainrot expires, and what survives a world reload.
 * spawnEggs replaces System.out with a buffer to see the sound line the console prints, and reads
 * each entity's variant by reflection. It then checks the variant's cost and quantity multipliers
 * against the MULT table. The reload tests first capture values, then call level.reload(), then
 * look the entities up again from the level, because reload creates new entity objects.
 */
package net.renverio.steal_brainrot;

import static net.renverio.steal_brainrot.entity.behaviour.Quality.*;
import static net.renverio.steal_brainrot.item.ModItems.*;
import static net.renverio.steal_brainrot.sounds.ModSounds.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.renverio.steal_brainrot.entity.*;
import net.renverio.steal_brainrot.entity.behaviour.Quality;
import net.renverio.steal_brainrot.entity.render.BonecaVariant;
import org.junit.jupiter.api.Test;

class BrainrotTest extends GameTest {
    /**
     * Values are "cost/quantity" multiplier pairs. The lookup tries the bare variant name first,
     * which is shared by every class (for example GOLD gives "1.25/1.5"). It then tries the class
     * simple name joined to the variant name, so a Boneca rolling DIAMOND uses "BonecaDIAMOND" and
     * gets "2.0/5.0". Any variant found under neither key must be "1.0/1.0".
     */
    static final Map<String, String> MULT = Map.of("GOLD", "1.25/1.5", "BLACK", "1.25/1.5", "INDIAN", "1.25/1.5",
            "CERAMIC", "1.25/1.75", "HEROBRINE", "2.0/3.0", "MAMMOTH", "2.0/5.0", "BonecaDIAMOND", "2.0/5.0",
            "TrulimeroDIAMOND", "2.0/5.0", "StevinoZapattoniDIAMOND", "3.0/6.0", "TaTaTaTaSahurDIAMOND", "2.0/4.0");

    /**
     * Uses Java's default double formatting, so positions compare exactly as text, for example
     * "3.5 0.0 2.5".
     */
    static String p(Entity e) { return e.getX() + " " + e.getY() + " " + e.getZ(); }

    // Each egg spawns its brainrot on the block's top: quality, own variant with its multipliers, sound, underlined name.
    @Test
    void spawnEggs() throws Exception {
        // Each row holds the egg item, the quality it must give, and the sound it must play. The
        // row index also picks the block row z*2, so the eggs of different rows never land on the
        // same block.
        Object[][] eggs = {{TRALALERO_SPAWN_EGG, ANCIENT, TRALALERO_TRALALA}, {BONECA_SPAWN_EGG, RARE, BONECA},
                {CHIMPANZINI_SPAWN_EGG, BRAINROT_GOD, CHIMPANZINI_BANANINI}, {DOLFINITTA_SPAWN_EGG, MYTHIC, DOLFINITA_BANANITA},
                {SAHUR_SPAWN_EGG, BRAINROT_GOD, SAHUR}, {STEVINO_ZAPATTONI_SPAWN_EGG, COMMON, STEVINO_ZAPATTONI},
                {TRULIMERO_SPAWN_EGG, COMMON, TRULIMERO_TRULICHINA}, {TA_TA_TA_TA_SAHUR_SPAWN_EGG, COMMON, TATATATA_SAHUR},
                {LIRILI_LARILA_SPAWN_EGG, VERY_RARE, LIRILI_LARILA}, {BALLERINA_SPAWN_EGG, MYTHIC, BALLERINA_CAPUCHINA},
                {ORCALERO_SPAWN_EGG, LEGEND, ORCALERO_ORCALA}, {BRR_ESTE_EH_PATIPUM_SPAWN_EGG, RARE, BRR_ESTE_EH_PATIPUM}};
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush makes each printed "[sound] ..." line reach the buffer at once. The finally
        // block puts the real stream back even when an assertion fails.
        System.setOut(new PrintStream(buf, true));
        try {
            for (int z = 0; z < eggs.length; z++) {
                Set<Enum<?>> seen = new HashSet<>();
                String sound = "[sound] " + ((Supplier<SoundEvent>) eggs[z][2]).get().location();
                // Eighty spawns per egg give the random variant roll room to produce every
                // constant, which the check after the loop requires.
                for (int x = 0; x < 80; x++) {
                    give((Supplier) eggs[z][0], InteractionHand.MAIN_HAND);
                    // Clearing the buffer right before the use means only this spawn's sound
                    // output is searched.
                    buf.reset();
                    useOn(new BlockPos(x, -1, z * 2));
                    assertTrue(buf.toString().contains(sound), sound);
                    List<Entity> all = level.getAllEntities();
                    // The spawned brainrot is taken to be the last entity in the level list, that
                    // is, the one added most recently.
                    BrainrotGeneric b = (BrainrotGeneric) all.get(all.size() - 1);
                    String cls = b.getClass().getSimpleName();
                    // Using the top face of block (x, -1, z*2) puts the brainrot at the block's
                    // horizontal centre at y 0. For example, x=3 and z=1 give "3.5 0.0 2.5".
                    assertEquals((x + 0.5) + " 0.0 " + (z * 2 + 0.5), p(b), cls);
                    assertEquals(eggs[z][1], b.getQuality(), cls);
                    // getVariant is found by reflection. Every brainrot class must expose a public
                    // getVariant returning an enum named after the class plus "Variant".
                    Enum<?> v = (Enum<?>) b.getClass().getMethod("getVariant").invoke(b);
                    assertEquals(cls + "Variant", v.getDeclaringClass().getSimpleName());
                    seen.add(v);
                    assertEquals(MULT.getOrDefault(v.name(), MULT.getOrDefault(cls + v, "1.0/1.0")),
                            b.getMultiplyCost() + "/" + b.getMultiplyQuantity(), cls + v);
                    // The custom name must be a MutableComponent whose style includes underline,
                    // and its text must match the entity type's description.
                    assertTrue(((MutableComponent) b.getCustomName()).getStyle().contains(ChatFormatting.UNDERLINE));
                    assertEquals(b.getType().getDescription().getString(), b.getCustomName().getString());
                    // A name starting with "entity." means the translation key was shown
                    // unresolved.
                    assertFalse(b.getCustomName().getString().startsWith("entity."), cls);
                }
                // Every constant of the variant enum must have appeared in the eighty rolls.
                assertEquals(seen.iterator().next().getDeclaringClass().getEnumConstants().length, seen.size(), "rolled variants");
            }
        } finally {
            System.setOut(out);
        }
    }

    // shouldExpire only for a for-sale brainrot with a positive lifetime, strictly past it.
    @Test
    void expiryRule() {
        Tralalero b = summon(ModEntities.TRALALERO, 0, 0, 0);
        b.setCanBuy(true);
        // Spawn tick 1000 with lifetime 40 gives a last living tick of 1040, so expiry starts at
        // 1041.
        b.setSpawnInfo(1000, 40);
        assertFalse(b.shouldExpire(1040));
        assertTrue(b.shouldExpire(1041));
        b.setCanBuy(false);
        assertFalse(b.shouldExpire(1041));
        b.setCanBuy(true);
        // A lifetime of 0 turns expiry off, even at tick 5000.
        b.setSpawnInfo(1000, 0);
        assertFalse(b.shouldExpire(5000));
        b.discard();
        Tralalero sale = summon(ModEntities.TRALALERO, 0, 0, 0);
        sale.setCanBuy(true);
        // A for-sale brainrot given no spawn info does not expire during 100 ticks.
        tick(100);
        assertFalse(sale.isRemoved());
        level.reload();
        // After a reload, 41 ticks are enough for no Tralalero to remain in the level.
        tick(41);
        assertFalse(level.getAllEntities().stream().anyMatch(e -> e instanceof Tralalero));
    }

    // A brainrot's state survives a reload; one in a stand rides it again at its stand position.
    @Test
    void brainrotsSurviveReload() {
        give(BRAINROT_STAND, InteractionHand.MAIN_HAND);
        useOn(new BlockPos(0, -1, 3));
        Boneca b;
        // Summons are repeated until the variant is not BASE, so the reload check covers a rolled
        // variant and its multipliers. The loop stops with a failure after 200 tries.
        for (int i = 0; (b = summon(ModEntities.BONECA, 3, 0, 3)).getVariant() == BonecaVariant.BASE; i++) {
            b.discard();
            assertTrue(i < 200, "no rolled variant");
        }
        // Sixty ticks let the Boneca reach the stand placed on block (0, -1, 3) and build up money
        // to collect.
        tick(60);
        assertTrue(b.isInStand() && b.getVehicle() instanceof BrainrotStand && b.getMoneyForCollect() > 0);
        // A distant for-sale Ballerina with taking turned off shows that both flags are saved as
        // well.
        Ballerina sale = summon(ModEntities.BALLERINA, 40, 0, 40);
        sale.setCanBuy(true);
        sale.setCanBeTook(false);
        BlockPos standPos = b.getStandPos();
        String pos = p(b);
        float money = b.getMoneyForCollect();
        level.reload();
        // The box encloses every entity this test created, so each lookup after the reload finds
        // them.
        AABB all = new AABB(-50, -5, -50, 50, 5, 50);
        Boneca r = level.getEntitiesOfClass(Boneca.class, all).get(0);
        // Reload swaps the object, so every comparison below is done by value against the values
        // captured earlier.
        assertNotSame(b, r);
        assertEquals(b.getVariant(), r.getVariant());
        assertEquals(Quality.RARE, r.getQuality());
        assertEquals(b.getMultiplyCost() + "/" + b.getMultiplyQuantity(), r.getMultiplyCost() + "/" + r.getMultiplyQuantity());
        assertTrue(r.isInStand() && r.canBeTook() && !r.canBeBought());
        assertEquals(money, r.getMoneyForCollect());
        assertEquals(standPos, r.getStandPos());
        assertSame(player, r.getOwner());
        assertSame(level.getEntitiesOfClass(BrainrotStand.class, all).get(0), r.getVehicle());
        assertEquals(pos, p(r));
        Ballerina s = level.getEntitiesOfClass(Ballerina.class, all).get(0);
        assertTrue(s.canBeBought() && !s.canBeTook());
        // Income keeps adding after the reload while the brainrot still rides its stand.
        tick(20);
        assertTrue(r.getMoneyForCollect() > money && r.getVehicle() instanceof BrainrotStand);
    }
}
