// Stand-in for ezy.ui.layout.LoadingLayout (czy1121/loadinglayout): a frame whose children from the layout are the
// content; showLoading and showEmpty put a progress spinner or an empty notice in their place, showContent brings
// the content back.
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private View mLoadingView;
    private View mEmptyView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = new ProgressBar(getContext());
            addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(mLoadingView);
    }

    public void showEmpty() {
        if (mEmptyView == null) {
            TextView empty = new TextView(getContext());
            empty.setText("暂无数据");
            empty.setTextColor(Color.GRAY);
            empty.setGravity(Gravity.CENTER);
            mEmptyView = empty;
            addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(mEmptyView);
    }

    /** Shows only the given state view, or the content when it is null. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == mLoadingView || child == mEmptyView;
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }
}
