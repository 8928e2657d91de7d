/*
 * Defines the easyauthenticator command and its aliases. When a player with the admin permission
 * runs it with no arguments, it replies with a framed info message that includes the version from
 * the plugin description.
 */
package me.wolf.easyauthenticator.commands.impl;

import java.util.Arrays;

import me.wolf.easyauthenticator.EasyAuthenticatorPlugin;
import me.wolf.easyauthenticator.commands.BaseCommand;
import me.wolf.easyauthenticator.utils.ColorUtil;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EasyAuthenticatorCommand extends BaseCommand {
    public EasyAuthenticatorCommand() {
        super("easyauthenticator");
        setAliases(Arrays.asList("authenticator", "easyauth", "auth", "easyauth"));
    }

    @Override
    protected void run(CommandSender sender, String[] args) {
        Player player = (Player) sender;
        // A sender without the admin permission, or any call with arguments, gets no reply at all.
        if (player.hasPermission("easyauthenticator.admin") && args.length == 0) {
            player.sendMessage(ColorUtil.colorize("&7&m--------------------------------------------\n" +
                    "&bThis server is running &bEasyAuthenticator version " + EasyAuthenticatorPlugin.getPlugin().getDescription().getVersion() + "\n" +
                    "&bAuthor: &7Pinecrest \n" +
                    "&bAliases: &7authenticator, easyauth , auth, easyauth \n" +
                    "&7&m--------------------------------------------"));

        }
    }
}
