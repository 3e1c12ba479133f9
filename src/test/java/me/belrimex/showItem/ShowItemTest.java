/*
 * Drives the plug-in through the stub server. Each test calls start, which writes a version to a
 * temp file, points Globals.updateURL at it and re-enables the plug-in, then joins players,
 * dispatches command lines and checks the messages each sender collected. The tests cover showing
 * a held item to everyone, refusals, the join greeting, the update notice and giveitem with its
 * tab completion.
 */
package me.belrimex.showItem;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.*;
import me.belrimex.showItem.Util.Helper;
import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class ShowItemTest {

    static void start(String version) throws Exception {
        // The stub timer runs scheduled tasks under this same lock, so no such task can run while
        // the globals are reset and the plug-in restarts.
        synchronized (org.bukkit.scheduler.BukkitRunnable.class) {
            Globals.updateURL = Files.write(Files.createTempFile("version", ".txt"), version.getBytes()).toUri().toString();
            // Reset to 0, the value the tests expect when the served text is older or not a
            // number.
            Globals.lastCheckedVersion = 0;
            Bukkit.start();
        }
    }

    /**
     * The operator flag is set before the join event fires, so join handlers already see it.
     */
    static Player join(String name, boolean op) throws Exception {
        Player player = new Player(name);
        player.op = op;
        Bukkit.join(player);
        return player;
    }

    @Test
    void showItemSendsTheHeldItemToEveryone() throws Exception {
        start("10");
        Player alex = join("Alex", true), bob = join("Bob", true);
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
        ItemMeta meta = sword.getItemMeta();
        meta.displayName = "excalibur";
        meta.enchants.put(Enchantment.SHARPNESS, 5);
        meta.enchants.put(Enchantment.FIRE_ASPECT, 2);
        meta.lore = asList("Lore");
        meta.damage = 61;
        alex.getInventory().addItem(sword);
        bob.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD, 1));
        Bukkit.dispatchCommand(alex, "showitem");
        Bukkit.dispatchCommand(bob, "showitem");
        // Bob's first message is Alex's item: name capitalised and coloured, levels in Roman
        // numerals, lore, then durability 1561 - 61 = 1500 and the item key.
        assertTrue(bob.received.get(0).contains("\"§b§oExcalibur\\n§7Sharpness V\\n§7Fire aspect II\\nLore\\n\\n§fDurability: "
                + "1500 / 1561\\n§8minecraft:diamond_sword\"}]},\"text\":\"Alex is holding §b§oExcalibur x1\""));
        assertTrue(bob.received.get(1).contains("\"Diamond sword\\n\\n§fDurability: 1561 / 1561\\n§8minecraft:diamond_sword\"}]},"
                + "\"text\":\"Bob is holding Diamond sword x1\""));
        // Both players get the same broadcasts in the same order.
        assertEquals(bob.received, alex.received);
    }

    @Test
    void showItemRefusesOtherSendersAndEmptyHands() throws Exception {
        start("10");
        // Bob is refused for lacking op; Alex passes but his empty inventory yields an AIR stack.
        Player bob = join("Bob", false), alex = join("Alex", true);
        List<String> console = new ArrayList<>();
        Bukkit.dispatchCommand(bob, "showitem");
        Bukkit.dispatchCommand(alex, "showitem");
        // The method reference acts as a CommandSender whose messages land in the list.
        Bukkit.dispatchCommand(console::add, "showitem");
        assertEquals(asList("§cYou don't have permission to use this command!"), bob.received);
        assertEquals(asList("§cYou are not holding a valid item!"), alex.received);
        // The second line is the usage line, sent because the executor returned false for a
        // non-player.
        assertEquals(asList("This command can only be used by a player.", "/showitem"), console);
    }

    @Test
    void developerIsGreetedOnJoin() throws Exception {
        start("10");
        // The greeting matches the name in any case and needs no op.
        assertEquals(asList("This server uses your plugin ShowItem"), join("belrimex", false).received);
        assertEquals("IV IX XL", Helper.RomanNumerals(4) + " " + Helper.RomanNumerals(9) + " " + Helper.RomanNumerals(40));
    }

    @Test
    void updateCheckTellsOperatorsOfANewerVersion() throws Exception {
        start("11");
        // 11 is newer than the running 10, so it is recorded and operators hear of it on join.
        assertEquals(11, Globals.lastCheckedVersion);
        Player alex = join("Alex", true);
        assertEquals("§c[ShowItem] New version available [10] -> [11]", alex.received.get(0));
        assertTrue(alex.received.get(1).contains("{\"action\":\"open_url\",\"value\":\"" + Globals.releaseURL + "\"}"));
        // A non-operator gets no notice.
        assertEquals(asList(), join("Bob", false).received);
        // Serving the running version records it but sends no notice.
        start("10");
        assertEquals(10, Globals.lastCheckedVersion);
        assertEquals(asList(), join("Alex", true).received);
        // An older version or non-numeric text leaves lastCheckedVersion at its reset value of 0.
        for (String served : new String[] {"9", "ten"}) {
            start(served);
            assertEquals(0, Globals.lastCheckedVersion);
        }
    }

    @Test
    void giveItemGivesRefusesAndCompletes() throws Exception {
        start("10");
        Player alex = join("Alex", true);
        // Only the first line gives anything: an empty line and a non-numeric amount both get the
        // usage line, and dirt is unknown because the stub Material lacks it.
        for (String line : new String[] {"giveitem minecraft:diamond 3", "giveitem", "giveitem diamond x", "giveitem dirt"}) {
            Bukkit.dispatchCommand(alex, line);
        }
        ItemStack hand = alex.getInventory().getItemInMainHand();
        // The first stack added sits in the main hand, so this is the diamonds given.
        assertEquals("DIAMOND x3", hand.getType() + " x" + hand.getAmount());
        String usage = "/giveitem <item> [amount]";
        assertEquals(asList("You were given diamond x3", usage, usage, "§cUnknown item: dirt"), alex.received);
        // "di" matches DIAMOND and DIAMOND_SWORD, returned in enum order.
        assertEquals(asList("diamond", "diamond_sword"), Bukkit.tabComplete(alex, "giveitem di"));
    }
}
