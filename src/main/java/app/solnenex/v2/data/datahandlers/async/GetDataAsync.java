/*
 * Split across the AsyncTask threads. doInBackground fetches CATEGORY/PAGE.xml from the server and
 * parses it through the Recipe or Article singleton, which fills the DataHandler list for that
 * type. onPostExecute then picks the same list on the UI thread and merges it into the fragment's
 * adapter. type and page are written in the background and read afterwards, and AsyncTask
 * guarantees they are visible.
 */
package app.solnenex.v2.data.datahandlers.async;

import android.content.Context;
import android.os.AsyncTask;

import app.solnenex.v2.app.common.BaseFragmentActivity.ASYNC_TASK_STATUS;
import app.solnenex.v2.app.fragments.PostFragmentActivity;
import app.solnenex.v2.data.datahandlers.DataHandler;
import app.solnenex.v2.models.Article;
import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.Recipe;
import app.solnenex.v2.models.common.AbstractModel;
import app.solnenex.v2.tools.Dialogs;

import com.splunk.mint.Mint;

import gr.solnenex.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Fetches one page of one category, executed with (category id, PostType name, page). Page 1
 * replaces the fragment's list, a later page is appended to it.
 */
public class GetDataAsync extends AsyncTask<String, Void, ASYNC_TASK_STATUS> {

    private PostFragmentActivity fragment;
    private Context context;
    private PostType type;
    private int page;

    public GetDataAsync(PostFragmentActivity fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected ASYNC_TASK_STATUS doInBackground(String... params) {
        // params[1] must be an exact PostType name. valueOf throws IllegalArgumentException
        // otherwise, and only IOException is caught below.
        type = PostType.valueOf(params[1]);
        page = Integer.parseInt(params[2]);
        try {
            String xml = DataHandler.getMainData(DataHandler.serverUrl + params[0] + "/" + page + ".xml", "");
            ByteArrayInputStream in = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            if (type == PostType.RECIPE) {
                Recipe.getInstance().parse(in, params[1]);
            } else {
                Article.getInstance().parse(in, params[1]);
            }
            return ASYNC_TASK_STATUS.OK;
        } catch (IOException e) {
            e.printStackTrace();
            Mint.logException(e);
            return ASYNC_TASK_STATUS.ERROR;
        }
    }

    @Override
    protected void onPostExecute(ASYNC_TASK_STATUS status) {
        if (status == ASYNC_TASK_STATUS.OK) {
            // This chain must pick the list that parse filled for the same type. ARTICLE, and any
            // type not named here, falls back to articleData.
            ArrayList<AbstractModel> posts = DataHandler.articleData;
            if (type == PostType.RECIPE) {
                posts = DataHandler.recipesData;
            } else if (type == PostType.SIGNS) {
                posts = DataHandler.signData;
            } else if (type == PostType.DINAS) {
                posts = DataHandler.wineData;
            } else if (type == PostType.SAVOIR_VIVRE) {
                posts = DataHandler.savoirData;
            }
            // Page 1 replaces the list, as a pull-down refresh needs, while later pages are
            // appended.
            if (page == 1) {
                fragment._postAdapterList.getList().clear();
            }
            fragment._postAdapterList.addMoreData(posts);
            fragment._postAdapterList.notifyDataSetChanged();
        } else {
            Dialogs.showDialog(fragment.getActivity(), context.getString(R.string.nointernet_string));
        }
        // Both outcomes end the pull-to-refresh spinner and close the waiting dialog, so a failed
        // page leaves no spinner running.
        fragment.postsLV.onRefreshComplete();
        Dialogs.closeWaitingDialog();
    }
}
