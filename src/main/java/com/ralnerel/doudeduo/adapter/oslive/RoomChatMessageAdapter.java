/*
 * Holds the live-room chat feed as a list of RoomChatMessageBean entries and renders each one as a
 * single styled TextView line. Callers append entries with addOneDataToView or empty the feed with
 * clearChatMessageData, and both refresh the whole list. At bind time the holder chooses the text
 * by the entry's type string and colours the sender name. Chat lines and some follow lines also
 * get a ChatClickSpan, which reports a uid and type to the registered TextClickListener. The
 * follow flag and login uid are read during each bind, so set them before rows are shown.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.im.ChatMessageBean;
import com.personal.baseutils.bean.im.GiftImBean;
import com.personal.baseutils.bean.im.RoomChatMessageBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;

import java.util.ArrayList;
import java.util.List;

public class RoomChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private int wh = -1;
    private List<RoomChatMessageBean> list;
    private Context context;
    /**
     * When true, follow lines never get the tappable follow icon. It is read at bind time, so rows
     * already on screen keep their old text until they are rebound.
     */
    private boolean currentUserFollowFlag=false;
    /**
     * Compared with a follower's uid; a follow line by this user gets no follow icon.
     */
    private int loginUserUid;


    public RoomChatMessageAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        wh = AppScreenUtil.dip2px(75);
        list = new ArrayList<>();
    }

    public void setLoginUserUid(int loginUserUid) {
        this.loginUserUid = loginUserUid;
    }

    /**
     * Receives taps on ChatClickSpan ranges: the uid of the user behind the line and the entry's
     * type, such as "chat" or "follow".
     */
    public interface TextClickListener {
        void onClickListener(int uid, String type);
    }

    private TextClickListener textClickListener;

    public void setTextClickListener(TextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    public void setCurrentUserFollowFlag(boolean currentUserFollowFlag) {
        this.currentUserFollowFlag = currentUserFollowFlag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(
                R.layout.oslive_fragment_goods_room_message,
                parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.loadView(position);
        }

    }

    @Override
    public int getItemCount() {

        return list.size();
    }


    public void clearChatMessageData() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends one entry, except that two "inroom" entries in a row collapse: if the last entry and
     * the new one are both "inroom", the last is removed and the new one takes its place. Example:
     * [chat, inroom A] plus inroom B gives [chat, inroom B], while [inroom A] plus chat gives
     * [inroom A, chat].
     */
    public void addOneDataToView(RoomChatMessageBean roomChatMessageBean) {
        boolean addrFlag = true;
        int size = list.size();
        if (size > 0) {
            RoomChatMessageBean roomChatMessageBean1 = list.get(size - 1);
            String oldType = roomChatMessageBean1.getType();
            String type = roomChatMessageBean.getType();
            if ("inroom".equals(oldType) && "inroom".equals(type)) {
                addrFlag = false;
                list.remove(roomChatMessageBean1);
                list.add(roomChatMessageBean);
            }

        }
        if (addrFlag) {
            list.add(roomChatMessageBean);
        }

        // Refreshes every row, not only the new or replaced one.
        notifyDataSetChanged();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMessage)
        TextView tvMessage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvMessage.setTextDirection(View.TEXT_DIRECTION_LTR);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan
            // ranges set in loadView.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            // Colour drawn behind a span while it is pressed.
            tvMessage.setHighlightColor(Color.parseColor("#ffffff"));
        }

        /**
         * Builds the text for the entry at position i from its type. Most branches colour the
         * nickname range, from 0 to the nickname length. A type that matches no branch falls
         * through to the platform message, which is coloured whole.
         */
        public void loadView(int i) {
            RoomChatMessageBean roomChatMessageBean = list.get(i);
            String type = roomChatMessageBean.getType();
            if ("inroom".equals(type)) {
                //进入了房间
                String nickname = roomChatMessageBean.getAppUserInforBean().getNickname();
                String message = nickname + " 进入了直播间";
                SpannableString spannableStringBuilder = new SpannableString(message);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFAC"));
                // Example: nickname "Ann" gives "Ann 进入了直播间", with characters 0 to 3 coloured.
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMessage.setText(spannableStringBuilder);

            } else if ("follow".equals(type)) {
                //用户关注了主播
                AppUserInforBean appUserInforBean = roomChatMessageBean.getAppUserInforBean();
                String nickname = appUserInforBean.getNickname();
                String message = nickname + " 关注了主播";
                // Three outcomes: when the flag is set or the follower is the login user, the line
                // is plain coloured text; otherwise a tappable follow icon is added at the end.
                if (currentUserFollowFlag) {
                    SpannableString spannableStringBuilder = new SpannableString(message);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFAC"));
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvMessage.setText(spannableStringBuilder);
                } else {
                    if (appUserInforBean.getUid() == loginUserUid) {
                        SpannableString spannableStringBuilder = new SpannableString(message);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFAC"));
                        spannableStringBuilder.setSpan(foregroundColorSpan, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvMessage.setText(spannableStringBuilder);
                    } else {
                        //显示关注按钮小图标
                        message += "#";
                        // The appended "#" is a placeholder character that the ImageSpan below
                        // draws over, and len - 1 is its index. Example: "Ann 关注了主播#" has length
                        // 10, so the icon and click span cover index 9 only.
                        int len = message.length();
                        SpannableString spannableStringBuilder = new SpannableString(message);
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_follow_i_so, null);
                        // Bounds start at x 10, so the icon is drawn 10 pixels in from the span
                        // start, in a width of its intrinsic width minus 10.
                        drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());// 设置边界
                        ImageSpan span = new ImageSpan(drawable);
                        spannableStringBuilder.setSpan(span, len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Tapping the icon reports the follower's uid with type "follow" to the
                        // listener.
                        ClickableSpan clickableSpan = new ChatClickSpan(context, appUserInforBean.getUid(), type, true);
                        spannableStringBuilder.setSpan(clickableSpan, len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFAC"));
                        spannableStringBuilder.setSpan(foregroundColorSpan, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvMessage.setText(spannableStringBuilder);
                    }
                }
            } else if ("share".equals(type)) {
                //用户分享了
                String nickname = roomChatMessageBean.getAppUserInforBean().getNickname();
                String message = nickname + " 分享了直播间";

                SpannableString spannableStringBuilder = new SpannableString(message);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFAC"));
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMessage.setText(spannableStringBuilder);
            } else if ("chat".equals(type)) {
                //聊天
                ChatMessageBean chatMessageBean = roomChatMessageBean.getChatMessageBean();
                // The " : " separator is part of the coloured and tappable name range.
                String nickname = chatMessageBean.getNickname() + " : ";
                // The "##" prefix tells changeChatMessageTextStyle to put the name in front of the
                // message.
                String substring = "##" + chatMessageBean.getMsg();
                ChatClickSpan chatClickSpan = new ChatClickSpan(context, chatMessageBean.getUid(), type, true);
                tvMessage.setText(changeChatMessageTextStyle(nickname, substring, chatClickSpan));
            } else if ("gift".equals(type)) {
                //打赏信息
                GiftImBean giftImBean = roomChatMessageBean.getGiftImBean();
                String nickname = giftImBean.getNickname();
                String giftName = giftImBean.getGift().getName();
                // Only the nickname is coloured; the gift count and gift name stay in the view's
                // default colour.
                String message = nickname + " 赠送主播" + giftImBean.getGift().getNum() + "个" + giftName;
                SpannableString spannableStringBuilder = new SpannableString(message);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFAC"));
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMessage.setText(spannableStringBuilder);

            } else if ("notice".equals(type)) {
                //平台公告
                String msg = roomChatMessageBean.getPlatformNoticeBean().getMsg();
                SpannableString spannableStringBuilder = new SpannableString(msg);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFA1BC"));
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMessage.setText(spannableStringBuilder);
            } else {
                //默认系统公告
                String message = roomChatMessageBean.getPlatorFormMessage();
                SpannableString spannableStringBuilder = new SpannableString(message);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#B3EAFF"));
                spannableStringBuilder.setSpan(foregroundColorSpan, 0, message.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMessage.setText(spannableStringBuilder);
            }
        }


        /**
         * Puts the name in front of the message, then colours and links the name range. With the
         * "##" prefix, the prefix is swapped for nameStr, so nameStr sits at index 0. Example:
         * nameStr "Bo : " and text "##hi" give "Bo : hi", with span 0 to 5 coloured and clickable.
         * Text without the prefix is used as it is, and the spans go on the first place nameStr
         * occurs in it.
         */
        private SpannableString changeChatMessageTextStyle(String nameStr, String text, ChatClickSpan clickableSpan) {
            text = text.startsWith("##") ? nameStr + text.substring(2) : text;
            SpannableString spannableString = new SpannableString(text);
            int startIndex = text.indexOf(nameStr);
            int endIndex = startIndex + nameStr.length();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFAC"));
            spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        /**
         * Clickable range that forwards taps to the adapter's textClickListener with the stored
         * uid and type. isClick gates it, and every call site here passes true.
         */
        public class ChatClickSpan extends ClickableSpan {
            private Context context;
            private boolean isClick = false;
            private int uid;
            private String type;

            public ChatClickSpan(Context context, int uid, String type, boolean isClick) {
                this.context = context;
                this.isClick = isClick;
                this.uid = uid;
                this.type = type;
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (isClick) {
                    if (textClickListener != null) {
                        textClickListener.onClickListener(uid, type);
                    }
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link drawing without calling super, so no underline and no
                // link colour are applied and the ForegroundColorSpan colour shows.
                ds.setUnderlineText(false);
            }
        }

    }


}
