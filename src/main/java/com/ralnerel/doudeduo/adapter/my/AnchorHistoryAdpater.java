/*
 * Lists AnchorDataBoardBean records, one card each, showing a title, a start–end date range and
 * six figures. Each figure is set into a string-resource template and recoloured there. The six
 * templates are read once in the constructor and shared by every holder. refreshDataToView
 * replaces the list and redraws. Binding goes through ItemViewHolder.loadDataToView, which formats
 * each figure with changeTextStyle.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.member.AnchorDataBoardBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.ralnerel.doudeduo.R;

import java.util.ArrayList;
import java.util.List;

public class AnchorHistoryAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AnchorDataBoardBean> list ;
    private Context context ;
    private LayoutInflater layoutInflater ;
    /**
     * Templates containing the ## placeholder that changeTextStyle replaces with each figure.
     */
    private String fansTemp ;
    private String chatTemp ;
    private String viewTemp ;
    private String shareTemp ;
    private String dashangTemp ;
    private String goodTemp ;

    public AnchorHistoryAdpater(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context) ;
        list = new ArrayList<>();
        fansTemp = context.getString(R.string.home_my_anchor_histroy_fans) ;
        chatTemp = context.getString(R.string.home_my_anchor_histroy_chat) ;
        viewTemp = context.getString(R.string.home_my_anchor_histroy_view) ;
        shareTemp = context.getString(R.string.home_my_anchor_histroy_share) ;
        dashangTemp = context.getString(R.string.home_my_anchor_histroy_money) ;
        goodTemp = context.getString(R.string.home_my_anchor_histroy_good) ;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_task_history, parent, false));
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

    /**
     * Clears the adapter's own list, then copies data into it. Null data throws from addAll.
     */
    public void refreshDataToView(List<AnchorDataBoardBean> data) {
        list.clear() ;
        list.addAll(data) ;
        notifyDataSetChanged() ;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvFans)
        TextView tvFans;
        @BindView(R.id.tvChat)
        TextView tvChat;
        @BindView(R.id.tvView)
        TextView tvView;
        @BindView(R.id.tvShare)
        TextView tvShare;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvGoodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.cvBg)
        FrameLayout cvBg ;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView) ;
            // Applied once per holder here in the constructor, so the shadow background is not
            // rebuilt on each bind.
            ShadowDrawable.setShadowDrawable(cvBg, Color.parseColor("#F5FFFFFF"), AppScreenUtil.dip2px(8), Color.parseColor("#1A000000"), AppScreenUtil.dip2px(6), 0, 0);
        }

        public void loadDataToView(int position) {
            AnchorDataBoardBean anchorDataBoardBean = list.get(position) ;
            tvTitle.setText(anchorDataBoardBean.getTitle());
            // Start and end are joined with " - ". A null value shows as the text null through
            // string concatenation.
            tvDate.setText(anchorDataBoardBean.getStart() + " - " + anchorDataBoardBean.getEnd());
            tvFans.setText(changeTextStyle(anchorDataBoardBean.getFans(), fansTemp));
            tvChat.setText(changeTextStyle(anchorDataBoardBean.getChat(), chatTemp));
            tvView.setText(changeTextStyle(anchorDataBoardBean.getView(), viewTemp));
            tvShare.setText(changeTextStyle(anchorDataBoardBean.getShare(), shareTemp));
            tvMoney.setText(changeTextStyle(anchorDataBoardBean.getIncome(), dashangTemp));
            tvGoodsNum.setText(changeTextStyle(anchorDataBoardBean.getGood(), goodTemp));
        }

        /**
         * Example: temp "## fans" with msg "12" gives text "12 fans", first 0 and last 2, so only
         * "12" is recoloured. replace swaps every ##, but the span covers only the first place msg
         * occurs, which can be inside the template's own words. If msg is not in text, first is -1
         * and setSpan throws. A null msg throws from replace.
         */
        private SpannableString changeTextStyle(String msg, String temp) {
            String text = temp.replace("##", msg) ;
            int first = text.indexOf(msg);
            int last = first + msg.length() ;
            // 修改第一处出现的关键字文本样式
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan style = new ForegroundColorSpan(Color.parseColor("#333333"));
            // SPAN_INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the span's start but
            // not at its end.
            spannableString.setSpan( style , first , last , Spannable.SPAN_INCLUSIVE_EXCLUSIVE ) ;
            return spannableString ;
        }
    }
}
