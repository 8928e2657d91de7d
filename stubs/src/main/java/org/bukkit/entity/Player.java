// Bukkit stand-in: prints what it is sent and shown.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

    private final String name;
    private final boolean op;
    private Inventory openInventory;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    /**
     * Every permission follows the op flag here, unlike Bukkit.
     */
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { System.out.println(name + " is sent: " + message); }
    public Inventory getOpenInventory() { return openInventory; }

    /**
     * The previous inventory is replaced without a close event, unlike Bukkit.
     */
    public void openInventory(Inventory inventory) {
        System.out.println(name + " is shown " + inventory);
        openInventory = inventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            Bukkit.getServer().callEvent(new InventoryCloseEvent(this, openInventory));
            openInventory = null;
        }
    }
}
