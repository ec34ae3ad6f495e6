/*
 * Lists pickup addresses and lets the user pick one. A tap on a row's rlAddress view stores that
 * row's position as selectedIndex and redraws all rows. Each bind colours the selected row, shows
 * its check mark and greys the others. The callback fires from binding, not from the tap, so it
 * runs each time the selected row is bound, including after addNewList. getSelectedBean reads the
 * same index for callers.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.graphics.Color;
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

import com.personal.baseutils.bean.shop.AddressInforBean;
import com.ralnerel.doudeduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:  视频直播自提列表Adapter
 * */
public class OsliveSelfAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<AddressInforBean> list = new ArrayList<>();

    /**
     * Position in list of the highlighted row. It starts at the first entry, and addNewList leaves
     * it unchanged unless the new list is too short to hold it; then the first entry is selected.
     */
    private int selectedIndex = 0;

    public OsliveSelfAddressAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * This is optional; when it is null, selection changes are still drawn but no listener is
     * told.
     */
    private Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClickItemView(AddressInforBean bean);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.home_view_adapter_self_address, parent, false));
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

    public void addNewList(List<AddressInforBean> newList) {
        list.clear();
        list.addAll(newList);
        // For example, selectedIndex 3 with a new list of two entries resets to 0. With five
        // entries it stays 3, even though that position may now hold a different address.
        if (selectedIndex >= list.size()) {
            selectedIndex = 0;
        }
        notifyDataSetChanged();
    }

    public AddressInforBean getSelectedBean() {
        // Returns null for an empty list. Otherwise selectedIndex is in range, because addNewList
        // resets it whenever the list gets too short.
        if (list.size()>0) {
            return list.get(selectedIndex);
        }
        return null;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvShopDesc)
        TextView tvShopDesc;
        @BindView(R.id.tvShopAddress)
        TextView tvShopAddress;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        /**
         * This is the position the holder was last bound to; onClickView copies it into
         * selectedIndex.
         */
        private int index;
        AddressInforBean bean;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.rlAddress})
        public void onClickView(View view) {
            if (view.getId()== R.id.rlAddress) {
                // notifyDataSetChanged rebinds every row, which moves the highlight and makes the
                // newly selected row fire the callback.
                selectedIndex = index;
                notifyDataSetChanged();
            }
        }

        public void loadDataToView(int index) {
            this.index = index;
            bean = list.get(index);
            if (this.index==selectedIndex) {
                tvShopDesc.setTextColor(Color.parseColor("#FB467A"));
                tvShopAddress.setTextColor(Color.parseColor("#FB467A"));
                ivSelected.setVisibility(View.VISIBLE);
                if (callback!=null) {
                    callback.onClickItemView(bean);
                }
            } else {
                tvShopDesc.setTextColor(Color.parseColor("#333333"));
                tvShopAddress.setTextColor(Color.parseColor("#666666"));
                ivSelected.setVisibility(View.INVISIBLE);
            }
            // The string resource is a format pattern that takes the bean's name and then its
            // getFar value, in that order.
            String showMessage = String.format(context.getString(R.string.oslive_self_selected_address_msg),
                    bean.getName(), bean.getFar());
            tvShopDesc.setText(showMessage);
            tvShopAddress.setText(bean.getAddress());
        }
    }
}
