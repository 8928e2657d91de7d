/*
 * Adapts Bukkit's Command so subclasses implement only run with the sender and arguments; execute
 * drops the label and always reports success.
 */
package me.wolf.easyauthenticator.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class BaseCommand extends Command {

    protected BaseCommand(String name) {
        super(name);
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        run(sender, args);
        return true;
    }

    protected abstract void run(CommandSender sender, String[] args);
}
