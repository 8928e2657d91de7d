// Bukkit stand-in: config.yml is kept in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private FileConfiguration config;

    public void onEnable() { }
    public void onDisable() { }
    public Server getServer() { return Bukkit.getServer(); }
    /**
     * Parses plugin.yml again on every call.
     */
    public FileConfiguration getDescription() { return new FileConfiguration(getResource("plugin.yml")); }
    private File configFile() { return new File("plugins/" + getDescription().getString("name"), "config.yml"); }
    private InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    public FileConfiguration getConfig() {
        try {
            if (config == null) {
                // A saved file is read alone; Bukkit also sets the bundled config.yml as defaults.
                config = new FileConfiguration(configFile().exists() ? new FileInputStream(configFile()) : getResource("config.yml"));
            }
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        configFile().getParentFile().mkdirs();
        try {
            if (!configFile().exists()) {
                Files.copy(getResource("config.yml"), configFile().toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
