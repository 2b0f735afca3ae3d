/*
 * Stand-in for the XRefreshView library: a vertical container around one content view. Pulling
 * down while the content is at its top and letting go calls onRefresh; pulling up at its bottom
 * calls onLoadMore(false), and with auto load-more a list scrolled to its last row calls
 * onLoadMore(true). Load-more stops once setLoadComplete(true) says there is no more. mHeaderView
 * is the refresh header: it grows while a refresh runs.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class XRefreshView extends LinearLayout {
    public View mHeaderView;
    private XRefreshViewListener listener;
    private AbsListView.OnScrollListener absListScrollListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean autoLoadMore = true;
    private boolean loadComplete;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private float moved;
    private final int touchSlop;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new View(context);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContent();
        if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    if (absListScrollListener != null) {
                        absListScrollListener.onScrollStateChanged(view, scrollState);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    if (absListScrollListener != null) {
                        absListScrollListener.onScroll(view, first, visible, total);
                    }
                    if (autoLoadMore && visible > 0 && total > visible && first + visible >= total) {
                        startLoadMore(true);
                    }
                }
            });
        }
    }

    private View getContent() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setOnAbsListViewScrollListener(AbsListView.OnScrollListener listener) {
        this.absListScrollListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            startRefresh();
        }
    }

    /**
     * Ignores the time, whereas the XRefreshView library keeps its header pinned that long after a
     * refresh ends; here stopRefresh collapses the header at once.
     */
    public void setPinnedTime(int pinnedTime) {
    }

    public void setMoveForHorizontal(boolean moveForHorizontal) {
    }

    public void setLoadComplete(boolean hasComplete) {
        loadComplete = hasComplete;
        loading = false;
    }

    public void stopRefresh() {
        stopRefresh(true);
    }

    /**
     * success is ignored and the header just drops to height 0, whereas the library's header shows
     * whether the refresh succeeded or failed.
     */
    public void stopRefresh(boolean success) {
        refreshing = false;
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    /**
     * There is no footer view at all here, so hideFooter is ignored and only the loading flag is
     * cleared, unlike the library, which shows or hides its footer.
     */
    public void stopLoadMore(boolean hideFooter) {
        loading = false;
    }

    public void netErrorStopRefresh() {
        stopRefresh(false);
    }

    public void netErrorStopLoad() {
        loading = false;
    }

    private void setHeaderHeight(int height) {
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        lp.height = height;
        mHeaderView.setLayoutParams(lp);
    }

    private void startRefresh() {
        if (!refreshing && listener != null) {
            refreshing = true;
            setHeaderHeight(touchSlop * 4);
            listener.onRefresh();
        }
    }

    private void startLoadMore(boolean silence) {
        if (pullLoadEnable && !loadComplete && !loading && !refreshing && listener != null) {
            loading = true;
            listener.onLoadMore(silence);
        }
    }

    private boolean contentCanScroll(int direction) {
        View content = getContent();
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                moved = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > touchSlop && pullRefreshEnable && !contentCanScroll(-1))
                        || (dy < -touchSlop && pullLoadEnable && !contentCanScroll(1));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moved = ev.getY() - downY;
                if (listener != null && moved > 0 && pullRefreshEnable) {
                    listener.onHeaderMove(Math.min(1.0, moved / (touchSlop * 4.0)), (int) moved);
                }
                return true;
            case MotionEvent.ACTION_UP:
                moved = ev.getY() - downY;
                if (listener != null) {
                    listener.onRelease(moved);
                }
                if (moved > touchSlop && pullRefreshEnable) {
                    startRefresh();
                } else if (moved < -touchSlop) {
                    startLoadMore(false);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
