/*
 * Lets the user enter an amount to exchange for diamonds and shows a live preview. A text watcher
 * on etMoney multiplies the entry by the bean's ratio. tvAll fills in the whole total, and confirm
 * passes the typed string to a Callback. The bean comes from the constructor or setData, and
 * setData also clears the entry. The stored context is used to read the preview template and to
 * hide the soft keyboard.
 */
package com.ralnerel.doudeduo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.InComeBean;
import com.personal.baseutils.utils.AppUils;
import com.personal.baseutils.utils.DeviceUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;

/**
 * 说明：兑换钻石的弹框
 *
 */
public class ExchangeDiamondsDialog extends BaseDialog {
    @BindView(R.id.etMoney)
    EditText etMoney;

    @BindView(R.id.tvExchangeMsg)
    TextView tvExchangeMsg;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    // 数据
    private InComeBean bean;
    /**
     * Kept for string lookups and hideSoftInput; getContext is not used for these.
     */
    private Context context;

    // 接口
    public interface Callback {
        void confirmExchangeDiamonds(String money);
    }
    private Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public ExchangeDiamondsDialog(InComeBean bean, @NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.bean = bean;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_exchange_diamonds);
        ButterKnife.bind(this);
        // The entry starts empty with the caret at 0. This runs before the watcher is attached, so
        // the preview stays as the layout left it.
        etMoney.setText("");
        etMoney.setSelection(0);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String priceStr = etMoney.getText().toString();
                // String.matches must match the whole text, so only exactly "0" is cleared; "05"
                // or "0.5" stay. Clearing fires the watcher again with empty text.
                if (priceStr.matches("^0"))
                    etMoney.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = etMoney.getText().toString();
                if (!TextUtils.isEmpty(money)) {
                    // A lone "." is skipped because Float.parseFloat would fail on it. Example:
                    // entry "10" with ratio 2 multiplies to 20.0, and the string "20.0" goes
                    // through handlerPriceStr into the template.
                    if (money.length() > 0 && !".".equals(money) && bean != null) {
                        String diamondsStr = BusinessUtil.handlerPriceStr(Float.parseFloat(money) * bean.getRatio() + "");
                        tvExchangeMsg.setText(String.format(context.getString(R.string.dialog_duihuan_zuanjie), diamondsStr + ""));
                    }
                } else
                    tvExchangeMsg.setText(String.format(context.getString(R.string.dialog_duihuan_zuanjie), "0"));
            }
        });
    }

    @OnClick({R.id.tvAll, R.id.ivClose, R.id.llConfirm, R.id.tvConfirm})
    public void onClickView(View view) {
        // This check comes before the switch, so every button, close included, does nothing when
        // isFastClick returns false.
        if (!AppUils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvAll:
                if (bean == null)
                    return;
                // The full total is formatted the same way as the preview. The caret moves to the
                // end unless the result is "0", which the watcher then clears.
                String total = BusinessUtil.handlerPriceStr(bean.getTotal() + "");
                etMoney.setText(total);
                if (!"0".equals(total)) {
                    etMoney.setSelection(total.length());
                }
                break;
            case R.id.ivClose:
                DeviceUtil.hideSoftInput(context, etMoney);
                dismiss();
                break;
            case R.id.llConfirm:
            case R.id.tvConfirm:
                // The keyboard is hidden before the bean check, so it closes even when the click
                // is dropped.
                DeviceUtil.hideSoftInput(context, etMoney);
                if (bean == null)
                    return;
                if (callback != null) {
                    // The text is sent as typed and may be empty or "."; nothing here parses it.
                    String exchangeMoney = etMoney.getText().toString();
                    callback.confirmExchangeDiamonds(exchangeMoney);
                }
                break;
        }
    }

    /**
     * etMoney is null until onCreate binds it, hence the guard. Clearing it fires the watcher,
     * which resets the preview to 0.
     */
    public void setData(InComeBean bean) {
        this.bean = bean;
        if (etMoney != null)
            etMoney.setText("");
    }

    /**
     * Puts ivLoading and tvConfirm into BaseDialog's loading state with the exchange text; pair
     * with stopView.
     */
    public void loadView() {
        startLoadProgressAnimation(ivLoading, tvConfirm, R.string.view_exchange_txt);
    }

    /**
     * Ends the loading state and restores the confirm text on tvConfirm.
     */
    public void stopView() {
        dismissAnimation(ivLoading, tvConfirm, R.string.view_confirm_txt);
    }
}
