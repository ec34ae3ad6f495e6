/*
 * Screen that adds the goods collected in OsliveRoomManager's bag to a live room.
 * gatherBusinessFragment builds a SlideViewPager holding a single AddGoodsFragment, with
 * MagicIndicator tab titles taken from a string array. Tab selection and page changes are kept in
 * sync through ViewPagerHelper. tvAddDai shows how many goods are in the bag, and a tap sends that
 * list to LivePresenter.addGoodsToBag. The presenter replies through success and failed under
 * request code 5011. On success the activity posts an RxBus event and closes; on failure it stays
 * open for another try.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.personal.baseutils.widget.SlideViewPager;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.fragment.oslive.AddGoodsFragment;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.rb.RxBus;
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

public class AddGoodsActivity extends BaseFragmentActivity implements IBaseView {
	@BindView(R.id.llParent)
	View llParent;
	@BindView(R.id.tvTitleName)
	TextView tvTitleName;
	@BindView(R.id.viewLine)
	View viewLine;
	@BindView(R.id.magic_indicator7)
	MagicIndicator magicIndicator;
	@BindView(R.id.viewpager)
	SlideViewPager viewpager;
	@BindView(R.id.tvAddDai)
	TextView tvAddDai;
	/**
	 * Holds the pages that LiveFragmentAdapter serves, and its size is the pager's page count.
	 */
	private List<Fragment> fragmentList = new ArrayList<>();
	/**
	 * The starting page. It is passed to the pager both as its index and as its current item.
	 */
	private int index = 0;
	private List<String> mDataList;
	private int objIndex = 0;
	private LivePresenter livePresenter;

	@Override
	protected int setLayout() {
		return R.layout.oslive_activity_add_goods;
	}

	@Override
	protected void initView() {
		// Applies the base activity's top-margin handling to the root layout.
		handlerMarginTop(llParent);
		tvTitleName.setText(R.string.oslive_add_goods);
		viewLine.setVisibility(View.GONE);
		gatherBusinessFragment();
		objIndex = getIntent().getIntExtra("obj", 0);
		livePresenter = new LivePresenter(this);
		// The label is set once at startup from the bag's current size; the method is public, so
		// it can be called again to refresh it.
		showSeletedGoodsText();
	}

	@Override
	protected void initData() {

	}

	@Override
	@OnClick({R.id.ivSelectedAll, R.id.tvAddDai})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.ivSelectedAll) {
		} else if (id == R.id.tvAddDai) {
			List<TaobaoGoodsBean> goodsList = OsliveRoomManager.getInstance().getBagGoodsList();
			// The progress dialog appears only when addGoodsToBag returns true, so a false return
			// leaves the screen idle with no reply to wait for.
			if (livePresenter.addGoodsToBag(goodsList)) {
				showProgressDialog();
			}
		}
	}


	public void showSeletedGoodsText() {
		// The bag size picks the label. For example, 3 goods formats the template with "3", and 0
		// goods uses the plain label.
		int size = OsliveRoomManager.getInstance().getBagGoodsList().size();
		if (size > 0) {
			tvAddDai.setText(String.format(getString(R.string.oslive_add_shopping_bag_t), "" + size));
		} else {
			tvAddDai.setText(R.string.oslive_add_shopping_bag);
		}
	}

	private void gatherBusinessFragment() {
		// The list is cleared first, so a repeated call does not stack duplicate pages.
		fragmentList.clear();
		// The titles come from a string array, and the array length is also the offscreen limit,
		// which keeps that many neighbouring pages alive on each side.
		String[] typeArray = getResources().getStringArray(R.array.add_goods_type_array);
		int lenght = typeArray.length;
		fragmentList.add(new AddGoodsFragment(AddGoodsFragment.APP_SMALL_GOODS_CODE));
		mDataList = Arrays.asList(typeArray);
		// Under BEHAVIOR_SET_USER_VISIBLE_HINT, fragments are told through setUserVisibleHint when
		// their page becomes visible.
		LiveFragmentAdapter fragmentAdapter = new LiveFragmentAdapter(getSupportFragmentManager(),
				FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
		viewpager.setAdapter(fragmentAdapter);
		viewpager.setOffscreenPageLimit(lenght);
		viewpager.setIndex(index);
		CommonNavigator commonNavigator = new CommonNavigator(this);
		// The navigator scrolls so that the selected title sits at 65% of its width.
		commonNavigator.setScrollPivotX(0.65f);
		// Both sizes are 16dp, so selection changes weight and colour but not text size.
		int selectedSize = UIUtil.dip2px(this, 16);
		int noSelectedSize = UIUtil.dip2px(this, 16);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				// The tab count comes from the title list and falls to 0 when the list is null;
				// the pager count comes from fragmentList instead.
				return mDataList == null ? 0 : mDataList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
				commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout_goods);
				final TextView titleText = commonPagerTitleView.findViewById(R.id.title_text);
				titleText.setText(mDataList.get(index));
				titleText.setGravity(Gravity.BOTTOM);
				titleText.setIncludeFontPadding(false);
				// The first title starts bold at the selected size, matching the initial index of
				// 0.
				if (index == 0) {
					titleText.setTypeface(Typeface.DEFAULT_BOLD);
					titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
				}
				commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
					@Override
					public void onSelected(int i, int i1) {
						titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedSize);
						titleText.setTypeface(Typeface.DEFAULT_BOLD);
						titleText.setGravity(Gravity.BOTTOM);
						titleText.setIncludeFontPadding(false);
						titleText.setTextColor(Color.parseColor("#333333"));
						viewpager.setIndex(i);
					}

					@Override
					public void onDeselected(int i, int i1) {
						titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, noSelectedSize);
						titleText.setTextColor(Color.parseColor("#999999"));
						titleText.setTypeface(Typeface.DEFAULT);
					}

					@Override
					public void onEnter(int i, int i1, float v, boolean b) {
					}

					@Override
					public void onLeave(int i, int i1, float v, boolean b) {
					}
				});
				// Tapping a title jumps the pager to that tab's position, captured as the final
				// index.
				commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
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
				// In MODE_EXACTLY the line keeps a fixed 8dp width instead of matching the title's
				// width.
				indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
				indicator.setLineHeight(UIUtil.dip2px(context, 3d));
				indicator.setLineWidth(UIUtil.dip2px(context, 8d));
				indicator.setRoundRadius(UIUtil.dip2px(context, 1));
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
				indicator.setColors(Color.parseColor("#FB4679"));
				return indicator;
			}


		});
		magicIndicator.setNavigator(commonNavigator);
		// Forwards the pager's scroll and selection events to the indicator, so swipes move the
		// tab line and fire onSelected and onDeselected.
		ViewPagerHelper.bind(magicIndicator, viewpager);
		// Set after binding, so the indicator receives the initial selection.
		viewpager.setCurrentItem(index);
	}

	/**
	 * An inner, non-static class so that it can read the activity's fragmentList directly.
	 */
	class LiveFragmentAdapter extends FragmentPagerAdapter {


		public LiveFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
			super(fm, behavior);
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

	}


	@Override
	public void success(int requestCode, Object data) {
		// Request code 5011 is the only code handled; any other reply is ignored.
		if (requestCode == 5011) {
			//添加成功
			ToastUtil.showShortToast(R.string.toast_success_add_shopping_bag);
			disProgressDialog();
			// Posts "rightF" under the "oslive_choise_goods" tag to RxBus subscribers before the
			// screen closes.
			RxBus.get().post("oslive_choise_goods", "rightF");
			finish();
		}
	}

	@Override
	public void failed(int requestCode, int code, String msg) {
		// A failure hides the progress dialog and shows the server message. The screen stays open,
		// so the user can tap the button again.
		if (requestCode == 5011) {
			ToastUtil.showShortToast(msg);
			disProgressDialog();
		}
	}

}
