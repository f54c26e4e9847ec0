/*
 * Maps numeric ids to Tralalero variants. BASE is the only constant, so byId returns BASE for
 * every non-negative id, since id % 1 is 0.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum TralaleroVariant {
    BASE(0);

    private static final TralaleroVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(TralaleroVariant::getId))
            .toArray(TralaleroVariant[]::new);
    private final int id;

    private TralaleroVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public static TralaleroVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }
}
