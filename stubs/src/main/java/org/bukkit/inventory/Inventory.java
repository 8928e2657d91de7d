// Bukkit stand-in: the inventory is its own view.
package org.bukkit.inventory;

import java.util.Arrays;

public record Inventory(String getTitle, ItemStack[] items) {

    public ItemStack getItem(int index) { return items[index]; }
    public void setItem(int index, ItemStack item) { items[index] = item; }
    public String toString() { return getTitle + " " + Arrays.toString(items); }
}
