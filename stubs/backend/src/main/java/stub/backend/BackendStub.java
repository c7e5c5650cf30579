// Stand-in for the app's backend, for development and tests. It is not the real service: it keeps
// everything in memory, makes pictures with Java2D instead of a model, and its "videos" are
// placeholder files. The JSON shapes follow the app's Moshi adapters in
// ai.art.image.generator.avatar.backend and the contract in section 5 of the video backend gap report.
package stub.backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

/** In-memory HTTP stand-in for the app's backend. Start with {@link #start(int)}, end with {@link #stop()}. */
public final class BackendStub {
  static {
    System.setProperty("java.awt.headless", "true");
  }

  private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
  private static final DateTimeFormatter RFC3339 =
      DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
  private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
  private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
  private static final SecureRandom RANDOM = new SecureRandom();

  private static final class User {
    final String id = UUID.randomUUID().toString();
    final String email, provider;
    final Instant createdAt = now();
    volatile String userName, locale, timezone;
    volatile Map<String, Object> metaData;
    final Set<String> pushTokens = ConcurrentHashMap.newKeySet();

    User(String email, String provider, String userName) {
      this.email = email; this.provider = provider; this.userName = userName;
    }
  }

  /** A picture creative (relPath of its picture) or a video creative (relPath of its clip). */
  private record Item(String id, String userId, String prompt, String originalKey, String model,
      Instant createdAt, long seq, String relPath) {}

  private record StoredFile(String type, byte[] bytes) {}
  private record Reply(int status, String type, byte[] body) {}

  private static final class HttpError extends RuntimeException {
    final int status;
    HttpError(int status, String message) { super(message); this.status = status; }
  }

  private final HttpServer server;
  private final ExecutorService executor;
  private final Map<String, User> users = new ConcurrentHashMap<>();         // user id -> user
  private final Map<String, String> emailToId = new ConcurrentHashMap<>();   // lower-case e-mail -> user id
  private final Map<String, Integer> credits = new ConcurrentHashMap<>();    // lower-case e-mail -> video credits
  private final Map<String, String> sessions = new ConcurrentHashMap<>();    // issued jwt -> user id
  private final Map<String, Item> creatives = new ConcurrentHashMap<>();
  private final Map<String, Item> videos = new ConcurrentHashMap<>();
  private final Map<String, StoredFile> files = new ConcurrentHashMap<>();   // "files/..." -> content
  private final List<Map<String, Object>> presets = new ArrayList<>();
  private final List<Map<String, Object>> videoPresets = new ArrayList<>();
  private final AtomicLong seq = new AtomicLong();

  private BackendStub(HttpServer server, ExecutorService executor) { this.server = server; this.executor = executor; }

