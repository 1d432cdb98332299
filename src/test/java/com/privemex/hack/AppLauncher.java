/*
 * Starts the QR API server in a separate JVM on a free port and points the app at it through the
 * qr.api.url property. It then launches NavigationActivity under Robolectric, prints every visible
 * text or hint on the first screen and saves a PNG of that screen. Steps run in a fixed order:
 * free port, server process, wait until it accepts connections, set the URL, start the app, idle
 * the looper, read the views. The finally block ends the server process on every path, including
 * failures.
 */
package com.privemex.hack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privemex.hack.presentation.screens.main.NavigationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import qrserver.QrServer;

/**
 * The start (README): runs the stand-in server as its own process, launches the launcher activity
 * through the real application, prints the texts of the first screen and writes its screenshot to
 * target/first-screen.png. Not a test: surefire runs it only when asked for (-Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Binding port 0 lets the OS pick a free port. The socket is closed at once so the child
        // process can bind the same number.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The child JVM's class path holds only the entry containing QrServer and the entry
        // containing Gson, joined with the platform separator.
        String classpath = location(QrServer.class) + File.pathSeparator + location(Gson.class);
        // Uses the java binary of the JRE running the tests. inheritIO sends the server's output
        // to this console. The voucher path is relative to the working directory.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classpath,
                "qrserver.QrServer", String.valueOf(port), "stubs/qr-server/voucher.json").inheritIO().start();
        try {
            // The activity may send requests as soon as it starts, so the launch waits until the
            // port accepts connections.
            waitFor(port);
            // This is the same setting QrServerRule sets for the tests, here with the child's
            // port.
            System.setProperty("qr.api.url", "http://127.0.0.1:" + port + "/");
            AppDriver.startProviders();
            // setupActivity takes the activity through create, start and resume and makes it
            // visible. idleMainLooper then runs the posted tasks so the first screen is in place
            // before it is read.
            NavigationActivity activity = Robolectric.setupActivity(NavigationActivity.class);
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            System.out.println("First screen:");
            printTexts(root);
            // The bitmap takes the decor view's measured size. The configured screen is 360x640 dp
            // at xhdpi (2x), so 720x1280 pixels. NATIVE graphics mode lets draw produce real
            // pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the target directory must already
            // exist or FileOutputStream throws.
            File png = new File("target/first-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            // Runs even when a step above throws, so no server JVM keeps running and holding the
            // port.
            server.destroy();
        }
    }

    /** The class path entry that holds the class, as the JVM that runs the tests sees it. */
    private static String location(Class<?> type) {
        // For example, qrserver.QrServer becomes "qrserver/QrServer.class".
        String name = type.getName().replace('.', '/') + ".class";
        // Strips the URL down to the class path entry. For example,
        // "jar:file:/libs/gson.jar!/com/google/gson/Gson.class" gives "/libs/gson.jar", and
        // "file:/out/classes/qrserver/QrServer.class" gives "/out/classes/". getResource returns
        // null for a class the system loader cannot see, and toString then throws.
        String url = ClassLoader.getSystemClassLoader().getResource(name).toString();
        return url.startsWith("jar:") ? url.substring("jar:file:".length(), url.indexOf("!/"))
                : url.substring("file:".length(), url.length() - name.length());
    }

    private static void waitFor(int port) throws InterruptedException {
        // Up to 100 attempts 100 ms apart, so about 10 seconds before giving up.
        for (int i = 0; i < 100; i++) {
            // A successful connect means the server is listening. The socket is closed right away
            // by try-with-resources.
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("qr-server did not start");
    }

    private static void printTexts(View view) {
        // An INVISIBLE or GONE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Falls back to the hint when the text is empty, so empty input fields print what they
            // ask for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts print top to bottom as the layout nests them.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
