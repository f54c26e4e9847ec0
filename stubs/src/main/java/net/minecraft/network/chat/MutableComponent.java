// Stand-in for Minecraft's MutableComponent (not the real game code).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.neoforged.fml.ModLoader;

public class MutableComponent implements Component {
    private final String text;
    private final @Nullable Object[] args;
    private final List<ChatFormatting> style = new ArrayList<>();

    /** args == null: literal text; otherwise text is a translation key. */
    MutableComponent(String text, @Nullable Object[] args) { this.text = text; this.args = args; }

    public MutableComponent withStyle(ChatFormatting format) { style.add(format); return this; }

    /**
     * This stub returns the formats added, in order, while the game's getStyle returns a single
     * merged Style object.
     */
    public List<ChatFormatting> getStyle() { return style; }

    @Override
    public MutableComponent copy() {
        MutableComponent c = new MutableComponent(text, args);
        c.style.addAll(style);
        return c;
    }

    @Override
    public String getString() {
        if (args == null) return text;
        String format = ModLoader.language().getOrDefault(text, text);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '%' || i + 1 >= format.length()) { out.append(c); continue; }
            char d = format.charAt(++i);
            if (d == '%') { out.append('%'); continue; }
            int index = next++;
            if (Character.isDigit(d) && format.startsWith("$s", i + 1)) { index = d - '1'; i += 2; }
            else if (d != 's') { out.append('%').append(d); continue; }
            out.append(index >= 0 && index < args.length ? arg(args[index]) : "");
        }
        return out.toString();
    }

    private static String arg(Object o) { return o instanceof Component c ? c.getString() : String.valueOf(o); }

    @Override public String toString() { return getString(); }
}
