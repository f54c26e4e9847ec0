/*
 * Names three Trulimero variants with fixed ids and maps an int id back to a variant through an
 * id-sorted array.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum TrulimeroVariant {
    BASE(0),
    BLACK(1),
    DIAMOND(2);

    private static final TrulimeroVariant[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt(TrulimeroVariant::getId)).toArray(TrulimeroVariant[]::new);

    private final int id;

    TrulimeroVariant(int id){
        this.id= id;
    }

    public int getId() {
        return id;
    }

    public static TrulimeroVariant byId(int id) {
        // Ids wrap around, so 3 gives BASE and 4 gives BLACK.
        return BY_ID[id % BY_ID.length];
    }

}
