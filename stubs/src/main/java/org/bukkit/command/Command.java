// Bukkit stand-in.
package org.bukkit.command;

import java.util.List;

public abstract class Command {

    final String label;
    List<String> aliases = List.of();

    protected Command(String name) { this.label = name; }
    public String getLabel() { return label; }
    /**
     * Returns nothing here; Bukkit's setAliases returns the command.
     */
    public void setAliases(List<String> aliases) { this.aliases = aliases; }
    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
