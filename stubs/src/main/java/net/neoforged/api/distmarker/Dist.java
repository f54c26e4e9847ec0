// Stand-in for NeoForge's Dist (not the real loader code).
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
