/*
 * Enforces the authentication menu. Joining marks a player as unauthenticated and opens the menu.
 * Clicking the player's expected item clears both shared entries. Closing the menu while still
 * unauthenticated rolls a new item and reopens it. The menu is recognised only by comparing the
 * view title, case-insensitively, with the colorized auth-menu-name from the config.
 */
package me.wolf.easyauthenticator.listener;

import me.wolf.easyauthenticator.EasyAuthenticatorPlugin;
import me.wolf.easyauthenticator.utils.ColorUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class AuthenticationListener implements Listener {

    private final EasyAuthenticatorPlugin plugin = EasyAuthenticatorPlugin.getPlugin();

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        plugin.getJoinedPlayer().add(event.getPlayer().getUniqueId());
        plugin.getMenuManager().openAuthMenu(event.getPlayer());
    }

    @EventHandler
    public void onInvClick(InventoryClickEvent event) {
        if (event.getCurrentItem() == null) {
            return;
        }
        Player player = (Player) event.getWhoClicked();
        if (event.getView().getTitle().equalsIgnoreCase(ColorUtil.colorize(plugin.getConfig().getString("auth-menu-name")))) {
            // ItemStack.equals compares type, amount and meta, and every menu item carries the
            // same display name, so a click on any copy of the expected material matches. Removing
            // the player from the joined set before closeInventory keeps onClose from reopening
            // the menu.
            if (event.getCurrentItem().equals(plugin.getAuthItems().get(player.getUniqueId()))) {
                plugin.getJoinedPlayer().remove(player.getUniqueId());
                plugin.getAuthItems().remove(player.getUniqueId());
                player.sendMessage(ColorUtil.colorize("&aSuccessfully authenticated"));
                player.closeInventory();
            }


            // Every click inside the menu is cancelled, right or wrong, so items cannot be taken
            // out.
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        if (event.getPlayer() instanceof Player) {
            Player player = (Player) event.getPlayer();
            if (plugin.getJoinedPlayer().contains(player.getUniqueId()) && event.getView().getTitle().equalsIgnoreCase(ColorUtil.colorize(plugin.getConfig().getString("auth-menu-name")))) {
                plugin.getAuthItems().remove(player.getUniqueId());
                plugin.getMenuManager().openAuthMenu(player);
                player.sendMessage(ColorUtil.colorize("&cPlease verify by clicking the said item!"));

            }
        }
    }

}
