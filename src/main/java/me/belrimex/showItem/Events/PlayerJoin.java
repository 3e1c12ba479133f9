/*
 * Greets developer players on join. It also shows operators and developers a clickable update
 * notice when the version stored in Globals.lastCheckedVersion by the plugin's periodic check is
 * newer than this build's version.
 */
package me.belrimex.showItem.Events;

import me.belrimex.showItem.Globals;
import me.belrimex.showItem.Util.Helper;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.hover.content.Content;
import net.md_5.bungee.api.chat.hover.content.Text;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

    @EventHandler(priority= EventPriority.HIGHEST)
    public void onPlayerJoin(PlayerJoinEvent event) {
        if (Helper.isDeveloper(event.getPlayer())) {
            event.getPlayer().sendMessage("This server uses your plugin ShowItem");
        }
        if ((event.getPlayer().isOp() || Helper.isDeveloper(event.getPlayer()))) {
            // lastCheckedVersion starts at 0, so no notice appears until a check has recorded a
            // newer version.
            if (Globals.lastCheckedVersion > Globals.myversion) {
                event.getPlayer().sendMessage(ChatColor.RED + "[ShowItem] New version available [" +Globals.myversion+"] -> [" + Globals.lastCheckedVersion + "]");
                TextComponent message = new TextComponent(ChatColor.RED + "" + ChatColor.BOLD + ChatColor.UNDERLINE + "[ShowItem] Click here to Update!");
                // Clicking the notice opens the release page, and hovering over it shows a short
                // hint.
                message.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, Globals.releaseURL));
                message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new Content[]{new Text("Click to view releases.")}));
                event.getPlayer().spigot().sendMessage(message);
            }
    }
    }
}
