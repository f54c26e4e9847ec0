package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum OrcaleroVariant {
    BASE(0);

    private static final OrcaleroVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(OrcaleroVariant::getId))
            .toArray(OrcaleroVariant[]::new);
    private final int id;

    private OrcaleroVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * With a single variant every id maps to BASE, for example byId(5) gives 5 % 1 = 0.
     */
    public static OrcaleroVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }
}
