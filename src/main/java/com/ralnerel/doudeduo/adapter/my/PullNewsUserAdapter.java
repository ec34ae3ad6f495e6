/*
 * Shows a RecyclerView list of users under a header row that displays the invite count. The
 * constructor's code picks one of three row layouts for every data row. The backing list holds a
 * null at index 0 for the header. getItemViewType returns -1 there and code elsewhere, and
 * onCreateViewHolder maps that type to a holder. onBindViewHolder then dispatches by holder class
 * to loadDataToView, which reads list at the same adapter position. refreshData replaces the rows,
 * moreDataList appends rows, and buy-user rows report taps through DataCallback.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.AppUserInforBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomBoldTextView;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PullNewsUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;

    /**
     * Selects the row type for every non-header row and is returned as the view type. Any value
     * other than 0, 1 or 2 falls through onCreateViewHolder to the header layout for all rows.
     */
    private int code;

    private LayoutInflater layoutInflater;

    /**
     * Index 0 is the header placeholder, so data rows start at index 1 and an adapter position is
     * also the list index.
     */
    List<AppUserInforBean> list;

    //拉新排行榜标识
    public static final int PULL_NEWS_CODE = 0;

    //所有用户列表标识
    public static final int ALL_USER_CODE = 1;

    //下单的用户标识
    public static final int BUY_USER_CODE = 2;

    /**
     * This is optional. While it is null, taps on buy-user rows do nothing.
     */
    private DataCallback dataCallback;

    //邀请用户总数
    private int inviteNum = 0;

    /**
     * Seeding the list with the null placeholder makes getItemCount return 1 before any data
     * arrives, so the header still shows.
     */
    public PullNewsUserAdapter(int code, Context context){
        this.context = context;
        this.code = code;
        this.layoutInflater= LayoutInflater.from(context);
        list = new ArrayList<>();
        list.add(null);
    }

    public void setDataCallback(DataCallback dataCallback){
        this.dataCallback = dataCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Types 0, 1 and 2 match the three codes. The -1 from position 0, or any other type,
        // produces the header holder.
        if (viewType == 0){
            return new PullNewsBangViewHolder(layoutInflater.inflate(R.layout.home_view_adapter_pull_rank, viewGroup, false));
        }else if (viewType == 1){
            return new AllUserViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_pull_all_user, viewGroup, false));
        }else if (viewType == 2){
            return new BuyUserViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_pull_buy_user, viewGroup, false));
        }
        return new TopViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_top_user_num, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the branch rather than the position. The header branch passes
        // no position because it reads only inviteNum.
        if (holder instanceof PullNewsBangViewHolder){
            PullNewsBangViewHolder pullNewsBangViewHolder = (PullNewsBangViewHolder) holder;
            pullNewsBangViewHolder.loadDataToView(position);
        }else if(holder instanceof BuyUserViewHolder){
            BuyUserViewHolder buyUserViewHolder = (BuyUserViewHolder) holder;
            buyUserViewHolder.loadDataToView(position);
        }else if(holder instanceof AllUserViewHolder){
            AllUserViewHolder allUserViewHolder = (AllUserViewHolder) holder;
            allUserViewHolder.loadDataToView(position);
        }else{
            TopViewHolder topViewHolder = (TopViewHolder) holder;
            topViewHolder.loadDataToView();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header whatever the code is. With BUY_USER_CODE and three users,
        // positions 1 to 3 return 2.
        if (position == 0){
            return -1;
        }
        return code;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The header placeholder is re-added after the clear, so it stays at position 0. An empty
     * input leaves only the header, giving a count of 1.
     */
    public void refreshData(List<AppUserInforBean> list){
        this.list.clear();
        this.list.add(null);
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends directly after the existing rows, with no extra placeholder. notifyDataSetChanged
     * rebinds every visible row, including the header.
     */
    public void moreDataList(List<AppUserInforBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    //拉新排行榜的条目
    public class PullNewsBangViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvRankNum)
        CustomBoldTextView tvRankNum;

        @BindView(R.id.ivRankImage)
        ImageView ivRankImage;

        @BindView(R.id.headImage)
        CircleImageView headImage;

        @BindView(R.id.tvNickeName)
        TextView tvNickeName;

        @BindView(R.id.tvSex)
        ImageView tvSex;

        @BindView(R.id.tvNum)
        TextView tvNum;

        public PullNewsBangViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The header sits at index 0, so the position doubles as the 1-based rank. Positions 1 to
         * 3 swap the number for the gold, silver and copper images, and later positions show the
         * number itself, so position 5 shows 5.
         */
        public void loadDataToView(int position){
            AppUserInforBean appUserInforBean = list.get(position);
            BusinessUtil.loadImageToView(context, appUserInforBean.getIcon(), headImage);
            tvNickeName.setText(appUserInforBean.getNickname());
            if (position == 1){
                ivRankImage.setVisibility(View.VISIBLE);
                tvRankNum.setVisibility(View.GONE);
                ivRankImage.setBackgroundResource(R.mipmap.top1_gold);
            }else if(position == 2){
                ivRankImage.setVisibility(View.VISIBLE);
                tvRankNum.setVisibility(View.GONE);
                ivRankImage.setBackgroundResource(R.mipmap.top2_silver);
            }else if(position == 3){
                ivRankImage.setVisibility(View.VISIBLE);
                tvRankNum.setVisibility(View.GONE);
                ivRankImage.setBackgroundResource(R.mipmap.top3_copper);
            }else{
                ivRankImage.setVisibility(View.GONE);
                tvRankNum.setVisibility(View.VISIBLE);
                tvRankNum.setText(position+"");
            }
            // Sex 1 shows the boy icon, 2 shows the girl icon, and any other value hides it. Each
            // branch sets visibility because a recycled holder keeps the previous row's state.
            if (appUserInforBean.getSex() == 1){
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_boy);
            }else if (appUserInforBean.getSex() == 2){
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_girl);
            }else{
                tvSex.setVisibility(View.GONE);
            }
            tvNum.setText(appUserInforBean.getInviteNum());
        }
    }

    //所有用户列表条目
    public class AllUserViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;

        @BindView(R.id.headImage)
        CircleImageView headImage;

        @BindView(R.id.tvNickeName)
        TextView tvNickeName;

        @BindView(R.id.tvSex)
        ImageView tvSex;

        @BindView(R.id.tvDate)
        TextView tvDate;

        public AllUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadDataToView(int position){
            AppUserInforBean appUserInforBean = list.get(position);
            BusinessUtil.loadImageToView(context, appUserInforBean.getIcon(), headImage);
            tvNickeName.setText(appUserInforBean.getNickname());
            if (appUserInforBean.getSex() == 1){
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_boy);
            }else if (appUserInforBean.getSex() == 2){
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_girl);
            }else{
                tvSex.setVisibility(View.GONE);
            }
            tvDate.setText("邀请绑定时间："+appUserInforBean.getBindtime());
            // Background, text and color are set together in both branches, so a recycled row
            // never keeps another row's order styling.
            if (appUserInforBean.isOrderFlag() == true){
                tvOrderStatus.setBackgroundResource(R.drawable.home_rect_pull_news_red);
                tvOrderStatus.setText(R.string.home_my_yixiadan);
                tvOrderStatus.setTextColor(Color.parseColor("#FB467A"));
            }else{
                tvOrderStatus.setBackgroundResource(R.drawable.home_rect_pull_news_gray);
                tvOrderStatus.setText(R.string.home_no_order);
                tvOrderStatus.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    //购买用户列表的条目
    public class BuyUserViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.tvNickName)
        TextView tvNickeName;

        @BindView(R.id.headView)
        CircleImageView headImage;

        @BindView(R.id.tvSex)
        ImageView tvSex;

        @BindView(R.id.tvOrderNumber)
        TextView tvOrderNumber;

        @BindView(R.id.tvDate)
        TextView tvDate;

        /**
         * Holds the item from the last bind, so onClickView can read the uid of the row that was
         * tapped.
         */
        AppUserInforBean bean;

        public BuyUserViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadDataToView(int position){
            AppUserInforBean appUserInforBean = list.get(position);
            bean = appUserInforBean;
            BusinessUtil.loadImageToView(context, appUserInforBean.getIcon(), headImage);
            tvNickeName.setText(appUserInforBean.getNickname());
            if (appUserInforBean.getSex() == 1){
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_boy);
            }else if (appUserInforBean.getSex() == 2){
                tvSex.setVisibility(View.VISIBLE);
                tvSex.setBackgroundResource(R.mipmap.icon_girl);
            }else{
                tvSex.setVisibility(View.GONE);
            }
            // Appending "" turns the count into a String. changeOrderNumTextStyle then colors only
            // the number, so a count of 3 shows the label followed by 3 in #FB467A.
            String buyNumber = appUserInforBean.getBuyNumber() + "";
            tvOrderNumber.setText(changeOrderNumTextStyle("下单次数：",buyNumber));
            tvDate.setText("最近一次购买时间："+appUserInforBean.getLastBuyTime());
        }

        /**
         * The binder wires this to the gvBuyDetail view. It passes the bound user's uid to the
         * callback when one is set.
         */
        @OnClick(R.id.gvBuyDetail)
        public void onClickView(View view){
            if (dataCallback != null){
                int uId = bean.getUid();
                dataCallback.goToUserOrderDetail(uId);
            }
        }
    }

    /**
     * No notify method is called, so the header shows the new count only on its next bind, for
     * example after refreshData or moreDataList.
     */
    public void setInviteNum(int inviteNum){
        this.inviteNum = inviteNum;
    }

    //头部邀请用户人数
    public class TopViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvInviteNum)
        CustomTextView tvInviteNum;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadDataToView(){
            tvInviteNum.setText(inviteNum+"");
        }
    }

    /**
     * Receives the uid of a buy-user row that was tapped.
     */
    public interface DataCallback{
        void goToUserOrderDetail(int uId);
    }

    /**
     * 处理文字显示样式
     */
    public SpannableString changeOrderNumTextStyle(String str1, String str2) {
        // The color span runs from the end of str1 to the end of the joined text. A 5-character
        // str1 with str2 "12" gives a span from 5 to 7. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge uncolored.
        String str = str1+str2;
        SpannableString spannableString;
        int start;
        int end;
        start = str1.length();
        end = str.length();
        //第二段文字的颜色
        spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB467A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
