package com.ralnerel.doudeduo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments. Only the page on screen is resumed, so pages that
 * load in onResume load when they are shown.
 */
public class LiveFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public LiveFragmentAdapter(List<Fragment> fragmentList, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
