/*
 * Lists the goods of a write-off order and attaches the order totals to the final row. addDataList
 * replaces the contents and records the row count in count. loadDataToView compares each position
 * against that count, so only the last row shows the divider and the bottom block. That block
 * holds the total money and item count supplied through setAllNumAndMoney. Every row shows its own
 * picture, name, quantity and price.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class WriteOffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<GoodsInforBean> list = new ArrayList<>();
    /**
     * addDataList keeps this equal to list.size(), and it is used to spot the last row; its
     * starting value 0 can never match position + 1.
     */
    private int count = 0;
    private String allMoney;
    private int allNum;

    public WriteOffAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_write_off, parent, false));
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
     * Only stores the totals without notifying, so they appear the next time rows are bound, for
     * example by a following addDataList call.
     */
    public void setAllNumAndMoney(String allMoney, int allNum) {
        this.allMoney = allMoney;
        this.allNum = allNum;
    }

    public void addDataList(List<GoodsInforBean> list){
        // Clearing first means each call replaces the rows instead of appending; count is set
        // before notifyDataSetChanged so the rebind sees the new last position.
        this.list.clear();
        this.list.addAll(list);
        count = this.list.size();
        notifyDataSetChanged();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vLine) View vLine;
        @BindView(R.id.llBottom) LinearLayout llBottom;
        @BindView(R.id.tvGoodsNum) TextView tvGoodsNum;
        @BindView(R.id.ctvOrderPrice) CustomTextView ctvOrderPrice;
        @BindView(R.id.ctvOrderPriceT)CustomTextView ctvOrderPriceT;
        @BindView(R.id.ctvNumber) CustomTextView ctvNumber;
        @BindView(R.id.goodsImage) ImageView goodsImage;
        @BindView(R.id.tvTitle) TextView tvTitle;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadDataToView(int postion) {
            GoodsInforBean bean = list.get(postion);
            // the last item also shows the order totals
            if ((postion + 1) == count) {
                // With three goods, count is 3, so position 2 passes the test and positions 0 and
                // 1 take the else branch.
                vLine.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                String money = "##" + allMoney;
                ctvOrderPrice.setText(BusinessUtil.changePriceTextStyle("¥ ",money, false));
                tvGoodsNum.setText(String.format(context.getString(R.string.home_my_goods_number), allNum + ""));
            } else {
                // Hiding is required because holders are recycled; a holder that last showed the
                // final row would otherwise keep the totals visible on an earlier row.
                vLine.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            }
            BusinessUtil.loadImageToView(context, bean.getPic(), goodsImage);
            tvTitle.setText(bean.getName());
            ctvNumber.setText("x" + bean.getNum());
            String priceT =  "##" + bean.getMoney();
            ctvOrderPriceT.setText(BusinessUtil.changePriceTextStyle("¥ ",priceT, false));
        }
    }
}
