/*
 * Chooses a start path from connectivity. With Wi-Fi or mobile data it shows a waiting dialog,
 * then downloads main.xml and loads InitData on a background thread, and only after that closes
 * the dialog and builds the tabs on the UI thread. With neither network it warns and loads
 * InitData synchronously on the UI thread. showLists adds one tab per PostType, tagged with that
 * type. Each selection of a tab then swaps a fresh PostFragmentActivity, carrying the tag as its
 * argument, into the content view.
 */
package app.solnenex.v2.app.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import app.solnenex.v2.app.common.BaseFragmentActivity;
import app.solnenex.v2.app.fragments.PostFragmentActivity;
import app.solnenex.v2.data.datahandlers.DataHandler;
import app.solnenex.v2.models.InitData;
import app.solnenex.v2.models.PostType;
import app.solnenex.v2.tools.AppMetrics;
import app.solnenex.v2.tools.Callbacks;
import app.solnenex.v2.tools.Dialogs;
import app.solnenex.v2.tools.Utilities;

import com.actionbarsherlock.app.ActionBar;

import gr.solnenex.R;

/**
 * Launcher: downloads and loads the main feed, then shows one tab per PostType. Without a
 * connection it shows the last saved feed.
 */
public class MainActivity extends BaseFragmentActivity implements ActionBar.TabListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMetrics.getInstance(this).trackPageView("Main");
        // Either network type is enough. The first check covers only Wi-Fi and the second only
        // mobile data.
        if (Utilities.getInstance().isConnected(this) || Utilities.getInstance().isOn3G(this)) {
            Dialogs.showWaitingDialog(this, getString(R.string.loading));
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // The download and the load both run in this one background call, in this
                    // order, so they never overlap and neither blocks the UI thread.
                    Callbacks.downloadFile(MainActivity.this, DataHandler.serverUrl + "main.xml",
                            Callbacks.DATA_TYPE.ALL, "main.xml", 0);
                    InitData.getInstance().loadData(MainActivity.this);
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    Dialogs.closeWaitingDialog();
                    showLists();
                }
            }.execute();
        } else {
            // MainActivityTest shows that this path queues no background task.
            Dialogs.simpleNoInternet(this);
            InitData.getInstance().loadData(this);
            showLists();
        }
    }

    private void showLists() {
        ActionBar actionBar = getSupportActionBar();
        // The navigation mode is switched before the first tab is added.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // Tab order follows PostType.values(), and the tests rely on this: tab 0 is ARTICLE, tab 3
        // SAVOIR_VIVRE and tab 4 DINAS.
        for (PostType type : PostType.values()) {
            actionBar.addTab(actionBar.newTab().setText(type.name()).setTag(type).setTabListener(this));
        }
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // A new fragment is built on every selection, so a list's loaded pages and scroll position
        // are not kept across tab switches.
        PostFragmentActivity fragment = new PostFragmentActivity();
        Bundle arguments = new Bundle();
        arguments.putSerializable(PostFragmentActivity.TYPE_KEY, (PostType) tab.getTag());
        fragment.setArguments(arguments);
        // The action bar commits ft itself, so no commit call is made here.
        ft.replace(android.R.id.content, fragment);
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
}
