// Stand-in for Minecraft's PlayerManager (class_3324): only what the mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();

    /** Stand-in glue: the launcher adds a joining player (the host does it in onPlayerConnect). */
    public void add(class_3222 player) { players.add(player); }
    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public void method_14582(GameProfile profile) { operators.add(profile.getId()); }
    public boolean method_14569(GameProfile profile) { return operators.contains(profile.getId()); }
}
