/*
 * Drives the plugin through a local Server by calling events, dispatching commands and ticking
 * time by hand. A join opens a menu, clicks in that menu are checked, closing it early brings a
 * reminder, and the auth command is tried by ops and non-ops. JUnit builds a fresh instance for
 * each test, so every test gets its own server, plugin and message list.
 */
package me.wolf.easyauthenticator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.Test;

class EasyAuthenticatorPluginTest {

    private final Server server = new Server();
    private final EasyAuthenticatorPlugin plugin = new EasyAuthenticatorPlugin();
    private final List<String> messages = new ArrayList<>();
    private final Player player = player(false);

    /**
     * Players from this helper add what they are sent to messages instead of printing it.
     */
    private Player player(boolean op) {
        return new Player("alex", op) {
            public void sendMessage(String message) { messages.add(message); }
        };
    }

    {
        // This runs after the field initializers, so the Server constructor has already set
        // Bukkit.server when the plugin enables.
        plugin.onEnable();
    }

    private Inventory join(Player who) {
        server.callEvent(new PlayerJoinEvent(who));
        // Ten ticks let any delayed step of the join run before the open inventory is read.
        server.tick(10);
        return who.getOpenInventory();
    }

    /**
     * Clicks as the default player in whatever inventory that player has open.
     */
    private boolean cancelled(int slot) {
        InventoryClickEvent click = new InventoryClickEvent(player, slot);
        server.callEvent(click);
        return click.isCancelled();
    }

    @Test
    void joinShowsMenuNamedAfterTheAuthItem() {
        Inventory menu = join(player);
        ItemStack auth = plugin.getAuthItems().get(player.getUniqueId());
        String name = auth.getItemMeta().getDisplayName();
        // Past its first 12 characters, the name must be the material's name, ignoring case and
        // with spaces for underscores, so GOLDEN_HOE needs golden hoe.
        assertEquals(auth.getType().name(), name.substring(12).toUpperCase().replace(' ', '_'));
        // All 36 slots carry that same display name, so only the material tells the auth item
        // apart.
        for (int slot = 0; slot < 36; slot++) {
            assertEquals(name, menu.getItem(slot).getItemMeta().getDisplayName());
        }
        assertEquals("\u00a7cAuthenticate", menu.getTitle());
    }

    @Test
    void onlyTheNamedItemAuthenticates() {
        // sam joins and closes first, leaving a second player's state in place; sam's messages are
        // printed, not recorded.
        Player sam = new Player("sam", false);
        join(sam);
        Inventory menu = join(player);
        sam.closeInventory();
        ItemStack auth = plugin.getAuthItems().get(player.getUniqueId());
        // Slot 0 is made to hold the auth item, so the menu surely has one.
        menu.setItem(0, auth);
        for (int slot = 1; slot < 36; slot++) {
            // A slot holding an equal stack is skipped by the short-circuit, so no click can
            // authenticate early; every other slot must cancel.
            assertTrue(auth.equals(menu.getItem(slot)) || cancelled(slot));
        }
        menu.setItem(1, null);
        assertFalse(cancelled(1));
        assertEquals(List.of(), messages);
        assertTrue(cancelled(0));
        // The success message arrives only after ticks pass, and by then the menu is closed.
        server.tick(20);
        assertEquals(List.of("\u00a7aSuccessfully authenticated"), messages);
        assertNull(player.getOpenInventory());
        // Once the player is authenticated, a click on the auth item in another inventory is no
        // longer cancelled.
        player.openInventory(new Inventory("Chest", new ItemStack[] {auth}));
        assertFalse(cancelled(0));
    }

    @Test
    void closingEarlyRemindsAndReopens() {
        join(player);
        player.closeInventory();
        server.tick(10);
        assertEquals(List.of("\u00a7cPlease verify by clicking the said item!"), messages);
        assertNotNull(player.getOpenInventory());
    }

    @Test
    void commandShowsVersionToAdmins() {
        // A non-op using the full name and an op passing an argument both get no reply;
        // player(true) is still alex, so it records into messages.
        server.dispatchCommand(player, "easyauthenticator");
        server.dispatchCommand(player(true), "auth x");
        assertEquals(List.of(), messages);
        server.dispatchCommand(player(true), "auth");
        assertTrue(messages.get(0).contains("EasyAuthenticator version 1.0\n"));
    }
}
