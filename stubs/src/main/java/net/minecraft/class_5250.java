// Stand-in for Minecraft's MutableText (class_5250): only what the mod calls.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** A literal or a translation key with arguments; styles are not kept. */
public class class_5250 implements class_2561 {
    private static Map<String, String> lang;
    private final String literal, key;
    private final Object[] args;

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    @Override public String getString() { return literal != null ? literal : translate(); }

    private String translate() {
        String pattern = lang().get(key);
        if (pattern == null) return key;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof class_2561 t ? t.getString() : args[i];
        try {
            // String.format takes any Java conversion, while Minecraft's translations handle only
            // %s, positional %1$s forms and %%, and show the raw pattern on others.
            return String.format(Locale.ROOT, pattern, shown);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    /** assets/<mod id>/lang/en_us.json of every mod (fabric.mod.json) on the class path, and minecraft's. */
    private static synchronized Map<String, String> lang() {
        if (lang != null) return lang;
        Map<String, String> map = new HashMap<>();
        try {
            ClassLoader cl = class_5250.class.getClassLoader();
            List<String> ids = new ArrayList<>(List.of("minecraft"));
            for (URL mod : Collections.list(cl.getResources("fabric.mod.json"))) ids.add(json(mod.openStream()).get("id").getAsString());
            for (String id : ids) {
                for (URL f : Collections.list(cl.getResources("assets/" + id + "/lang/en_us.json"))) {
                    json(f.openStream()).entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read language files", e);
        }
        return lang = map;
    }

    private static JsonObject json(InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }
}
