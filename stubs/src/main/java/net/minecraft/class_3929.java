// Stand-in for Minecraft's HandledScreens (class_3929): only what the mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437 & class_3936<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Stand-in: the host opened this handler on the server; its client shows the registered screen. */
    @SuppressWarnings("unchecked")
    public static void open(class_1703 handler, class_2561 title) {
        class_310 client = class_310.method_1551();
        class_3930<class_1703, ?> provider = (class_3930<class_1703, ?>) PROVIDERS.get(handler.method_17358());
        if (client != null && provider != null && client.host.field_7512 == handler) {
            client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
        }
    }

    public interface class_3930<T extends class_1703, U extends class_437 & class_3936<T>> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
