/*
 * Shows order items in a RecyclerView, one row per GoodsInforBean held in the adapter's own list.
 * refreshData replaces the list, moreDataList appends and removeOneData deletes by position, each
 * followed by a full notifyDataSetChanged. On bind, a row reads its bean from that list and fills
 * price, quantity, total, attribute tags, image and text. It also chooses which action areas show
 * from the bean's status. Clicks copy the order number to the clipboard or forward pay and cancel
 * to the OrderCallback given through setOrderCallback.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<GoodsInforBean> list;
    private Context context;
    private int oderType;
    private OrderCallback orderCallback;
    /**
     * Prefix read once from resources and prepended to every order number shown.
     */
    private String orderStr;

    /**
     * context must be non-null because it is used at once for the inflater and the prefix string;
     * the list starts empty, so the item count is 0 until data arrives.
     */
    public MyOrderAdapter(int oderType, Context context) {
        this.context = context;
        this.oderType = oderType;
        layoutInflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        orderStr =  context.getString(R.string.home_my_order_nostr);
    }

    public void setOrderCallback(OrderCallback orderCallback) {
        this.orderCallback = orderCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving the
        // attaching to RecyclerView.
        return new ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_order, parent, false));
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
     * Elements are copied into the adapter's own list, so later changes to the argument list do
     * not affect the rows; a null argument makes addAll throw.
     */
    public void refreshData(List<GoodsInforBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void moreDataList(List<GoodsInforBean>  list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the count left, so a caller can react to an emptied list, e.g. removing index 1 of 3
     * returns 2; an index outside the list makes remove throw IndexOutOfBoundsException.
     */
    public int removeOneData(int index){
        list.remove(index);
        notifyDataSetChanged();
        return getItemCount();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.tvDispatch)
        TextView tvDispatch;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.tvNum)
        CustomTextView tvNum;
        @BindView(R.id.goodsPrice)
        CustomTextView goodsPrice;
        @BindView(R.id.tvTotalPrice)
        CustomTextView tvTotalPrice;
        @BindView(R.id.goodsImage)
        RoundImageView goodsImage;
        @BindView(R.id.tvShopname)
        TextView tvShopname;
        @BindView(R.id.llOrderNumber)
        LinearLayout llOrderNumber;
        @BindView(R.id.tfGoodsTag)
        TagFlowLayout tfGoodsTag;
        @BindView(R.id.llOrderStuts)
        LinearLayout llOrderStuts;
        /**
         * Bean and position of the row this holder last showed; the click handlers act on these.
         */
        GoodsInforBean bean;
        int index;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadDataToView(int position) {
            bean = list.get(position);
            index = position;
            // The unit price is passed to changePriceTextStyle in the same "##"-prefixed form used
            // for the total below.
            String priceStr = "##" + bean.getPrice();
            goodsPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", priceStr,false));
            tvNum.setText("x" + bean.getNum());
            // Price times quantity in BigDecimal, then converted to float for display, e.g. price
            // 20 and num 2 give 40.0, so the string becomes "##40.0".
            String total = "##" + new BigDecimal(bean.getPrice()).multiply(new BigDecimal("" + bean.getNum())).floatValue();
            tvTotalPrice.setText(BusinessUtil.changePriceTextStyle("¥ ",  total,false));
            // A new TagAdapter over the bean's attribute list is set on every bind, so a recycled
            // row shows only the current bean's tags.
            tfGoodsTag.setAdapter(new TagAdapter<String>(bean.getAttribute()) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // tfGoodsTag is passed only for layout params; the view is returned unattached
                    // for the flow layout to add.
                    TextView tv = (TextView) layoutInflater.inflate(R.layout.my_view_adapter_text_goods_tag, tfGoodsTag, false);
                    tv.setText(s);
                    return tv;
                }
            });

            BusinessUtil.loadImageToView(context, bean.getPic(), goodsImage);
            goodsName.setText(bean.getTitle());
            tvDispatch.setText(bean.getDispatch());
            tvShopname.setText(bean.getShopname());
            // Each handled status sets all four of orderStatus, llOrderStuts, tvOrderNumber and
            // llOrderNumber, so a recycled row shows nothing left over from its previous status.
            // Status 0 shows llOrderStuts and hides llOrderNumber, while 1 and 2 do the reverse.
            int status = bean.getStatus();
            switch (status) {
                case 0://待付款
                    orderStatus.setText(R.string.home_my_daipay);
                    llOrderStuts.setVisibility(View.VISIBLE);
                    tvOrderNumber.setText(orderStr+bean.getOrdernum());
                    llOrderNumber.setVisibility(View.GONE);
                    break;
                case 1://待发货
                    orderStatus.setText(R.string.home_my_daifahuo);
                    llOrderStuts.setVisibility(View.GONE);
                    tvOrderNumber.setText(orderStr+bean.getOrdernum());
                    llOrderNumber.setVisibility(View.VISIBLE);
                    break;
                case 2://待收货
                    tvOrderNumber.setText(orderStr+bean.getOrdernum());
                    orderStatus.setText(R.string.home_my_daishouhuo);
                    llOrderStuts.setVisibility(View.GONE);
                    llOrderNumber.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * One handler for all four click targets, dispatched on the clicked view's id.
         */
        @OnClick({R.id.llOrderNumber,R.id.tvPayPath, R.id.tvCancel, R.id.tvCopy})
        public void onClickView(View view) {
            switch (view.getId()) {
                case R.id.tvCopy:
                case R.id.llOrderNumber:
                    // bean is null until the holder's first bind, so a click before then copies
                    // nothing.
                    if(bean != null){
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clipboard entry is plain text holding only the order number;
                        // "LabelT" is just its label.
                        ClipData mClipData = ClipData.newPlainText("LabelT", bean.getOrdernum());
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.showShortToast(R.string.toast_copy_success);
                    }
                    break;
                case R.id.tvPayPath:
                    // With no callback set, pay and cancel clicks do nothing.
                    if(orderCallback != null){
                        orderCallback.continueBuy(bean);
                    }
                    break;
                case R.id.tvCancel:
                    if(orderCallback != null){
                        // The position passed is the one recorded at bind time, which a caller can
                        // hand back to removeOneData.
                        orderCallback.cancelOrder(index,bean);
                    }
                    break;
            }
        }
    }

    /**
     * Receives the row actions: continueBuy for pay, and cancelOrder with the row position and its
     * bean.
     */
    public interface OrderCallback{
        void continueBuy(GoodsInforBean infor);
        void cancelOrder(int index,GoodsInforBean infor);
    }
}
