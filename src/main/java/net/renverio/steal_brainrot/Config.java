/*
 * Defines the mod's common config with one brainrot health value, 50 by default and kept between 1
 * and 1024.
 */
package net.renverio.steal_brainrot;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Max health every brainrot gets in finalizeSpawn.
     */
    public static final ModConfigSpec.DoubleValue BRAINROT_HEALTH = BUILDER.defineInRange("brainrotHealth", 50.0D, 1.0D, 1024.0D);

    /**
     * Built after the value is defined on the shared builder, so the spec includes it.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
