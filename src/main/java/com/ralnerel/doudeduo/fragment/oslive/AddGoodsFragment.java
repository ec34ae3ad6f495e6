/*
 * Shows one paged three-column grid of goods that can be added to a live room, with the source
 * picked by the integer code stored in the fragment's arguments. The first lazy load and the
 * refresh layout's listeners call request, which asks LivePresenter for the current page. Results
 * come back through success or failed as an IBaseView. Each page is checked against
 * OsliveRoomManager's bag list before it is shown, and the page counter moves on only after a full
 * page. Taps on items come back through the adapter callback, which updates OsliveRoomManager and
 * either refreshes the host AddGoodsActivity's selected text or posts an RxBus event.
 */
package com.ralnerel.doudeduo.fragment.oslive;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.personal.baseutils.model.live.TaobaoGoodsListBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.oslive.AddGoodsActivity;
import com.ralnerel.doudeduo.adapter.oslive.AddGoodsAdapter;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.rb.bean.RbPushGoodsBean;
import com.ralnerel.doudeduo.utils.GridSpacingItemDecoration;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class AddGoodsFragment extends BaseLazyResumFragment implements IBaseView {


    /**
     * Values for code: request chooses the presenter call by these, and the constructor passes
     * them in.
     */
    public static final int APP_PLATFORM_RECOMMEND = 1;
    public static final int APP_LIVED_GOODS_CODE = 2;
    public static final int APP_SMALL_GOODS_CODE = 3;

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading)
    LoadingLayout loading;


    private AddGoodsAdapter nobleInforAdapter;

    private LivePresenter livePresenter;

    /**
     * The next page to fetch, starting at 1; refresh resets it and only a full page in success
     * advances it.
     */
    private int page = 1;

    private AddGoodsActivity addGoodsActivity;

    private int code;

    public AddGoodsFragment() {
    }

    /**
     * Storing code in the arguments Bundle lets initView read it back even when the fragment is
     * rebuilt through the empty constructor.
     */
    public AddGoodsFragment(int code) {
        this.code = code;
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        setArguments(bundle);
    }

    @Override
    protected void initView() {
        // Overwrites the field from the arguments; a fragment made with the empty constructor and
        // no Bundle has no arguments to read here.
        code = getArguments().getInt("code");
        // The cast assumes the host is AddGoodsActivity, which the item callback later uses to
        // refresh the selected-goods text.
        addGoodsActivity = (AddGoodsActivity) getActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvLoad.setLayoutManager(gridLayoutManager);
        rvLoad.addItemDecoration(new GridSpacingItemDecoration(3, AppScreenUtil.dip2px(6), false));
        nobleInforAdapter = new AddGoodsAdapter(getContext());
        // The callback must be set before items appear, since selecting or recommending a good
        // goes through it.
        nobleInforAdapter.setCallback(callback);
        rvLoad.setAdapter(nobleInforAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });
    }

    @Override
    protected void loadData() {
        // request calls livePresenter, so this must have run before the first request.
        livePresenter = new LivePresenter(this);
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        request();
    }

    private void request() {
        // Code 1 uses obtainGoodsList and code 3 uses obtainXiaoShopGoodsList; any other value
        // sends nothing.
        switch (code) {
            case APP_PLATFORM_RECOMMEND:
                livePresenter.obtainGoodsList(page);
                break;
            case APP_LIVED_GOODS_CODE:
                break;

            case APP_SMALL_GOODS_CODE:
                livePresenter.obtainXiaoShopGoodsList(page);
                break;
        }
    }

    @Override
    public void success(int type, Object data) {
        // Only results of type 5010 are handled, and both spinners stop before the data is read.
        if (type == 5010) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            if (data instanceof TaobaoGoodsListBean) {
                TaobaoGoodsListBean taobaoGoodsListBean = (TaobaoGoodsListBean) data;
                List<TaobaoGoodsBean> goodsBeans = taobaoGoodsListBean.getList();
                // Marking runs before the adapter gets the list, so goods already in the bag show
                // as selected on first draw.
                checkGoodsIsSelected(goodsBeans);
                int size = goodsBeans.size();
                if (page == 1) {
                    nobleInforAdapter.refreshData(goodsBeans);
                    if (size == 0) {
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                    }
                } else {
                    nobleInforAdapter.moreDataList(goodsBeans);
                }

                // A page is full at exactly 15 items: with 15 items page goes from 1 to 2 and
                // load-more stays on; with 14 or 0, page stays put and load-more turns off.
                if (size == 15) {
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    /***
     * 检查当前商品是否已经在已选列表里面
     */
    private void checkGoodsIsSelected(List<TaobaoGoodsBean> goodsBeans) {
        // Compares every new good with every bagged good by id and only ever sets the flag to
        // true. An empty bag skips the loop.
        List<TaobaoGoodsBean>  taobaoGoodsBeans = OsliveRoomManager.getInstance().getBagGoodsList();
        if (taobaoGoodsBeans.size()>0){
            for (TaobaoGoodsBean goodsBean : goodsBeans){
                long goodId = goodsBean.getId();
                for (TaobaoGoodsBean  bean : taobaoGoodsBeans){
                    if (bean.getId()==goodId){
                        goodsBean.setSelectedFlag(true);
                        break;
                    }
                }
            }
        }
    }


    @Override
    public void failed(int type, int code, String reason) {
        // On a failed first page the empty state is shown; a failed later page keeps the rows
        // already loaded and leaves page unchanged, so the next load-more asks for it again.
        if (type == 5010) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtil.showShortToast(reason);
            }
            if (page == 1) {
                loading.showEmpty();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.oslive_fragment_add_goods_list;
    }


    /**
     * Connects adapter actions to shared room state, so selections made here are held in
     * OsliveRoomManager rather than in the fragment.
     */
    AddGoodsAdapter.SelectedGoodsDataCallback callback = new AddGoodsAdapter.SelectedGoodsDataCallback() {
        @Override
        public void selectedGoodsAction(TaobaoGoodsBean goodsBeans) {
            OsliveRoomManager.getInstance().addOrRemoveGoodsBean(goodsBeans);
            addGoodsActivity.showSeletedGoodsText();
        }

        @Override
        public void noticeRecommendGoodsEvent(int type, TaobaoGoodsBean goodsBeans) {
                // Type 1 clears the main pushed good and type 2 the secondary one; any other type
                // clears nothing but is still posted.
                if (type==1){
                    OsliveRoomManager.getInstance().setMainPushBean(null);
                }else if (type==2){
                    OsliveRoomManager.getInstance().setSecondaryPushBean(null);
                }
            // The event carries only the good's id and the type, under the
            // "oslive_update_recommend_goods" tag.
            RbPushGoodsBean bean =new RbPushGoodsBean();
            bean.setId(goodsBeans.getId());
            bean.setType(type);
            RxBus.get().post("oslive_update_recommend_goods",bean);
        }
    };

}
