/*
 * Ordered rarity tiers for brainrots, each with a numeric id, a chat colour and a display name.
 * byId maps a stored int back to a tier through an array sorted by id.
 */
package net.renverio.steal_brainrot.entity.behaviour;

import java.util.Arrays;
import java.util.Comparator;

import net.minecraft.ChatFormatting;

public enum Quality {
    COMMON(0, ChatFormatting.WHITE, "Common"),
    RARE(1, ChatFormatting.GREEN, "Rare"),
    VERY_RARE(2, ChatFormatting.BLUE, "Very Rare"),
    MYTHIC(3, ChatFormatting.LIGHT_PURPLE, "Mythic"),
    LEGEND(4, ChatFormatting.GOLD, "Legend"),
    BRAINROT_GOD(5, ChatFormatting.RED, "Brainrot God"),
    ANCIENT(6, ChatFormatting.BLACK, "Ancient"),
    FUSION(7, ChatFormatting.DARK_GRAY, "Fusion");


    /**
     * Sorted by id, so the array index equals the id because the ids run 0 to 7 with no gaps.
     */
    private static final Quality[] BY_ID = Arrays.stream(values())
            .sorted(Comparator.comparingInt(Quality::getId))
            .toArray(Quality[]::new);

    private final int id;
    private final ChatFormatting color;
    private final String displayName;

    private Quality(int id, ChatFormatting color, String displayName) {
        this.id = id;
        this.color = color;
        this.displayName = displayName;
    }

    public int getId() {
        return this.id;
    }

    public ChatFormatting getColor() {
        return this.color;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public static Quality byId(int id) {
        // Ids wrap modulo the tier count of 8. For example, byId(8) gives COMMON and byId(9) gives
        // RARE.
        return  BY_ID[id % BY_ID.length];
    }
}
