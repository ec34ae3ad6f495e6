/*
 * Binds a list of anchors owned by the caller to cards. Each holder stores the bean it last bound,
 * and its one click listener, set in the constructor, posts that bean, so a recycled card sends
 * its current anchor. The list is read directly, so the caller's changes appear only after the
 * caller notifies the adapter.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import java.util.List;

/**
 * Horizontal row of anchors the platform recommends. Each card shows the cover, the nickname and
 * whether the anchor is live; a tap posts the anchor on RxBus under "oslive_goto_room".
 */
public class PlatformRecommendAnchorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Kept by reference rather than copied. It must not be null, since getItemCount reads its
     * size.
     */
    private List<AnchorItemInforBean> list;

    public PlatformRecommendAnchorAdapter(List<AnchorItemInforBean> list, Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.home_view_adapter_item_platform_anchor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView anchorPicImage;
        TextView tvNickeName;
        TextView tvStatusMsg;
        /**
         * Replaced on each bind. The click listener reads it at click time instead of capturing a
         * position.
         */
        private AnchorItemInforBean bean;

        public ItemViewHolder(View itemView) {
            super(itemView);
            anchorPicImage = itemView.findViewById(R.id.anchorPicImage);
            tvNickeName = itemView.findViewById(R.id.tvNickeName);
            tvStatusMsg = itemView.findViewById(R.id.tvStatusMsg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // MainActivity subscribes to this tag and opens the notice or room screen from
                    // the bean.
                    RxBus.get().post("oslive_goto_room", bean);
                }
            });
        }

        public void loadDataToView(int position) {
            bean = list.get(position);
            BusinessUtil.loadImageToView(context, bean.getPic(), anchorPicImage);
            tvNickeName.setText(bean.getNickname());
            // Only the live flag chooses the label: live shows in white, and anything else,
            // including an anchor with a preview, shows the grey resting text.
            if (bean.isLiving()) {
                tvStatusMsg.setText("直播中");
                tvStatusMsg.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tvStatusMsg.setText("休息中");
                tvStatusMsg.setTextColor(Color.parseColor("#cccccc"));
            }
        }
    }
}
