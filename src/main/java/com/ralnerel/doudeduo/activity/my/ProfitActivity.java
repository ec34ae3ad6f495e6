/*
 * Shows the user's income broken into several amounts together with the bound payout account, and
 * lets the user exchange income for diamonds or request a cash-out once an agreement box is
 * ticked. initView asks UserPresenter for income data; the reply arrives in success, which stores
 * it in bean and fills the views through loadDataView. Taps reach onViewClicked, which opens one
 * of two dialogs, each built once and reused afterwards. Their callbacks check the input and call
 * the presenter, and they clear isClickFlag so that repeated taps send no new request until
 * success or failed restores it. onRestart copies a newly bound account from UserManager into
 * bean, and onDestroy clears that account.
 */
package com.ralnerel.doudeduo.activity.my;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.InComeBean;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.utils.StringUtils;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.dialog.ConfirmExchangeCashDialog;
import com.ralnerel.doudeduo.dialog.ExchangeDiamondsDialog;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.CustomBoldTextView;
import com.ralnerel.doudeduo.widget.CustomTextView;

/**
 * 收益页面
 */

public class ProfitActivity extends BaseFragmentActivity implements UserContract.CommonView {
    /**
     * These fields are assigned by ProfitActivity$$ViewBinder, which writes them directly, so they
     * must not be private.
     */
    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.flRightFunction)
    FrameLayout flRightFunction;
    @BindView(R.id.tvTixianMoney)
    CustomBoldTextView tvTixianMoney;
    @BindView(R.id.tvLivingMoney)
    CustomTextView tvLivingMoney;
    @BindView(R.id.tvDaihuoMoney)
    CustomTextView tvDaihuoMoney;
    @BindView(R.id.tvGiftMoney)
    CustomTextView tvGiftMoney;
    @BindView(R.id.tvLaXin)
    CustomTextView tvLaXin;
    @BindView(R.id.llCashOutAccout)
    LinearLayout llCashOutAccout;
    @BindView(R.id.tvBindAccount)
    TextView tvBindAccount;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.duihuanZuanshi)
    TextView duihuanZuanshi;
    @BindView(R.id.tvCashOut)
    TextView tvCashOut;

    @BindView(R.id.tvCashOutService)
    TextView tvCashOutService;

    @BindView(R.id.tvCashoutPrivacyPolicy)
    TextView tvCashoutPrivacyPolicy;

    /**
     * bean stays null until the first income reply. The click handlers return early while it is
     * null, but the two dialog callbacks and loadDataView read it without checking.
     */
    InComeBean bean;

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_profit_title_txt);
        flRightFunction.setVisibility(View.VISIBLE);
        // The presenter must exist before the fetch; its reply comes back through success or
        // failed on this activity.
        userPresenter = new UserPresenter(this);
        userPresenter.obtainIncomeInfor();
        // setFlags replaces the paint's whole flag set with the underline flag alone, rather than
        // adding to it.
        tvCashOutService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCashoutPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The box gates both action buttons: while ticked they are clickable with blue and red
        // backgrounds, otherwise gray and not clickable. The listener fires only on a change, so
        // the buttons keep their layout state until the box is first toggled.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    duihuanZuanshi.setClickable(true);
                    tvCashOut.setClickable(true);
                    tvCashOut.setBackgroundResource(R.drawable.my_rect_recharge_cash_out_blue);
                    duihuanZuanshi.setBackgroundResource(R.drawable.my_rect_recharge_cash_out_red);
                } else {
                    duihuanZuanshi.setClickable(false);
                    tvCashOut.setClickable(false);
                    tvCashOut.setBackgroundResource(R.drawable.my_rect_recharge_gray);
                    duihuanZuanshi.setBackgroundResource(R.drawable.my_rect_recharge_gray);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.my_activity_profit_money;
    }

    @Override
    @OnClick({R.id.duihuanZuanshi, R.id.llCashOutAccout, R.id.flRightFunction, R.id.tvCashOut})
    public void onViewClicked(View view) {
        // The four bound click targets share this handler; any other id falls through the switch
        // without doing anything.
        switch (view.getId()) {
            case R.id.duihuanZuanshi://兑换钻石
                // Taps before the first income reply are ignored, because the dialog needs bean.
                if (bean == null) {
                    return;
                }
                // agrreeTxt returns true, after showing a toast, when the box is unticked, so true
                // here means stop.
                if (agrreeTxt()) {
                    return;
                }
                // The dialog is built and shown once. Its width is then set to the screen width
                // minus dip2px(95) and it is given the slide animation. Later taps only hand it
                // the latest bean through setData and show it again.
                if (exchangeDiamondsDialog == null) {
                    exchangeDiamondsDialog = new ExchangeDiamondsDialog(bean, this);
                    exchangeDiamondsDialog.setCallback(exchangeCallback);
                    exchangeDiamondsDialog.show();
                    WindowManager.LayoutParams params = exchangeDiamondsDialog.getWindow().getAttributes();
                    params.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95);
                    exchangeDiamondsDialog.getWindow().setAttributes(params);
                    exchangeDiamondsDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
                } else {
                    exchangeDiamondsDialog.setData(bean);
                    exchangeDiamondsDialog.show();
                }
                break;
            case R.id.llCashOutAccout://选择兑换方式
                // loadDataView makes this row clickable only while no account is bound.
                gotoActivity(BindingAliAccountActivity.class, null);
                break;
            case R.id.flRightFunction:
                gotoActivity(CashOutRecordActivity.class, null);
                break;
            case R.id.tvCashOut:
                if (bean == null) {
                    return;
                }
                if (agrreeTxt()) {
                    return;
                }
                // Without a bound account, cash-out opens the binding screen instead of the
                // dialog.
                if (TextUtils.isEmpty(bean.getAlipay())) {
                    gotoActivity(BindingAliAccountActivity.class, null);
                } else {
                    if (confirmExchangeCashDialog == null) {
                        confirmExchangeCashDialog = new ConfirmExchangeCashDialog(bean, this);
                        confirmExchangeCashDialog.setCallback(callback);
                        confirmExchangeCashDialog.show();
                        WindowManager.LayoutParams params = confirmExchangeCashDialog.getWindow().getAttributes();
                        params.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95);
                        confirmExchangeCashDialog.getWindow().setAttributes(params);
                        confirmExchangeCashDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
                    } else {
                        confirmExchangeCashDialog.setData(bean);
                        confirmExchangeCashDialog.show();
                    }
                }
                break;
        }
    }

    private boolean agrreeTxt() {
        if (cbAgree.isChecked()) {
            return false;
        } else {
            ToastUtil.showShortToast(R.string.toast_agree_service);
            return true;
        }
    }

    private ExchangeDiamondsDialog exchangeDiamondsDialog;
    /**
     * Worked case with income "50.00": the input "60" gets the too-much toast, "0" gets the zero
     * toast, and "20" sends a request. The greater-than test runs first, so zero is reported only
     * for amounts within the limit.
     */
    private ExchangeDiamondsDialog.Callback exchangeCallback = new ExchangeDiamondsDialog.Callback() {
        @Override
        public void confirmExchangeDiamonds(String vlaue) {
            if (TextUtils.isEmpty(vlaue)) {
                ToastUtil.showShortToast(R.string.toast_input_exchange_money);
            } else {
                float canShiyong = Float.parseFloat(bean.getIncome());
                float shurujine = Float.parseFloat(vlaue);
                if (shurujine > canShiyong) {
                    ToastUtil.showShortToast(R.string.toast_input_exchange_money_shao);
                } else if (shurujine == 0) {
                    ToastUtil.showShortToast(R.string.toast_input_exchange_money_empty);
                } else {
                    // The flag is cleared before the request and restored in the 1019 branch of
                    // success or failed, together with stopView.
                    if (isClickFlag) {
                        isClickFlag = false;
                        exchangeDiamondsDialog.loadView();
                        userPresenter.moneyToDiamonds(vlaue);
                    }
                }
            }
        }
    };

    /**
     * Created in initView; the callbacks assume it is already set.
     */
    UserPresenter userPresenter;
    private ConfirmExchangeCashDialog confirmExchangeCashDialog;

    @Override
    public void success(int id, Object result) {
        // A 1016 reply always dismisses the progress dialog, but bean and the views change only
        // when the result is an InComeBean.
        if (id == 1016) {
            disProgressDialog();
            if (result instanceof InComeBean) {
                bean = (InComeBean) result;
                loadDataView();
            }
        } else if (id == 1019) {
            // This branch closes the diamonds dialog, re-enables requests, refetches income so the
            // shown amounts are reloaded, and raises Global.refreshMyDataView.
            exchangeDiamondsDialog.dismiss();
            isClickFlag = true;
            exchangeDiamondsDialog.stopView();
            userPresenter.obtainIncomeInfor();
            Global.refreshMyDataView = true;
        } else if (id == 1018) {//提现成功
            // The cash-out branch mirrors the diamonds branch but leaves Global.refreshMyDataView
            // untouched.
            isClickFlag = true;
            confirmExchangeCashDialog.stopView();
            confirmExchangeCashDialog.dismiss();
            userPresenter.obtainIncomeInfor();
        }
    }

    @Override
    public void failed(int id, int errCode, String result) {
        // Every failure hides the progress dialog and shows the server message. Only the two
        // request ids restore the flag and stop the dialog's loading state, and the dialog is not
        // dismissed, so the user can retry from it.
        disProgressDialog();
        ToastUtil.showShortToast(result);
        if (id == 1019) {
            isClickFlag = true;
            exchangeDiamondsDialog.stopView();
        } else if (id == 1018) {//提现
            isClickFlag = true;
            confirmExchangeCashDialog.stopView();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UserManager manager = UserManager.getInstance();
        // This runs when the user comes back to this screen, for example from the binding screen.
        // It updates bean only when income has been loaded and UserManager holds both an account
        // and a name.
        if (bean != null && !TextUtils.isEmpty(manager.getAlipay()) && !TextUtils.isEmpty(manager.getAlipayname())) {
            bean.setAlipayName(manager.getAlipayname());
            bean.setAlipay(manager.getAlipay());
            loadDataView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the account here keeps a later visit from picking up this one in onRestart.
        UserManager.getInstance().setAliPayAccount(null, null);
    }

    private void loadDataView() {
        // Each amount is formatted by handlerPriceStr, given a "##" prefix and styled with a "¥ "
        // prefix by changePriceTextStyle. Concatenating with "" turns non-String getters into
        // text; getLive and getInvite are passed in directly.
        String tixianzhanshi = "##" + BusinessUtil.handlerPriceStr("" + bean.getIncome());
        tvTixianMoney.setText(BusinessUtil.changePriceTextStyle("¥ ", tixianzhanshi, false));

        //直播间可提现直播收益
        String livingValue = "##" + BusinessUtil.handlerPriceStr(bean.getLive());
        tvLivingMoney.setText(BusinessUtil.changePriceTextStyle("¥ ", livingValue, false));

        //待货可提现待货收益
        String daihuo = "##" + BusinessUtil.handlerPriceStr("" + bean.getSell());
        tvDaihuoMoney.setText(BusinessUtil.changePriceTextStyle("¥ ", daihuo, false));

        //直播间可提现礼物收益
        String gift = "##" + BusinessUtil.handlerPriceStr("" + bean.getChat());
        tvGiftMoney.setText(BusinessUtil.changePriceTextStyle("¥ ", gift, false));

        String xinyunzuan = "##" + BusinessUtil.handlerPriceStr(bean.getInvite());
        tvLaXin.setText(BusinessUtil.changePriceTextStyle("¥ ", xinyunzuan, false));

        // With no account, the row stays clickable and shows 未绑定. Otherwise the row is locked and
        // the account is masked.
        if (TextUtils.isEmpty(bean.getAlipay())) {
            llCashOutAccout.setClickable(true);
            tvBindAccount.setText("未绑定");
        } else {
            llCashOutAccout.setClickable(false);
            String alipay = bean.getAlipay();
            int length = alipay.length();
            // For an 11-character account, mid = (11 - 4) / 2 = 3, so the range 3 to 7 passed to
            // getStarString is four positions near the centre.
            int mid = (length - 4) / 2;
            tvBindAccount.setText(StringUtils.getStarString(alipay, mid, mid + 4));
        }
    }

    ConfirmExchangeCashDialog.Callback callback = new ConfirmExchangeCashDialog.Callback() {

        @Override
        public void confirmIncash() {
            // The minimum is checked against getTotal, not getIncome. For example, a total of 8
            // with a cashmin of 10 shows the toast carrying the formatted minimum and sends
            // nothing.
            float income = bean.getTotal();
            float cashmin = bean.getCashmin();
            if (TextUtils.isEmpty(bean.getAlipay())) {
                ToastUtil.showShortToast(R.string.toast_binding_account);
            } else if (income < cashmin) {
                ToastUtil.showShortToast(String.format(getString(R.string.toast_tixian_jine_less_than), BusinessUtil.handlerPriceStr("" + cashmin)));
            } else {
                if (isClickFlag) {
                    isClickFlag = false;
                    confirmExchangeCashDialog.loadView();
                    userPresenter.confirmCashOutMoney();
                }
            }
        }
    };
}
