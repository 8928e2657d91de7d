// Bukkit stand-in: a YAML file's values; plugin.yml is one too.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values;

    public FileConfiguration(InputStream in) { this.values = new Yaml().load(in); }
    public FileConfiguration options() { return this; }
    public boolean copyDefaults() { return false; }
    /**
     * A non-string value throws here; Bukkit returns its toString.
     */
    public String getString(String path) { return (String) values.get(path); }
    public String getVersion() { return getString("version"); }
}
