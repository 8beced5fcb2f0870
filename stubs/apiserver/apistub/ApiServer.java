// Stand-in for the app's API server (not to be had here). JDK only; its data is the plain file
// stubs/apiserver/data.txt. Protocol: stubs/README.md.
// Run: java stubs/apiserver/apistub/ApiServer.java PORT stubs/apiserver/data.txt
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {

	/** The columns of each kind of line in the data file, after the kind. */
	static final Map<String, String[]> COLUMNS = new HashMap<>();
	static {
		COLUMNS.put("key", new String[] { "security", "aeskey" });
		COLUMNS.put("user", new String[] { "name", "password", "uuid", "mobile", "sharecode", "money", "points" });
		COLUMNS.put("newssort", new String[] { "sortid", "sortname" });
		COLUMNS.put("news", new String[] { "id", "sortid", "newstitle", "source", "addtime", "contents" });
		COLUMNS.put("nearbysort", new String[] { "sortid", "sortname" });
		COLUMNS.put("shop", new String[] { "sortid", "shopname", "distance", "shopimg" });
		COLUMNS.put("location", new String[] { "location" });
		COLUMNS.put("product", new String[] { "sort", "name", "price" });
		COLUMNS.put("ad", new String[] { "id", "title" });
	}

	final Map<String, List<Map<String, String>>> data = new HashMap<>();

	ApiServer(String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
			String[] cells = line.split("\\|", -1);
			String[] names = COLUMNS.get(cells[0]);
			if (line.startsWith("#") || names == null) {
				continue;
			}
			Map<String, String> row = new HashMap<>();
			for (int i = 0; i < names.length; i++) {
				row.put(names[i], cells[i + 1]);
			}
			rows(cells[0]).add(row);
		}
	}

	List<Map<String, String>> rows(String kind) {
		return data.computeIfAbsent(kind, k -> new ArrayList<>());
	}

	/** Starts the server on the port (0 for a free one) and returns it running. */
	public static HttpServer start(int port, String dataFile) throws IOException {
		ApiServer api = new ApiServer(dataFile);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", api::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args[1]);
		System.out.println("API server stand-in on http://127.0.0.1:" + server.getAddress().getPort()
				+ "/interface.php?sys=2&key=");
	}

	void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
		Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String answer = keyIsRight(query.get("key")) ? answer(form) : error(2, "wrong key");
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static Map<String, String> form(String text) {
		Map<String, String> fields = new HashMap<>();
		for (String pair : text == null ? new String[0] : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	/** The key is AES(security + "|" + time) under the data file's AES key, in Base64. */
	boolean keyIsRight(String key) {
		Map<String, String> keys = rows("key").get(0);
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keys.get("aeskey").getBytes(StandardCharsets.UTF_8), "AES"));
			String plain = new String(cipher.doFinal(Base64.getDecoder().decode(key)), StandardCharsets.UTF_8);
			return plain.startsWith(keys.get("security") + "|");
		} catch (Exception e) {
			return false;
		}
	}

	String answer(Map<String, String> form) {
		String call = form.get("action") + "/" + form.get("method");
		switch (call) {
		case "news/sort":
			return list(rows("newssort"), form, "", "sortid", "sortname");
		case "news/list":
			return list(rows("news"), form, "", "id", "newstitle", "source", "addtime");
		case "news/detail":
			Map<String, String> news = find("news", "id", form.get("id"));
			return news == null ? error(4, "no such news") : object(news, "newstitle", "source", "addtime", "contents");
		case "nearby/sort":
			return list(rows("nearbysort"), form, "", "sortid", "sortname");
		case "nearby/list":
			String location = "\"location\":" + quote(rows("location").get(0).get("location")) + ",";
			return list(rows("shop"), form, location, "shopname", "distance", "shopimg");
		case "product/list":
			return list(rows("product"), form, "", "sort", "name", "price");
		case "ads/list":
			return list(rows("ad"), form, "", "id", "title");
		case "user/login":
			Map<String, String> user = find("user", "name", form.get("name"));
			if (user == null || !user.get("password").equals(form.get("password"))) {
				return error(1, "wrong name or password");
			}
			return object(user, "uuid", "mobile");
		case "user/info":
		case "user/money":
		case "user/points":
			Map<String, String> owner = find("user", "uuid", form.get("uuid"));
			return owner == null ? error(4, "no such user") : object(owner, "mobile", "sharecode", "money", "points");
		default:
			return error(3, "unknown call " + call);
		}
	}

	Map<String, String> find(String kind, String column, String value) {
		for (Map<String, String> row : rows(kind)) {
			if (row.get(column).equals(value)) {
				return row;
			}
		}
		return null;
	}

	/** The rows of the asked sort (all where none is asked), the asked page of the asked size (all where none). */
	static String list(List<Map<String, String>> rows, Map<String, String> form, String extra, String... names) {
		List<Map<String, String>> hits = new ArrayList<>();
		for (Map<String, String> row : rows) {
			if (form.get("sortid") == null || form.get("sortid").equals(row.get("sortid"))) {
				hits.add(row);
			}
		}
		int size = form.containsKey("size") ? Integer.parseInt(form.get("size")) : Math.max(hits.size(), 1);
		int from = Math.min(hits.size(), (form.containsKey("page") ? Integer.parseInt(form.get("page")) - 1 : 0) * size);
		StringBuilder json = new StringBuilder("{\"result\":0,").append(extra).append("\"list\":[");
		for (Map<String, String> row : hits.subList(from, Math.min(hits.size(), from + size))) {
			json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append(fields(row, names));
		}
		return json.append("]}").toString();
	}

	/** An answer of one row's fields. */
	static String object(Map<String, String> row, String... names) {
		return "{\"result\":0," + fields(row, names).substring(1);
	}

	static String fields(Map<String, String> row, String... names) {
		StringBuilder json = new StringBuilder("{");
		for (String name : names) {
			json.append(json.length() > 1 ? "," : "").append(quote(name)).append(":").append(quote(row.get(name)));
		}
		return json.append("}").toString();
	}

	static String error(int result, String msg) {
		return "{\"result\":" + result + ",\"msg\":" + quote(msg) + "}";
	}

	static String quote(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return out.append("\"").toString();
	}
}
