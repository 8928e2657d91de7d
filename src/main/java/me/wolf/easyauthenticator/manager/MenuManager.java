/*
 * Builds and opens the 36-slot authentication menu for a player. It picks one of seven items at
 * random as the expected item and stores it in the per-player map that the click handler checks.
 * Every item is named after the expected one, so the display name tells the player what to click.
 * The expected item goes into one random slot, and the rest are filled with random picks from the
 * same list, so it may appear more than once.
 */
package me.wolf.easyauthenticator.manager;

import com.cryptomorin.xseries.XMaterial;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import me.wolf.easyauthenticator.EasyAuthenticatorPlugin;
import me.wolf.easyauthenticator.utils.ColorUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuManager {

    private final EasyAuthenticatorPlugin plugin = EasyAuthenticatorPlugin.getPlugin();

    public void openAuthMenu(Player player) {

        Inventory authMenu = Bukkit.createInventory(null, 36, ColorUtil.colorize(plugin.getConfig().getString("auth-menu-name")));

        // The list order must match the switch cases below, for example index 3 is the diamond
        // block and case 3 names it.
        final List<ItemStack> randomItemList = Arrays.asList(XMaterial.IRON_BARS.parseItem(), XMaterial.BIRCH_WOOD.parseItem(), XMaterial.PAPER.parseItem(),
                XMaterial.DIAMOND_BLOCK.parseItem(),
                XMaterial.GOLDEN_HOE.parseItem(),
                XMaterial.NETHER_WART.parseItem(),
                XMaterial.CHAINMAIL_LEGGINGS.parseItem());

        // getting a random item for our authItems
        int randomAuthItem = ThreadLocalRandom
                .current()
                .nextInt(0, randomItemList.size());

        // The stored stack is the same object placed in the menu below, and its meta is set by the
        // loop that follows, before the menu opens.
        plugin.getAuthItems().put(player.getUniqueId(), randomItemList.get(randomAuthItem));
        String def = "";
        for (ItemStack stack : randomItemList) {
            ItemMeta meta = stack.getItemMeta();
            // Switches on the chosen index, not on the stack, so with randomAuthItem 3 all seven
            // stacks are named Click the Diamond Block.
            switch (randomAuthItem) {
                case 0:
                    def = ColorUtil.colorize("&cClick the Iron Bars");

                    meta.setDisplayName(def);

                    break;
                case 1:
                    def = ColorUtil.colorize("&cClick the Birch Wood");

                    meta.setDisplayName(def);

                    break;
                case 2:
                    def = ColorUtil.colorize("&cClick the Paper");

                    meta.setDisplayName(def);
                    break;
                case 3:
                    def = ColorUtil.colorize("&cClick the Diamond Block");

                    meta.setDisplayName(def);
                    break;
                case 4:
                    def = ColorUtil.colorize("&cClick the Golden Hoe");

                    meta.setDisplayName(def);

                    break;
                case 5:
                    def = ColorUtil.colorize("&cClick the Nether Wart");

                    meta.setDisplayName(def);

                    break;
                case 6:
                    def = ColorUtil.colorize("&cClick the Chainmail Leggings");

                    meta.setDisplayName(def);
                    break;
            }
            stack.setItemMeta(meta);
        }

        // Placed first so the fill loop, which only touches null slots, cannot overwrite it.
        authMenu.setItem(ThreadLocalRandom.current().nextInt(36), randomItemList.get(randomAuthItem));
        // fill every empty slot with a random item from the list

        for (int i = 0; i < 36; i++) {
            if (authMenu.getItem(i) == null) {
                int randomItem = ThreadLocalRandom.current().nextInt(0, randomItemList.size());
                authMenu.setItem(i, randomItemList.get(randomItem));
            }
        }

        // Opens the menu 10 ticks later on the main thread instead of at once.
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () -> {
            player.openInventory(authMenu);
        }, 10);

    }

}
