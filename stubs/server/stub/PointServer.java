/*
 * Stand-in for the game's server, which can't be had: a small HTTP server on this machine for
 * the launch values (getPoint), the points exchange (setPoint) and the shop and present
 * purchases (buyArcitem). It keeps each player's balls, points and content flags and answers
 * from the request and that state. New players are not members.
 * Run alone: java stubs/server/stub/PointServer.java [port]
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PointServer {

	/** Content ids start here; id 101 is flag 0. */
	public static final int FIRST_CONTENT = 101;
	public static final int CONTENTS = 16;

	public static class Player {
		public int tama = 2000;
		public int point = 300;
		public boolean member;
		public final int[] flg = new int[CONTENTS];
	}

	public final Map<String, Player> players = new ConcurrentHashMap<>();
	private final Map<String, String> sessions = new ConcurrentHashMap<>();
	private final HttpServer server;

	public PointServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/spsp/api/app/", this::handle);
		server.start();
	}

	/** http://127.0.0.1:port, the value for Http's server setting. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public Player player(String uid) {
		return players.computeIfAbsent(uid, k -> new Player());
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String api = ex.getRequestURI().getPath().replaceAll("^/spsp/api/app/|/$", "");
		String uid = api.equals("getPoint") ? form.get("uid") : sessions.remove(String.valueOf(form.get("skey")));
		String result = "0";
		String body = "{}";
		try {
			if (uid == null) {
				result = "1";
			} else {
				Player p = player(uid);
				int point = form.containsKey("point") ? Integer.parseInt(form.get("point")) : p.point;
				if (point < 0) {
					result = "2";
				} else if (api.equals("getPoint")) {
					body = answer(uid, p, true);
				} else if (api.equals("setPoint")) {
					p.point = point;
					p.tama = Integer.parseInt(form.get("tama"));
					body = answer(uid, p, false);
				} else if (api.equals("buyArcitem")) {
					p.flg[Integer.parseInt(form.get("contid")) - FIRST_CONTENT] = 1;
					p.point = point;
					body = answer(uid, p, true);
				} else {
					result = "3";
				}
			}
		} catch (RuntimeException e) {
			result = "4";
		}
		byte[] out = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().add("X-Result", result);
		ex.sendResponseHeaders(200, out.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(out);
		}
	}

	/** A fresh session key for the player, then the player's state as JSON. */
	private String answer(String uid, Player p, boolean contents) {
		String skey = UUID.randomUUID().toString();
		sessions.put(skey, uid);
		StringBuilder s = new StringBuilder("{\"skey\":\"" + skey + "\",\"tama\":" + p.tama + ",\"point\":" + p.point
				+ ",\"member\":" + (p.member ? 1 : 0));
		if (contents) {
			s.append(",\"contents\":[");
			for (int i = 0; i < CONTENTS; i++) {
				s.append(i == 0 ? "" : ",").append("{\"flg\":").append(p.flg[i]).append('}');
			}
			s.append(']');
		}
		return s.append('}').toString();
	}

	public static void main(String[] args) throws IOException {
		PointServer s = new PointServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println(s.url());
	}
}
