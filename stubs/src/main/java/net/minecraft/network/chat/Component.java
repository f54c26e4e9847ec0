// Stand-in for Minecraft's Component (not the real game code).
package net.minecraft.network.chat;

public interface Component {
    /** The text as shown: translation keys resolved through the loaded language, arguments filled in. */
    String getString();

    MutableComponent copy();

    static MutableComponent literal(String text) { return new MutableComponent(text, null); }

    static MutableComponent translatable(String key) { return new MutableComponent(key, new Object[0]); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
}
