package net.quatevex.commands;

import java.io.File;
import java.io.IOException;

import net.quatevex.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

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
			// saveCfg() would save a fresh load without the change.
			FileConfiguration cfg = plugin.getFileManager().getConfig();
			cfg.set("Game.setup", true);
			try {
				cfg.save(new File("plugins//VaroPlugin", "config.yml"));
			} catch (IOException e) {
				e.printStackTrace();
			}
			sender.sendMessage(plugin.getPrefix() + "§aDas Setup wurde fertig gestellt!");
		} else {
			sender.sendMessage(plugin.getPrefix() + "§cBenutze: §e/varo setup");
		}
		return true;
	}
}
