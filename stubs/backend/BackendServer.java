/*
 * Stand-in for the app's REST backend, a server that can't be had here. It listens on this
 * machine's loopback (the app's base URL setting, res/values/settings.xml, points at it), keeps
 * its data in memory, seeded from seed.json beside it, and computes each answer from the request.
 * It answers only the endpoints of the app's Retrofit services that a job calls; it grows with
 * the jobs. Users are known by the uid inside the ID token the app sends as its bearer token.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class BackendServer {

    /** The port that the app's base URL setting names. */
    public static final int PORT = 8089;

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> preferences = new HashMap<>();
    private HttpServer server;

    public BackendServer() {
        seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        new BackendServer().start(PORT);
        System.out.println("backend stand-in on http://127.0.0.1:" + PORT + "/");
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A user as a test's own call registers it, e.g. one already signed in on the device. */
    public synchronized void putUser(String uid, JsonObject user) {
        user.addProperty("id", uid);
        users.put(uid, user);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            JsonElement body = readBody(exchange);
            synchronized (this) {
                answer = route(exchange.getRequestMethod(), path.split("/"), query(exchange),
                        uidOf(exchange.getRequestHeaders().getFirst("Authorization")), body);
            }
        } catch (RuntimeException e) {
            answer = error(400, String.valueOf(e.getMessage()));
        }
        byte[] bytes = gson.toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer route(String method, String[] p, Map<String, String> q, String uid, JsonElement body) {
        String route = method + " " + String.join("/", p);
        if (route.matches("GET v[12]/users/me")) {
            return me(uid);
        }
        if (route.equals("PUT v1/users/me")) {
            if (uid == null) return error(401, "not signed in");
            JsonObject user = users.computeIfAbsent(uid, id -> new JsonObject());
            body.getAsJsonObject().entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
            user.addProperty("id", uid);
            return ok(user);
        }
        if (route.equals("POST v1/auth")) {
            String token = body.getAsJsonObject().has("token") ? body.getAsJsonObject().get("token").getAsString() : null;
            String tokenUid = uidOf(token == null ? null : "Bearer " + token);
            return me(tokenUid != null ? tokenUid : uid);
        }
        if (method.equals("DELETE") && p.length == 3 && route.startsWith("DELETE v1/users/")) {
            if (uid == null || !uid.equals(p[2])) return error(403, "not this user");
            users.remove(uid);
            preferences.remove(uid);
            return ok(new JsonObject());
        }
        if (route.equals("GET v1/users/me/preferences")) {
            JsonObject prefs = preferences.get(uid);
            return ok(prefs != null ? prefs : gson.toJsonTree(Map.of("smsEnabled", false, "mailEnabled", false, "pushEnabled", false)));
        }
        if (route.equals("POST v1/users/me/preferences")) {
            if (uid == null) return error(401, "not signed in");
            preferences.put(uid, body.getAsJsonObject());
            return ok(body);
        }
        if (route.equals("POST v1/devices")) {
            return ok(new JsonObject());
        }
        if (route.equals("GET v1/callingcodes")) {
            return ok(seed.get("callingcodes"));
        }
        if (route.equals("GET v1/activities")) {
            return activities(q.get("centerId"));
        }
        if (route.equals("GET v1/search")) {
            return search(q.getOrDefault("query", ""));
        }
        if (route.startsWith("GET v1/centers/") && p.length == 3) {
            JsonObject center = center(p[2]);
            return center != null ? ok(center) : error(404, "no such centre");
        }
        if (route.equals("GET v2/availabilities")) {
            return availabilities(q);
        }
        if (route.startsWith("GET v2/centers/") && p.length == 4 && p[3].equals("availabilities")) {
            JsonObject center = center(p[2]);
            if (center == null) return error(404, "no such centre");
            JsonObject answer = new JsonObject();
            answer.add("data", timeSlots(center, q));
            return ok(answer);
        }
        if (route.equals("GET v1/users/me/reservations")) {
            return ok(new JsonArray());
        }
        return error(404, "no route " + route);
    }

    private Answer me(String uid) {
        if (uid == null) return error(401, "not signed in");
        JsonObject user = users.get(uid);
        return user != null ? ok(user) : error(404, "user not found");
    }

    private Answer activities(String centerId) {
        JsonArray all = seed.getAsJsonArray("activities");
        JsonArray result = new JsonArray();
        JsonObject center = centerId == null ? null : center(centerId);
        for (JsonElement activity : all) {
            String id = activity.getAsJsonObject().get("id").getAsString();
            if (center == null || center.getAsJsonArray("activities").toString().contains("\"" + id + "\"")) {
                result.add(activity);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("activities", result);
        return ok(answer);
    }

    /** Cities and centres whose name contains the query, cities first. */
    private Answer search(String query) {
        String needle = query.toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        for (JsonElement city : seed.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                JsonObject candidate = city.getAsJsonObject().deepCopy();
                candidate.addProperty("nbClubs", countCentersIn(candidate.get("city").getAsString()));
                data.add(candidate);
            }
        }
        for (JsonElement element : seed.getAsJsonArray("centers")) {
            JsonObject center = element.getAsJsonObject();
            if (center.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                JsonObject candidate = new JsonObject();
                candidate.add("id", center.get("id"));
                candidate.add("name", center.get("name"));
                candidate.addProperty("type", "center");
                candidate.add("location", center.get("location"));
                candidate.add("city", center.getAsJsonObject("address").get("city"));
                data.add(candidate);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return ok(answer);
    }

    /**
     * Centres offering one of the asked activities within the radius (km) of the location, each
     * with its time slots over the asked days; centres without a free slot are left out.
     */
    private Answer availabilities(Map<String, String> q) {
        JsonArray data = new JsonArray();
        double[] from = q.containsKey("location") ? latLon(q.get("location")) : null;
        double radius = q.containsKey("radius") ? Double.parseDouble(q.get("radius")) : 50;
        for (JsonElement element : seed.getAsJsonArray("centers")) {
            JsonObject center = element.getAsJsonObject();
            JsonObject location = center.getAsJsonObject("location");
            double distance = from == null ? 0
                    : distanceKm(from[0], from[1], location.get("lat").getAsDouble(), location.get("lon").getAsDouble());
            if (distance > radius || !offersOneOf(center, q.get("activities"))) continue;
            JsonArray slots = timeSlots(center, q);
            if (slots.size() == 0) continue;
            JsonObject answer = center.deepCopy();
            answer.remove("slots");
            answer.addProperty("distance", Math.round(distance * 10) / 10.0);
            answer.add("timeSlots", slots);
            data.add(answer);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("paging", new JsonObject());
        return ok(answer);
    }

    /**
     * The centre's daily slots on each day from date.from to date.to ("yyyy-MM-dd'T'HH:mm", the
     * end's day included), from the start time on and within the asked price and duration.
     */
    private JsonArray timeSlots(JsonObject center, Map<String, String> q) {
        LocalDateTime start = LocalDateTime.parse(q.getOrDefault("date.from", LocalDate.now() + "T00:00"));
        LocalDate last = q.containsKey("date.to") ? LocalDateTime.parse(q.get("date.to")).toLocalDate() : start.toLocalDate();
        Integer minPrice = intParam(q, "price.min", "priceMin");
        Integer maxPrice = intParam(q, "price.max", "priceMax");
        Integer duration = intParam(q, "duration", "duration");
        JsonArray result = new JsonArray();
        for (LocalDate day = start.toLocalDate(); !day.isAfter(last); day = day.plusDays(1)) {
            for (JsonElement element : center.getAsJsonArray("slots")) {
                JsonObject slot = element.getAsJsonObject();
                LocalDateTime at = LocalDateTime.of(day, LocalTime.parse(slot.get("hour").getAsString()));
                int price = slot.get("price").getAsInt();
                if (at.isBefore(start) || (minPrice != null && price < minPrice) || (maxPrice != null && price > maxPrice)
                        || (duration != null && duration != slot.get("duration").getAsInt())) continue;
                JsonArray services = new JsonArray();
                for (JsonElement service : center.getAsJsonArray("services")) {
                    JsonObject availability = new JsonObject();
                    availability.addProperty("id", service.getAsJsonObject().get("id").getAsString() + "@" + at);
                    availability.add("duration", slot.get("duration"));
                    availability.addProperty("price", price);
                    availability.addProperty("availablePlaces", 4);
                    services.add(availability);
                }
                JsonObject timeSlot = new JsonObject();
                timeSlot.addProperty("startDateTime", at.toString());
                timeSlot.add("services", services);
                result.add(timeSlot);
            }
        }
        return result;
    }

    private static Integer intParam(Map<String, String> q, String name, String otherName) {
        String value = q.containsKey(name) ? q.get(name) : q.get(otherName);
        return value == null || value.isEmpty() ? null : Integer.valueOf(value);
    }

    private static boolean offersOneOf(JsonObject center, String activities) {
        if (activities == null || activities.isEmpty()) return true;
        for (String id : activities.split(",")) {
            for (JsonElement activity : center.getAsJsonArray("activities")) {
                if (activity.getAsJsonObject().get("id").getAsString().equals(id)) return true;
            }
        }
        return false;
    }

    private static double[] latLon(String location) {
        String[] parts = location.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private int countCentersIn(String city) {
        int n = 0;
        for (JsonElement center : seed.getAsJsonArray("centers")) {
            if (center.getAsJsonObject().getAsJsonObject("address").get("city").getAsString().equals(city)) n++;
        }
        return n;
    }

    private JsonObject center(String id) {
        for (JsonElement center : seed.getAsJsonArray("centers")) {
            if (center.getAsJsonObject().get("id").getAsString().equals(id)) return center.getAsJsonObject();
        }
        return null;
    }

    /** The uid claim of the (unsigned) ID token that the sign-in stand-in hands out. */
    static String uidOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String[] parts = authorization.substring(7).split("\\.");
        if (parts.length < 2) return null;
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                StandardCharsets.UTF_8)).getAsJsonObject();
        return claims.has("user_id") ? claims.get("user_id").getAsString() : null;
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        return bytes.length == 0 ? null : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static Answer ok(JsonElement body) {
        return new Answer(200, body);
    }

    private static Answer error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Answer(status, body);
    }

    private static final class Answer {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }
}
