/*
 * Tests the plugin against the Bukkit stubs: one Main is enabled once for the class, its web
 * requests go to a local HTTP server, and each test begins from a newly created config. The server
 * replies with the shared answer field and stores each request target in lastRequest, so a test
 * sets answer before the call it checks.
 */
package net.quatevex.main;

import static org.junit.Assert.*;

import java.io.File;
import java.net.*;
import java.util.concurrent.*;

import net.quatevex.ban.BanAPI;
import net.quatevex.update.UpdateChecker;
import net.quatevex.utils.AdvancedLicense;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.junit.*;

import com.sun.net.httpserver.HttpServer;

public class MainTest {

	static final Main main = new Main();
	/**
	 * Empty means a reply without a body, because -1 as the length tells HttpServer to send none.
	 */
	static volatile String answer = "";
	static volatile String lastRequest;

	@BeforeClass
	public static void enable() throws Exception {
		// Answers all, through the proxy too.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			lastRequest = exchange.getRequestURI().toString();
			exchange.sendResponseHeaders(200, answer.isEmpty() ? -1 : answer.length());
			exchange.getResponseBody().write(answer.getBytes());
			exchange.close();
		});
		server.start();
		String port = "" + server.getAddress().getPort();
		System.setProperty("spigot.api", "http://127.0.0.1:" + port);
		// Through this proxy, http calls to other hosts land here with their full URL as the
		// target, while 127.* hosts bypass proxies by default.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		main.onEnable();
	}

	@Before
	public void openSetup() {
		// Deletes the saved config so that createConfigFile runs on a missing file before every
		// test, not on one an earlier test changed.
		new File("plugins/VaroPlugin/config.yml").delete();
		main.getFileManager().createConfigFile();
	}

	static PlayerLoginEvent login(Player p) {
		PlayerLoginEvent e = new PlayerLoginEvent(p, "localhost", null);
		Bukkit.getPluginManager().callEvent(e);
		return e;
	}

	@Test
	public void enableWritesDefaultsAndColoursPrefix() {
		assertEquals("§eVaro §7┃ §7", main.getPrefix());
		assertEquals("DEINELIZENZ", main.getLizenz());
		// getString turns a stored Boolean into text, so false saved as a boolean still reads as
		// 'false'.
		assertEquals("false", main.getFileManager().getConfig().getString("Game.isRunning"));
	}

	@Test
	public void loginBeforeSetupAdmitsOnlyOperators() {
		PlayerLoginEvent refused = login(new Player("Alex", false));
		assertEquals(Result.KICK_OTHER, refused.getResult());
		assertTrue(refused.getKickMessage().startsWith("§eVaro §7┃ §7§cDu kannst dem Server nicht"));
		assertEquals(Result.ALLOWED, login(new Player("Notch", true)).getResult());
	}

	@Test
	public void varoSetupByOperatorOpensTheServer() {
		Bukkit.dispatchCommand(new Player("Alex", false), "varo setup");
		assertFalse(main.getGameManager().isSetup());
		Bukkit.dispatchCommand(new Player("Notch", true), "varo setup");
		assertTrue(main.getGameManager().isSetup());
		assertEquals(Result.ALLOWED, login(new Player("Alex", false)).getResult());
	}

	@Test
	public void operatorJoinBeforeSetupGetsAbilities() {
		Player p = new Player("Notch", true);
		p.setHealth(1);
		p.setFoodLevel(1);
		p.getWorld().setTime(6000);
		PlayerJoinEvent e = new PlayerJoinEvent(p, "");
		Bukkit.getPluginManager().callEvent(e);
		assertEquals(GameMode.CREATIVE, p.getGameMode());
		assertTrue(p.getAllowFlight());
		assertEquals(20, p.getHealth(), 0);
		assertEquals(20, p.getFoodLevel());
		assertEquals(0, p.getWorld().getTime());
		assertEquals("§eVaro §7┃ §7§eNotch §3hat den Server betreten", e.getJoinMessage());
	}

	@Test
	public void updateCheckPassesTheFirstToken() throws Exception {
		answer = "2.0 beta";
		CompletableFuture<String> version = new CompletableFuture<>();
		// version::complete is the callback run on the scheduler's thread; get waits up to five
		// seconds for it.
		new UpdateChecker(main, 7).getLatestVersion(version::complete);
		assertEquals("2.0", version.get(5, TimeUnit.SECONDS));
		assertEquals("2.0", main.getRutils().getLatestVersion());
		assertEquals("/legacy/update.php?resource=7", lastRequest);
		answer = "";
		CompletableFuture<String> none = new CompletableFuture<>();
		new UpdateChecker(main, 7).getLatestVersion(none::complete);
		// An empty reply must never reach the callback; this only shows that none came within one
		// second.
		Thread.sleep(1000);
		assertFalse(none.isDone());
	}

	@Test
	public void licenseRefusedOrUnreachableIsNotValid() {
		answer = "invalid";
		assertFalse(new AdvancedLicense("A B", "http://203.0.113.10/verify.php", main).register());
		assertEquals("http://203.0.113.10/verify.php?key=A+B", lastRequest);
		assertFalse(new AdvancedLicense("A B", "http://127.0.0.1:1/verify.php", main).register());
	}

	@Test
	public void banApiReadsTheWholeAnswer() throws Exception {
		answer = "Alex\nSteve";
		BanAPI.checkIfBanned(new URL(System.getProperty("spigot.api") + "/ban"));
		assertEquals(answer, BanAPI.pName);
	}
}
