/*
 * Activity base that keeps the screen on for the activity's whole life by setting the window flag
 * in onCreate. It also provides view lookups that return the caller's expected View subtype.
 */
package com.ralnerel.doudeduo.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public abstract class TActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * The unchecked cast means a wrong target type fails with ClassCastException at the caller's
     * assignment, not here.
     */
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    protected <T extends View> T findViewByTag(ViewGroup parent, String tag) {
        return parent.findViewWithTag(tag);
    }

    protected <T extends View> T findViewById(ViewGroup parent, int id) {
        return parent.findViewById(id);
    }

}
