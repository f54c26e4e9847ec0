// Stand-in for Minecraft's Util (not the real game code).
package net.minecraft;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.function.Consumer;

public class Util {
    private static final DecimalFormat COORD = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT));

    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    /** Stand-in's log format of a coordinate: at most two decimals, e.g. "0.5", "-3", "12.25". */
    public static String fmt(double value) {
        String s = COORD.format(value);
        return s.equals("-0") ? "0" : s;
    }
}
