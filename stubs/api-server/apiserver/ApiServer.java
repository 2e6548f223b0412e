/*
 * Replacement of the app's HTTP API server, for tests and tries on this machine (the real one can't
 * be had). A plain com.sun.net.httpserver server on 127.0.0.1 that serves the endpoints the app's
 * ApiService calls, computing each reply from the request and a JSON data file read at start
 * (users with their profile and SIP fields, companies with their contacts; see sample-data.json).
 * login finds the user by user_id (login_type passwd) or sso_token (sso) and opens a session;
 * get_userprofile and get_contactprofile need the user's device token and company and an open
 * session; subscribe and unsubscribe record and remove the user's push subscription; logout ends
 * the session. An error is an HTTP 200 reply with a response_code other than "0" and a message,
 * carrying every key the client requires.
 *
 * Run by hand (after mvn -B test, from the checkout's root):
 *   mvn -q dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test
 *   java -cp "app/target/test-classes:$(cat app/target/test.cp)" apiserver.ApiServer stubs/api-server/sample-data.json [port]
 * It prints the URL it listens on (port 0 or none: a free port); the system property
 * app.api.url=<that URL> sends the app's API requests there (di/ApiModule.kt).
 */
package apiserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ApiServer {

    static final String UNKNOWN_USER = "101";
    static final String TOKEN_MISMATCH = "102";
    static final String NOT_LOGGED_IN = "103";
    static final String SIP_USER_MISMATCH = "104";
    static final String COMPANY_MISMATCH = "105";
    static final String UNKNOWN_LOGIN_TYPE = "106";
    /** Unsubscribe with nothing subscribed; the app counts it as a success, like "0". */
    static final String NOT_SUBSCRIBED = "300";

    private static final String CONTACT_FILE_PATH = "/contacts/";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The profile keys a user record carries and get_userprofile returns as they are. */
    private static final String[] PROFILE_KEYS = {"user_id", "device_token", "email", "first_name",
            "last_name", "comp_id", "telephone", "mobile", "short_num", "timezone", "class_of_service",
            "language", "call_forwarding", "sip_codec", "sip_domain", "sip_pwd", "sip_server",
            "sip_server_port", "sip_protocol", "sip_user", "sip_authen_name", "proxy_server",
            "proxy_port", "log", "log_level"};
    /** ProfileData keys the client requires even in an error reply. */
    private static final String[] PROFILE_REQUIRED = {"user_id", "first_name", "last_name", "comp_id",
            "short_num", "timezone", "class_of_service", "language", "sip_codec", "sip_domain",
            "sip_pwd", "sip_user", "sip_authen_name", "proxy_server", "proxy_port", "log", "log_level"};
    /** LoginData keys (reply key, user record key); all but the optional ones are required. */
    private static final String[][] LOGIN_KEYS = {{"user_id", "user_id"}, {"device_token", "device_token"},
            {"first_name", "first_name"}, {"last_name", "last_name"}, {"company", "comp_id"},
            {"short_number", "short_num"}, {"timezone", "timezone"},
            {"class_of_service", "class_of_service"}, {"language", "language"}};
    private static final String[] LOGIN_OPTIONAL = {"email", "telephone", "mobile", "call_forwarding"};

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final Map<String, Map<String, Object>> usersById = new HashMap<>();
    private final Map<String, Map<String, Object>> usersBySsoToken = new HashMap<>();
    private final Map<String, Map<String, Object>> companies = new HashMap<>();
    /** Users logged in and not yet logged out. */
    private final Set<String> sessions = new HashSet<>();
    /** Push subscriptions by user id: the subscribe fields as sent. */
    private final Map<String, Map<String, String>> subscriptions = new HashMap<>();
    /** Each request as the host it was meant for (its Host header) and its path, in order. */
    private final List<String> requests = new ArrayList<>();
    private final HttpServer server;

    @SuppressWarnings("unchecked")
    private ApiServer(Path dataFile, int port) throws IOException {
        Map<String, Object> data = (Map<String, Object>) json.fromJson(Files.readString(dataFile));
        for (Object o : (List<Object>) data.get("users")) {
            Map<String, Object> user = (Map<String, Object>) o;
            usersById.put((String) user.get("user_id"), user);
            if (user.get("sso_token") != null) usersBySsoToken.put((String) user.get("sso_token"), user);
        }
        for (Object o : (List<Object>) data.get("companies")) {
            Map<String, Object> company = (Map<String, Object>) o;
            companies.put((String) company.get("comp_id"), company);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one) serving the given data file. */
    public static ApiServer start(Path dataFile, int port) throws IOException {
        ApiServer apiServer = new ApiServer(dataFile, port);
        apiServer.server.start();
        return apiServer;
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The requests served so far, each as host and path ("api.example/login"). */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The user's push subscription (message_type, device_name, device_token, application_id), or null. */
    public synchronized Map<String, String> subscription(String userId) {
        return subscriptions.get(userId);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ApiServer <data.json> [port]");
            System.exit(2);
        }
        ApiServer apiServer = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("API server listening on " + apiServer.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestHeaders().getFirst("Host") + path);
            String method = exchange.getRequestMethod();
            Map<String, String> params = params(exchange);
            Object reply;
            if (path.startsWith(CONTACT_FILE_PATH) && path.endsWith(".json")) {
                reply = method.equals("GET") ? contactFile(path) : null;
            } else {
                String endpoint = path.substring(path.lastIndexOf('/') + 1);
                boolean get = endpoint.equals("get_contactprofile");
                if (method.equals(get ? "GET" : "POST")) {
                    reply = switch (endpoint) {
                        case "login" -> login(params);
                        case "get_userprofile" -> profile(params);
                        case "subscribe" -> subscribe(params);
                        case "logout" -> logout(params);
                        case "unsubscribe" -> unsubscribe(params);
                        case "get_contactprofile" -> contactProfile(params, exchange);
                        default -> null;
                    };
                } else {
                    reply = null;
                }
            }
            send(exchange, reply == null ? 404 : 200, reply == null ? Map.of("error", "not found") : reply);
        } catch (RuntimeException e) {
            send(exchange, 500, Map.of("error", String.valueOf(e)));
        }
    }

    private void send(HttpExchange exchange, int status, Object reply) throws IOException {
        try (exchange) {
            byte[] body = json.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Query parameters and form fields of the request, in one map. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> login(Map<String, String> p) {
        String type = p.getOrDefault("login_type", "");
        String id = p.getOrDefault("user_id", "");
        Map<String, Object> user = type.equals("passwd") ? usersById.get(id)
                : type.equals("sso") ? usersBySsoToken.get(id) : null;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("reference_id", UUID.randomUUID().toString());
        for (String[] key : LOGIN_KEYS) reply.put(key[0], user == null ? "" : user.get(key[1]));
        if (user != null) {
            for (String key : LOGIN_OPTIONAL) reply.put(key, user.get(key));
            sessions.add((String) user.get("user_id"));
        }
        String code = user != null ? "0" : type.equals("passwd") || type.equals("sso") ? UNKNOWN_USER : UNKNOWN_LOGIN_TYPE;
        reply.put("response_code", Integer.parseInt(code));
        reply.put("response_msg", user != null ? "Login successful" : message(code));
        reply.put("response_date", LocalDateTime.now().format(DATE));
        return reply;
    }

    private Map<String, Object> profile(Map<String, String> p) {
        Map<String, Object> user = usersById.get(p.getOrDefault("user_id", ""));
        String code = checkSession(user, p);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("reference_id", UUID.randomUUID().toString());
        if (code.equals("0")) {
            for (String key : PROFILE_KEYS) reply.put(key, user.get(key));
            Map<String, Object> company = companies.get((String) user.get("comp_id"));
            reply.put("comp_name", company == null ? null : company.get("comp_name"));
        } else {
            for (String key : PROFILE_REQUIRED) reply.put(key, "");
        }
        return withResponse(reply, code, "Profile found");
    }

    private Map<String, Object> subscribe(Map<String, String> p) {
        Map<String, Object> user = usersById.get(p.getOrDefault("user_id", ""));
        String code = user == null ? UNKNOWN_USER
                : !user.get("sip_user").equals(p.get("sip_user")) ? SIP_USER_MISMATCH : "0";
        if (code.equals("0")) {
            Map<String, String> subscription = new HashMap<>();
            for (String key : new String[]{"message_type", "device_name", "device_token", "application_id"}) {
                subscription.put(key, p.get(key));
            }
            subscriptions.put((String) user.get("user_id"), subscription);
        }
        return withResponse(new LinkedHashMap<>(), code, "Subscribed");
    }

    private Map<String, Object> logout(Map<String, String> p) {
        String id = p.getOrDefault("user_id", "");
        String code = !usersById.containsKey(id) ? UNKNOWN_USER : sessions.remove(id) ? "0" : NOT_LOGGED_IN;
        return withResponse(new LinkedHashMap<>(), code, "Logged out");
    }

    private Map<String, Object> unsubscribe(Map<String, String> p) {
        Map<String, Object> user = usersById.get(p.getOrDefault("user_id", ""));
        String code = user == null ? UNKNOWN_USER
                : !user.get("sip_user").equals(p.get("sip_user")) ? SIP_USER_MISMATCH
                : subscriptions.remove((String) user.get("user_id")) != null ? "0" : NOT_SUBSCRIBED;
        return withResponse(new LinkedHashMap<>(), code, "Unsubscribed");
    }

    private Map<String, Object> contactProfile(Map<String, String> p, HttpExchange exchange) {
        Map<String, Object> user = usersById.get(p.getOrDefault("user_id", ""));
        String code = checkSession(user, p);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("reference_id", UUID.randomUUID().toString());
        String companyId = code.equals("0") ? (String) user.get("comp_id") : "";
        Map<String, Object> company = companies.get(companyId);
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + server.getAddress().getPort();
        reply.put("response_lastupdate", company == null ? "" : company.get("last_update"));
        reply.put("response_comp_id", companyId);
        reply.put("response_jsonfile", company == null ? "" : "http://" + host + CONTACT_FILE_PATH
                + URLEncoder.encode(companyId, StandardCharsets.UTF_8).replace("+", "%20") + ".json");
        return withResponse(reply, code, "Contact profile found");
    }

    /** The company's contact file, {"allcontact": [...]}, or null (404) for an unknown company. */
    private Map<String, Object> contactFile(String path) {
        String companyId = URLDecoder.decode(path.substring(CONTACT_FILE_PATH.length(), path.length() - 5),
                StandardCharsets.UTF_8);
        Map<String, Object> company = companies.get(companyId);
        if (company == null) return null;
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("allcontact", company.get("contacts"));
        return reply;
    }

    /** "0" when the user exists, is logged in and sent its own device token and company. */
    private String checkSession(Map<String, Object> user, Map<String, String> p) {
        if (user == null) return UNKNOWN_USER;
        if (!user.get("device_token").equals(p.get("device_token"))) return TOKEN_MISMATCH;
        if (!user.get("comp_id").equals(p.get("company"))) return COMPANY_MISMATCH;
        return sessions.contains((String) user.get("user_id")) ? "0" : NOT_LOGGED_IN;
    }

    private static Map<String, Object> withResponse(Map<String, Object> reply, String code, String success) {
        reply.put("response_code", code);
        reply.put("response_msg", code.equals("0") ? success : message(code));
        reply.put("response_date", LocalDateTime.now().format(DATE));
        return reply;
    }

    private static String message(String code) {
        return switch (code) {
            case UNKNOWN_USER -> "User not found";
            case TOKEN_MISMATCH -> "Device token does not match";
            case NOT_LOGGED_IN -> "User is not logged in";
            case SIP_USER_MISMATCH -> "SIP user does not match";
            case COMPANY_MISMATCH -> "Company does not match";
            case UNKNOWN_LOGIN_TYPE -> "Unknown login type";
            case NOT_SUBSCRIBED -> "No subscription to remove";
            default -> "Error " + code;
        };
    }
}
