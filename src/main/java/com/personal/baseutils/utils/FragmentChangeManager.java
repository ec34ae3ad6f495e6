/*
 * Switches among fragments sharing one container by showing one and hiding the rest in a single
 * transaction, so each keeps its view and state. mCurrentTab records the last index passed to
 * setFragments and starts at 0.
 */
package com.personal.baseutils.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 描述：在一个容器中切换显示多个 Fragment。所有 Fragment 在构造时一次加入容器并隐藏，之后只切换显示与隐藏，
 * 各自的状态得以保留。
 */
public class FragmentChangeManager {
    private FragmentManager mFragmentManager;
    private int mContainerViewId;
    private ArrayList<Fragment> mFragments;
    private int mCurrentTab;

    public FragmentChangeManager(FragmentManager fm, int containerViewId, ArrayList<Fragment> fragments) {
        this.mFragmentManager = fm;
        this.mContainerViewId = containerViewId;
        this.mFragments = fragments;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            ft.add(mContainerViewId, fragment);
            ft.hide(fragment);
        }
        // commit schedules the transaction instead of running it at once, so the fragments are
        // added on a later pass of the main thread.
        ft.commit();
    }

    /**
     * Shows the fragment at index and hides all the others.
     */
    public void setFragments(int index) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            if (i == index) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commit();
        mCurrentTab = index;
    }

    public Fragment getCurrentFragment() {
        // Before any setFragments call this returns the first fragment, which is still hidden.
        return mFragments.get(mCurrentTab);
    }
}
