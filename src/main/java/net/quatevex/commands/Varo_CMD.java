/*
 * Runs the varo command: only an operator who gives setup, in any case, as the sole argument sets
 * Game.setup to true in the config and saves it. Anyone else gets a refusal or the usage line.
 */
package net.quatevex.commands;

import net.quatevex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Varo_CMD implements CommandExecutor {

	private Main plugin;

	public Varo_CMD(Main plugin) {
		this.plugin = plugin;
		plugin.getCommand("varo").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.isOp()) {
			sender.sendMessage(plugin.getPrefix() + "§cDazu hast du keine Rechte!");
		} else if (args.length == 1 && args[0].equalsIgnoreCase("setup")) {
			plugin.getFileManager().getConfig().set("Game.setup", true);
			plugin.getFileManager().saveCfg();
			sender.sendMessage(plugin.getPrefix() + "§aDas Setup wurde fertig gestellt!");
		} else {
			sender.sendMessage(plugin.getPrefix() + "§cBenutze: §e/varo setup");
		}
		// Always true, so Bukkit never adds its own usage text.
		return true;
	}
}
