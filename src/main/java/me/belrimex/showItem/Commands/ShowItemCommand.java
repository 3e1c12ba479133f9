/*
 * Implements the showitem command, which broadcasts a chat line naming the item in the sender's
 * main hand along with a hover tooltip that describes that item. onCommand checks that the sender
 * is a player, has permission and is holding something. It then calls GetHeldItemTextComponent
 * with a template containing %name% and %amount% placeholders. That method builds the display
 * name, enchantment lines, lore, durability and item id from the held stack's meta. It returns one
 * component, and the same component is sent to every online player.
 */
package me.belrimex.showItem.Commands;

import me.belrimex.showItem.ShowItem;
import me.belrimex.showItem.Util.Helper;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;

// Handles the showitem command
@SuppressWarnings("ALL")
public class ShowItemCommand implements CommandExecutor {

    private final ShowItem plugin;

    public ShowItemCommand(ShowItem plugin){
        this.plugin = plugin;
    }

    /**
     * Returns true once a player's request is handled, even when it is refused. It returns false
     * only for non-player senders, which lets Bukkit show the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player executor = (Player) sender;
            if (!Helper.AllowPermission(executor, "showitem-showitem")) {
                executor.sendMessage(ChatColor.RED + "You don't have permission to use this command!");
                return true;
            }
            // Rejecting empty hands here matters because GetHeldItemTextComponent reads
            // getItemMeta without a null check, and Bukkit returns no meta for air.
            if (executor.getInventory().getItemInMainHand().getType() == Material.AIR) {
                executor.sendMessage(ChatColor.RED + "You are not holding a valid item!");
                return true;
            }

            // For a player listed as Steve holding one diamond sword, the template becomes "Steve
            // is holding Diamond sword x1" after substitution.
            String start = executor.getPlayerListName() + " is holding %name% x%amount%";
            TextComponent msg = GetHeldItemTextComponent(executor, start);


            // The executor is also online, so they receive the same broadcast as everyone else.
            Bukkit.getOnlinePlayers().forEach(player -> {
                player.spigot().sendMessage(msg);
            });
            return true;
        }

        sender.sendMessage("This command can only be used by a player.");
        return false;
    }

    /**
     * Both the name and the tooltip come from the player's current main-hand stack. The name is
     * chosen in this order: a custom name containing § or & is kept unchanged; any other custom
     * name is capitalized and turned aqua italic only when the item is enchanted; items without a
     * custom name use the material name.
     */
    public static TextComponent GetHeldItemTextComponent(Player player, String stringAddon) {
        ItemStack handItem = player.getInventory().getItemInMainHand();
        String name;
        if (handItem.getItemMeta().hasDisplayName() && !handItem.getItemMeta().getDisplayName().isEmpty()) {
                if (handItem.getItemMeta().getDisplayName().contains("§") || handItem.getItemMeta().getDisplayName().contains("&")) {
                    name = handItem.getItemMeta().getDisplayName();
                } else {
                    if (!handItem.getItemMeta().getEnchants().values().isEmpty()) {
                        name = ChatColor.AQUA + "" + ChatColor.ITALIC + StringUtils.capitalize(handItem.getItemMeta().getDisplayName());
                    } else {
                        name = handItem.getItemMeta().getDisplayName();
                    }
                }
            } else {
                if (!handItem.getItemMeta().getEnchants().values().isEmpty()) {
                    // The material name is converted to readable text, so DIAMOND_SWORD becomes
                    // "diamond sword" and then "Diamond sword".
                    name = ChatColor.AQUA + "" + ChatColor.ITALIC + StringUtils.capitalize(handItem.getType().toString().replace("_", " ").toLowerCase());
                } else {
                    name = StringUtils.capitalize(handItem.getType().toString().replace("_", " ").toLowerCase());
                }
            }

            String enchants = "";
            String lore = "";
            if (!handItem.getItemMeta().getEnchants().values().isEmpty()) {
                for (Enchantment enchant : handItem.getItemMeta().getEnchants().keySet()) {
                    // Each enchantment adds one gray line built from the path part of its
                    // namespaced key and its level. For example, minecraft:fire_aspect at level 2
                    // becomes "Fire aspect" followed by Helper.RomanNumerals(2).
                    enchants += ChatColor.GRAY + StringUtils.capitalize(enchant.getKey().toString().split(":")[1].replace("_", " ")) + " " + Helper.RomanNumerals(handItem.getItemMeta().getEnchants().get(enchant)) + "\n";
                }
            }
            if (handItem.getItemMeta().getLore()!=null) {
                for (String line : handItem.getItemMeta().getLore()) {
                    lore+=line+"\n";
                }
            }
            if (lore!="") {
                lore.substring(0, lore.length() - 1);
            }
            if (enchants!="") {
                enchants.substring(0, enchants.length() - 1);
            }
            // The raw item id always closes the tooltip, preceded by a line break, for example
            // "minecraft:diamond_sword".
            String itemid = "\n" + ChatColor.DARK_GRAY +"minecraft:"+handItem.getType().toString().toLowerCase();
            String durability = "";
        if (handItem.getItemMeta() != null) {
            Damageable dmg = (Damageable) handItem.getItemMeta();
            String d = "\n" + ChatColor.WHITE + "Durability: ";
            // A max durability of 0 marks items that cannot wear down, and for those items the
            // durability line is left out.
            if (handItem.getType().getMaxDurability() != 0) {
                if (dmg.getDamage() > 0) {
                    // Remaining durability is max minus damage, so a sword with max 1561 and
                    // damage 61 shows "1500 / 1561". An undamaged sword shows "1561 / 1561".
                    d = d + (handItem.getType().getMaxDurability() - dmg.getDamage()) + " / ";
                } else {
                    d = d + (handItem.getType().getMaxDurability()) + " / ";
                }

                d = d + handItem.getType().getMaxDurability();
                durability = d;
            }
        }

        // The amount is the stack size, so a stack of 16 fills %amount% with "16".
        TextComponent msg = new TextComponent(stringAddon.replace("%name%", name).replace("%amount%", String.valueOf(handItem.getAmount())));
        // The tooltip is assembled in a fixed order: name, enchantment lines, lore lines,
        // durability, then item id.
        msg.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                new ComponentBuilder(name+"\n"+enchants+lore+durability+itemid).create()));

        return msg;
    }
}
