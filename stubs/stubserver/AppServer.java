package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server, which cannot be had here: answers POST send-otp, login-user and
 * register-user under the base address, from the users it keeps (seeded from users.txt) and the
 * code last issued to each mobile; each login or registration gets a new random token. An SMS
 * goes into the outbox and is printed.
 */
public class AppServer {
    /** The SMS texts sent, oldest first. */
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<String>());
    /** Each request as "path body", oldest first. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The Authorization header of the last request. */
    public volatile String authorization;
    private final Map<String, String[]> users = new ConcurrentHashMap<String, String[]>();
    private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final String base;

    /** Starts listening at the host, port and path of baseUrl. */
    public AppServer(String baseUrl) throws IOException {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(AppServer.class.getResourceAsStream("users.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; )
                if (!line.startsWith("#") && line.contains(",")) {
                    String[] user = line.split(",", -1);
                    users.put(user[0], user);
                }
        }
        URI uri = URI.create(baseUrl);
        base = uri.getPath();
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext(base, this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(base.length());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(path + " " + body);
        authorization = exchange.getRequestHeaders().getFirst("Authorization");
        JSONObject answer;
        try {
            answer = "POST".equals(exchange.getRequestMethod()) ? answer(path, new JSONObject(body)) : fail("درخواست نامعتبر است.");
        } catch (JSONException e) {
            answer = fail("درخواست نامعتبر است.");
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }

    /** A user is {mobile, name, family, fixed password or "", avatar}. */
    private JSONObject answer(String path, JSONObject in) throws JSONException {
        String mobile = in.optString("mobile"), code = in.optString("code");
        String[] user = users.get(mobile);
        switch (path) {
            case "send-otp":
                if (!mobile.matches("09\\d{9}"))
                    return fail("شماره همراه معتبر نیست.");
                JSONObject data = new JSONObject().put("newUser", user == null);
                if (user != null)
                    data.put("isStaticPass", !user[3].isEmpty());
                if (user == null || user[3].isEmpty()) {
                    String sent = String.valueOf(1000 + random.nextInt(9000));
                    codes.put(mobile, sent);
                    outbox.add("Code: " + sent);
                    System.out.println("SMS to " + mobile + ": Code: " + sent);
                }
                return ok(data);
            case "login-user":
                if (user == null || !code.equals(user[3].isEmpty() ? codes.get(mobile) : user[3]))
                    return fail("کد وارد شده صحیح نیست.");
                codes.remove(mobile);
                return ok(new JSONObject().put("accessToken", UUID.randomUUID().toString()).put("fullName", user[1] + " " + user[2])
                        .put("avatar", user[4]).put("mobile", mobile));
            case "register-user":
                String name = in.optString("name"), family = in.optString("family");
                if (user != null || name.isEmpty() || family.isEmpty())
                    return fail("این شماره قبلاً ثبت شده یا اطلاعات کامل نیست.");
                if (!code.equals(codes.get(mobile)))
                    return fail("کد وارد شده صحیح نیست.");
                codes.remove(mobile);
                users.put(mobile, new String[] {mobile, name, family, "", ""});
                return ok(new JSONObject().put("accessToken", UUID.randomUUID().toString()).put("fullName", name + " " + family));
            default:
                return fail("درخواست نامعتبر است.");
        }
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("status", true).put("message", "").put("data", data);
    }

    private static JSONObject fail(String message) {
        try {
            return new JSONObject().put("status", false).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
