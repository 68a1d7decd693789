/*
 * Runs a loopback HTTP server whose two contexts read all their content from classpath resources
 * under /server-data/. handleApi passes the raw query to verify, stores the decrypted parameters
 * in lastParams under the path, builds that path's JSON and wraps it encrypted. handleFile returns
 * a file whole, or from the offset of a "bytes=N-" range. A query with no sig, a sig that does not
 * match the text before it, or a missing required parameter makes verify return null, which ends
 * in 403. The constructor reads the offered version code from appup.json. baseUrl, set by start
 * once the server listens, replaces {base} in list data and prefixes the update's apk_url.
 */
package com.renmenia.server;

import com.renmenia.browser.utils.CryptoUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which can't be had here: a small HTTP server on 127.0.0.1
 * serving the six /api/browser paths from the data files in stubs/server-data, and files under
 * /files/ (the update APK, files to download, icons) with byte ranges.
 *
 * Every request must carry the app's parameters, each encrypted with the app's CryptoUtils, and
 * "sig", the encrypted query text before it; a request that fails the check gets 403. Answers use
 * the app's envelope {"success":true,"encrypt":1,"data":encrypt(json)}. Home sites, scenery and
 * switches answer an empty list when the client's "ver" is already the data's timestamp;
 * suggestions are the data's words that contain the keyword; the update is offered when its
 * version code is above the client's app_ver_code.
 */
public class StandInServer {

    private static final String[] REQUIRED = {"pkname", "app_ver_code", "clienttype", "ver", "app_ver", "model"};
    private static final int MAX_WORDS = 10;

    private String baseUrl;
    /** The last verified request's decrypted parameters, per path. */
    public final Map<String, Map<String, String>> lastParams = new LinkedHashMap<>();
    /** The version code the update offers; set by tests that want another answer. */
    public int offeredVersionCode;
    /** Set by tests that must see a download while it runs: a pause (ms) after each 4 KB of a file. */
    public volatile int fileChunkDelayMillis;

    public StandInServer() throws JSONException {
        offeredVersionCode = new JSONObject(text("appup.json")).optInt("versioncode");
    }

    public String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/browser/", this::handleApi);
        server.createContext("/files/", this::handleFile);
        // A slow file download must not hold up the other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            answerApi(exchange);
        } catch (JSONException e) {
            send(exchange, 500, new byte[0], "text/plain");
        }
    }

    private void answerApi(HttpExchange exchange) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath().substring("/api/browser/".length());
        Map<String, String> params;
        try {
            params = verify(exchange.getRequestURI().getRawQuery());
        } catch (IllegalArgumentException notCipherText) {
            params = null;
        }
        if (params == null) {
            send(exchange, 403, "{\"success\":false}".getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            return;
        }
        lastParams.put(path, params);
        JSONObject data;
        switch (path) {
            case "homesite":
            case "scenery":
            case "switch_jj":
                data = listData(path + ".json", params.get("ver"));
                break;
            case "searchengine":
                data = listData("searchengine.json", null);
                break;
            case "associateword":
                data = suggestions(params.get("keyword"));
                break;
            case "appup":
                data = update(Integer.parseInt(params.get("app_ver_code")));
                break;
            default:
                send(exchange, 404, new byte[0], "text/plain");
                return;
        }
        JSONObject envelope = new JSONObject();
        envelope.put("success", true);
        envelope.put("encrypt", 1);
        envelope.put("data", CryptoUtils.encrypt(data.toString()));
        send(exchange, 200, envelope.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** Decrypts the parameters and checks them and "sig"; null when the request fails the check. */
    private Map<String, String> verify(String query) {
        int sigAt = query == null ? -1 : query.lastIndexOf("&sig=");
        if (sigAt < 0) {
            return null;
        }
        String signed = query.substring(0, sigAt);
        if (!signed.equals(CryptoUtils.decrypt(query.substring(sigAt + "&sig=".length())))) {
            return null;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : signed.split("&")) {
            int eq = pair.indexOf('=');
            String value = eq < 0 ? null : CryptoUtils.decrypt(pair.substring(eq + 1));
            if (value == null) {
                return null;
            }
            params.put(pair.substring(0, eq), value);
        }
        for (String key : REQUIRED) {
            if (!params.containsKey(key)) {
                return null;
            }
        }
        return params;
    }

    private JSONObject listData(String file, String clientVersion) throws JSONException {
        JSONObject data = new JSONObject(text(file).replace("{base}", baseUrl));
        if (String.valueOf(data.optLong("timestamp")).equals(clientVersion)) {
            data.put("list", new JSONArray());
        }
        return data;
    }

    private JSONObject suggestions(String keyword) throws JSONException {
        JSONArray list = new JSONArray();
        String wanted = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (String word : text("words.txt").split("\n")) {
            if (!wanted.isEmpty() && !word.isEmpty() && word.toLowerCase(Locale.ROOT).contains(wanted) && list.length() < MAX_WORDS) {
                JSONObject item = new JSONObject();
                item.put("name", word);
                item.put("url", "");
                list.put(item);
            }
        }
        return new JSONObject().put("timestamp", System.currentTimeMillis()).put("list", list);
    }

    private JSONObject update(int clientVersionCode) throws JSONException {
        JSONObject data = new JSONObject().put("timestamp", System.currentTimeMillis());
        if (offeredVersionCode <= clientVersionCode) {
            return data.put("state", 0).put("list", new JSONArray());
        }
        JSONObject source = new JSONObject(text("appup.json"));
        byte[] apk = bytes("files/" + source.getString("apk_file"));
        JSONObject item = new JSONObject();
        item.put("versioncode", offeredVersionCode);
        item.put("versionname", source.getString("versionname"));
        item.put("update_log", source.getString("update_log"));
        item.put("apk_url", baseUrl + "/files/" + source.getString("apk_file"));
        item.put("md5", md5(apk));
        item.put("apk_size", String.valueOf(apk.length));
        return data.put("state", 1).put("list", new JSONArray().put(item));
    }

    /** Serves a data file, honouring "Range: bytes=N-" so that downloads can resume. */
    private void handleFile(HttpExchange exchange) throws IOException {
        byte[] body = bytes("files/" + exchange.getRequestURI().getPath().substring("/files/".length()));
        if (body == null) {
            send(exchange, 404, new byte[0], "text/plain");
            return;
        }
        String type = exchange.getRequestURI().getPath().endsWith(".png") ? "image/png" : "application/octet-stream";
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            int from = Integer.parseInt(range.substring("bytes=".length(), range.length() - 1));
            byte[] rest = new byte[Math.max(0, body.length - from)];
            System.arraycopy(body, Math.min(from, body.length), rest, 0, rest.length);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
            sendFile(exchange, 206, rest, type);
        } else {
            sendFile(exchange, 200, body, type);
        }
    }

    private void sendFile(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        if (fileChunkDelayMillis <= 0) {
            send(exchange, status, body, type);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int from = 0; from < body.length; from += 4096) {
                out.write(body, from, Math.min(4096, body.length - from));
                out.flush();
                Thread.sleep(fileChunkDelayMillis);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(String name) {
        return new String(bytes(name), StandardCharsets.UTF_8);
    }

    private static byte[] bytes(String name) {
        try (InputStream in = StandInServer.class.getResourceAsStream("/server-data/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
