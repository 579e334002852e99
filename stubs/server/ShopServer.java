package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ixvafen.rfjh.utils.AESCrypt;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Server stand-in for the app's shop server (which can't be had here): a small HTTP server on this machine.
 * API calls go to <root>FF/<method> (warehouse 北京仓 "cang") or <root>cangs/FF/<method> (郑州仓 "cangs"),
 * with the AES-encrypted request keys in "args" (query, form or multipart, plus picture parts); replies are
 * {code, message, datas, recordCount}. Also serves the Hfive web pages, uploaded pictures (uploads/), a
 * solid-colour placeholder PNG for every picture name (img/), and a placeholder download (download/).
 * Run: java server.ShopServer <port>; the app reads the root from -Drfjh.server=http://127.0.0.1:<port>/.
 */
public class ShopServer {
    public final State state;
    private final HttpServer http;
    private final Path uploads;

    private ShopServer(State state, HttpServer http, Path uploads) {
        this.state = state;
        this.http = http;
        this.uploads = uploads;
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with a fresh state from stubs/server/seed.json (relative to the project root); port 0 = any free port. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(State.load(Paths.get("stubs", "server", "seed.json")),
                HttpServer.create(new InetSocketAddress(port), 0), Files.createTempDirectory("rfjh-uploads"));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The root URL the app's rfjh.server setting takes. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in on " + s.url() + " (start the app with -Drfjh.server=" + s.url() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), query);
        try {
            if (path.startsWith("/img/")) {
                send(ex, "image/png", png(0x808080 | path.hashCode() & 0x7f7f7f));
            } else if (path.startsWith("/uploads/")) {
                Path f = uploads.resolve(Paths.get(path).getFileName());
                send(ex, Objects.toString(URLConnection.guessContentTypeFromName(f.toString()), "application/octet-stream"), Files.readAllBytes(f));
            } else if (path.startsWith("/download/")) {
                send(ex, "application/vnd.android.package-archive", new byte[256 * 1024]);
            } else if (path.contains("/api.php/Hfive/")) {
                send(ex, "text/html; charset=utf-8", page(path.substring(path.lastIndexOf('/') + 1), query).getBytes(UTF_8));
            } else {
                send(ex, "application/json; charset=utf-8", api(ex, path, query).getBytes(UTF_8));
            }
        } catch (NoSuchFileException e) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    private String api(HttpExchange ex, String path, Map<String, String> form) throws IOException {
        String method = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
        byte[] body = ex.getRequestBody().readAllBytes();
        List<String> files = new ArrayList<>();
        if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), form, files);
        else form(new String(body, UTF_8), form);
        JsonObject reply = new JsonObject();
        try {
            JsonObject request = form.containsKey("args") ? JsonParser.parseString(decrypt(form.get("args"))).getAsJsonObject() : new JsonObject();
            Object datas;
            synchronized (state) {
                datas = new Api(state, method, request, files, path.startsWith("/cangs/") ? "cangs" : "cang").call();
            }
            JsonElement d = absolute(Api.GSON.toJsonTree(datas), "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            reply.addProperty("code", 200);
            reply.addProperty("message", "请求成功");
            reply.add("datas", d);
            reply.addProperty("recordCount", d.isJsonArray() ? d.getAsJsonArray().size()
                    : d.isJsonObject() && d.getAsJsonObject().has("count") ? d.getAsJsonObject().get("count").getAsInt() : 0);
        } catch (Api.Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("message", f.getMessage());
            reply.addProperty("recordCount", 0);
        } catch (Exception e) {
            e.printStackTrace();
            reply.addProperty("code", 400);
            reply.addProperty("message", "请求参数有误");
            reply.addProperty("recordCount", 0);
        }
        return Api.GSON.toJson(reply);
    }

    /** The notice (push, which marks it read for userid) or article (team) as a plain page. */
    private String page(String action, Map<String, String> q) {
        String[] t = {"内容不存在", "", ""};
        synchronized (state) {
            if (action.equals("push")) {
                State.Notice n = Api.find(state.notices, x -> x.id.equals(q.get("id")));
                if (n != null) {
                    if (q.get("userid") != null) n.readBy.add(q.get("userid"));
                    t = new String[]{n.title, n.addtime, n.content};
                }
            } else {
                State.Article a = Api.find(state.articles, x -> x.id.equals(q.get("id")));
                if (a != null) t = new String[]{a.title, a.addtime, a.content};
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + t[0]
                + "</title></head><body><h3>" + t[0] + "</h3><p>" + t[1] + "</p><div>" + t[2] + "</div></body></html>";
    }

    static String decrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESCrypt.KEY.getBytes(UTF_8), "AES"), new IvParameterSpec(AESCrypt.IV.getBytes(UTF_8)));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(base64.replace(' ', '+'))), UTF_8);
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) into.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    /** Text parts go to the form; file parts are saved in the upload folder, in part-name order (s0img, s1img, ...). */
    private void multipart(byte[] body, String boundary, Map<String, String> form, List<String> files) throws IOException {
        Pattern name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        TreeMap<String, String> saved = new TreeMap<>();
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), data = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher n = name.matcher(head), f = file.matcher(head);
            if (!n.find()) continue;
            if (f.find()) {
                String stored = state.newId() + "_" + f.group(1).replaceAll("[^\\w.-]", "_");
                Files.write(uploads.resolve(stored), data.getBytes(ISO_8859_1));
                saved.put(n.group(1), "uploads/" + stored);
            } else {
                form.put(n.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
            }
        }
        files.addAll(saved.values());
    }

    /** Turns the picture paths in a reply ("img/...", "uploads/...") into absolute URLs on this server. */
    private static JsonElement absolute(JsonElement e, String root) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue(), root));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), root));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("(img|uploads)/.+")) {
            return new JsonPrimitive(root + e.getAsString());
        }
        return e;
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 32x32 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int w = 32, row = 1 + w * 3;
        byte[] raw = new byte[w * row];
        for (int i = 0; i < raw.length; i++) {
            int x = i % row;
            if (x > 0) raw[i] = (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(ISO_8859_1));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
