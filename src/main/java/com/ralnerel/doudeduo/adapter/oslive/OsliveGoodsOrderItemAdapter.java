/*
 * Fills a plain RecyclerView with three identical order item rows. The constructor builds a fixed
 * list of four tag labels. Each bind gives the row's TagFlowLayout a fresh TagAdapter over that
 * list, and makes the amount selector show a toast with the chosen amount. It also sets the price
 * text through BusinessUtil.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.AmountView;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OsliveGoodsOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Every row's TagAdapter shares this list, so any change to it shows up in all rows on their
     * next bind.
     */
    private List<String> tagsList;
    public OsliveGoodsOrderItemAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        tagsList = new ArrayList<>();
        tagsList.add("红色");
        tagsList.add("绿色");
        tagsList.add("黄色");
        tagsList.add("紫色");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.oslive_activity_goods_order_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so exactly three rows are shown.
        return 3;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tfGoodsTag)
        TagFlowLayout tfGoodsTag;
        @BindView(R.id.amount_view)
        AmountView mAmountView;
        @BindView(R.id.goodsPrice)
        CustomTextView goodsPrice;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The position argument is not read, so every row gets the same tags, amount settings and
         * price.
         */
        public void loadDataToView(int position) {
            tfGoodsTag.setAdapter(new TagAdapter<String>(tagsList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // The tag is inflated with the flow layout as parent but not attached, so the
                    // tag layout's own parameters apply while TagFlowLayout adds the view itself.
                    TextView tv = (TextView) layoutInflater.inflate(R.layout.my_view_adapter_text_goods_tag,
                            tfGoodsTag, false);
                    tv.setText(s);
                    return tv;
                }
            });
            mAmountView.setGoods_storage(50);
            mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    // Each change of the amount shows its new value in a long toast.
                    ToastUtil.showLongToast("Amount=>  "+amount);
                }
            });
            goodsPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", "##300", false));
        }

    }
}
