/*
 * Stand-in for the partner's OAuth 2.0 sign-in server (its authorize and token endpoints), a server
 * that can't be had here. It listens on this machine's loopback over HTTPS (the app's settings,
 * res/values/settings.xml, name its two addresses; AppAuth talks to a token endpoint over HTTPS
 * only), with a key pair that the JDK's keytool makes when it is first started; a client trusts it
 * through trust(). The browser's session at the partner is that of one member (MEMBER): the
 * authorize step gives him a code and sends the browser back to the redirect URI; the token step
 * trades a code it gave, once, for an access token (same client, same redirect URI, PKCE
 * verifier). memberOf is what the backend stand-in checks an access token with.
 */
package oauth;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class OAuthServer {

    /** The port that the app's partner sign-in settings name. */
    public static final int PORT = 8090;
    /** The partner's member whose session the browser holds. */
    public static final String MEMBER = "member-1";

    private static final char[] PASSWORD = "stand-in".toCharArray();
    private static KeyStore keys;
    /** Access tokens given in this process, to their member. */
    private static final Map<String, String> memberByToken = new ConcurrentHashMap<>();

    /** Codes given and not yet traded, to {client id, redirect URI, PKCE challenge, its method}. */
    private final Map<String, String[]> codes = new HashMap<>();
    private HttpsServer server;

    public OAuthServer start(int port) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys(), PASSWORD);
        context.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/connect/oauth/authorize", this::authorize);
        server.createContext("/connect/oauth/token", this::token);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The member an access token was given to, or null for a token this server did not give. */
    public static String memberOf(String accessToken) {
        return accessToken == null ? null : memberByToken.get(accessToken);
    }

    /** A TLS context that trusts this server's certificate, for a client that talks to it. */
    public static SSLContext trust() throws Exception {
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, trustManagers.getTrustManagers(), null);
        return context;
    }

    /** The key pair and self-signed certificate for 127.0.0.1, made by keytool once a process. */
    private static synchronized KeyStore keys() throws Exception {
        if (keys == null) {
            Path file = Files.createTempDirectory("oauth-stand-in").resolve("keys.p12");
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "oauth", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", file.toString(), "-storepass", new String(PASSWORD))
                    .redirectErrorStream(true).start();
            String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (keytool.waitFor() != 0) throw new IOException("keytool: " + output);
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(file)) {
                store.load(in, PASSWORD);
            }
            Files.delete(file);
            Files.delete(file.getParent());
            keys = store;
        }
        return keys;
    }

    /** The authorize step: a code for the member, sent back to the client's redirect URI with its state. */
    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> q = BackendServer.form(exchange.getRequestURI().getRawQuery());
        String redirect = q.get("redirect_uri");
        if (redirect == null || q.get("client_id") == null) {
            send(exchange, 400, "text/plain", "client_id and redirect_uri are required");
            return;
        }
        String answer;
        if (!"code".equals(q.get("response_type"))) {
            answer = "error=unsupported_response_type";
        } else {
            String code = UUID.randomUUID().toString();
            synchronized (this) {
                codes.put(code, new String[] {q.get("client_id"), redirect, q.get("code_challenge"), q.get("code_challenge_method")});
            }
            answer = "code=" + code;
        }
        if (q.get("state") != null) answer += "&state=" + URLEncoder.encode(q.get("state"), StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Location", redirect + (redirect.contains("?") ? "&" : "?") + answer);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** The token step: a code this server gave, traded once for an access token of its member. */
    private void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = BackendServer.form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        String[] given;
        synchronized (this) {
            given = codes.remove(String.valueOf(form.get("code")));
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !"authorization_code".equals(form.get("grant_type"))) {
            answer.addProperty("error", "unsupported_grant_type");
        } else if (given == null || !given[0].equals(form.get("client_id")) || !given[1].equals(form.get("redirect_uri"))
                || !verifies(form.get("code_verifier"), given[2], given[3])) {
            answer.addProperty("error", "invalid_grant");
            answer.addProperty("error_description", "The authorization code is invalid or expired.");
        } else {
            String accessToken = UUID.randomUUID().toString();
            memberByToken.put(accessToken, MEMBER);
            answer.addProperty("access_token", accessToken);
            answer.addProperty("token_type", "Bearer");
            answer.addProperty("expires_in", 3600);
        }
        send(exchange, answer.has("error") ? 400 : 200, "application/json", answer.toString());
    }

    /** Whether the PKCE verifier matches the challenge of the authorize step (none given: nothing to match). */
    private static boolean verifies(String verifier, String challenge, String method) {
        if (challenge == null) return true;
        if (verifier == null) return false;
        if ("plain".equals(method)) return challenge.equals(verifier);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return challenge.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(digest));
        } catch (Exception e) {
            return false;
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
