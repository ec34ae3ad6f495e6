/*
 * Shows a list of coupons in a RecyclerView. A mode fixed at construction decides, for every row,
 * how the action button and the status badge look and what a tap on the button does.
 * ItemViewHolder.loadDataToView turns each bean plus the mode into one of seven visual statuses,
 * which changeViewTypeBySatus then applies. In mode 1, selection data supplied through
 * setUsedConpuonList is matched to each row by coupon id, and taps toggle selection through
 * DataCallback. In mode 4 taps report a coupon to receive, and in mode 5 a coupon to use.
 * Replacing, appending or updating data redraws every row.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.ConpuonBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * These are the values passed to the constructor as oderType. loadDataToView and onClickView
	 * compare against the literals 1 to 5, not these names, so the two must stay equal.
	 */
	public static final int ONE_COUPON_TYPE = 1;
	public static final int TWO_COUPON_TYPE = 2;
	public static final int THREE_COUPON_TYPE = 3;
	public static final int FOUR_COUPONE_TYPE = 4;
	public static final int FIVE_COUPONE_TYPE = 5;

	private Context context;
	/**
	 * Fixed for the adapter's lifetime; picks the branch that loadDataToView and onClickView run
	 * for every row.
	 */
	private int oderType;

	public interface DataCallback {
		void receiveCoupon(int situation);

		void userConpuonBean(ConpuonBean conpuonBean);

		void selectedBean(ConpuonBean conpuonBean);
	}

	/**
	 * Taps in modes 4 and 5 call this without a null check, so it must be set before those rows
	 * can be tapped.
	 */
	private DataCallback dataCallback;

	public void setDataCallback(DataCallback dataCallback) {
		this.dataCallback = dataCallback;
	}


	private LayoutInflater layoutInflater;
	private List<ConpuonBean> list;
	private List<ConpuonBean> usedConpuonList;
	/**
	 * An entry in usedConpuonList counts as chosen for this order only when its orderId equals
	 * this value and it is selected.
	 */
	private int orderId;
	/**
	 * Length of usedConpuonList taken when the list is set. loadDataToView skips the id search
	 * when it is 0.
	 */
	private int size = 0;

	public void setUsedConpuonList(List<ConpuonBean> usedConpuonList, int orderId) {
		this.usedConpuonList = usedConpuonList;
		// Passing null throws here, so the null list that loadDataToView checks for exists only
		// before the first call. Rows already drawn keep their old status until the adapter
		// redraws them.
		size = this.usedConpuonList.size();
		this.orderId = orderId;
	}

	/**
	 * @param oderType 1:  未使用  2：已使用   3:已过期   4:可领取   5:用户选择
	 */
	public MyCouponAdapter(int oderType, Context context) {
		this.context = context;
		this.oderType = oderType;
		layoutInflater = LayoutInflater.from(context);
		list = new ArrayList<>();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Every row uses the same layout, so viewType is ignored.
		return new MyCouponAdapter.ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_coupon, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof MyCouponAdapter.ItemViewHolder) {
			((MyCouponAdapter.ItemViewHolder) holder).loadDataToView(position);
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	public void refreshDataList(List<ConpuonBean> dataList) {
		// Copies the items into the adapter's own list, so later changes to dataList are not seen.
		// ArrayList.addAll throws on a null dataList.
		list.clear();
		list.addAll(dataList);
		notifyDataSetChanged();
	}

	public void moreDataList(List<ConpuonBean> dataList) {
		// Appends, as for another page of results, and redraws all rows, not only the new ones.
		list.addAll(dataList);
		notifyDataSetChanged();
	}

	/**
	 * Gives the first row whose id equals quanID type 2, which mode 4 draws as received (status
	 * 1). For example, with ids [7, 9, 12] and quanID 9, the second row changes and the list
	 * redraws. An id that is not found changes nothing and skips the redraw.
	 */
	public void updateOneData(int quanID) {
		int itemCount = getItemCount();
		boolean ischanged = false;
		for (int i = 0; i < itemCount; i++) {
			ConpuonBean dataItem = list.get(i);
			if (quanID == dataItem.getId()) {
				ischanged = true;
				dataItem.setType(2);
				break;
			}
		}
		if (ischanged) {
			notifyDataSetChanged();
		}
	}


	public class ItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ivSelected)
		ImageView ivSelected;
		@BindView(R.id.ctvCouponPrice)
		CustomTextView ctvCouponPrice;
		@BindView(R.id.tvCondition)
		TextView tvCondition;
		@BindView(R.id.ivShopImage)
		ImageView ivShopImage;
		@BindView(R.id.tvName)
		TextView tvName;
		@BindView(R.id.tvUse)
		TextView tvUse;
		@BindView(R.id.tvCouponStatus)
		ImageView tvCouponStatus;
		@BindView(R.id.flItemBg)
		FrameLayout flItemBg;
		@BindView(R.id.tvDate)
		TextView tvDate;

		/**
		 * The bean last bound to this holder. The click handler acts on it, so it always matches
		 * the row now shown.
		 */
		ConpuonBean bean;

		public ItemViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		public void loadDataToView(int position) {
			bean = list.get(position);
			// A mid of 0 takes the platform-wide icon and label; the goods and shop cases are
			// tried only for other values.
			if (bean.getMid() == 0) {
				ivShopImage.setBackgroundResource(R.mipmap.icon_ruitu_app);
				tvName.setText(R.string.home_all_platform);
			} else {
				if (bean.getGoodsid() > 0) {
					//商品优惠券
					ivShopImage.setBackgroundResource(R.mipmap.icon_goods);
					tvName.setText(bean.getTitle());
				} else {
					//店铺优惠券
					ivShopImage.setBackgroundResource(R.mipmap.icon_coupon_shop);
					tvName.setText(bean.getShopname());
				}
			}

			// The price string is money with a "##" prefix, and BusinessUtil receives it together
			// with the "¥ " prefix.
			String price = "##" + bean.getMoney();
			ctvCouponPrice.setText(BusinessUtil.changePriceTextStyleTemp("¥ ", price, false));
			tvCondition.setText(bean.getUselimit());
			tvDate.setText(bean.getValid());

			// In mode 1 with no selection list, every row shows unusable (status 4). With a list,
			// a noUsed coupon also shows unusable. Otherwise the list entry with the same id
			// chooses status 6, 5 or 0, and a coupon with no entry shows usable.
			if (oderType == 1) {
				tvUse.setVisibility(View.VISIBLE);
				tvCouponStatus.setVisibility(View.GONE);
				if (usedConpuonList == null) {
					changeViewTypeBySatus(4);
				} else {
					//先判断这个券是否不可用
					if (bean.isNoUsed()) {
						ivSelected.setVisibility(View.GONE);
						changeViewTypeBySatus(4);
					} else {
						// Example: with orderId 3 and an entry {id 8, orderId 5, selected}, row 8
						// gets status 5 (selected elsewhere). If that entry has orderId 3 instead,
						// the row gets status 6 with the check mark shown.
						if (size != 0) {
							for (int i = 0; i < usedConpuonList.size(); i++) {
								// This local hides the field: bean is the list entry and this.bean
								// is the row's coupon.
								ConpuonBean bean = usedConpuonList.get(i);
								if (bean.getId() == this.bean.getId()) {
									if (bean.getOrderId() == orderId && bean.isSelected()) {
										//当前订单已选中这张券
										ivSelected.setVisibility(View.VISIBLE);
										changeViewTypeBySatus(6);
									} else if (bean.isSelected()) {
										//这张券被别的地方已经选择了
										ivSelected.setVisibility(View.GONE);
										changeViewTypeBySatus(5);
									} else {
										//未被选择  显示可用
										ivSelected.setVisibility(View.GONE);
										changeViewTypeBySatus(0);
									}
									// Stops at the first entry with this id; any later duplicates
									// are ignored.
									return;
								}
							}
							ivSelected.setVisibility(View.GONE);
							changeViewTypeBySatus(0);
						} else {
							ivSelected.setVisibility(View.GONE);
							changeViewTypeBySatus(0);
						}
					}
				}
			} else if (oderType == 2) {
				tvUse.setVisibility(View.GONE);
				tvCouponStatus.setVisibility(View.VISIBLE);
				tvCouponStatus.setBackgroundResource(R.mipmap.sign_coupon_uesd);
			} else if (oderType == 3) {
				tvUse.setVisibility(View.GONE);
				tvCouponStatus.setVisibility(View.VISIBLE);
				tvCouponStatus.setBackgroundResource(R.mipmap.sign_coupon_expire);
			} else if (oderType == 4) {//可领取优惠券
				tvUse.setVisibility(View.VISIBLE);
				tvCouponStatus.setVisibility(View.GONE);

				// The bean's type maps to a status: 0 to 3, 1 to 2, and 2 to 1.
				int type = bean.getType();
				if (type == 0) {//可领取
					changeViewTypeBySatus(3);
				} else if (type == 1) {//已抢光
					changeViewTypeBySatus(2);
				} else if (type == 2) {//已领取
					changeViewTypeBySatus(1);
				}
			} else if (oderType == 5) {//用户选择优惠券
				tvUse.setVisibility(View.VISIBLE);
				tvCouponStatus.setVisibility(View.GONE);
				changeViewTypeBySatus(0);
			}
		}

		/**
		 * Applies one of seven statuses: 0 usable, 1 received, 2 sold out, 3 can receive, 4
		 * unusable, 5 selected elsewhere, 6 selected for this order with a cancel label. Only
		 * status 2 switches to the used background and greys out price, condition and name.
		 * Horizontal padding is 15dp, except 9dp for status 3 and 21dp for status 6. Any other
		 * value leaves the row unchanged.
		 */
		private void changeViewTypeBySatus(int type) {
			if (type == 0) {
				flItemBg.setBackgroundResource(R.mipmap.home_coupon_bg);
				tvUse.setText(R.string.home_coupon_used);
				tvUse.setTextColor(Color.parseColor("#FB467A"));
				tvUse.setBackgroundResource(R.drawable.my_rect_coupon_red);
				tvUse.setPadding(AppScreenUtil.dip2px(15.0F),
						AppScreenUtil.dip2px(7.0F),
						AppScreenUtil.dip2px(15.0F),
						AppScreenUtil.dip2px(7.0F));
				ctvCouponPrice.setTextColor(Color.parseColor("#FB467A"));
				tvCondition.setTextColor(Color.parseColor("#FB467A"));
				tvName.setTextColor(Color.parseColor("#333333"));
			} else if (type == 1) {//已领取
				flItemBg.setBackgroundResource(R.mipmap.home_coupon_bg);
				tvUse.setText(R.string.home_coupon_yilingqu);
				tvUse.setTextColor(Color.parseColor("#999999"));
				tvUse.setBackgroundResource(R.drawable.my_rect_coupon_gray);
				tvUse.setPadding(AppScreenUtil.dip2px(15.0F),
						AppScreenUtil.dip2px(7.0F),
						AppScreenUtil.dip2px(15.0F),
						AppScreenUtil.dip2px(7.0F));
				ctvCouponPrice.setTextColor(Color.parseColor("#FB467A"));
				tvCondition.setTextColor(Color.parseColor("#FB467A"));
				tvName.setTextColor(Color.parseColor("#333333"));
			} else if (type == 2) {//已抢光
				flItemBg.setBackgroundResource(R.mipmap.coupon_bg_used);
				tvUse.setText(R.string.home_coupon_yiqiangguang);
				tvUse.setTextColor(Color.parseColor("#CCCCCC"));
				tvUse.setBackgroundResource(R.drawable.my_rect_coupon_gray1);
				tvUse.setPadding(AppScreenUtil.dip2px(15.0F),
						AppScreenUtil.dip2px(7.0F),
						AppScreenUtil.dip2px(15.0F),
						AppScreenUtil.dip2px(7.0F));
				ctvCouponPrice.setTextColor(Color.parseColor("#999999"));
				tvCondition.setTextColor(Color.parseColor("#999999"));
				tvName.setTextColor(Color.parseColor("#999999"));
			} else if (type == 3) {//可领取
				flItemBg.setBackgroundResource(R.mipmap.home_coupon_bg);
				tvUse.setText(R.string.home_coupon_just_lingqu);
				tvUse.setTextColor(Color.parseColor("#FB467A"));
				tvUse.setBackgroundResource(R.drawable.my_rect_coupon_red);
				tvUse.setPadding(AppScreenUtil.dip2px(9.0F),
						AppScreenUtil.dip2px(7.0F),
						AppScreenUtil.dip2px(9.0F),
						AppScreenUtil.dip2px(7.0F));
				ctvCouponPrice.setTextColor(Color.parseColor("#FB467A"));
				tvCondition.setTextColor(Color.parseColor("#FB467A"));
				tvName.setTextColor(Color.parseColor("#333333"));
			} else if (type == 4) {//不可用
				flItemBg.setBackgroundResource(R.mipmap.home_coupon_bg);
				tvUse.setText(R.string.home_coupon_bukeyong);
				tvUse.setTextColor(Color.parseColor("#999999"));
				tvUse.setBackgroundResource(R.drawable.my_rect_coupon_gray);
				tvUse.setPadding(AppScreenUtil.dip2px(15.0F),
						AppScreenUtil.dip2px(7.0F),
						AppScreenUtil.dip2px(15.0F),
						AppScreenUtil.dip2px(7.0F));
				ctvCouponPrice.setTextColor(Color.parseColor("#FB467A"));
				tvCondition.setTextColor(Color.parseColor("#FB467A"));
				tvName.setTextColor(Color.parseColor("#333333"));
			} else if (type == 5) {//已选择,
				flItemBg.setBackgroundResource(R.mipmap.home_coupon_bg);
				tvUse.setText(R.string.home_coupon_yixuanze);
				tvUse.setTextColor(Color.parseColor("#999999"));
				tvUse.setBackgroundResource(R.drawable.my_rect_coupon_gray);
				tvUse.setPadding(AppScreenUtil.dip2px(15.0F),
						AppScreenUtil.dip2px(7.0F),
						AppScreenUtil.dip2px(15.0F),
						AppScreenUtil.dip2px(7.0F));
				ctvCouponPrice.setTextColor(Color.parseColor("#FB467A"));
				tvCondition.setTextColor(Color.parseColor("#FB467A"));
				tvName.setTextColor(Color.parseColor("#333333"));
			} else if (type == 6) {//  当前已经被选取//取消
				flItemBg.setBackgroundResource(R.mipmap.home_coupon_bg);
				tvUse.setText(R.string.home_coupon_cancel);
				tvUse.setTextColor(Color.parseColor("#FB467A"));
				tvUse.setBackgroundResource(R.drawable.my_rect_coupon_red);
				tvUse.setPadding(AppScreenUtil.dip2px(21.0F),
						AppScreenUtil.dip2px(7.0F),
						AppScreenUtil.dip2px(21.0F),
						AppScreenUtil.dip2px(7.0F));
				ctvCouponPrice.setTextColor(Color.parseColor("#FB467A"));
				tvCondition.setTextColor(Color.parseColor("#FB467A"));
				tvName.setTextColor(Color.parseColor("#333333"));
			}
		}

		@OnClick({R.id.tvUse})
		public void onClickView(View view) {
			if (view.getId() == R.id.tvUse) {
				if (oderType == 5) {
					//去使用
					dataCallback.userConpuonBean(bean);
				} else if (oderType == 4) {
					//领取优惠券
					if (bean.getType() == 0) {//可以领取
						int quanId = bean.getId();
						dataCallback.receiveCoupon(quanId);
					}
				} else if (oderType == 1) {//选择优惠券
					//判断券可用
					if (!bean.isNoUsed()) {
						// Taps on noUsed coupons are ignored. Otherwise the coupon must pass
						// checkQuanIDisSelected. A visible check mark means the coupon is selected
						// here: the tap clears it, restyles the row as usable and reports the
						// bean. Without a check mark, the bean is marked selected and reported,
						// but the row is not restyled; it shows status 6 only after a redraw with
						// updated selection data.
						if (checkQuanIDisSelected(bean.getId())) {
							if (ivSelected.getVisibility() == View.VISIBLE) {
								bean.setSelected(false);
								ivSelected.setVisibility(View.GONE);
								changeViewTypeBySatus(0);
								if (dataCallback != null) {
									dataCallback.selectedBean(bean);
								}
							} else {
								if (dataCallback != null) {
									// The bean is marked only when a callback exists, so without
									// one the tap has no effect.
									bean.setSelected(true);
									dataCallback.selectedBean(bean);
								}
							}
						}
					}
				}
			}
		}

		/**
		 * 判断优惠券是否可以选择（未被其他订单选中）
		 */
		private boolean checkQuanIDisSelected(int id) {
			// Returns false when there is no list. With a list, it returns false only when the
			// entry with this id is selected and its orderId differs from this order's. Example:
			// with orderId 3, an entry {id 8, orderId 5, selected} gives false, so the tap does
			// nothing.
			if (usedConpuonList == null) {
				return false;
			}
			for (int i = 0; i < usedConpuonList.size(); i++) {
				ConpuonBean bean = usedConpuonList.get(i);
				if (bean.getId() == id) {
					if (!(bean.getOrderId() == orderId && bean.isSelected())) {
						if (bean.isSelected()) {
							return false;
						}
					}
					return true;
				}
			}
			// A coupon with no entry in the list counts as selectable.
			return true;
		}
	}
}
