// Stand-in of the mods API server for tests and the local start. It serves every endpoint of the
// app's Retrofit interface app.data.MainApi under /api/ (the app's base URL is
// https://mods-server.example/api/), plus the files it names (images, mod zips, single mod files)
// under /files/. Data comes from stubs/server/data; what the app posts is kept in memory and
// exposed through plain getters for tests. Plain Java 17, JDK only (com.sun.net.httpserver).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

/**
 * Test use: {@code ModsServer s = ModsServer.start(0);} then point the app's base URL at
 * {@code s.baseUrl()} (http://127.0.0.1:PORT/api/), read what was posted through {@link #likes()},
 * {@link #complaints()}, {@link #uploads()} and the other getters, make an endpoint fail once with
 * {@link #failNext(String, int)}, and finish with {@link #stop()}.
 */
public final class ModsServer {

    /** One part of a multipart upload (v1/add.php). */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public int size() {
            return bytes.length;
        }

        public String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return "Part(" + name + ", " + filename + ", " + contentType + ", " + bytes.length + " bytes)";
        }
    }

    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final long ZIP_TIME = 1704067200000L; // fixed entry time keeps the zips stable
    private static final int MAX_BODY = 64 << 20;
    private static final String[] UPLOAD_PARTS = {"name", "description", "author", "screenshot1", "mod"};

    private final HttpServer http;
    private final ExecutorService executor;
    private final String publicUrl;
    private final CountDownLatch stopped = new CountDownLatch(1);

    // data, read once at start
    private final Map<String, Object> info;
    private final List<Object> categories;
    private final List<Map<String, Object>> mods = new ArrayList<>();
    private final Map<String, Object> videos;
    private final List<Object> stories;
    private final Map<String, Object> guessGame;
    private final Map<String, Object> dialogsGame;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> zipToModId = new HashMap<>();

    // state, guarded by `this`
    private final Map<Integer, Integer> likes = new TreeMap<>();
    private final Map<Integer, Integer> dislikes = new TreeMap<>();
    private final Map<Integer, Integer> modDownloads = new HashMap<>();
    private final Map<String, Integer> fileDownloads = new TreeMap<>();
    private final List<Map<String, String>> complaints = new ArrayList<>();
    private final List<Map<String, String>> modRequests = new ArrayList<>();
    private final List<Map<String, String>> verifications = new ArrayList<>();
    private final List<Map<String, Part>> uploads = new ArrayList<>();
    private final List<Map<String, String>> calls = new ArrayList<>();
    private final Map<String, Deque<Integer>> failures = new HashMap<>();
    private String infoDate;

    private ModsServer(int port, Path dataDir, String publicUrl) throws IOException {
        this.publicUrl = publicUrl == null ? null : publicUrl.replaceAll("/+$", "");
        info = object(read(dataDir, "info.json"));
        categories = list(object(read(dataDir, "categories.json")).get("categories"));
        videos = object(read(dataDir, "videos.json"));
        stories = list(object(read(dataDir, "stories.json")).get("stories"));
        guessGame = object(read(dataDir, "guess_game.json"));
        dialogsGame = object(read(dataDir, "dialogs_game.json"));
        Map<String, Object> modsFile = object(read(dataDir, "mods.json"));
        for (Object o : list(modsFile.get("items"))) mods.add(prepareMod(object(o), dataDir));
        for (Object data : List.of(info, categories, videos, stories, guessGame, dialogsGame, mods)) {
            registerFiles(data, dataDir);
        }
        // Images that the app names by a fixed URL (the help screen's, the promo tile's default),
        // served here once their settings point at this server.
        for (int n = 1; n <= 8; n++) files.put("/files/help/help_image" + n + ".jpg", placeholderJpg("help_image" + n));
        files.put("/files/categories/all.jpg", placeholderJpg("categories/all"));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mods-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    // ---------------------------------------------------------------- start, stop, addresses

    /** Starts on 127.0.0.1:port (0 = any free port) with the default data directory. */
    public static ModsServer start(int port) {
        return start(port, defaultDataDir(), null);
    }

    public static ModsServer start(int port, Path dataDir) {
        return start(port, dataDir, null);
    }

    /**
     * @param publicUrl root used for the absolute file URLs in responses (e.g. http://10.0.2.2:8080);
     *                  null builds them from each request's Host header.
     */
    public static ModsServer start(int port, Path dataDir, String publicUrl) {
        try {
            return new ModsServer(port, dataDir, publicUrl);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server: http://127.0.0.1:PORT/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** Root of the served files: http://127.0.0.1:PORT/files/ */
    public String filesUrl() {
        return "http://127.0.0.1:" + port() + "/files/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        stopped.countDown();
    }

    /** Usage: ModsServer [port (default 8080)] [--data DIR] [--public-url http://HOST:PORT] */
    public static void main(String[] args) throws InterruptedException {
        int port = 8080;
        Path data = null;
        String publicUrl = null;
        for (int k = 0; k < args.length; k++) {
            if (args[k].equals("--data") && k + 1 < args.length) data = Paths.get(args[++k]);
            else if (args[k].equals("--public-url") && k + 1 < args.length) publicUrl = args[++k];
            else port = Integer.parseInt(args[k]);
        }
        ModsServer server = start(port, data != null ? data : defaultDataDir(), publicUrl);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Mods stand-in server: " + server.baseUrl() + " (files under " + server.filesUrl() + ")");
        server.stopped.await();
    }

    /** System property modsserver.data, else stubs/server/data found from the working directory up. */
    static Path defaultDataDir() {
        String prop = System.getProperty("modsserver.data");
        if (prop != null) return Paths.get(prop);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/server/data");
            if (Files.isRegularFile(candidate.resolve("mods.json"))) return candidate;
            if (Files.isRegularFile(p.resolve("data/mods.json"))) return p.resolve("data");
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dmodsserver.data=DIR");
    }

    // ---------------------------------------------------------------- test API: state and control

    /** Number of v2/like.php calls per mod id. */
    public synchronized Map<Integer, Integer> likes() {
        return new TreeMap<>(likes);
    }

    /** Number of v2/dislike.php calls per mod id. */
    public synchronized Map<Integer, Integer> dislikes() {
        return new TreeMap<>(dislikes);
    }

    /** v2/complaint.php form fields as received (text, id, name, version, code; absent ones left out). */
    public synchronized List<Map<String, String>> complaints() {
        return copyAll(complaints);
    }

    /** v1/request.php form fields as received (text, token). */
    public synchronized List<Map<String, String>> modRequests() {
        return copyAll(modRequests);
    }

    /** v2/verify_subscription.php form fields as received (id, token). */
    public synchronized List<Map<String, String>> verifications() {
        return copyAll(verifications);
    }

    /** Accepted v1/add.php uploads, each keyed by part name (name, description, author, screenshot1, mod). */
    public synchronized List<Map<String, Part>> uploads() {
        List<Map<String, Part>> out = new ArrayList<>();
        for (Map<String, Part> u : uploads) out.add(Collections.unmodifiableMap(new LinkedHashMap<>(u)));
        return out;
    }

    /** Completed GETs per file path under /files/ (e.g. "/files/mod_1.zip" -> 1). */
    public synchronized Map<String, Integer> downloads() {
        return new TreeMap<>(fileDownloads);
    }

    /**
     * Every request seen, in order: keys method, path, query (raw, "" when none), and the request
     * headers with lower-case names (authorization, x-app-version-name, ...).
     */
    public synchronized List<Map<String, String>> calls() {
        return copyAll(calls);
    }

    /** The items as v3/items.php?unhide=1&locale=en serves them (URLs on 127.0.0.1). */
    public List<Map<String, Object>> items() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : mods) out.add(modJson(m, "en", "http://127.0.0.1:" + port()));
        return out;
    }

    /**
     * The next request to path answers with status and a small JSON error body instead of the
     * normal answer. Each call queues one failure. Path: "v3/categories.php", "/api/v3/info.php",
     * "/files/mod_1.zip" (no query).
     */
    public synchronized void failNext(String path, int status) {
        failures.computeIfAbsent(normalizePath(path), k -> new ArrayDeque<>()).add(status);
    }

    /** Server date of v3/info.php ("yyyy-MM-dd"); null goes back to today's UTC date or the data file's. */
    public synchronized void setInfoDate(String date) {
        infoDate = date;
    }

    /** Forgets everything posted, counted or queued, and the date set by setInfoDate. */
    public synchronized void reset() {
        likes.clear();
        dislikes.clear();
        modDownloads.clear();
        fileDownloads.clear();
        complaints.clear();
        modRequests.clear();
        verifications.clear();
        uploads.clear();
        calls.clear();
        failures.clear();
        infoDate = null;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            Integer failure;
            synchronized (this) {
                Map<String, String> call = new LinkedHashMap<>();
                call.put("method", ex.getRequestMethod());
                call.put("path", path);
                call.put("query", rawQuery == null ? "" : rawQuery);
                ex.getRequestHeaders().forEach((k, v) -> call.put(k.toLowerCase(Locale.ROOT), String.join(",", v)));
                calls.add(call);
                Deque<Integer> q = failures.get(path);
                failure = q == null ? null : q.poll();
            }
            if (failure != null) {
                drain(ex);
                sendJson(ex, failure, error("injected failure", failure));
                return;
            }
            if (path.startsWith("/files/")) {
                serveFile(ex, path);
            } else if (path.startsWith("/api/")) {
                api(ex, path.substring("/api/".length()), parseQuery(rawQuery));
            } else {
                sendJson(ex, 404, error("not found", 404));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, error(String.valueOf(e), 500));
        }
    }

    private void api(HttpExchange ex, String endpoint, Map<String, String> query) throws IOException {
        String base = publicBase(ex);
        String locale = query.getOrDefault("locale", "en");
        switch (endpoint) {
            case "v3/info.php": {
                if (!isGet(ex)) return;
                Map<String, Object> out = object(resolve(info, locale, base));
                String date;
                synchronized (this) {
                    date = infoDate;
                }
                if (date == null) {
                    Object d = info.get("date");
                    date = d == null || "today".equals(d) ? LocalDate.now(ZoneOffset.UTC).toString() : d.toString();
                }
                out.put("date", date);
                sendJson(ex, 200, out);
                return;
            }
            case "v2/like.php":
            case "v2/dislike.php": {
                if (!isGet(ex)) return;
                Integer id = intOrNull(query.get("id"));
                if (id == null) { sendJson(ex, 400, error("id must be an integer", 400)); return; }
                if (findMod(id) == null) { sendJson(ex, 404, error("no item " + id, 404)); return; }
                synchronized (this) {
                    (endpoint.equals("v2/like.php") ? likes : dislikes).merge(id, 1, Integer::sum);
                }
                sendJson(ex, 200, new LinkedHashMap<>());
                return;
            }
            case "v1/items.php": {
                if (!isGet(ex)) return;
                Integer id = intOrNull(query.get("id"));
                if (id == null) { sendJson(ex, 400, error("id must be an integer", 400)); return; }
                Map<String, Object> mod = findMod(id);
                if (mod == null) { sendJson(ex, 404, error("no item " + id, 404)); return; }
                sendJson(ex, 200, modJson(mod, locale, base));
                return;
            }
            case "v3/items.php": {
                if (!isGet(ex)) return;
                boolean unhide = "1".equals(query.get("unhide"));
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> m : mods) {
                    if (unhide || !Boolean.FALSE.equals(m.get("visible"))) items.add(modJson(m, locale, base));
                }
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("items", items);
                sendJson(ex, 200, out);
                return;
            }
            case "v3/categories.php": {
                if (!isGet(ex)) return;
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("categories", resolve(categories, locale, base));
                sendJson(ex, 200, out);
                return;
            }
            case "v1/videos.php":
                if (isGet(ex)) sendJson(ex, 200, resolve(videos, locale, base));
                return;
            case "v2/stories.php":
                if (isGet(ex)) sendJson(ex, 200, resolve(stories, locale, base));
                return;
            case "v3/guess_game.php":
                if (isGet(ex)) sendJson(ex, 200, resolve(guessGame, locale, base));
                return;
            case "v3/dialogs_game.php":
                if (isGet(ex)) sendJson(ex, 200, resolve(dialogsGame, locale, base));
                return;
            case "v2/complaint.php":
                form(ex, complaints, "id", "version", "code");
                return;
            case "v1/request.php":
                form(ex, modRequests, "text");
                return;
            case "v2/verify_subscription.php":
                form(ex, verifications, "id", "token");
                return;
            case "v1/add.php":
                if (isPost(ex)) addMod(ex);
                return;
            default:
                sendJson(ex, 404, error("no endpoint " + endpoint, 404));
        }
    }

    /** Stores the url-encoded form when the required fields are there; answers {} (400 otherwise). */
    private void form(HttpExchange ex, List<Map<String, String>> store, String... required) throws IOException {
        if (!isPost(ex)) return;
        Map<String, String> fields = parseQuery(new String(body(ex), StandardCharsets.UTF_8));
        for (String r : required) {
            if (!fields.containsKey(r)) { sendJson(ex, 400, error("missing field " + r, 400)); return; }
        }
        if (fields.containsKey("id") && store == complaints && intOrNull(fields.get("id")) == null) {
            sendJson(ex, 400, error("id must be an integer", 400));
            return;
        }
        synchronized (this) {
            store.add(Collections.unmodifiableMap(fields));
        }
        sendJson(ex, 200, new LinkedHashMap<>());
    }

    /**
     * Multipart upload. Answers UploadResponse {errorCode, error}: 0 when stored, 1 for a missing
     * part, 2 for an empty name, 3 for an empty mod file.
     */
    private void addMod(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null ? null : param(type, "boundary");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/") || boundary == null) {
            drain(ex);
            sendJson(ex, 400, error("multipart/form-data expected", 400));
            return;
        }
        Map<String, Part> parts = parseMultipart(body(ex), boundary);
        Map<String, Object> out = new LinkedHashMap<>();
        String problem = null;
        int code = 0;
        for (String p : UPLOAD_PARTS) {
            if (!parts.containsKey(p)) { code = 1; problem = "Missing field: " + p; break; }
        }
        if (code == 0 && parts.get("name").text().isBlank()) { code = 2; problem = "Name is empty"; }
        if (code == 0 && parts.get("mod").size() == 0) { code = 3; problem = "Mod file is empty"; }
        if (code == 0) {
            synchronized (this) {
                uploads.add(parts);
            }
        }
        out.put("errorCode", code);
        out.put("error", problem);
        sendJson(ex, 200, out);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (!isGet(ex)) return;
        byte[] bytes = files.get(path);
        if (bytes == null) { sendJson(ex, 404, error("no file " + path, 404)); return; }
        String name = path.toLowerCase(Locale.ROOT);
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".zip") ? "application/zip"
                : name.endsWith(".json") ? JSON_TYPE
                : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        synchronized (this) {
            fileDownloads.merge(path, 1, Integer::sum);
            Integer modId = zipToModId.get(path);
            if (modId != null) modDownloads.merge(modId, 1, Integer::sum);
        }
    }

    private boolean isGet(HttpExchange ex) throws IOException {
        return method(ex, "GET");
    }

    private boolean isPost(HttpExchange ex) throws IOException {
        return method(ex, "POST");
    }

    private boolean method(HttpExchange ex, String wanted) throws IOException {
        if (wanted.equals(ex.getRequestMethod())) return true;
        drain(ex);
        ex.getResponseHeaders().set("Allow", wanted);
        sendJson(ex, 405, error("use " + wanted, 405));
        return false;
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", JSON_TYPE);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, Object> error(String message, int status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", message);
        m.put("status", status);
        return m;
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                if (out.size() > MAX_BODY) throw new IllegalStateException("request body over " + MAX_BODY + " bytes");
            }
            return out.toByteArray();
        }
    }

    private static void drain(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(OutputStream.nullOutputStream());
        }
    }

    private String publicBase(HttpExchange ex) {
        if (publicUrl != null) return publicUrl;
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host);
    }

    // ---------------------------------------------------------------- parsing

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Value of name=value (quoted or not) inside a header such as Content-Type or Content-Disposition. */
    private static String param(String header, String name) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq > 0 && t.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String v = t.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static Map<String, Part> parseMultipart(byte[] body, String boundary) {
        Map<String, Part> parts = new LinkedHashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) return parts;
        pos += delimiter.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            pos += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headersEnd < 0) break;
            String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
            int start = headersEnd + 4;
            int end = indexOf(body, next, start);
            if (end < 0) break;
            String disposition = null;
            String type = null;
            for (String line : headers.split("\r\n")) {
                int c = line.indexOf(':');
                if (c < 0) continue;
                String k = line.substring(0, c).trim().toLowerCase(Locale.ROOT);
                if (k.equals("content-disposition")) disposition = line.substring(c + 1).trim();
                if (k.equals("content-type")) type = line.substring(c + 1).trim();
            }
            String name = disposition == null ? null : param(disposition, "name");
            if (name != null) {
                byte[] content = new byte[end - start];
                System.arraycopy(body, start, content, 0, content.length);
                parts.put(name, new Part(name, param(disposition, "filename"), type, content));
            }
            pos = end + next.length;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int k = Math.max(from, 0); k <= hay.length - needle.length; k++) {
            for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
            return k;
        }
        return -1;
    }

    private static Integer intOrNull(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String normalizePath(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        return p.startsWith("/api/") || p.startsWith("/files/") ? p : "/api" + p;
    }

    // ---------------------------------------------------------------- data

    private static Object read(Path dir, String name) throws IOException {
        return Json.parse(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(Object o) {
        if (!(o instanceof Map)) throw new IllegalArgumentException("JSON object expected, got " + o);
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        if (!(o instanceof List)) throw new IllegalArgumentException("JSON array expected, got " + o);
        return (List<Object>) o;
    }

    private static List<Map<String, String>> copyAll(List<Map<String, String>> l) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : l) out.add(Collections.unmodifiableMap(new LinkedHashMap<>(m)));
        return out;
    }

    /**
     * Per request: keys starting with "_" are dropped, an "i18n" object is replaced by its entry for
     * the locale merged over the other keys, and strings starting with "/files/" become absolute.
     */
    private static Object resolve(Object node, String locale, String base) {
        if (node instanceof Map) {
            Map<String, Object> in = object(node);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : in.entrySet()) {
                if (e.getKey().startsWith("_") || e.getKey().equals("i18n")) continue;
                out.put(e.getKey(), resolve(e.getValue(), locale, base));
            }
            Object i18n = in.get("i18n");
            if (i18n instanceof Map && object(i18n).get(locale) instanceof Map) {
                for (Map.Entry<String, Object> e : object(object(i18n).get(locale)).entrySet()) {
                    out.put(e.getKey(), resolve(e.getValue(), locale, base));
                }
            }
            return out;
        }
        if (node instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) node) out.add(resolve(o, locale, base));
            return out;
        }
        if (node instanceof String && ((String) node).startsWith("/files/")) return base + node;
        return node;
    }

    private Map<String, Object> findMod(int id) {
        for (Map<String, Object> m : mods) {
            if (((Number) m.get("id")).intValue() == id) return m;
        }
        return null;
    }

    /** The mod as the app reads it, with live like, dislike and download counts. */
    private Map<String, Object> modJson(Map<String, Object> mod, String locale, String base) {
        Map<String, Object> out = object(resolve(mod, locale, base));
        int id = ((Number) mod.get("id")).intValue();
        synchronized (this) {
            out.put("likes", ((Number) mod.get("likes")).intValue() + likes.getOrDefault(id, 0));
            out.put("dislikes", ((Number) mod.get("dislikes")).intValue() + dislikes.getOrDefault(id, 0));
            out.put("downloads", ((Number) mod.get("downloads")).intValue() + modDownloads.getOrDefault(id, 0));
        }
        return out;
    }

    /**
     * Fills the defaults of a mods.json item and builds its files: the entries of data/mods/CONTENT
     * are zipped to /files/CONTENT.zip (downloadFile) and served one by one under /files/CONTENT/
     * (files[].url), with their MD5 in files[].md5.
     */
    private Map<String, Object> prepareMod(Map<String, Object> in, Path dataDir) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>(in);
        if (!(m.get("id") instanceof Number)) throw new IllegalArgumentException("mod without numeric id: " + in);
        int id = ((Number) m.get("id")).intValue();
        Object category = m.get("category");
        m.putIfAbsent("title", m.get("name"));
        m.putIfAbsent("categoryId", category);
        m.putIfAbsent("type", category);
        m.putIfAbsent("tier", "normal");
        m.putIfAbsent("tag", "");
        m.putIfAbsent("visible", Boolean.TRUE);
        m.putIfAbsent("popularity", 0L);
        m.putIfAbsent("downloads", 0L);
        m.putIfAbsent("likes", 0L);
        m.putIfAbsent("dislikes", 0L);
        m.putIfAbsent("published", m.get("date"));
        m.putIfAbsent("installInfo", "");
        for (String link : new String[]{"firstLink", "secondLink", "copyLink", "copySecondLink", "linkInfo"}) {
            m.putIfAbsent(link, null);
        }
        Object content = m.remove("content");
        List<Object> fileParams = new ArrayList<>();
        Map<String, Object> downloadFile = new LinkedHashMap<>();
        long size = 0;
        if (content != null) {
            Path dir = dataDir.resolve("mods").resolve(content.toString());
            List<Path> entries;
            try (Stream<Path> s = Files.list(dir)) {
                entries = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            }
            ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
                for (Path e : entries) {
                    String name = e.getFileName().toString();
                    byte[] bytes = Files.readAllBytes(e);
                    ZipEntry ze = new ZipEntry(name);
                    ze.setTime(ZIP_TIME);
                    zip.putNextEntry(ze);
                    zip.write(bytes);
                    zip.closeEntry();
                    String filePath = "/files/" + content + "/" + name;
                    files.put(filePath, bytes);
                    Map<String, Object> fp = new LinkedHashMap<>();
                    fp.put("name", name);
                    fp.put("md5", md5Hex(bytes));
                    fp.put("url", filePath);
                    fileParams.add(fp);
                }
            }
            String zipPath = "/files/" + content + ".zip";
            files.put(zipPath, zipBytes.toByteArray());
            zipToModId.put(zipPath, id);
            size = zipBytes.size();
            downloadFile.put("url", zipPath);
        } else {
            downloadFile.put("url", "");
        }
        m.put("downloadFile", downloadFile);
        m.put("files", fileParams);
        m.putIfAbsent("size", size);
        return m;
    }

    /** Registers every "/files/..." string of the data: a file under data/files if present, else a generated PNG. */
    private void registerFiles(Object node, Path dataDir) throws IOException {
        if (node instanceof Map) {
            for (Object v : ((Map<?, ?>) node).values()) registerFiles(v, dataDir);
        } else if (node instanceof List) {
            for (Object v : (List<?>) node) registerFiles(v, dataDir);
        } else if (node instanceof String && ((String) node).startsWith("/files/")) {
            String path = (String) node;
            if (files.containsKey(path)) return;
            Path onDisk = dataDir.resolve(path.substring(1)).normalize();
            if (onDisk.startsWith(dataDir.resolve("files").normalize()) && Files.isRegularFile(onDisk)) {
                files.put(path, Files.readAllBytes(onDisk));
            } else if (path.toLowerCase(Locale.ROOT).endsWith(".png")) {
                files.put(path, placeholderPng(path));
            } else {
                throw new IllegalArgumentException("data names " + path + " but no file backs it");
            }
        }
    }

    private static String md5Hex(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 64x64 RGB PNG in two colours derived from the name (checkerboard of 8-pixel squares). */
    static byte[] placeholderPng(String name) {
        int h = name.hashCode();
        int[] a = {(h >>> 16) & 0xff, (h >>> 8) & 0xff, h & 0xff};
        int[] b = {255 - a[0] / 2, 255 - a[1] / 2, 255 - a[2] / 2};
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                int[] c = ((x / 8 + y / 8) % 2 == 0) ? a : b;
                raw.write(c[0]);
                raw.write(c[1]);
                raw.write(c[2]);
            }
        }
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, size);
        writeInt(ihdr, size);
        ihdr.writeBytes(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** The same placeholder as a JPEG. */
    static byte[] placeholderJpg(String name) throws IOException {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(ImageIO.read(new ByteArrayInputStream(placeholderPng(name))), "jpg", jpg);
        return jpg.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
