/*
 * Shows the app's message list, where row 0 is the system-message entry, row 1 the
 * official-message entry and every later row a chat conversation. The list can be replaced,
 * appended to, spliced at index, or have existing conversations moved to index. Each holder keeps
 * its bound position so that its click and long-click listeners act on the row shown. Tapping a
 * fixed row opens its message screen, and tapping a conversation passes a FriendInforBean to the
 * Callback. Long-pressing a conversation shows a confirm dialog.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.member.FriendInforBean;
import com.personal.baseutils.utils.DateUtil;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.OfficialMessageActivity;
import com.ralnerel.doudeduo.activity.home.SystemMessageActivity;
import com.ralnerel.doudeduo.bean.chat.RtConversationBean;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * app消息列表
 */
public class HomeAppMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private  Context context;
    private  LayoutInflater layoutInflater;
    private List<RtConversationBean> list;
    private Callback callback;
    /**
     * Defaults to 2 so that spliced or moved conversations land just below the two fixed rows.
     */
    private  int index = 2;
    public HomeAppMessageListAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Without a callback, taps on conversation rows and long presses do nothing.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.home_view_adapter_app_message,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder){
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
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
    public void addNewList(List<RtConversationBean> list){
        // Replaces the whole content, so the new list must again start with the system and
        // official entries at positions 0 and 1.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * add more data
     * @param list
     */
    public void addMoreList(List<RtConversationBean> list){
        // Appends at the end, after any conversations already present.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * insert the given list at the current index
     * @param newMessageList
     */
    public void addNewJointList(List<RtConversationBean> newMessageList){
        // index must not exceed the current size, or addAll throws IndexOutOfBoundsException. With
        // [sys, off, A] and index 2, inserting [X, Y] gives [sys, off, X, Y, A].
        this.list.addAll(index,newMessageList);
        notifyDataSetChanged();
    }

    /**
     * update conversation list
     * @param newMessageList
     */
    public void updateConersationList(List<RtConversationBean> newMessageList){
        // Each incoming bean replaces the stored bean with the same conversation ID and moves to
        // index. Beans with no match are not added. For example, [sys, off, A, B, C] updated with
        // C' becomes [sys, off, C', A, B]. The incoming ID must not be null, since equals is
        // called on it.
        for(RtConversationBean bean:newMessageList){
          String conversationId = bean.getConversationID();
            for(RtConversationBean bean1:list){
                if(bean1!=null && conversationId.equals(bean1.getConversationID())){
                    // break is needed because the loop is iterating this list: continuing after
                    // remove and add would throw ConcurrentModificationException.
                    list.remove(bean1);
                    list.add(index, bean);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.civHead)
        CircleImageView civHead;
        @BindView(R.id.tvMessageName)
        TextView tvMessageName;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.messageText)
        TextView messageText;
        @BindView(R.id.tvUnreadNum)
        CustomTextView tvUnreadNum;
        private int position;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        // Positions 0 and 1 are the fixed entries. They open their screen only
                        // when the stored unread count is non-zero, and hide this row's badge
                        // first.
                        if(position==0){
                            // systems message
                            RtConversationBean rtConversationBean =list.get(position);
                            if(rtConversationBean.getUnreadNum()!=0){
                                tvUnreadNum.setVisibility(View.INVISIBLE);
                                Intent intent = new Intent(context, SystemMessageActivity.class);
                                context.startActivity(intent);
                            }

                        }else if(position==1){
                            //  official messages
                            RtConversationBean rtConversationBean =list.get(position);
                            if(rtConversationBean.getUnreadNum()!=0){
                                tvUnreadNum.setVisibility(View.INVISIBLE);
                                Intent intent = new Intent(context, OfficialMessageActivity.class);
                                context.startActivity(intent);
                            }
                        }else{

                            // Conversation rows copy the nickname, uuid and icon into a
                            // FriendInforBean and leave the navigation to the callback.
                            RtConversationBean conversationBean = list.get(position);
                            //jump to chat activity
                            if(callback!=null){
                                FriendInforBean friendInforBean = new FriendInforBean();
                                friendInforBean.setNickeName(conversationBean.getNickeName());
                                friendInforBean.setUuid(conversationBean.getUuid());
                                friendInforBean.setIcon(conversationBean.getIcon());
                                callback.goToChatActivity(friendInforBean);
                            }

                        }

                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                        // Only conversation rows (position above 1) get the dialog, and only when
                        // a callback is set.
                        if(callback!=null&&position>1){
                            AppCommonDialog dialog = new AppCommonDialog(context);
                            dialog.setButtonTxt(R.string.dialog_cancel, R.string.dialog_confirm);
                            dialog.setContentMsg(R.string.dialog_msg, R.string.dialog_content);
                            dialog.setOnClickListener(onClickListener);
                            dialog.show();
                            Window window =  dialog.getWindow();
                            WindowManager.LayoutParams layoutParams = window.getAttributes();
                            // The dialog is as wide as the screen less dip2px(95). For example, a
                            // 1080 px screen where dip2px(95) gives 285 yields 795.
                            layoutParams.width = AppScreenUtil.getScreenWidth()-AppScreenUtil.dip2px(95);
                            window.setAttributes(layoutParams);
                            window.setWindowAnimations(R.style.dialog_anim_slide2);
                        }

                    // The long press is consumed when the dialog is shown, so the row's click
                    // action does not also run when the finger lifts.
                    return callback!=null&&position>1;
                }
            });
        }

        public void loadDataToView(int position){
            // Saved for the listeners set in the constructor, which run later and need the row
            // this holder now shows.
            this.position = position;
            RtConversationBean rtConversationBean =list.get(position);

            // The fixed rows use a resource title and icon with the raw addTime. Conversation rows
            // use the nickname and a loaded avatar, and format their timestamp with
            // DateUtil.calMessageTime.
            if(position ==0){
                tvMessageName.setText(R.string.home_my_app_sys_message_title_txt);
                civHead.setImageResource(R.mipmap.home_messege_icon_system);
                tvTime.setText(rtConversationBean.getAddTime());
                messageText.setText(rtConversationBean.getText());
            }else if(position==1){
                tvMessageName.setText(R.string.home_my_app_official_message_title_txt_t);
                civHead.setImageResource(R.mipmap.home_messege_icon_efficial);
                tvTime.setText(rtConversationBean.getAddTime());
                messageText.setText(rtConversationBean.getText());
            }else{
                tvMessageName.setText(rtConversationBean.getNickeName());
                BusinessUtil.loadHeadImageToView(context,rtConversationBean.getIcon(),civHead);
                messageText.setText(rtConversationBean.getText());
                tvTime.setText(DateUtil.calMessageTime(rtConversationBean.getTimestamp()));
            }

            // The badge is shown only for a positive count. INVISIBLE keeps its space, so the row
            // layout does not shift when it hides.
            if(rtConversationBean.getUnreadNum()>0){
                tvUnreadNum.setVisibility(View.VISIBLE);
                tvUnreadNum.setText(rtConversationBean.getUnreadNum()+"");
            }else{
                tvUnreadNum.setVisibility(View.INVISIBLE);
            }
        }
        /**
         * One listener per holder is reused by every dialog it shows, and it reads the holder's
         * position at the time confirm is pressed.
         */
        AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {
            @Override
            public void confirmAction() {
                list.get(position).getConversationID();
            }

            @Override
            public void cancelAction() {

            }
        };
    }


    /**
     * 跳转聊天室
     */
    public interface Callback{
        /**
         *  go to chat activity
         * @param conversationBean
         */
        void  goToChatActivity(FriendInforBean  conversationBean);
    }
}
