// Bukkit stand-in.
package org.bukkit;

import org.bukkit.inventory.*;

public final class Bukkit {

    static Server server;

    public static Server getServer() { return server; }
    public static String getVersion() { return "MC: 1.16.5"; }
    /**
     * The owner is dropped here; Bukkit keeps it as the holder.
     */
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(title, new ItemStack[size]); }
}
