/*
 * Gives the calling player a stack of a named material, with an amount that defaults to one, and
 * suggests material names while the first argument is typed. Bukkit calls onCommand and
 * onTabComplete on their own; the two share only the Material list.
 */
package me.belrimex.showItem.Commands;

import java.util.ArrayList;
import java.util.List;

import me.belrimex.showItem.ShowItem;
import me.belrimex.showItem.Util.Helper;

import org.apache.commons.lang3.math.NumberUtils;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// Handles the giveitem command and its tab completion
@SuppressWarnings("ALL")
public class GiveItemCommand implements CommandExecutor, TabCompleter {

    private final ShowItem plugin;

    public GiveItemCommand(ShowItem plugin){
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player executor = (Player) sender;
            if (!Helper.AllowPermission(executor, "showitem-giveitem")) {
                executor.sendMessage(ChatColor.RED + "You don't have permission to use this command!");
                return true;
            }
            // NumberUtils.toInt gives 0 for text that is not a number, so "diamond x" yields 0 and
            // is refused below, the same as having no arguments.
            int amount = args.length > 1 ? NumberUtils.toInt(args[1]) : 1;
            if (args.length == 0 || amount < 1) {
                // Returning false makes Bukkit send the command's usage line.
                return false;
            }
            Material material = Material.matchMaterial(args[0]);
            // AIR counts as unknown, so it is never given.
            if (material == null || material == Material.AIR) {
                executor.sendMessage(ChatColor.RED + "Unknown item: " + args[0]);
                return true;
            }

            executor.getInventory().addItem(new ItemStack(material, amount));
            // The enum name is shown in lower case: DIAMOND with amount 3 prints "You were given
            // diamond x3".
            executor.sendMessage("You were given " + material.toString().toLowerCase() + " x" + amount);
            return true;
        }

        sender.sendMessage("This command can only be used by a player.");
        // Returning false here also sends the usage line to the sender after the refusal.
        return false;
    }

    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        // Only the first argument is completed; at the amount or later words the list stays empty.
        if (args.length == 1) {
            for (Material material : Material.values()) {
                String name = material.toString().toLowerCase();
                // Matching is by lower-case prefix, so "di" gives each material starting with
                // "di", in enum order, leaving out AIR since it cannot be given.
                if (material != Material.AIR && name.startsWith(args[0].toLowerCase())) {
                    completions.add(name);
                }
            }
        }
        return completions;
    }
}
