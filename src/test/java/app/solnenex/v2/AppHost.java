package app.solnenex.v2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.solnenex.v2.app.activities.MainActivity;
import app.solnenex.v2.tools.Dialogs;

import com.actionbarsherlock.app.ActionBar;

import gr.solnenex.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's host for the README's start command (its name keeps it out of the test run): starts
 * MainActivity as the launcher would and prints what the screen shows, tab by tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /** Lets the UI thread run, a tenth of a second at a time, while busy holds, at most tenths times. */
    private static void idleWhile(BooleanSupplier busy, int tenths) throws InterruptedException {
        for (int wait = 0; wait < tenths && busy.getAsBoolean(); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActionBar actionBar = activity.getSupportActionBar();
        idleWhile(() -> actionBar.getTabCount() == 0, 300);
        for (int tab = 0; tab < actionBar.getTabCount(); tab++) {
            actionBar.selectTab(actionBar.getTabAt(tab));
            shadowOf(Looper.getMainLooper()).idle();
            // The tab asks for its next page at once; its answer closes the waiting dialog.
            idleWhile(() -> Dialogs.waitindDialog != null && Dialogs.waitindDialog.isShowing(), 100);
            System.out.println("[" + actionBar.getTabAt(tab).getText() + "]");
            ListView list = (ListView) activity.findViewById(R.id.postsList);
            for (int row = 0; row < list.getChildCount(); row++) {
                View item = list.getChildAt(row);
                System.out.println("    " + ((TextView) item.findViewById(R.id.article_item_title)).getText());
            }
        }
    }
}
