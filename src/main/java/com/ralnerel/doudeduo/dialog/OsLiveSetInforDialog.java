/*
 * A dialog shown from MainActivity that offers live-broadcast choices and routes the goods-selling
 * option by the user's anchor and real-name status. On creation it inflates its layout, binds
 * click handlers and reads the cached user. If there is no user, or the user is not an anchor, it
 * asks UserPresenter for fresh tab info. The presenter answers through success or failed. A
 * success with request code 1003 replaces both the dialog's bean and the UserManager state, so a
 * later click sees the updated status.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.manager.UserManager;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.MainActivity;
import com.ralnerel.doudeduo.activity.my.AuthRealNameActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveAnchorRoomActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

public class OsLiveSetInforDialog extends Dialog implements UserContract.CommonView {
    private MainActivity mainActivity;
    UserPresenter userPresenter;
    private AppUserInforBean bean;

    /**
     * Requires MainActivity rather than any Context because click handling navigates through its
     * gotoActivity.
     */
    public OsLiveSetInforDialog(@NonNull MainActivity context) {
        super(context, R.style.DialogTheme);
        this.mainActivity = context;
        userPresenter = new UserPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oslive_set_infor);
        ButterKnife.bind(this);

        // Runs after binding, so the dialog is fully set up before any presenter callback can
        // arrive.
        request();
    }

    public void request() {
        bean = UserManager.getInstance().getUser();
        // A cached anchor skips the request, and the cached bean is used as is.
        if(null == bean || !bean.isAnchor()) {
            userPresenter.getMyTabInfor();
        }
    }

    @OnClick({R.id.llBringGoods, R.id.llEntertainment, R.id.llDynamic, R.id.ivClose})
    public void onViewClicked(View view) {
        // Dismissing first means every option closes the dialog, including those with no further
        // action.
        dismiss();
        switch (view.getId()) {
            case R.id.llBringGoods:// 带货直播
                // With no bean (no cached user and no successful response yet), the click only
                // closes the dialog.
                if(null != bean) {
                    if(bean.isAnchor()) {
                        mainActivity.gotoActivity(OsliveAnchorRoomActivity.class,null);
                    } else {
                        // Real-name codes map to the gotoActivity argument: 0 gives 1, 1 gives 3,
                        // and 2 or 3 give 0. For example, realname 1 opens AuthRealNameActivity
                        // with 3, while any other value opens nothing.
                        int realname = UserManager.getInstance().getRealname();
                        if(0 == realname) {
                            mainActivity.gotoActivity(AuthRealNameActivity.class,1);
                        } else if(1 == realname) {
                            mainActivity.gotoActivity(AuthRealNameActivity.class,3);
                        } else if(2 == realname) {
                            mainActivity.gotoActivity(AuthRealNameActivity.class,0);
                        } else if(3 == realname) {
                            mainActivity.gotoActivity(AuthRealNameActivity.class,0);
                        }
                    }
                }
                break;
            // These options currently only close the dialog.
            case R.id.llEntertainment: // 娱乐直播
                break;
            case R.id.llDynamic: // 发布动态
                break;
            case R.id.ivClose:// 关闭
                break;
            default:break;
        }
    }

    @Override
    public void success(int requestCode, Object data) {
        if(requestCode == 1003) {
            if(data instanceof AppUserInforBean) {
                bean = (AppUserInforBean) data;
                if(bean.isAnchor()) {
                    // Set only for anchors and never reset here.
                    Global.refreshMyDataView  = true;
                }
                // Copies anchor and realname into UserManager, which is where onViewClicked reads
                // realname.
                UserManager instance = UserManager.getInstance();
                instance.setUser(bean);
                instance.setAnchor(bean.getAnchor());
                instance.setRealname(bean.getRealname());
            }
        }
    }

    @Override
    public void failed(int requestCode, int error_code, String msg) {
        // Failures for other request codes are ignored silently.
        if(requestCode == 1003) {
            ToastUtil.showLongToast(msg);
        }
    }
}
