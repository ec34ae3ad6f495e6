/*
 * Shows a two-level category browser: a vertical list of first-level categories and a three-column
 * grid of second-level ones. The first-level list comes from ShopDataManager, or from
 * ShopPresenter when the cache is null. Tapping a first-level entry shows its cached second-level
 * list or requests it, and tapping a second-level entry opens SortGoodsListActivity. Both requests
 * answer with key 4016, so twoSortDataFlag decides which level a reply belongs to, and
 * pendingKeyId keeps at most one second-level request in flight.
 */
package com.ralnerel.doudeduo.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.common.CateBean;
import com.personal.baseutils.model.common.CateModel;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.home.HomeOneSortAdapter;
import com.ralnerel.doudeduo.adapter.home.HomeTwoSortAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.List;
import java.util.Map;

//所有分类页面

public class GoodsClassActivity extends BaseFragmentActivity implements ShopContract.ShopView {
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    @BindView(R.id.oneSortRl)
    RecyclerView oneSortRl;
    @BindView(R.id.twoSortRl)
    RecyclerView twoSortRl;

    private HomeOneSortAdapter homeOneSortAdapter;
    private HomeTwoSortAdapter homeTwoSortAdapter;

    private ShopPresenter shopPresenter;

    /**
     * False until the first first-level tap; from then on every 4016 reply is handled as a
     * second-level list.
     */
    private boolean twoSortDataFlag = false;
    /**
     * Id of the most recently tapped first-level category. Its second-level list is shown when
     * it arrives.
     */
    private int keyId;
    /**
     * Id of the first-level category whose second-level request is in flight, or null. A fetched
     * second-level list is cached under this id.
     */
    private Integer pendingKeyId = null;


    private HomeOneSortAdapter.CallBack oneSortCallback = new HomeOneSortAdapter.CallBack() {
        @Override
        public void selectedIndexAction(CateBean cateBean) {
            twoSortDataFlag = true;
            keyId = cateBean.getId();
            Map<Integer, List<CateBean>> sortMap = ShopDataManager.getInstance().getSortMap();
            // A cached list is shown at once. Otherwise a request goes out only if none is
            // pending; a pending reply for another id chains the request for keyId when it
            // arrives.
            if (sortMap.containsKey(keyId) == true) {
                List<CateBean> list = sortMap.get(keyId);
                homeTwoSortAdapter.addListData(list);
            } else if (pendingKeyId == null) {
                requestLatestTwoSort();
            }
        }
    };
    private HomeTwoSortAdapter.CallBack twoSortCallback = new HomeTwoSortAdapter.CallBack() {
        @Override
        public void selectedIndexAction(CateBean cateBeanData) {
            Intent intent = new Intent(GoodsClassActivity.this, SortGoodsListActivity.class);
            intent.putExtra("title", cateBeanData.getName());
            intent.putExtra("sortId", cateBeanData.getId());
            startActivity(intent);
        }
    };

    /**
     * The cache is checked again because a chained call may find keyId already cached, for example
     * when the user has tapped back to the category whose reply just arrived.
     */
    private void requestLatestTwoSort() {
        if (!ShopDataManager.getInstance().getSortMap().containsKey(keyId)) {
            pendingKeyId = keyId;
            shopPresenter.obtainGoodsTwoCateList(keyId);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.home_activity_goods_class;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);

        tvTitleName.setText(R.string.home_all_class);

        homeOneSortAdapter = new HomeOneSortAdapter(this);
        homeOneSortAdapter.setCallBack(oneSortCallback);
        oneSortRl.setLayoutManager(new LinearLayoutManager(this));
        oneSortRl.setAdapter(homeOneSortAdapter);

        // Second-level entries are laid out three per row.
        int spanCount = 3;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        homeTwoSortAdapter = new HomeTwoSortAdapter(this);
        homeTwoSortAdapter.setCallBack(twoSortCallback);
        twoSortRl.setLayoutManager(gridLayoutManager);
        twoSortRl.setAdapter(homeTwoSortAdapter);
        twoSortDataFlag = false;

        shopPresenter = new ShopPresenter(this);

        // A cached first-level list avoids the network; only a null cache triggers
        // obtainGoodsOneCateList.
        List<CateBean> list = ShopDataManager.getInstance().getOneCateList();
        if (list == null) {
            shopPresenter.obtainGoodsOneCateList();
        } else {
            homeOneSortAdapter.addListData(list);
        }
    }

    @OnClick({
            R.id.llGotoSearch
    })
    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.llGotoSearch) {
            gotoActivity(SearchGoodsActivity.class, null);
        }
    }


    @Override
    public void success(int key, Object data) {
        if (key == 4016) {
            if (data instanceof CateModel) {
                CateModel cateModel = (CateModel) data;
                List<CateBean> rows = cateModel.getList();
                if (twoSortDataFlag == true) {
                    // Falls back to keyId when nothing was pending. Example: tap 5 (request 5
                    // sent), then tap 7 (no request, 5 still pending). The reply maps to 5 and is
                    // not shown, since keyId is 7. It is cached under 5, and requestLatestTwoSort
                    // then asks for 7.
                    int replyKeyId = pendingKeyId != null ? pendingKeyId : keyId;
                    pendingKeyId = null;
                    if (replyKeyId == keyId) {
                        homeTwoSortAdapter.addListData(rows);
                    }
                    //保存起来
                    ShopDataManager.getInstance().getSortMap().put(replyKeyId, rows);
                    if (replyKeyId != keyId) {
                        requestLatestTwoSort();
                    }
                } else {
                    homeOneSortAdapter.addListData(rows);
                    ShopDataManager.getInstance().setOneCateList(rows);
                }
            }
        }
    }

    @Override
    public void failed(int key, int errorCode, String errorMessage) {
        if (key == 4016) {
            if (twoSortDataFlag == false) {
                // Clearing the cached first-level list makes the next opening of this screen
                // request it again.
                ShopDataManager.getInstance().setOneCateList(null);
            } else {
                // Clearing pendingKeyId lets a later tap send a new request. A retry is chained
                // only when the user has moved to another category, so a failure for the current
                // one waits until that category is tapped again.
                Integer failedKeyId = pendingKeyId;
                pendingKeyId = null;
                if (failedKeyId != null && failedKeyId != keyId) {
                    requestLatestTwoSort();
                }
            }
            ToastUtil.showShortToast(errorMessage);
        }
    }
}
