/*
 * Maps integer ids to Boneca variants; BY_ID is sorted by id, so each index equals its id.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum BonecaVariant {
    BASE(0),
    GOLD(1),
    DIAMOND(2);

    private static final BonecaVariant[] BY_ID =
            Arrays.stream(values()).sorted(Comparator.comparingInt(BonecaVariant::getId)).toArray(BonecaVariant[]::new);

    private final int id;

    BonecaVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static BonecaVariant byId(int id) {
        // Wraps by modulo, so id 4 gives 4 % 3 = 1, which is GOLD; callers must pass a
        // non-negative id.
        return BY_ID[id % BY_ID.length];
    }
}
