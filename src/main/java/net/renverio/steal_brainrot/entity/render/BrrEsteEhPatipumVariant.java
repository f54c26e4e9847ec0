/*
 * Maps integer ids to the single variant; BY_ID is sorted by id, so each index matches its id.
 */
package net.renverio.steal_brainrot.entity.render;

import java.util.Arrays;
import java.util.Comparator;

public enum BrrEsteEhPatipumVariant {
    BASE(0);

    private static final BrrEsteEhPatipumVariant[] BY_ID =
            Arrays.stream(values()).sorted(Comparator.comparingInt(BrrEsteEhPatipumVariant::getId)).toArray(BrrEsteEhPatipumVariant[]::new);

    private final int id;

    BrrEsteEhPatipumVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static BrrEsteEhPatipumVariant byId(int id) {
        // With one entry, id % 1 is 0 for any non-negative id, so every such id returns BASE.
        return BY_ID[id % BY_ID.length];
    }
}
