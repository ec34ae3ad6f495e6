/*
 * Builds a two-row list for the user's own page. Row 0 is a header with profile data and counters,
 * and row 1 is a grid of function entries whose visibility follows the user's roles. The screen
 * passes the profile to loadUserInforView, which stores it and rebinds both rows; until then both
 * holders skip filling. Clicks in either row go to one MinPageCallback with the clicked view's id
 * and a type: 0 for the header, 1 for the grid. As inner classes, both holders read the adapter's
 * context, callback and profile.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.AppUserInforBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeTabMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values match the funType the holders pass to the callback. They are not view types;
     * the header uses view type 1000.
     */
    public static final int HEAD_FUNCITON = 0;
    public static final int ITEM_FUNCTION = 1;
    /**
     * Nothing in this adapter changes this count, so the list always has the header plus one grid
     * row.
     */
    private int size = 2;

    private Context context;
    private MinPageCallback minPageCallback;
    private LayoutInflater layoutInflater;
    private AppUserInforBean appUserInforBean;

    public HomeTabMyAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setMinPageCallback(MinPageCallback minPageCallback) {
        this.minPageCallback = minPageCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 1000 is the type that getItemViewType returns for position 0. Any other type, here only
        // the superclass default, inflates the grid row.
        if (i == 1000) {
            //头布局
            View headView = layoutInflater.inflate(R.layout.home_fragment_tab_my_head, viewGroup, false);
            return new HeadViewHolder(headView);
        }
        View itemView = layoutInflater.inflate(R.layout.home_fragment_tab_my_function_all, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatch is by holder class rather than position, and each holder refreshes itself from
        // the shared appUserInforBean.
        if (viewHolder instanceof HeadViewHolder) {
            ((HeadViewHolder) viewHolder).loadDataView();
        } else if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder) viewHolder).loadView();
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // 第一项为头布局
        return position == 0 ? 1000 : super.getItemViewType(position);
    }

    public void loadUserInforView(AppUserInforBean appUserInforBean) {
        this.appUserInforBean = appUserInforBean;
        // Rebinds both rows. Passing null leaves the rows showing their current contents, because
        // both load methods return early on null.
        notifyDataSetChanged();
    }

    public AppUserInforBean getBean() {
        return appUserInforBean;
    }

    /**
     * 头布局
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llHeadOne)
        LinearLayout llHeadOne;
        @BindView(R.id.ivEditInfor)
        ImageView ivEditInfor;
        @BindView(R.id.ivQrCode)
        ImageView ivQrCode;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.headImage)
        CircleImageView headImage;
        @BindView(R.id.llUserView)
        LinearLayout llUserView;
        @BindView(R.id.llFans)
        LinearLayout llFans;
        @BindView(R.id.ctvFans)
        TextView ctvFans;
        @BindView(R.id.llChangshu)
        LinearLayout llChangshu;
        @BindView(R.id.ctvChangshu)
        TextView ctvChangshu;
        @BindView(R.id.llLaxin)
        LinearLayout llLaxin;
        @BindView(R.id.ctLaxin)
        TextView ctLaxin;
        @BindView(R.id.llDaipay)
        LinearLayout llDaipay;
        @BindView(R.id.llDaifahuo)
        LinearLayout llDaifahuo;
        @BindView(R.id.llDaishouhuo)
        LinearLayout llDaishouhuo;
        @BindView(R.id.llAll)
        LinearLayout llAll;
        @BindView(R.id.tvFansnum)
        TextView tvFansnum;
        @BindView(R.id.tvChangshu)
        TextView tvChangshu;
        @BindView(R.id.tvLaxin)
        TextView tvLaxin;
        @BindView(R.id.ivUserLevel)
        ImageView ivUserLevel;

        /**
         * minPageCallback is read at click time, so a callback set after the holder was created
         * still receives clicks. With none set, clicks are ignored.
         */
        private View.OnClickListener myClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (minPageCallback != null) minPageCallback.onClickItemFunction(v.getId(), 0);
            }
        };

        public HeadViewHolder(View itemView) {
            super(itemView);
            //需要将ViewHolder绑定
            ButterKnife.bind(this, itemView);

            // Ten views share one listener and are told apart by view id. The other bound views
            // get no listener.
            ivEditInfor.setOnClickListener(myClickListener);
            ivQrCode.setOnClickListener(myClickListener);
            llUserView.setOnClickListener(myClickListener);
            llFans.setOnClickListener(myClickListener);
            llChangshu.setOnClickListener(myClickListener);
            llLaxin.setOnClickListener(myClickListener);
            llDaipay.setOnClickListener(myClickListener);
            llDaifahuo.setOnClickListener(myClickListener);
            llDaishouhuo.setOnClickListener(myClickListener);
            llAll.setOnClickListener(myClickListener);
        }

        public void loadDataView() {
            if (appUserInforBean == null) return;
            tvNickName.setText(appUserInforBean.getNickname());
            //id
            String string = context.getString(R.string.home_my_ruitu_id) + appUserInforBean.getNum();
            tvNum.setText(string);
            //头像
            String icon = appUserInforBean.getIcon();
            //头像
            BusinessUtil.loadHeadImageToView(context, icon, headImage);
            //历史浏览
            tvFansnum.setText(R.string.home_my_zuji);
            tvChangshu.setText(R.string.home_my_followed);
            tvLaxin.setText(R.string.home_my_laxin);

            ctvFans.setText(appUserInforBean.getTrack());
            // Appending "" turns the count into a String, so setText takes it as characters rather
            // than as a string resource id.
            ctvChangshu.setText(appUserInforBean.getFollow() + "");
            ctLaxin.setText(appUserInforBean.getInviteNum() + "");

            //会员等级图标
            int level = appUserInforBean.getLevel();
            // Only levels 1 to 4 have icons. Any other level clears the background, so no icon
            // from an earlier bind of a recycled holder stays.
            if (level == 1) {
                ivUserLevel.setBackgroundResource(R.mipmap.user_level_1);
            } else if (level == 2) {
                ivUserLevel.setBackgroundResource(R.mipmap.user_level_2);
            } else if (level == 3) {
                ivUserLevel.setBackgroundResource(R.mipmap.user_level_3);
            } else if (level == 4) {
                ivUserLevel.setBackgroundResource(R.mipmap.user_level_4);
            } else {
                ivUserLevel.setBackgroundResource(0);
            }
        }
    }

    /**
     * common
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll1)
        LinearLayout ll1;
        @BindView(R.id.ll2)
        LinearLayout ll2;
        @BindView(R.id.ll4)
        LinearLayout ll4;
        @BindView(R.id.ll6)
        LinearLayout ll6;
        @BindView(R.id.tvChakan)
        TextView tvChakan;


        @OnClick({R.id.tvChakan, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7, R.id.ll8, R.id.ll9})
        public void onClickView(View v) {
            if (minPageCallback != null) minPageCallback.onClickItemFunction(v.getId(), 1);
        }

        public ItemViewHolder(View v) {
            super(v);
            // itemView is the field that super(v) has just set, so this binds the same view v;
            // super must run first.
            ButterKnife.bind(this, itemView);
        }

        public void loadView() {
            // Without a profile, the entries keep their last visibility or the layout's default.
            if (appUserInforBean == null) return;
            //权限控制
            if (appUserInforBean.isDriver()) {
                //司机
                ll4.setVisibility(View.VISIBLE);
            } else {
                // Each role check sets both states, so a holder rebound for a different profile
                // does not keep the old visibility.
                ll4.setVisibility(View.GONE);
            }

            if (appUserInforBean.isSeller()) {
                //卖家
                ll6.setVisibility(View.VISIBLE);
            } else {
                ll6.setVisibility(View.GONE);
            }

            if (appUserInforBean.isAnchor()) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.VISIBLE);

                // tvChakan needs both roles. An anchor with foreshow false shows ll1 and ll2 but
                // hides tvChakan, while a non-anchor hides all three whatever foreshow is.
                if (appUserInforBean.isForeshow()) {
                    tvChakan.setVisibility(View.VISIBLE);
                } else {
                    tvChakan.setVisibility(View.GONE);
                }
            } else {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.GONE);
                tvChakan.setVisibility(View.GONE);
            }
        }
    }


    /**
     * viewId is the id of the clicked view. funType is 0 from the header and 1 from the grid.
     */
    public interface MinPageCallback {
        void onClickItemFunction(int viewId, int funType);
    }


}
