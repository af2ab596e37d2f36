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
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class BackendServer {

    /** The port that the app's base URL setting names. */
    public static final int PORT = 8089;

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> preferences = new HashMap<>();
    /** Each user's device for push notifications, as the app last registered it. */
    private final Map<String, JsonObject> devices = new HashMap<>();
    /** Reservations by id, each held by the user of its "userId"; matches by id, with their players. */
    private final Map<String, JsonObject> reservations = new LinkedHashMap<>();
    private final Map<String, JsonObject> matches = new LinkedHashMap<>();
    private final Map<String, JsonObject> employees = new HashMap<>();
    /** Carts by id; each user's saved cards; wallets by user; the card payment's answer. */
    private final Map<String, JsonObject> carts = new LinkedHashMap<>();
    private final Map<String, JsonArray> sources = new HashMap<>();
    private final Map<String, JsonObject> wallets = new HashMap<>();
    /** Each user's club memberships, by centre. */
    private final Map<String, Map<String, JsonObject>> memberships = new HashMap<>();
    private boolean cardPaymentsSucceed = false;
    /** Users whose tokens were revoked: their requests are answered 401. */
    private final Set<String> revoked = new HashSet<>();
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

    /** The user as the backend now holds it, or null when it holds none. */
    public synchronized JsonObject user(String uid) {
        return users.get(uid);
    }

    /** The user's device as the app registered it for push notifications, or null. */
    public synchronized JsonObject device(String uid) {
        return devices.get(uid);
    }

    /** A reservation as a test's own call registers it, held by the user of userId. */
    public synchronized void putReservation(String userId, JsonObject reservation) {
        reservation.addProperty("userId", userId);
        reservations.put(reservation.get("id").getAsString(), reservation);
    }

    /**
     * A match as a test's own call registers it; each player gets a reservation of the match's
     * event, as booking or joining it gives.
     */
    public synchronized void putMatch(JsonObject match) {
        matches.put(match.get("id").getAsString(), match);
        for (JsonElement player : match.getAsJsonArray("players")) {
            if (!player.getAsJsonObject().has("reservationId")) addReservation(match, player.getAsJsonObject());
        }
    }

    /** Test hook: whether the card payment stand-in pays card checkouts (default false: unpaid). */
    public synchronized void setCardPaymentsSucceed(boolean succeed) {
        cardPaymentsSucceed = succeed;
    }

    /** A wallet as a test's own call credits it: {"amount", "currency", "centersWallets"}. */
    public synchronized void putWallet(String uid, JsonObject wallet) {
        wallets.put(uid, wallet);
    }

    /** A card saved for the user as a test's own call registers it: {"id", "numero", "type", "default"}. */
    public synchronized void putSource(String uid, JsonObject card) {
        sources.computeIfAbsent(uid, id -> new JsonArray()).add(card);
    }

    /** Test hook: revokes the user's tokens, as the sign-in service can; the backend then answers its requests 401. */
    public synchronized void revokeTokens(String uid) {
        revoked.add(uid);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/images/")) {
            placeholderImage(exchange);
            return;
        }
        Answer answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            JsonElement body = readBody(exchange);
            String uid = uidOf(exchange.getRequestHeaders().getFirst("Authorization"));
            synchronized (this) {
                answer = revoked.contains(uid) ? error(401, "token revoked")
                        : route(exchange.getRequestMethod(), path.split("/"), query(exchange), uid, body);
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

    /**
     * The pictures that the data names (/images/...: centres, activities) are placeholders: a disc
     * on a light ground, its colour drawn from the address so that pictures tell apart.
     */
    private static void placeholderImage(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 160, 160);
        g.setColor(Color.getHSBColor((exchange.getRequestURI().getPath().hashCode() & 0xff) / 256f, 0.6f, 0.8f));
        g.fillOval(30, 30, 100, 100);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private Answer route(String method, String[] p, Map<String, String> q, String uid, JsonElement body) {
        String route = method + " " + String.join("/", p);
        if (route.matches("GET v[12]/users/me")) {
            // the first call of a newly signed-in user creates its (still empty) profile
            if (uid != null) users.computeIfAbsent(uid, id -> gson.toJsonTree(Map.of("id", id)).getAsJsonObject());
            return me(uid);
        }
        if (method.equals("GET") && p.length == 3 && route.startsWith("GET v1/users/") && !p[2].equals("me")) {
            // another user's profile, as the players of a match or a chat see it
            JsonObject user = users.get(p[2]);
            if (user == null) return error(404, "user not found");
            JsonObject profile = user.deepCopy();
            profile.remove("email");
            profile.remove("phoneNumber");
            return ok(profile);
        }
        if (route.equals("PUT v1/users/me")) {
            if (uid == null) return error(401, "not signed in");
            JsonObject user = users.computeIfAbsent(uid, id -> new JsonObject());
            body.getAsJsonObject().entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
            user.addProperty("id", uid);
            return ok(user);
        }
        if (route.equals("POST v1/auth") && body.getAsJsonObject().has("provider")
                && body.getAsJsonObject().get("provider").getAsString().equals("decathlon")) {
            return partnerSignIn(body.getAsJsonObject().get("token").getAsString());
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
            // a device with no signed-in user is answered, but kept for nobody
            if (uid != null) devices.put(uid, body.getAsJsonObject());
            return ok(body);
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
            return availabilities(q, uid);
        }
        if (route.startsWith("GET v2/centers/") && p.length == 4 && p[3].equals("availabilities")) {
            JsonObject center = center(p[2]);
            if (center == null) return error(404, "no such centre");
            JsonObject answer = new JsonObject();
            answer.add("data", timeSlots(center, q, uid));
            return ok(answer);
        }
        if (route.equals("GET v1/filters")) {
            return filters(q.get("centerId"), q.get("activityId"));
        }
        if (route.equals("GET v1/users/me/employees")) {
            if (uid == null) return error(401, "not signed in");
            JsonObject employee = employees.get(uid);
            return employee != null ? ok(employee) : error(404, "no employee record");
        }
        if (route.equals("PATCH v1/users/me/employees")) {
            if (uid == null) return error(401, "not signed in");
            JsonObject employee = employees.computeIfAbsent(uid, id -> new JsonObject());
            body.getAsJsonObject().entrySet().forEach(e -> employee.add(e.getKey(), e.getValue()));
            return ok(employee);
        }
        if (route.equals("GET v1/users/me/reservations")) {
            if (uid == null) return error(401, "not signed in");
            JsonArray mine = new JsonArray();
            for (JsonObject reservation : reservations.values()) {
                if (uid.equals(stringOf(reservation, "userId"))
                        && (!q.containsKey("eventId") || q.get("eventId").equals(stringOf(reservation, "eventId")))) {
                    mine.add(reservationAnswer(reservation));
                }
            }
            return ok(mine);
        }
        if (route.equals("GET v1/matchs")) {
            if (uid == null) return error(401, "not signed in");
            return matchesOf(q.getOrDefault("userId", uid), q, uid);
        }
        if (method.equals("GET") && p.length == 4 && route.startsWith("GET v2/users/") && p[3].equals("statistics")) {
            return statistics(p[2], q.get("activityId"));
        }
        if (route.equals("GET v1/communities")) {
            return communities(q.get("location"), q.get("activity"));
        }
        if (route.equals("POST v1/users/me/picture")) {
            if (uid == null) return error(401, "not signed in");
            if (body == null || !body.getAsString().startsWith("data:image/")) return error(400, "not an image");
            JsonObject user = users.computeIfAbsent(uid, id -> gson.toJsonTree(Map.of("id", id)).getAsJsonObject());
            user.add("pictureUrl", body);
            return ok(user);
        }
        if (route.equals("GET v1/users/me/share")) {
            if (uid == null) return error(401, "not signed in");
            return ok(gson.toJsonTree(Map.of("link", "https://anybuddy.local/invite/" + uid,
                    "message", "Rejoins-moi pour jouer !")));
        }
        Answer booked = booking(route, p, uid, body);
        if (booked != null) return booked;
        if (p.length >= 3 && p[0].equals("v1") && p[1].equals("matchs")) {
            return match(method, p, q, uid, body);
        }
        if ((route.startsWith("GET v1/reservations/") || route.startsWith("DELETE v1/reservations/")) && p.length == 3) {
            JsonObject reservation = reservations.get(p[2]);
            if (reservation == null) return error(404, "no such reservation");
            if (!reservation.get("userId").getAsString().equals(uid)) return error(403, "not your reservation");
            // DELETE cancels it
            if (method.equals("DELETE")) reservation.addProperty("status", "cancelled");
            return ok(reservationAnswer(reservation));
        }
        if (route.startsWith("GET v1/events/") && p.length == 4 && p[3].equals("share")) {
            return eventShareLink(p[2], uid);
        }
        if (route.startsWith("GET v1/centers/") && p.length == 4 && p[3].equals("feedbacks")) {
            return feedbacks(p[2]);
        }
        return error(404, "no route " + route);
    }

    /**
     * v1/matchs/{id}: read it (its players, or anyone for a public match or with its share
     * token), join it, quit it (the organiser quitting cancels it) or update its teams and result.
     */
    private Answer match(String method, String[] p, Map<String, String> q, String uid, JsonElement body) {
        JsonObject match = matches.get(p[2]);
        if (match == null) return error(404, "no such match");
        if (uid == null) return error(401, "not signed in");
        JsonObject player = playerOf(match, uid);
        boolean invited = match.get("isPublic").getAsBoolean() || match.get("shareToken").getAsString().equals(q.get("token"));
        String route = method + " " + (p.length == 4 ? p[3] : "");
        if (route.equals("PATCH quit")) {
            if (player == null) return error(403, "not a player of this match");
            match.getAsJsonArray("players").remove(player);
            removeId(match.getAsJsonArray("teamA"), uid);
            removeId(match.getAsJsonArray("teamB"), uid);
            reservations.get(player.get("reservationId").getAsString()).addProperty("status", "cancelled");
            if (player.has("isAdmin") && player.get("isAdmin").getAsBoolean()) {
                match.addProperty("status", "cancelled");
                for (JsonElement other : match.getAsJsonArray("players")) {
                    reservations.get(other.getAsJsonObject().get("reservationId").getAsString()).addProperty("status", "cancelled");
                }
            }
            return ok(matchAnswer(match, uid));
        }
        if (route.equals("GET ")) {
            return player != null || invited ? ok(matchAnswer(match, uid)) : error(403, "not invited to this match");
        }
        if (route.equals("POST ")) {
            if (!"JOIN".equals(nextAction(match, player))) return error(409, "this match can't be joined");
            if (!invited) return error(403, "not invited to this match");
            join(match, uid);
            return ok(matchAnswer(match, uid));
        }
        if (route.equals("PUT ")) {
            if (player == null) return error(403, "not a player of this match");
            JsonObject update = body.getAsJsonObject();
            if (update.has("participants")) {
                update.getAsJsonObject("participants").entrySet().forEach(e -> match.add(e.getKey(), e.getValue()));
            }
            if (update.has("teamWin")) {
                match.add("winner", match.getAsJsonArray("team" + update.get("teamWin").getAsString()).deepCopy());
            }
            if (update.has("score")) match.add("score", update.get("score"));
            return ok(matchAnswer(match, uid));
        }
        return error(404, "no route " + method + " " + String.join("/", p));
    }

    /** The match as the user sees it: what they can do next, and its link when it is public. */
    private JsonObject matchAnswer(JsonObject match, String uid) {
        JsonObject answer = match.deepCopy();
        answer.remove("shareToken");
        String nextAction = nextAction(match, playerOf(match, uid));
        answer.addProperty("nextAction", nextAction);
        answer.addProperty("canJoinMatch", nextAction != null);
        if (match.get("isPublic").getAsBoolean()) {
            JsonObject shareLink = new JsonObject();
            shareLink.addProperty("link", matchLink(match));
            shareLink.addProperty("message", shareMessage(match));
            answer.add("shareLink", shareLink);
        }
        return answer;
    }

    /** The user becomes a (paid) player of the match, in the first team with room, with their reservation. */
    private void join(JsonObject match, String uid) {
        JsonObject user = users.getOrDefault(uid, new JsonObject());
        JsonObject joiner = new JsonObject();
        joiner.addProperty("id", uid);
        joiner.add("firstName", user.get("firstName"));
        joiner.add("lastName", user.get("lastName"));
        joiner.addProperty("isAdmin", false);
        joiner.addProperty("hasPaid", true);
        match.getAsJsonArray("players").add(joiner);
        JsonArray teamA = match.getAsJsonArray("teamA");
        (teamA.size() < match.get("nbPlayers").getAsInt() / 2 ? teamA : match.getAsJsonArray("teamB")).add(uid);
        addReservation(match, joiner);
    }

    /** JOIN, or PAY one's share when the players share the price; nothing for a player or a full or cancelled match. */
    private static String nextAction(JsonObject match, JsonObject player) {
        if (player != null || "cancelled".equals(stringOf(match, "status"))
                || match.getAsJsonArray("players").size() >= match.get("nbPlayers").getAsInt()) return null;
        return match.get("isSharedPayment").getAsBoolean() ? "PAY" : "JOIN";
    }

    private static JsonObject playerOf(JsonObject match, String uid) {
        for (JsonElement player : match.getAsJsonArray("players")) {
            if (player.getAsJsonObject().get("id").getAsString().equals(uid)) return player.getAsJsonObject();
        }
        return null;
    }

    private static void removeId(JsonArray ids, String id) {
        if (ids != null) ids.remove(new com.google.gson.JsonPrimitive(id));
    }

    private static String stringOf(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /** The player's reservation of the match: its slot, and their share of the price. */
    private void addReservation(JsonObject match, JsonObject player) {
        String id = match.get("id").getAsString() + "-" + player.get("id").getAsString();
        JsonObject service = match.getAsJsonObject("centerService");
        LocalDateTime start = LocalDateTime.parse(match.get("dateTime").getAsString());
        JsonObject reservation = new JsonObject();
        reservation.addProperty("id", id);
        reservation.add("userId", player.get("id"));
        reservation.add("eventId", match.get("eventId"));
        reservation.addProperty("start", start.toString());
        reservation.addProperty("end", start.plusMinutes(match.has("duration") ? match.get("duration").getAsInt() : 90).toString());
        reservation.addProperty("status", "confirmed");
        reservation.add("centerId", service.get("centerId"));
        reservation.add("activityId", service.get("activity"));
        JsonObject reservedService = new JsonObject();
        reservedService.add("id", service.get("serviceId"));
        reservation.add("service", reservedService);
        int price = match.has("priceCents") ? match.get("priceCents").getAsInt() : 0;
        reservation.addProperty("priceCentsTotal", price / match.get("nbPlayers").getAsInt());
        JsonObject center = center(service.get("centerId").getAsString());
        reservation.add("serviceFee", center.get("serviceFee"));
        reservation.add("serviceFeeText", center.get("serviceFeeText"));
        reservation.add("instructionDetails", seed.getAsJsonObject("instructions").get(center.get("id").getAsString()));
        reservations.put(id, reservation);
        player.addProperty("reservationId", id);
    }

    private JsonObject reservationAnswer(JsonObject reservation) {
        JsonObject answer = reservation.deepCopy();
        JsonObject center = center(reservation.get("centerId").getAsString());
        if (center != null) answer.add("center", center);
        return answer;
    }

    /** The link that lets the players of an event invite others into its match, with the match's token. */
    private Answer eventShareLink(String eventId, String uid) {
        for (JsonObject match : matches.values()) {
            if (eventId.equals(stringOf(match, "eventId"))) {
                if (playerOf(match, uid) == null) return error(403, "not a player of this event");
                JsonObject answer = new JsonObject();
                answer.addProperty("link", matchLink(match));
                answer.addProperty("message", shareMessage(match));
                return ok(answer);
            }
        }
        return error(404, "no such event");
    }

    /** A link on the host of the app's links (settings.xml, app_link_host), which opens the match with its token. */
    private static String matchLink(JsonObject match) {
        return "https://anybuddy.local/matchs/" + match.get("id").getAsString() + "?token=" + match.get("shareToken").getAsString();
    }

    private static String shareMessage(JsonObject match) {
        return "Rejoins mon match le " + stringOf(match, "dateFMT") + " à " + stringOf(match, "timeFMT");
    }

    /** The centre's reviews, each rated by the mean of its marks, with the mean and count of each mark. */
    private Answer feedbacks(String centerId) {
        JsonObject center = center(centerId);
        if (center == null) return error(404, "no such centre");
        JsonArray data = new JsonArray();
        JsonObject avg = new JsonObject();
        String[] marks = {"clubRating", "resourceRating", "serviceRating", "staffRating"};
        double[] sums = new double[marks.length];
        int[] counts = new int[marks.length];
        JsonElement reviews = seed.getAsJsonObject("feedbacks").get(centerId);
        for (JsonElement element : reviews == null ? new JsonArray() : reviews.getAsJsonArray()) {
            JsonObject review = element.getAsJsonObject();
            double sum = 0;
            int n = 0;
            for (int i = 0; i < marks.length; i++) {
                if (!review.has(marks[i])) continue;
                sum += review.get(marks[i]).getAsDouble();
                n++;
                sums[i] += review.get(marks[i]).getAsDouble();
                counts[i]++;
            }
            JsonObject feedback = new JsonObject();
            feedback.add("content", review.get("content"));
            feedback.add("reviewerName", review.get("reviewerName"));
            feedback.add("createdAt", review.get("createdAt"));
            if (n > 0) feedback.addProperty("rating", sum / n);
            data.add(feedback);
        }
        for (int i = 0; i < marks.length; i++) {
            if (counts[i] > 0) avg.addProperty(marks[i], sums[i] / counts[i]);
            avg.addProperty(marks[i] + "Count", counts[i]);
        }
        JsonObject answer = new JsonObject();
        answer.add("centerName", center.get("name"));
        answer.add("data", data);
        answer.add("avg", avg);
        return ok(answer);
    }

    /**
     * The partner's sign-in: the access token is checked with the partner's OAuth server (its
     * stand-in); its member is the user "decathlon-<member>", answered with a custom token of the
     * sign-in service for that uid (unsigned here, as the ID tokens).
     */
    private Answer partnerSignIn(String accessToken) {
        String member = oauth.OAuthServer.memberOf(accessToken);
        if (member == null) return error(401, "unknown partner token");
        String uid = "decathlon-" + member;
        JsonObject user = users.computeIfAbsent(uid, id -> gson.toJsonTree(Map.of("id", id)).getAsJsonObject()).deepCopy();
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        user.addProperty("accessToken", encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(gson.toJson(Map.of("uid", uid)).getBytes(StandardCharsets.UTF_8)) + ".");
        return ok(user);
    }

    private Answer me(String uid) {
        if (uid == null) return error(401, "not signed in");
        JsonObject user = users.get(uid);
        return user != null ? ok(user) : error(404, "user not found");
    }

    /** The matches the user plays in, a page of "limit" from "offset", with the link to the next page. */
    private Answer matchesOf(String userId, Map<String, String> q, String uid) {
        List<JsonObject> played = new java.util.ArrayList<>();
        for (JsonObject match : matches.values()) {
            if (playerOf(match, userId) != null) played.add(match);
        }
        int offset = q.containsKey("offset") ? Integer.parseInt(q.get("offset")) : 0;
        int end = q.containsKey("limit") ? Math.min(played.size(), offset + Integer.parseInt(q.get("limit"))) : played.size();
        JsonArray data = new JsonArray();
        for (int i = offset; i < end; i++) data.add(matchAnswer(played.get(i), uid));
        JsonObject paging = new JsonObject();
        if (end < played.size()) {
            paging.addProperty("next", "v1/matchs?userId=" + userId + "&limit=" + (end - offset) + "&offset=" + end);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("paging", paging);
        return ok(answer);
    }

    /**
     * The user's record over the matches they played (of the activity, when one is asked): the
     * activities they played, wins and defeats by the winning team, the partners, surfaces and
     * centres they played with or at, most played first, and the team mates they won and lost
     * with most often.
     */
    private Answer statistics(String userId, String activityId) {
        JsonArray activityIds = new JsonArray();
        int nbMatchs = 0, victories = 0, defeats = 0;
        Map<String, JsonObject> partners = new LinkedHashMap<>(), surfaces = new LinkedHashMap<>(), centers = new LinkedHashMap<>();
        Map<String, JsonObject> wonWith = new LinkedHashMap<>(), lostWith = new LinkedHashMap<>();
        for (JsonObject match : matches.values()) {
            if (playerOf(match, userId) == null) continue;
            JsonObject service = match.getAsJsonObject("centerService");
            String activity = stringOf(service, "activity");
            if (activity != null && !activityIds.contains(new com.google.gson.JsonPrimitive(activity))) activityIds.add(activity);
            if (activityId != null && !activityId.equals(activity)) continue;
            nbMatchs++;
            JsonArray winner = match.has("winner") && match.get("winner").isJsonArray() ? match.getAsJsonArray("winner") : new JsonArray();
            boolean won = winner.contains(new com.google.gson.JsonPrimitive(userId));
            if (won) victories++;
            else if (winner.size() > 0) defeats++;
            JsonArray team = match.getAsJsonArray("teamA").contains(new JsonPrimitive(userId)) ? match.getAsJsonArray("teamA") : match.getAsJsonArray("teamB");
            for (JsonElement element : match.getAsJsonArray("players")) {
                JsonObject player = element.getAsJsonObject();
                if (player.get("id").getAsString().equals(userId)) continue;
                String name = ((stringOf(player, "firstName") == null ? "" : stringOf(player, "firstName")) + " "
                        + (stringOf(player, "lastName") == null ? "" : stringOf(player, "lastName"))).trim();
                countPlayed(partners, player.get("id").getAsString(), name).add("pictureUrl", player.get("pictureUrl"));
                if (winner.size() > 0 && team.contains(player.get("id"))) {
                    countPlayed(won ? wonWith : lostWith, player.get("id").getAsString(), name).add("pictureUrl", player.get("pictureUrl"));
                }
            }
            if (stringOf(service, "facilitySurface") != null) {
                countPlayed(surfaces, stringOf(service, "facilitySurface"), stringOf(service, "facilitySurface"));
            }
            String centerId = service.get("centerId").getAsString();
            JsonObject center = center(centerId);
            countPlayed(centers, centerId, center != null ? center.get("name").getAsString() : stringOf(service, "centerName"));
        }
        JsonObject answer = new JsonObject();
        answer.add("activityIds", activityIds);
        answer.addProperty("nbMatchs", nbMatchs);
        answer.addProperty("victories", victories);
        answer.addProperty("defeats", defeats);
        answer.addProperty("nbPartners", partners.size());
        answer.addProperty("nbCenters", centers.size());
        answer.add("partners", mostPlayedFirst(partners));
        answer.add("topSurfacesPlayed", mostPlayedFirst(surfaces));
        answer.add("centers", mostPlayedFirst(centers));
        if (!wonWith.isEmpty()) answer.add("topPartnerVictory", mostPlayedFirst(wonWith).get(0));
        if (!lostWith.isEmpty()) answer.add("topPartnerDefeat", mostPlayedFirst(lostWith).get(0));
        return ok(answer);
    }

    private static JsonObject countPlayed(Map<String, JsonObject> counts, String id, String name) {
        JsonObject entry = counts.computeIfAbsent(id, key -> {
            JsonObject created = new JsonObject();
            created.addProperty("id", key);
            created.addProperty("name", name);
            created.addProperty("nbMatchs", 0);
            return created;
        });
        entry.addProperty("nbMatchs", entry.get("nbMatchs").getAsInt() + 1);
        return entry;
    }

    private static JsonArray mostPlayedFirst(Map<String, JsonObject> counts) {
        List<JsonObject> sorted = new java.util.ArrayList<>(counts.values());
        sorted.sort((a, b) -> b.get("nbMatchs").getAsInt() - a.get("nbMatchs").getAsInt());
        JsonArray result = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            sorted.get(i).addProperty("rank", i + 1);
            result.add(sorted.get(i));
        }
        return result;
    }

    /** The seeded communities of the activity within 50 km of the location, when these are given. */
    private Answer communities(String location, String activity) {
        double[] from = location != null && location.contains(",") ? latLon(location) : null;
        JsonArray data = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("communities")) {
            JsonObject community = element.getAsJsonObject();
            JsonObject at = community.getAsJsonObject("location");
            if (activity != null && !activity.equals(community.get("activityId").getAsString())) continue;
            if (from != null && distanceKm(from[0], from[1], at.get("lat").getAsDouble(), at.get("lon").getAsDouble()) > 50) continue;
            JsonObject answer = community.deepCopy();
            answer.remove("activityId");
            answer.remove("location");
            data.add(answer);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("paging", new JsonObject());
        return ok(answer);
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

    /** The service types of the activity (those of the centre, when one is given) with their characteristics. */
    private Answer filters(String centerId, String activityId) {
        JsonObject center = centerId == null ? null : center(centerId);
        if (centerId != null && center == null) return error(404, "no such centre");
        JsonArray result = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("serviceTypes")) {
            JsonObject type = element.getAsJsonObject();
            if (activityId != null && !activityId.equals(type.get("activityId").getAsString())) continue;
            if (center != null && !center.getAsJsonArray("serviceTypes").toString().contains("\"" + type.get("id").getAsString() + "\"")) continue;
            JsonObject filter = type.deepCopy();
            filter.remove("activityId");
            result.add(filter);
        }
        return ok(result);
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
     * Centres offering one of the asked activities within the radius (metres) of the location, each
     * with its time slots over the asked days; centres without a free slot are left out.
     */
    private Answer availabilities(Map<String, String> q, String uid) {
        JsonArray data = new JsonArray();
        double[] from = q.containsKey("location") ? latLon(q.get("location")) : null;
        double radius = q.containsKey("radius") ? Double.parseDouble(q.get("radius")) / 1000 : 50;
        for (JsonElement element : seed.getAsJsonArray("centers")) {
            JsonObject center = element.getAsJsonObject();
            JsonObject location = center.getAsJsonObject("location");
            double distance = from == null ? 0
                    : distanceKm(from[0], from[1], location.get("lat").getAsDouble(), location.get("lon").getAsDouble());
            if (distance > radius || !offersOneOf(center, q.get("activities"))) continue;
            JsonArray slots = timeSlots(center, q, uid);
            if (slots.size() == 0) continue;
            JsonObject answer = center.deepCopy();
            answer.remove("slots");
            answer.addProperty("distance", Math.round(distance * 1000));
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
     * end's day included), from the start time on and within the asked price and duration, of the
     * services whose resource has the asked characteristics (one of those asked of each kind) and
     * that are not sold out. A slot sold by the place tells the places left; the user's club
     * membership at the centre gives the discount price.
     */
    private JsonArray timeSlots(JsonObject center, Map<String, String> q, String uid) {
        LocalDateTime start = LocalDateTime.parse(q.getOrDefault("date.from", LocalDate.now() + "T00:00"));
        LocalDate last = q.containsKey("date.to") ? LocalDateTime.parse(q.get("date.to")).toLocalDate() : start.toLocalDate();
        Integer minPrice = priceParam(q, "price.min", "priceMin");
        Integer maxPrice = priceParam(q, "price.max", "priceMax");
        Integer duration = intParam(q, "duration", "duration");
        String serviceTypes = q.get("serviceTypes");
        List<String> types = serviceTypes == null || serviceTypes.isEmpty() ? null : List.of(serviceTypes.split(","));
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
                    if (types != null && !types.contains(service.getAsJsonObject().get("serviceTypeId").getAsString())) continue;
                    if (!hasCharacteristics(center, service.getAsJsonObject(), q.get("characteristics"))) continue;
                    int left = placesLeft(slot, service.getAsJsonObject().get("id").getAsString(), at.toString());
                    if (left <= 0) continue;
                    JsonObject availability = new JsonObject();
                    // an availability carries its service's id (the app finds the service by it)
                    availability.add("id", service.getAsJsonObject().get("id"));
                    availability.add("duration", slot.get("duration"));
                    availability.addProperty("price", price);
                    availability.addProperty("discountPrice", price - memberDiscount(uid, center.get("id").getAsString(), price));
                    if (slot.has("places")) availability.addProperty("availablePlaces", left);
                    if (slot.has("prices")) availability.add("prices", slot.get("prices"));
                    services.add(availability);
                }
                if (services.size() == 0) continue;
                JsonObject timeSlot = new JsonObject();
                timeSlot.addProperty("startDateTime", at.toString());
                timeSlot.add("services", services);
                result.add(timeSlot);
            }
        }
        return result;
    }

    /**
     * Whether the service's resource has, of each kind of characteristic asked (a surface...), one
     * of the asked ones ("a,b": the ids of the filters' options).
     */
    private boolean hasCharacteristics(JsonObject center, JsonObject service, String asked) {
        if (asked == null || asked.isEmpty()) return true;
        String has = "";
        for (JsonElement resource : center.getAsJsonArray("resources")) {
            if (resource.getAsJsonObject().get("id").equals(service.get("resourceId"))) has = resource.toString();
        }
        Map<String, Boolean> kinds = new HashMap<>();
        for (JsonElement type : seed.getAsJsonArray("serviceTypes")) {
            for (JsonElement kind : type.getAsJsonObject().getAsJsonArray("resourceCharacteristicTypes")) {
                for (JsonElement option : kind.getAsJsonObject().getAsJsonArray("options")) {
                    String id = option.getAsJsonObject().get("id").getAsString();
                    if (List.of(asked.split(",")).contains(id)) {
                        kinds.merge(kind.getAsJsonObject().get("name").getAsString(), has.contains("\"" + id + "\""), Boolean::logicalOr);
                    }
                }
            }
        }
        return !kinds.containsValue(false);
    }

    /** The places of the service's slot at the time not sold in paid carts; a slot not sold by the place has one. */
    private int placesLeft(JsonObject slot, String serviceId, String start) {
        int sold = 0;
        for (JsonObject cart : carts.values()) {
            if (!cart.get("status").getAsString().equals("PAID") || !serviceId.equals(stringOf(cart, "serviceId"))
                    || !start.equals(stringOf(cart, "start"))) continue;
            int places = 0;
            for (JsonElement place : cart.getAsJsonArray("places")) places += place.getAsJsonObject().get("nbPlace").getAsInt();
            sold += Math.max(1, places);
        }
        return (slot.has("places") ? slot.get("places").getAsInt() : 1) - sold;
    }

    /** What the user's club membership at the centre takes off the price: a percentage ("%"), else an amount in euros. */
    private int memberDiscount(String uid, String centerId, int price) {
        JsonObject member = memberships.getOrDefault(uid, Map.of()).get(centerId);
        if (member == null) return 0;
        JsonObject discount = member.getAsJsonObject("discount");
        int amount = discount.get("amount").getAsInt();
        return Math.min(price, "%".equals(stringOf(discount, "operation")) ? price * amount / 100 : amount * 100);
    }

    /** The search's price.min/max are in cents, the centre page's priceMin/priceMax in whole currency units. */
    private static Integer priceParam(Map<String, String> q, String centsName, String unitsName) {
        Integer cents = intParam(q, centsName, centsName);
        Integer units = intParam(q, unitsName, unitsName);
        return cents != null ? cents : units != null ? Integer.valueOf(units * 100) : null;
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

    /**
     * Carts, cards, wallets and discounts. A cart holds one slot of a centre's service: its price
     * is the slot's (or, once places are chosen, the places' prices), less its vouchers and the
     * wallet credit usable at the centre. Checkout pays what is left with a card, which the card
     * payment stand-in refuses unless a test set it paid; nothing left to pay needs no card.
     */
    private Answer booking(String route, String[] p, String uid, JsonElement body) {
        if (route.equals("POST v1/carts")) {
            if (uid == null) return error(401, "not signed in");
            // the app sends the match's share token as "matchId"
            if ("JOIN_MATCH".equals(stringOf(body.getAsJsonObject(), "type"))) return matchCart(uid, stringOf(body.getAsJsonObject(), "matchId"));
            return newCart(uid, body.getAsJsonObject());
        }
        if (route.startsWith("GET v1/carts/") || route.startsWith("PATCH v1/carts/")) {
            JsonObject cart = carts.get(p[2]);
            if (cart == null || !cart.get("userId").getAsString().equals(uid)) return error(404, "no such cart");
            if (route.startsWith("GET") && p.length == 3) return ok(cartAnswer(cart));
            if (p.length == 4 && p[3].equals("checkout")) return checkout(uid, cart, body.getAsJsonObject());
            if (p.length == 5 && p[3].equals("items") && p[4].equals(cart.get("itemId").getAsString())) {
                return updateItem(cart, body.getAsJsonObject());
            }
        }
        if (route.equals("GET v2/customer/sources")) {
            return ok(sources.getOrDefault(uid, new JsonArray()));
        }
        if (route.startsWith("DELETE v2/customer/sources/") && p.length == 4) {
            JsonArray cards = sources.getOrDefault(uid, new JsonArray());
            for (JsonElement card : cards) {
                if (card.getAsJsonObject().get("id").getAsString().equals(p[3])) {
                    cards.remove(card);
                    return ok(new JsonObject());
                }
            }
            return error(404, "no such card");
        }
        if (route.equals("PATCH v1/users/me/members")) {
            if (uid == null) return error(401, "not signed in");
            return members(uid, body.getAsJsonObject().get("memberId").getAsString());
        }
        if (route.equals("GET v1/users/me/wallets")) {
            if (uid == null) return error(401, "not signed in");
            return ok(wallets.containsKey(uid) ? wallets.get(uid)
                    : gson.toJsonTree(Map.of("amount", 0, "currency", "EUR", "centersWallets", List.of())));
        }
        return null;
    }

    /** The club memberships of the member id, each with its centre's name, kept for the user. */
    private Answer members(String uid, String memberId) {
        JsonArray data = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("members")) {
            if (!element.getAsJsonObject().get("memberId").getAsString().equalsIgnoreCase(memberId)) continue;
            JsonObject member = element.getAsJsonObject().deepCopy();
            member.add("centerName", center(member.get("centerId").getAsString()).get("name"));
            data.add(member);
            memberships.computeIfAbsent(uid, id -> new HashMap<>()).put(member.get("centerId").getAsString(), member);
        }
        if (data.isEmpty()) return error(404, "Numéro de membre inconnu");
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return ok(answer);
    }

    private Answer newCart(String uid, JsonObject request) {
        String serviceId = request.get("serviceId").getAsString();
        LocalDateTime start = LocalDateTime.parse(request.get("startTime").getAsString());
        for (JsonElement element : seed.getAsJsonArray("centers")) {
            JsonObject center = element.getAsJsonObject();
            if (!center.getAsJsonArray("services").toString().contains("\"" + serviceId + "\"")) continue;
            for (JsonElement slot : center.getAsJsonArray("slots")) {
                JsonObject s = slot.getAsJsonObject();
                if (!LocalTime.parse(s.get("hour").getAsString()).equals(start.toLocalTime())
                        || !start.toLocalDate().isAfter(LocalDate.now().minusDays(1))) continue;
                if (placesLeft(s, serviceId, start.toString()) <= 0) return error(409, "Ce créneau est complet");
                JsonObject cart = pendingCart(uid, "resa-" + (carts.size() + 1), center.get("id"), s.get("price"));
                cart.addProperty("serviceId", serviceId);
                cart.addProperty("start", start.toString());
                cart.add("duration", s.get("duration"));
                cart.add("slot", s);
                return ok(cartAnswer(cart));
            }
        }
        return error(404, "no such slot");
    }

    /** A new cart, kept, of the user's item (the reservation it will make) at the centre for the price, with no places or vouchers yet. */
    private JsonObject pendingCart(String uid, String itemId, JsonElement centerId, JsonElement price) {
        JsonObject cart = new JsonObject();
        cart.addProperty("id", "cart-" + (carts.size() + 1));
        cart.addProperty("itemId", itemId);
        cart.addProperty("userId", uid);
        cart.add("centerId", centerId);
        cart.add("price", price);
        cart.add("places", new JsonArray());
        cart.add("vouchers", new JsonArray());
        cart.addProperty("status", "PENDING");
        carts.put(cart.get("id").getAsString(), cart);
        return cart;
    }

    /**
     * One's share of a match whose players share its price: the match's price split among its
     * places; paying it makes the user a player, whose reservation is the cart's item.
     */
    private Answer matchCart(String uid, String shareToken) {
        for (JsonObject match : matches.values()) {
            if (!match.get("shareToken").getAsString().equals(shareToken)) continue;
            if (!"PAY".equals(nextAction(match, playerOf(match, uid)))) return error(409, "no share to pay in this match");
            int share = (match.has("priceCents") ? match.get("priceCents").getAsInt() : 0) / match.get("nbPlayers").getAsInt();
            JsonObject cart = pendingCart(uid, match.get("id").getAsString() + "-" + uid,
                    match.getAsJsonObject("centerService").get("centerId"), new JsonPrimitive(share));
            cart.add("matchId", match.get("id"));
            return ok(cartAnswer(cart));
        }
        return error(404, "no such match");
    }

    /** Places chosen by price rule set the item's price; a voucher code takes its amount off. */
    private Answer updateItem(JsonObject cart, JsonObject update) {
        if (update.has("places")) {
            if (byPlace(cart) && update.getAsJsonArray("places").isEmpty()) return error(400, "Choisissez au moins une place");
            int price = 0;
            for (JsonElement place : update.getAsJsonArray("places")) {
                JsonObject pl = place.getAsJsonObject();
                int rulePrice = -1;
                for (JsonElement rule : cart.getAsJsonObject("slot").getAsJsonArray("prices")) {
                    if (rule.getAsJsonObject().get("id").getAsString().equals(pl.get("priceRuleId").getAsString())) {
                        rulePrice = rule.getAsJsonObject().get("price").getAsInt();
                    }
                }
                if (rulePrice < 0) return error(400, "unknown price rule");
                price += rulePrice * pl.get("nbPlace").getAsInt();
            }
            cart.addProperty("price", price);
            cart.add("places", update.get("places"));
        }
        if (update.has("vouchers")) {
            if (!cart.getAsJsonArray("vouchers").isEmpty()) return error(409, "Un seul code promo par réservation");
            JsonObject asked = update.getAsJsonObject("vouchers");
            String code = asked.has("code1") ? asked.get("code1").getAsString() : "";
            JsonObject voucher = null;
            for (JsonElement v : seed.getAsJsonArray("vouchers")) {
                if (v.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) voucher = v.getAsJsonObject();
            }
            if (voucher == null) return error(404, "Code invalide");
            cart.getAsJsonArray("vouchers").add(voucher);
        }
        return ok(cartAnswer(cart));
    }

    private Answer checkout(String uid, JsonObject cart, JsonObject request) {
        if (cart.get("status").getAsString().equals("PAID")) return error(409, "cart already paid");
        if (byPlace(cart) && cart.getAsJsonArray("places").isEmpty()) return error(400, "Choisissez au moins une place");
        JsonObject totals = totals(cart);
        int toPay = totals.get("amountToBePaid").getAsInt();
        JsonArray cards = sources.computeIfAbsent(uid, id -> new JsonArray());
        if (request.has("sourceId") && !cards.toString().contains("\"" + request.get("sourceId").getAsString() + "\"")) {
            return error(404, "no such card");
        }
        if (toPay > 0 && !cardPaymentsSucceed) {
            JsonObject answer = cartAnswer(cart);
            answer.addProperty("status", "PAYMENT_FAILED");
            return ok(answer);
        }
        if (toPay > 0 && !request.has("sourceId") && request.has("saveCard") && request.get("saveCard").getAsBoolean()) {
            JsonObject card = new JsonObject();
            card.addProperty("id", "card-" + uid + "-" + (cards.size() + 1));
            card.addProperty("numero", "4242");
            card.addProperty("type", "visa");
            card.addProperty("default", cards.size() == 0);
            cards.add(card);
        }
        spendWallet(uid, cart.get("centerId").getAsString(), totals.get("walletUsed").getAsInt());
        cart.add("paid", totals);
        cart.addProperty("status", "PAID");
        if (cart.has("matchId")) join(matches.get(cart.get("matchId").getAsString()), uid);
        else reservations.put(cart.get("itemId").getAsString(), reservationOf(cart, toPay, totals.get("walletUsed").getAsInt()));
        return ok(cartAnswer(cart));
    }

    /** Whether the cart's slot is sold by the place (by price rule). */
    private static boolean byPlace(JsonObject cart) {
        return cart.has("slot") && cart.getAsJsonObject("slot").has("prices");
    }

    /** The reservation that the paid cart makes: its price, fee and discounts as paid, by card and wallet. */
    private JsonObject reservationOf(JsonObject cart, int cardAmount, int walletAmount) {
        JsonObject center = center(cart.get("centerId").getAsString());
        LocalDateTime start = LocalDateTime.parse(cart.get("start").getAsString());
        JsonObject service = null;
        for (JsonElement s : center.getAsJsonArray("services")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(cart.get("serviceId").getAsString())) service = s.getAsJsonObject();
        }
        JsonObject reservation = new JsonObject();
        reservation.addProperty("id", cart.get("itemId").getAsString());
        reservation.addProperty("userId", cart.get("userId").getAsString());
        reservation.addProperty("name", service.get("name").getAsString());
        reservation.addProperty("start", start.toString());
        reservation.addProperty("end", start.plusMinutes(cart.get("duration").getAsInt()).toString());
        reservation.addProperty("status", "confirmed");
        reservation.add("duration", cart.get("duration"));
        reservation.add("activityId", center.getAsJsonArray("activities").get(0).getAsJsonObject().get("id"));
        reservation.add("activityName", center.getAsJsonArray("activities").get(0).getAsJsonObject().get("name"));
        reservation.add("priceCents", cart.get("price"));
        reservation.addProperty("priceCentsTotal", cardAmount + walletAmount);
        reservation.add("serviceFee", center.get("serviceFee"));
        reservation.add("serviceFeeText", center.get("serviceFeeText"));
        JsonArray vouchers = new JsonArray();
        for (JsonElement d : cart.getAsJsonObject("paid").getAsJsonArray("discounts")) {
            JsonObject voucher = new JsonObject();
            voucher.add("name", d.getAsJsonObject().get("name"));
            voucher.add("discountAmount", d.getAsJsonObject().get("amount"));
            vouchers.add(voucher);
        }
        reservation.add("vouchers", vouchers);
        reservation.add("currencyCode", center.get("currencyCode"));
        reservation.add("centerId", center.get("id"));
        reservation.add("center", center);
        reservation.add("service", service);
        reservation.add("places", cart.get("places"));
        reservation.addProperty("cardAmount", cardAmount);
        reservation.addProperty("walletAmount", walletAmount);
        return reservation;
    }

    /** What the cart costs: its price, the centre's fee, less the club member's discount and vouchers, then less wallet credit. */
    private JsonObject totals(JsonObject cart) {
        if (cart.has("paid")) return cart.getAsJsonObject("paid");
        JsonObject center = center(cart.get("centerId").getAsString());
        int price = cart.get("price").getAsInt();
        int fee = center.has("serviceFee") ? center.get("serviceFee").getAsInt() : 0;
        JsonArray discounts = new JsonArray();
        int member = memberDiscount(cart.get("userId").getAsString(), center.get("id").getAsString(), price);
        if (member > 0) discounts.add(gson.toJsonTree(Map.of("name", "Réduction membre", "amount", member)));
        discounts.addAll(cart.getAsJsonArray("vouchers"));
        int discount = 0;
        for (JsonElement v : discounts) discount += v.getAsJsonObject().get("amount").getAsInt();
        int due = Math.max(0, price + fee - discount);
        int walletUsed = Math.min(due, credit(cart.get("userId").getAsString(), center.get("id").getAsString()));
        JsonObject totals = new JsonObject();
        totals.addProperty("price", price);
        totals.addProperty("commission", fee);
        totals.addProperty("walletUsed", walletUsed);
        totals.addProperty("amountToBePaid", due - walletUsed);
        totals.add("discounts", discounts);
        return totals;
    }

    private JsonObject cartAnswer(JsonObject cart) {
        JsonObject totals = totals(cart);
        JsonObject details = new JsonObject();
        details.addProperty("priceFMT", euros(totals.get("price").getAsInt()));
        details.add("price", totals.get("price"));
        details.addProperty("commissionFMT", euros(totals.get("commission").getAsInt()));
        details.add("commission", totals.get("commission"));
        if (totals.get("walletUsed").getAsInt() > 0) details.addProperty("wallet", euros(totals.get("walletUsed").getAsInt()));
        details.addProperty("amountToBePaidFMT", euros(totals.get("amountToBePaid").getAsInt()));
        details.add("amountToBePaid", totals.get("amountToBePaid"));
        JsonArray vouchers = new JsonArray();
        for (JsonElement v : totals.getAsJsonArray("discounts")) {
            JsonObject voucher = new JsonObject();
            voucher.add("name", v.getAsJsonObject().get("name"));
            voucher.addProperty("amount", "- " + euros(v.getAsJsonObject().get("amount").getAsInt()));
            vouchers.add(voucher);
        }
        JsonObject item = new JsonObject();
        item.add("id", cart.get("itemId"));
        JsonObject center = center(cart.get("centerId").getAsString());
        if (center.has("serviceFeeText")) item.add("serviceFeeText", center.get("serviceFeeText"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject answer = new JsonObject();
        answer.add("id", cart.get("id"));
        answer.add("vouchers", vouchers);
        answer.add("paymentDetails", details);
        answer.add("status", cart.get("status"));
        answer.add("items", items);
        return answer;
    }

    /** The user's global credit plus the credit held at this centre. */
    private int credit(String uid, String centerId) {
        JsonObject wallet = wallets.get(uid);
        if (wallet == null) return 0;
        int credit = wallet.get("amount").getAsInt();
        for (JsonElement c : wallet.getAsJsonArray("centersWallets")) {
            if (c.getAsJsonObject().get("centerId").getAsString().equals(centerId)) credit += c.getAsJsonObject().get("amount").getAsInt();
        }
        return credit;
    }

    /** Spends the centre's credit first, then the global one. */
    private void spendWallet(String uid, String centerId, int amount) {
        JsonObject wallet = wallets.get(uid);
        if (wallet == null || amount == 0) return;
        for (JsonElement c : wallet.getAsJsonArray("centersWallets")) {
            JsonObject centerWallet = c.getAsJsonObject();
            if (!centerWallet.get("centerId").getAsString().equals(centerId)) continue;
            int used = Math.min(amount, centerWallet.get("amount").getAsInt());
            centerWallet.addProperty("amount", centerWallet.get("amount").getAsInt() - used);
            amount -= used;
        }
        wallet.addProperty("amount", wallet.get("amount").getAsInt() - amount);
    }

    private static String euros(int cents) {
        return String.format(Locale.FRANCE, "%.2f €", cents / 100.0);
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
        // an image (the profile picture) is kept as its data URL
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("image/") && bytes.length > 0) {
            return new com.google.gson.JsonPrimitive("data:" + type + ";base64," + Base64.getEncoder().encodeToString(bytes));
        }
        return bytes.length == 0 ? null : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return form(exchange.getRequestURI().getRawQuery());
    }

    /** The parameters of a query string or a form body (application/x-www-form-urlencoded). */
    public static Map<String, String> form(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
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
