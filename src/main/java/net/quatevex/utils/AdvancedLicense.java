/*
 * Asks a licence server whether a key is accepted, using one HTTP GET on the calling thread. The
 * key is URL-encoded into the key parameter, so 'A B' is sent as key=A+B.
 */
package net.quatevex.utils;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import net.quatevex.main.Main;

public class AdvancedLicense {

	private String license;
	private String validationServer;
	private Main plugin;

	public AdvancedLicense(String license, String validationServer, Main plugin) {
		this.license = license;
		this.validationServer = validationServer;
		this.plugin = plugin;
	}

	// Only the answer "valid" passes.
	public boolean register() {
		try (Scanner scanner = new Scanner(
				new URL(validationServer + "?key=" + URLEncoder.encode(license, "UTF-8")).openStream(), "UTF-8")) {
			// Only the first word is compared, and an empty reply gives false rather than a
			// NoSuchElementException.
			return scanner.hasNext() && scanner.next().equals("valid");
		} catch (IOException e) {
			plugin.getLogger().warning("Cannot verify the license: " + e.getMessage());
			return false;
		}
	}
}
