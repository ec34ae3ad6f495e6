/*
 * Lets the user search goods by keyword. While the input is empty, the list shows one section with
 * the stored past searches. Submitting text or tapping a past search asks ShopPresenter for page 1
 * of matches, and a page-1 success swaps the list to a goods adapter. request, success and failed
 * share the page counter: a full page of 10 advances it and enables load-more. Search history
 * lives in keyHistoryList, is written back to SPUtils under KEY_WORDS_SEARCH_GOODS_TAG after every
 * search, and holds at most 10 terms.
 */
package com.ralnerel.doudeduo.activity.home;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.SearchGoodsListModel;
import com.personal.baseutils.utils.DeviceUtil;
import com.personal.baseutils.utils.SPUtils;
import com.personal.baseutils.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.home.BaseDelegateAdapter;
import com.ralnerel.doudeduo.adapter.oslive.OsliveShoppingGoodsAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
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

public class SearchGoodsActivity extends BaseFragmentActivity implements ShopContract.ShopView{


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

    /**
     * Page sent by request. It is set to 1 before each new search or refresh, and success advances
     * it only after a full page.
     */
    private int page ;
    private OsliveShoppingGoodsAdapter homeRecommendAdapter;
    /**
     * Sections handed to delegateAdapter; cleared and refilled each time the history view is
     * rebuilt.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    private DelegateAdapter delegateAdapter;
    /**
     * Past search terms, most recent first, capped at 10 by saveSearchKeyWord.
     */
    List<String> keyHistoryList;
    private VirtualLayoutManager layoutManager;
    public static final String KEY_WORDS_SEARCH_GOODS_TAG = "key_words_search_goods_tag";
    /**
     * Term sent with every request, load-more pages included, so paging continues the last
     * submitted search even if the input has changed since.
     */
    private String keyWords;


    @Override
    protected int setLayout() {
        return R.layout.home_activity_search_goods;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);

        // 获取历史搜索的
        String keys = (String) SPUtils.get(this, KEY_WORDS_SEARCH_GOODS_TAG, "");
        // An empty stored string means no history, so a new list is used instead of parsing it.
        if(keys.length() > 0){
            keyHistoryList = StringUtils.stringToList(keys);
        }else{
            keyHistoryList = new ArrayList<>();
        }
        mAdapters = new LinkedList<>();

        // The history section is what the list shows before any search.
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

