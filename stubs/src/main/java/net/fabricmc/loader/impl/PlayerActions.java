// Stand-in for what Minecraft's server does on a player's clicks, firing Fabric's callbacks in the host's order.
package net.fabricmc.loader.impl;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.*;

public final class PlayerActions {
    // Right click on a block face: the callback, the block with the item, the block alone, then the item.
    public static class_1269 useOnBlock(class_3222 p, class_1268 hand, class_2338 pos, class_2350 side) {
        class_1937 world = p.method_37908();
        class_3965 hit = new class_3965(class_243.method_24953(pos), side, pos, false);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(p, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_1799 stack = p.method_5998(hand);
        class_2680 state = world.method_8320(pos);
        result = state.method_55780(stack, world, p, hand, hit);
        if (result.method_23665()) return result;
        if (result == class_1269.field_52423 && hand == class_1268.field_5808) {
            result = state.method_55781(world, p, hit);
            if (result.method_23665()) return result;
        }
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7909().method_7884(new class_1838(p, hand, hit));
    }

    // Right click on an entity: the callback, the entity, then the item on a living target.
    public static class_1269 useOnEntity(class_3222 p, class_1268 hand, class_1297 target) {
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(p, p.method_37908(), hand, target, new class_3966(target));
        if (result != class_1269.field_5811) return result;
        result = target.method_5688(p, hand);
        if (result.method_23665()) return result;
        class_1799 stack = p.method_5998(hand);
        if (stack.method_7960() || !(target instanceof class_1309 living)) return class_1269.field_5811;
        return stack.method_7909().method_7847(stack, p, living, hand);
    }

    public static class_1269 useItem(class_3222 p, class_1268 hand) {
        class_1269 result = UseItemCallback.EVENT.invoker().interact(p, p.method_37908(), hand);
        if (result != class_1269.field_5811) return result;
        return p.method_5998(hand).method_7909().method_7836(p.method_37908(), p, hand);
    }

    public static class_1269 attack(class_3222 p, class_1297 target) {
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(p, p.method_37908(), class_1268.field_5808, target, null);
        if (result == class_1269.field_5811) p.method_7324(target);
        return result;
    }

    // True when broken; BEFORE may cancel.
    public static boolean breakBlock(class_3222 p, class_2338 pos) {
        class_1937 world = p.method_37908();
        class_2680 state = world.method_8320(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, p, pos, state, null)) return false;
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, p, pos, state, null);
        return true;
    }
}
