/*
 * Lists notices as either plain system messages or official messages with a title and optional
 * picture. The constructor's type fixes one view type for every row, which picks the holder class
 * and layout. Each holder keeps the bean it last bound, so its click listener can open WebActivity
 * with that notice's title and link when the notice asks to jump. refreshData replaces the list
 * and moreDataList appends to it.
 */
package com.ralnerel.doudeduo.adapter.home;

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

import com.personal.baseutils.bean.common.NoticeBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.WebActivity;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeMessageListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<NoticeBean> list;
    /**
     * Chosen once at construction and returned for every position, so all rows in one adapter
     * share a layout.
     */
    private int viewType;

    public final static int  SYSTEM_MESSAGE_CODE  = 2001;  // system message
    public final static int  OFFICIAL_MESSAGE_CODE  = 2002;  // official message

    public HomeMessageListAdapter(int type,Context context){
        this.viewType = type;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 2002 equals OFFICIAL_MESSAGE_CODE. Any other type, SYSTEM_MESSAGE_CODE included, falls
        // through to the plain system-message layout.
        if(viewType==2002){
            return new OfficalItemViewHolder(layoutInflater.inflate(R.layout.home_view_adapter_message_official,parent,false));
        }else{
            //system message
            return new ItemViewHolder(layoutInflater.inflate(R.layout.home_view_adapter_message,parent,false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  ItemViewHolder){
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.loadDataToView(position);
        }else if(holder instanceof  OfficalItemViewHolder){
            OfficalItemViewHolder viewHolder = (OfficalItemViewHolder) holder;
            viewHolder.loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 刷新数据
     * @param list
     */
    public void  refreshData(List<NoticeBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * 追加数据
     * @param list
     */
    public void  moreDataList(List<NoticeBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;
        NoticeBean bean;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only notices whose isJusmpUrl is true react to a tap. The rest ignore
                    // clicks.
                    if(bean.isJusmpUrl()){
                        // jump to web page
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("web_title",bean.getTitle());
                        intent.putExtra("web_url",bean.getLink());
                        context.startActivity(intent);
                    }
                }
            });
        }

        public void loadDataToView(int position){
            bean = list.get(position);
            tvContent.setText(bean.getContent());
            tvTime.setText(bean.getAddTime());
        }
    }

    /**
     * 官方消息
     */
    public class OfficalItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.ivActivityImage)
        ImageView ivActivityImage;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        NoticeBean bean;

        public OfficalItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(bean.isJusmpUrl()){
                        // jump to web page
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("web_title",bean.getTitle());
                        intent.putExtra("web_url",bean.getLink());
                        context.startActivity(intent);
                    }
                }
            });
        }

        public void loadDataToView(int position){
            bean = list.get(position);
            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getContent());
            tvTime.setText(bean.getAddTime());
            String pic = bean.getPic();
            // A null or empty picture shows the text and removes the image. Otherwise the loaded
            // image takes the place of the content text, and both use GONE so the hidden view
            // takes no space.
            if(TextUtils.isEmpty(pic)){
                ivActivityImage.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
            }else{
                //获取图数据
                ivActivityImage.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                BusinessUtil.loadImageToView(context,pic,ivActivityImage);
            }
        }
    }
}
