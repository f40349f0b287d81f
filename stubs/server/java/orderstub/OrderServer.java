// Stand-in for the app's order server, written for this app: serves the app's api.OrderApi on 127.0.0.1.
package orderstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

/**
 * Stand-in for the app's order server (not the real one): serves the POST endpoints of
 * {@code api.OrderApi} on 127.0.0.1 under {@code /manage/}, as form or multipart requests, and
 * answers {@code {code, message, objs}} computed from the seeded data in {@code stubs/server/seed}
 * and the state the requests build up. Each area of the app registers its endpoints in its own
 * {@link Area} class.
 */
public class OrderServer {
    public static final String OK = "1000";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An app area's endpoints. */
    public interface Area {
        void register(OrderServer server);
    }

    /** One endpoint: answers objs, or throws {@link Fail} for an error answer. */
    public interface Endpoint {
        Object handle(Request request);
    }

    public final Db db = new Db();
    /** Fill in what areas compute for the user that login answers (badge counts and the like). */
    public final List<Consumer<JsonObject>> userAnswer = new ArrayList<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<Class<?>, Area> areas = new HashMap<>();
    private final AtomicLong served = new AtomicLong();
    private final AtomicInteger inFlight = new AtomicInteger();
    private HttpServer http;

    public OrderServer() {
        Area[] areas = {
                new AccountArea(),
                new HomeArea(),
                new CartArea(),
                new MeArea(),
                new ReportArea(),
                new MoneyArea(),
                new ReturnsArea(),
                new StoreOpsArea(),
        };
        for (Area area : areas) {
            this.areas.put(area.getClass(), area);
            area.register(this);
        }
    }

    public <T extends Area> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** Registers an endpoint under its path below /manage/, e.g. "orderAppController/login". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put("/manage/" + path, endpoint);
    }

    /** Starts on 127.0.0.1 at port (0 takes a free one). */
    public OrderServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "order-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/manage/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
            served.incrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        int status = 200;
        Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
        if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
            status = 404;
            answer.addProperty("code", "404");
            answer.addProperty("message", "no such endpoint: " + exchange.getRequestURI().getPath());
        } else {
            try {
                Request request = Request.read(exchange);
                Object objs;
                synchronized (db) {
                    objs = endpoint.handle(request);
                }
                Reply reply = objs instanceof Reply ? (Reply) objs : new Reply(OK, "成功", objs);
                answer.addProperty("code", reply.code);
                answer.addProperty("message", reply.message);
                answer.add("objs", GSON.toJsonTree(reply.objs));
            } catch (Fail fail) {
                answer.addProperty("code", fail.code);
                answer.addProperty("message", fail.getMessage());
            } catch (RuntimeException e) {
                answer.addProperty("code", "500");
                answer.addProperty("message", "服务器错误：" + e);
            }
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** How many requests have been answered (tests and the runner wait until it stops rising). */
    public long served() {
        return served.get();
    }

    /** Whether a request is being answered. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    /** A success answer with its own code and message. */
    public static class Reply {
        final String code;
        final String message;
        final Object objs;

        public Reply(String code, String message, Object objs) {
            this.code = code;
            this.message = message;
            this.objs = objs;
        }
    }

    /** An error answer: its code (not a success code) and the message the app shows. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }

        public Fail(String message) {
            this("1001", message);
        }
    }

    /** Runs the server alone: {@code OrderServer [port]}. */
    public static void main(String[] args) throws IOException {
        OrderServer server = new OrderServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("order server stand-in at " + server.baseUrl());
    }
}
