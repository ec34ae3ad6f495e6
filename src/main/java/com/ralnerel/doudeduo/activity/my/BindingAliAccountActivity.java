/*
 * Lets the user bind an Alipay account from two text fields. A click on flPhoneLogin hides the
 * keyboard and hands both values to UserPresenter.bindAliyAccount. The presenter later calls
 * success, which stores the values in UserManager and closes the screen, or failed, which shows
 * the message.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.utils.DeviceUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

/**
 * 绑定支付宝账号
 */
public class BindingAliAccountActivity extends BaseFragmentActivity implements UserContract.CommonView {

    @BindView(R.id.llParent)
    View llParent;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.etOne)
    EditText etOne;
    @BindView(R.id.etTwo)
    EditText etTwo;

    UserPresenter userPresenter;

    @Override
    protected int setLayout() {
        return R.layout.my_activity_binding_alipay_account;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_bind_alipay_title_txt);
        userPresenter = new UserPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.flPhoneLogin})
    public void onViewClicked(View view) {
        // The click is ignored whenever isFastClick returns false.
        if (!isFastClick())
            return;
        DeviceUtil.hideSoftInput(this);
        // The progress dialog opens only when the presenter accepts the input and returns true.
        // etTwo is passed first and etOne second, the same order used when saving on success.
        if(userPresenter.bindAliyAccount(etTwo.getText().toString(),etOne.getText().toString())){
            showProgressDialog();
        }
    }

    @Override
    public void success(int what, Object obj) {
        disProgressDialog();
        // The fields are read again here, so whatever they hold when the response arrives is what
        // gets saved.
        UserManager.getInstance().setAliPayAccount(etTwo.getText().toString(),etOne.getText().toString());
        finish();
    }

    @Override
    public void failed(int what, int code, String msg) {
        disProgressDialog();
        ToastUtil.showShortToast(msg);
    }

}
