/*
 * Shows the phone number bound to the current account. initData asks UserPresenter to check the
 * binding, and the reply arrives in success or failed. A success carrying an EmptyObject puts its
 * mobile into the message text, and a failure puts the server's message there instead. Nothing on
 * the screen is clickable, so onViewClicked does nothing.
 */
package com.ralnerel.doudeduo.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.personal.baseutils.bean.EmptyObject;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;

/**
 * 绑定手机，1.检测是否绑手机 2.获取手机，
 */

public class BindPhoneResultActivity extends BaseFragmentActivity implements UserContract.CommonView {

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.msg)
    TextView tvmsg;

    UserPresenter userPresenter;
    @Override
    protected int setLayout() {
        return R.layout.user_activity_bind_phone_result;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.user_binding_phone_number);
    }

    @Override
    protected void initData() {
        userPresenter = new UserPresenter(this);
        userPresenter.checkBindingPhoneStat();
    }

    @Override
    public void success(int inputId, Object object) {
        // Replies of any other type leave the message text unchanged.
        if(object instanceof EmptyObject){
            String msg = "你的手机号："+((EmptyObject) object).getMobile();
            tvmsg.setText(msg);
        }
    }

    @Override
    public void failed(int inputId, int codeState, String msg) {
        tvmsg.setText(msg);
    }

    @Override
    public void onViewClicked(View v) {

    }
}
