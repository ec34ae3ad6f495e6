/*
 * Dialog listing recommended anchors fetched from LivePresenter; tapping an entry closes the
 * dialog and posts that anchor on RxBus. The constructor sizes the panel from the screen and
 * creates the presenter. onCreate applies the size, builds the list with its adapter and callback,
 * then requests data. The presenter answers through success or failed, and only results with code
 * 5013 are acted on. setRightFullScreenDialogData styles a given dialog's window to slide in from
 * the right at the same height.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.model.live.GuessAnchorModelList;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.oslive.LikeShopAnchorAdapter;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.utils.VerticalSpacesItemDecoration;

import java.util.List;

//猜你喜欢
public class LikeAnchorDialog extends Dialog implements IBaseView {

    @BindView(R.id.llLikeParent)
    LinearLayout llLikeParent;

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.noData)
    View noData;
    private int dialogWith = -1;
    private int dialogHeight = -1;
    private int marginTop = -1;

    private Context context;

    private LivePresenter livePresenter;

    private LikeShopAnchorAdapter likeShopAnchorAdapter;

    public LikeAnchorDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // Sizes scale with the screen using integer division: a 1080x1920 screen gives 1080*82/375
        // = 236 wide and 1920*510/667 = 1468 high.
        dialogWith = AppScreenUtil.getScreenWidth() * 82 / 375;
        dialogHeight = AppScreenUtil.getScreenHeight() * 510 / 667;
        livePresenter = new LivePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_like_anchor);
        ButterKnife.bind(this);
        // The cast requires llLikeParent's layout params to be FrameLayout params; any other type
        // throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llLikeParent.getLayoutParams();
        layoutParams.width = dialogWith;
        layoutParams.height = dialogHeight;
        llLikeParent.setLayoutParams(layoutParams);
        likeShopAnchorAdapter = new LikeShopAnchorAdapter(context);
        likeShopAnchorAdapter.setCallback(callback);
        rvLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLoad.addItemDecoration(new VerticalSpacesItemDecoration(AppScreenUtil.dip2px(7f)));
        rvLoad.setAdapter(likeShopAnchorAdapter);

        // The request goes out only after the adapter exists, since success writes into it.
        request();
    }

    private LikeShopAnchorAdapter.Callback callback = new LikeShopAnchorAdapter.Callback() {


        @Override
        public void gotoRoom(AnchorItemInforBean bean) {
            // The dialog is closed first, then islive is set to 1 on the bean before it is posted
            // under the oslive_goto_room tag.
            dismiss();
            //跳转到房间
            bean.setIslive(1);
            RxBus.get().post("oslive_goto_room", bean);
        }
    };

    public void request() {

        livePresenter.obtainGuessDataList();
    }


    @Override
    public void success(int code, Object data) {

        //获取数据
        if (code == 5013 && data instanceof GuessAnchorModelList) {
            List<AnchorItemInforBean> list = ((GuessAnchorModelList) data).getList();
            likeShopAnchorAdapter.addNewList(list);
            // The adapter receives the list first, even an empty one, and the empty view is shown
            // only when the list has no items.
            if (list.size() == 0) {
                noData.setVisibility(View.VISIBLE);
            } else {
                noData.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void failed(int code, int subCode, String msg) {
        if (code == 5013) {
            ToastUtil.showLongToast(msg);
        }
    }

    /**
     * 右侧弹出的dialog
     */
    public void setRightFullScreenDialogData(Dialog dialog) {
        // Only the window of the dialog passed in is changed: no dimming behind it, the right-side
        // animation style, height dialogHeight and right gravity, with the width left as it was.
        final Window dialogWindow = dialog.getWindow();
        dialogWindow.setDimAmount(0f);
        dialogWindow.setWindowAnimations(R.style.dialog_right_anim);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //设置高度
        lp.height = dialogHeight;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.RIGHT);
    }
}
