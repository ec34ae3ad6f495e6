/*
 * Shows the user's orders as four MyOrderFragment pages in a ViewPager, under a MagicIndicator tab
 * strip whose titles come from a string array resource. initView builds the fragments, the adapter
 * and the navigator, binds the indicator to the pager, and opens the tab given by the "obj" intent
 * extra. Two outside signals trigger reloads. A global flag checked on restart refreshes the first
 * page. RxBus "pay_close_page" events either switch to and refresh the second page or refresh the
 * first. The refresh helpers reach pages by their position in fragmentList, which holds the
 * instances given to the adapter.
 */
package com.ralnerel.doudeduo.activity.my;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.oslive.OsliveShoppingCartActivity;
import com.ralnerel.doudeduo.adapter.LiveFragmentAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.fragment.my.MyOrderFragment;
import com.ralnerel.doudeduo.rb.bean.RbPayBean;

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

public class MyOrderActivity extends BaseFragmentActivity {

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Position order is fixed by initView: 0 FOUR_ORDER_TYPE, 1 ONE_ORDER_TYPE, 2 TWO_ORDER_TYPE,
     * 3 THREE_ORDER_TYPE.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles. The tab count comes from this list, not from fragmentList, so the array resource
     * must have four entries for the tabs to line up with the pages.
     */
    private List<String> mDataList;
    /**
     * Page opened first, read from the intent. The getTitleView parameter of the same name shadows
     * it inside the adapter.
     */
    private int index = 0;

    @Override
    protected int setLayout() {
        return R.layout.my_activity_order;
    }

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before the reload, so one setting of it causes only one refresh of
        // position 0.
        if (Global.refreshOrderDataFlag) {
            Global.refreshOrderDataFlag = false;
            refreshOneFragmentData();
        }
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_order_title_txt);
        // A missing extra gives 0, the FOUR_ORDER_TYPE page.
        index = getIntent().getIntExtra("obj", 0);
        // Clearing first keeps a repeated initView from appending a second set of four fragments.
        fragmentList.clear();
        String[] stringArray = getResources().getStringArray(R.array.order_status_array);
        final int size = stringArray.length;
        fragmentList.add(new MyOrderFragment(MyOrderFragment.FOUR_ORDER_TYPE));
        fragmentList.add(new MyOrderFragment(MyOrderFragment.ONE_ORDER_TYPE));
        fragmentList.add(new MyOrderFragment(MyOrderFragment.TWO_ORDER_TYPE));
        fragmentList.add(new MyOrderFragment(MyOrderFragment.THREE_ORDER_TYPE));
        //设置title
        mDataList = Arrays.asList(stringArray);

        LiveFragmentAdapter fragmentAdapter = new LiveFragmentAdapter(fragmentList, getSupportFragmentManager());
        viewpager.setAdapter(fragmentAdapter);
        // The title count is used as the offscreen limit. With four titles, a limit of 3 keeps
        // pages 1 to 3 alive when page 0 is shown, so switching tabs does not recreate fragment
        // views.
        viewpager.setOffscreenPageLimit(size);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        // Both sizes are 16dp, so selecting a tab changes only its weight and colour, not its
        // size.
        final int noSelectedSize = UIUtil.dip2px(this, 16);
        final int selectedSize = UIUtil.dip2px(this, 16);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard yields zero tabs. mDataList is already assigned before this
                // adapter is installed.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.title_text);
                titleText.setText(mDataList.get(index));
                titleText.setGravity(Gravity.BOTTOM);
                titleText.setIncludeFontPadding(false);
                // Only tab 0 is bolded up front, so it looks selected before the first onSelected
                // callback arrives. Its colour is left to the layout until then.
                if (index == 0) {
                    titleText.setTypeface(Typeface.DEFAULT_BOLD);
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                }

                // The selected tab becomes bold #333333; deselected tabs become regular #999999.
                // Leave and enter progress are not used, so the style switches at once rather than
                // fading.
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

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the pager. The binding made below then feeds the change back to
                        // the indicator, which fires onSelected and onDeselected.
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a fixed 8dp by 3dp line with 1.5dp rounded ends under the selected title.
                // The accelerate and decelerate interpolators make its two ends move at different
                // rates while the pager scrolls.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 8));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FB4679"));

                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, which needs the navigator
        // set on the line above.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        // Set after binding, so the indicator also moves to the initial page.
        viewpager.setCurrentItem(index);
    }

    @Override
    @OnClick(R.id.flRightFunction)
    public void onViewClicked(View view) {
        // The id check keeps other views routed here from opening the cart.
        if (view.getId() == R.id.flRightFunction) {
            gotoActivity(OsliveShoppingCartActivity.class, null);
        }
    }

    /**
     * Delivered on the main thread, because the handler changes the pager's current page.
     */
    @Subscribe(tags = {@Tag("pay_close_page")}, thread = EventThread.MAIN_THREAD)
    public void payStatus(RbPayBean bean) {
        int status = bean.getStatus();
        // Status 1 switches to position 1 (ONE_ORDER_TYPE) and reloads it, status 0 reloads
        // position 0, and any other status does nothing.
        if (status == 1) {
            viewpager.setCurrentItem(1);
            refreshTwoFragmentData();
        } else if (status == 0) {

            refreshOneFragmentData();
        }
    }

    private void refreshOneFragmentData() {
        Fragment fragment = fragmentList.get(0);
        // As built in initView every entry is a MyOrderFragment, so the check passes for position
        // 0.
        if (fragment instanceof MyOrderFragment) {
            MyOrderFragment myOrderFragment = (MyOrderFragment) fragment;
            myOrderFragment.refreshData();
        }
    }


    private void refreshTwoFragmentData() {
        Fragment fragment = fragmentList.get(1);
        if (fragment instanceof MyOrderFragment) {
            MyOrderFragment myOrderFragment = (MyOrderFragment) fragment;
            myOrderFragment.refreshData();
        }
    }

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    protected void initData() {

    }


}
