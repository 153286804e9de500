// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private final World world = new World();
	/**
	 * Stays null until set, where a Bukkit player always has a game mode.
	 */
	private GameMode gameMode;
	private boolean allowFlight;
	private double health = 20;
	private int foodLevel = 20;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }

	public boolean isOp() { return op; }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public World getWorld() { return world; }

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

	public boolean getAllowFlight() { return allowFlight; }

	public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }

	public double getHealth() { return health; }

	public void setHealth(double health) { this.health = health; }

	public int getFoodLevel() { return foodLevel; }

	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
}
