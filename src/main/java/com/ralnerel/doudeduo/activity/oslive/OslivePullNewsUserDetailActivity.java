/*
 * Shows a paged list of order details for one user, whose id arrives as the int extra "obj". The
 * presenter is created in initView and the adapter is attached there, and the first page is
 * requested at the end of that setup. Results come back through success and failed, tagged by
 * request code. page is shared state: refresh resets it to 1, and a full page of 10 advances it
 * for the next load-more. The first page replaces the adapter data and chooses the empty or
 * content state, while later pages are appended.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.memeber.UserGoodsOrderListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.oslive.OsliveUserOrderDetailAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 观众拉新用户数据
 */

public class OslivePullNewsUserDetailActivity extends BaseFragmentActivity implements UserContract.CommonView{

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading)
    LoadingLayout loading;

    // presenter
    private UserPresenter userPresenter;

    //Adapter
    OsliveUserOrderDetailAdapter osliveUserOrderDetailAdapter;


    /**
     * Holds the page the next request will fetch, not the last one received. It advances only
     * after a full page arrives.
     */
    private int page = 1;
    /**
     * Defaults to -1 when the extra is missing, which request() treats as "do not load".
     */
    private int uid;

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_pull_news_user_detail;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.oslive_user_create_detail);

        uid = getIntent().getIntExtra("obj", -1);
        userPresenter = new UserPresenter(this);

        osliveUserOrderDetailAdapter  = new OsliveUserOrderDetailAdapter(this);
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        rvLoad.setAdapter(osliveUserOrderDetailAdapter);

        // Load-more sends the current page, which success has already advanced. Refresh first
        // rewinds to page 1 so that the adapter data is replaced rather than appended.
        refreshLayout.setOnRefreshLoadMoreListener(  new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                request();
            }
        });

        // This call sits after the listener and adapter setup, so a fast response always finds the
        // adapter attached.
        request();
    }

    @Override
    protected void initData() {

    }


    /**
     * 请求数据
     */
    private void request(){
        // With uid 0 or -1 no request is sent, so neither callback runs and the loading layout
        // stays in whatever state it started in.
        if ( uid > 0 ){

            userPresenter.obtainGoodsOrderDetail(uid,page);
        }

    }


    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void success(int requestCode, Object object) {
        // Results with any other request code are ignored entirely, including the refresh
        // indicators.
        if ( requestCode == 1030 ) {
            // Both indicators are finished because this handler cannot tell whether a refresh or a
            // load-more started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if ( object instanceof  UserGoodsOrderListModel ){

                UserGoodsOrderListModel model = (UserGoodsOrderListModel) object;
                List<GoodsInforBean>  list   = model.getList();
                UserGoodsOrderListModel.MemeberBean memeberBean = model.getMember();
                // This reads model.getList() without a null check, so the model's list must be
                // non-null.
                int size = list.size();

                // The check runs before page is advanced below, so it sees the page that was
                // actually requested.
                if ( page == 1 ){

                    osliveUserOrderDetailAdapter.setMemeber(memeberBean);
                    osliveUserOrderDetailAdapter.refreshData(list);

                    if ( size == 0 ){
                        loading.showEmpty();
                    }else{

                        loading.showContent();
                    }

                }else{
                    // On later pages the empty or content state is left alone, because the list
                    // already shows rows.
                    osliveUserOrderDetailAdapter.moreDataList(list);
                }


                // Exactly 10 items means more may follow. For example, a first page of 10 moves
                // page to 2 and enables load-more. A second page of 4 is appended, load-more is
                // turned off, and page stays 2.
                if ( size == 10 ){
                    page ++;
                    refreshLayout.setEnableLoadMore(true);
                }else{

                    refreshLayout.setEnableLoadMore(false);
                }

            }



        }

    }

    @Override
    public void failed(int requestCode, int errorCode, String msg) {
        // page is not advanced on failure, so the next refresh or load-more retries the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showShortToast(msg);
        // Only a failed first page changes the loading layout. After a later failure the rows
        // already shown remain.
        if ( page == 1 ){
            loading.showContent();
        }
    }



}
