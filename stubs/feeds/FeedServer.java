// Replaces the league's feed servers for this app: one small HTTP server on 127.0.0.1, reached
// through the JVM's proxy settings (http.proxyHost/http.proxyPort), so the app keeps its own URLs.
// - http://cluster.leaguestat.com/xml/console/?...&type=gamelist&date=yyyy-MM-dd: the games of
//   that date found in a games file, where each <Game date="yyyy-MM-dd"> carries its date; they
//   are sent as the feed's own text, inside <GameList>.
// - http://publisher.example/hockey/ohl-standings.xml: the standings file as it is.
// Anything else, or a file not given, is a 404.
package feeds;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FeedServer implements Closeable
{
	private static final Pattern GAME = Pattern.compile("<Game date=\"([0-9-]+)\">(.*?)</Game>", Pattern.DOTALL);

	private final Path games;
	private final Path standings;
	private final HttpServer server;

	/** Serves the given files (either may be null) until closed. */
	public FeedServer(Path games, Path standings) throws IOException
	{
		this.games = games;
		this.standings = standings;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	/** Points this JVM's HTTP proxy settings at this server. */
	public void useAsProxy()
	{
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	private void answer(HttpExchange exchange) throws IOException
	{
		String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
		String path = exchange.getRequestURI().getPath();
		String query = "&" + exchange.getRequestURI().getQuery() + "&";
		Matcher date = Pattern.compile("&date=([0-9]{4}-[0-9]{2}-[0-9]{2})&").matcher(query);
		String body = null;
		if (host.equals("cluster.leaguestat.com") && path.equals("/xml/console/") && query.contains("&type=gamelist&") && date.find() && games != null) {
			body = gameList(Files.readString(games), date.group(1));
		} else if (host.equals("publisher.example") && path.equals("/hockey/ohl-standings.xml") && standings != null) {
			body = Files.readString(standings);
		}
		byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String gameList(String data, String date)
	{
		StringBuilder list = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<GameList>\n");
		Matcher game = GAME.matcher(data);
		while (game.find()) {
			if (game.group(1).equals(date)) {
				list.append("<Game>").append(game.group(2)).append("</Game>\n");
			}
		}
		return list.append("</GameList>\n").toString();
	}

	@Override
	public void close()
	{
		server.stop(0);
	}
}
