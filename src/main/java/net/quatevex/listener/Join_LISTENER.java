/*
 * Handles player joins while game setup is unfinished: an operator gets their chat pushed out of
 * view, creative mode, flight, full health and food, and the world is set to time 0. They are also
 * told to finish setup, and a join message is broadcast.
 */
package net.quatevex.listener;

import net.quatevex.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join_LISTENER implements Listener {

	private Main plugin;

	public Join_LISTENER(Main plugin) {
		this.plugin = plugin;
		// Constructing the listener also registers it, so Main only needs to create one instance.
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		if (plugin.getGameManager().isSetup() == false) {
			if (p.isOp()) {
				clearchat(p);
				giveAbilities(p);
				p.sendMessage(plugin.getPrefix() + "§cDu musst Das Setup noch fertig stellen!");
				e.setJoinMessage(plugin.getPrefix() + "§e" + p.getName() + " §3hat den Server betreten");
			}
		}
	}

	private void clearchat(Player p) {
		for (int i = 0; i < 200; i++) {
			p.sendMessage("");
		}
	}

	private void giveAbilities(Player p) {
		p.setGameMode(GameMode.CREATIVE);
		p.setAllowFlight(true);
		p.setHealth(20);
		p.setFoodLevel(20);
		p.getWorld().setTime(0L);
	}
}
