// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));

	public void onEnable() {
	}

	public PluginDescriptionFile getDescription() { return description; }

	public Bukkit getServer() { return Bukkit.getServer(); }

	/**
	 * Class-named logger; Bukkit's PluginLogger prefixes messages with the plugin name.
	 */
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

	public Command getCommand(String name) {
		return description.getCommands().containsKey(name) ? getServer().getPluginCommand(name) : null;
	}
}
