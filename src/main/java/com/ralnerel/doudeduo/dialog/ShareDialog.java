/*
 * Presents a grid of share targets and either hands the stored page to a sharing action or copies
 * its link. setShareData must be called before a grid tap, because it fills the url, title,
 * description and thumbnail that onShareClick reads. The first two positions build a web share for
 * different platforms, and the third copies the URL to the clipboard. Every path dismisses the
 * dialog, and any touch the dialog itself receives also dismisses it.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.personal.baseutils.bean.common.ShareDataBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.FunctionAdapter;
import com.ralnerel.doudeduo.utils.ToastUtil;

public class ShareDialog extends Dialog {
    Context context;

    FunctionAdapter functionAdapter;
    /**
     * Icons are matched to the labels in infos by index, so this array and the resource array must
     * stay in the same order.
     */
    int[] images = {R.mipmap.svg_share_wechat, R.mipmap.svg_share_circle, R.mipmap.svg_share_link};

    @BindView(R.id.m_share_gv)
    GridView mShareGv;
    String[] infos;


    private ShareActionCallback shareActionCallback;


    public void setShareActionCallback(ShareActionCallback shareActionCallback) {
        this.shareActionCallback = shareActionCallback;
    }

    public ShareDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        infos = context.getResources().getStringArray(R.array.send_platform_three_array);
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
        // An empty or null thumb leaves umImage unchanged, so the web share then uses whatever
        // image was set before, or none.
        if (thumb != null && !TextUtils.isEmpty(thumb)) {
            umImage = new UMImage(context, thumb);
        }
    }

    String thumb; //缩略图
    private String title; //标题
    private String content;//消息内容
    private String url;//网址


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        functionAdapter = new FunctionAdapter(context);
        functionAdapter.setImages(images);
        functionAdapter.setInfos(infos);
        mShareGv.setAdapter(functionAdapter);

    }

    /**
     * Touches consumed by child views never reach here, so only touches that no view takes close
     * the dialog.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.m_bottom_ll, R.id.m_cancle_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_cancle_tv:
                dismiss();
                break;
            // Registering a click on the bottom panel makes it consume touches, so taps there do
            // nothing rather than reaching onTouchEvent and dismissing the dialog.
            case R.id.m_bottom_ll:
                break;
        }
    }

    @OnItemClick(R.id.m_share_gv)
    void onShareClick(int position) {
        switch (position) {
            case 0:
                // The callback runs before the share starts, so it sees the dialog still showing.
                if (shareActionCallback != null)
                    shareActionCallback.shareAction();
                web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setDescription(content);//描述
                web.setThumb(umImage);  //缩略图
                // The cast requires the dialog to have been built with an Activity context; any
                // other context throws ClassCastException on share.
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withText("微信分享")
                        .withMedia(web).share();
                dismiss();
                break;
            case 1:
                if (shareActionCallback != null)
                    shareActionCallback.shareAction();
                web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(umImage);  //缩略图
                new ShareAction((Activity) context)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withText("微信分享")
                        .withMedia(web).share();
                dismiss();
                break;
            case 2:
                // Only the url is copied; the title and description are not used in this case.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("LabelT", url));
                dismiss();
                ToastUtil.showShortToast(R.string.toast_copy_success);
                break;
        }
    }

    private String getPlatformName(String platform) {
        if (platform.equals("WEIXIN")) return "微信";
        else if (platform.equals("WEIXIN_CIRCLE")) return "朋友圈";
        return "";
    }

    /**
     * Every callback is empty, so the outcome of a share causes no change here.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
    private ShareDataBean shareDataBean;
    UMWeb web;
    UMImage umImage;

    /**
     * All four values come from the bean each time, so calling this again fully replaces the
     * previous share content, except that an empty picture keeps the old thumbnail.
     */
    public void setShareData(ShareDataBean shareInfo) {
        this.shareDataBean = shareInfo;
        this.url = shareDataBean.getUrl();
        this.title = shareDataBean.getTitle();
        this.content = shareDataBean.getIntro();
        setThumb(shareDataBean.getPic());
    }

    /**
     * 分享之前
     */
    public interface ShareActionCallback {

        void shareAction();
    }

}
