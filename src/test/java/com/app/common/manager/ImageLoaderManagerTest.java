/*
 * Checks that the image manager fills ImageViews from a remote URL, a local PNG path and the
 * context-free variant. It also checks that a view stays empty for an unsupported file name, a
 * null or empty path, or a null context. A local HTTP server returns the same 8×8 PNG for every
 * path, so remote loads need no network. Each test polls the main looper until a drawable appears
 * or the tries run out.
 */
package com.app.common.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.cg.baselibrary.BaseApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * Remote images come from a server on 127.0.0.1; Glide delivers them on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderManagerTest {

    private final Context context = BaseApp.getContext();
    private final ImageLoaderManager manager = ImageLoaderManager.getInstance();
    private HttpServer server;
    private String baseUrl;
    private byte[] png;

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
        // Port 0 lets the system pick a free port, read back below for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private ImageView view() {
        ImageView view = new ImageView(context);
        // A laid-out size gives Glide a target size; an unmeasured view would make it wait for
        // layout.
        view.layout(0, 0, 40, 40);
        return view;
    }

    private File file(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Files.write(file.toPath(), png);
        return file;
    }

    /**
     * Polls every 20 ms, idling the main looper so Glide's posted results are applied, and stops
     * early once a drawable is set. 250 tries wait at most about 5 s, and 25 about 0.5 s.
     */
    private static void awaitMainLooper(ImageView view, int tries) throws InterruptedException {
        for (int i = 0; i < tries && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loadsRemoteAndLocalImages() throws Exception {
        ImageView remote = view();
        ImageView local = view();
        ImageView noContext = view();

        manager.loadImage(context, baseUrl + "/walk", remote);
        manager.loadImage(context, file("badge.png").getPath(), local);
        manager.loadImageNoContext(context, baseUrl + "/rank", noContext);

        awaitMainLooper(remote, 250);
        awaitMainLooper(local, 250);
        awaitMainLooper(noContext, 250);
        assertNotNull(remote.getDrawable());
        assertNotNull(local.getDrawable());
        assertNotNull(noContext.getDrawable());
    }

    @Test
    public void unsupportedUrlOrMissingInputLeavesTheViewUntouched() throws Exception {
        ImageView view = view();

        // The file holds valid PNG bytes, so an empty view points to the .gif name being refused
        // rather than a decode failure.
        manager.loadImage(context, file("badge.gif").getPath(), view);
        manager.loadImage(context, null, view);
        manager.loadImage(context, "", view);
        manager.loadImage(null, baseUrl + "/walk", view);
        manager.loadImageNoContext(null, baseUrl + "/walk", view);

        // A short wait suffices because nothing is expected to arrive; a longer one would only
        // slow the test.
        awaitMainLooper(view, 25);
        assertNull(view.getDrawable());
    }
}
