/*
 * Shows a paged gift picker in a dialog, with the member's point and money balances, a quantity
 * selector and a send button. The constructor sizes the content from the device height and creates
 * a GiftPresenter. onCreate binds the views, attaches a PagingScrollHelper to the RecyclerView and
 * requests the gift list. The reply arrives in success, which fills the adapter and builds one
 * page dot per page. Sending checks the selected gift's cost against the room member's balance and
 * reports through GiveGiftCallback; a money shortfall opens a recharge prompt instead.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.gift.GiftInforBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.model.GiftInforListModel;
import com.personal.baseutils.utils.DeviceUtil;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.my.RechargeMoneyActivity;
import com.ralnerel.doudeduo.adapter.oslive.GiftItemAdapter;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.gift.GiftPresenter;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.CustomBoldTextView;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.ralnerel.doudeduo.widget.pagerecycler.HorizontalPageLayoutManager;
import com.ralnerel.doudeduo.widget.pagerecycler.PagingScrollHelper;

import java.util.List;

public class OsliveGiftDialog extends Dialog implements IBaseView {

    @BindView(R.id.llLikeParent)
    LinearLayout llLikeParent;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.tvPoint)
    CustomBoldTextView tvPoint;
    @BindView(R.id.tvPrice)
    CustomBoldTextView tvPrice;
    @BindView(R.id.tvGiveNum)
    CustomTextView tvGiveNum;
    @BindView(R.id.llSelectNum)
    LinearLayout llSelectNum;

    /**
     * 翻页指示圆点容器
     */
    @BindView(R.id.m_point_ll)
    LinearLayout mPointLl;

    /**
     * 内容父视图
     */
    @BindView(R.id.rlParent)
    RelativeLayout rlParent;

    private int dialogWith = -1;

    private Context context;
    private GiveGiftCallback giveGiftCallback;

    /**
     * 数量选择dialog
     */
    SelectedGiveGiftNumDialog pkInfoDialog;

    /**
     * Tracks whether the arrow is turned; arrowEffect flips it both when the quantity popup opens
     * and when it closes, so the two calls bring it back to its start.
     */
    private boolean selectedFlag = false;

    private GiftItemAdapter giftItemAdapter;

    private PagingScrollHelper scrollHelper;

    private GiftPresenter giftPresenter;

    /**
     * Last page reported by the page listener; loadPageData scrolls back to it after rebuilding
     * the helper.
     */
    private int pageIndex = 0;

    /**
     * 礼物页数
     */
    int giftPageNum;

    private AppCommonDialog tipDialog;

    int contentHeight;

    public OsliveGiftDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // The context is cast to Activity, so building this dialog with any other kind of context
        // throws ClassCastException.
        int dialogHeight = DeviceUtil.getDeviceHeightDpi((Activity) context);
        dialogWith = dialogHeight * 280 / 667;
        giftPresenter = new GiftPresenter(this);
        // Integer division comes before the multiplication: a height of 1334 gives 1334 / 3 = 444,
        // then 888.
        contentHeight = dialogHeight / 3 * 2;
    }

    public void setGiveGiftCallback(GiveGiftCallback giveGiftCallback) {
        this.giveGiftCallback = giveGiftCallback;
    }

    /**
     * Touches that reach the dialog itself, not consumed by a child view, close it before normal
     * handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oslive_gift_pan);
        ButterKnife.bind(this);
        // The quantity starts at 1; the send branch later parses this text as the number of gifts.
        tvGiveNum.setText("1");
        scrollHelper = new PagingScrollHelper();
        ViewGroup.LayoutParams layoutParams = rlParent.getLayoutParams();
        layoutParams.height = contentHeight;
        rlParent.setLayoutParams(layoutParams);
        HorizontalPageLayoutManager horizontalPageLayoutManager = new HorizontalPageLayoutManager(2, 4);
        giftItemAdapter = new GiftItemAdapter(context);
        //给recyclerview设置Adapter
        rvLoad.setHorizontalScrollBarEnabled(true);
        rvLoad.setLayoutManager(horizontalPageLayoutManager);
        rvLoad.setAdapter(giftItemAdapter);
        // The helper attaches only after the layout manager and adapter are set; its page
        // callbacks drive pageIndex and the dots.
        scrollHelper.setUpRecycleView(rvLoad);
        scrollHelper.setOnPageChangeListener(onPageChangeListener);
        // The list arrives later through success; meanwhile updateData fills the balances from the
        // room's current member.
        giftPresenter.obtainOsliveGiftList();
        updateData();
    }

    public void updateData() {
        AppUserInforBean appUserInforBean = OsliveRoomManager.getInstance().getBean().getMember();
        if (appUserInforBean != null) {
            tvPoint.setText(appUserInforBean.getPoint() + "");
            tvPrice.setText(appUserInforBean.getMoney() + "");
        }
    }

    /**
     * Replaces the scroll helper with a fresh one on the same RecyclerView, keeps the same page
     * listener and jumps back to the saved pageIndex.
     */
    public void loadPageData() {
        scrollHelper = new PagingScrollHelper();
        scrollHelper.setUpRecycleView(rvLoad);
        scrollHelper.setOnPageChangeListener(onPageChangeListener);
        scrollHelper.scrollToPosition(pageIndex, context);
    }

    PagingScrollHelper.onPageChangeListener onPageChangeListener =
            new PagingScrollHelper.onPageChangeListener() {

                @Override
                public void onPageChange(int index) {
                    pageIndex = index;
                    // Expects mPointLl to already hold giftPageNum children from showGiftPoint;
                    // only the child at index is enabled, so page 1 of 3 enables dot 1 and
                    // disables dots 0 and 2.
                    for (int j = 0; j < giftPageNum; j++) {
                        if (j == index) {
                            mPointLl.getChildAt(index).setEnabled(true);
                        } else {
                            mPointLl.getChildAt(j).setEnabled(false);
                        }
                    }
                }
            };

    @OnClick({R.id.llRechargeMoney, R.id.tvGive, R.id.llSelectNum})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.llRechargeMoney:
                context.startActivity(new Intent(context, RechargeMoneyActivity.class));
                dismiss();
                break;
            case R.id.tvGive:
                // With nothing selected it falls to the toast below; every path through this case
                // ends by closing the dialog, whether or not the gift was sent.
                GiftInforBean giftInforBean = giftItemAdapter.obtainSelectedObject();
                if (giftInforBean != null) {
                    AppUserInforBean appUserInforBean = OsliveRoomManager.getInstance().getBean().getMember();
                    if (appUserInforBean == null) {
                        dismiss();
                        break;
                    }
                    // The count comes from the quantity label, which holds 1 from creation or the
                    // text picked in the popup.
                    int num = Integer.parseInt(tvGiveNum.getText().toString());
                    int point = giftInforBean.getPoint();
                    int price = giftInforBean.getPrice();
                    // 活跃值
                    if (point > 0) {
                        // A positive point cost means the gift is paid in points: point 10 with
                        // num 5 needs a balance of at least 50 and reports (gift, 5, 50, 0).
                        if (appUserInforBean.getPoint() >= point * num) {
                            if (giveGiftCallback != null) {
                                giveGiftCallback.giveGiftData(giftInforBean, num, point * num, 0);
                            }
                        } else {
                            // 活跃值不足
                            ToastUtil.showShortToast(R.string.toast_huoyuezhi_give_failed);
                        }
                    } else {
                        //钻石
                        if (appUserInforBean.getMoney() >= price * num) {
                            // Otherwise the gift is paid in money: price 20 with num 3 needs at
                            // least 60 and reports (gift, 3, 0, 60).
                            if (giveGiftCallback != null) {
                                giveGiftCallback.giveGiftData(giftInforBean, num, 0, price * num);
                            }
                        } else {
                            // 钻石不足
                            tipsDialog();
                        }

                    }

                } else {
                    ToastUtil.showShortToast(R.string.toast_please_selected_gift);
                }
                dismiss();
                break;
            case R.id.llSelectNum:
                // The arrow turns now and turns back from the popup's dismiss listener.
                arrowEffect();
                showPKInfo();
                break;
        }
    }

    /**
     * 小箭头旋转效果
     */
    private void arrowEffect() {
        // 选中状态
        if (selectedFlag) {
            selectedFlag = false;
            // 未旋转
            ivArrow.setRotation(0);
        } else {
            selectedFlag = true;
            // 已旋转
            ivArrow.setRotation(180);
        }
    }

    /**
     * 显示弹出框
     */
    private void showPKInfo() {
        // A new popup is created on each open; its selection writes straight into tvGiveNum.
        pkInfoDialog = new SelectedGiveGiftNumDialog(context);
        pkInfoDialog.setOnPKListener(new SelectedGiveGiftNumDialog.OnChatListener() {
            @Override
            public void onClick(int position, String selectedText) {
                tvGiveNum.setText(selectedText);
            }
        });
        pkInfoDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowEffect();
            }
        });
        pkInfoDialog.showAtLocation(llSelectNum, Gravity.BOTTOM | Gravity.RIGHT,
                200, 150);

    }

    public void tipsDialog() {
        // Built and styled only once; the width is the screen width minus 95 dp, set on the window
        // after show(). Later shortfalls reuse the same instance.
        if (tipDialog == null) {
            tipDialog = new AppCommonDialog(context);
            tipDialog.setContentMsg(R.string.dialog_yue_buzu, R.string.dialog_content_six);
            tipDialog.setOnClickListener(onClickListener);
            tipDialog.show();
            WindowManager.LayoutParams params =
                    tipDialog.getWindow().getAttributes();
            params.width = (AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95));
            tipDialog.getWindow().setAttributes(params);
            tipDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        } else {
            tipDialog.show();
        }
    }

    AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {
        @Override
        public void confirmAction() {
            // Confirming the shortfall prompt opens the recharge screen; cancelling does nothing
            // more.
            context.startActivity(new Intent(context, RechargeMoneyActivity.class));
        }

        @Override
        public void cancelAction() {

        }
    };

    @Override
    public void success(int what, Object o) {
        // 7000: 礼物列表请求
        if (what == 7000) {
            if (o instanceof GiftInforListModel) {
                GiftInforListModel model = (GiftInforListModel) o;
                List<GiftInforBean> list = model.getList();
                giftItemAdapter.refreshDataToView(list);
                // The page count is read in a runnable posted to rvLoad after the list reaches the
                // adapter. The dots are then rebuilt with page 0 selected, and they are hidden
                // when there is one page or none.
                rvLoad.post(new Runnable() {
                    @Override
                    public void run() {
                        giftPageNum = scrollHelper.getPageCount();
                        showGiftPoint(0);
                        if (giftPageNum > 1) {
                            mPointLl.setVisibility(View.VISIBLE);
                        } else {
                            mPointLl.setVisibility(View.GONE);
                        }
                    }
                });
                // Scrolls straight to the first page, which matches the dot selected in the posted
                // runnable.
                scrollHelper.scrollToPosition(0, context);
            }
        }
    }

    @Override
    public void failed(int what, int code, String msg) {
        ToastUtil.showShortToast(msg);
    }


    /**
     * 显示翻页指示圆点
     */
    private void showGiftPoint(int selectedIndex) {
        // Clearing first keeps a reloaded list from adding a second set of dots; the enabled state
        // on point_bg marks the current page.
        mPointLl.removeAllViews();
        for (int j1 = 0; j1 < giftPageNum; j1++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 20;
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.drawable.point_bg);
            if (j1 == selectedIndex) {
                imageView.setEnabled(true);
            } else {
                imageView.setEnabled(false);
            }
            mPointLl.setGravity(Gravity.CENTER);
            mPointLl.addView(imageView);
        }
    }

    public interface GiveGiftCallback {

        /**
         * point and price carry totals already multiplied by num; when sent from tvGive, at most
         * one of them is nonzero.
         */
        void giveGiftData(GiftInforBean giftInforBean, int num, int point, int price);
    }
}
