// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;

/**
 * Set through public fields; Bukkit uses setters instead.
 */
public class ItemMeta implements Damageable {
    public final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    public String displayName;
    public List<String> lore;
    public int damage;

    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public Map<Enchantment, Integer> getEnchants() { return enchants; }
    public List<String> getLore() { return lore; }
    public int getDamage() { return damage; }
}
