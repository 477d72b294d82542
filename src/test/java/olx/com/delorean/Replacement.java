package olx.com.delorean;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The replacement servers (stubs/server) as the tests use them: started as their own process, once per test JVM,
 * from the data file, and the app's settings pointed at them the way a developer points the app at a server.
 */
public final class Replacement {

    public static int httpPort;
    public static int xmppPort;
    private static Process process;
    private static final List<String> LOG = new ArrayList<>();

    public static synchronized void start() throws Exception {
        if (process != null) {
            return;
        }
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", classPath,
                "replacement.Server", "--data", "stubs/server/data.json", "--http", "0", "--xmpp", "0")
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String first = reader.readLine();
        Matcher ports = Pattern.compile("replacement http=(\\d+) xmpp=(\\d+)").matcher(first == null ? "" : first);
        while (first != null && !ports.find()) {
            System.out.println("[replacement] " + first);
            first = reader.readLine();
            ports = Pattern.compile("replacement http=(\\d+) xmpp=(\\d+)").matcher(first == null ? "" : first);
        }
        if (first == null) {
            throw new IllegalStateException("the replacement did not start");
        }
        httpPort = Integer.parseInt(ports.group(1));
        xmppPort = Integer.parseInt(ports.group(2));
        // The chat's STARTTLS key is made by the replacement; this JVM trusts it as a device trusts its server.
        System.setProperty("javax.net.ssl.trustStore", new File("target/replacement-xmpp-" + httpPort + ".p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "replacement");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Thread logReader = new Thread(() -> {
            try {
                for (String line; (line = reader.readLine()) != null; ) {
                    synchronized (LOG) {
                        LOG.add(line);
                    }
                    System.out.println("[replacement] " + line);
                }
            } catch (Exception ignored) {
                // the process ended
            }
        });
        logReader.setDaemon(true);
        logReader.start();
    }

    /**
     * Starts the replacement and writes the app's settings (the keys of AppPreferences) that point at it. The test
     * Application calls it before the program's onCreate, so every test runs against the replacement.
     */
    public static void pointApp(Context context) {
        try {
            start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        context.getSharedPreferences("panamera_preferences", Context.MODE_PRIVATE).edit()
                .putString("location_url", base() + "/")
                .putString("relevance_autocomplete_url", base())
                .putString("apollo_url", base() + "/v1/files")
                .putString("unsubscribe_url", base())
                .putString("laquesis_url", base() + "/")
                .putString("tracking_url", base() + "/tracking/")
                .putString("tracking_matrix_url", base() + "/tracking/matrix/config-android.json")
                .commit();
    }

    public static String base() {
        return "http://127.0.0.1:" + httpPort;
    }

    /** The last code (PIN, two-factor code) that the replacement sent to who, read from its log as from an SMS. */
    public static String lastCode(String who) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (System.nanoTime() < end) {
            synchronized (LOG) {
                for (int i = LOG.size() - 1; i >= 0; i--) {
                    if (LOG.get(i).startsWith("code for " + who + ": ")) {
                        return LOG.get(i).substring(("code for " + who + ": ").length()).trim();
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no code sent to " + who);
    }

    /** Who the replacement sent its last code to (as the app named the phone or e-mail). */
    public static String lastCodeRecipient() {
        return log().stream().filter(l -> l.startsWith("code for ")).reduce((a, b) -> b).get()
                .replaceAll("code for (.*): .*", "$1");
    }

    /** A part of the replacement's state (a top-level key of its data file), as JSON text. */
    public static String state(String key) throws Exception {
        return request("GET", key, null);
    }

    /** Replaces a part of the replacement's state, as an operator of the real servers would set up a case. */
    public static void setState(String key, String json) throws Exception {
        request("PUT", key, json);
    }

    private static String request(String method, String key, String body) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(base() + "/admin/state/" + key).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() >= 300) {
            throw new IllegalStateException(method + " " + key + ": " + connection.getResponseCode());
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Pays an order at the web checkout stand-in: only the tests can, by telling the replacement's process (its
     * standard input); the app's own checkout page answers unpaid.
     */
    public static void payOrder(String orderId) throws Exception {
        process.getOutputStream().write(("paid " + orderId + "\n").getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().flush();
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!log().contains("checkout paid " + orderId)) {
            if (System.nanoTime() > end) {
                throw new AssertionError("the checkout did not take order " + orderId);
            }
            Thread.sleep(20);
        }
    }

    /** A request to the replacement as a run makes it (a GET of its state, an admin change): the answer's JSON. */
    public static com.google.gson.JsonElement call(String method, String path, String json) throws Exception {
        return call(method, path, json, null);
    }

    /** The replacement's answer to a GET, as JSON. */
    public static com.google.gson.JsonObject get(String path) throws Exception {
        return call("GET", path, null).getAsJsonObject();
    }

    /** The replacement's answer to a GET sent with the signed-in user's access token, as JSON. */
    public static com.google.gson.JsonObject signedGet(String path) throws Exception {
        return call("GET", path, null, olx.com.delorean.application.DeloreanApplication.getInstance().getAppComponent()
                .getUserSessionRepository().getApiToken().getAccessToken()).getAsJsonObject();
    }

    /** The HTTP status the replacement answers for a GET of path. */
    public static int status(String path) throws Exception {
        return ((java.net.HttpURLConnection) new java.net.URL(base() + path).openConnection()).getResponseCode();
    }

    /** A request sent as the user of the access token, when one is given: the answer's JSON. */
    public static com.google.gson.JsonElement call(String method, String path, String json, String token) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(base() + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        java.io.InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return text.isEmpty() ? com.google.gson.JsonNull.INSTANCE : com.google.gson.JsonParser.parseString(text);
    }

    /** The log lines so far (one a request). */
    public static List<String> log() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    private Replacement() {
    }
}
