/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server that answers every
 * endpoint of ApiService and CommentsApiService from the voucher data file beside it
 * (voucher.json) and from what earlier requests stored, all in memory.
 * Run: java -cp <classes>:<gson.jar> qrserver.QrServer [port] [data file]
 */
package qrserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QrServer {
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, JsonObject> usersByPhone = new HashMap<>();
    private final Map<Integer, JsonObject> comments = new LinkedHashMap<>();
    private int nextCommentId = 1;

    public QrServer(int port, String dataFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8989;
        QrServer server = new QrServer(port, args.length > 1 ? args[1] : "stubs/qr-server/voucher.json");
        server.start();
        System.out.println("qr-server listening on " + server.url());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().replaceAll("^/api/|/$", "").split("/");
        for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i].replace("+", "%2B"), "UTF-8");
        Map<String, String> form = form(exchange.getRequestBody());
        boolean post = exchange.getRequestMethod().equals("POST");
        String route = path[0] + (path.length > 1 ? "/" + path[1] : "");
        int status = 200;
        Object body;
        JsonObject voucher = path.length > 1 ? voucher(path[path.length - 1]) : null;
        if (route.equals("checkuser/phone") && path.length == 3) {
            body = checkPhone(path[2]);
            if (((JsonObject) body).getAsJsonArray("tourists").size() == 0) status = 404;
        } else if ((path[0].equals("code") || path[0].equals("hash") || path[0].equals("service_phones")) && voucher == null) {
            status = 404;
            body = error("Voucher not found");
        } else if (path[0].equals("code")) {
            body = voucher;
        } else if (path[0].equals("hash")) {
            body = hash(voucher);
        } else if (path[0].equals("service_phones")) {
            body = data.getAsJsonObject("service_phones").get(path[1]);
        } else if (post && route.equals("adduser")) {
            body = addUser(form);
        } else if (post && route.equals("updateuser/verify")) {
            body = verify(form);
        } else if (route.equals("checkuser/verify") && path.length == 3) {
            body = isVerified(path[2]);
        } else if (route.equals("comments/excurs") && path.length == 2 && post) {
            body = createComment(form);
        } else if (route.equals("comments/excurs") && path.length == 3 && post) {
            body = changeComment(Integer.parseInt(path[2]), form);
        } else if (route.equals("comments/excurs") && path.length == 3) {
            body = commentsOf(Integer.parseInt(path[2]));
        } else {
            status = 404;
            body = error("Unknown endpoint " + exchange.getRequestURI());
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        byte[] bytes = readAll(in);
        for (String pair : new String(bytes, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private JsonObject voucher(String id) {
        for (JsonElement voucher : data.getAsJsonArray("vouchers")) {
            if (voucher.getAsJsonObject().get("voucher_id").getAsString().equals(id)) return voucher.getAsJsonObject();
        }
        return null;
    }

    private JsonObject checkPhone(String phone) {
        String digits = phone.replaceAll("\\D", "");
        JsonArray found = new JsonArray();
        for (JsonElement voucher : data.getAsJsonArray("vouchers")) {
            String voucherId = voucher.getAsJsonObject().get("voucher_id").getAsString();
            for (JsonElement tourist : voucher.getAsJsonObject().getAsJsonObject("services_specified").getAsJsonArray("tourists")) {
                String phones = tourist.getAsJsonObject().get("phones").getAsString();
                if (!digits.isEmpty() && phones.replaceAll("\\D", "").contains(digits)) {
                    JsonObject json = new JsonObject();
                    json.addProperty("name", tourist.getAsJsonObject().get("tourist_name").getAsString());
                    json.addProperty("phones", phones);
                    json.addProperty("voucher_id", voucherId);
                    found.add(json);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("tourists", found);
        answer.addProperty("phone_number_found", found.size() > 0 ? phone : null);
        return answer;
    }

    private JsonObject hash(JsonObject voucher) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(gson.toJson(voucher).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            JsonObject answer = new JsonObject();
            answer.addProperty("hash", hex.toString());
            return answer;
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject addUser(Map<String, String> form) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", form.get("phone"));
        user.addProperty("email", form.get("email"));
        user.addProperty("names", form.get("names"));
        user.addProperty("verified", false);
        usersByPhone.put(form.get("phone"), user);
        return answer(true, null, "User added");
    }

    /** Stands in for the link in the verification mail: the email counts as verified at once. */
    private JsonObject verify(Map<String, String> form) {
        JsonObject user = usersByPhone.get(form.get("phone"));
        if (user == null) return answer(false, "User not found", "");
        user.addProperty("email", form.get("email"));
        user.addProperty("verified", true);
        return answer(true, null, "Verification mail sent to " + form.get("email"));
    }

    private JsonObject isVerified(String email) {
        for (JsonObject user : usersByPhone.values()) {
            if (email.equals(user.get("email").getAsString()) && user.get("verified").getAsBoolean()) {
                JsonObject answer = answer(true, null, "Email is verified");
                answer.addProperty("email", email);
                return answer;
            }
        }
        return answer(false, "Email is not verified", "");
    }

    private JsonObject createComment(Map<String, String> form) {
        JsonObject comment = new JsonObject();
        int id = nextCommentId++;
        int excursionId = Integer.parseInt(form.get("excurs_id"));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        comment.addProperty("id", id);
        comment.addProperty("voucher_id", form.get("voucher_id"));
        comment.addProperty("excurs_id", excursionId);
        comment.addProperty("excurs_name", excursionName(form.get("voucher_id"), excursionId));
        comment.addProperty("user_id", 0);
        comment.addProperty("user_email", form.get("user_email"));
        comment.addProperty("user_name", form.get("user_name"));
        comment.addProperty("user_phone", form.get("user_phone"));
        comment.addProperty("comments_rating", "");
        comment.addProperty("comments_text", form.get("comments_text"));
        comment.addProperty("other", "");
        comment.addProperty("created_at", now);
        comment.addProperty("updated_at", now);
        comments.put(id, comment);
        JsonObject answer = answer(true, null, "Comment created");
        answer.addProperty("comment_id", id);
        return answer;
    }

    private JsonObject changeComment(int id, Map<String, String> form) {
        JsonObject comment = comments.get(id);
        if (comment == null) return answer(false, "Comment not found", "");
        JsonObject answer;
        if ("PUT".equalsIgnoreCase(form.get("_method"))) {
            comment.addProperty("comments_text", form.get("comments_text"));
            comment.addProperty("updated_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            answer = answer(true, null, "Comment updated");
        } else if ("DELETE".equalsIgnoreCase(form.get("_method"))) {
            comments.remove(id);
            answer = answer(true, null, "Comment deleted");
        } else {
            return answer(false, "Unknown _method", "");
        }
        answer.addProperty("comment_id", id);
        return answer;
    }

    private List<JsonObject> commentsOf(int excursionId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : comments.values()) {
            if (comment.get("excurs_id").getAsInt() == excursionId) found.add(comment);
        }
        return found;
    }

    private String excursionName(String voucherId, int excursionId) {
        JsonObject voucher = voucher(voucherId);
        if (voucher != null) {
            for (JsonElement excursion : voucher.getAsJsonArray("excursions")) {
                if (excursion.getAsJsonObject().get("excurs_id").getAsInt() == excursionId) {
                    return excursion.getAsJsonObject().get("service_name").getAsString();
                }
            }
        }
        return "";
    }

    private static JsonObject answer(boolean success, String error, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        if (error != null) answer.addProperty("error", error);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return answer;
    }
}
