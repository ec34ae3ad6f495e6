/*
 * Supplies only the step-three layout to BaseFragment and adds no behaviour of its own.
 */
package com.ralnerel.doudeduo.fragment.my;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragment;

public class AuthStepThreeFragment extends BaseFragment {


    public AuthStepThreeFragment() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.my_fragment_auth_real_name_step_three;
    }


    @Override
    protected void initData() {
        super.initData();

    }
}
