/*
 * Shows a fixed set of three goods rows in a RecyclerView, each with the same four colour tags and
 * the same price. The tag list is built once in the constructor and shared by every row. Rows read
 * no per-position data, so binding any position gives identical content.
 */
package com.ralnerel.doudeduo.adapter.my;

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
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Shared by all rows: each row's TagAdapter wraps this same list instance.
     */
    private List<String> tagsList;

    public MyOrderGoodsAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        tagsList = new ArrayList<>();
        tagsList.add("红色");
        tagsList.add("粉色");
        tagsList.add("紫色");
        tagsList.add("黑色");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 3 and does not depend on tagsList or any data.
        return 3;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tfGoodsTag)
        TagFlowLayout tfGoodsTag;
        @BindView(R.id.goodsPrice)
        CustomTextView goodsPrice;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadDataToView(int position) {
            // A fresh TagAdapter is set on each bind, but every one reads the same shared
            // tagsList.
            tfGoodsTag.setAdapter(new TagAdapter<String>(tagsList) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // tfGoodsTag supplies layout params only; the flow layout adds the returned
                    // view itself.
                    TextView tv = (TextView) layoutInflater.inflate(R.layout.my_view_adapter_text_goods_tag, tfGoodsTag, false);
                    tv.setText(s);
                    return tv;
                }
            });

            // The price uses the same "##"-prefixed form that MyOrderAdapter passes to
            // changePriceTextStyle.
            goodsPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", "##400",false));
        }
    }
}
