/*
 * Shows a recharge screen: a three-column grid of preset amounts built from the app's pay config,
 * an optional custom-amount box, an agreement checkbox and two payment rows. Tapping a payment row
 * checks the chosen or typed amount against the configured minimum, stores the pay method and asks
 * PayMethodPresenter to create an order. The presenter answers through success or failed. A
 * created order goes to AppPay, and a finished payment, or a "success" post on the pay_wx_status
 * bus tag, makes the presenter refresh the item list. currentEditFlag records whether the custom
 * box or the grid supplies the amount.
 */
package com.ralnerel.doudeduo.activity.my;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.bean.common.AppConfigPayBean;
import com.personal.baseutils.bean.pay.CreateOrderSuccessBean;
import com.personal.baseutils.bean.pay.RechargeItemBean;
import com.personal.baseutils.manager.AppConfigManager;
import com.personal.baseutils.utils.DeviceUtil;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.my.RechargeMoneyAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.pay.PayMethodContract;
import com.ralnerel.doudeduo.modlogic.pay.PayMethodPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.utils.pay.AppPay;
import com.ralnerel.doudeduo.widget.CustomBoldTextView;
import com.ralnerel.doudeduo.widget.RecyclerViewAtViewPager2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class RechargeMoneyActivity extends BaseFragmentActivity implements PayMethodContract.PayMethodView {

    @BindView(R.id.llParent)
    View llParent;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    @BindView(R.id.ctMoney)
    CustomBoldTextView ctMoney;

    @BindView(R.id.rvLoad)
    RecyclerViewAtViewPager2 rvLoad;//选择列表

    @BindView(R.id.etDefine)
    EditText etDefine;//输入框

    @BindView(R.id.llDefine)
    LinearLayout llDefine;//自定义金额

    @BindView(R.id.llInputMoney)
    LinearLayout llInputMoney;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.ctQQ)
    TextView ctQQ;//QQ

    @BindView(R.id.cbAgree)
    CheckBox cbAgree;//同意协议

    @BindView(R.id.m_wechat_ll)
    LinearLayout m_wechat_ll;//微信支付

    @BindView(R.id.m_alipay_ll)
    LinearLayout m_alipay_ll;//支付宝支付

    /**
     * True while the custom-amount box is the active input; only defineView changes it, and
     * request reads it to choose where the amount comes from.
     */
    private boolean currentEditFlag;
    private GridLayoutManager girdLayoutManager;
    private PayMethodPresenter payMethodPresenter;
    private RechargeMoneyAdapter rechargeMoneyAdapter;
    /**
     * Lowest amount request accepts, parsed from the config's min_money in initView.
     */
    private int minrecharge;
    /**
     * Pay method of the last order request, kept so success can pass it to pay once the order
     * comes back.
     */
    private int payType;


    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_recharge_title_txt);
        // currentEditFlag starts false, so this returns at defineView's guard and does nothing;
        // that matters because rechargeMoneyAdapter, which the false branch uses, is only created
        // at the end of this method.
        defineView(false);
        int left = AppScreenUtil.dip2px(74);
        // The custom tile gets a third of the width left after a 74dp allowance, matching the
        // three grid columns; e.g. a 1080px screen where dip2px(74) gives 222 yields (1080-222)/3
        // = 286px.
        int dWidth = (AppScreenUtil.getScreenWidth() - left) / 3;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llDefine.getLayoutParams();
        layoutParams.width = dWidth;
        layoutParams.height = AppScreenUtil.dip2px(70);
        llDefine.setLayoutParams(layoutParams);
        etDefine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = etDefine.getText().toString();
                // String.matches tests the whole text, so only an entry of exactly "0" is cleared;
                // setText re-enters this watcher with empty text, which does not match, so it
                // stops there.
                if (value.matches("^0")) {
                    etDefine.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking makes both payment rows non-clickable so taps on them stop reaching
                // onViewClicked; checking restores them.
                if (isChecked) {
                    m_wechat_ll.setClickable(true);
                    m_alipay_ll.setClickable(true);
                } else {
                    m_wechat_ll.setClickable(false);
                    m_alipay_ll.setClickable(false);
                }
            }
        });

        AppConfigPayBean pay = AppConfigManager.getInstance().getAppConfigModel().getPay();

        // Each optional control is set to GONE, taking no space, when the config lacks it.
        llDefine.setVisibility(pay.isDefineMoney() ? View.VISIBLE : View.GONE);
        m_wechat_ll.setVisibility(pay.haveWechat() ? View.VISIBLE : View.GONE);
        m_alipay_ll.setVisibility(pay.haveAlipay() ? View.VISIBLE : View.GONE);


        // Config values arrive as strings and are parsed here, so each must be a plain integer.
        minrecharge = Integer.parseInt(pay.getMin_money());
        int ratio = Integer.parseInt(pay.getRatio());
        List<String> recharges = pay.getRecharge();
        List<RechargeItemBean.ListBean> list = new ArrayList<>();
        for (String st :
                recharges) {
            // Each preset becomes an item with money = amount and diamond = amount * ratio; e.g.
            // "6" with ratio 10 gives money 6 and diamond 60.
            int recharge = Integer.parseInt(st);
            RechargeItemBean.ListBean listBean = new RechargeItemBean.ListBean();
            listBean.setMoney(recharge);
            listBean.setDiamond(recharge * ratio);
            list.add(listBean);
        }
        girdLayoutManager = new GridLayoutManager(this, 3);
        rvLoad.setLayoutManager(girdLayoutManager);
        // The adapter also receives the activity; request and defineView later read and clear its
        // selection.
        rechargeMoneyAdapter = new RechargeMoneyAdapter(list, this);
        rvLoad.setAdapter(rechargeMoneyAdapter);
    }

    @Override
    public void backAction(View view) {
        // The keyboard is hidden before the base back handling, while onBackPressed hides it after
        // super.
        DeviceUtil.hideSoftInput(this);
        super.backAction(view);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DeviceUtil.hideSoftInput(this);
    }

    @Override
    protected void initData() {
        // Built after initView; its results come back through success and failed.
        payMethodPresenter = new PayMethodPresenter(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.my_activity_recharge_money;
    }

    @Override
    @OnClick({R.id.m_alipay_ll, R.id.m_wechat_ll, R.id.llDefine, R.id.etDefine})
    public void onViewClicked(View view) {
        // Clicks proceed only when isFastClick() returns true.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llDefine:
            case R.id.etDefine:
                // Either custom control switches to typed input and clears any grid selection, so
                // request reads only the box.
                defineView(true);
                rechargeMoneyAdapter.setNoSelected();
                break;
            case R.id.m_wechat_ll:
                // m_wechat_ll sends pay method 2 and m_alipay_ll sends 1.
                request(2);
                break;
            case R.id.m_alipay_ll:
                request(1);
                break;
            default:
                break;
        }
    }

    private void request(int payMethod) {
        RechargeItemBean.ListBean selectedObject = rechargeMoneyAdapter.getSelectedObject();
        // flag becomes true when there is an amount to read: non-empty text in edit mode, or a
        // selected grid item otherwise. errorInfo starts as the select-an-option message and
        // becomes the enter-an-amount message only for an empty box in edit mode.
        boolean flag = false;
        String errorInfo = "请选择充值选项";
        if (currentEditFlag || selectedObject != null) {
            if (currentEditFlag) {
                if (!TextUtils.isEmpty(etDefine.getText().toString())) {
                    flag = true;
                } else {
                    errorInfo = "请输入充值金额";
                }
            } else {
                flag = true;
            }
        }
        if (flag) {
            String moneyVaule;
            if (currentEditFlag) {
                moneyVaule = etDefine.getText().toString();
            } else {
                moneyVaule = selectedObject.getMoney() + "";
            }
            // Typed and preset amounts are both parsed as whole numbers; e.g. with minrecharge 10,
            // "5" shows the minimum toast, while "20" stores payType, shows the progress dialog
            // and calls rechargeMoney(payType, "20").
            int value = Integer.parseInt(moneyVaule);
            if (value >= minrecharge) {
                // Stored before the call because success reads payType when the order arrives.
                payType = payMethod;
                showProgressDialog();
                payMethodPresenter.rechargeMoney(payType,moneyVaule);
            } else {
                ToastUtil.showShortToast("充值的金额必须不小于" + minrecharge + "元");
            }
        } else {
            ToastUtil.showShortToast(errorInfo);
        }
    }

    public void defineView(boolean flag) {
        // Asking for the current mode does nothing, so the background, visibility and keyboard
        // change only on a real switch.
        if (currentEditFlag == flag) {
            return;
        }
        currentEditFlag = flag;
        if (currentEditFlag) {
            llInputMoney.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.GONE);
            llDefine.setBackgroundResource(R.drawable.my_rect_recharge_money_red);
            // An empty Observable observed on the main thread completes in a later main-thread
            // pass, so the focus and keyboard work runs after the current event instead of inside
            // it.
            Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        etDefine.setFocusable(true);
                        etDefine.setFocusableInTouchMode(true);
                        etDefine.requestFocus();
                        etDefine.setClickable(true);
                        DeviceUtil.showSoftInput(this);
                    }).subscribe();
        } else {
            llInputMoney.setVisibility(View.GONE);
            tvDesc.setVisibility(View.VISIBLE);
            llDefine.setBackgroundResource(R.drawable.my_rect_recharge_money_gray);
            rechargeMoneyAdapter.setNoSelected();
            Observable.empty()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        etDefine.setFocusable(false);
                        etDefine.setFocusableInTouchMode(false);
                        etDefine.setClickable(true);
                        DeviceUtil.hideSoftInput(this);
                    }).subscribe();
        }
    }

    @Override
    public void failed(int requestCode, int errorCode, String errorInfo) {
        // Only request code 3001, whose success carries the created order, dismisses the progress
        // dialog; the error text is toasted for any code.
        if (requestCode == 3001) {
            disProgressDialog();
        }
        ToastUtil.showLongToast(errorInfo);
    }

    @Override
    protected boolean isIfRegisterRxBus() {
        // Opts this activity into RxBus registration, which wxPayStatus needs in order to receive
        // posts.
        return true;
    }

    /**
     * Created on the first pay call and reused after that.
     */
    private AppPay pay;

    public void pay(int payType, CreateOrderSuccessBean createOrderSuccessBean, AppPay.OnPayListener onPayListener) {
        // Only the first call's onPayListener is kept, since later calls reuse the existing
        // AppPay.
        if (pay == null) {
            pay = new AppPay(this, onPayListener);
        }
        pay.pay(payType, createOrderSuccessBean);
    }

    @Override
    public void success(int requestCode, Object data) {
        if (requestCode == 3000) {
            if (data instanceof RechargeItemBean) {
                RechargeItemBean dataMod = (RechargeItemBean) data;
            }
        } else if (requestCode == 3001) {
            // The dialog shown in request is closed whether or not data is a
            // CreateOrderSuccessBean.
            disProgressDialog();
            if (data instanceof CreateOrderSuccessBean) {
                CreateOrderSuccessBean createOrderSuccessBean = (CreateOrderSuccessBean) data;
                // payType here is the value request stored for this order.
                pay(payType, createOrderSuccessBean, new AppPay.OnPayListener() {
                    @Override
                    public void onFinish(boolean success) {
                        if (success) {
                            // A finished payment refreshes the item list; a failed one only shows
                            // a toast.
                            payMethodPresenter.getPayItemList();
                        } else {
                            ToastUtil.showShortToast(R.string.toast_pay_failed);
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on the main thread for posts tagged pay_wx_status.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("pay_wx_status")}
    )
    public void wxPayStatus(String status) {
        // Status strings other than "success" and "fail", including null, are ignored.
        if ("success".equals(status)) {
            ToastUtil.showShortToast(R.string.toast_pay_success);
            payMethodPresenter.getPayItemList();
        } else if ("fail".equals(status)) {
            ToastUtil.showShortToast(R.string.toast_pay_failed);
        }
    }
}
