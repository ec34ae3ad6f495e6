/*
 * A themed dialog that shows a grid of anchor management options, labelled from a string array
 * resource and drawn with three fixed icons. onCreate inflates the layout, binds the grid and
 * gives a FunctionAdapter the icons and labels. Tapping a cell dismisses this dialog and opens, or
 * reopens, an AnchorFunctionListDialog for that index, using the chat presenter and aid set
 * beforehand. callbackData passes chat results on to that list dialog, but only while it is
 * showing.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.modlogic.im.ChatPresenter;
import com.ralnerel.doudeduo.modlogic.im.RoomChatModel;

/**
 * 主播管理弹窗
 */
public class AnchorFunctionDialog extends Dialog {

    Context context;
    String[] infos;
    /**
     * Icons by position. getView reads images[position] for each position up to infos.length, so
     * the label array must have no more than these three entries.
     */
    int[] images = {R.mipmap.oslive_icon_control, R.mipmap.oslive_icon_tiren, R.mipmap.oslive_icon_forbiddenwords};
    private ChatPresenter chatPresenter;
    private int aid;
    private AnchorFunctionListDialog anchorFunctionListDialog;

    @BindView(R.id.m_function_gv)
    GridView mShareGv;
    FunctionAdapter functionAdapter;

    public AnchorFunctionDialog(@NonNull Context _context) {
        super(_context, R.style.DialogTheme);
        this.context = _context;
        // Labels are read once, at construction; their count sets the number of grid cells through
        // getCount.
        infos = _context.getResources().getStringArray(R.array.anchor_manager_array);
    }

    public void setChatPresenter(ChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oslive_anchor_function);
        // Must come after setContentView, because the grid is looked up in the content just set.
        // Binding also attaches the click handler that calls onShareClick.
        ButterKnife.bind(this);
        functionAdapter = new FunctionAdapter(context);
        functionAdapter.setImages(images);
        functionAdapter.setInfos(infos);
        mShareGv.setAdapter(functionAdapter);
    }

    @OnItemClick(R.id.m_function_gv)
    void onShareClick(int index) {
        //控麦禁言 踢人 禁言
        dismiss();
        // The clicked position (0, 1 or 2, in icon order) becomes the list dialog's type.
        showListDialog(index);

    }

    private void showListDialog(int type) {
        // The first click creates the list dialog and copies the presenter and aid into it. Later
        // clicks reuse it and only change the type, then call request() before show(). So
        // setChatPresenter and setAid must be called before the first click to reach the list
        // dialog.
        if (anchorFunctionListDialog == null) {
            anchorFunctionListDialog = new AnchorFunctionListDialog(context);
            anchorFunctionListDialog.setChatPresenter(chatPresenter);
            anchorFunctionListDialog.setAid(aid);
            anchorFunctionListDialog.setType(type);
            anchorFunctionListDialog.show();
        } else {
            anchorFunctionListDialog.setType(type);
            anchorFunctionListDialog.request();
            anchorFunctionListDialog.show();
        }
    }

    /**
     * 回调数据刷新列表
     */
    public void callbackData(RoomChatModel ackMessage) {
        // Results that arrive while the list dialog is hidden or not yet created are dropped.
        if (anchorFunctionListDialog != null && anchorFunctionListDialog.isShowing()) {
            anchorFunctionListDialog.masterOrNosay(ackMessage);
        }

    }

    public class FunctionAdapter extends BaseAdapter {

        Context context;
        String[] infos;
        int[] images;

        private LayoutInflater layoutInflater;

        public FunctionAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
        }

        public void setInfos(String[] infos) {
            this.infos = infos;
        }

        public void setImages(int[] images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            // A null label array gives an empty grid instead of failing.
            return null == infos ? 0 : infos.length;
        }

        @Override
        public Object getItem(int position) {
            return infos[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses recycled cells. A new cell is inflated, and its holder stored as the tag,
            // only when convertView is null; otherwise the holder is read back from the tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.adapter_function_anchor, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both arrays are indexed by the same position, so icon and label stay paired.
            holder.mPicIv.setImageResource(images[position]);
            holder.mTitleTv.setText(infos[position]);
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.m_pic_iv)
            AppCompatImageView mPicIv;
            @BindView(R.id.m_title_tv)
            TextView mTitleTv;

            ViewHolder(View view) {
                // Fills mPicIv and mTitleTv from the views inside this cell.
                ButterKnife.bind(this, view);
            }
        }

    }

}
