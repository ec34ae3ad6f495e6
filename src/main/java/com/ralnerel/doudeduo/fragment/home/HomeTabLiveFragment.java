/*
 * Builds the live tab of the home screen: a title row whose icons open messages or search, and a
 * pager whose tab strip is drawn by MagicIndicator. initView calls gatherBusinessFragment, which
 * loads tab titles from the home_live_tab_function array and fills the pager adapter with a
 * HomeLiveShopFragment. It also builds a CommonNavigator whose titles grow and turn bold when
 * selected. ViewPagerHelper keeps the strip and the pager in step in both directions, and
 * setLiveShopFragment lets callers bring page 1 back to the front.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.utils.AppUils;
import com.personal.baseutils.widget.SlideViewPager;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.AppMessageActivity;
import com.ralnerel.doudeduo.activity.home.SearchAnchorActivity;
import com.ralnerel.doudeduo.adapter.LiveFragmentAdapter;
import com.ralnerel.doudeduo.base.BaseLazyFragment;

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
 * 首页的直播界面
 */
public class HomeTabLiveFragment extends BaseLazyFragment {

    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    @BindView(R.id.llTitleParent)
    LinearLayout llTitleParent;
    @BindView(R.id.ivRedPoint)
    ImageView ivRedPoint;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * This is the page index passed to SlideViewPager.setIndex during setup; each onSelected later
     * replaces it with the selected tab's index.
     */
    private int index = 1;
    /**
     * Holds the tab titles from the string array. getCount and getTitleView read it, so it must be
     * set before the navigator adapter is attached.
     */
    private List<String> mDataList;

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_tab_live;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llTitleParent);
        gatherBusinessFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

    }

    @OnClick({R.id.ivRank, R.id.ivMessage, R.id.ivSearch})
    public void clickView(View view) {
        // The click goes on only when AppUils.isFastClick() returns true; otherwise it is ignored,
        // in addition to the debouncing the binder already applies.
        if (!AppUils.isFastClick())
            return;
        int id = view.getId();
        if (id == R.id.ivMessage) {
            // The unread dot is hidden before the message screen opens.
            ivRedPoint.setVisibility(View.GONE);
            gotoActivity(AppMessageActivity.class, null);
        } else if (id == R.id.ivRank) {
            // 排行按钮暂无操作
        } else if (id == R.id.ivSearch) {
            gotoActivity(SearchAnchorActivity.class, null);
        }
    }

    private void gatherBusinessFragment() {
        // The list is cleared first so that a repeated call does not append a second
        // HomeLiveShopFragment to the adapter's list.
        fragmentList.clear();
        String[] strings = context.getResources().getStringArray(R.array.home_live_tab_function);
        int itemCount = strings.length;
        fragmentList.add(new HomeLiveShopFragment());
        mDataList = Arrays.asList(strings);
        LiveFragmentAdapter adapter = new LiveFragmentAdapter(fragmentList, getChildFragmentManager());
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(itemCount);
        viewpager.setIndex(index);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        // Title sizes are converted from 22dp and 16dp to pixels using the screen density, and
        // then applied with COMPLEX_UNIT_PX so they are not scaled a second time.
        final int selectedSize = UIUtil.dip2px(getContext(), 22);
        final int noSelectedSize = UIUtil.dip2px(getContext(), 16);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check covers a call made before mDataList is assigned; here it is set a
                // few lines earlier, so the count equals the number of titles.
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
                // Only tab 0 is styled as selected when it is created; the other titles keep the
                // layout's size until a selection change calls onDeselected on them.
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
                        titleText.setIncludeFontPadding(false);
                        // Each selection also passes the selected index to SlideViewPager,
                        // replacing the value set from the index field.
                        viewpager.setIndex(index);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, noSelectedSize);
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
                        // Tapping a title moves the pager. The resulting page change reaches
                        // onSelected through ViewPagerHelper, which restyles the titles.
                        viewpager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a fixed 8dp by 3dp line (MODE_EXACTLY) with a 1.5dp corner
                // radius, which is half its height, so both ends are fully round.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 8));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                // An accelerating start and a decelerating end make the line stretch and then
                // catch up as it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FB4679"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so swiping
        // between pages moves the strip too.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        //设置初始显示的页面
        viewpager.setCurrentItem(1);
    }

    /**
     * Returns the pager to page 1, and skips setCurrentItem when that page is already showing.
     */
    public void setLiveShopFragment() {
        if (viewpager.getCurrentItem() != 1) {
            viewpager.setCurrentItem(1);
        }
    }

}
