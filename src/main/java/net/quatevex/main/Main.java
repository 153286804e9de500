/*
 * Plugin entry point that wires the parts together on enable. It starts an async update check,
 * creates or loads config.yml, and registers the login and join listeners and the Varo command. It
 * then runs a license check against a remote verify script. FileManager is shared through getters,
 * and GameManager reads its settings from it, so createConfigFile must run before listeners ask
 * for setup state. A passing license prints a banner with the license, version status and server
 * details; a failing one prints only an error line.
 */
package net.quatevex.main;

import java.io.IOException;
import java.net.MalformedURLException;

import net.quatevex.commands.Varo_CMD;
import net.quatevex.listener.Join_LISTENER;
import net.quatevex.listener.Login_LISTENER;
import net.quatevex.manager.GameManager;
import net.quatevex.update.UpdateChecker;
import net.quatevex.utils.AdvancedLicense;
import net.quatevex.utils.FileManager;
import net.quatevex.utils.RandomUtils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	FileManager fileManager = new FileManager();
	GameManager gameManager = new GameManager(this);
	RandomUtils rutils = new RandomUtils(this);
	
	public void onEnable() {

		 // The callback runs on an async scheduler thread, and only when the request returned a
		 // token. When that token differs from the plugin.yml version, the latest version is
		 // fetched a second time through RandomUtils for the message.
		 new UpdateChecker(this, 86493).getLatestVersion(version -> {
	            if (this.getDescription().getVersion().equals(version)) {
	            	Bukkit.getConsoleSender().sendMessage("§bInfo §7┃ §7§bUpdate Infos");
	                Bukkit.getConsoleSender().sendMessage("§aDas Plugin ist auf der neusten Version");
	            } else {
	            	Bukkit.getConsoleSender().sendMessage("§bInfo §7┃ §7§bUpdate Infos");
	            	try {
						Bukkit.getConsoleSender().sendMessage("§cDas Plugin hat ein Update §bDeine Version §7[§c"+this.getDescription().getVersion()+"§7] §aDie neue Version §7[§a"+getRutils().getLatestVersion()+"§7]");
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
	            }
	        });
		
		// Must come before the license check and any login events, because it fills prefix and
		// lizenz, which are empty strings until then.
		getFileManager().createConfigFile();
		
		registerListener();
		registerCommands();
		
		if (new AdvancedLicense(getLizenz(), "http://203.0.113.10/verify.php", this).register()) {

			Bukkit.getConsoleSender().sendMessage("§8>--------------------------------------------------------<");
			Bukkit.getConsoleSender().sendMessage("§bVaro Plugin by §aPluginAutor §baktiviert");
			Bukkit.getConsoleSender().sendMessage("§aDanke fürs Kaufen §c<3");
			Bukkit.getConsoleSender().sendMessage(" ");
			Bukkit.getConsoleSender().sendMessage("§bInfo §7┃ §7§bPlugin Infos");
			Bukkit.getConsoleSender().sendMessage("§aDeine Lizenz §7» §a" + getLizenz());
			try {
				// Version lookup failures are swallowed, so the version line is simply left out.
				if (getRutils().getLatestVersion().equals(this.getDescription().getVersion())) {
					Bukkit.getConsoleSender().sendMessage("§bVersion §7» §a" + this.getDescription().getVersion());

				} else {
					Bukkit.getConsoleSender()
							.sendMessage("§bVersion §7» §c" + this.getDescription().getVersion() + "§7(§cOutdated§7)");
				}
			} catch (MalformedURLException e) {
			} catch (IOException e) {
			}
			Bukkit.getConsoleSender().sendMessage(" ");
			Bukkit.getConsoleSender().sendMessage("§bInfo §7┃ §7§bServer Infos");
			Bukkit.getConsoleSender()
					.sendMessage("§aMinecraft Server Version §7» " + this.getServer().getBukkitVersion());
			Bukkit.getConsoleSender().sendMessage("§aServer IP §7» §c" + RandomUtils.getIP());
			Bukkit.getConsoleSender().sendMessage("§aServer Port §7» §c" + this.getServer().getPort());
			Bukkit.getConsoleSender().sendMessage("§8>--------------------------------------------------------<");
		} else {
			Bukkit.getConsoleSender().sendMessage("§bInfo §7┃ §7§bPlugin Infos");
			Bukkit.getConsoleSender().sendMessage(getPrefix()+"§cDeine Lizenz Ist nicht korrekt!");
		}
		
	}
	
	private void registerListener() {
		new Login_LISTENER(this);
		new Join_LISTENER(this);
	}
	
	private void registerCommands() {
		new Varo_CMD(this);
	}

	public String getPrefix() {
		return fileManager.prefix;
	}

	public RandomUtils getRutils() {
		return rutils;
	}
	
	/**
	 * True only for an exact match of the Bukkit version string "1.8.8-R0.1-SNAPSHOT"; any other
	 * build string gives false.
	 */
	public boolean isonedoteightVersion() {
		if(this.getServer().getBukkitVersion().equals("1.8.8-R0.1-SNAPSHOT")){
			return true;
		}else {
			return false;
		}
	}
	public String getLizenz() {
		return fileManager.lizenz;
	}
	public FileManager getFileManager() {
		return fileManager;
	}

	public GameManager getGameManager() {
		return gameManager;
	}

}
