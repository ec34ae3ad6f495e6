/*
 * Screen that lists the user's delivery addresses and returns the one that is tapped. initView
 * reads the required AddressInforBean extra "obj". Unless that bean describes self-pickup with
 * dispatch type 2, it requests the address list and shows an add action; the list arrives in
 * success and goes to OsliveAddressAdapter. Tapping an item posts it on RxBus under
 * "update_default_address" and closes the screen, while add and edit open
 * OsliveAddAddressActivity. After that screen saves, Global.refreshDataView makes onRestart fetch
 * the list again.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.model.shop.AddressInforModel;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.oslive.OsliveAddressAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.List;

/**
 * 选择收货地址
 */

public class OsliveAddressManagerActivity extends BaseFragmentActivity implements ShopContract.ShopView{
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.flRightFunction)
    FrameLayout flRightFunction;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.noData)
    View noData;
    OsliveAddressAdapter osliveAddressAdapter;
    private AddressInforBean bean;
    private ShopPresenter shopPresenter;

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_address_manager;
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only when the add or edit screen has set the flag, and clears it first so a
        // later restart with no changes does not fetch again.
        if (shopPresenter!=null&&Global.refreshDataView){//需要刷新数据
            Global.refreshDataView = false;
            shopPresenter.obtainAddressList();
        }
    }
    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        osliveAddressAdapter = new OsliveAddressAdapter(this);
        osliveAddressAdapter.setDataCallback(dataCallback);
        shopPresenter = new ShopPresenter(this);
        // The extra is used without a null check, so callers must always pass a bean.
        bean = (AddressInforBean) getIntent().getSerializableExtra("obj");
        showProgressDialog();
        // Express delivery applies when the order is not pickup, or is pickup with a dispatch type
        // other than 2; pickup with type 2 only sets the title and loads no list.
        if (!bean.isPickUp()||(bean.isPickUp()&&bean.getDispatch_type()!=2)){//快递送货
            tvTitleName.setText(R.string.oslive_selected_address_title);
            //获取快递收货地址列表
            shopPresenter.obtainAddressList();
            tvRight.setText(R.string.oslive_add_address);
            flRightFunction.setVisibility(View.VISIBLE);
            osliveAddressAdapter.setType(0);//快递地址选择
        }else {//如果是上门自提
            tvTitleName.setText(R.string.oslive_self_selected_address);
        }
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        // Rows are separated by the custom_divider drawable instead of the default divider.
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.custom_divider);
        dividerItemDecoration.setDrawable(drawable);
        rvLoad.addItemDecoration(dividerItemDecoration);
        rvLoad.setAdapter(osliveAddressAdapter);
    }

    @OnClick({R.id.flRightFunction})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.flRightFunction:
                // Opens the form with a null bean, which is the create path.
                gotoActivity(OsliveAddAddressActivity.class,null);
                break;
        }
    }
    private OsliveAddressAdapter.DataCallback dataCallback = new OsliveAddressAdapter.DataCallback() {
        @Override
        public void editInfor(AddressInforBean bean) {
            // Opens the same form with the tapped bean instead of null.
            gotoActivity(OsliveAddAddressActivity.class,bean);
        }

        @Override
        public void onClickItem(AddressInforBean addressInforBean) {
            // Sends the chosen address to whatever listens on this tag, then closes the list.
            RxBus.get().post("update_default_address",addressInforBean);
            finish();
        }
    };
    @Override
    public void success(int code, Object data) {
        disProgressDialog();
        // Codes 4006 and 4014 are handled the same way: the model's list goes to addNewList, and
        // the empty view shows only when that list has no items. Other codes only close the
        // dialog.
        if (code==4006){//成功
            if (data instanceof AddressInforModel){
                List<AddressInforBean> list = ((AddressInforModel)data).getList();
                if (list.size()>0){
                    noData.setVisibility(View.GONE);
                }else {
                    noData.setVisibility(View.VISIBLE);
                }
                osliveAddressAdapter.addNewList(list);
            }
        }
        else if (code==4014){//成功
            if (data instanceof AddressInforModel){
                List<AddressInforBean> list = ((AddressInforModel)data).getList();
                if (list.size()>0){
                    noData.setVisibility(View.GONE);
                }else {
                    noData.setVisibility(View.VISIBLE);
                }
                osliveAddressAdapter.addNewList(list);
            }
        }
    }

    @Override
    public void failed(int code, int subCode, String error) {
        // On failure only the dialog closes and the message is shown; the list keeps its current
        // content.
        disProgressDialog();
        ToastUtil.showShortToast(error);
    }

    @Override
    protected void initData() {

    }
}
