/*
 * Owns the plugin's config.yml under plugins/VaroPlugin. createConfigFile writes defaults on first
 * run and caches the prefix and license, and getConfig reloads the file on each call. saveCfg
 * writes back whichever config object was loaded last, so edits must go on the object getConfig
 * just returned.
 */
package net.quatevex.utils;

import java.io.File;
import java.io.IOException;

import net.quatevex.main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	private Main plugin;
	private FileConfiguration config;

	public String prefix = "";
	public String lizenz = "";

	public void createConfigFile() {

		File cfgfile = new File("plugins//VaroPlugin", "config.yml");
		if (!cfgfile.exists()) {
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(cfgfile);
			cfg.options().copyDefaults(true);

			cfg.addDefault("Plugin.Lizenz", "DEINELIZENZ");
			cfg.addDefault("Varo.Prefix", "&eVaro &7┃ &7");
			cfg.addDefault("Game.setup", false);
			cfg.addDefault("Game.isRunning", false);

			try {
				cfg.save(cfgfile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		config = YamlConfiguration.loadConfiguration(cfgfile);
		// Turns & colour codes into the § form Bukkit uses, e.g. "&e" becomes "§e".
		prefix = config.getString("Varo.Prefix").replaceAll("&", "§");
		lizenz = config.getString("Plugin.Lizenz");

	}

	public FileConfiguration getConfig() {
		File cfgfile = new File("plugins//VaroPlugin", "config.yml");
		// Returns null if the file is gone, and the cached config is left as it was.
		if (!cfgfile.exists()) {
			return null;
		}
		return config = YamlConfiguration.loadConfiguration(cfgfile);
	}

	public void saveCfg() {
		File cfgfile = new File("plugins//VaroPlugin", "config.yml");
		try {
			// Saves the config object that getConfig() returned last.
			config.save(cfgfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
