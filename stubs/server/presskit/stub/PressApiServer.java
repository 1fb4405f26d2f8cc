// Stand-in for the press API server the app calls; own code, for tests and the start command.
package presskit.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

public final class PressApiServer {
    static final class Org { String id, name, code; }
    static final class Article { String title, subtitle, author, imageName; List<String> text = List.of(); int pageNumber; }
    static final class Chapter { int order; List<Article> articles = List.of(); }
    static final class Issue { String id, key, name, number, date, description, sku; int pages; List<Chapter> chapters = List.of(); }
    static final class Catalogue { List<Org> organisations = List.of(); List<Issue> issues = List.of(); }
    record User(String email, String name, Org org, String key) {}
    record Reply(int status, String type, byte[] body) {}

    private static final String JSON = "application/json; charset=utf-8";
    private static final Pattern ISSUE = Pattern.compile("/v1/issue/([^/]+)/(read/full|data\\.pdf|articles\\.zip)");
    private static final Pattern COVER = Pattern.compile("/v1/cover/([^/]+)/(\\d{1,5})");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Catalogue catalogue;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final List<String> analytics = new CopyOnWriteArrayList<>();

    private PressApiServer(int port) throws IOException {
        try (InputStream in = PressApiServer.class.getResourceAsStream("/catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json not on the classpath");
            catalogue = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public static PressApiServer start(int port) {
        try {
            PressApiServer server = new PressApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("press API stub cannot start", e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public List<String> analytics() { return List.copyOf(analytics); }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            Reply r;
            try {
                r = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                r = error(500, "internalError");
            }
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, r.body.length);
            ex.getResponseBody().write(r.body);
        }
    }

    private Reply route(String method, String path, HttpExchange ex) throws IOException {
        if (method.equals("POST")) {
            switch (path) {
                case "/v1/code/check": return checkCode(form(ex));
                case "/v1/signup/code": return signUp(form(ex));
                case "/v1/signin/code": return signIn(form(ex));
                case "/v1/analytics":
                    analytics.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    return json(200, Map.of());
                default: return error(404, "unknown");
            }
        }
        if (!method.equals("GET")) return error(404, "unknown");
        if (path.equals("/v1/issues")) {
            if (user(ex) == null) return error(401, "tokenInvalid");
            List<Map<String, String>> docs = new ArrayList<>();
            for (Issue issue : catalogue.issues) docs.add(document(issue));
            return json(200, docs);
        }
        Matcher m = COVER.matcher(path);
        if (m.matches()) {
            Issue issue = issue(m.group(1));
            int width = Integer.parseInt(m.group(2));
            return issue == null ? error(404, "issueNotFound")
                    : new Reply(200, "image/jpeg", jpeg(width, width * 4 / 3, issue.key));
        }
        m = ISSUE.matcher(path);
        if (!m.matches()) return error(404, "unknown");
        Issue issue = issue(m.group(1));
        switch (m.group(2)) {
            case "read/full":
                if (user(ex) == null) return error(401, "tokenInvalid");
                return issue == null ? error(404, "issueNotFound") : json(200, document(issue));
            case "data.pdf":
                return issue == null ? error(404, "issueNotFound") : new Reply(200, "application/pdf", pdf(issue));
            default:
                return issue == null || issue.chapters.isEmpty() ? error(404, "issueNotFound")
                        : new Reply(200, "application/zip", zip(issue));
        }
    }

    // ---- accounts

    private Reply checkCode(Map<String, String> f) {
        if (missing(f, "organization", "code")) return error(412, "preconditionFailed");
        Org org = orgByCode(f.get("code"));
        return org == null ? error(403, "codeInvalid") : json(200, Map.of("organization_name", org.name));
    }

    private Reply signUp(Map<String, String> f) {
        if (missing(f, "organization", "email", "code")) return error(412, "preconditionFailed");
        Org org = orgByCode(f.get("code"));
        if (org == null) return error(403, "codeInvalid");
        User user = new User(f.get("email").trim(), f.get("organization").trim(), org, UUID.randomUUID().toString());
        if (usersByEmail.putIfAbsent(user.email.toLowerCase(), user) != null) return error(409, "emailAlreadyExists");
        return json(200, profile(user));
    }

    private Reply signIn(Map<String, String> f) {
        if (missing(f, "organization", "email", "code")) return error(412, "preconditionFailed");
        User user = usersByEmail.get(f.get("email").trim().toLowerCase());
        if (user == null) return error(404, "userNotFound");
        if (!user.org.code.equals(f.get("code").trim())) return error(403, "codeInvalid");
        return json(200, profile(user));
    }

    private Map<String, String> profile(User user) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        usersByToken.put(token, user);
        Map<String, String> p = new LinkedHashMap<>();
        p.put("token", token);
        p.put("email", user.email);
        p.put("first_name", user.name);
        p.put("last_name", "");
        p.put("login", user.name);
        p.put("organization", user.org.name);
        p.put("user_key", user.key);
        return p;
    }

    private User user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return usersByToken.get(auth.substring(7).trim());
    }

