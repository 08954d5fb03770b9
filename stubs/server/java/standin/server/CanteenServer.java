package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the canteen server, which can't be had here. It listens on loopback, answers the app's
 * ApiService calls (POST /methodName, JSON body, header "token") in the {code, msg, data} envelope, and
 * keeps its data, loaded from the files in standin/, in memory: what a call stores, later calls answer.
 */
public class CanteenServer {

    public static final int PORT = Integer.getInteger("standin.port", 8090);
    static final int OK = 200;
    static final int LOGIN_EXPIRED = 401;
    static final int FAILED = 500;
    /** The calls that a visitor who has not logged in may make. */
    static final List<String> OPEN = Arrays.asList("getValidateCode", "loginHttp", "getForgetPassword");

    private static CanteenServer running;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final Map<String, Call> calls = new HashMap<>();
    public Store store;
    private HttpServer http;

    public interface Call {
        Object answer(Request request);
    }

    /** A refusal answered with its code and message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Refusal(String msg) {
            this(FAILED, msg);
        }
    }

    public static class Request {
        public final String method;
        public final JsonObject body;
        public final JsonObject member;
        public final byte[] raw;

        Request(String method, JsonObject body, JsonObject member, byte[] raw) {
            this.method = method;
            this.body = body;
            this.member = member;
            this.raw = raw;
        }

        public String text(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The page of the list that the request's pageNo (from 1) and pageSize (10 when absent) ask for. */
        public <T> List<T> page(List<T> all) {
            int size = Math.max(1, number("pageSize", 10));
            int from = Math.min(all.size(), Math.max(0, (number("pageNo", 1) - 1) * size));
            return all.subList(from, Math.min(all.size(), from + size));
        }

        public int number(String key, int otherwise) {
            try {
                return Integer.parseInt(text(key));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    /** Starts the server once per process, on loopback, and gives the running one. */
    public static synchronized CanteenServer start() throws IOException {
        if (running == null) {
            CanteenServer server = new CanteenServer();
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            server.http.createContext("/", server::serve);
            server.http.start();
            running = server;
        }
        return running;
    }

    public CanteenServer() {
        reset();
        Account.register(this);
        Home.register(this);
        Orders.register(this);
        Life.register(this);
        Mine.register(this);
        Reserve.register(this);
    }

    /** Forgets everything stored and loads the data file again. */
    public void reset() {
        store = new Store(gson);
    }

    /** This server's address of a path, e.g. "qr/100002". */
    public static String address(String path) {
        return "http://127.0.0.1:" + PORT + "/" + path;
    }

    /** Keeps a login token for the member with this phone number, as a login does. */
    public void loginToken(String mobile, String token) {
        store.tokens.put(token, store.find("members", "mobile", mobile).get("id").getAsString());
    }

    /** The code that the last getValidateCode made for this phone number, as the log shows it. */
    public String loginCode(String mobile) {
        return store.codes.get(mobile);
    }

    public void stop() {
        http.stop(0);
        running = null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] raw = read(exchange.getRequestBody());
        String method = exchange.getRequestURI().getPath().substring(1);
        if (method.startsWith("page/")) {
            page(exchange, method.substring(5));
            return;
        }
        if (method.startsWith("qr/")) {
            send(exchange, 200, "image/png", qr(method.substring(3)));
            return;
        }
        if (method.startsWith("files/")) {
            byte[] file = store.files.get(method.substring(6));
            send(exchange, file == null ? 404 : 200, URLConnection.guessContentTypeFromName(method), file == null ? new byte[0] : file);
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject body = type != null && type.startsWith("application/json") && raw.length > 0
                    ? JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            JsonObject member = store.memberByToken(exchange.getRequestHeaders().getFirst("token"));
            Call call = calls.get(method);
            if (call == null) {
                throw new Refusal(404 , "没有这个接口: " + method);
            }
            if (member == null && !OPEN.contains(method)) {
                throw new Refusal(LOGIN_EXPIRED, "登录已失效，请重新登录");
            }
            Object data = call.answer(new Request(method, body, member, raw));
            answer.addProperty("code", OK);
            answer.addProperty("msg", "成功");
            answer.add("data", gson.toJsonTree(data));
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("msg", refusal.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("code", FAILED);
            answer.addProperty("msg", "服务器错误: " + e);
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** A PNG of the QR code of this text, as the codes' addresses (qr/...) answer it. */
    static byte[] qr(String text) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    /**
     * The web pages the app opens: online payment (云闪付) is a billing service, so its page only says the order
     * stays unpaid; any other page just shows its name.
     */
    private static void page(HttpExchange exchange, String name) throws IOException {
        String text = name.equals("pay") ? "云闪付（替身）：未支付，订单保持待付款" : "页面：" + name;
        send(exchange, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body><h3>" + text
                + "</h3></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-in canteen server on " + address(""));
    }
}
