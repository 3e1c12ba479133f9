// Stand-in for Bukkit's PlayerInventory: the first stack is in the main hand.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

public class PlayerInventory {
    private final List<ItemStack> items = new ArrayList<>();

    public ItemStack getItemInMainHand() { return items.isEmpty() ? new ItemStack(Material.AIR, 0) : items.get(0); }
    public void addItem(ItemStack... stacks) { items.addAll(Arrays.asList(stacks)); }
}
