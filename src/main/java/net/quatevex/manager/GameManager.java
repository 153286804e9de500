/*
 * Reports game state flags from config.yml; each call reloads the file, and a missing key reads as
 * false.
 */
package net.quatevex.manager;

import net.quatevex.main.Main;

public class GameManager {

	private Main plugin;

	public GameManager(Main plugin) {
		this.plugin = plugin;
	}

	public boolean isRunning() {
		return plugin.getFileManager().getConfig().getBoolean("Game.isRunning");
	}

	public boolean isSetup() {
		return plugin.getFileManager().getConfig().getBoolean("Game.setup");
	}
}
