// Stand-in for Bukkit's Material, with Minecraft's maximum durability.
package org.bukkit;

public enum Material {
    AIR(0), STONE(0), DIAMOND(0), DIAMOND_SWORD(1561), IRON_PICKAXE(250);

    private final short maxDurability;

    Material(int maxDurability) { this.maxDurability = (short) maxDurability; }

    public short getMaxDurability() { return maxDurability; }

    public static Material matchMaterial(String name) {
        try {
            // Unlike Bukkit, spaces are not turned into underscores here.
            return valueOf(name.toUpperCase().replaceFirst("^MINECRAFT:", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
