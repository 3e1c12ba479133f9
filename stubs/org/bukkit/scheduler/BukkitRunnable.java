// Stand-in for Bukkit's BukkitRunnable: a tick is 50 ms, on a daemon timer thread holding this class's lock.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private static final Timer TIMER = new Timer(true);

    public void runTaskTimerAsynchronously(JavaPlugin plugin, long delay, long period) {
        TIMER.scheduleAtFixedRate(new TimerTask() {
            public void run() { synchronized (BukkitRunnable.class) { BukkitRunnable.this.run(); } }
        }, delay * 50, period * 50);
    }
}
