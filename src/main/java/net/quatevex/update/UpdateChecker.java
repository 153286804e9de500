/*
 * Fetches the newest published version for a resource ID from the Spigot legacy update endpoint in
 * an async task. It hands the first whitespace-separated token to a callback.
 */
package net.quatevex.update;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import net.quatevex.main.Main;

import org.bukkit.Bukkit;

public class UpdateChecker {

	private Main plugin;

	public static int resourceId;

	public UpdateChecker(Main plugin, int resourceId) {
		this.plugin = plugin;
		UpdateChecker.resourceId = resourceId;
	}

	public void getLatestVersion(final Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {

			// The spigot.api system property can override the base URL; resourceId is static, so
			// the id from the most recently built checker is used.
			try (InputStream inputStream = new URL(System.getProperty("spigot.api", "https://api.spigotmc.org")
					+ "/legacy/update.php?resource=" + resourceId).openStream();
					Scanner scanner = new Scanner(inputStream)) {
				// An empty response means the consumer is never called.
				if (scanner.hasNext()) {
					consumer.accept(scanner.next());
				}
			} catch (IOException exception) {
				this.plugin.getLogger().info("Cannot look for updates: " + exception.getMessage());
			}
		});
	}
}
