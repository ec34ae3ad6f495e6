/*
 * Search screen for anchors: an empty query shows a keyword-history section above a two-column
 * recommended-anchor grid, while a submitted query switches the same list to search results with a
 * follow action per row. Keywords are kept newest first, at most ten, in preferences under
 * KEY_WORDS_SEARCH_TAG, and are shown as a tag cloud. Requests go out through LivePresenter and
 * CommonPresenter and come back through success and failed. A what code in each reply selects
 * which adapter is refreshed. Following first checks notification permission, then sets a push tag
 * before the follow request; the reply updates the row saved in followIndex.
 */
package com.ralnerel.doudeduo.activity.home;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.model.common.SearchResultListBean;
import com.personal.baseutils.model.live.RecommendAnchorListBean;
import com.personal.baseutils.utils.DeviceUtil;
import com.personal.baseutils.utils.SPUtils;
import com.personal.baseutils.utils.StringUtils;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.home.AnchorInforAdapter;
import com.ralnerel.doudeduo.adapter.home.BaseDelegateAdapter;
import com.ralnerel.doudeduo.adapter.home.HomeSearchResultAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.NotificationUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SearchAnchorActivity extends BaseFragmentActivity implements IBaseView {

    /**
     * Preference key for the keyword history, stored as one string written by
     * StringUtils.listToString and read back by stringToList.
     */
    public static final String KEY_WORDS_SEARCH_TAG = "key_words_search_tag";

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etSearchContent)
    EditText etSearchContent;
    @BindView(R.id.ivClearHistory)
    ImageView ivClearHistory;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private DelegateAdapter delegateAdapter;
    private LivePresenter livePresenter;
    private CommonPresenter commonPresenter;
    AnchorInforAdapter recommondAnchorAdapter;

    /**
     * Last recommendation list received. The list is requested only once, so this copy is replayed
     * into the new grid adapter each time the idle view is rebuilt.
     */
    private List<AnchorItemInforBean> cacheList;
    /**
     * Saved keywords with the newest at index 0; shared by the tag cloud, the clear-history action
     * and saveSearchKey.
     */
    List<String> keyHistoryList;

    @Override
    protected int setLayout() {
        return R.layout.home_activity_search_anchor;
    }

    private AppCommonDialog powerDialog;
    /**
     * Position of the row whose follow is in progress; -1 until a follow starts, and read when the
     * follow reply arrives.
     */
    private int followIndex = -1;
    private int anchorId;

    @Override
    protected void initView() {
        handlerMarginTop(llParent);

        // With nothing stored, the default is returned and a new empty list is made instead of
        // parsing.
        String tagStr = (String) SPUtils.get(this, KEY_WORDS_SEARCH_TAG, "");
        if (tagStr.length() > 0) {
            keyHistoryList = StringUtils.stringToList(tagStr);
        } else {
            keyHistoryList = new ArrayList<>();
        }
        // Must exist before historyAndRecommendInfor runs, because that method clears and refills
        // it.
        mAdapters = new LinkedList<>();

        historyAndRecommendInfor();
        etSearchContent.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearchContent.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the text, by hand or through the clear icon, hides the icon and
                // rebuilds the history and recommendation view, which replaces any search results
                // on screen.
                if (TextUtils.isEmpty(s.toString())) {
                    ivClearHistory.setVisibility(View.GONE);
                    historyAndRecommendInfor();
                } else {
                    if (ivClearHistory.getVisibility() != View.VISIBLE) {
                        ivClearHistory.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or an Enter key event; event may be null
                // for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String keywords = etSearchContent.getText().toString().trim();
                    // Blank or whitespace-only input starts no search, but the action is still
                    // reported as handled.
                    if (!TextUtils.isEmpty(keywords)) {
                        loading.showLoading();
                        commonPresenter.executeSearchByKeyWord(keywords);
                        saveSearchKey();
                    }
                    return true;
                }
                return false;
            }
        });
        //刷新和加载事件
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both gestures only close their indicator after 2000 ms; no data is reloaded
                // here.
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
            }
        });

        // observeOn defers onComplete to a later main-thread turn, so the keyboard is requested
        // after the current setup has finished.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> DeviceUtil.showSoftInput(this, etSearchContent))
                .subscribe();
    }

    @Override
    protected void initData() {
        livePresenter = new LivePresenter(this);
        commonPresenter = new CommonPresenter(this);
        // Uses the same deferral for the recommendation request, whose reply arrives in success
        // with what 5007.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> livePresenter.obtainPlatformRecommendAnchorList())
                .subscribe();
        // Follow handler that loadSearchResult gives to the result adapter, so it must be assigned
        // before the first search reply.
        listener = new HomeSearchResultAdapter.OnClickListener() {
            @Override
            public void onClickItem(final int position, final int uid, TextView tvStatus, ImageView ivLoad) {//加关注
                // Permission is rechecked on every tap and stored in Global, where onRestart reads
                // it too.
                Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(SearchAnchorActivity.this);
                if (!Global.initPushNotificationFlag) {
                    showNotificationPowerDialog();
                } else {
                    tvStatus.setVisibility(View.GONE);
                    homeRecommendAdapter.startLoadProgressAnimation(ivLoad);
                    followIndex = position;
                    anchorId = uid;
                    // For example, uid 42 gives the tag live:android:42; the follow request is
                    // sent only once this tag has been set.
                    String tagWhat = "live:android:" + anchorId;
                    XGPushManager.setTag(SearchAnchorActivity.this, tagWhat, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            commonPresenter.followUser(uid, 0);
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                            // When setting the tag fails, the spinner is stopped and the status
                            // text restored, so the row can be tapped again.
                            tvStatus.setVisibility(View.VISIBLE);
                            homeRecommendAdapter.dismissAnimation(ivLoad);
                        }
                    });
                }
            }
        };
    }

    //点击事件
    @Override
    @OnClick({R.id.ivClearHistory, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClearHistory:
                DeviceUtil.hideSoftInput(this);
                // Setting empty text triggers afterTextChanged, which rebuilds the history view.
                etSearchContent.setText("");
                ivClearHistory.setVisibility(View.GONE);
                break;
            case R.id.tvCancel:
                DeviceUtil.hideSoftInput(this);
                // Cancel closes the screen after hiding the keyboard, and no search state is kept.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before the default back handling closes the screen.
        DeviceUtil.hideSoftInput(this);
        super.onBackPressed();
    }


    //填充数据
    private void initTagFlowView(TagFlowLayout tfTagHistory) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // The adapter reads keyHistoryList directly, so it shows the list as it stands at this
        // bind.
        tfTagHistory.setAdapter(new TagAdapter<String>(keyHistoryList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.home_view_search_history_tag_txt,
                        tfTagHistory, false);
                tv.setText(s);
                return tv;
            }
        });
        tfTagHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                loading.showLoading();
                String str = keyHistoryList.get(position);
                // The text must be set before saveSearchKey, which reads the keyword back from the
                // edit field; setting it also moves the cursor to the end and shows the clear
                // icon.
                etSearchContent.setText(str);
                etSearchContent.setSelection(str.length());
                commonPresenter.executeSearchByKeyWord(str);
                saveSearchKey();
                return true;
            }
        });
        tfTagHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    //历史搜索 && 推荐
    private List<DelegateAdapter.Adapter> mAdapters;
    private VirtualLayoutManager layoutManager;

    /**
     * Rebuilds the idle view. The layout manager and delegate adapter are created once and reused,
     * while both section adapters and the view pool are made fresh on each call. Called from
     * initView and whenever the query becomes empty.
     */
    private void historyAndRecommendInfor() {
        loading.showContent();
        mAdapters.clear();
        if (layoutManager == null) {
            layoutManager = new VirtualLayoutManager(this);
        }
        rvLoad.setLayoutManager(layoutManager);
        if (delegateAdapter == null) {
            delegateAdapter = new DelegateAdapter(layoutManager, true);
        }

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The new pool keeps up to 15 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 15);
        rvLoad.setRecycledViewPool(viewPool);

        //历史 && 推荐视图Adapter
        LinearLayoutHelper linearHelper = new LinearLayoutHelper();
        BaseDelegateAdapter singleAdapter = new BaseDelegateAdapter(this, linearHelper,
                R.layout.home_view_search_anchor_history,
                1, 11) {
            TagFlowLayout tfTagHistory;
            TextView tvEmpty;

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The views are kept in fields because myListener, created along with the adapter,
                // works on the ones from the latest bind.
                tfTagHistory = holder.itemView.findViewById(R.id.tfTagHistory);
                tvEmpty = holder.itemView.findViewById(R.id.tvEmpty);
                if (keyHistoryList.size() > 0) {
                    tvEmpty.setVisibility(View.GONE);
                    tfTagHistory.setVisibility(View.VISIBLE);
                    initTagFlowView(tfTagHistory);
                } else {
                    tfTagHistory.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                View view = holder.itemView.findViewById(R.id.tvClearData);
                view.setOnClickListener(myListener);
            }

            View.OnClickListener myListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the list in memory and in preferences, then switches to the empty
                    // text without rebinding the section.
                    keyHistoryList.clear();
                    SPUtils.remove(SearchAnchorActivity.this, KEY_WORDS_SEARCH_TAG);
                    tfTagHistory.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            };
        };
        mAdapters.add(singleAdapter);

        //推荐
        GridLayoutHelper childGridLayoutHelper = new GridLayoutHelper(2);
        // Two columns with 8 dp gaps, and every cell uses a fixed aspect ratio of 2.05.
        childGridLayoutHelper.setAspectRatio(2.05f);
        childGridLayoutHelper.setVGap(AppScreenUtil.dip2px(8));
        childGridLayoutHelper.setHGap(AppScreenUtil.dip2px(8));
        recommondAnchorAdapter = new AnchorInforAdapter(this, childGridLayoutHelper, AnchorInforAdapter.HOME_ANCHOR_VIEW_TYPE);
        mAdapters.add(recommondAnchorAdapter);

        // The order of mAdapters sets the section order: history first, then the grid.
        delegateAdapter.setAdapters(mAdapters);
        rvLoad.setAdapter(delegateAdapter);

        // cacheList stays null until the first recommendation reply; after that, a rebuild shows
        // the cached anchors without a new request.
        if (cacheList != null) {
            recommondAnchorAdapter.refreshDataList(cacheList);
        }
    }

    private HomeSearchResultAdapter homeRecommendAdapter;
    private HomeSearchResultAdapter.OnClickListener listener;

    /**
     * Switches the same RecyclerView to a plain vertical list. The result adapter is created once
     * and keeps its listener across searches.
     */
    private void loadSearchResult() {
        if (homeRecommendAdapter == null) {
            homeRecommendAdapter = new HomeSearchResultAdapter(this);
            homeRecommendAdapter.setListener(listener);
        }
        rvLoad.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLoad.setAdapter(homeRecommendAdapter);
    }

    @Override
    public void success(int what, Object obj) {
        // 5007 carries the recommendation list; it fills the grid and is cached for later
        // rebuilds.
        if (what == 5007) { //推荐主播列表
            if (obj instanceof RecommendAnchorListBean) {
                List<AnchorItemInforBean> anchorList = ((RecommendAnchorListBean) obj).getList();
                recommondAnchorAdapter.refreshDataList(anchorList);
                cacheList = anchorList;
            }
        } else if (what == 2002) {//搜索
            if (obj instanceof SearchResultListBean) {
                // 2002 carries search results. The list switches to result mode before the data is
                // loaded, and an empty result shows the loading layout's empty state.
                loadSearchResult();
                List<AppUserInforBean> list = ((SearchResultListBean) obj).getList();
                homeRecommendAdapter.refreshDataList(list);
                if (list.size() == 0) {
                    loading.showEmpty();
                } else {
                    loading.showContent();
                }
            }
        } else if (what == 2001) { //关注操作结果
            // 2001 with an EmptyObject marks the follow as done for the row saved in followIndex.
            if (obj instanceof EmptyObject) {
                homeRecommendAdapter.updateOneData(followIndex);
            }
        }
    }

    /**
     * Moves or inserts the current text at the front and caps the list at ten, then writes it back
     * to preferences. Example: with [a, b], searching b gives [b, a]. With ten saved and a new
     * key, the insert makes eleven entries and index 10, the oldest, is dropped.
     */
    private void saveSearchKey() {
        String searchKey = etSearchContent.getText().toString();
        if (keyHistoryList.contains(searchKey)) {
            keyHistoryList.remove(searchKey);
        }
        keyHistoryList.add(0, searchKey);
        if (keyHistoryList.size() > 10) {
            keyHistoryList.remove(10);
        }
        SPUtils.put(this, KEY_WORDS_SEARCH_TAG, StringUtils.listToString(keyHistoryList));
    }

    @Override
    public void failed(int what, int code, String errMsg) {
        // Shows the error, then for 5007 and 2002 replaces the loading state with content so the
        // spinner does not stay up.
        ToastUtil.showShortToast(errMsg);
        disProgressDialog();
        if (what == 5007) { //推荐主播列表
            loading.showContent();
        } else if (what == 2002) {//搜索
            loading.showContent();
        }
    }

    AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {
        @Override
        public void confirmAction() {
            // Confirm only posts MAIN_APP_POWER on RxBus; cancel does nothing.
            RxBus.get().post("MAIN_APP_POWER", "power");
        }

        @Override
        public void cancelAction() {
        }
    };

    private void showNotificationPowerDialog() {
        // The dialog is built and styled once, and later calls only show it again. Its window
        // attributes are changed after show, with the width set to the screen width minus
        // dip2px(95).
        if (powerDialog == null) {
            powerDialog = new AppCommonDialog(this);
            powerDialog.setButtonTxt(R.string.dialog_cancel, R.string.dialog_open);
            powerDialog.setContentMsg(R.string.dialog_msg, R.string.dialog_content1);
            powerDialog.setOnClickListener(onClickListener);
            powerDialog.show();
            WindowManager.LayoutParams params = powerDialog.getWindow().getAttributes();
            params.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95);
            powerDialog.getWindow().setAttributes(params);
            powerDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        } else {
            powerDialog.show();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs only when notifications were off: it rechecks on return to the screen and registers
        // for push once they are enabled, logging the result.
        if (!Global.initPushNotificationFlag) {
            Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(this);
            if (Global.initPushNotificationFlag) {
                XGPushManager.registerPush(this, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Log.e("TPush", "注册成功，设备token为：" + data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Log.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                    }
                });
            }
        }
    }

}
