/*
 * Shows the app's dialogs: a message alert, a no-internet alert, an indeterminate progress dialog
 * and an update prompt that opens a store or web page. The two alerts fill their builder on the
 * caller's thread and create the dialog through runOnUiThread. The progress dialog lives in a
 * static field shared by showWaitingDialog, closeWaitingDialog and a timer thread that closes it
 * after 40 seconds.
 */
package app.solnenex.v2.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import gr.solnenex.R;

public class Dialogs {

    /**
     * The progress dialog managed by showWaitingDialog; it keeps the dismissed dialog afterwards,
     * and isShowing on it decides whether a new one may be created.
     */
    public static ProgressDialog waitindDialog;
    public static ProgressDialog waitindDialog2;

    /**
     * Fills the builder on the caller's thread and creates and shows the dialog through
     * runOnUiThread, so it may be called from a background thread. Any failure is only printed.
     * The user can dismiss this one with back.
     */
    public static void showDialog(Activity cnt, String msg){
        try{
            final AlertDialog.Builder builder = new AlertDialog.Builder(cnt);
            builder.setMessage(msg)
                    .setTitle(cnt.getResources().getString(R.string.app_name))
                    .setCancelable(true).setIcon(R.drawable.logo_small)
                    .setPositiveButton(cnt.getResources().getString(R.string.OK), new DialogInterface.OnClickListener() {
                        // Left empty because pressing an AlertDialog button already dismisses the
                        // dialog.
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            cnt.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Same flow as showDialog with the no-internet text, but not cancelable, so back does not
     * close it and only OK does.
     */
    public static void simpleNoInternet(Activity cnt){
        try{
            final AlertDialog.Builder builder = new AlertDialog.Builder(cnt);
            builder.setMessage(cnt.getResources().getString(R.string.nointernet_string))
                    .setTitle(cnt.getResources().getString(R.string.app_name))
                    .setCancelable(false).setIcon(R.drawable.logo_small)
                    .setPositiveButton(cnt.getResources().getString(R.string.OK), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            cnt.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void showWaitingDialog(final Activity act, String message) {
        // While a dialog is showing, the call is ignored, message included, and the earlier
        // 40-second timer keeps running.
        if (waitindDialog == null || !waitindDialog.isShowing()) {
            // ProgressDialog.show creates and shows the dialog on the calling thread, so this
            // method needs to be called on the UI thread.
            waitindDialog = ProgressDialog.show(act, act.getResources().getString(R.string.app_name), message, true);
            waitindDialog.setIndeterminate(true);
            // Dismiss this dialog automatically after 40 seconds, unless a newer one has replaced it
            final ProgressDialog shownDialog = waitindDialog;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(40000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The check and the dismissal run on this timer thread, not through
                    // runOnUiThread.
                    if (waitindDialog == shownDialog && waitindDialog.isShowing()) {
                        closeWaitingDialog();
                    }
                }
            }).start();
            // The dialog is already visible after ProgressDialog.show, so this posted show only
            // repeats it on the UI thread.
            act.runOnUiThread(new Runnable() {
                public void run() {
                    waitindDialog.show();
                }
            });
            // Back cannot dismiss it; only closeWaitingDialog or the timer can.
            waitindDialog.setCancelable(false);
        }
    }

    public static void closeWaitingDialog() {
        // Without a dialog, or with one already dismissed, nothing happens.
        if (waitindDialog != null && waitindDialog.isShowing()) {
            waitindDialog.dismiss();
        }
    }

    /**
     * Built and shown on the calling thread without runOnUiThread. It is not cancelable, so the
     * user leaves it only through OK, which opens the store page for this package when hasMarket
     * is true and a fixed web page otherwise.
     */
    public static void showNewVersion(final Activity act){
        AlertDialog.Builder builder = new AlertDialog.Builder(act);

        builder.setTitle("Update Available")
                .setMessage(act.getString(R.string.newversion))
                .setCancelable(false)
                .setPositiveButton(act.getString(R.string.OK),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {

                                if (Utilities.getInstance().hasMarket(act)) {
                                    String MARKET_URI = "market://details?id="+act.getPackageName();
                                    Uri marketUri = Uri.parse(MARKET_URI);
                                    try{
                                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                        marketIntent.setData(marketUri);
                                        // If no activity can handle the URI, the exception is
                                        // swallowed and nothing opens; the dialog has closed
                                        // anyway.
                                        act.startActivity(marketIntent);
                                    }
                                    catch (Exception e) {

                                    }
                                }else{
                                    String MARKET_URI = "http://apps.example/newversion.php";
                                    Uri marketUri = Uri.parse(MARKET_URI);
                                    try{
                                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                        marketIntent.setData(marketUri);
                                        act.startActivity(marketIntent);
                                    }
                                    catch (Exception e) {

                                    }
                                }
                            }
                        });

        builder.show();
    }

}
