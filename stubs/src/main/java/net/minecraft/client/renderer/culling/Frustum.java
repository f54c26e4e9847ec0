// Stand-in for the game's Frustum, not the real code: the stand-in's camera sees everything.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
