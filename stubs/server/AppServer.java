// Stand-in for the app's backend (the *.example hosts the app's URLs name), which can't be had here: a small HTTP
// server on 127.0.0.1 that keeps users, codes and what they send in memory and answers each endpoint from them.
// redirect() points every https URL of those hosts at it, through the "app.server" system property.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {

    /** One answer: the form fields and headers of a request in, a JSON object out. */
    interface Endpoint {
        Map<String, Object> answer(Map<String, String> form, Map<String, String> headers);
    }

    public static class User {
        public String mobile, name, token, inviteCode, invitedBy;
        public long credit;
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Random random = new Random();
    final Map<String, User> users = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Set<String> blockedDevices = ConcurrentHashMap.newKeySet();
    final List<Map<String, String>> reports = new ArrayList<>();
    private final Map<String, Map<String, String>> lastRequests = new ConcurrentHashMap<>();
    /** Every request in the order it came: its host and path, and its fields. */
    final List<Map.Entry<String, Map<String, String>>> history = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, Object> catalogue;
    /** The shop: product pages and comments, baskets. */
    public final ProductEndpoints products = new ProductEndpoints(this);
    public final BasketEndpoints basket = new BasketEndpoints(this);
    private String updateType, updateUrl;
    private final OrderEndpoints orders = new OrderEndpoints();
    private final LearningEndpoints learning = new LearningEndpoints();
    private final CompetitionEndpoints competitions = new CompetitionEndpoints();
    public final TicketEndpoints tickets = new TicketEndpoints(this);
    public final ConsultationEndpoints consultation = new ConsultationEndpoints(this);

    public AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        try (InputStreamReader in = new InputStreamReader(AppServer.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = new Gson().fromJson(in, Map.class);
        }
        AccountEndpoints.register(this);
        DashboardEndpoints.register(this);
        orders.register(this);
        MediaEndpoints.register(this);
        ShopEndpoints.register(this);
        learning.register(this);
        competitions.register(this, learning);
        SelfCareEndpoints.register(this);
        ProfileEndpoints.register(this);
        AgentEndpoints.register(this);
    }

    void on(String hostAndPath, Endpoint endpoint) {
        endpoints.put(hostAndPath, endpoint);
    }

    /** Starts serving and points the app's https hosts at this server. */
    public AppServer start() {
        http.start();
        System.setProperty("app.server", "127.0.0.1:" + http.getAddress().getPort());
        redirect();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    // ---- what a test's own call sets or reads

    /** The device with this android_id is refused access by the config call. */
    public void blockDevice(String androidId) {
        blockedDevices.add(androidId);
    }

    /** The config call offers an update of this type ("force" or another) with this download URL. */
    public void offerUpdate(String type, String url) {
        updateType = type;
        updateUrl = url;
    }

    /** The code last sent by SMS to this mobile number, as a phone would receive it. */
    public String smsTo(String mobile) {
        return codes.get(mobile);
    }

    public User user(String mobile) {
        return users.get(mobile);
    }

    public User addUser(String mobile, String name) {
        User user = new User();
        user.mobile = mobile;
        user.name = name;
        user.token = newCode(32);
        user.inviteCode = newCode(6);
        users.put(mobile, user);
        return user;
    }

    /** The course purchases and exam results the server holds. */
    public LearningEndpoints learning() {
        return learning;
    }

    /** The answers users sent to the competitions. */
    public CompetitionEndpoints competitions() {
        return competitions;
    }

    /** The bank confirms the payment behind this gateway URL (a course or a paper certificate). */
    public void confirmCoursePayment(String gatewayUrl) {
        learning.paid(gatewayUrl);
    }

    /** The error reports the app sent, each with its fields. */
    public List<Map<String, String>> reports() {
        return reports;
    }

    /** The form fields of the last request to this host and path. */
    public Map<String, String> lastRequest(String hostAndPath) {
        return lastRequests.get(hostAndPath);
    }

    // ---- helpers for the endpoints

    String newCode(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    User byToken(String token) {
        for (User user : users.values()) if (user.token.equals(token)) return user;
        return null;
    }

    /** What the server sells and shows: stubs/server/catalogue.json. */
    Map<String, Object> catalogue() {
        return catalogue;
    }

    String updateType() {
        return updateType;
    }

    String updateUrl() {
        return updateUrl;
    }

    /** What the endpoint at this host and path answers to these fields, or null where none is served. */
    public Map<String, Object> call(String hostAndPath, Map<String, String> form) {
        Endpoint endpoint = endpoints.get(hostAndPath);
        return endpoint == null ? null : endpoint.answer(form, new HashMap<>());
    }

    static Map<String, Object> answer(int status, String msg) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("status", status);
        json.put("msg", msg);
        return json;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        Endpoint endpoint = endpoints.get(key);
        byte[] body, file = endpoint == null ? MediaEndpoints.file(this, key) : null;
        int code = 200;
        Map<String, String> form = parseForm(exchange);
        history.add(Map.entry(key, form));
        lastRequests.put(key, form);
        if (file != null) {
            body = file;
        } else if (endpoint == null) {
            code = 404;
            body = "{\"status\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, v.get(0)));
            body = new Gson().toJson(endpoint.answer(form, headers)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(boundary)) {
                int name = part.indexOf("name=\"");
                int start = part.indexOf("\r\n\r\n");
                if (name < 0 || start < 0) continue;
                String field = part.substring(name + 6, part.indexOf('"', name + 6));
                form.put(field, part.substring(start + 4, Math.max(start + 4, part.length() - 2)));
            }
        } else if (!body.isEmpty()) {
            query = query == null ? body : query + "&" + body;
        }
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static boolean redirected;

    /**
     * Maps https://HOST.example/PATH to http://[app.server]/HOST.example/PATH. A JVM takes one such factory, so it
     * reads the server's address from the system property at each connection.
     */
    public static synchronized void redirect() {
        if (redirected) return;
        redirected = true;
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                String server = System.getProperty("app.server");
                if (server == null || !url.getHost().endsWith(".example")) throw new IOException("no route to " + url.getHost());
                return new URL("http://" + server + "/" + url.getHost() + url.getFile()).openConnection();
            }
        });
    }
}
