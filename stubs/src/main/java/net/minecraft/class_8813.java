// Stand-in for Minecraft's SaplingGenerator (class_8813): only what the mod calls.
package net.minecraft;

import java.util.Optional;

public final class class_8813 {
    public class_8813(String id, Optional<? extends class_5321<?>> megaVariant, Optional<? extends class_5321<?>> regularVariant,
            Optional<? extends class_5321<?>> beesVariant) {
    }
}
