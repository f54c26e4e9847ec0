/*
 * Maps the numeric ids 0 to 2 to TaTaTaTaSahur variants.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum TaTaTaTaSahurVariant {
    BASE(0),
    CERAMIC(1),
    DIAMOND(2);

    private static final TaTaTaTaSahurVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(TaTaTaTaSahurVariant::getId))
            .toArray(TaTaTaTaSahurVariant[]::new);
    private final int id;

    private TaTaTaTaSahurVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static TaTaTaTaSahurVariant byId(int id) {
        // Because BY_ID is sorted by id, ids 0 to 2 map to themselves. Larger ids wrap around; for
        // example, byId(3) gives 3 % 3 = 0, which is BASE.
        return BY_ID[id % BY_ID.length];
    }
}
