/*
 * Static helpers: a permission test that operators always pass, a case-blind check of a player's
 * name against one fixed name, and a conversion of an integer to Roman numerals.
 */
package me.belrimex.showItem.Util;

import org.bukkit.entity.Player;

public class Helper {

    public static boolean AllowPermission(Player player, String permission) {
        return player.isOp() || player.hasPermission(permission);
    }

    public static boolean isDeveloper(Player player) {
        return player.getName().equalsIgnoreCase("Belrimex");
    }

    public static String RomanNumerals(int number) {
        int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] numerals = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        String roman = "";
        for (int i = 0; i < values.length; i++) {
            // Greedy: the largest value that still fits is taken again and again, so 1994 gives M,
            // CM, XC, IV; zero or a negative number gives an empty string.
            while (number >= values[i]) {
                roman += numerals[i];
                number -= values[i];
            }
        }
        return roman;
    }
}
