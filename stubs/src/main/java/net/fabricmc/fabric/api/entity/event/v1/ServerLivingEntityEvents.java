// Stand-in for Fabric API's ServerLivingEntityEvents: only what the mod and LivingEntity call.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.*;

/**
 * Only two events here; Fabric API also has ALLOW_DEATH, among others.
 */
public final class ServerLivingEntityEvents {
    public static final Event<AllowDamage> ALLOW_DAMAGE = EventFactory.createArrayBacked(AllowDamage.class, ls -> (e, s, a) -> {
        for (var l : ls) if (!l.allowDamage(e, s, a)) return false;
        return true;
    });
    public static final Event<AfterDeath> AFTER_DEATH = EventFactory.createArrayBacked(AfterDeath.class, ls -> (e, s) -> {
        for (var l : ls) l.afterDeath(e, s);
    });

    public interface AllowDamage { boolean allowDamage(class_1309 entity, class_1282 source, float amount); }
    public interface AfterDeath { void afterDeath(class_1309 entity, class_1282 damageSource); }
}