                // Emptying the input, by typing or through the clear icon, hides the icon and puts
                // the history view back. Any text shows the icon.
                if(TextUtils.isEmpty(s.toString())){
                    ivClearHistory.setVisibility(View.GONE);
                    historyAndRecommendInfor();
                }else{
                    if(ivClearHistory.getVisibility() != View.VISIBLE){
                        ivClearHistory.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Accepts both the keyboard's search action and an Enter key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {

                    String content = etSearchContent.getText().toString().trim();
                    // Blank or whitespace-only input starts no search, but the event is still
                    // consumed by returning true.
                    if(!TextUtils.isEmpty(content)){
                        keyWords = content;
                        loading.showLoading();
                        page = 1;
                        request();
                        // saveSearchKeyWord reads the input again, which here equals the trimmed
                        // content just sent.
                        saveSearchKeyWord();
                    }
                    return true;
                }
                return false;

            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No page reset here: success has already advanced page to the next one to fetch.
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });

        // Both gestures stay off on the history view. loadSearchResult and success switch them on
        // once results exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        // Observable.empty completes at once, but observeOn posts the completion to the main
        // thread's queue. The keyboard is therefore shown after the current main-thread work, not
        // inside initView.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> DeviceUtil.showSoftInput(SearchGoodsActivity.this, etSearchContent))
                .subscribe();
    }


    @Override
    protected void initData() {
        // request depends on this presenter, which reports back through success and failed on this
        // activity.
        shopPresenter = new ShopPresenter(this);
    }

    private ShopPresenter shopPresenter;

    @OnClick({R.id.ivClearHistory,R.id.tvCancel})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ivClearHistory:

                DeviceUtil.hideSoftInput(this);
                // Clearing the text also runs afterTextChanged, which hides the icon and rebuilds
                // the history view. The next lines repeat the hiding and turn off both gestures.
                etSearchContent.setText("");

                ivClearHistory.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);

                break;

            case R.id.tvCancel:
                DeviceUtil.hideSoftInput(this);
                // Cancel hides the keyboard and closes the screen.
                finish();
                break;
        }
    }


    /**
     * Builds one text tag per history entry. Tapping a tag runs the same path as the keyboard
     * search: show loading, reset to page 1, request, save the term.
     */
    private void initTagFlowView(TagFlowLayout tfTagHistory) {
        final LayoutInflater mInflater = LayoutInflater.from(this);

        tfTagHistory.setAdapter(new TagAdapter<String>(keyHistoryList)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                TextView tv = (TextView) mInflater.inflate(R.layout.home_view_search_history_tag_txt,
                        tfTagHistory, false);
                tv.setText(s);
                return tv;
            }
        });


        tfTagHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {


            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                loading.showLoading();

                // position indexes keyHistoryList in the order the tags were built from.
                String textString = keyHistoryList.get(position);
                keyWords = textString;
                // setText runs afterTextChanged with non-empty text, which shows the clear icon.
                // setSelection then puts the cursor at the end.
                etSearchContent.setText(textString);
                etSearchContent.setSelection(textString.length());
                page = 1;
                request();

                // Moves the tapped term to the front of the history.
                saveSearchKeyWord();

                return true;
            }
        });

        tfTagHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener()
        {
            @Override
            public void onSelected(Set<Integer> selectPosSet)
            {
            }
        });
    }

    /**
     * Asks for 10 items per page; success treats exactly 10 as a sign that more may follow.
     */
    private void request(){
        shopPresenter.searchGoodsByWords(page,10,keyWords);
    }




    /**
     * Rebuilds the history view. The layout manager and delegate adapter are reused across calls,
     * but the section list and the recycled view pool are replaced. Calling it after a search
     * takes the goods adapter off the RecyclerView.
     */
    private void historyAndRecommendInfor() {

        loading.showContent();
        mAdapters.clear();

        if(layoutManager == null){
            layoutManager = new VirtualLayoutManager(this);
        }
        rvLoad.setLayoutManager(layoutManager);

        if(delegateAdapter == null){
            delegateAdapter = new DelegateAdapter(layoutManager,true);
        }
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Allows up to 15 recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0,15);
        rvLoad.setRecycledViewPool(viewPool);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        BaseDelegateAdapter mainAdapter = new BaseDelegateAdapter(this,linearLayoutHelper,
                R.layout.home_view_search_anchor_history,1,11){

            TagFlowLayout tfTagHistory;
            TextView tvEmpty;

            // Empties the history in memory and in preferences, then switches the section to its
            // empty text without rebinding.
            View.OnClickListener myListener = new View.OnClickListener() {
                public void onClick(View view)
                {
                    keyHistoryList.clear();
                    SPUtils.remove(SearchGoodsActivity.this, KEY_WORDS_SEARCH_GOODS_TAG);
                    tfTagHistory.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            };

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                // Views are looked up on every bind and stored in the fields the clear listener
                // uses.
                tfTagHistory = (TagFlowLayout) holder.itemView.findViewById(R.id.tfTagHistory);
                tvEmpty = (TextView) holder.itemView.findViewById(R.id.tvEmpty);

                if(keyHistoryList.size() > 0){
                    tvEmpty.setVisibility(View.GONE);
                    tfTagHistory.setVisibility(View.VISIBLE);
                    initTagFlowView(tfTagHistory);
                }else{
                    tfTagHistory.setVisibility(View.GONE);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                holder.itemView.findViewById(R.id.tvClearData).setOnClickListener(myListener);
                // INVISIBLE hides the recommend label but keeps its space in the layout.
                holder.itemView.findViewById(R.id.tvRecommend).setVisibility(View.INVISIBLE);
            }
        };

        mAdapters.add(mainAdapter);
        delegateAdapter.setAdapters(mAdapters);
        rvLoad.setAdapter(delegateAdapter);


    }

    /**
     * Switches the RecyclerView to a vertical list backed by one goods adapter, created once and
     * reused by later searches. Refresh is enabled; load-more stays off until success checks the
     * page size.
     */
    private void loadSearchResult(){

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        if(homeRecommendAdapter == null){
            homeRecommendAdapter = new OsliveShoppingGoodsAdapter(this);
        }
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        rvLoad.setAdapter(homeRecommendAdapter);


    }

    @Override
    public void success(int code, Object data) {
        // Only responses tagged 4018 are handled; any other code is ignored.
        if (code == 4018) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            disProgressDialog();
            if (data instanceof SearchGoodsListModel) {
                List<GoodsInforBean> goodsInforBeans = ((SearchGoodsListModel) data).getList();
                int listSize = goodsInforBeans.size();
                // A first page replaces the list and decides between the empty state and the
                // content. Later pages are appended.
                if (page == 1) {
                    loadSearchResult();
                    homeRecommendAdapter.refreshDataList(goodsInforBeans);
                    if (listSize == 0) {
                        loading.showEmpty();
                    }else{
                        loading.showContent();
                    }
                } else {
                    homeRecommendAdapter.moreDataList(goodsInforBeans);
                }
                // Example: page 1 returns 10 items, so page becomes 2 and load-more is allowed.
                // Page 2 then returns 4 items, which are appended, and load-more is turned off.
                if (listSize == 10) {
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * Moves the current input to the front of the history without duplicates and keeps at most 10
     * entries. Example: [a, b, c] plus a search for b gives [b, a, c]. With 10 entries and a new
     * term, the list briefly holds 11 and index 10, the oldest, is dropped.
     */
    private void saveSearchKeyWord(){

        String content = etSearchContent.getText().toString().trim();

        if(keyHistoryList.contains(content)){
            keyHistoryList.remove(content);
        }

        keyHistoryList.add(0,content);
        if(keyHistoryList.size() > 10){
            keyHistoryList.remove(10);
        }
        // The whole list is re-serialised and stored after each change.
        SPUtils.put(this, KEY_WORDS_SEARCH_GOODS_TAG, StringUtils.listToString(keyHistoryList));
    }


    @Override
    public void failed(int code, int errorCode, String errorMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showShortToast(errorMsg);
        disProgressDialog();
        // A failed first page swaps the loading indicator for the list as it stands. Failed later
        // pages leave the screen as is.
        if(page == 1){
            loading.showContent();
        }
    }
}
