/*
 * Shows a vertical run of product detail images inside a vlayout DelegateAdapter, laid out by the
 * helper the caller supplies. addNewList replaces the URL list and redraws every row. Each holder
 * first shows a shared square placeholder bitmap, then loads its URL with Glide as a bitmap. It
 * then resizes its ImageView so the image spans the screen width at its own aspect ratio. The last
 * row gets an extra bottom margin from setMarginBottom, which takes effect only on the next bind.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  描述: 视频直播-商品详情-图片列表
 * */
public class OsliveGoodsImageAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LinearLayoutHelper layoutHelper;
    private List<String> list = new ArrayList<>();
    private int mViewTypeItem = -1;
    private Bitmap defaultBitmap;

    /**
     * This is the bottom margin of the last row before loadDataToView adds 10 to it; with the
     * default 163, the last image gets a margin of 173 pixels.
     */
    private int marginBottomHeight = 163;

    public OsliveGoodsImageAdapter(Context context, LinearLayoutHelper layoutHelper,
                                   int mViewTypeItem) {
        this.mContext = context;
        this.layoutHelper = layoutHelper;
        this.mViewTypeItem = mViewTypeItem;
        // A single placeholder, one screen width on each side, is built here and shared by every
        // holder, so binding never creates a new one.
        defaultBitmap = BitmapUtils.createDefaultBitmap(AppScreenUtil.getScreenWidth(),
                AppScreenUtil.getScreenWidth(), mContext, 1.0F);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new DefineViewHolder(inflater.inflate(R.layout.oslive_view_goods_detail_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DefineViewHolder) {
            ((DefineViewHolder) holder).loadDataToView(position); }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the view type given to the constructor, so all rows of this
        // adapter share one kind of holder.
        return mViewTypeItem;
    }

    public void addNewList(List<String> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    public void setMarginBottom(int marginBottomHeight) {
        this.marginBottomHeight = marginBottomHeight;
    }


    public class DefineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImage)
        ImageView goodsImage;

        private SimpleTarget<Bitmap> imageTarget;

        public DefineViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadDataToView(int i) {
            FrameLayout.LayoutParams minLP = (FrameLayout.LayoutParams) goodsImage.getLayoutParams();
            // getItemCount here is the enclosing adapter's, so this holds only for the last URL.
            // Other rows reset the margin to 0, so a recycled former last row does not keep it.
            if (i==getItemCount()-1) {
                minLP.bottomMargin = marginBottomHeight+10;
            } else {
                minLP.bottomMargin = 0;
            }
            goodsImage.setLayoutParams(minLP);
            goodsImage.setImageBitmap(defaultBitmap);
            String image = list.get(i);
            // Clearing the previous request cancels it. Without this, a slow load started for an
            // earlier position could later put its bitmap into this recycled view.
            if (imageTarget != null) {
                Glide.with(mContext).clear(imageTarget);
            }
            imageTarget = Glide.with(mContext)
                    .asBitmap()
                    .load(image)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            int iWidth = resource.getWidth();
                            int iHeight = resource.getHeight();
                            // Height follows the image's aspect ratio at full screen width.
                            // Multiplying before dividing keeps integer precision: width 1080 with
                            // an 800 by 1200 image gives 1080*1200/800 = 1620.
                            int showHeight = AppScreenUtil.getScreenWidth()*iHeight/iWidth;
                            FrameLayout.LayoutParams showLP = (FrameLayout.LayoutParams) goodsImage.getLayoutParams();
                            showLP.height = showHeight;
                            goodsImage.setLayoutParams(showLP);
                            goodsImage.setImageBitmap(resource);
                        }
                    });
        }
    }
}
