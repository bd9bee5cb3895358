// Stand-in for Minecraft's SoundManager (class_1144): only what the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1144 {
    /** Stand-in: client ticks a non-repeating sound lasts (three minutes, a typical music track). */
    public static int trackTicks = 3600;
    /** Stand-in: every sound started, in order. */
    public final List<class_1113> played = new ArrayList<>();
    private final Map<class_1113, Integer> playing = new LinkedHashMap<>(); // ticks left, -1 repeats

    public void method_4873(class_1113 sound) {
        played.add(sound);
        playing.put(sound, sound.method_4786() ? -1 : trackTicks);
    }

    public void method_4870(class_1113 sound) {
        playing.remove(sound);
    }

    public boolean method_4877(class_1113 sound) {
        return playing.containsKey(sound);
    }

    public void method_18670(boolean paused) {
        if (paused) return;
        for (Iterator<Map.Entry<class_1113, Integer>> it = playing.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<class_1113, Integer> e = it.next();
            if (e.getValue() < 0) continue;
            if (e.getValue() <= 1) it.remove();
            else e.setValue(e.getValue() - 1);
        }
    }
}
