// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    /**
     * Only eight of Bukkit's codes exist here.
     */
    RED('c'), AQUA('b'), GRAY('7'), DARK_GRAY('8'), WHITE('f'), BOLD('l'), UNDERLINE('n'), ITALIC('o');

    private final char code;

    ChatColor(char code) { this.code = code; }

    public String toString() { return "\u00a7" + code; }
}
