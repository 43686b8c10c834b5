/*
 * Stand-in for the pull-to-refresh library's PullToRefreshListView, which no registry serves: a
 * ListView that calls onRefresh once when it is pulled down at its top, until onRefreshComplete.
 */
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** How far, in pixels, a pull must go. */
    private static final int PULL_DISTANCE = 100;

    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private float pullStartY = -1;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    private boolean atTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pullStartY = atTop() ? event.getY() : -1;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && pullStartY >= 0
                && event.getY() - pullStartY >= PULL_DISTANCE && !refreshing && onRefreshListener != null) {
            refreshing = true;
            pullStartY = -1;
            onRefreshListener.onRefresh();
        }
        return super.onTouchEvent(event);
    }
}
