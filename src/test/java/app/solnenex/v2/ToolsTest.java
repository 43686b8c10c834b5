package app.solnenex.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import app.solnenex.v2.data.datahandlers.DataHandler;
import app.solnenex.v2.models.VimeoVideo;
import app.solnenex.v2.tools.AppMetrics;
import app.solnenex.v2.tools.Callbacks;
import app.solnenex.v2.tools.Utilities;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.sun.net.httpserver.HttpServer;

import gr.solnenex.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void trackPageViewSendsAScreenHit() {
        AppMetrics.getInstance(context).trackPageView("Recipes");
        // GoogleAnalytics is a process-wide singleton, so the list may hold hits from other tests;
        // only the last one is checked.
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(context).getTracker(context.getString(R.string.ga_api_key)).hits;
        Map<String, String> hit = hits.get(hits.size() - 1);
        assertEquals("mobileappview", hit.get("&t"));
        assertEquals("Recipes", hit.get("&cd"));
    }

    @Test
    public void downloadFileSavesTheFeedFetchedWithTheLoginPass() throws IOException {
        HttpServer server = FeedServer.start();
        Path saved = Paths.get(Utilities.getInstance().getPath(context), "main.xml");
        try {
            assertTrue(Callbacks.downloadFile(context, DataHandler.serverUrl + "main.xml", Callbacks.DATA_TYPE.ALL, "main.xml", 0));
        } finally {
            server.stop(0);
        }
        String served = new String(Files.readAllBytes(Paths.get("example-feed/main.xml")), "UTF-8");
        // The saved copy has every double quote turned into a single one, e.g. href="x" is stored
        // as href='x'.
        assertEquals(served.replace('"', '\''), new String(Files.readAllBytes(saved), "UTF-8"));
        // The pass sent to the server is Base64 text whose decoded form ends with the login date.
        assertTrue(new String(Base64.decode(FeedServer.lastPass, Base64.DEFAULT)).endsWith(Utilities.getInstance().getDateLogin()));
        Files.delete(saved);
        // With the server stopped, the download must report failure and, since the earlier copy
        // was deleted, must not create the file.
        assertFalse(Callbacks.downloadFile(context, DataHandler.serverUrl + "main.xml", Callbacks.DATA_TYPE.ALL, "main.xml", 0));
        assertFalse(Files.exists(saved));
    }

    @Test
    public void videoLookups() throws IOException {
        HttpServer server = FeedServer.start();
        try {
            VimeoVideo video = Callbacks.getVimeoVideo("1");
            assertEquals("Making bread", video.getTitle());
            assertEquals(95, video.getDuration().intValue());
            // Ids 2 and 3 are expected to give null rather than throw.
            assertNull(Callbacks.getVimeoVideo("2"));
            assertNull(Callbacks.getVimeoVideo("3"));
        } finally {
            server.stop(0);
        }
        // Checked after the server stops: the thumbnail url is built from the id alone, with no
        // request.
        assertEquals("http://img.youtube.com/vi/abc/0.jpg", Callbacks.getYouTubePhotoThumb("abc"));
    }
}
