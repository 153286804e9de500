// Stand-in for the licence server, which refuses every key, and the Spigot update API, which gives
// the version named for a resource, else nothing. Run: java stubs/WebStandIn.java PORT RESOURCE=VERSION ...
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class WebStandIn {

	public static void main(String[] args) throws Exception {
		Map<String, String> versions = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			versions.put("resource=" + args[i].split("=")[0], args[i].split("=")[1]);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String answer = exchange.getRequestURI().getPath().equals("/legacy/update.php")
					? versions.getOrDefault(exchange.getRequestURI().getQuery(), "") : "invalid";
			exchange.sendResponseHeaders(200, answer.isEmpty() ? -1 : answer.length());
			exchange.getResponseBody().write(answer.getBytes());
			exchange.close();
		});
		server.start();
	}
}
