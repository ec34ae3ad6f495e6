/*
 * Fragment that only shows the perlive no-data layout; its view setup and data loading do nothing,
 * and lazy loading is left to the base class.
 */
package com.ralnerel.doudeduo.fragment.perlive;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;

public class NoFragment extends BaseLazyResumFragment {
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.perlive_view_no_data;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }
}