  /** Starts a server on 127.0.0.1; port 0 picks a free port. */
  public static BackendStub start(int port) {
    try {
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
      ExecutorService executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
      BackendStub stub = new BackendStub(server, executor);
      stub.loadPresets();
      server.createContext("/", stub::handle);
      server.setExecutor(executor);
      server.start();
      return stub;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public int port() { return server.getAddress().getPort(); }

  public String baseUrl() { return "http://localhost:" + port() + "/"; }

  public void stop() { server.stop(0); executor.shutdownNow(); }

  /** Adds n video credits to the user with this e-mail (also before that user first signs in). */
  public void grantVideoCredits(String email, int n) {
    credits.merge(email.toLowerCase(), n, Integer::sum);
  }

  /**
   * Runs the stub until the process is killed. From /work/main:
   * {@code mvn -q -f stubs/backend compile exec:java -Dexec.args=8080}
   */
  public static void main(String[] args) throws InterruptedException {
    BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println(stub.baseUrl());
    new CountDownLatch(1).await();
  }

  // ---- HTTP plumbing ----

  private void handle(HttpExchange ex) throws IOException {
    Reply reply;
    try {
      reply = route(ex);
    } catch (HttpError e) {
      reply = json(e.status, map("error", e.getMessage(), "status", e.status));
    } catch (Exception e) {
      reply = json(500, map("error", String.valueOf(e), "status", 500));
    }
    try (ex) {
      ex.getResponseHeaders().set("Content-Type", reply.type);
      ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
      if (reply.body.length > 0) ex.getResponseBody().write(reply.body);
    }
  }

  private Reply route(HttpExchange ex) throws IOException {
    String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
    if (method.equals("GET") && path.startsWith("/files/")) {
      StoredFile f = files.get(path.substring(1));
      if (f == null) throw new HttpError(404, "no such file");
      return new Reply(200, f.type, f.bytes);
    }
    if (method.equals("DELETE") && path.startsWith("/creative/")) return deleteCreative(ex, path.substring(10));
    switch (method + " " + path) {
      case "POST /auth/google": return signIn(ex, "google");
      case "POST /auth/facebook": return signIn(ex, "facebook");
      case "POST /user/token":
        return ex.getRequestHeaders().containsKey("Authorization") ? pushToken(ex, true) : userMetaData(ex);
      case "DELETE /user/token": return pushToken(ex, false);
      case "GET /user": return json(200, userDto(auth(ex)));
      case "DELETE /user": return deleteUser(ex);
      case "POST /auth/logout": return logout(ex);
      case "GET /creative": return listCreatives(ex);
      case "GET /preset": return json(200, withUrls(ex, presets, "previewUrl", "files/preset/", ".png"));
      case "GET /videopreset": return json(200, withUrls(ex, videoPresets, "videoUrl", "files/videopreset/", ".mp4"));
      case "GET /video": return listVideos(ex);
      case "POST /video": return createVideo(ex);
      case "POST /v1/creator/editv2": return imageCreative(ex, "stub-editv2");
      case "POST /v1/creator/edit": return imageCreative(ex, "stub-edit");
      case "POST /creator/image": return imageCreative(ex, null);
      case "POST /v1/creator/text": return textCreative(ex);
      default: throw new HttpError(404, "no route for " + method + " " + path);
    }
  }

  private static Reply json(int status, Object body) {
    return new Reply(status, "application/json; charset=utf-8", JSON.toJson(body).getBytes(UTF_8));
  }

  /** Builds an ordered JSON object from key/value pairs; null values are kept (written as null). */
  private static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  /** The base URL the client used (from Host), so file links work however the server was reached. */
  private String base(HttpExchange ex) {
    String host = ex.getRequestHeaders().getFirst("Host");
    return host == null || host.isBlank() ? baseUrl() : "http://" + host + "/";
  }

  private static String token(HttpExchange ex) {
    String h = ex.getRequestHeaders().getFirst("Authorization");
    if (h == null) return null;
    h = h.trim();
    return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
  }

  private User auth(HttpExchange ex) {
    String token = token(ex);
    String uid = token == null ? null : sessions.get(token);
    User user = uid == null ? null : users.get(uid);
    if (user == null) throw new HttpError(401, "missing or invalid Authorization");
    return user;
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> jsonBody(HttpExchange ex) throws IOException {
    try {
      Object o = JSON.fromJson(new String(ex.getRequestBody().readAllBytes(), UTF_8));
      if (o instanceof Map) return (Map<String, Object>) o;
    } catch (IOException | RuntimeException e) {
      throw new HttpError(400, "malformed JSON body: " + e.getMessage());
    }
    throw new HttpError(400, "JSON body must be an object");
  }

  private static String str(Map<String, ?> m, String key, boolean required) {
    Object v = m.get(key);
    if (v instanceof String s) return s;
    if (v == null && !required) return null;
    throw new HttpError(400, "field '" + key + "' is missing or not a string");
  }

  /** Reads a multipart/form-data body into part name -> bytes. */
  private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
    String type = ex.getRequestHeaders().getFirst("Content-Type");
    MediaType mediaType = type == null ? null : MediaType.parse(type);
    String boundary = mediaType == null ? null : mediaType.parameter("boundary");
    if (boundary == null || !type.toLowerCase().startsWith("multipart/")) throw new HttpError(400, "expected a multipart body");
    Map<String, byte[]> parts = new HashMap<>();
    try (MultipartReader reader = new MultipartReader(new Buffer().write(ex.getRequestBody().readAllBytes()), boundary)) {
      MultipartReader.Part next;
      while ((next = reader.nextPart()) != null) {
        try (MultipartReader.Part part = next) {
          String disposition = part.headers().get("Content-Disposition");
          Matcher m = PART_NAME.matcher(disposition == null ? "" : disposition);
          if (m.find()) parts.put(m.group(1), part.body().readByteArray());
        }
      }
    } catch (IOException | RuntimeException e) {
      throw new HttpError(400, "malformed multipart body: " + e.getMessage());
    }
    return parts;
  }

  private static String text(Map<String, byte[]> parts, String name, boolean required) {
    byte[] b = parts.get(name);
    if (b == null && required) throw new HttpError(400, "missing part '" + name + "'");
    return b == null ? null : new String(b, UTF_8);
  }

  /** Parses a number sent as text; absent or blank gives the fallback, anything unparsable a 400. */
  private static <T> T number(String s, T fallback, Function<String, T> parser) {
    if (s == null || s.isBlank()) return fallback;
    try {
      return parser.apply(s.trim());
    } catch (NumberFormatException e) {
      throw new HttpError(400, "not a valid number: " + s);
    }
  }

  private static Instant now() { return Instant.now().truncatedTo(ChronoUnit.MILLIS); }

  /** Issues a random jwt for the user and answers AnswerDto {jwt, user}. */
  private Reply newSession(User user) {
    byte[] b = new byte[32];
    RANDOM.nextBytes(b);
    String jwt = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    sessions.put(jwt, user.id);
    return json(200, map("jwt", jwt, "user", userDto(user)));
  }

  // ---- users and sessions ----

  private Map<String, Object> userDto(User u) {
    long total = creatives.values().stream().filter(c -> c.userId.equals(u.id)).count();
    return map("id", u.id, "email", u.email, "provider", u.provider, "userName", u.userName,
        "createdAt", RFC3339.format(u.createdAt), "locale", u.locale, "timezone", u.timezone, "deletedAt", null,
        "totalCreatives", (int) total, "videoCredits", credits.getOrDefault(u.email, 0));
  }

  /**
   * Who signs in: the idToken (or the middle part of a JWT-shaped idToken) decoded as base64url JSON
   * with "email" (and optional "name"); else the first e-mail address found in the idToken text; else
   * the request's "id" as "&lt;id&gt;@stub.local". Returns {email, name}.
   */
  private static String[] identity(String id, String idToken) {
    if (idToken != null && !idToken.isBlank()) {
      String[] pieces = idToken.trim().split("\\.");
      String payload = pieces.length == 3 ? pieces[1] : idToken.trim();
      try {
        Object o = JSON.fromJson(new String(Base64.getUrlDecoder().decode(payload), UTF_8));
        if (o instanceof Map<?, ?> claims && claims.get("email") instanceof String email && !email.isBlank()) {
          Object name = claims.get("name");
          return new String[] {email, name instanceof String n && !n.isBlank() ? n : email.split("@")[0]};
        }
      } catch (IOException | RuntimeException notBase64Json) {
        // fall through to the plain-text rules
      }
      Matcher m = EMAIL.matcher(idToken);
      if (m.find()) return new String[] {m.group(), m.group().split("@")[0]};
    }
    return new String[] {id + "@stub.local", id};
  }

  private Reply signIn(HttpExchange ex, String provider) throws IOException {
    Map<String, Object> body = jsonBody(ex);
    String id = str(body, "id", true);
    String[] who = identity(id, str(body, "idToken", false));
    String email = who[0].toLowerCase();
    String uid = emailToId.computeIfAbsent(email, e -> {
      User u = new User(e, provider, who[1]);
      users.put(u.id, u);
      return u.id;
    });
    User user = users.get(uid);
    if (user == null) throw new HttpError(409, "user is being deleted, retry");
    String timezone = str(body, "timezone", false), locale = str(body, "locale", false);
    if (timezone != null) user.timezone = timezone;
    if (locale != null) user.locale = locale;
    return newSession(user);
  }

  /** POST /user/token without Authorization: stores UserMetaData for a new anonymous user. */
  private Reply userMetaData(HttpExchange ex) throws IOException {
    Map<String, Object> body = jsonBody(ex);
    String timezone = str(body, "timezone", true), locale = str(body, "locale", true);
    String shortId = UUID.randomUUID().toString().substring(0, 8);
    User user = new User("anonymous-" + shortId + "@stub.local", "anonymous", "anonymous-" + shortId);
    user.timezone = timezone; user.locale = locale; user.metaData = body;
    users.put(user.id, user);
    emailToId.put(user.email, user.id);
    return newSession(user);
  }

  private Reply pushToken(HttpExchange ex, boolean add) throws IOException {
    User user = auth(ex);
    String token = str(jsonBody(ex), "token", true);
    if (add) user.pushTokens.add(token); else user.pushTokens.remove(token);
    return json(200, userDto(user));
  }

  private Reply logout(HttpExchange ex) {
    auth(ex);
    sessions.remove(token(ex));
    return json(200, map("status", "ok"));
  }

  private Reply deleteUser(HttpExchange ex) {
    User user = auth(ex);
    sessions.values().removeIf(user.id::equals);
    for (Map<String, Item> items : List.of(creatives, videos)) {
      items.values().removeIf(item -> {
        if (!item.userId.equals(user.id)) return false;
        removeFiles(item);
        return true;
      });
    }
    credits.remove(user.email);
    emailToId.remove(user.email);
    users.remove(user.id);
    return json(200, map());
  }

  private void removeFiles(Item item) {
    files.remove(item.relPath);
    if (item.originalKey != null) files.remove("files/" + item.originalKey);
  }

  // ---- presets ----

  @SuppressWarnings("unchecked")
  private void loadPresets() throws IOException {
    try (InputStream in = BackendStub.class.getResourceAsStream("/presets.json")) {
      if (in == null) throw new IOException("presets.json is not on the classpath");
      Map<String, Object> root = (Map<String, Object>) JSON.fromJson(new String(in.readAllBytes(), UTF_8));
      for (Object o : (List<Object>) root.get("presets")) {
        Map<String, Object> p = integral((Map<String, Object>) o);
        presets.add(p);
        files.put("files/preset/" + p.get("id") + ".png", new StoredFile("image/png", encode(solid(256, colour((String) p.get("id"))), "png")));
      }
      for (Object o : (List<Object>) root.get("videoPresets")) {
        Map<String, Object> p = integral((Map<String, Object>) o);
        videoPresets.add(p);
        byte[] payload = ("stub preview clip for video preset " + p.get("id")).getBytes(UTF_8);
        files.put("files/videopreset/" + p.get("id") + ".mp4", new StoredFile("video/mp4", placeholderMp4(payload)));
      }
    }
  }

  /** Moshi reads every JSON number as a double; whole numbers become ints so they print as 24, not 24.0. */
  private static Map<String, Object> integral(Map<String, Object> m) {
    m.replaceAll((k, v) -> v instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e9 ? (Object) d.intValue() : v);
    return m;
  }

  private List<Map<String, Object>> withUrls(HttpExchange ex, List<Map<String, Object>> list, String key, String dir, String ext) {
    auth(ex);
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> p : list) {
      Map<String, Object> copy = new LinkedHashMap<>(p);
      copy.put(key, base(ex) + dir + p.get("id") + ext);
      out.add(copy);
    }
    return out;
  }

  // ---- picture creatives ----

  private Map<String, Object> creativeDto(HttpExchange ex, Item c) {
    return map("id", c.id, "userId", c.userId, "prompt", c.prompt, "originalImageKey", c.originalKey,
        "createdAt", RFC3339.format(c.createdAt), "images", List.of(map("url", base(ex) + c.relPath, "avifKey", null)),
        "model", c.model);
  }

  private Reply saveCreative(HttpExchange ex, User user, String prompt, String model, byte[] original, BufferedImage result) {
    String id = UUID.randomUUID().toString();
    String originalKey = null;
    if (original != null) {
      originalKey = "original/" + id + ".jpg";
      files.put("files/" + originalKey, new StoredFile("image/jpeg", original));
    }
    Item item = new Item(id, user.id, prompt, originalKey, model, now(), seq.incrementAndGet(), "files/creative/" + id + ".jpg");
    files.put(item.relPath, new StoredFile("image/jpeg", encode(result, "jpg")));
    creatives.put(id, item);
    return json(200, creativeDto(ex, item));
  }

  private static BufferedImage decode(byte[] bytes) {
    BufferedImage img = null;
    try {
      img = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
    } catch (IOException | RuntimeException unreadable) { /* reported below */ }
    if (img == null) throw new HttpError(400, "part 'image' is missing or not a readable picture");
    return img;
  }

  /** editv2/edit (fixedModel set: only prompt and image are read) and creator/image (all parts read). */
  private Reply imageCreative(HttpExchange ex, String fixedModel) throws IOException {
    User user = auth(ex);
    Map<String, byte[]> parts = multipart(ex);
    String prompt = text(parts, "prompt", true);
    String model = fixedModel != null ? fixedModel : text(parts, "model", false);
    float strength = Math.max(0f, Math.min(1f, number(text(parts, "strength", false), 0.4f, Float::parseFloat)));
    BufferedImage src = decode(parts.get("image"));
    int w = number(text(parts, "width", false), src.getWidth(), Integer::parseInt), h = number(text(parts, "height", false), src.getHeight(), Integer::parseInt);
    if (w < 1 || h < 1 || w > 2048 || h > 2048) throw new HttpError(400, "width and height must be 1..2048");
    return saveCreative(ex, user, prompt, model == null || model.isBlank() ? null : model, parts.get("image"), tint(src, prompt, strength, w, h));
  }

  private Reply textCreative(HttpExchange ex) throws IOException {
    User user = auth(ex);
    Map<String, Object> body = jsonBody(ex);
    String prompt = str(body, "prompt", true);
    String model = str(body, "model", false);
    str(body, "presetId", false);
    return saveCreative(ex, user, prompt, model, null, textPicture(prompt));
  }

  private Reply listCreatives(HttpExchange ex) {
    User user = auth(ex);
    Map<String, String> q = new HashMap<>();
    String raw = ex.getRequestURI().getRawQuery();
    for (String kv : raw == null ? new String[0] : raw.split("&")) {
      String[] p = kv.split("=", 2);
      if (p.length == 2) q.put(URLDecoder.decode(p[0], UTF_8), URLDecoder.decode(p[1], UTF_8));
    }
    int page = number(q.get("page"), 0, Integer::parseInt), pageSize = number(q.get("pageSize"), 50, Integer::parseInt);
    if (page < 0 || pageSize < 1 || pageSize > 1000) throw new HttpError(400, "need page >= 0 and 1 <= pageSize <= 1000");
    List<Map<String, Object>> out = creatives.values().stream()
        .filter(c -> c.userId.equals(user.id))
        .sorted(Comparator.comparingLong(Item::seq).reversed())
        .skip((long) page * pageSize).limit(pageSize)
        .map(c -> creativeDto(ex, c)).toList();
    return json(200, out);
  }

  private Reply deleteCreative(HttpExchange ex, String id) {
    User user = auth(ex);
    Item item = creatives.get(id);
    if (item == null || !item.userId.equals(user.id) || !creatives.remove(id, item)) throw new HttpError(404, "no such creative");
    removeFiles(item);
    return json(200, map());
  }

  // ---- video creatives ----

  private Map<String, Object> videoDto(HttpExchange ex, Item v) {
    return map("id", v.id, "videoUrl", base(ex) + v.relPath, "prompt", v.prompt, "createdAt", RFC3339.format(v.createdAt));
  }

  private Reply listVideos(HttpExchange ex) {
    User user = auth(ex);
    return json(200, videos.values().stream().filter(v -> v.userId.equals(user.id))
        .sorted(Comparator.comparingLong(Item::seq)).map(v -> videoDto(ex, v)).toList());
  }

  private Reply createVideo(HttpExchange ex) throws IOException {
    User user = auth(ex);
    Map<String, byte[]> parts = multipart(ex);
    String prompt = text(parts, "prompt", true);
    number(text(parts, "numberOfFrames", false), 24, Integer::parseInt);
    number(text(parts, "strength", false), 0.65f, Float::parseFloat);
    byte[] image = parts.get("image");
    if (image == null || image.length == 0) throw new HttpError(400, "missing part 'image'");
    boolean[] spent = {false};
    credits.computeIfPresent(user.email, (k, n) -> n > 0 && (spent[0] = true) ? n - 1 : n);
    if (!spent[0]) throw new HttpError(402, "no video credits left");
    String id = UUID.randomUUID().toString();
    Item video = new Item(id, user.id, prompt, null, null, now(), seq.incrementAndGet(), "files/video/" + id + ".mp4");
    files.put(video.relPath, new StoredFile("video/mp4", placeholderMp4(image)));
    videos.put(id, video);
    return json(200, videoDto(ex, video));
  }

  /**
   * Not a playable clip: an ISO-BMFF "ftyp" box (so it sniffs as MP4) followed by a "free" box that
   * carries the payload bytes.
   */
  private static byte[] placeholderMp4(byte[] payload) {
    ByteBuffer b = ByteBuffer.allocate(24 + 8 + payload.length);
    b.putInt(24).put("ftypisom".getBytes(UTF_8)).putInt(0x200).put("isommp41".getBytes(UTF_8));
    b.putInt(8 + payload.length).put("free".getBytes(UTF_8)).put(payload);
    return b.array();
  }

  // ---- pictures ----

  private static Color colour(String seed) {
    int h = seed.hashCode();
    return Color.getHSBColor((h & 0xffff) / 65536f, 0.55f + ((h >>> 16) & 0xff) / 1024f, 0.85f);
  }

  private static BufferedImage solid(int size, Color c) {
    BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(c); g.fillRect(0, 0, size, size);
    g.dispose();
    return img;
  }

  /** The uploaded picture scaled to w x h with the prompt's colour laid over it at the given opacity. */
  private static BufferedImage tint(BufferedImage src, String prompt, float amount, int w, int h) {
    BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = out.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    g.drawImage(src, 0, 0, w, h, null);
    g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, amount));
    g.setColor(colour(prompt)); g.fillRect(0, 0, w, h);
    g.dispose();
    return out;
  }

  /** 512x512, background from the prompt's hash, the prompt written on it (word-wrapped). */
  private static BufferedImage textPicture(String prompt) {
    Color bg = colour(prompt);
    BufferedImage img = solid(512, bg);
    Graphics2D g = img.createGraphics();
    try {
      g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
      g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
      double luma = 0.299 * bg.getRed() + 0.587 * bg.getGreen() + 0.114 * bg.getBlue();
      g.setColor(luma > 150 ? Color.BLACK : Color.WHITE);
      FontMetrics fm = g.getFontMetrics();
      int y = 32 + fm.getAscent();
      StringBuilder line = new StringBuilder();
      for (String word : prompt.trim().split("\\s+")) {
        if (line.length() > 0 && fm.stringWidth(line + " " + word) > 464) {
          g.drawString(line.toString(), 24, y);
          y += fm.getHeight();
          line.setLength(0);
        }
        line.append(line.length() > 0 ? " " : "").append(word);
      }
      g.drawString(line.toString(), 24, y);
    } catch (Throwable noFonts) {
      // a machine without usable fonts still gets the plain coloured picture
    } finally {
      g.dispose();
    }
    return img;
  }

  private static byte[] encode(BufferedImage img, String format) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      if (!ImageIO.write(img, format, out)) throw new IOException("no ImageIO writer for " + format);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return out.toByteArray();
  }
}
