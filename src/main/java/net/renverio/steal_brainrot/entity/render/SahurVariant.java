/*
 * Maps numeric ids to Sahur variants. BASE is the only constant, so byId returns BASE for every
 * non-negative id, since id % 1 is 0.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum SahurVariant {
    BASE(0);

    private static final SahurVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(SahurVariant::getId))
            .toArray(SahurVariant[]::new);
    private final int id;

    private SahurVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static SahurVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }
}
