/*
 * Gives the Robolectric tests a local HTTP server filled with a test's own bodies, and a way to
 * wait for work that ends on the main looper.
 */
package com.springer.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Test helper: serves a test's own files on a free local port, and waits for background work. */
public final class TestSupport {

    /** Serves each body under its path; anything else is a 404. Returns the base URL. */
    public static String serve(Map<String, byte[]> files) throws IOException {
        // Port 0 lets the system pick a free port, so several servers can run side by side.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Only an exact path such as "/content/1001" matches. The query string is not part of
            // the key.
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // -1 sends a 404 with no body at all.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        // The base URL ends with "/", so callers append paths without a leading slash.
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give the ten seconds. The condition is checked before each sleep, so
        // a condition that already holds returns at once.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling runs the main-thread work posted meanwhile, such as runOnUiThread tasks and
            // broadcast delivery.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Turns a timeout into a test failure.
        assertTrue(done.getAsBoolean());
    }
}
