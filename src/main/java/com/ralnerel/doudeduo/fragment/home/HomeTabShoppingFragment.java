/*
 * Shows the shopping tab as a category pager under a scrollable title strip. initView loads the
 * cached category list, hands it without its first entry to ShopDataManager, and asks
 * ShopPresenter for a fresh list. On a category result, success prepends a home entry with id -1,
 * caches the list and rebuilds the pages; on failure the pages are built from whatever the cache
 * gave. gatherBusinessFragment creates one page per entry in catelist, with a home page first and
 * id-filtered pages after it, and binds the title navigator to the pager. jumpToTabFragment and
 * setLiveShopFragment let child pages and other code switch the visible page.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.common.CateBean;
import com.personal.baseutils.manager.CateManager;
import com.personal.baseutils.model.common.CateModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.SlideViewPager;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.GoodsClassActivity;
import com.ralnerel.doudeduo.activity.home.SearchGoodsActivity;
import com.ralnerel.doudeduo.adapter.LiveFragmentAdapter;
import com.ralnerel.doudeduo.base.BaseLazyFragment;
import com.ralnerel.doudeduo.dialog.InvitationUserDialog;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.ArrayList;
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
 * 购物
 */
public class HomeTabShoppingFragment extends BaseLazyFragment implements ShopContract.ShopView{
    @BindView(R.id.magic_indicator7)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    SlideViewPager viewpager;
    /**
     * Pages are rebuilt in the same order as catelist, so pager position i always matches title i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.llTitleParent)
    LinearLayout llTitleParent;
    private ShopPresenter shopPresenter;

    /**
     * This is the initial value passed to viewpager.setIndex and is not reassigned here. The index
     * used inside the title adapter is a separate parameter.
     */
    private int index = 1;
    private InvitationUserDialog invitationUserDialog;
    /**
     * This is the tab source, and after a successful load its position 0 is the home entry.
     */
    private List<CateBean>catelist = new ArrayList<>();
    /**
     * This is scratch shared by gatherBusinessFragment and jumpToTabFragment, and each recomputes
     * it before use.
     */
    private int length;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_tab_shopping;
    }

    /**
     * Nothing is loaded lazily here, because the category request starts in initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        handlerMarginTop(llTitleParent);
        List<CateBean> beanList = CateManager.getInstance().queryAllLists(getContext());
        // catelist copies every cached entry before remove(0), so the tabs keep the home entry
        // that success saved at position 0, while ShopDataManager receives the list starting from
        // the second entry. On a null or empty cache, catelist stays empty until the request
        // returns.
        if (beanList!=null &&beanList.size()>0){
            catelist.clear();
            catelist.addAll(beanList);
            beanList.remove(0);
            ShopDataManager.getInstance().setCateList(beanList);
        }

        // The answer arrives in success or failed, and only request code 4016 rebuilds the tabs.
        shopPresenter = new ShopPresenter(this);
        shopPresenter.obtainGoodsCateList();
    }

    /**
     * Rebuilds the pages and the title strip from catelist. It is called from both success and
     * failed, so it clears fragmentList first to avoid duplicate pages.
     */
    private void gatherBusinessFragment(){
        fragmentList.clear();
        length = catelist.size();
        for (int i=0;i<length;i++){
            CateBean cateBean = catelist.get(i);
            // Position 0 becomes the home page whatever its id is. Each later position gets a page
            // filtered by that entry's id.
            if (i==0){
                OsliveShoppingHomePageFragment osliveShoppingHomePageFragment = new OsliveShoppingHomePageFragment();
                fragmentList.add(osliveShoppingHomePageFragment);
            }else {
                OsliveShoppingOtherPageFragment osliveShoppingOtherPageFragment = new OsliveShoppingOtherPageFragment(cateBean.getId());
                fragmentList.add(osliveShoppingOtherPageFragment);
            }
        }
        LiveFragmentAdapter liveFragmentAdapter = new LiveFragmentAdapter(fragmentList, getChildFragmentManager());
        viewpager.setAdapter(liveFragmentAdapter);
        // Keeping every page offscreen means swiping never recreates a category page. For 6
        // categories the limit is 6.
        viewpager.setOffscreenPageLimit(length);
        viewpager.setIndex(index);
        final  CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // The navigator scrolls so that the selected title sits at 65% of the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        // These are pixel values, which is why the text sizes below use COMPLEX_UNIT_PX.
        final int selectedSize = UIUtil.dip2px(getContext(),16);
        final int noSelectedSize = UIUtil.dip2px(getContext(),14);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return catelist==null?0:catelist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.home_tab_shopping_title_layout);
                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.title_text);
                CateBean cateBean = catelist.get(index);
                titleText.setText(cateBean.getName());
                titleText.setGravity(Gravity.BOTTOM);
                titleText.setIncludeFontPadding(false);
                // Only the first title is styled as selected here, matching setCurrentItem(0)
                // below. The other titles keep the layout's style until the navigator reports a
                // selection change.
                if (index==0){
                    titleText.setTypeface(Typeface.DEFAULT_BOLD);
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                }

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {


                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
                        titleText.setTypeface(Typeface.DEFAULT_BOLD);
                        titleText.setGravity(Gravity.BOTTOM);
                        titleText.setIncludeFontPadding(false);
                        titleText.setTextColor(Color.parseColor("#333333"));
                        // Keeps the pager's index in step with the chosen tab, starting from the
                        // initial value set above.
                        viewpager.setIndex(index);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, noSelectedSize);
                        titleText.setTypeface(Typeface.DEFAULT);
                        titleText.setTextColor(Color.parseColor("#666666"));

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This uses the index parameter captured for this title, so each title
                        // opens its own page.
                        viewpager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 15dp line under the title instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context,3));
                indicator.setLineWidth(UIUtil.dip2px(context,15));
                indicator.setRoundRadius(UIUtil.dip2px(context,1.5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FB4679"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator,viewpager);

        viewpager.setCurrentItem(0);

    }


    @Override
    public void success(int requestCode, Object o) {
        // Any other request code, or a payload that is not a CateModel, is ignored.
        if (requestCode == 4016 &&o instanceof  CateModel){
            CateModel cateModel = (CateModel)o;
            List<CateBean> beanList = cateModel.getList();
            ShopDataManager.getInstance().setCateList(beanList);

            // The synthetic home entry uses id -1 and is placed at index 0, so it lines up with
            // the home page created for position 0.
            CateBean cateBean = new CateBean();
            cateBean.setName(getString(R.string.home_home));
            cateBean.setId(-1);
            beanList.add(0,cateBean);
            // The list is cached with the home entry included, which is why initView strips index
            // 0 before publishing the cached list.
            CateManager.getInstance().saveList(beanList,getContext());
            catelist.clear();
            catelist.addAll(beanList);

            gatherBusinessFragment();
        }
    }

    @Override
    public void failed(int requestCode, int code, String msg) {
        // Falls back to the list read from the cache in initView. If the cache was empty, the
        // pager gets no pages.
        if (requestCode == 4016){
            gatherBusinessFragment();
        }
        // The toast is shown for every failed request, not only for 4016.
        ToastUtil.showShortToast(msg);
    }

    /**
     * Selects the page whose entry has the same id as cateBean, and the first match wins. With ids
     * [-1, 7, 9], category 9 gives position 2, while an unknown id falls back to position 0, the
     * home page.
     */
    public void jumpToTabFragment(CateBean cateBean){
        length = catelist.size();
        int selectPos = 0;
        for (int i =0;i<length;i++){
            if (catelist.get(i).getId()==cateBean.getId()){
                selectPos = i;
                break;
            }
        }
        viewpager.setCurrentItem(selectPos);

    }

    /**
     * A single handler serves the search bar, the invite code and the class button, and dispatches
     * on the clicked view's id.
     */
    @OnClick({R.id.llGotoSearch,R.id.tvInviteCode,R.id.tvClass})
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.llGotoSearch:
                gotoActivity(SearchGoodsActivity.class,null);
                break;
            case R.id.tvClass:
                gotoActivity(GoodsClassActivity.class,null);
                break;
            case R.id.tvInviteCode:
                // The dialog is created on the first tap and reused afterwards. Its width is
                // screen width minus 95dp; for example, a 1080px screen at density 3 gives 1080 -
                // 285 = 795px.
                if (invitationUserDialog==null){
                    invitationUserDialog = new InvitationUserDialog(getContext());
                    invitationUserDialog.show();
                    WindowManager.LayoutParams layoutParams = invitationUserDialog.getWindow().getAttributes();
                    layoutParams.width = AppScreenUtil.getScreenWidth()-AppScreenUtil.dip2px(95);
                    invitationUserDialog.getWindow().setAttributes(layoutParams);
                    invitationUserDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
                }else {
                    invitationUserDialog.show();
                }
                break;
        }
    }

    /**
     * Returns to the home page, and skips the call when it is already showing.
     */
    public void setLiveShopFragment(){
        if (viewpager.getCurrentItem()!=0){
            viewpager.setCurrentItem(0);
        }
    }



}
