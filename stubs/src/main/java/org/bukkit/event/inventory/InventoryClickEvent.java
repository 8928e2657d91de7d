// Bukkit stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {

    private final Player whoClicked;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, int slot) {
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public ItemStack getCurrentItem() { return getView().getItem(slot); }
    public Player getWhoClicked() { return whoClicked; }
    /**
     * Reads the clicker's open inventory now, unlike Bukkit's fixed view.
     */
    public Inventory getView() { return whoClicked.getOpenInventory(); }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
