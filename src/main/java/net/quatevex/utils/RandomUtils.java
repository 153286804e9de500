/*
 * Fetches the latest version of the resource numbered by UpdateChecker.resourceId from Spigot's
 * legacy update API and gives the server's IP. The spigot.api system property can replace the
 * API's base URL.
 */
package net.quatevex.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

import net.quatevex.main.Main;
import net.quatevex.update.UpdateChecker;

import org.bukkit.Bukkit;

public class RandomUtils {

	private Main plugin;

	public RandomUtils(Main plugin) {
		this.plugin = plugin;
	}

	// Asks on the calling thread.
	public String getLatestVersion() throws MalformedURLException, IOException {
		try (InputStream inputStream = new URL(System.getProperty("spigot.api", "https://api.spigotmc.org")
				+ "/legacy/update.php?resource=" + UpdateChecker.resourceId).openStream();
				Scanner scanner = new Scanner(inputStream)) {
			// Keeps the first word only, so '2.0 beta' gives '2.0'; an empty reply throws
			// NoSuchElementException.
			return scanner.next();
		}
	}

	public static String getIP() {
		return Bukkit.getIp();
	}
}
