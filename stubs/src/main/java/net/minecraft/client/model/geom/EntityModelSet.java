// Stand-in for the game's EntityModelSet, not the real code: the layer definitions registered by the mods, baked on demand.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class EntityModelSet {
    private static final Map<ModelLayerLocation, LayerDefinition> ROOTS = new HashMap<>();

    public static void register(ModelLayerLocation location, LayerDefinition definition) {
        ROOTS.put(location, definition);
    }

    public static ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = ROOTS.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.bakeRoot();
    }
}
