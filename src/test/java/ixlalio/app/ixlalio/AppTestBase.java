/*
 * Shared Robolectric base. One HTTP server per JVM answers from the bodies map and records each
 * exchange in requests. Subclasses put bodies in, read requests out, and drive the app through
 * helpers for preferences, the launcher screen and waiting on the main looper. JUnit runs this
 * @BeforeClass before any subclass's @BeforeClass.
 */
package ixlalio.app.ixlalio;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import ixlalio.app.ixlalio.AdsControl.AdsControlJson;
import ixlalio.app.ixlalio.util.SharePrefs;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app runs as the manifest joins it (MyApplication first), with its outside addresses pointed
 * at one local server before the app starts: the ad-settings link through its setting, post
 * fetches through the JVM's http.proxyHost / http.proxyPort. A path with no body answers 404.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Maps a request path, without its query, to the body served. It is concurrent because the
     * server thread reads it while tests write it.
     */
    protected static final Map<String, String> bodies = new ConcurrentHashMap<>();
    protected static final List<HttpExchange> requests = new CopyOnWriteArrayList<>();
    protected static String serverUrl;
    private static HttpServer server;

    @BeforeClass
    public static void startLocalServer() throws Exception {
        // Every subclass's class setup reaches here, but the static server lives across test
        // classes, so it is created only once.
        if (server != null) {
            return;
        }
        // Port 0 lets the system pick a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String body = bodies.get(exchange.getRequestURI().getPath());
            byte[] bytes = body == null ? new byte[0] : body.getBytes(UTF_8);
            // A length of -1 sends no body, which goes with the 404 for unknown paths.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            // The exchange is recorded only after its response is closed, so a test that finds a
            // request here knows the answer was already sent.
            requests.add(exchange);
        });
        server.start();
        String port = String.valueOf(server.getAddress().getPort());
        serverUrl = "http://localhost:" + port;
        AdsControlJson.adsControlJsonLink = serverUrl + "/ads";
        // Plain-HTTP requests through the JVM's networking use this server as a proxy, so post
        // links to other hosts still reach it with their own path.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", port);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences adsPref() {
        return app().getSharedPreferences("adsPref", Context.MODE_PRIVATE);
    }

    /** Stores key, value, key, value... in "adsPref". */
    protected static void setAdsPref(String... keysAndValues) {
        SharedPreferences.Editor editor = adsPref().edit();
        // Needs an even number of arguments; a lone trailing key throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // commit writes synchronously, so an activity built next already sees the values.
        editor.commit();
    }

    /** Saves the session that Config builds the cookie from. */
    protected static void saveSession(String userId, String sessionId) {
        app().getSharedPreferences("sharePrefs", Context.MODE_PRIVATE).edit()
                .putString(SharePrefs.USERID, userId).putString(SharePrefs.SESSIONID, sessionId).commit();
    }

    /** Starts the manifest's launcher activity, as a tap on the app's icon does. */
    protected static ActivityController<MainActivity> launchHome() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Runs the main looper until the condition holds, while background threads finish their work. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up silently after 200 tries of 25 ms, about five seconds, so callers still assert
        // afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
