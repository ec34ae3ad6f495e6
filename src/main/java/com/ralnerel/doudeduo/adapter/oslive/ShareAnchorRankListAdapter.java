/*
 * Holds its own list, which refreshDataList replaces wholesale and redraws in full with
 * notifyDataSetChanged. Rows read the list by position, and the rank number comes from that
 * position rather than from the data.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.personal.baseutils.bean.live.AppBanDataBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking of the viewers who shared an anchor's room: rank, avatar, nickname and share count, in
 * the order the server sends them.
 */
public class ShareAnchorRankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty and belongs to this adapter, so later changes to the list passed into
     * refreshDataList do not alter the rows.
     */
    private List<AppBanDataBean> list = new ArrayList<>();

    public ShareAnchorRankListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Clearing first makes each call a full replace; an empty newList leaves the ranking empty.
     */
    public void refreshDataList(List<AppBanDataBean> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.dialog_share_rank_anchor_item, parent, false));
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

        TextView tvRankNum;
        CircleImageView civHead;
        TextView tvNickeName;
        TextView tvShareNum;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvRankNum = itemView.findViewById(R.id.tvRankNum);
            civHead = itemView.findViewById(R.id.civHead);
            tvNickeName = itemView.findViewById(R.id.tvNickeName);
            tvShareNum = itemView.findViewById(R.id.tvShareNum);
        }

        public void loadDataToView(int position) {
            AppBanDataBean bean = list.get(position);
            // Rank is position plus one, so the first row shows 1 and the server's order becomes
            // the ranking.
            tvRankNum.setText(String.valueOf(position + 1));
            // The avatar goes through the head-image loader, not the plain image loader.
            BusinessUtil.loadHeadImageToView(context, bean.getIcon(), civHead);
            tvNickeName.setText(bean.getNickname());
            tvShareNum.setText(bean.getNum());
        }
    }
}
