/*
 * A horizontal box with a thin grey rounded border holds three fixed-size text cells built in
 * code. amount and goods_storage are the only state. Every path that changes either one ends in
 * updateButtons, which enables and colours each button from them. onClick and setNum both redraw
 * the amount before they notify the listener.
 */
package com.ralnerel.doudeduo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.personal.baseutils.widget.AppScreenUtil;

/**
 * Quantity stepper: a minus button, the amount and a plus button. The buttons move the amount
 * between 1 and the goods storage; they and setNum report every change to the listener.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    /**
     * Both fields start at 1, so after construction both buttons are disabled and grey.
     */
    private int amount = 1;
    private int goods_storage = 1;
    private OnAmountChangeListener mListener;

    private TextView btnDecrease;
    private TextView tvAmount;
    private TextView btnIncrease;

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.parseColor("#DDDDDD"));
        border.setCornerRadius(AppScreenUtil.dip2px(2));
        setBackground(border);
        btnDecrease = addCell(context, "-", AppScreenUtil.dip2px(28));
        tvAmount = addCell(context, String.valueOf(amount), AppScreenUtil.dip2px(40));
        btnIncrease = addCell(context, "+", AppScreenUtil.dip2px(28));
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        updateButtons();
    }

    private TextView addCell(Context context, String text, int width) {
        TextView cell = new TextView(context);
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.parseColor("#333333"));
        cell.setTextSize(14);
        addView(cell, new LayoutParams(width, AppScreenUtil.dip2px(28)));
        return cell;
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    public int getGoods_storage() {
        return goods_storage;
    }

    /**
     * The amount is left as it is: lowering storage to 2 while the amount is 5 keeps 5 and only
     * disables plus.
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        updateButtons();
    }

    public void setNum(int num) {
        // num is stored without the 1..storage bound that the buttons keep; updateButtons then
        // greys whichever side is at or past its limit.
        amount = num;
        tvAmount.setText(String.valueOf(amount));
        updateButtons();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void onClick(View v) {
        // Example: with storage 3 and amount 2, plus gives 3, and updateButtons then disables
        // plus. At amount 1 minus would keep 1, but that button is disabled there.
        if (v == btnDecrease) {
            if (amount > 1) {
                amount--;
            }
        } else if (v == btnIncrease) {
            if (amount < goods_storage) {
                amount++;
            }
        }
        tvAmount.setText(String.valueOf(amount));
        updateButtons();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    /**
     * The buttons are checked against the same bounds the click handler uses, so a disabled button
     * is one whose click would not move the amount.
     */
    private void updateButtons() {
        btnDecrease.setEnabled(amount > 1);
        btnIncrease.setEnabled(amount < goods_storage);
        btnDecrease.setTextColor(amount > 1 ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
        btnIncrease.setTextColor(amount < goods_storage ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
    }
}
