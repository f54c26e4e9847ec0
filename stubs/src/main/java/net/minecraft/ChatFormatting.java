// Stand-in for Minecraft's ChatFormatting (not the real game code).
package net.minecraft;

public enum ChatFormatting {
    BLACK, BLUE, DARK_GREEN, DARK_GRAY, GREEN, LIGHT_PURPLE, RED, GOLD, WHITE, UNDERLINE
}
