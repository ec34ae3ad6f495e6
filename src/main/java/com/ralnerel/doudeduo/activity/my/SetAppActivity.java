/*
 * Shows the settings screen with a title and the text from AppUils.getVersionName. A tap on
 * flButton posts "AppExite" under the app_exite_account tag on RxBus and then finishes the
 * activity. The six other rows bound to onViewClicked fall to the default branch and do nothing.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.utils.AppUils;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.rb.RxBus;

public class SetAppActivity extends BaseFragmentActivity {

    @BindView(R.id.llParent)
    View llParent;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    @BindView(R.id.tvCacheData)
    TextView tvCacheData;

    @BindView(R.id.tvCurrentVersion)
    TextView tvCurrentVersion;

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_setting_title_txt);
    }

    @Override
    protected void initData() {
        tvCurrentVersion.setText("当前版本:" + AppUils.getVersionName(this));
    }

    @Override
    protected int setLayout() {
        return R.layout.my_activity_set_app;
    }

    @Override
    @OnClick({R.id.flButton, R.id.llFour, R.id.llTwo, R.id.llThree, R.id.llOne, R.id.llFive, R.id.llSix})
    public void onViewClicked(View view) {
        // Clicks proceed only when isFastClick() returns true.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.flButton:
                RxBus.get().post("app_exite_account", "AppExite");
                finish();
                break;
            default:
                break;
        }
    }
}
