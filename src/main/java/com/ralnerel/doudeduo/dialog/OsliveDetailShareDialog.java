/*
 * A bottom dialog with a four-item grid: share a web link to WeChat, share it to WeChat Moments,
 * run a caller-supplied action, or copy the link to the clipboard. Callers set the url, title,
 * content, thumb, reward amount and callback before showing it. onCreate binds the views, fills
 * the grid from the icon ids and a string array, and writes texts with highlighted tails that
 * include the amount. Each grid choice dismisses the dialog, as do touches that no view handles.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.FunctionAdapter;
import com.ralnerel.doudeduo.utils.ToastUtil;

/**
 * 分享dialog
 */

public class OsliveDetailShareDialog extends Dialog {
    @BindView(R.id.m_share_gv)
    GridView mShareGv;
    FunctionAdapter functionAdapter;
    String[]infos;
    /**
     * onShareClick handles positions by this order: 0 WeChat, 1 Moments, 2 callback, 3 copy link.
     */
    int[]images={R.mipmap.svg_share_wechat,R.mipmap.svg_share_circle,R.mipmap.svg_share_save_image,R.mipmap.svg_share_link};
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;


    UMWeb web;



    Context context;


    UMImage umImage;

    /**
     * The same url is the shared web page and the text copied at position 3.
     */
    String url;

    /**
     * 分享描述
     */
    String content;

    /**
     * 分享标题
     */
    String title;


    public void setShareActionCallback(ShareActionCallback shareActionCallback) {
        this.shareActionCallback = shareActionCallback;
    }

    /**
     * Runs when the third grid item is tapped, after the dialog is dismissed.
     */
    private ShareActionCallback shareActionCallback;
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 分享图片
     */
    String thumb;

    public void setThumb(String thumb) {
        this.thumb = thumb;
        // A null or empty thumb leaves umImage unchanged, which is still null if it was never set.
        if (thumb != null && !TextUtils.isEmpty(thumb)) {
            // context is assigned in the constructor, so it is ready whenever this setter is
            // called.
            umImage = new UMImage(context, thumb);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }



    public void setUrl(String url) {
        this.url = url;
    }


    public OsliveDetailShareDialog(Context ctx) {
        super(ctx, R.style.DialogTheme);
        this.context=ctx;
        // The labels are loaded once per dialog, in the constructor.
        infos=ctx.getResources().getStringArray(R.array.third_platform_array);
    }
    public interface ShareActionCallback {
        void shareAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_goods_detail);
        // Binding must come after setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        functionAdapter=new FunctionAdapter(context);
        functionAdapter.setImages(images);
        functionAdapter.setInfos(infos);
        mShareGv.setAdapter(functionAdapter);
        // onCreate runs once per dialog, so setInviteMoney must come before the first show; if
        // money is null, string concatenation produces "null元现金".
        String s = money+"元现金";
        tvTitle.setText(changeTextStyle("分享商品赚",s));
        String s3="您可获得"+money+"元奖励";
        tvOne.setText(changeTextStyle("享商品，好友通过分享链接购买",s3));
        tvTwo.setText(changeTextStyle("好友购买的其他商品也可","获得对应返利"));

    }




    /**
     * 拼接两段文字，第二段设置字体颜色
     * @param one 普通文字
     * @param two 高亮文字
     * @return
     */
    public SpannableString changeTextStyle(String one,String two){
        // For example, one = "分享商品赚" (5 chars) and two = "5元现金" (4 chars) give info of length 9,
        // and characters 5 to 9 are colored.
        String info = one + two;
        /**
         * 价格的起始位置
         */
        int ffistPosi = one.length();
        /**
         * 获取价格的终点位置
         */
        int mmaxPosi = info.length();
        SpannableString msp = new SpannableString(info);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#FB467A")), ffistPosi, mmaxPosi, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }

    /**
     * 点击dialogdismiss
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent receives only touches that no view handled, so those touches dismiss
        // the dialog.
        dismiss();
        return super.onTouchEvent(event);
    }

    @OnItemClick({R.id.m_share_gv})
    void onShareClick(int position) {
        // Positions outside 0 to 3 match no case and do nothing.
        switch (position) {
            case 0:
                // The cast needs the constructor to have been given an Activity, or it throws
                // ClassCastException.
                web = new UMWeb(url);

                web.setTitle(title);
                web.setDescription(content);

                /**
                 * 缩略图
                 */
                web.setThumb(umImage);
                /**
                 * 分享
                 */
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                        .withText("微信分享").withMedia(web).share();
                // The dialog closes right after the share request is sent.
                dismiss();
                break;
            case 1:
                // Unlike position 0, this share sets no description.
                web = new UMWeb(url);

                web.setTitle(title);
                /**
                 * 缩略图
                 */
                web.setThumb(umImage);
                /**
                 * 分享
                 */
                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                        .withText("微信分享").withMedia(web).share();
                dismiss();
                break;
            case 2:
                // The dialog is dismissed before the callback runs, and with no callback set only
                // the dismissal happens.
                dismiss();
                if (shareActionCallback != null) {
                    shareActionCallback.shareAction();
                }

                break;
            case 3:
                // Copies url as plain text, then closes the dialog and shows a confirmation toast.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData mClipData = ClipData.newPlainText("Label", url);

                cm.setPrimaryClip(mClipData);
                dismiss();
                ToastUtil.showShortToast(R.string.toast_copy_success);
                break;
        }

    }
    /**
     * Maps the two WeChat platform names to their display names and returns "" for any other name.
     */
    private String getPlatformName(String str) {
        if (str.equals("WEIXIN")) {
            return "微信";
        }
        if (str.equals("WEIXIN_CIRCLE")) {
            return "朋友圈";
        }
        return "";
    }

    /**
     * Every callback is empty, so the dialog does nothing on share start, success, error or
     * cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @OnClick({R.id.m_bottom_ll, R.id.m_cancle_tv})
    public void onViewClicked(View view) {
        // A bottom-layout click matches no case and does nothing. Because that view has a click
        // listener, it handles its own touches, so they never reach onTouchEvent and do not
        // dismiss the dialog.
        switch (view.getId()) {
            case R.id.m_cancle_tv:
                dismiss();
                break;
        }
    }
    /**
     * 邀请成功奖励金额
     */
    private String money;

    /**
     * The amount is read only in onCreate, so set it before the dialog is first shown.
     */
    public void setInviteMoney(String money) {
        this.money = money;
    }
}
