/*
 * Shows the goods of the pickup order whose number arrives in the "obj" extra, and lets the user
 * confirm the write-off. initView creates a ShopPresenter and a WriteOffAdapter, then asks the
 * presenter for the order. Results come back through success and failed and are told apart by
 * request code. A PickupOrderBean received under 4023 is stored and fills the shop name and list;
 * bindPhone() picks the button style. The button then confirms at once, or first opens
 * BindingPhoneNumberDialog, whose callback confirms with the phone and code. An EmptyObject
 * received under 4024 closes the dialog and the screen.
 */
package com.ralnerel.doudeduo.activity.my;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.PickupOrderBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.my.WriteOffAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.dialog.BindingPhoneNumberDialog;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.utils.DialogUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class WriteOffActivity extends BaseFragmentActivity implements ShopContract.ShopView {
	@BindView(R.id.llParent)
	View llParent;
	@BindView(R.id.tvTitleName)
	TextView tvTitleName;
	@BindView(R.id.rvGoodsInfor)
	RecyclerView rvLoad;
	private ShopPresenter shopPresenter;
	private WriteOffAdapter writeOffAdapter;
	@BindView(R.id.loading)
	LoadingLayout loading;
	@BindView(R.id.llButtonBk)
	LinearLayout llButtonBk;
	/**
	 * Stays null until the order result arrives, and onViewClicked ignores clicks until it is set.
	 */
	PickupOrderBean bean;
	@BindView(R.id.tvShopName)
	TextView tvShopName;
	private BindingPhoneNumberDialog bindingPhoneNumberDialog;
	/**
	 * Read once in initView and reused by both confirmation paths, the direct one and the dialog
	 * callback.
	 */
	private String orderNumber;

	@Override
	protected int setLayout() {
		return R.layout.app_activity_my_write_off;
	}

	@Override
	protected void initView() {
		handlerMarginTop(llParent);
		tvTitleName.setText(R.string.home_my_write_off_title);
		shopPresenter = new ShopPresenter(this);
		orderNumber = getIntent().getStringExtra("obj");
		writeOffAdapter = new WriteOffAdapter(this);
		rvLoad.setLayoutManager(new LinearLayoutManager(this));
		// The list is wired before the request starts, so a result can fill the adapter straight
		// away.
		rvLoad.setAdapter(writeOffAdapter);
		// The lookup starts last, once the presenter, adapter and order number exist, because
		// success uses all three.
		shopPresenter.checkOrderInforByNum(orderNumber);
	}

	@Override
	protected void initData() {

	}

	@Override
	@OnClick({R.id.llButtonBk})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.llButtonBk) {
			if (bean == null) {
				return;
			}
			// With a bound phone, confirmation sends the uid and order number with null phone and
			// code, and a progress dialog covers the wait.
			if (bean.bindPhone()) {
				showProgressDialog();
				shopPresenter.confirmHexiaoOrder("" + bean.getUid(), orderNumber, null, null);
				return;
			}
			// The dialog is built once and reused. Its callback, dismiss listener and bottom
			// full-screen layout are set only on the first open; later opens just show it again.
			if (bindingPhoneNumberDialog == null) {
				bindingPhoneNumberDialog = new BindingPhoneNumberDialog(this);
				bindingPhoneNumberDialog.setCallback(callback);
				bindingPhoneNumberDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
					}
				});
				bindingPhoneNumberDialog.show();
				DialogUtil.setBottomFullScreenDialogData(bindingPhoneNumberDialog, 0, false);
			} else {
				bindingPhoneNumberDialog.show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs when the user submits the dialog and sends the same confirmation with the entered phone
	 * and check code. bean is already set here, because the dialog opens only after the null
	 * guard.
	 */
	private BindingPhoneNumberDialog.Callback callback = new BindingPhoneNumberDialog.Callback() {
		@Override
		public void bindingPhoneInfor(String phone, String checkCode) {
			shopPresenter.confirmHexiaoOrder("" + bean.getUid(), orderNumber, phone, checkCode);
		}
	};

	@Override
	public void success(int requestCode, Object data) {
		if (requestCode == 4023) {
			if (data instanceof PickupOrderBean) {
				bean = (PickupOrderBean) data;
				tvShopName.setText(bean.getName());
				List<GoodsInforBean> list = bean.getGoods();

				// A non-empty goods list shows the content view; for example, zero goods switches
				// the LoadingLayout to its empty state instead.
				if (list.size() > 0) {
					// Totals go to the adapter before the rows are added.
					writeOffAdapter.setAllNumAndMoney(bean.getAllmoney(), bean.getAllnum());
					writeOffAdapter.addDataList(list);
					loading.showContent();
					// The button background follows bindPhone(): the clicked style when a phone is
					// bound, the unclicked style otherwise.
					if (bean.bindPhone()) {
						llButtonBk.setBackgroundResource(R.drawable.button_rect_clicked);
					} else {
						llButtonBk.setBackgroundResource(R.drawable.button_rect_noclicked);
					}
				} else {
					loading.showEmpty();
				}
			}
		} else if (requestCode == 4024) {
			if (data instanceof EmptyObject) {
				EmptyObject object = (EmptyObject) data;
				disProgressDialog();
				// The dialog is stopped and dismissed only if it was opened and is still showing,
				// which is the path where the confirmation came from the callback.
				if (bindingPhoneNumberDialog != null && bindingPhoneNumberDialog.isShowing()) {
					bindingPhoneNumberDialog.stopView();
					bindingPhoneNumberDialog.dismiss();
				}
				// The screen closes, and a success toast is shown.
				finish();
				ToastUtil.showShortToast(R.string.toast_order_hexiao_success);
			}
		}
	}

	@Override
	public void failed(int requestCode, int code, String msg) {
		// A failed order result leaves the empty state showing; error code 102 also closes the
		// screen.
		if (requestCode == 4023) {
			loading.showEmpty();
			if(102 == code){
				finish();
			}
		} else if (requestCode == 4024) {
			// A failed confirmation stops the dialog's view but keeps it open, so the user can
			// resubmit. The server message is shown as a toast.
			if (bindingPhoneNumberDialog != null && bindingPhoneNumberDialog.isShowing()) {
				bindingPhoneNumberDialog.stopView();
			}
			disProgressDialog();
			ToastUtil.showShortToast(msg);
		}
	}
}
