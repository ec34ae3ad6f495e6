/*
 * Shows a titled screen with a tab strip above a ViewPager that holds three PullNewsUserFragment
 * pages, built with page numbers 0, 1 and 2. initView reads the starting page from the "obj"
 * intent extra and takes the tab titles from a string array. It then attaches the fragment adapter
 * and builds a MagicIndicator navigator whose titles turn bold and dark when selected and grey
 * when not, with a short pink line under the current tab. ViewPagerHelper keeps the strip and the
 * pager in step, and clicking a title moves the pager.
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

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.LiveFragmentAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.fragment.my.PullNewsUserFragment;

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

public class PullNewsUserActivity extends BaseFragmentActivity {

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Pages for the adapter; initView clears the list before adding to it, so running it again
     * does not stack duplicate fragments.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Tab titles; getCount takes the tab count from this list, not from fragmentList.
     */
    private List<String> mDataList;
    /**
     * Page shown first; it stays 0 when the intent carries no "obj" extra.
     */
    private int index = 0;

    @Override
    protected int setLayout() {
        return R.layout.my_activity_pull_news_user;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_invitation_user_txt);
        viewLine.setVisibility(View.GONE);
        index = getIntent().getIntExtra("obj", 0);
        fragmentList.clear();
        String[] resArray = getResources().getStringArray(R.array.pull_news_array);
        int pageCount = resArray.length;
        PullNewsUserFragment fragment1 = new PullNewsUserFragment(0);
        PullNewsUserFragment fragment2 = new PullNewsUserFragment(1);
        PullNewsUserFragment fragment3 = new PullNewsUserFragment(2);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        mDataList = Arrays.asList(resArray);
        LiveFragmentAdapter liveFragmentAdapter = new LiveFragmentAdapter(fragmentList, getSupportFragmentManager());
        viewpager.setAdapter(liveFragmentAdapter);
        // The limit equals the title count, so with three titles every page stays alive on either
        // side and swiping does not rebuild fragments.
        viewpager.setOffscreenPageLimit(pageCount);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles evenly across the full width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        // Both sizes are 16dp in pixels, so selected and unselected titles differ only in weight
        // and colour, not size.
        final int selectedSize = UIUtil.dip2px(this, 16);
        final int noSelectedSize = UIUtil.dip2px(this, 16);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Guards against a null list by reporting zero tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.title_text);
                titleText.setText(mDataList.get(index));
                titleText.setGravity(Gravity.BOTTOM);
                titleText.setIncludeFontPadding(false);
                // Tab 0 is styled as selected up front, so the default first page looks selected
                // before any onSelected callback.
                if (index == 0) {
                    titleText.setTypeface(Typeface.DEFAULT_BOLD);
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                }
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    // Restores every attribute that onDeselected may have changed, plus gravity
                    // and font padding, so a reused title looks the same as a fresh one.
                    @Override
                    public void onSelected(int i, int i1) {
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                        titleText.setTypeface(Typeface.DEFAULT_BOLD);
                        titleText.setGravity(Gravity.BOTTOM);
                        titleText.setTextColor(Color.parseColor("#333333"));
                        titleText.setIncludeFontPadding(false);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, noSelectedSize);
                        titleText.setTextColor(Color.parseColor("#999999"));
                        titleText.setTypeface(Typeface.DEFAULT);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves the pager to this tab; the helper bound below then moves the
                        // indicator as well.
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 8dp width rather than the title width;
                // a 1.5dp radius on a 3dp height fully rounds both ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 8));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                // The two interpolators make the line's leading and trailing edges move at
                // different speeds while it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FB4679"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip; the navigator must
        // already be set for them to be drawn.
        ViewPagerHelper.bind(magicIndicator, viewpager);
        // Set after binding, so a start page taken from the extra moves the strip as well as the
        // pager.
        viewpager.setCurrentItem(index);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewClicked(View view) {

    }
}
