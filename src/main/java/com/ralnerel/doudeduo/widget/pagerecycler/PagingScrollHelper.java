package com.ralnerel.doudeduo.widget.pagerecycler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView laid out by HorizontalPageLayoutManager scroll page by page: a fling
 * moves one page in its direction, a drag that ends without a fling settles on the nearest page.
 * The listener hears the index of each page the list comes to rest on.
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private int startPage = 0;
    private int currentPage = 0;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    public void setUpRecycleView(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        // Both setters replace whatever an earlier helper put on the same list.
        recycleView.setOnFlingListener(flingListener);
        recycleView.setOnScrollListener(scrollListener);
        currentPage = pageOfOffset();
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public int getPageCount() {
        return ((HorizontalPageLayoutManager) mRecyclerView.getLayoutManager()).getTotalPageCount();
    }

    /**
     * Jumps to the given page without animation and reports it.
     */
    public void scrollToPosition(int pageIndex, Context context) {
        HorizontalPageLayoutManager layoutManager = (HorizontalPageLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.scrollToPosition(pageIndex * layoutManager.getPageSize());
        currentPage = pageIndex;
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageChange(pageIndex);
        }
    }

    private int pageOfOffset() {
        int width = mRecyclerView.getWidth();
        return width == 0 ? 0 : Math.round((float) mRecyclerView.computeHorizontalScrollOffset() / width);
    }

    private void smoothScrollToPage(int page) {
        page = Math.max(0, Math.min(page, getPageCount() - 1));
        int dx = page * mRecyclerView.getWidth() - mRecyclerView.computeHorizontalScrollOffset();
        if (dx != 0) {
            mRecyclerView.smoothScrollBy(dx, 0);
        }
    }

    private final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int page = velocityX > 0 ? startPage + 1 : startPage - 1;
            page = Math.max(0, Math.min(page, getPageCount() - 1));
            if (page * mRecyclerView.getWidth() == mRecyclerView.computeHorizontalScrollOffset()) {
                return false;
            }
            smoothScrollToPage(page);
            return true;
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        private boolean settling = false;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                startPage = pageOfOffset();
                settling = false;
            } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                settling = true;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int width = recyclerView.getWidth();
                int offset = recyclerView.computeHorizontalScrollOffset();
                if (width > 0 && offset % width != 0 && !settling) {
                    // A drag let go without a fling: settle on the nearest page.
                    smoothScrollToPage(pageOfOffset());
                    return;
                }
                settling = false;
                int page = pageOfOffset();
                if (page != currentPage) {
                    currentPage = page;
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageChange(page);
                    }
                }
            }
        }
    };
}
