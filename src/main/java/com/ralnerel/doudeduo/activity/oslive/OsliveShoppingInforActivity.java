/*
 * Shows one shop's goods as a paged list with pull-to-refresh and load-more. The shop comes from
 * the "obj" extra as a GoodsDetailsBean. request sends its mid and the current page to
 * ShopPresenter, and the results come back through success or failed. request needs shopPresenter,
 * which is set in initData, and bean, which is set in initView or onNewIntent. The shared page
 * counter is reset to 1 for a fresh load and only advances in success when a full page arrives.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.shop.GoodsDetailsBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.ShoppingGoodsListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.oslive.OsliveShoppingGoodsAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.List;

public class OsliveShoppingInforActivity extends BaseFragmentActivity implements ShopContract.ShopView {

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noData)
    View noData;

    /**
     * This is the next page to ask for. The value 1 means the result replaces the list instead of
     * being appended.
     */
    int page=1;

    private GoodsDetailsBean bean;

    private OsliveShoppingGoodsAdapter osliveShoppingGoodsAdapter;
    private ShopPresenter shopPresenter;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent switches to another shop and restarts at page 1. The shop name label is
        // updated when that page-1 result arrives.
        bean= (GoodsDetailsBean) intent.getSerializableExtra("obj");
        page=1;
        request();
    }

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_shopping;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);

        tvTitleName.setText(R.string.oslive_shop_title);
        bean= (GoodsDetailsBean) getIntent().getSerializableExtra("obj");
        // The "obj" extra must be present, because a null bean throws a NullPointerException here.
        shopName.setText(bean.getShopname());


        osliveShoppingGoodsAdapter=new OsliveShoppingGoodsAdapter(this);
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        rvLoad.setAdapter(osliveShoppingGoodsAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                request();
            }
        });

    }

    private void request(){
        shopPresenter.obtainShoppingGoodsList(page,bean.getMid());

    }

    @Override
    protected void initData() {
        shopPresenter=new ShopPresenter(this);

        page=1;
        request();
    }

    @Override
    public void success(int code, Object obj) {
       // 4019: shopping goods list result
       if(code==4019){
           // Both indicators are stopped, because this handler cannot tell whether a refresh or a
           // load-more is in progress.
           refreshLayout.finishRefresh();
           refreshLayout.finishLoadMore();
           if(obj instanceof ShoppingGoodsListModel){
               ShoppingGoodsListModel model= (ShoppingGoodsListModel) obj;
               List<GoodsInforBean> list=  model.getList();
               int size=list.size();
               // The first page replaces the adapter data and toggles the empty view. Later pages
               // are appended.
               if(page==1){
                   osliveShoppingGoodsAdapter.refreshDataList(list);
                   if(size==0){
                       noData.setVisibility(View.VISIBLE);
                   }else {
                       noData.setVisibility(View.GONE);
                   }
                   shopName.setText(model.getShop().getShopname());
               }else {
                   osliveShoppingGoodsAdapter.moreDataList(list);
               }

               // A page is treated as full only at exactly 10 items. For example, 10 items on page
               // 1 set page to 2 and keep load-more on. 7 items leave page unchanged and turn
               // load-more off.
               if(size==10){
                   page++;
                   refreshLayout.setEnableLoadMore(true);
               }else {
                   refreshLayout.setEnableLoadMore(false);
               }

           }
       }

    }

    @Override
    public void failed(int code, int statusCode, String errMsg) {
        // The page counter is left unchanged, so the next pull retries the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showShortToast(errMsg);

    }

    @Override
    public void onViewClicked(View v) {

    }
}
