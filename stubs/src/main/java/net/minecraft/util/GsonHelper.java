// Stand-in for Minecraft's GsonHelper (not the real game code, which uses Gson): reads JSON string fields.
package net.minecraft.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GsonHelper {
    private static final String STRING = "\"((?:[^\"\\\\]|\\\\.)*)\"";
    private static final Pattern FIELD = Pattern.compile(STRING + "\\s*:\\s*" + STRING);

    /** Every "key": "text" pair of the JSON text (enough for flat string objects such as language files). */
    public static Map<String, Object> stringFields(String json) {
        Map<String, Object> fields = new LinkedHashMap<>();
        for (Matcher m = FIELD.matcher(json); m.find(); ) fields.put(unescape(m.group(1)), unescape(m.group(2)));
        return fields;
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\') { b.append(c); continue; }
            c = s.charAt(++i);
            if (c == 'u') { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
            else b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c);
        }
        return b.toString();
    }
}
