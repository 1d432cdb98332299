package com.privemex.hack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Test double of VK's API host, which can't be reached here: answers users.get with one user over
 * https; every other https host fails as an unreachable network does.
 */
public final class FakeVkApi extends URLStreamHandler {
    /**
     * The only body ever returned. The photo is a file URL, so loading it never goes through this
     * https handler.
     */
    private static final String USER = "{\"response\":[{\"id\":42,\"first_name\":\"Ivan\",\"last_name\":\"Petrov\","
            + "\"screen_name\":\"ivan\",\"photo_100\":\"file:///nonexistent/photo_100.jpg\"}]}";

    /** The JVM takes one factory for all its tests; a second call keeps the first. */
    public static void install() {
        try {
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new FakeVkApi() : null);
        } catch (Error alreadyInstalled) {
            // installed by an earlier test
        }
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        // Any other host or path throws IOException, the way a missing network does.
        if (!url.getHost().equals("api.vk.com") || !url.getPath().endsWith("users.get")) {
            throw new IOException("no network here: " + url);
        }
        // Every matching request gets status 200 and the same JSON. Anything written to the output
        // stream is discarded.
        return new HttpURLConnection(url) {
            @Override public void connect() {}
            @Override public void disconnect() {}
            @Override public boolean usingProxy() { return false; }
            @Override public int getResponseCode() { return 200; }
            @Override public Map<String, List<String>> getHeaderFields() {
                return Collections.singletonMap("Content-Type", Collections.singletonList("application/json"));
            }
            @Override public OutputStream getOutputStream() { return new ByteArrayOutputStream(); }
            @Override public InputStream getInputStream() { return new ByteArrayInputStream(USER.getBytes(StandardCharsets.UTF_8)); }
        };
    }
}
