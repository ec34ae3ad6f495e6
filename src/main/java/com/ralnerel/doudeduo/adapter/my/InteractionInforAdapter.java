/*
 * Shows a list of users whose kind is chosen by the code passed to the constructor, each row with
 * head image, live indicator, nickname, intro and sex icon. Callers fill it with refreshDataList
 * or append with moreDataList, and can remove a row or set a row's cache flag by position; each
 * change redraws the whole list. Each holder remembers its bound position, so its click handler
 * passes the matching bean to the Callback set by setCallback. A row tap opens the user's page,
 * and gvFollow reports a follow click.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.Context;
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

import com.personal.baseutils.bean.member.InteractionInfoBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.GradientView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InteractionInforAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Allowed values for code, compared in loadDataView to decide how gvFollow is shown.
     */
    public static final int LOVE_CODE=0;
    public static final int FOLLOW_CODE=1;
    public static final int FANS_CODE=2;

    private int code;
    private Context context;
    List<InteractionInfoBean> list;
    private LayoutInflater layoutInflater;

    public InteractionInforAdapter(int code, Context context) {
        this.context = context;
        this.code = code;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    /**
     * Optional receiver of row clicks; while it is null, clicks do nothing.
     */
    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_interaction_infor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).loadDataView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refreshDataList(List<InteractionInfoBean> list) {
        // Replaces all rows, for example on a fresh load.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void moreDataList(List<InteractionInfoBean> list) {
        // Appends without clearing, so earlier pages stay in place.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeOneData(int position) {
        // Positions at or past the end are ignored; for example, with 3 items removeOneData(3)
        // changes nothing.
        if (getItemCount() > position) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    public void upDataOneData(int position) {
        if (getItemCount() > position) {
            // Sets the bean's cache flag and then redraws every row, not only this position.
            list.get(position).setCacheFlag(true);
            notifyDataSetChanged();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gvFollow)
        GradientView gvFollow;
        @BindView(R.id.tvSex)
        ImageView tvSex;
        @BindView(R.id.flGotoCentre)
        FrameLayout flGotoCentre;
        @BindView(R.id.headView)
        CircleImageView headView;
        @BindView(R.id.ivIsLiving)
        ImageView ivIsLiving;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvSign)
        TextView tvSign;

        /**
         * Set on each bind and read by onClickView, so it always matches the row this holder last
         * showed.
         */
        private int position;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.gvFollow,R.id.llParent})
        public void onClickView(View view){
            // The bean is looked up at click time from the stored position, not kept from bind
            // time.
            InteractionInfoBean bean=list.get(position);
            switch (view.getId()){
                case R.id.llParent:
                    if(callback!=null){
                        callback.onGotoUserCerten(bean);
                    }
                    break;
                case R.id.gvFollow:
                    if(callback!=null){
                        callback.onFollowClickListener(position,bean);
                    }
                    break;
            }
        }

        public void loadDataView(int position) {
            this.position=position;
            InteractionInfoBean bean = list.get(position);
            BusinessUtil.loadHeadImageToView(context, bean.getIcon(), headView);
            // Live value 1 shows the indicator. Any other value makes it INVISIBLE, which keeps
            // its layout space.
            if (bean.getLive() == 1) {
                ivIsLiving.setVisibility(View.VISIBLE);
            }else{
                ivIsLiving.setVisibility(View.INVISIBLE);
            }
            tvNickName.setText(bean.getNickname());
            tvSign.setText(bean.getIntro());
            // Sex 1 shows the boy icon and 2 the girl icon; any other value removes the view with
            // GONE.
            if(bean.getSex()==1) {
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_boy);
            }else if(bean.getSex()==2) {
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_girl);
            }else{
                tvSex.setVisibility(View.GONE);
            }
            // Each of the three codes hides gvFollow; a code outside them leaves its visibility as
            // the layout or an earlier bind set it.
            if (code == LOVE_CODE) {
                gvFollow.setVisibility(View.GONE);
            } else if (code == FOLLOW_CODE) {
                gvFollow.setVisibility(View.GONE);
            } else if (code == FANS_CODE) {
                gvFollow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives row events: onGotoUserCerten comes from a row tap, and onFollowClickListener comes
     * from gvFollow with the row's position.
     */
    public interface Callback{
        void onFollowClickListener(int position,InteractionInfoBean bean);

        void onChatClickListener(InteractionInfoBean bean);

        void onGotoUserCerten(InteractionInfoBean bean);
    }
}
