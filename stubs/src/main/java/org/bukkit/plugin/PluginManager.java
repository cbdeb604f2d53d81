// Stand-in for the Minecraft server (Spigot 1.8.8): registers listeners and hands each event to their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.ConsoleServer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<Object[]>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /**
     * Handlers run in registration order here, with EventPriority and ignoreCancelled disregarded,
     * unlike Spigot; this method also returns the event, where Spigot returns nothing.
     */
    public <T extends Event> T callEvent(T event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    ConsoleServer.show("Could not pass " + event.getClass().getSimpleName() + " to " + handler[0].getClass().getName() + ": " + (e.getCause() == null ? e : e.getCause()));
                }
            }
        }
        if (event.isCancelled()) {
            ConsoleServer.show("[" + event.getPlayer().getName() + "] " + event.getClass().getSimpleName() + " cancelled");
        }
        return event;
    }
}
