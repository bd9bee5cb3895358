// Stand-in for Minecraft's ServerPlayerEntity (class_3222): only what the mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;
    // Stand-in: every chat/overlay message this player was sent, in order.
    public final List<class_2561> messages = new ArrayList<>();
    // Stand-in: the boss bars this player's client shows.
    public final java.util.Set<class_3213> bossBars = new java.util.HashSet<>();
    private int field_13986;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, new class_2338(0, 0, 0), 0, profile);
        this.field_13995 = server;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    @Override
    protected int method_5691() {
        // Operators always get level 4 here; Minecraft uses each operator's configured level.
        return field_13995.method_3760().method_14569(method_7334()) ? 4 : 0;
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        if (field_7512 != null) method_7346();
        field_13986 = field_13986 % 100 + 1;
        class_1703 handler = factory.createMenu(field_13986, field_7514, this);
        // A null menu only returns empty here; Minecraft also messages a spectator that it can't
        // open.
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        class_3929.open(handler, factory.method_5476());
        return OptionalInt.of(field_13986);
    }
}
