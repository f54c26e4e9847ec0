// Stand-in for Minecraft's CompoundTag (not the real game code): a plain map, the form structure pieces are saved in.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
}
