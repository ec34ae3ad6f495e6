/*
 * Shows anchor items as rows with a cover image and a title in a plain RecyclerView, and passes
 * taps to an optional Callback. addNewList replaces the whole list and redraws. Each bind keeps
 * the item in its holder, so a tap reports the item the row currently shows. When no callback is
 * set, taps do nothing.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import java.util.ArrayList;
import java.util.List;

public class LikeShopAnchorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private int wh = -1;
    private List<AnchorItemInforBean> list;

    public LikeShopAnchorAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        wh = AppScreenUtil.dip2px(75);
        list = new ArrayList<>();
    }

    /**
     * The listener reads this field when a tap happens, so a callback set or replaced later also
     * applies to rows that already exist.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private Callback callback;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.oslive_view_adapter_item_like_anchor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).loadView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Items are copied in after clearing, so later changes to newList do not change the rows.
     */
    public void addNewList(List<AnchorItemInforBean> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.anchorImage)
        RoundImageView anchorImage;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;

        private AnchorItemInforBean bean;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before setCallback, or after it is given null, are ignored.
                    if (callback != null) {
                        callback.gotoRoom(bean);
                    }
                }
            });
        }

        public void loadView(int position) {
            // The item is stored so the click listener created in the constructor reports the
            // row's current item after recycling.
            bean = list.get(position);
            BusinessUtil.loadImageToView(context, bean.getPic(), anchorImage);
            tvGoodsName.setText(bean.getTitle());
        }
    }

    public interface Callback {
        void gotoRoom(AnchorItemInforBean bean);
    }
}
