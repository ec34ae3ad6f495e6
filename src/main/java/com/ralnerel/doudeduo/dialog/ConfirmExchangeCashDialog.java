/*
 * Shows a confirmation dialog for cashing out income. It fills total, fee and actual amount from
 * an InComeBean, shows the bound account and name, and forwards a confirm click to a Callback. The
 * bean can come from the constructor before onCreate or from setData afterwards. Both paths end in
 * loadDataView, which needs the views bound in onCreate. While the request runs, the caller
 * switches the button into its loading state with loadView and restores it with stopView.
 */
package com.ralnerel.doudeduo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.InComeBean;
import com.personal.baseutils.utils.AppUils;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

/**
 * 说明：确认兑现的dialog
 *
 */
public class ConfirmExchangeCashDialog extends BaseDialog {

    @BindView(R.id.tvTotal)
    CustomTextView tvTotal;

    @BindView(R.id.tvCharge)
    CustomTextView tvCharge;

    @BindView(R.id.tvActualMoney)
    CustomTextView tvActualMoney;

    @BindView(R.id.tvAccount)
    TextView tvAccount;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    /**
     * Receives the confirm action; while it is null, confirm clicks do nothing.
     */
    Callback callback;

    // 数据
    private InComeBean bean;

    // 接口
    public interface Callback {
        void confirmIncash();
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The bean is only stored here; views are filled in onCreate once the layout exists.
     */
    public ConfirmExchangeCashDialog(InComeBean bean, @NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.bean = bean;
    }

    public void setData(InComeBean bean) {
        this.bean = bean;
        loadDataView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_cash_out);
        // Binding has to come before loadDataView, which writes into the bound fields.
        ButterKnife.bind(this);
        loadDataView();
    }

    /**
     * With a null bean the layout keeps its own text. Each amount is turned into a string by
     * appending "" and then formatted by handlerPriceStr. An empty Alipay account makes both the
     * account and name rows read "未绑定".
     */
    private void loadDataView() {
        if (bean != null) {
            tvTotal.setText(BusinessUtil.handlerPriceStr(bean.getTotal() + ""));
            tvCharge.setText(BusinessUtil.handlerPriceStr(bean.getCost() + ""));
            tvActualMoney.setText(BusinessUtil.handlerPriceStr(bean.getReal() + ""));
            if (TextUtils.isEmpty(bean.getAlipay())) {
                tvAccount.setText("未绑定");
                tvName.setText("未绑定");
            } else {
                tvAccount.setText(bean.getAlipay());
                tvName.setText(bean.getAlipayName());
            }
        }
    }

    @OnClick({R.id.ivClose, R.id.tvConfirm, R.id.llConfirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvConfirm:
            case R.id.llConfirm:
                // The confirm path continues only when AppUils.isFastClick() returns true;
                // otherwise break skips the callback.
                if (!AppUils.isFastClick())
                    break;
                // With no bean there is nothing to confirm, so the click is dropped before
                // reaching the callback.
                if (bean == null)
                    return;
                if (callback != null)
                    callback.confirmIncash();
                break;
        }
    }

    /**
     * Hands ivLoading, tvConfirm and the applying text to BaseDialog's startLoadProgressAnimation.
     * Call it when the request starts and pair it with stopView.
     */
    public void loadView() {
        startLoadProgressAnimation(ivLoading, tvConfirm, R.string.view_applying_cash_txt);
    }

    /**
     * Reverses loadView through BaseDialog, putting the view_tixian text back on tvConfirm.
     */
    public void stopView() {
        dismissAnimation(ivLoading, tvConfirm, R.string.view_tixian);
    }
}
