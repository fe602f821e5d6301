// Stands in for the app's backend: a small HTTP server answering every MyURL endpoint in the
// {status, message, data} envelope MyHttp reads, plus uploads and web pages. It also stands in for
// the content checks made before an upload: data that decodes as an image (image check) or is a WAV
// (audio check) passes, anything else is rejected.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    public static final int DEFAULT_PORT = 8700;

    interface Handler {
        Object handle(Req req);
    }

    static class Route {
        final Handler handler;
        final boolean needsLogin;

        Route(Handler handler, boolean needsLogin) {
            this.handler = handler;
            this.needsLogin = needsLogin;
        }
    }

    /** An answer other than 200: the status and message go into the envelope. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }

        ApiError(String message) {
            this(300, message);
        }
    }

    /** One API request: JSON body (POST) or query (GET), and the user its token belongs to. */
    static class Req {
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        State.User me;
        String message = "成功";

        String str(String key) {
            if (query.containsKey(key)) {
                return query.get(key);
            }
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) {
                return "";
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        boolean has(String key) {
            return query.containsKey(key) || (body.has(key) && !body.get(key).isJsonNull());
        }

        int integer(String key, int def) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(key);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    out.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
                }
            }
            return out;
        }

        JsonArray array(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static final Map<String, Route> routes = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + port);
    }

    /** Loads the seed into a fresh State and starts listening on loopback. */
    public static synchronized void start(int port) throws IOException {
        stop();
        State.set(State.load("http://127.0.0.1:" + port));
        routes.clear();
        UserHandlers.register();
        LoveHandlers.register();
        MomentHandlers.register();
        SpaceHandlers.register();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", StubServer::serve);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static void post(String path, boolean needsLogin, Handler handler) {
        routes.put(path, new Route(handler, needsLogin));
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            State state = State.get();
            synchronized (state) {
                if (path.equals("/file/upload")) {
                    sendJson(ex, upload(ex, body));
                } else if (path.startsWith("/file/")) {
                    serveUpload(ex, path.substring("/file/".length()));
                } else if (path.startsWith("/seed/")) {
                    serveSeedFile(ex, path.substring("/seed/".length()));
                } else if (path.equals("/check/image")) {
                    byte[] img = checkedContent(body, "data", "img");
                    boolean image = img != null && ImageIO.read(new ByteArrayInputStream(img)) != null;
                    sendJson(ex, State.map("code", "1100", "message", "成功", "riskLevel", image ? "PASS" : "REJECT"));
                } else if (path.equals("/check/audio")) {
                    byte[] audio = checkedContent(body, null, "content");
                    boolean wav = audio != null && audio.length > 12 && new String(audio, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")
                            && new String(audio, 8, 4, StandardCharsets.ISO_8859_1).equals("WAVE");
                    sendJson(ex, State.map("code", "1100", "message", "成功", "detail", State.map("riskLevel", wav ? "PASS" : "REJECT")));
                } else if (path.startsWith("/h5/")) {
                    SpaceHandlers.page(ex, path, query, body);
                } else {
                    sendJson(ex, api(ex, path, query, body));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, State.map("status", 500, "message", "服务器错误"));
        } finally {
            ex.close();
        }
    }

    /** The base64 content a content check is asked about (body.object.key), or null. */
    private static byte[] checkedContent(byte[] body, String object, String key) {
        try {
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            return Base64.getDecoder().decode((object == null ? json : json.getAsJsonObject(object)).get(key).getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> api(HttpExchange ex, String path, Map<String, String> query, byte[] body) {
        Route route = routes.get(path);
        if (route == null) {
            return State.map("status", 404, "message", "接口不存在");
        }
        Req req = new Req();
        req.query = query;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) {
                req.body = parsed.getAsJsonObject();
            }
        }
        State state = State.get();
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token != null) {
            req.me = state.user(state.tokens.get(token));
        }
        if (route.needsLogin && (req.me == null || req.me.destroyed)) {
            return State.map("status", 401, "message", "登录已失效，请重新登录");
        }
        try {
            Object data = route.handler.handle(req);
            Map<String, Object> answer = State.map("status", 200, "message", req.message);
            if (data != null) {
                answer.put("data", data);
            }
            return answer;
        } catch (ApiError e) {
            return State.map("status", e.status, "message", e.getMessage());
        }
    }

    /** Stores the multipart part "file" and answers its URL as fileId. */
    private static Map<String, Object> upload(HttpExchange ex, byte[] body) {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return State.map("status", 300, "message", "请选择文件");
        }
        String boundary = "--" + contentType.substring(b + "boundary=".length()).replace("\"", "").trim();
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            State.Upload upload = new State.Upload();
            upload.data = content.getBytes(StandardCharsets.ISO_8859_1);
            String ext = extension(part.substring(0, headerEnd), upload.data);
            upload.contentType = mimeType(ext);
            State state = State.get();
            String name = "f" + state.newId() + ext;
            state.uploads.put(name, upload);
            return State.map("status", 200, "message", "上传成功", "data", State.map("fileId", state.baseUrl + "/file/" + name));
        }
        return State.map("status", 300, "message", "请选择文件");
    }

    private static String extension(String headers, byte[] data) {
        if (data.length > 3 && data[0] == (byte) 0xFF && data[1] == (byte) 0xD8) {
            return ".jpg";
        }
        if (data.length > 4 && data[0] == (byte) 0x89 && data[1] == 'P') {
            return ".png";
        }
        if (data.length > 4 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F') {
            return ".wav";
        }
        int f = headers.indexOf("filename=\"");
        if (f >= 0) {
            String name = headers.substring(f + 10, headers.indexOf('"', f + 10));
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                return name.substring(dot).toLowerCase();
            }
        }
        return "";
    }

    private static String mimeType(String ext) {
        switch (ext) {
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".png":
                return "image/png";
            case ".wav":
                return "audio/wav";
            default:
                return "application/octet-stream";
        }
    }

    private static void serveUpload(HttpExchange ex, String name) throws IOException {
        State.Upload upload = State.get().uploads.get(name);
        if (upload == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, upload.contentType, upload.data);
        }
    }

    /** Seed pictures are one solid colour picked from the name; seed voices are silence. */
    private static void serveSeedFile(HttpExchange ex, String name) throws IOException {
        if (name.endsWith(".wav")) {
            send(ex, 200, "audio/wav", silentWav(2));
            return;
        }
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f));
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static byte[] silentWav(int seconds) {
        int rate = 8000;
        int dataSize = rate * 2 * seconds;
        ByteBuffer buf = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        return buf.array();
    }

    static void sendJson(HttpExchange ex, Object answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String contentType, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                query.put(key, value);
            }
        }
        return query;
    }
}
