/*
 * Shows address entries in a RecyclerView, one row per entry, and reports taps back through a
 * callback. addNewList replaces the whole backing list and redraws every row. On each bind,
 * loadDataToView reads the entry at that position and keeps it in the holder, so the two click
 * listeners set up in the constructor pass the currently bound entry to the callback. The
 * adapter-wide type flag picks between a row showing only the address and a fuller row with the
 * area prefix and a leading icon for the default address.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.shop.AddressInforBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import java.util.ArrayList;
import java.util.List;

public class OsliveAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<AddressInforBean> list;
    private DataCallback dataCallback;
    /**
     * A value of 1 shows the address alone and hides the edit button; any other value builds area
     * plus address. The flag is read only while binding, so a change appears on rows bound
     * afterwards.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * editInfor is fired by the edit button and onClickItem by a tap anywhere on the row; both
     * receive the entry last bound to that holder.
     */
    public interface DataCallback {
        void editInfor(AddressInforBean bean);

        void onClickItem(AddressInforBean data);
    }

    public OsliveAddressAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.oslive_view_adapter_item_address_infor, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 刷新列表
     */
    public void addNewList(List<AddressInforBean> data) {
        // Clears first and then copies, so the adapter keeps its own list and the caller's list is
        // not held. data must not be null, because addAll would throw.
        this.list.clear();
        this.list.addAll(data);
        this.notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAddressInfor)
        TextView tvAddressInfor;
        @BindView(R.id.tvEditAddress)
        TextView tvEditAddress;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.phone)
        TextView phone;

        AddressInforBean bean;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener reads bean when the tap happens, not when the holder is created, so a
            // recycled holder reports its newest entry; with no callback set, taps do nothing.
            tvEditAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataCallback != null) {
                        dataCallback.editInfor(bean);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataCallback != null) {
                        dataCallback.onClickItem(bean);
                    }
                }
            });
        }

        public void loadDataToView(int position) {
            // Stored on the holder so the click listeners can pass this entry to the callback.
            bean = list.get(position);
            if (type == 1) {
                tvAddressInfor.setText(bean.getAddress());
                tvEditAddress.setVisibility(View.GONE);
            } else {
                // Joined with no separator, so area "A" and address "B" give "AB".
                String address = bean.getArea() + bean.getAddress();
                if (bean.isDefault()) {
                    // The leading '#' is only a placeholder that the image span covers; the two
                    // spaces after it leave a gap before the text. For address "AB" the string is
                    // "#  AB", and only index 0 is replaced by the icon.
                    SpannableString spannableString = new SpannableString("#  " + address);
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.oslive_address_default, null);
                    // ImageSpan draws the drawable within its bounds, so without setting them the
                    // icon would have zero size and not appear.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan imageSpan = new ImageSpan(drawable);
                    // The span covers characters 0 to 1, the '#' alone; EXCLUSIVE_EXCLUSIVE keeps
                    // the span from growing if text is later inserted at either edge.
                    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvAddressInfor.setText(spannableString);
                } else {
                    tvAddressInfor.setText(address);
                }
            }
            name.setText(bean.getName());
            // The mobile number goes into phone through BusinessUtil.onTextChanged344 rather than
            // a direct setText.
            BusinessUtil.onTextChanged344(phone, bean.getMobile());
        }
    }
}
