// Stand-in for Forge 47; the game brings the real one.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);

    void post(Object event);
}
