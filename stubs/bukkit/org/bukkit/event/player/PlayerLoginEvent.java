// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {

	public enum Result {
		ALLOWED, KICK_OTHER
	}

	private final Player player;
	private Result result = Result.ALLOWED;
	private String message = "";

	/**
	 * Drops hostname and address, which Bukkit keeps for getHostname and getAddress.
	 */
	public PlayerLoginEvent(Player player, String hostname, InetAddress address) { this.player = player; }

	public Player getPlayer() { return player; }

	public Result getResult() { return result; }

	public String getKickMessage() { return message; }

	public void allow() { result = Result.ALLOWED; }

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}
