/*
 * Backs a shopping-cart list whose rows are GoodsInforBean items. Each bean carries its own
 * selected flag and quantity, which both the rows and the adapter's summary methods read and
 * write. A row toggle flips the bean's flag, redraws all rows and reports checkSelectAll through
 * DataCallback. A quantity change writes to the bean and reports calTotalPrice. A long press opens
 * a confirm dialog whose confirm hands the bean to delData. Rows leave the list only through
 * clearDelData or delOneData. calSelectedGoodsTotalPrice refills selectedGoodsList as it runs, so
 * getSelectedGoodsList reflects the last total computed.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.AmountView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OsliveShoppingCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<GoodsInforBean> list;
    private LayoutInflater layoutInflater;

    /**
     * Rebuilt only by calSelectedGoodsTotalPrice; getSelectedGoodsList returns this same instance.
     */
    private List<GoodsInforBean> selectedGoodsList = new ArrayList<>();

    private DataCallback dataCallback;
    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public OsliveShoppingCartAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The adapter owns this list: it is never null, and refresh and append copy the caller's
        // elements into it.
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.oslive_view_adapter_item_shopping_cart, parent, false));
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

    public void clearDelData(){
        // Removing through the iterator lets the loop drop every selected row without a
        // ConcurrentModificationException.
        Iterator<GoodsInforBean> iterator = list.iterator();
        while (iterator.hasNext()){
            GoodsInforBean bean = iterator.next();
            if(bean.isSelected()){
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void delOneData(int id){
        boolean isEdit = false;
        Iterator<GoodsInforBean> iterator = list.iterator();
        while (iterator.hasNext()){
            GoodsInforBean goodsInforBean = iterator.next();
            if(goodsInforBean.getId() == id){
                // The removal goes through the list rather than the iterator and is followed at
                // once by break, so the iterator is never advanced again. Only the first row with
                // a matching id is removed.
                list.remove(goodsInforBean);
                isEdit = true;
                break;
            }
        }
        // An id with no match leaves both the list and the view untouched.
        if(isEdit){
            notifyDataSetChanged();
        }
    }

    public void refreshDataList(List<GoodsInforBean> listData){
        // Clearing and refilling keeps the same list instance that the rows and summary methods
        // read.
        this.list.clear();
        this.list.addAll(listData);
        notifyDataSetChanged();
    }

    public void moreDataList(List<GoodsInforBean> listData){
        this.list.addAll(listData);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopImage)
        ImageView shopImage;

        @BindView(R.id.shopName)
        TextView shopName;

        @BindView(R.id.amount_view)
        AmountView mAmountView;

        @BindView(R.id.goodsImage)
        RoundImageView goodsImage;

        @BindView(R.id.goodsName)
        TextView goodsName;

        @BindView(R.id.tfGoodsTag)
        TagFlowLayout tfGoodsTag;

        @BindView(R.id.dispathDate)
        TextView dispathDate;

        @BindView(R.id.goodsPrice)
        TextView goodsPrice;

        @BindView(R.id.ivSelectedAll)
        ImageView ivSelectedAll;

        /**
         * The row's current item, replaced on every bind; the amount, click and dialog listeners
         * all read it when they fire.
         */
        private GoodsInforBean bean;

        /**
         * Built on the first long press and reused after that; its confirm reads bean at that
         * moment, so it acts on whatever item the row shows then.
         */
        private AppCommonDialog appCommonDialog;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDelTip();
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }

        public void loadDataToView(int position) {
            bean = list.get(position);
            shopName.setText(bean.getShopname());
            goodsName.setText(bean.getTitle());
            dispathDate.setText(bean.getDispatch());
            ivSelectedAll.setSelected(bean.isSelected());
            BusinessUtil.loadImageToView(context, bean.getPic(), goodsImage);
            /**
             * 规格参数
             */
            tfGoodsTag.setAdapter(new TagAdapter<String>(bean.getAttribute()) {
                @Override
                public View getView(FlowLayout parent, int position, String itemString) {
                    TextView mView = (TextView) layoutInflater.inflate(R.layout.my_view_adapter_text_goods_tag, tfGoodsTag, false);
                    mView.setText(itemString);
                    return mView;
                }
            });

            String price = "##" + bean.getPrice();
            goodsPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", price, false));
            // The row may have shown another item: its listener must not take this item's amount.
            mAmountView.setOnAmountChangeListener(null);
            mAmountView.setNum(bean.getNum());
            mAmountView.setGoods_storage(bean.getStock());
            // The new listener writes the amount back into this row's bean, then reports the
            // bean's selected flag, the new amount and its id.
            mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    bean.setNum(amount);
                    if(dataCallback != null){
                        dataCallback.calTotalPrice(bean.isSelected(), amount, bean.getId());
                    }
                }
            });
        }

        @OnClick({R.id.ivSelectedAll})
        public void onClickView(View view) {
            switch (view.getId()) {
                case R.id.ivSelectedAll:
                    // Flips the flag on the bean itself; notifyDataSetChanged then redraws every
                    // row, not just this one.
                    bean.setSelected(!bean.isSelected());
                    notifyDataSetChanged();
                    if(dataCallback != null){
                        // checkSelectAll runs after the flip, so unchecking one of three checked
                        // items reports false.
                        dataCallback.selectedAction(checkSelectAll());
                    }
                    break;
            }
        }

        private void showDelTip() {
            // On first use the dialog is built, shown and then resized to the screen width less
            // 95dp, with a slide animation; later presses only show it again.
            if (appCommonDialog == null) {
                appCommonDialog = new AppCommonDialog(context);
                appCommonDialog.setContentMsg(R.string.dialog_msg, R.string.dialog_content_one);
                appCommonDialog.setOnClickListener(onClickListener);
                appCommonDialog.show();
                WindowManager.LayoutParams p = appCommonDialog.getWindow().getAttributes();
                p.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95);
                appCommonDialog.getWindow().setAttributes(p);
                appCommonDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
            } else {
                appCommonDialog.show();
            }
        }

        AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {
            @Override
            public void confirmAction() {
                if(dataCallback != null){
                    dataCallback.delData(bean);
                }
            }

            @Override
            public void cancelAction() {

            }
        };
    }



    public String obtainSelectedIdStr(){
        int sizeI = list.size();
        StringBuffer idBuf = new StringBuffer();
        for(int i =0; i< sizeI; i++){
            GoodsInforBean bean = list.get(i);
            if(bean.isSelected()){
                idBuf.append(bean.getId());
                idBuf.append(",");
            }
        }
        // Ids are joined with a comma after each, and the last comma is cut off: selected ids 3
        // and 7 build "3,7," and return "3,7".
        return idBuf.toString().substring(0, idBuf.length() -1);
    }

    public List<GoodsInforBean> getSelectedGoodsList(){
        return selectedGoodsList;
    }
    public float calSelectedGoodsTotalPrice(){
        // Cleared first, so the list holds only the items selected at this call.
        selectedGoodsList.clear();

        // Prices are summed as BigDecimal from their strings: "19.90" x 2 plus "0.10" x 1 gives
        // exactly 39.90 before the final conversion to float. A price string that is not numeric
        // throws NumberFormatException.
        BigDecimal totalBig = new BigDecimal("0");
        for(GoodsInforBean bean: list){
            if(bean.isSelected()){
                String priceStr = bean.getPrice();
                totalBig = totalBig.add( new BigDecimal(priceStr).multiply(new BigDecimal(""+bean.getNum())));
                selectedGoodsList.add(bean);
            }
        }
        return totalBig.floatValue();
    }

    public boolean checkSelectAll() {
        boolean isSelectAll = true;
        int listSize = list.size();
        // An empty cart reports false rather than all-selected.
        if(listSize == 0){
            isSelectAll = false;
        }else{
            for(GoodsInforBean goodsBean: list){
                // The loop keeps going after a miss; any one unselected item makes the result
                // false.
                if(!goodsBean.isSelected()){
                    isSelectAll = false;
                }
            }
        }
        return isSelectAll;
    }

    public boolean haveSelectedData(){
        boolean haveSelectedV = false;
        for(GoodsInforBean bean: list){
            if(bean.isSelected()){
                haveSelectedV = true;
                // Stops at the first selected item found.
                break;
            }
        }
        return haveSelectedV;
    }

    public int selectGoodNum(){
        int selectNum = 0;
        for(GoodsInforBean bean: list){
            if(bean.isSelected()){
                selectNum++;
            }
        }
        return selectNum;
    }

    public void allSelectedStatues(boolean isCheckSelect){
        for(GoodsInforBean bean: list){
            // Sets every bean, then refreshes all rows once.
            bean.setSelected(isCheckSelect);
        }
        notifyDataSetChanged();
    }

    public void updateGoodsData(int id, int num){
        // Every row with this id is updated, not just the first, and the view refreshes even when
        // nothing matched.
        for(GoodsInforBean bean: list) {
            if(bean.getId() == id){
                bean.setNum(num);
            }
        }
        notifyDataSetChanged();
    }

    public interface DataCallback{
        /**
         * Called after the bean already holds the new quantity.
         */
        void calTotalPrice(boolean isChecked, int amount, int id);
        /**
         * Receives the bean to delete; the adapter does not remove it itself.
         */
        void delData(GoodsInforBean bean);
        /**
         * Receives checkSelectAll() as computed right after a row toggle.
         */
        void selectedAction(boolean checkAll);
    }
}
