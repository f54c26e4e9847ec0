/*
 * Maps the numeric ids 0 to 2 to StevinoZapattoni variants.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum StevinoZapattoniVariant {
    BASE(0),
    HEROBRINE(1),
    DIAMOND(2);

    private static final StevinoZapattoniVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(StevinoZapattoniVariant::getId))
            .toArray(StevinoZapattoniVariant[]::new);
    private final int id;

    private StevinoZapattoniVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static StevinoZapattoniVariant byId(int id) {
        // BY_ID is sorted by id and the ids run 0 to 2, so each index equals its variant's id.
        // Larger ids wrap around; for example, byId(5) gives 5 % 3 = 2, which is DIAMOND.
        return BY_ID[id % BY_ID.length];
    }
}
