/*
 * Shows a goods image with three actions: share to WeChat, share to WeChat Moments, or save to the
 * gallery. The caller sets the image URL with setThumb before showing the dialog. onCreate binds
 * the views, fills the grid from the icon array and a string array, then loads the URL as a bitmap
 * with Glide. When the bitmap arrives it is scaled to fit the screen, and it is kept both as share
 * media and as a raw bitmap. Grid taps use those kept values, so taps made before loading ends do
 * nothing, and any touch the views do not consume closes the dialog.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.RoundImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.FunctionAdapter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 商品详情
 */
public class OsliveSaveGoodsImageShareDialog extends Dialog {

    /**
     * onShareClick casts this to Activity for sharing, so the two share actions need an Activity
     * context.
     */
    Context context;

    public OsliveSaveGoodsImageShareDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // The labels are read in the constructor, before onCreate hands them to the adapter, and
        // their order must match the images array.
        infos = context.getResources().getStringArray(R.array.send_platform_array);
    }

    @BindView(R.id.ivShareImage)
    RoundImageView ivShareImage;

    @BindView(R.id.m_share_gv)
    GridView mShareGv;

    FunctionAdapter functionAdapter;
    /**
     * The array index is the grid position that onShareClick switches on: 0 WeChat, 1 Moments, 2
     * save.
     */
    int[] images = {
            R.mipmap.svg_share_wechat,
            R.mipmap.svg_share_circle,
            R.mipmap.svg_share_save_image,
    };
    String [] infos;

    private Bitmap goodsShareImage;

    UMImage umImage;

    /**
     * This must be set before the dialog is first shown, because onCreate starts the load with the
     * current value.
     */
    String thumb;

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_goods_detail_image);
        ButterKnife.bind(this);

        functionAdapter = new FunctionAdapter(context);
        functionAdapter.setImages(images);
        functionAdapter.setInfos(infos);
        mShareGv.setAdapter(functionAdapter);

        // The image load starts only after the views are bound, since its callback writes to
        // ivShareImage.
        loadDataToImage();
    }

    private void loadDataToImage() {
        Glide.with(context).asBitmap().load(thumb).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                //适应屏幕
                int width = resource.getWidth();
                int height = resource.getHeight();
                int imageWidth = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(80f);
                // The bitmap keeps its aspect ratio at the screen width minus 80dp. For example, a
                // 1080px screen at density 3 gives 1080 - 240 = 840 wide, and a 600x900 bitmap
                // then gets 900 * 840 / 600 = 1260 high. Multiplying before dividing keeps integer
                // truncation to the last step.
                int imageHeight = height * imageWidth / width;
                // The cast requires the image view's parent in the layout to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivShareImage.getLayoutParams();
                layoutParams.height = imageHeight;
                layoutParams.width = imageWidth;
                ivShareImage.setLayoutParams(layoutParams);
                ivShareImage.setImageBitmap(resource);

                // The share media is built only for a non-empty URL and is shared by URL, with the
                // loaded bitmap as its thumbnail.
                if (thumb != null && !TextUtils.isEmpty(thumb)) {
                    umImage = new UMImage(context, thumb);
                    umImage.setThumb(new UMImage(context, resource));
                }
                goodsShareImage = resource;
            }
        });
    }

    /**
     * 点击屏幕关闭窗口
     *
     * @param event 事件
     * @return 是否
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The dialog is dismissed first, and the touch is then passed to the default handling.
        this.dismiss();
        return super.onTouchEvent(event);
    }

    @OnItemClick(R.id.m_share_gv)
    void onShareClick(int position) {
        switch (position) {
            case 0:
                // The null check ignores taps until the image has loaded, and the dialog stays
                // open so the user can retry.
                if (umImage != null) {
                    new ShareAction((Activity) context).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                    dismiss();
                }
                break;
            case 1:
                if (umImage != null) {
                    new ShareAction((Activity) context).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                    dismiss();
                }
                break;
            case 2:
                if (goodsShareImage != null) {
                    //保存到相册
                    String image_name=System.currentTimeMillis()+".jpeg";
                    // The toast reports only whether the JPEG file was written, not whether the
                    // gallery insert worked.
                    ToastUtil.showShortToast(saveBitmap(goodsShareImage, image_name) ? "成功保存图片到相册" : "保存图片失败");
                    dismiss();
                }
                break;
        }
    }

    /**
     * Every callback is empty, so share results, errors and cancels have no visible effect.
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

    /**
     * Writes a JPEG to external storage, registers it with MediaStore, then asks the media scanner
     * to index the path. The two brand values checked here get DCIM/Camera, and every other brand
     * gets DCIM. Returns whether the JPEG was written.
     */
    public boolean saveBitmap(Bitmap bitmap, String image_name) {
        boolean saved = false;
        String fileName;
        File file;
        // The brand strings are compared by exact, case-sensitive match.
        if (Build.BRAND.equals("xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + image_name;
        } else if (Build.BRAND.equals("Huawei")) {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + image_name;
        } else {
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + image_name;
        }
        file = new File(fileName);
        // Deleting first makes the stream below start from an empty file.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // 格式为 JPEG
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                // The stream is closed before the gallery insert reads the file, so the insert
                // sees the complete JPEG. The finally block closes it again on the paths that
                // fail.
                out.close();
                // 插入图库
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), image_name, null);
                saved = true;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 发送广播，通知刷新图库的显示
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
        return saved;
    }

    /**
     * Maps the two platform keys to display names and returns an empty string for any other key.
     */
    private String getPlatformName(String platform) {
        if (platform.equals("WEIXIN")) {
            return "微信";
        } else if (platform.equals("WEIXIN_CIRCLE")) {
            return "朋友圈";
        }
        return "";
    }

    @OnClick({R.id.m_bottom_ll, R.id.m_cancle_tv})
    public void onViewClicked(View view) {
        // Only the cancel text dismisses. The bottom area has a listener that does nothing, which
        // makes it clickable, so touches on it are consumed and do not reach onTouchEvent, which
        // would close the dialog.
        int id = view.getId();
        if (id == R.id.m_cancle_tv) {
            dismiss();
        }
    }
}
