// Stand-in for the Minecraft server (Spigot 1.8.8): delayed tasks that run when the console moves time on.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Object[]> tasks = new ArrayList<Object[]>();
    private long currentTick;

    /**
     * Ids here are the queue length and can repeat, while Spigot's task ids are unique.
     */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Object[] {currentTick + delay, task});
        return tasks.size();
    }

    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Object[] task : new ArrayList<Object[]>(tasks)) {
                if ((Long) task[0] <= currentTick) {
                    tasks.remove(task);
                    ((Runnable) task[1]).run();
                }
            }
        }
    }
}
