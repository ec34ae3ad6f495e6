/*
 * Shows a web page in an in-app web view, with the title and URL read from intent extras. initView
 * runs at creation and again from onNewIntent after setIntent; it reads the extras, configures the
 * view and registers a JavaScript bridge named jsbridge. The bridge methods let the page post a
 * goods item on RxBus or finish a binding flow. A WebChromeClient hides the loading view when
 * progress reaches 100, and back handling walks the web history before closing the activity.
 */
package com.ralnerel.doudeduo.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.oslive.AddGoodsActivity;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.DYLoadingView;
import com.ralnerel.doudeduo.widget.X5WebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WebActivity extends BaseFragmentActivity {
    public static final String WEB_TITLE = "web_title";
    public static final  String WEB_URL = "web_url";
    public static final  String TAOBAO = "taobao";

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.load)
    DYLoadingView load;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;



    String title;
    String url;

    /**
     * Read from the TAOBAO extra, and false when that extra is absent.
     */
    private boolean taobaoFlag = false;

    @BindView(R.id.webview)
    X5WebView mWebView;

    @Override
    protected int setLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that initView reads the new extras rather than those from
        // the first launch.
        setIntent(intent);
        initView();
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        title = getIntent().getStringExtra(WEB_TITLE);
        url = getIntent().getStringExtra(WEB_URL);
        taobaoFlag = getIntent().getBooleanExtra(TAOBAO,false);
        tvTitleName.setText(title);
        mWebView.initWebViewSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        myJavaScriptInterface = new  JavaScriptInterface(WebActivity.this);
        mWebView.addJavascriptInterface(myJavaScriptInterface,"jsbridge");
        // With the flag set, only the loading animation starts; no client is attached and the URL
        // extra is not loaded here.
        if(taobaoFlag){
            load.start();
        }else{
            mWebView.setWebChromeClient(chromeClient);
            mWebView.setWebViewClient(mWebView.client);
            load.start();
            mWebView.loadUrl(url);
        }
    }
        /**
         * Kept in a field and registered under the name jsbridge, which page scripts use to call
         * the annotated methods below.
         */
        JavaScriptInterface myJavaScriptInterface;
        private class JavaScriptInterface{

            Context mContext;
            JavaScriptInterface (Context context) {
                mContext = context;
            }

            @JavascriptInterface
            public  void  goodsarticle(String id){
                if(!TextUtils.isEmpty(id)){
                    // Bridge calls arrive off the main thread, so the post is moved onto the
                    // Android main thread by completing an empty Observable there. The id must
                    // parse as a long, and the bean gets anchor id 0 and type 2 before it goes out
                    // under the app_jump_tabao event.
                    Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> {
                        BuyGoodsBean goods = new BuyGoodsBean();
                        goods.setAnchorId(0);
                        goods.setType(2);
                        goods.setId(Long.parseLong(id));
                        RxBus.get().post("app_jump_tabao",goods);
                    }).subscribe();
                }
            }

            @JavascriptInterface
            public  void  recharge(){
            }

            /**
             * 淘客绑定授权
             * @param str
             *  成功 跳转到添加淘宝商品页面
             *  其它显示错误信息
             */
            @JavascriptInterface
            public  void  taokebind(String str){
                if("success".equals(str)){
                    gotoActivity(AddGoodsActivity.class,null);
                }else{
                    ToastUtil.showShortToast(R.string.toast_linking_kefu);
                }
                // The activity finishes whether binding succeeded or not, after it has started
                // AddGoodsActivity or shown the toast.
                finish();
            }
        }


    public  WebChromeClient chromeClient =new WebChromeClient(){
        /**
         * Tell the client to update the progress of the current page.
         *
         *  newProgress The new progress value in the range.
         *             For example, if the page is currently 60% loaded,
         *             the value of this parameter would be 60.
         */
        @Override
        @SuppressLint("WrongConstant")
        public void onProgressChanged(WebView view, int newProgress) {
            // Only a value of exactly 100 stops the loader; the null check covers a callback that
            // arrives after the views were unbound.
            if(newProgress==100&&load!=null){
                load.stop();
                load.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    };


    /**
     * Steps back in web history while there is any, and closes the activity only from the first
     * page.
     */
    private void backAction(){
        if(mWebView != null && mWebView.canGoBack()){
            mWebView.goBack();
        }
        else
        {
            finish();
        }
    }
    @Override
    protected void initData() {

    }

    @Override
    public void backAction(View bt) {
        backAction();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backAction();
    }

    /** onKeyDown事件的处理,其一;
     * 在WebView或其子类打开一个网页时,在其内点击链接想要
     * 回到前一页面,按返回键盘时直接关闭了这个Activity,WebView本身
     * 倒退不了。此处需要处理，不然就是全部进行回退。
     * 而WebView本身有方法.canGoBack()可以判断时候后退。
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 当按下键盘上的返回键并满足if条件时不要关闭浏览器，而是执行WebView的back函数返回上一页
        if( ( keyCode == KeyEvent.KEYCODE_BACK )
                && ( mWebView.canGoBack() ))
        {
            // copyBackForwardList gives a snapshot of the history: for example, at currentIndex 2
            // the item at index 1 is checked, and goBack runs only when that item exists.
            WebBackForwardList webBackForwardList = mWebView.copyBackForwardList();
            if( ( webBackForwardList != null )
                    && ( webBackForwardList.getSize() != 0 ))
            {
                int currentIndex = webBackForwardList.getCurrentIndex();
                WebHistoryItem item = webBackForwardList.getItemAtIndex( currentIndex - 1 );
                if(( item != null ))
                {
                    mWebView.goBack();
                }
            }
        }
        else if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            // Back with no history left closes the activity; the return true below consumes the
            // back key in both back cases.
            finish();
        }
        else
        {
            // other keys (e.g. volume) keep their default handling
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    @Override
    public void onViewClicked(View v) {
    }
}
