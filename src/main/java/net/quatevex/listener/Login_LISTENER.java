/*
 * Controls logins while setup is unfinished: operators are let in, and everyone else is refused
 * with a kick message. Once setup is done, the login is left alone.
 */
package net.quatevex.listener;

import net.quatevex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Login_LISTENER implements Listener {

	private Main plugin;

	public Login_LISTENER(Main plugin) {
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();

		// isSetup reloads config.yml on every login attempt.
		if (plugin.getGameManager().isSetup() == false) {
			if (p.isOp()) {
				e.allow();
			} else {
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER,
						plugin.getPrefix() + "§cDu kannst dem Server nicht beitreten da das Setup noch nicht fertig gestellt wurde!");
			}
		}
	}
}
