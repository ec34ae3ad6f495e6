/*
 * Shows ten task cards in a RecyclerView, styled by position alone. Each holder gives its card
 * background a shadow once when it is created. On bind it resets the status text's strike-through,
 * then sets the gradient label and status text, with colours and wording for the first row, the
 * second row and all later rows. The progress count is drawn with its count part in a highlight
 * colour by changeTextStyle.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.widget.AppScreenUtil;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.ralnerel.doudeduo.widget.GradientView;

public class MyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;

    public MyTaskAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyTaskAdapter.ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyTaskAdapter.ItemViewHolder) {
            ((MyTaskAdapter.ItemViewHolder) holder).loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 10 rows, independent of any data.
        return 10;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ctvTaskNum)
        CustomTextView ctvTaskNum;
        @BindView(R.id.tvTaskStatues)
        TextView tvTaskStatues;
        @BindView(R.id.cvBg)
        LinearLayout cvBg;
        @BindView(R.id.gvTask)
        GradientView gvTask;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Applied in the constructor because it does not vary by position, so rebinding a
            // recycled holder does not repeat it.
            ShadowDrawable.setShadowDrawable(cvBg, Color.parseColor("#F5FFFFFF"), AppScreenUtil.dip2px(8.0F)
                    , Color.parseColor("#1A000000"), AppScreenUtil.dip2px(8.0F), 0, 0);

        }

        public void loadDataToView(int position) {
            // Visibility and strike-through are reset first because holders are recycled: only
            // position 1 sets the strike flag, so without this clear a reused holder would keep
            // it.
            gvTask.setVisibility(View.VISIBLE);
            tvTaskStatues.setPaintFlags(tvTaskStatues.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // The label is the fixed prefix followed by the position number, e.g. position 3 ends
            // in "3".
            gvTask.setText("任务" + position);
            // Positions 0 and 1 get the same pink gradient and differ in status colour, text and
            // strike-through; every later position gets a grey gradient and the finished status.
            if (position == 0) {
                gvTask.setStartColor(Color.parseColor("#F02589"));
                gvTask.setEndColor(Color.parseColor("#FB467A"));
                tvTaskStatues.setTextColor(Color.parseColor("#FB467A"));
                tvTaskStatues.setText(R.string.user_my_task_ing);
            } else if (position == 1) {
                gvTask.setStartColor(Color.parseColor("#F02589"));
                gvTask.setEndColor(Color.parseColor("#FB467A"));
                tvTaskStatues.setTextColor(Color.parseColor("#999999"));
                tvTaskStatues.setText(R.string.user_my_task_no);
                tvTaskStatues.setPaintFlags(tvTaskStatues.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
            } else {
                gvTask.setStartColor(Color.parseColor("#808080"));
                gvTask.setEndColor(Color.parseColor("#999999"));
                tvTaskStatues.setTextColor(Color.parseColor("#999999"));
                tvTaskStatues.setText(R.string.user_my_task_finish);
            }
            // Produces "200/300" with only "200" highlighted.
            ctvTaskNum.setText(changeTextStyle("200", "##/300"));
        }

        /**
         * Replaces every "##" in priceText with price, then colours the first occurrence of price.
         * With "200" and "##/300" the text is "200/300", start is 0 and end is 3. priceText must
         * contain "##", otherwise indexOf can return -1 and setSpan throws.
         */
        private SpannableString changeTextStyle(String price, String priceText) {
            //改变部分textview字体颜色
            String pricetext = priceText.replace("##", price);
            int start = pricetext.indexOf(price);
            int end = start + price.length();
            SpannableString spannableString = new SpannableString(pricetext);
            // SPAN_INCLUSIVE_EXCLUSIVE means text later inserted at the start of the range takes
            // the colour and text inserted at its end does not.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB467A")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

    }

}
