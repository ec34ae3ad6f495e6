/*
 * Shows a confirm dialog with an optional title, a message, and cancel and OK buttons, and reports
 * which button was pressed to an OnClickListener. The setters only store text and title
 * visibility, which onCreate applies, so they must be called before the dialog is first shown.
 * Either button dismisses the dialog and then calls the matching listener method if a listener is
 * set.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnerel.doudeduo.R;

public class AppCommonDialog extends Dialog {

    private String tvTitleStr = null;
    private String tvMsgStr = null;
    private String tvCancelStr = null;
    private String tvOkStr = null;
    private boolean isShowTitleFlag = true;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvOk)
    TextView tvOk;
    private OnClickListener onClickListener;
    private Context context;


    public AppCommonDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public interface OnClickListener {
        void cancelAction();

        void confirmAction();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setContentMsg(String title, String msg) {
        this.tvMsgStr = msg;
        this.tvTitleStr = title;
    }

    /**
     * The int overloads take string resource ids and resolve them at once through the context
     * given to the constructor.
     */
    public void setContentMsg(int title, int msg) {
        this.tvMsgStr = context.getString(msg);
        this.tvTitleStr = context.getString(title);
    }

    public void setButtonTxt(String cancel, String ok) {
        this.tvOkStr = ok;
        this.tvCancelStr = cancel;
    }

    public void setButtonTxt(int cancel, int ok) {
        this.tvOkStr = context.getString(ok);
        this.tvCancelStr = context.getString(cancel);
    }

    /**
     * Takes effect only if called before onCreate runs, since the flag is read there.
     */
    public void hidTitleView() {
        this.isShowTitleFlag = false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_platform_common);
        ButterKnife.bind(this);
        if (isShowTitleFlag) {
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // A null or empty string leaves the layout's own text in place.
        if (!TextUtils.isEmpty(tvTitleStr))
            tvTitle.setText(tvTitleStr);

        if (!TextUtils.isEmpty(tvMsgStr))
            tvMsg.setText(tvMsgStr);

        if (!TextUtils.isEmpty(tvCancelStr))
            tvCancel.setText(tvCancelStr);
        if (!TextUtils.isEmpty(tvOkStr))
            tvOk.setText(tvOkStr);
    }


    @OnClick({R.id.tvCancel, R.id.tvOk})
    public void onClickView(View view) {
        // The dialog closes on either button even with no listener set; the callback runs after
        // dismiss has been called.
        dismiss();
        switch (view.getId()) {
            case R.id.tvCancel:
                if (onClickListener != null) onClickListener.cancelAction();
                break;
            case R.id.tvOk:
                if (onClickListener != null) onClickListener.confirmAction();
                break;
        }
    }
}
