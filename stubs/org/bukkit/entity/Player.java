// Stand-in for Bukkit's Player: prints and keeps each message it receives.
package org.bukkit.entity;

import java.util.*;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    public final List<String> received = new ArrayList<>();
    public boolean op;

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public String getDisplayName() { return name; }
    public String getPlayerListName() { return name; }
    public boolean isOp() { return op; }
    /**
     * Any permission is granted exactly when op is set, unlike Bukkit, where each node and its
     * default decide.
     */
    public boolean hasPermission(String permission) { return op; }
    public PlayerInventory getInventory() { return inventory; }
    public Player spigot() { return this; }
    public void sendMessage(BaseComponent component) { sendMessage(ComponentSerializer.toString(component)); }

    public void sendMessage(String message) {
        received.add(message);
        System.out.println(name + " <- " + message);
    }
}
