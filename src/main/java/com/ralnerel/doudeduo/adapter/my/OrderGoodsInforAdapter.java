/*
 * Shows a list of order goods as RecyclerView rows, each with an image, a title, a quantity and an
 * optional price. addNewListData stores the list and its size and then asks for a refresh.
 * getItemCount reports that stored size, so no rows appear until the first call. Each row holder
 * has its views bound by ButterKnife when it is built. loadDataToView reads the item at its
 * position from the adapter's shared list and applies the adapter-wide price flag.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import java.util.List;

public class OrderGoodsInforAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private LayoutInflater layoutInflater;
	/**
	 * Stays 0 until addNewListData runs, so no row tries to read the goods list while it is still
	 * null.
	 */
	private int count = 0;
	private List<GoodsInforBean> goods;
	/**
	 * Defaults to showing prices; each row reads it when it is bound, so a change shows only after
	 * rows are rebound.
	 */
	private boolean isShowPriceFlag = true;

	public OrderGoodsInforAdapter(Context context) {
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
	}

	public void setShowPriceFlag(boolean isShowPriceFlag) {
		this.isShowPriceFlag = isShowPriceFlag;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_order_goods_infor
				, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// onCreateViewHolder creates only ItemViewHolder, so this check passes for every holder
		// that this adapter makes.
		if (holder instanceof ItemViewHolder) {
			((ItemViewHolder) holder).loadDataToView(position);
		}
	}

	@Override
	public int getItemCount() {
		return count;
	}


	/**
	 * 传入数据
	 * @param mlist goodElist
	 */
	public void addNewListData(List<GoodsInforBean> mlist){
		this.goods = mlist;
		// The size is captured now, so later edits to the passed list do not change the row count
		// until this method is called again; a null list throws here.
		this.count = mlist.size();
		notifyDataSetChanged();
	}

	public class ItemViewHolder extends RecyclerView.ViewHolder{
		@BindView(R.id.ctvOrderPriceT)
		CustomTextView ctvOrderPrice;
		@BindView(R.id.goodsImage)
		RoundImageView goodsImage;
		@BindView(R.id.tvGoodsTitle)
		TextView tvGoodsTitle;
		@BindView(R.id.ctvNumber)
		CustomTextView ctvNumber;
		GoodsInforBean bean;

		public ItemViewHolder(@NonNull View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void loadDataToView(int position) {
			bean = goods.get(position);
			if (isShowPriceFlag) {
				ctvOrderPrice.setVisibility(View.VISIBLE);
				// The money value is prefixed with "##" before BusinessUtil styles it together
				// with the "¥ " symbol.
				String mPriceT = "##"+bean.getMoney();
				ctvOrderPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", mPriceT, false));
			} else {
				// GONE removes the price from the layout rather than leaving empty space.
				ctvOrderPrice.setVisibility(View.GONE);
			}
			BusinessUtil.loadImageToView(context, bean.getPic(), goodsImage);
			tvGoodsTitle.setText(bean.getTitle());
			// Quantity shows as "x" followed by num, so a num of 3 displays "x3".
			ctvNumber.setText("x"+bean.getNum());
		}
	}
}
