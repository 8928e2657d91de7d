/*
 * Bukkit plugin entry point that, on enable, builds the menu manager, registers the authentication
 * listener and the command, then writes the default config. It also holds the state shared with
 * the listener and menu code: the players who joined and have not yet authenticated, and each such
 * player's expected item, both keyed by UUID. Other classes reach it through the static getPlugin
 * accessor.
 */
package me.wolf.easyauthenticator;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import me.wolf.easyauthenticator.commands.impl.EasyAuthenticatorCommand;
import me.wolf.easyauthenticator.listener.AuthenticationListener;
import me.wolf.easyauthenticator.manager.MenuManager;
import me.wolf.easyauthenticator.utils.ColorUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyAuthenticatorPlugin extends JavaPlugin {

    private static EasyAuthenticatorPlugin plugin;
    private MenuManager menuManager;

    /**
     * Players are added on join and removed only after clicking their expected item.
     */
    private Set<UUID> joinedPlayer = new HashSet<>();
    /**
     * The expected item per player, replaced each time a menu is opened for them.
     */
    final Map<UUID, ItemStack> authItems = new HashMap<>();

    @Override
    public void onEnable() {
        // Must run before the manager and listener are built, because both read getPlugin() in
        // their field initializers.
        plugin = this;
        this.menuManager = new MenuManager();
        getServer().getConsoleSender().sendMessage(ColorUtil.colorize("&aEnabled EasyAuthenticator"));
        getServer().getPluginManager().registerEvents(new AuthenticationListener(), this);
        registerCommands();

        getConfig().options().copyDefaults();
        saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        getServer().getConsoleSender().sendMessage(ColorUtil.colorize("&4Disabled EasyAuthenticator"));
    }

    private void registerCommands() {
        Arrays.asList(new EasyAuthenticatorCommand()).forEach(this::registerCommand);
    }

    private void registerCommand(Command command) {
        try {
            // Reads the server's commandMap field by reflection and registers the command there,
            // with its label as the fallback prefix. On any failure the stack trace is printed and
            // the command is left unregistered.
            Field commandMapField = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            commandMapField.setAccessible(true);

            CommandMap commandMap = (CommandMap) commandMapField.get(Bukkit.getServer());
            commandMap.register(command.getLabel(), command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static EasyAuthenticatorPlugin getPlugin() {
        return plugin;
    }

    public MenuManager getMenuManager() {
        return menuManager;
    }

    public Set<UUID> getJoinedPlayer() {
        return joinedPlayer;
    }

    public Map<UUID, ItemStack> getAuthItems() {
        return authItems;
    }
}
