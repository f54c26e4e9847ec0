// Stand-in for the game's CubeDeformation, not the real code: grows a box by the same amount on every side.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
