/*
 * Numbered texture variants for the ballerina, with lookup from a stored integer id.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum BallerinaVariant {
    BASE(0);

    private static final BallerinaVariant[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(BallerinaVariant::getId)).toArray(BallerinaVariant[]::new);
    private final int id;

    private BallerinaVariant(int pId) {
        this.id = pId;
    }

    public int getId() {
        return this.id;
    }

    public static BallerinaVariant byId(int pId) {
        // Wraps the id by the number of variants. With one variant, id 3 gives 3 % 1 = 0, which is
        // BASE. Indexing by id holds only while ids run 0 to n-1.
        return BY_ID[pId % BY_ID.length];
    }
}
