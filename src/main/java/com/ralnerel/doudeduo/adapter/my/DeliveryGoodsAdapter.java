/*
 * Lists AddressInforBean entries, and each row shows the entry's name, address and a 1-based "#n"
 * index. Tapping a row's parts opens a map for that entry, opens the dialer with its phone number,
 * or opens GoodsBillActivity with its id. loadNewDataList replaces all rows and redraws them. Each
 * holder reads its bean from the adapter's list at bind time and keeps it for its click handling.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.my.GoodsBillActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveSelfAddressMapActivity;

import java.util.ArrayList;
import java.util.List;

public class DeliveryGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Owned by the adapter; loadNewDataList copies the caller's items into it rather than keeping
     * the caller's list.
     */
    private List<AddressInforBean> list = new ArrayList<>();

    public DeliveryGoodsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_delivery_goods,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // ItemViewHolder is the only holder type onCreateViewHolder creates, so the check always
        // passes here.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvBg)
        LinearLayout cvBg;
        @BindView(R.id.tvShopName)
        TextView tvShopName;
        @BindView(R.id.tvAddressInfor)
        TextView tvAddressInfor;
        @BindView(R.id.ctvIndex)
        TextView ctvIndex;
        /**
         * Bean of the position last bound; onClickView reads it, so taps act on whatever row this
         * holder currently shows.
         */
        AddressInforBean addressInforBean;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sizes go through dip2px so the 8dp radius and blur look the same across screen
            // densities, and the zero offsets centre the shadow.
            ShadowDrawable.setShadowDrawable(cvBg, Color.parseColor("#F5FFFFFF"),
                    AppScreenUtil.dip2px(8), Color.parseColor("#1A000000"),
                    AppScreenUtil.dip2px(8), 0, 0);
        }

        public void loadDataToView(int position) {
            addressInforBean = list.get(position);
            tvShopName.setText(addressInforBean.getName());
            tvAddressInfor.setText(addressInforBean.getAddress());
            // The index is the list position plus one, so position 0 shows "#1".
            ctvIndex.setText("#" + (position + 1));
        }

        @OnClick({R.id.tvShopName, R.id.llLinkShop, R.id.llGoodsBill})
        public void onClickView(View view) {
            // The ids handled here match the @OnClick list, and any other id does nothing.
            switch (view.getId()){
                case R.id.tvShopName:
                    Intent intent = new Intent(context, OsliveSelfAddressMapActivity.class);
                    // Sends type 1 plus the bean's name and its bd_lat/bd_lng coordinates as
                    // extras.
                    intent.putExtra("type", 1);
                    intent.putExtra("title", addressInforBean.getName());
                    intent.putExtra("lat", addressInforBean.getBd_lat());
                    intent.putExtra("lng", addressInforBean.getBd_lng());
                    context.startActivity(intent);
                    break;
                case R.id.llLinkShop:
                    String phoneNum = addressInforBean.getMobile();
                    // ACTION_DIAL only fills in the number in the dialer and does not place the
                    // call.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent1.setData(data);
                    context.startActivity(intent1);
                    break;
                case R.id.llGoodsBill:
                    Intent intent2 = new Intent(context, GoodsBillActivity.class);
                    intent2.putExtra("id", addressInforBean.getId());
                    context.startActivity(intent2);
                    break;
            }
        }

    }

    /**
     * Clears first and then copies, so the result holds exactly the given items; a null list
     * throws at addAll after the old rows are already gone.
     */
    public void loadNewDataList(List<AddressInforBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
