/*
 * First step of the real-name flow. A click that passes AppUils.isFastClick sets the real-name
 * status to 0 and posts "two" on the "auth_real_name_step" RxBus topic.
 */
package com.ralnerel.doudeduo.fragment.my;

import android.view.View;

import butterknife.OnClick;

import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.utils.AppUils;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragment;
import com.ralnerel.doudeduo.rb.RxBus;

public class AuthStepOneFragment extends BaseFragment {



    public AuthStepOneFragment() {
    }
    @Override
    protected int setLayoutId() {

        return R.layout.my_fragment_auth_real_name_step_one;
    }
    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick(R.id.startAuthRealName)
    public void onViewClicked(View view) {
        if (!AppUils.isFastClick()) {
            return;
        }
        // Status 0 is stored before posting, so screens that read getRealname afterwards see 0.
        UserManager.getInstance().setRealname(0);
        RxBus.get().post("auth_real_name_step", "two");
    }
}
