/*
 * Maps the numeric ids 0 to 2 to LiriliLarila appearance variants, and byId wraps larger ids back
 * into that range.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum LiriliLarilaVariant {
    BASE(0),
    INDIAN(1),
    MAMMOTH(2);

    private static final LiriliLarilaVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(LiriliLarilaVariant::getId))
            .toArray(LiriliLarilaVariant[]::new);
    private final int id;

    private LiriliLarilaVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static LiriliLarilaVariant byId(int id) {
        // BY_ID is sorted by id and the ids run 0 to 2, so each index equals its variant's id. For
        // example, byId(4) gives 4 % 3 = 1, which is INDIAN.
        return BY_ID[id % BY_ID.length];
    }
}
