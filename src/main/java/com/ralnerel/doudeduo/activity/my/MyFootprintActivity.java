/*
 * Shows the user's footprints on two tabs, each a MyFootprintFragment, in a ViewPager with a
 * MagicIndicator tab strip. It lets the user toggle an edit mode and delete the selected items on
 * the current tab. initView builds the fragments, the tab titles from a string array, the
 * navigator and the presenter. onViewClicked either toggles editing across every fragment or sends
 * a delete for the current page. The presenter reports back through success and failed under
 * request tag 1034, where the progress dialog shown at delete time is dismissed.
 */
package com.ralnerel.doudeduo.activity.my;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.LiveFragmentAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.fragment.my.MyFootprintFragment;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 个人中心 -我的足迹页面
 */
public class MyFootprintActivity extends BaseFragmentActivity implements UserContract.CommonView {

    @BindView(R.id.llParent)
    View llParent;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    @BindView(R.id.flRightFunction)
    FrameLayout flRightFunction;

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.lineBottom)
    View lineBottom;
    @BindView(R.id.flDel)
    FrameLayout flDel;

    /**
     * Holds the pages in order: index 0 is the first footprint type and index 1 the second. Delete
     * and success both look up the current page in this list by ViewPager position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starting page, selected at the end of initView after the indicator is bound.
     */
    private int index = 0;
    /**
     * Tab titles from my_footprint_array. Its size, not fragmentList's, sets the navigator's tab
     * count.
     */
    private List<String> mDataList;
    /**
     * Flipped on each tap of flRightFunction; true also means the delete bar is shown.
     */
    private boolean editFinishFlag = false;//true:正在编辑中。 false:没有编辑

    private UserPresenter userPresenter;

    @Override
    protected int setLayout() {
        return R.layout.my_activity_footprint;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.user_my_footprint_title);
        flRightFunction.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.user_my_footprint_edit);

        // Cleared first so a repeated initView call does not leave four pages.
        fragmentList.clear();
        String[] items = getResources().getStringArray(R.array.my_footprint_array);
        final int itemCount = items.length;
        fragmentList.add(new MyFootprintFragment(MyFootprintFragment.ONE_FOOTPRINT_TYPE));
        fragmentList.add(new MyFootprintFragment(MyFootprintFragment.TWO_FOOTPRINT_TYPE));
        mDataList = Arrays.asList(items);
        LiveFragmentAdapter adapter = new LiveFragmentAdapter(fragmentList, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The limit equals the title count, so with a two-item array neither fragment's view is
        // destroyed when the other tab is shown.
        viewpager.setOffscreenPageLimit(itemCount);

        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode divides the strip's width among the tabs instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        // Both sizes are 16dp, so a selected tab differs from the others only by bold type and
        // darker color, not by size.
        int selectedSize = UIUtil.dip2px(this, 16);
        int noSelectedSize = UIUtil.dip2px(this, 16);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while mDataList is null. Here the titles are already set earlier in
                // initView.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.title_text);
                titleText.setText(mDataList.get(index));
                titleText.setGravity(Gravity.BOTTOM);
                titleText.setIncludeFontPadding(false);
                // The first tab is styled as selected up front, before the pager reports any
                // selection, because the starting page is 0.
                if (index == 0) {
                    titleText.setTypeface(Typeface.DEFAULT_BOLD);
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                        titleText.setTypeface(Typeface.DEFAULT_BOLD);
                        titleText.setGravity(Gravity.BOTTOM);
                        titleText.setTextColor(Color.parseColor("#333333"));
                        titleText.setIncludeFontPadding(false);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, noSelectedSize);
                        titleText.setTextColor(Color.parseColor("#999999"));
                        titleText.setTypeface(Typeface.DEFAULT);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {//点击切换事件
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed-width line, here 8dp wide and 3dp tall with 1.5dp
                // corners, rather than matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 8));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                // The accelerating start and decelerating end move the line's two edges at
                // different rates, so it stretches and then catches up as the page moves.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FB4679"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // line and fires onSelected and onDeselected.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        viewpager.setCurrentItem(index);
        // onViewClicked needs this presenter to send delete requests.
        userPresenter = new UserPresenter(this);
    }


    @Override
    @OnClick({R.id.flRightFunction, R.id.tvDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flRightFunction:
                // Each tap flips the mode and pushes the new value into every footprint fragment.
                // Both tabs enter or leave editing together, not just the visible one.
                editFinishFlag = !editFinishFlag;
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof MyFootprintFragment) {
                        MyFootprintFragment myFootprintFragment = (MyFootprintFragment) fragment;
                        myFootprintFragment.updateEditeStatus(editFinishFlag);
                    }
                }

                // Example: the first tap sets the flag true, labels the button as finish and shows
                // the divider and delete bar. The second tap sets it false and hides them again.
                if (editFinishFlag) {//正在编辑中（待下次点击编辑完成）
                    tvRight.setText(R.string.user_my_footprint_finish);//编辑完成
                    lineBottom.setVisibility(View.VISIBLE);
                    flDel.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText(R.string.user_my_footprint_edit);
                    lineBottom.setVisibility(View.GONE);
                    flDel.setVisibility(View.GONE);
                }
                break;

            case R.id.tvDel://删除
                // The delete applies only to the tab on screen; ids selected on the other tab are
                // left alone.
                int position = viewpager.getCurrentItem();
                Fragment fragment = fragmentList.get(position);
                if (fragment instanceof MyFootprintFragment) {
                    String selectedIds = ((MyFootprintFragment) fragment).getSelectedIds();
                    // An empty or null id string means nothing is selected. A toast is shown and
                    // no request or dialog starts.
                    if (!TextUtils.isEmpty(selectedIds)) {
                        // The dialog stays up until success or failed handles tag 1034.
                        showProgressDialog(R.string.toast_deling);
                        // Position 0 is the live-room tab and any other position the goods tab.
                        // For example, deleting on the second tab (position 1) calls
                        // delShoppingFootprintInfor.
                        if (position == 0) {//直播间
                            userPresenter.delLivingFootprintInfor(selectedIds);
                        } else {//商品
                            userPresenter.delShoppingFootprintInfor(selectedIds);
                        }
                    } else {
                        ToastUtil.showShortToast(R.string.toast_you_no_selected_temp);
                    }
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void success(int requestTag, Object obj) {
        if (requestTag == 1034) {//删除足迹信息
            disProgressDialog();
            // The page is read again when the response arrives, so clearData is called on
            // whichever tab is current at that moment.
            int position = viewpager.getCurrentItem();
            Fragment fragment = fragmentList.get(position);
            if (fragment instanceof MyFootprintFragment) {
                ((MyFootprintFragment) fragment).clearData();
            }
            // Only a successful delete raises this shared flag; a failed one leaves it unchanged.
            Global.refreshMyDataView = true;
        }
    }

    @Override
    public void failed(int requestTag, int code, String errorMsg) {
        // Other request tags are ignored. For a failed delete the dialog is closed and the error
        // message is shown in a long toast, and the edit mode stays as it was.
        if (requestTag == 1034) {//删除足迹信息
            disProgressDialog();
            ToastUtil.showLongToast(errorMsg);
        }
    }
}
