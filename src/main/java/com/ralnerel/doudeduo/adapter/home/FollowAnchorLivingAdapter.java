/*
 * Shows a horizontal list of followed anchors as avatar-and-nickname rows from a list of anchor
 * beans. onCreateViewHolder inflates one row layout per holder, and onBindViewHolder hands the
 * position to the holder's loadDataToView. loadDataToView reads the bean from the adapter's shared
 * list and keeps it for the click listener. A tap marks that bean as live and posts it on RxBus.
 */
package com.ralnerel.doudeduo.adapter.home;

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
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowAnchorLivingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<AnchorItemInforBean> live;

    public FollowAnchorLivingAdapter(List<AnchorItemInforBean> live, Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The list is kept by reference, so refreshDataView clears and refills the caller's own
        // list.
        this.live = live;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.home_view_adapter_item_follow_anchor_state,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  ItemViewHolder){
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        return live.size();
    }


    public void refreshDataView(List<AnchorItemInforBean> live){
        // If the adapter's own list is passed in, clear empties it before the copy and it stays
        // empty.
        this.live.clear();
        this.live.addAll(live);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.headImage)
        CircleImageView headImage;
        @BindView(R.id.tvNickeName)
        TextView tvNickeName;
        private AnchorItemInforBean bean;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The listener is set once per holder and reads whatever bean was bound last, so it
            // follows the holder through recycling.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets islive to 1 on the bean before posting it under "oslive_goto_room", so
                    // the receiver gets the bean already flagged as live.
                    bean.setIslive(1);
                    RxBus.get().post("oslive_goto_room",bean);
                }
            });
        }

        public void loadDataToView(int position){
            // Storing the bean here is what ties a later click to the row currently on screen.
            bean = live.get(position);
            BusinessUtil.loadHeadImageToView(context,bean.getIcon(),headImage);
            tvNickeName.setText(bean.getNickname());
        }
    }
}
