/*
 * Drives the anchor-application step from two states: the real-name status held by UserManager,
 * and the audit status fetched through UserPresenter. initView shows the apply layout with the
 * button disabled. initData switches layouts by real-name status and, for status 2, queries the
 * audit status. A click posts a step name on the RxBus topic "auth_real_name_step", calls
 * applyAnchorPower, or toasts the server's message. Replies arrive in success as type 1013 (audit
 * status) or type 1015 (apply result).
 */
package com.ralnerel.doudeduo.fragment.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.bean.member.AnchorStatusBean;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.utils.AppUils;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragment;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.ToastUtil;

public class AuthStepFragment extends BaseFragment implements UserContract.CommonView {


    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvButtonTxt)
    TextView tvButtonTxt;
    @BindView(R.id.justApply)
    FrameLayout justApply;

    private UserPresenter userPresenter;
    private UserManager userManager;
    /**
     * Stays null until success receives type 1013. onViewClicked branches on whether it has
     * arrived.
     */
    private AnchorStatusBean anchorStatusBean;

    public AuthStepFragment() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.my_fragment_auth_real_name_step;

    }

    @Override
    protected void initView() {
        super.initView();
        widgetView(true);
        // When initData queries, stays unclickable until success() gets an AnchorStatusBean for type 1013.
        justApply.setClickable(false);
    }

    @Override
    protected void initData() {
        super.initData();
        userPresenter = new UserPresenter(this);
        userManager = UserManager.getInstance();
        int realName = userManager.getRealname();
        // Status 2 queries the audit status, and status 3 shows the failed layout. Any other value
        // keeps the apply layout set in initView.
        if (realName == 2) {
            userPresenter.checkAutherOpenState();

            widgetView(true);
        } else if (realName == 3) {
            widgetView(false);
        }
        // For status 2 the button stays disabled until the 1013 reply enables it in success.
        if (realName != 2) {
            justApply.setClickable(true);
        }
    }

    @OnClick(R.id.justApply)
    public void onViewClicked(View view) {
        // Returns early whenever AppUils.isFastClick() returns false.
        if (!AppUils.isFastClick()) {
            return;
        }
        // Without an audit status, only real-name status 3 acts, by posting "one". Every other
        // value does nothing.
        if (anchorStatusBean == null) {
            int realnameStatus = userManager.getRealname();
            if (realnameStatus == 3) {

                RxBus.get().post("auth_real_name_step", "one");
            }

        } else {
            int status = anchorStatusBean.getStatus();
            // With status -1, real-name 0 or 2 applies for anchor permission, 1 posts "three" and
            // 3 posts "one". Audit status 0 or 2 toasts the server message. Other values do
            // nothing.
            if (status == -1) {
                int realnameStatus = userManager.getRealname();
                if (realnameStatus == 0) {
                    userPresenter.applyAnchorPower();
                } else if (realnameStatus == 1) {
                    RxBus.get().post("auth_real_name_step", "three");
                } else if (realnameStatus == 2) {
                    userPresenter.applyAnchorPower();
                } else if (realnameStatus == 3) {
                    RxBus.get().post("auth_real_name_step", "one");
                }
            } else if (status == 0) {
                ToastUtil.showLongToast(anchorStatusBean.getMsg());
            } else if (status == 2) {
                ToastUtil.showLongToast(anchorStatusBean.getMsg());
            }


        }
    }

    @Override
    public void success(int type, Object object) {
        if (type == 1013) {//获得审核状态的
            if (object instanceof AnchorStatusBean) {
                // The button is enabled only once an audit status is held, so a click can branch
                // on it.
                justApply.setClickable(true);
                anchorStatusBean = (AnchorStatusBean) object;
                String tips = anchorStatusBean.getMsg();
                tvMsg.setText(tips);
            }
        } else if (type == 1015) {//申请主播权限的
            // After a successful apply, real-name 0 posts "one". Real-name 2 re-queries, which
            // refreshes anchorStatusBean and tvMsg through type 1013.
            if (object instanceof EmptyObject) {
                int realName = userManager.getRealname();
                if (realName == 0) {
                    RxBus.get().post("auth_real_name_step", "one");
                } else if (realName == 2) {

                    userPresenter.checkAutherOpenState();

                }

            }

        }
    }


    @Override
    public void failed(int type, int code, String resultStatus) {
        // Every failure only toasts. A failed 1013 query therefore leaves justApply unclickable.
        ToastUtil.showLongToast(resultStatus);
    }


    /**
     * true shows the apply layout and button text. false shows the failed layout with the
     * resubmission text.
     */
    private void widgetView(boolean justApplyOr) {
        if (justApplyOr) {//申请开播权限页面
            ivIcon.setBackgroundResource(R.mipmap.icon_my_kaiboapplysuccess);
            tvTitle.setText(R.string.home_my_auth_author_open_apply);
            tvMsg.setText(R.string.home_my_auth_step_msg);
            tvButtonTxt.setText(R.string.home_my_auth_just_apply);

        } else {//申请未通过页面
            ivIcon.setBackgroundResource(R.mipmap.icon_my_auditfailure);
            tvTitle.setText(R.string.home_my_auth_author_failed);
            tvMsg.setText(R.string.home_my_auth_author_failed_msg);
            tvButtonTxt.setText(R.string.home_my_auth_just_apply_resubmission);

        }

    }

}
