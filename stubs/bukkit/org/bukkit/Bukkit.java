// Stand-in for the Bukkit API: the server, its plug-in manager and scheduler, and a main to start it.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

	private static final Bukkit server = new Bukkit();
	private static final List<Listener> listeners = new ArrayList<>();
	private static final Map<String, Command> commands = new HashMap<>();
	private static final CommandSender console = new CommandSender() {
		public void sendMessage(String message) { System.out.println(message); }

		public boolean isOp() { return true; }
	};

	public static Bukkit getServer() { return server; }

	public static Bukkit getPluginManager() { return server; }

	public static Bukkit getScheduler() { return server; }

	public static CommandSender getConsoleSender() { return console; }

	/**
	 * Always empty here, while Bukkit gives the IP set in the server properties.
	 */
	public static String getIp() { return ""; }

	public String getBukkitVersion() { return System.getProperty("bukkit.version", "1.8.8-R0.1-SNAPSHOT"); }

	/**
	 * Fixed, whatever port Bukkit would read from the server settings.
	 */
	public int getPort() { return 25565; }

	public Command getPluginCommand(String name) { return commands.computeIfAbsent(name, key -> new Command()); }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) { new Thread(task).start(); }

	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						// A handler that throws ends this loop and reaches the caller, whereas
						// Bukkit logs the error and calls the remaining handlers.
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0]);
		if (command == null || command.getExecutor() == null) {
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// Reads "join NAME [op]", "NAME /COMMAND" or a console command a line.
	public static void main(String[] args) throws Exception {
		String main = new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml")).getMain();
		((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] words = line.split(" ");
			CommandSender sender = console;
			if (words[0].equals("join") && words.length > 1) {
				Player player = new Player(words[1], words.length > 2 && words[2].equals("op"));
				PlayerLoginEvent login = new PlayerLoginEvent(player, "localhost", null);
				server.callEvent(login);
				if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
					System.out.println(words[1] + " was kicked: " + login.getKickMessage());
					continue;
				}
				players.put(words[1], player);
				PlayerJoinEvent join = new PlayerJoinEvent(player, words[1] + " joined the game");
				server.callEvent(join);
				System.out.println(join.getJoinMessage());
				continue;
			}
			if (players.containsKey(words[0]) && line.contains(" /")) {
				sender = players.get(words[0]);
				line = line.substring(line.indexOf(" /") + 2);
			}
			if (!dispatchCommand(sender, line)) {
				sender.sendMessage("Unknown command.");
			}
		}
	}
}
