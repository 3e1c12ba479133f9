/*
 * Plugin entry point. On enable it schedules a version check, runs one check immediately, then
 * wires up the showitem and giveitem commands and the join and chat listeners. Each version check
 * reads an integer from the update address and records it in Globals, where the join listener
 * picks it up.
 */
package me.belrimex.showItem;

import java.io.IOException;
import java.util.logging.Logger;

import me.belrimex.showItem.Commands.GiveItemCommand;
import me.belrimex.showItem.Commands.ShowItemCommand;
import me.belrimex.showItem.Events.PlayerChat;
import me.belrimex.showItem.Events.PlayerJoin;
import me.belrimex.showItem.Updater.ProviderConnection;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

@SuppressWarnings("ALL")
public final class ShowItem extends JavaPlugin {

    @Override
    public void onEnable() {
        new BukkitRunnable() {
            @Override
            public void run() {
                checkForUpdate();
            }
        }.runTaskTimerAsynchronously(this, 0, 20*60*5);

        // This call runs on the enabling thread, so a slow update server delays plugin startup.
        checkForUpdate();

        getCommand("showitem").setExecutor(new ShowItemCommand(this));
        getCommand("giveitem").setExecutor(new GiveItemCommand(this));
        // The tab completer is registered as a separate GiveItemCommand instance from the
        // executor.
        getCommand("giveitem").setTabCompleter(new GiveItemCommand(this));
        Bukkit.getPluginManager().registerEvents(new PlayerJoin(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerChat(), this);


    }

    @Override
    public void onDisable() {
    }

    private void checkForUpdate() {
        final Logger logger = this.getLogger();
        try {
            ProviderConnection connection = new ProviderConnection(Globals.updateURL);
            // Only the first line of the response is read. A non-numeric line or a connection
            // failure throws an exception, which is caught and ignored, so Globals stays
            // unchanged.
            int versionGot = Integer.parseInt(connection.getBufferedReader().readLine());
            if (versionGot > Globals.myversion) {
                logger.severe("[ShowItem] New version available [" +Globals.myversion+"] -> [" + versionGot + "]");
                logger.severe("[ShowItem] Update at " + Globals.releaseURL);
                // Only a version equal to or newer than this build updates lastCheckedVersion. A
                // lower remote number leaves the previous value in place.
                Globals.lastCheckedVersion = versionGot;
            } else if (versionGot == Globals.myversion) {
                Globals.lastCheckedVersion = versionGot;
            }
        } catch (IOException | NumberFormatException ignored) {

        }
    }



}
