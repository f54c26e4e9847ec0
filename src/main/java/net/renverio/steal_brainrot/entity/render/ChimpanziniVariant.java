/*
 * Maps integer ids to the single Chimpanzini variant; BY_ID is ordered by id.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum ChimpanziniVariant {
    BASE(0);

    private static final ChimpanziniVariant[] BY_ID =
            Arrays.stream(values()).sorted(Comparator.comparingInt(ChimpanziniVariant::getId)).toArray(ChimpanziniVariant[]::new);

    private final int id;

    ChimpanziniVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static ChimpanziniVariant byId(int id) {
        // Any non-negative id reduces modulo 1 to 0 and returns BASE; for example, id 7 gives 7 %
        // 1 = 0.
        return BY_ID[id % BY_ID.length];
    }
}
