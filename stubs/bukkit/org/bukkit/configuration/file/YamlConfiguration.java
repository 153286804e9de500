// Stand-in for the Bukkit API: FileConfiguration loads and saves YAML.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
