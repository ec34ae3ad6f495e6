/*
 * Shows a payment-success dialog that the user can close only through its confirm view, because
 * outside touches and the back key are ignored. onCreate inflates the layout and binds views with
 * ButterKnife, which routes tvConfirm clicks to onClickView. onClickView dismisses the dialog and
 * then notifies the optional DataCallback.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnerel.doudeduo.R;

public class PaySuccessDialog extends Dialog {

    private Context context;

    private DataCallback dataCallback;

    public PaySuccessDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public void setDataCallback(DataCallback dataCallback){
        this.dataCallback = dataCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_pay_success);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key on both down and up events, so the dialog
                // stays open; every other key returns false and gets default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @OnClick({R.id.tvConfirm})
    public void onClickView(View view) {
        dismiss();
        if(dataCallback != null){
            dataCallback.confirmDismiss();
        }
    }

    public interface DataCallback{
        void confirmDismiss();
    }
}
