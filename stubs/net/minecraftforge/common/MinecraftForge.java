// Stand-in for Forge 47; the game brings the real one.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    // Hands a posted event to each registered object's @SubscribeEvent methods that take it.
    public static final IEventBus EVENT_BUS = new IEventBus() {
        private final List<Object> targets = new ArrayList<>();

        public void register(Object target) { targets.add(target); }

        public void post(Object event) {
            for (Object target : targets)
                for (Method m : target.getClass().getMethods())
                    if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes()[0].isInstance(event))
                        try {
                            m.invoke(target, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
        }
    };
}
