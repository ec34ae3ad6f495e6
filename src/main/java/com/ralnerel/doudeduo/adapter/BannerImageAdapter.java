/*
 * Supplies the image pages of a Banner by turning a list of image URL strings into full-size
 * ImageViews and loading each string into its view through BusinessUtil. The constructor's
 * roundFlag decides, for each holder created, whether the view is a RoundImageView with a 6dp
 * radius or a plain ImageView. isBannerFlag can be changed after construction through
 * setBannerFlag and is checked at bind time: when it is false, a screen-width square default
 * bitmap is built and handed to the loader along with the URL.
 */
package com.ralnerel.doudeduo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.utils.BitmapUtils;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * BannerImageAdapter功能： banner图加载适配器
 */

public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.BannerViewHolder> {
    /**
     * Read only in onCreateHolder, so it fixes the corner style of every holder this adapter
     * creates; the constructor always overwrites this default.
     */
    private boolean roundFlag = true;
    private Context context;
    /**
     * Checked on every bind, so a setBannerFlag call affects pages bound after it without
     * recreating any holder.
     */
    private boolean isBannerFlag = true;

    public BannerImageAdapter(boolean roundFlag, List<String> mDatas, Context context) {
        super(mDatas);
        this.context = context;
        this.roundFlag = roundFlag;
    }

    public void setBannerFlag(boolean isBannerFlag) {
        this.isBannerFlag = isBannerFlag;
    }

    //创建ViewHolder，圆角与否由roundFlag决定
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        BannerViewHolder holder;
        if (roundFlag) {
            RoundImageView imageView = new RoundImageView(parent.getContext());
            // Both branches fill the parent and stretch the picture with FIT_XY, so the image's
            // aspect ratio is not kept; only the corner rounding differs between them.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setRadius(AppScreenUtil.dip2px(6));//设置圆角弧度
            holder = new BannerViewHolder(imageView);
        } else {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            holder = new BannerViewHolder(imageView);
        }
        return holder;
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        if (isBannerFlag) {
            BusinessUtil.loadBannerImageToView(context, data, holder.imageView);
        } else {
            // Built again on every bind in this branch: a bitmap sized screen width by screen
            // width, with context and 2.0F passed to BitmapUtils, then given to the four-argument
            // loader together with the URL.
            Bitmap bitmap = BitmapUtils.createDefaultBitmap(AppScreenUtil.getScreenWidth(),
                    AppScreenUtil.getScreenWidth(), context, 2.0F);
            BusinessUtil.loadBannerImageToView(context, data, holder.imageView, bitmap);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
