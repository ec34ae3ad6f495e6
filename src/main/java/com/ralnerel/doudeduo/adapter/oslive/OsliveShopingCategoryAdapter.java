/*
 * Shows the shopping category row of a vlayout page, where each item displays a SpceialBean's
 * name, subtitle and icon. refreshData replaces the whole list and redraws it. Tapping an item
 * whose bean has a non-empty URL opens WebActivity with the bean's name and URL as extras; items
 * without a URL ignore taps.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.personal.baseutils.bean.common.SpceialBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.WebActivity;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  视频直播-购物 顶部(全部分类)适配器
 * */

public class OsliveShopingCategoryAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<SpceialBean> list = new ArrayList<>();
    private int mViewTypeItem = -1;

    /**
     * This is a quarter of the screen width after 32 dp is taken off. At 1080 pixels wide and 3x
     * density, (1080 - 96) / 4 = 246.
     */
    private int itemWidth = -1;

    public OsliveShopingCategoryAdapter(Context context, LayoutHelper mLayoutHelper,
                                        int mViewTypeItem) {
        this.mContext = context;
        this.mLayoutHelper = mLayoutHelper;
        this.mViewTypeItem = mViewTypeItem;
        itemWidth = (AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(32.0F))/4;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // DelegateAdapter asks for this helper to lay out this adapter's section, so the helper
        // passed to the constructor decides how the items are arranged.
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new DefineViewHolder(inflater.inflate(R.layout.home_view_adapter_item_category_infor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DefineViewHolder) {
            ((DefineViewHolder) holder).loadDataToView(position); }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the view type given to the constructor, so all rows of this adapter
        // share one kind of holder.
        return mViewTypeItem;
    }

    public void refreshData(List<SpceialBean> adapterData) {
        list.clear();
        list.addAll(adapterData);
        notifyDataSetChanged();
    }


    public class DefineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvImage)
        ImageView tvImage;
        @BindView(R.id.tvOne)
        TextView tvOne;
        @BindView(R.id.tvTwo)
        TextView tvTwo;

        /**
         * This is updated on every bind and read by the click listener, so a tap uses the bean
         * last bound to this recycled holder.
         */
        private SpceialBean bean;

        public DefineViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is installed once per holder, not once per bind. It still works across
            // recycling because it reads bean at click time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty treats a null URL like an empty one, so both skip opening
                    // the page.
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("web_title", bean.getName());
                        intent.putExtra("web_url", bean.getUrl());
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        public void loadDataToView(int position) {
            bean = list.get(position);
            tvOne.setText(bean.getName());
            tvTwo.setText(bean.getSubtitle());
            BusinessUtil.loadImageToView(mContext, bean.getIcon(), tvImage);
        }
    }
}
