/*
 * Stand-in for the vendor's HTTP services that network/request/Request.java calls: the app API on Urls.HOST
 * (accounts, dials, orders, points, tasks, adverts, glucose, feedback), the weather service
 * (daily-forecast.example, current-forecast.example), the firmware service (firmware-service.example) and the
 * files they hand out (dial files, thumbnails, firmware). A small HTTP server on localhost with its state in memory;
 * its data (dial catalog, tasks, weather per city, firmware versions...) comes from catalog.json beside it.
 *
 * Start: ApiServer.start() returns the base URL (http://127.0.0.1:PORT/api/); set the system property
 * mefit.api.host to it before NetWorkManager.init() and every call of the app, the absolute weather and firmware
 * URLs included, comes here.
 *
 * Every answer has the shape the app parses (network/response/Response): {"code":"success","msg":"ok","data":...};
 * a refusal is {"code":"error" | "no_login" | "sign_error","msg":"...","data":null}. Every request must carry the
 * sign utils/SignUtils makes.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    /** Keys the app signs with (SignUtils: release and debug key; the firmware and weather services have their own). */
    static final List<String> API_KEYS = Arrays.asList("APP_KEY_PLACEHOLDER", "TEST_APP_KEY_PLACEHOLDER");
    static final List<String> WEATHER_KEYS = Collections.singletonList("YOUR_WEATHER_SIGN_KEY");
    static final List<String> FIRMWARE_KEYS = Arrays.asList("YOUR_APP_SECRET", "");

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static ApiServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final String root;

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(root);
        http.createContext("/api/", this::handleApi);
        http.createContext("/files/", this::handleFile);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "api-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
    }

    /**
     * Starts the server on a free localhost port (later calls return the running one).
     *
     * @return the API base URL, e.g. http://127.0.0.1:40123/api/
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the API server", e);
            }
        }
        return running.root + "api/";
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /** The state of the running server, for tests (mailed codes, balances...). */
    public static synchronized Store store() {
        return running == null ? null : running.store;
    }

    // ------------------------------------------------------------------ API

    private void handleApi(HttpExchange exchange) throws IOException {
        Object answer;
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            }
            checkSign(path, params);
            Call call = new Call(path, params, store);
            synchronized (store) {
                answer = ok(route(call));
            }
        } catch (ApiError e) {
            answer = fail(e.code, e.getMessage());
        } catch (RuntimeException e) {
            answer = fail("error", "server error: " + e);
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private Object route(Call call) {
        String family = call.path.contains("/") ? call.path.substring(0, call.path.indexOf('/')) : call.path;
        switch (family) {
            case "login_account":
            case "login_anonymous":
            case "login_renew":
            case "login_google":
            case "login_facebook":
            case "verify_code":
            case "member":
            case "member_devices":
            case "member_delete":
            case "bind_email":
            case "bind_google":
            case "bind_qicq":
            case "bind_wechat":
            case "feedback":
                return AccountApi.handle(call);
            case "dial":
            case "dial_local":
            case "custom_idpic":
            case "order":
            case "pay_predeposit":
                return DialApi.handle(call);
            case "predeposit":
            case "task_config":
            case "task_clockin":
            case "advert_config":
            case "advert_task":
            case "advert_census":
                return PointsApi.handle(call);
            case "health_glucose":
                return HealthApi.handle(call);
            case "census":
            case "log_device":
            case "app_version":
            case "weather":
            case "hry":
                return ServiceApi.handle(call);
            default:
                throw new ApiError("error", "unknown api: " + call.path);
        }
    }

    private static void checkSign(String path, Map<String, String> params) {
        List<String> keys = path.startsWith("weather/") ? WEATHER_KEYS
                : path.startsWith("hry/") ? FIRMWARE_KEYS : API_KEYS;
        String sign = params.get("sign");
        if (sign != null) {
            for (String key : keys) {
                if (sign.equalsIgnoreCase(sign(params, key))) {
                    return;
                }
            }
        }
        throw new ApiError("sign_error", "Invalid sign");
    }

    /** The sign as utils/SignUtils makes it: md5 of the sorted non-empty, non-"0" params, then key=KEY. */
    static String sign(Map<String, String> params, String key) {
        List<String> names = new ArrayList<>(params.keySet());
        Collections.sort(names);
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            String value = params.get(name);
            if (!"sign".equals(name) && value != null && !value.isEmpty() && !"0".equals(value)) {
                builder.append(name).append('=').append(value).append('&');
            }
        }
        builder.append("key=").append(key);
        return md5(builder.toString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "success");
        answer.put("msg", "ok");
        answer.put("data", data);
        return answer;
    }

    static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", null);
        return answer;
    }

    // ------------------------------------------------------------------ files

    private void handleFile(HttpExchange exchange) throws IOException {
        byte[] body;
        synchronized (store) {
            body = store.file(exchange.getRequestURI().getPath().substring("/files/".length()));
        }
        if (body == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", body);
        }
    }

    // ------------------------------------------------------------------ plumbing

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A refusal: answered as {"code":code,"msg":message,"data":null}. */
    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path below /api/ and its params (query and form). */
    static class Call {
        final String path;
        final Map<String, String> params;
        final Store store;

        Call(String path, Map<String, String> params, Store store) {
            this.path = path;
            this.params = params;
            this.store = store;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        String required(String name) {
            String value = param(name);
            if (value.isEmpty()) {
                throw new ApiError("error", "Missing parameter " + name);
            }
            return value;
        }

        int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long longParam(String name, long def) {
            try {
                return Long.parseLong(param(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in account of this request's authcode; "no_login" when missing or expired. */
        Store.Account account() {
            Store.Account account = store.accountOf(param("authcode"));
            if (account == null) {
                throw new ApiError("no_login", "Please log in again");
            }
            return account;
        }
    }

    /** One page of items as the list beans carry it: {"last_page":n,"data":[...]}; params page (from 1) and limit. */
    static Map<String, Object> page(List<?> items, Call call, int defaultLimit) {
        int limit = Math.max(1, call.intParam("limit", defaultLimit));
        int page = Math.max(1, call.intParam("page", 1));
        int lastPage = Math.max(1, (items.size() + limit - 1) / limit);
        int from = Math.min(items.size(), (page - 1) * limit);
        int to = Math.min(items.size(), from + limit);
        return map("last_page", lastPage, "data", new ArrayList<>(items.subList(from, to)));
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
