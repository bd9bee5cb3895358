// Stand-in for Minecraft's MusicTracker (class_1142): only what the mod calls.
package net.minecraft;

public class class_1142 {
    /** Stand-in: how often the game's music was stopped. */
    public int stops;

    public void method_4859() {
        stops++;
    }
}
