// Bukkit stand-in.
package org.bukkit.command;

import java.util.HashMap;

public class CommandMap extends HashMap<String, Command> {

    /**
     * The prefix is ignored; Bukkit also registers prefix:label.
     */
    public void register(String fallbackPrefix, Command command) {
        put(command.label, command);
        command.aliases.forEach(alias -> put(alias, command));
    }
}
