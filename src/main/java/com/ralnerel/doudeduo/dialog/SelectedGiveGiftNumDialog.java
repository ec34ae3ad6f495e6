/*
 * A popup window that lists gift quantities from a string resource and hands the picked entry to a
 * listener. The constructor does all the setup: it inflates the layout, fills the list through the
 * inner adapter and installs the click handler. It also sizes the window to wrap its content. A
 * row tap passes the row index and its string to the listener and then dismisses the popup.
 */
package com.ralnerel.doudeduo.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;

public class SelectedGiveGiftNumDialog extends PopupWindow {
    Context context;
    private LayoutInflater layoutInflater;
    OnChatListener onDoubleListener;
    ListView listView;
    ReportAdapter pkAdapter;

    public void setOnPKListener(OnChatListener onDoubleListener) {
        this.onDoubleListener = onDoubleListener;
    }

    public SelectedGiveGiftNumDialog(Context context) {
        super(context);
        // The adapter's getView inflates rows with this inflater, so it must be set before the
        // list first draws.
        layoutInflater =LayoutInflater.from(context);
        this.context = context;
        //设置布局文件
        View view = View.inflate(context, R.layout.dialog_selected_give_gift_num, null);
        listView = view.findViewById(R.id.m_info_lv);
        String[] arr = context.getResources().getStringArray(R.array.give_gift_num);
        pkAdapter = new ReportAdapter(arr);
        listView.setAdapter(pkAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text is read back from the adapter, so the listener receives exactly the
                // label shown in that row.
                String item = (String) pkAdapter.getItem(position);
                // No null check is made, so setOnPKListener must be called before the user can tap
                // a row.
                onDoubleListener.onClick(position, item);
                dismiss();
            }
        });
        setContentView(view);
        //设置宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置焦点
        setFocusable(true);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public interface OnChatListener {

        void onClick(int index, String type);

    }

    class ReportAdapter extends BaseAdapter {
        String[] numArray;

        public ReportAdapter(String[] numArray) {
            this.numArray = numArray;
        }

        @Override
        public int getCount() {
            // The array comes from a resource lookup in the constructor, and its length is the
            // number of rows.
            return numArray.length;
        }

        @Override
        public Object getItem(int position) {
            return numArray[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers should use the position, not the id, to tell rows
            // apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.view_adapter_selected_item_num, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.mTipTv.setText(numArray[position]);
            return convertView;
        }

        public class ViewHolder {
            @BindView(R.id.m_tip_tv)
            CustomTextView mTipTv;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
