/*
 * Shows a fixed list of cart-order rows: getItemCount returns 3, and every row binds the same four
 * colour tags, a storage value of 50 and one price string. onCreateViewHolder inflates the row
 * layout, and the holder binds its fields through ButterKnife in its constructor. onBindViewHolder
 * then calls loadDataToView, which fills those fields. A long press on a row opens a confirmation
 * dialog that each holder builds once and then reuses.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.AmountView;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:购物车订单列表
 *
 */

public class OsliveShoppingCartOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * These tag texts are shared by all rows. The constructor fills them once, and each bind hands
     * them to a new TagAdapter.
     */
    private List<String> tagsList;

    public OsliveShoppingCartOrderAdapter(Context context) {
        this.context = context;
        // The inflater is built once from the context and reused both for row layouts and for
        // every tag view.
        layoutInflater=LayoutInflater.from(context);
        tagsList=new ArrayList<>();
        tagsList.add("红色");
        tagsList.add("绿色");
        tagsList.add("黄色");
        tagsList.add("紫色");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.oslive_view_adapter_item_shopping_cart_order,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // onCreateViewHolder only produces ItemViewHolder, so this check passes for every row this
        // adapter creates.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holder1=(ItemViewHolder)holder;
            holder1.loadDataToView(i);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three and does not depend on tagsList or any other data.
        return 3;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tfGoodsTag)
        TagFlowLayout tfGoodsTag;
        @BindView(R.id.amount_view)
        AmountView mAmountView;
        @BindView(R.id.goodsPrice)
        CustomTextView goodsPrice;
        private AppCommonDialog appCommonDialog;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fields are bound in the constructor, so tfGoodsTag, mAmountView and goodsPrice are
            // non-null before loadDataToView first runs.
            ButterKnife.bind(this,itemView);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showDelTip();
                    // Returning false reports the long click as not consumed, so the framework may
                    // continue its own long-press handling after the dialog is shown.
                    return false;
                }
            });
        }

        public void loadDataToView(int position) {
            // A new TagAdapter is set on every bind, so a recycled row rebuilds its tag views from
            // tagsList instead of keeping the old ones.
            tfGoodsTag.setAdapter(new TagAdapter<String>(tagsList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag inflates its own TextView with tfGoodsTag as the parent for layout
                    // params but without attaching it, and the flow layout adds the returned view
                    // itself.
                    TextView textView=(TextView)layoutInflater.inflate(
                            R.layout.my_view_adapter_text_goods_tag,tfGoodsTag,false);
                    textView.setText(s);
                    return textView;
                }
            });
            mAmountView.setGoods_storage(50);
            // The listener is replaced on every bind, so a recycled row never keeps the listener
            // from its previous position.
            mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    ToastUtil.showLongToast("Amount=>  "+amount);
                }
            });
            // The amount goes in with a ¥ prefix and a ## marker, the same format that the goods
            // adapters build from bean prices.
            goodsPrice.setText(BusinessUtil.changePriceTextStyle("¥ ","##200",false));
        }

        //显示删除弹框
        private void showDelTip() {
            // The dialog is created, styled and sized only on the first long press. Later presses
            // just call show on the same instance.
            if (this.appCommonDialog == null) {
                this.appCommonDialog = new AppCommonDialog(context);
                this.appCommonDialog.setContentMsg(R.string.dialog_msg,R.string.dialog_content_one);
                this.appCommonDialog.setOnClickListener(onClickListener);
                this.appCommonDialog.show();
                WindowManager.LayoutParams attributes = this.appCommonDialog.getWindow().getAttributes();
                // show runs before this line, and only then are the window attributes read and
                // changed. For example, on a 1080-wide screen where dip2px(95) returns 285, the
                // dialog becomes 795 wide.
                attributes.width=AppScreenUtil.getScreenWidth()-AppScreenUtil.dip2px(95);
                this.appCommonDialog.getWindow().setAttributes(attributes);
                this.appCommonDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
            } else {
                this.appCommonDialog.show();
            }
        }
        //弹框按钮点击事件监听
        AppCommonDialog.OnClickListener onClickListener=new AppCommonDialog.OnClickListener() {
            @Override
            public void cancelAction() {
            }

            @Override
            public void confirmAction() {

            }
        };
    }


}
