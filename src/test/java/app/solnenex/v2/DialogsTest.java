/*
 * Robolectric tests of Dialogs on a plain Activity. They check message text and cancelability,
 * that a dialog requested from a worker thread still shows, that a second waiting dialog reuses
 * the first until it is closed, and that the new-version OK button opens the store listing or else
 * the web page.
 */
package app.solnenex.v2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.solnenex.v2.tools.Dialogs;

import gr.solnenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Idles the main looper first because a dialog may only be posted and not yet shown. The
     * assertion then fails the test if the latest dialog is not showing.
     */
    private static AlertDialog shown() {
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void messageDialogsShowTheirText() {
        Dialogs.showDialog(activity, "Saved");
        assertEquals("Saved", shadowOf(shown()).getMessage());
        // showDialog can be dismissed, while the no-internet dialog checked below cannot.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
        Dialogs.simpleNoInternet(activity);
        assertEquals(activity.getString(R.string.nointernet_string), shadowOf(shown()).getMessage());
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
    }

    @Test
    public void aMessageDialogAskedForOffTheUiThreadShows() throws InterruptedException {
        // Joining the worker before shown() idles the looper shows that the off-thread request was
        // queued to the main thread and not lost.
        Thread worker = new Thread(() -> Dialogs.showDialog(activity, "Saved"));
        worker.start();
        worker.join();
        assertEquals("Saved", shadowOf(shown()).getMessage());
    }

    @Test
    public void onlyOneWaitingDialogShowsUntilItIsClosed() {
        // waitindDialog is static, so it is reset here to keep a dialog from another test from
        // passing the reuse check.
        Dialogs.waitindDialog = null;
        Dialogs.showWaitingDialog(activity, "Loading");
        ProgressDialog first = Dialogs.waitindDialog;
        Dialogs.showWaitingDialog(activity, "Loading again");
        assertSame(first, Dialogs.waitindDialog);
        assertTrue(first.isShowing());
        Dialogs.closeWaitingDialog();
        assertFalse(first.isShowing());
    }

    private String newVersionOk() {
        Dialogs.showNewVersion(activity);
        // Clicking OK should start an activity, and its data string is what this helper returns.
        shown().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void newVersionOpensTheStoreListingOrElseTheWebPage() {
        // With no app resolving market links, OK opens the default server URL from DataHandler
        // plus newversion.php.
        assertEquals("http://apps.example/newversion.php", newVersionOk());
        String listing = "market://details?id=gr.solnenex";
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "Store";
        // Registering a resolver for exactly this intent makes hasMarket true, so OK now opens the
        // market listing for the app's package.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(listing)), store);
        assertEquals(listing, newVersionOk());
    }
}
