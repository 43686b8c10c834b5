/*
 * Each test starts FeedServer, which points the app's server URL at a local server serving
 * example-feed. It then swaps the AsyncTask executor for a queue, so background tasks run only
 * when runTask is called. Tests can therefore inspect the screen between starting a fetch and
 * handling its answer. Task order matters: the main feed is queued first, then each page a list
 * requests.
 */
package app.solnenex.v2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import app.solnenex.v2.app.activities.MainActivity;
import app.solnenex.v2.app.activities.PostViewActivity;
import app.solnenex.v2.data.datahandlers.DataHandler;
import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.common.AbstractModel;
import app.solnenex.v2.tools.Dialogs;
import app.solnenex.v2.tools.Utilities;

import com.actionbarsherlock.app.ActionBar;
import com.sun.net.httpserver.HttpServer;

import gr.solnenex.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds each background task in the order the app queued it.
     */
    private final List<Runnable> tasks = new ArrayList<Runnable>();
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        server = FeedServer.start();
        // Cleared so that a waiting dialog left by an earlier test is not taken for this test's
        // dialog.
        Dialogs.waitindDialog = null;
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
    }

    @After
    public void tearDown() {
        // Stops with no grace period, and each test gets a new server.
        server.stop(0);
    }

    /** Runs the oldest background task the app queued, then its result on the UI thread. */
    private void runTask() {
        // Runs tasks first in, first out. If no task was queued it throws, which fails a test that
        // expected a fetch.
        tasks.remove(0).run();
        shadowOf(getMainLooper()).idle();
    }

    private void start() {
        // setup() runs the activity through create, start and resume. Online, that queues the main
        // feed task and shows the waiting dialog.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ListView showTab(int position) {
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.selectTab(actionBar.getTabAt(position));
        // Idling runs the tab's fragment transaction so that the list view exists before it is
        // looked up.
        shadowOf(getMainLooper()).idle();
        return (ListView) activity.findViewById(R.id.postsList);
    }

    /** Pulls the list down from its top, as a finger would. */
    private static void pullDown(ListView list) {
        // A drag from y 10 to y 300 pulls the list down by 290 pixels.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 300, 0));
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int row = 0; row < list.getCount(); row++) {
            // Reads adapter items instead of child views, so rows not laid out on screen are
            // counted too.
            titles.add(((AbstractModel) list.getItemAtPosition(row)).getTitle());
        }
        return titles;
    }

    @Test
    public void startDownloadsAndLoadsTheMainFeed() {
        start();
        ProgressDialog loading = Dialogs.waitindDialog;
        assertTrue(loading.isShowing());
        runTask();
        assertFalse(loading.isShowing());
        // The counts 2, 2, 1, 1, 1 are for articles, recipes, signs, wine and savoir vivre, in
        // that order, from example-feed's main.xml.
        assertEquals(Arrays.asList(2, 2, 1, 1, 1), Arrays.asList(DataHandler.initData.getArticles().size(),
                DataHandler.initData.getRecipes().size(), DataHandler.initData.getSigns().size(),
                DataHandler.initData.getWine().size(), DataHandler.initData.getSavoirVivre().size()));
        // Five tabs, one for each PostType value.
        assertEquals(5, activity.getSupportActionBar().getTabCount());
    }

    @Test
    public void eachTabListsItsOwnPosts() {
        start();
        runTask();
        String[] firstTitles = {"Spring in the city", "Lemon chicken", "Aries this week", "Setting the table", "Wines of Santorini"};
        for (int tab = 0; tab < firstTitles.length; tab++) {
            ListView list = showTab(tab);
            TextView title = (TextView) list.getChildAt(0).findViewById(R.id.article_item_title);
            assertEquals(firstTitles[tab], title.getText().toString());
            // Also checks that the row title uses the OpenSans Semibold font from assets.
            assertEquals("fonts/OpenSans-Semibold.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
            assertEquals(PostType.values()[tab], ((AbstractModel) list.getItemAtPosition(0)).getType());
        }
    }

    @Test
    public void rowClickOpensThePost() {
        start();
        runTask();
        // Tab 1 is RECIPE, and its second row is "Bean soup".
        ListView list = showTab(1);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Bean soup", ((AbstractModel) started.getSerializableExtra(PostViewActivity.SELECTED_ITEM)).getTitle());
    }

    @Test
    public void pullingDownFetchesPageOneAfresh() {
        start();
        runTask();
        ListView list = showTab(0);
        // Drops the fetches queued while the tab was shown, so the next task run is the pull-down
        // refresh.
        tasks.clear();
        pullDown(list);
        runTask();
        // Page 1 replaced the list, so its three posts stand alone with no duplicates.
        assertEquals(Arrays.asList("News of the week", "Spring in the city", "Ten books for the summer"), titles(list));
    }

    @Test
    public void reachingTheEndAppendsTheNextPageUntilOneFails() {
        start();
        runTask();
        ListView list = showTab(0);
        // Showing the short list reaches its end at once, which queues page 2 with a waiting
        // dialog.
        ProgressDialog waiting = Dialogs.waitindDialog;
        assertTrue(waiting.isShowing());
        // Page 2 is appended, adding "Winter soups" after page 1's two posts.
        runTask();
        assertFalse(waiting.isShowing());
        assertEquals(Arrays.asList("Spring in the city", "Ten books for the summer", "Winter soups"), titles(list));
        waiting = Dialogs.waitindDialog;
        // Page 3 does not exist, so the server answers 404, the task returns ERROR and the
        // no-internet dialog shows.
        runTask();
        assertFalse(waiting.isShowing());
        assertEquals(activity.getString(R.string.nointernet_string), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        pullDown(list);
        // The refresh runs and then the next page it leads to, leaving page 1 followed by page 2.
        runTask();
        runTask();
        assertEquals(Arrays.asList("News of the week", "Spring in the city", "Ten books for the summer", "Winter soups"), titles(list));
    }

    @Test
    public void reachingTheEndOfTheWineListAppendsItsPageTwo() {
        start();
        runTask();
        // Removes the fetch queued for the first tab so that the next task is the wine tab's.
        tasks.clear();
        ListView list = showTab(4);
        runTask();
        // Page 2 of the wine category is appended after the main feed's wine post.
        assertEquals(Arrays.asList("Wines of Santorini", "Older vintages"), titles(list));
    }

    @Test
    public void withoutAConnectionShowsTheSavedFeed() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no info for either network type, both connectivity checks return false and the
        // offline path runs.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // Puts the saved feed where loadData reads it: main.xml in the files folder.
        Files.copy(Paths.get("example-feed/main.xml"), Paths.get(Utilities.getInstance().getPath(context) + "main.xml"));
        start();
        assertEquals(context.getString(R.string.nointernet_string), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The offline path loads synchronously and queues no background task.
        assertTrue(tasks.isEmpty());
        assertEquals("Setting the table", titles(showTab(3)).get(0));
    }
}
