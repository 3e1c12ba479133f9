/*
 * Listens to chat at monitor priority and assembles the chat line from the event's format, with
 * the sender's display name substituted and the message text appended.
 */
package me.belrimex.showItem.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

    @EventHandler(priority= EventPriority.MONITOR)
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        String message = event.getFormat().replaceAll("\\$s","").replaceAll("%2","").replace("%1",event.getPlayer().getDisplayName());

        message += event.getMessage();
    }
}
