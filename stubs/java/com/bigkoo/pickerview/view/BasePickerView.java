package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Stand-in for Android-PickerView's BasePickerView (com.contrarywind:Android-PickerView, not served
 * by the registry): a "取消 / 确定" bar over a row of NumberPicker wheels, shown in a full-window
 * Dialog. As a dialog the content sits in the centre and getDialog() returns the Dialog; otherwise
 * it sits at the bottom, full width. Tapping outside the content cancels.
 */
public abstract class BasePickerView {
    protected final Context context;
    private final LinearLayout wheels;
    private final LinearLayout contentContainer;
    private final Dialog dialog;
    private final boolean isDialog;
    private View clickView;

    protected BasePickerView(Context context, boolean isDialog, View.OnClickListener cancelListener) {
        this.context = context;
        this.isDialog = isDialog;
        int pad = dp(16);
        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setPadding(pad, pad / 2, pad, pad / 2);
        TextView tvSubmit = new TextView(context);
        tvSubmit.setText("确定");
        tvSubmit.setTextColor(Color.parseColor("#057dff"));
        tvSubmit.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        bar.addView(tvCancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(tvSubmit);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout rootView = new FrameLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        if (isDialog) {
            params.leftMargin = params.rightMargin = 30;
        }
        rootView.addView(contentContainer, params);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        rootView.setOnClickListener(v -> dialog.dismiss());
        tvCancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dialog.dismiss();
        });
        tvSubmit.setOnClickListener(v -> {
            returnData(clickView);
            dialog.dismiss();
        });
    }

    /** Called on "确定" with the view passed to show(View), or null. */
    protected abstract void returnData(View clickView);

    public void show() {
        dialog.show();
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The Dialog when built as a dialog, else null. */
    public Dialog getDialog() {
        return isDialog ? dialog : null;
    }

    /** The picker's content (bar and wheels); its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** Adds a wheel, followed by label when it is not empty; hide the wheel with its parent. */
    protected NumberPicker addWheel(String label) {
        LinearLayout cell = new LinearLayout(context);
        cell.setGravity(Gravity.CENTER);
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        cell.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty()) {
            TextView tv = new TextView(context);
            tv.setText(label);
            cell.addView(tv);
        }
        wheels.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows items on the wheel by their picker text (IPickerViewData) or toString, keeping index when it fits. */
    protected static void setItems(NumberPicker wheel, List<?> items, int index) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(index, texts.length - 1));
        wheel.setWrapSelectorWheel(false);
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
