/*
 * Maps integer ids to the Dolfinitta variant; BY_ID is sorted so that each index equals its id.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum DolfinittaVariant {
    BASE(0);

    private static final DolfinittaVariant[] BY_ID =
            Arrays.stream(values()).sorted(Comparator.comparingInt(DolfinittaVariant::getId)).toArray(DolfinittaVariant[]::new);

    private final int id;

    DolfinittaVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static DolfinittaVariant byId(int id) {
        // With one entry, id % 1 = 0, so id 3, for example, still returns BASE; ids must not be
        // negative.
        return BY_ID[id % BY_ID.length];
    }
}
