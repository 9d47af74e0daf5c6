/*
 * Stand-in for the app's server (the SOAP endpoint that service/ApiClient calls). A small HTTP server on
 * loopback: it reads the SOAP call, dispatches on the method name to the methods that the *Methods classes
 * of this folder register, and answers the JSON string that the caller's TypeToken reads. State is kept in
 * memory; the catalogue is seeded from seed.json in this folder. The app reaches it through the JVM's
 * proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=the port that start() answers), so the code's
 * host name stays. A GET of an uploaded picture's URL answers its bytes; any other GET answers a small file
 * (images, the update download).
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class Backend {

	/** A server method: gets the call's parameters, answers a String (sent as it is) or an object (as JSON). */
	public interface Method {
		Object call(Map<String, String> params);
	}

	public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create();
	static final Map<String, Method> METHODS = new LinkedHashMap<String, Method>();
	/** The catalogue, read from seed.json: top-level key to list of records. */
	public static final Map<String, List<Map<String, Object>>> SEED;
	/** Calls received, oldest first: method name and parameters. */
	public static final List<Object[]> CALLS = new ArrayList<Object[]>();
	private static HttpServer server;

	static {
		Map<String, List<Map<String, Object>>> seed = new LinkedHashMap<String, List<Map<String, Object>>>();
		try (Reader reader = Files.newBufferedReader(Paths.get("stubs/backend/seed.json"), StandardCharsets.UTF_8)) {
			seed = GSON.fromJson(reader, new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {}.getType());
		} catch (IOException e) {
			throw new IllegalStateException("stubs/backend/seed.json: " + e);
		}
		SEED = seed;
		AccountMethods.register();
		FeedMethods.register();
		TradeMethods.register();
		PurchaseMethods.register();
		MoreMethods.register();
		ShareMethods.register();
	}

	private Backend() {
	}

	public static void register(String name, Method method) {
		METHODS.put(name, method);
	}

	/** The method registered under this name (so a test can stand in for it a while, then put it back). */
	public static Method method(String name) {
		return METHODS.get(name);
	}

	/** Starts the server once and points the JVM's HTTP proxy at it; answers its port. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", Backend::handle);
			server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
			server.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		System.setProperty("http.nonProxyHosts", "");
		return server.getAddress().getPort();
	}

	/** Answers a method the way a SOAP call would: the JSON text, or null for an unknown method. */
	public static synchronized String call(String name, Map<String, String> params) {
		CALLS.add(new Object[] { name, params });
		Method method = METHODS.get(name);
		if (method == null) {
			return null;
		}
		Object result = method.call(params);
		return result instanceof String ? (String) result : GSON.toJson(result);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		String type;
		if ("POST".equals(exchange.getRequestMethod())) {
			String request = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
			Matcher call = Pattern.compile("<(\\w+):(\\w+) xmlns:\\1=\"[^\"]*\">([\\s\\S]*)</\\1:\\2>").matcher(request);
			String result = null;
			String name = "";
			if (call.find()) {
				name = call.group(2);
				Map<String, String> params = new LinkedHashMap<String, String>();
				Matcher param = Pattern.compile("<(\\w+)(?: i:nil=\"true\"/>|>([\\s\\S]*?)</\\1>)").matcher(call.group(3));
				while (param.find()) {
					params.put(param.group(1), param.group(2) == null ? null : unescape(param.group(2)));
				}
				result = call(name, params);
			}
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
					+ "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>");
			xml.append("<ns1:").append(name).append("Response xmlns:ns1=\"http://www.social-app.example/\">");
			xml.append(result == null ? "<return/>" : "<return>" + escape(result) + "</return>");
			xml.append("</ns1:").append(name).append("Response></SOAP-ENV:Body></SOAP-ENV:Envelope>");
			body = xml.toString().getBytes(StandardCharsets.UTF_8);
			type = "text/xml; charset=utf-8";
		} else {
			// Through the proxy the request names the whole URL, under which the picture was stored.
			String url = exchange.getRequestURI().toString();
			byte[] stored;
			synchronized (Backend.class) {
				stored = FeedMethods.IMAGES.containsKey(url) ? FeedMethods.IMAGES.get(url) : MoreMethods.AVATARS.get(url);
			}
			body = stored != null ? stored : Files.readAllBytes(Paths.get("src/main/res/drawable/icon.png"));
			type = stored != null ? "image/jpeg" : "image/png";
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String unescape(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
				.replace("&amp;", "&");
	}

	/** Today's time in the form the app shows, e.g. 2026-12-15 10:00:00. */
	public static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
	}

	/** {"result": result, "alert": alert}. */
	public static Map<String, Object> result(String result, String alert) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("result", result);
		answer.put("alert", alert);
		return answer;
	}

	/** The first of these records whose key holds this value, or null. */
	public static Map<String, Object> find(List<Map<String, Object>> records, String key, Object value) {
		for (Map<String, Object> record : records) {
			if (record.get(key).equals(value)) {
				return record;
			}
		}
		return null;
	}

	/** Whether a parameter is missing or blank. */
	static boolean empty(String value) {
		return value == null || value.trim().isEmpty();
	}

	/** A number sent or kept as text; 0 when it is none. */
	static int num(Object value) {
		try {
			return Integer.parseInt(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
