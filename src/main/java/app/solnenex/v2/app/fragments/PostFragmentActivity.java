/*
 * Fragment that shows one post type's list with pull-to-refresh and endless scrolling.
 * onCreateView reads the PostType from the arguments and binds an adapter over the matching list
 * in DataHandler.initData, so the list starts with posts that are already loaded. onScroll and
 * onRefresh share the page, previousTotal and loading fields. A request goes out with the current
 * page when the user nears the bottom, and loading stays true until the item count grows. Tapping
 * a row opens PostViewActivity with the selected model.
 */
package app.solnenex.v2.app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import app.solnenex.v2.app.activities.PostViewActivity;
import app.solnenex.v2.app.adapters.PostsAdapterList;
import app.solnenex.v2.data.datahandlers.DataHandler;
import app.solnenex.v2.data.datahandlers.async.GetDataAsync;
import app.solnenex.v2.models.PostType;
import app.solnenex.v2.models.common.AbstractModel;
import app.solnenex.v2.tools.Dialogs;
import app.solnenex.v2.tools.Utilities;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.markupartist.android.widget.PullToRefreshListView;

import gr.solnenex.R;

public class PostFragmentActivity extends SherlockFragment implements
        AdapterView.OnItemClickListener,
        PullToRefreshListView.OnRefreshListener,
        AbsListView.OnScrollListener{
    /**
     * Argument key under which the caller stores the PostType, which selects both the list shown
     * and the requests made.
     */
    public static String TYPE_KEY = "postType";
    public PostType postType;
    public PostsAdapterList _postAdapterList;
    public PullToRefreshListView postsLV;
    /**
     * Page number sent with the next request. onScroll increments it whenever the item count
     * grows, so the first rows (page 1) make it 2, and onRefresh resets it to 1 and the count, so
     * that the refreshed rows make it 2 again.
     */
    public Integer page = 1;
    private SherlockFragmentActivity _act;
    /**
     * The next page is requested once the last visible row is within this many rows of the end of
     * the list.
     */
    private int visibleThreshold = 2;

    private GetDataAsync getDataAsync;
    // Store the total item count - used to check if we're still loading
    private int previousTotal = 0;
    // Loading flag
    private boolean loading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_posts, container, false);
        previousTotal = 0;
        getDataAsync = new GetDataAsync(this, getActivity().getBaseContext());
        postsLV = (PullToRefreshListView) rootView.findViewById(R.id.postsList);
        postsLV.setOnRefreshListener(this);
        postsLV.setOnScrollListener(this);

        Bundle extras = getArguments();
        if (extras != null) {
            postType = (PostType) extras.get(TYPE_KEY);
            if(postType != null){
                _act = getSherlockActivity();
                if(postType == PostType.ARTICLE){
                    _postAdapterList = new PostsAdapterList(_act, DataHandler.initData.getArticles());
                } else if(postType == PostType.RECIPE){
                    _postAdapterList = new PostsAdapterList(_act, DataHandler.initData.getRecipes());
                } else if(postType == PostType.SIGNS){
                    _postAdapterList = new PostsAdapterList(_act, DataHandler.initData.getSigns());
                } else if(postType == PostType.DINAS){
                    _postAdapterList = new PostsAdapterList(_act, DataHandler.initData.getWine());
                }else if(postType == PostType.SAVOIR_VIVRE){
                    _postAdapterList = new PostsAdapterList(_act, DataHandler.initData.getSavoirVivre());
                }
                postsLV.setAdapter(_postAdapterList);
                postsLV.setOnItemClickListener(this);
            }
        }

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The model is passed as an intent extra, so AbstractModel must be Serializable or
        // Parcelable for putExtra to accept it.
        AbstractModel selectedModel = (AbstractModel) parent.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(),PostViewActivity.class);
        intent.putExtra(PostViewActivity.SELECTED_ITEM, selectedModel);
        getActivity().startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resetting these three fields together makes onScroll treat the next growth of the item
        // count as a fresh first page, rather than comparing it with the old total.
        this.page = 1;
        previousTotal = 0;
        loading = true;
        this.requestData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // While loading, wait for totalItemCount to exceed previousTotal. For example,
        // previousTotal 0 and 10 rows arrive: loading ends, previousTotal becomes 10, and page
        // goes from 1 to 2.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
                this.page++;

            }
        }
        // Example: with 10 rows, 5 of them visible and the first visible row at 3, 10 - 5 = 5 and
        // 3 + 2 = 5, so the next page is requested. The request also needs Utilities to report a
        // connection or 3G.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)
                && (Utilities.getInstance().isConnected(_act) || Utilities.getInstance().isOn3G(_act))) {
            Dialogs.showWaitingDialog(_act, _act.getResources().getString(R.string.loading));
            this.requestData();

            // This is set after the request so that further scroll events do nothing until
            // onScroll sees the item count exceed previousTotal.
            loading = true;
        }
    }

    private void requestData(){
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once.
        GetDataAsync getDataAsync = new GetDataAsync(this, getActivity().getBaseContext());
        // Each call passes a per-type numeric string, the type name and the current page, all as
        // strings.
        if(postType == PostType.ARTICLE){
            getDataAsync.execute("17", PostType.ARTICLE.toString(), this.page.toString());
        }else if(postType == PostType.RECIPE){
            getDataAsync.execute("10", PostType.RECIPE.toString(), this.page.toString());
        }else if(postType == PostType.SIGNS){
            getDataAsync.execute("20", PostType.SIGNS.toString(), this.page.toString());
        }else if(postType == PostType.DINAS){
            getDataAsync.execute("19", PostType.DINAS.toString(), this.page.toString());
        }
    }
}
