/*
 * Shows a list of pickup orders, each row with a nested goods list, order number, price, goods
 * count, status and shop name. addNewDataList replaces the data and redraws. onBindViewHolder
 * hands each position to ItemViewHolder.loadDataToView, which also stores that row's order bean
 * for later clicks. onClickView acts on the stored bean: the pickup-code view opens a QR dialog
 * shared by all rows of the adapter, the order number or copy view puts the order number on the
 * clipboard, and the shop name opens a map screen with the shop's coordinates.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.PickupOrderBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.oslive.OsliveSelfAddressMapActivity;
import com.ralnerel.doudeduo.dialog.QrCodeGetGoodsDialog;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class GetGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PickupOrderBean> list;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Created on the first pickup-code click in any row and reused afterwards, so one dialog
     * instance serves the whole adapter.
     */
    private QrCodeGetGoodsDialog qrCodeGetGoodsDialog;
    /**
     * Order-number prefix read once from resources and prepended to each row's order number.
     */
    private String orderStr;

    public GetGoodsAdapter(Context context) {
        this.list=new ArrayList<>();
        this.context=context;
        layoutInflater=LayoutInflater.from(context);
        orderStr=context.getString(R.string.home_my_order_nostr);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_get_goods,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns only ItemViewHolder, so this check passes for every row.
        if(holder instanceof ItemViewHolder){
            ((ItemViewHolder)holder).loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addNewDataList(List<PickupOrderBean> list) {
        // Clearing before addAll makes the adapter keep its own list of the given entries rather
        // than holding the caller's list.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rvGoodsInfor)
        RecyclerView rvGoodsInfor;
        @BindView(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.ctvOrderPrice)
        CustomTextView ctvOrderPrice;
        @BindView(R.id.tvGoodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.tvChuCode)
        TextView tvChuCode;
        @BindView(R.id.tvShopName)
        TextView tvShopName;

        /**
         * Nested goods adapter, created on this holder's first bind and refilled on every later
         * bind.
         */
        OrderGoodsInforAdapter orderGoodsInforAdapter;

        /**
         * Order currently shown by this row; onClickView reads it, so clicks act on the latest
         * bound order after recycling.
         */
        PickupOrderBean bean;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void loadDataToView(int position){
            bean = list.get(position);

            List<GoodsInforBean> goods=bean.getGoods();

            // The layout manager and adapter are attached only once per holder; a recycled holder
            // just replaces the goods data.
            if(orderGoodsInforAdapter==null){
                orderGoodsInforAdapter=new OrderGoodsInforAdapter(context);
                rvGoodsInfor.setLayoutManager(new LinearLayoutManager(context));
                rvGoodsInfor.setAdapter(orderGoodsInforAdapter);
            }
            orderGoodsInforAdapter.addNewListData(goods);

            tvOrderNumber.setText(orderStr+bean.getOrdernum());
            // The amount gets a "##" prefix before BusinessUtil.changePriceTextStyle styles it
            // with the "¥ " symbol.
            String price="##"+bean.getAllmoney();
            ctvOrderPrice.setText(BusinessUtil.changePriceTextStyle("¥ ",price,false));
            // The goods count fills the placeholder in the formatted string; for example, three
            // goods insert "3".
            int size=goods.size();
            tvGoodsNum.setText(String.format(context.getString(R.string.home_my_goods_number),size+""));
            tvShopName.setText(bean.getName());
            int status=bean.getStatus();
            // Only status 2 reveals the pickup-code view, and statuses 1 and 0 hide it. Any other
            // value leaves the text, color and visibility as the recycled view last had them.
            if(status==2){
                tvOrderStatus.setText(R.string.home_my_yidaodian);
                tvOrderStatus.setTextColor(Color.parseColor("#0BC733"));
                tvChuCode.setVisibility(View.VISIBLE);
            }else if(status==1){
                tvOrderStatus.setText(R.string.home_my_peisongzhong);
                tvOrderStatus.setTextColor(Color.parseColor("#FB467A"));
                tvChuCode.setVisibility(View.GONE);
            }else if(status==0){
                tvOrderStatus.setText(R.string.home_my_daichuku);
                tvOrderStatus.setTextColor(Color.parseColor("#FB467A"));
                tvChuCode.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.llOrderNumber,R.id.tvCopy,R.id.tvChuCode,R.id.tvShopName})
        public void onClickView(View view){
            switch (view.getId()){
                case R.id.tvChuCode:
                    String imageUrl=bean.getQrcode();
                    // On the first click the dialog is built with the URL and shown. Its window
                    // width is then set to screen width minus 90 dp in pixels, and its slide
                    // animation is set; if dip2px(90) gave 270 on a 1080-pixel screen, the dialog
                    // would be 810 pixels wide.
                    if(qrCodeGetGoodsDialog==null){
                        qrCodeGetGoodsDialog=new QrCodeGetGoodsDialog(context);
                        qrCodeGetGoodsDialog.setImageUrl(imageUrl);
                        qrCodeGetGoodsDialog.show();


                        WindowManager.LayoutParams params = qrCodeGetGoodsDialog.getWindow().getAttributes();
                        params.width= AppScreenUtil.getScreenWidth()- AppScreenUtil.dip2px(90.0F);
                        qrCodeGetGoodsDialog.getWindow().setAttributes(params);
                        qrCodeGetGoodsDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
                    } else {
                        qrCodeGetGoodsDialog.loadQrImage(imageUrl);
                        qrCodeGetGoodsDialog.show();
                    }
                    break;
                case R.id.llOrderNumber:
                case R.id.tvCopy:
                    // The order-number row and the copy view share this branch and copy the same
                    // order number as plain text.
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("LabelT", bean.getOrdernum());
                    cm.setPrimaryClip(clipData);
                    ToastUtil.showShortToast(R.string.toast_copy_success);
                    break;
                case R.id.tvShopName:
                    Intent intent=new Intent(context, OsliveSelfAddressMapActivity.class);
                    // The map screen receives type 1, the shop name as its title, and the shop's
                    // lat and lng from the bean.
                    intent.putExtra("type",1);
                    intent.putExtra("title",bean.getName());
                    intent.putExtra("lat",bean.getBd_lat());
                    intent.putExtra("lng",bean.getBd_lng());
                    context.startActivity(intent);
                    break;
            }
        }
    }
}