    private Org orgByCode(String code) {
        for (Org org : catalogue.organisations) if (org.code.equals(code.trim())) return org;
        return null;
    }

    private static boolean missing(Map<String, String> form, String... names) {
        for (String n : names) if (form.get(n) == null || form.get(n).isBlank()) return true;
        return false;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    // ---- issues

    private Issue issue(String key) {
        for (Issue issue : catalogue.issues) if (issue.key.equals(key)) return issue;
        return null;
    }

    private Map<String, String> document(Issue issue) {
        String base = url() + "/v1/issue/" + issue.key;
        Map<String, String> d = new LinkedHashMap<>();
        d.put("id", issue.id);
        d.put("key", issue.key);
        d.put("name", issue.name);
        d.put("number", issue.number);
        d.put("date", issue.date);
        d.put("description", issue.description);
        d.put("sku", issue.sku);
        d.put("pdf", base + "/data.pdf");
        d.put("articles", issue.chapters.isEmpty() ? "" : base + "/articles.zip");
        return d;
    }

    /** A PDF with one A4 page per page of the issue, each naming the issue and its page number. */
    static byte[] pdf(Issue issue) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < issue.pages; i++) kids.append(i == 0 ? "" : " ").append(4 + 2 * i).append(" 0 R");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + issue.pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < issue.pages; i++) {
            String text = "BT /F1 28 Tf 56 760 Td (" + issue.name.replaceAll("([()\\\\])", "\\\\$1")
                    + ") Tj 0 -48 Td (Page " + (i + 1) + " / " + issue.pages + ") Tj ET";
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            objects.add("<< /Length " + text.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.length())); // one byte per char in ISO-8859-1
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The articles of an issue: toc.json, one xml per article and one jpg per article image, under the issue key. */
    private byte[] zip(Issue issue) throws IOException {
        Map<String, Object> toc = new LinkedHashMap<>();
        List<Map<String, Object>> chapters = new ArrayList<>();
        int n = 0;
        for (Chapter c : issue.chapters) {
            List<Map<String, Object>> articles = new ArrayList<>();
            for (Article a : c.articles) {
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("title", a.title);
                e.put("key", issue.key + "-" + ++n);
                e.put("imageName", a.imageName);
                e.put("pageNumber", a.pageNumber);
                e.put("info", a.author + " - " + a.subtitle);
                articles.add(e);
            }
            chapters.add(Map.of("order", c.order, "articles", articles));
        }
        toc.put("issueId", issue.key);
        toc.put("chapters", chapters);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            String root = issue.key + "/";
            for (String dir : List.of(root, root + "articles/", root + "images/")) zip.putNextEntry(new ZipEntry(dir));
            zip.putNextEntry(new ZipEntry(root + "toc.json"));
            zip.write(gson.toJson(toc).getBytes(StandardCharsets.UTF_8));
            for (Chapter c : issue.chapters) {
                for (Article a : c.articles) {
                    zip.putNextEntry(new ZipEntry(root + "articles/" + a.title + ".xml"));
                    zip.write(xml(a).getBytes(StandardCharsets.UTF_8));
                    zip.putNextEntry(new ZipEntry(root + "images/" + a.imageName + ".jpg"));
                    zip.write(jpeg(40, 30, a.imageName));
                }
            }
        }
        return bytes.toByteArray();
    }

    /** The article in the xml the app turns into html by plain string replacement. */
    static String xml(Article a) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><article>")
                .append("<title>").append(escape(a.title)).append("</title>")
                .append("<subtitle>").append(escape(a.subtitle)).append("</subtitle>")
                .append("<author>").append(escape(a.author)).append("</author>")
                .append("<words>").append(words(a)).append("</words>");
        for (String paragraph : a.text) b.append("<text>").append(escape(paragraph)).append("</text>");
        return b.append("<image>").append(a.imageName).append("</image></article>").toString();
    }

    static int words(Article a) {
        int n = 0;
        for (String paragraph : a.text) n += paragraph.trim().split("\\s+").length;
        return n;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A JPEG in colours derived from the seed, with a lighter band so it is not a flat fill. */
    private static byte[] jpeg(int width, int height, String seed) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color color = Color.getHSBColor((seed.hashCode() & 0xffff) / 65536f, 0.6f, 0.8f);
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.setColor(color.brighter());
        g.fillRect(0, height / 3, width, Math.max(1, height / 6));
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- answers

    private Reply json(int status, Object body) {
        return new Reply(status, JSON, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply error(int status, String name) { return json(status, Map.of("error", name)); }
}
