// Stand-in for Minecraft's TagKey (class_6862): only what the mod calls.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Minecraft's TagKey only names a tag; this one also resolves tag membership and caches it for the
 * run.
 */
public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {
    private static final Map<String, Set<class_2960>> MEMBERS = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** Stand-in glue: membership from data/<ns>/tags/<registry path>/<name>.json files on the class path. */
    public boolean contains(class_2960 id) {
        return members(comp_326.method_29177().method_12832(), comp_327, new HashSet<>()).contains(id);
    }

    private static Set<class_2960> members(String registry, class_2960 tag, Set<class_2960> visiting) {
        String file = "data/" + tag.method_12836() + "/tags/" + registry + "/" + tag.method_12832() + ".json";
        Set<class_2960> out = MEMBERS.get(file);
        if (out != null || !visiting.add(tag)) return out != null ? out : Set.of();
        out = new HashSet<>();
        try {
            // Merges every class path copy of the file and ignores its replace flag, which in
            // Minecraft drops entries from packs loaded earlier.
            for (URL url : Collections.list(class_6862.class.getClassLoader().getResources(file))) {
                try (Reader r = new InputStreamReader(url.openStream(), "UTF-8")) {
                    for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) {
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) out.addAll(members(registry, class_2960.method_60654(v.substring(1)), visiting));
                        else out.add(class_2960.method_60654(v));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        MEMBERS.put(file, out);
        return out;
    }
}
