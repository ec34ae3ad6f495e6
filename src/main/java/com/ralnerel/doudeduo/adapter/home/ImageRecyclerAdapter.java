/*
 * Shows a grid of square images, one per string in pic, each loaded through
 * BusinessUtil.loadImageToView. A tap reports its position to a DataCallback. The cell side w is
 * computed once in the constructor. Each holder's constructor applies that size and attaches the
 * click listener. setPostion runs on every bind, recording the position and loading the image.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater ;
    private int w = -1 ;
    private Context context ;
    private int count ;
    private DataCallback dataCallback ;
    /**
     * Held by reference, not copied: getItemCount and setPostion read the caller's list directly.
     */
    private List<String> pic ;

    public ImageRecyclerAdapter(Context context,  List<String> pic) {
        this.context = context ;
        this.layoutInflater = LayoutInflater.from(context) ;
        // Example: a screen width of 1080 with dip2px(40) returning 120 gives w = (1080 - 120) / 3
        // = 320. Integer division drops any remainder.
        this.w = (AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(40)) / 3 ;
        this.pic=pic;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(layoutInflater.inflate(R.layout.adapter_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).setPostion(position);
        }
    }

    @Override
    public int getItemCount() {
        return pic.size();
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public interface DataCallback{
        void onClickItem(int index);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.l_m_pic_iv)
        ImageView lMpicPicIv;
        private int postion ;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView) ;
            ViewGroup.LayoutParams params = itemView.getLayoutParams() ;
            // The cast requires the inflated item's layout params to be
            // GridLayoutManager.LayoutParams; any other type throws ClassCastException here.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) params ;
            layoutParams.height = w ;
            layoutParams.width = w ;
            itemView.setLayoutParams(layoutParams);
            // The listener reads postion at tap time, so it reports the holder's latest bound
            // position rather than one fixed at creation.
            lMpicPicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataCallback!=null){
                        dataCallback.onClickItem(postion);
                    }
                }
            });


        }

        /**
         * Runs on every bind. postion must lie within pic's bounds or pic.get throws.
         */
        public void setPostion(int postion) {
            this.postion = postion ;
            // 加载图片
            BusinessUtil.loadImageToView(context,pic.get(postion),lMpicPicIv);
        }

        @RequiresApi(api = 21)
        private void share(View v, int postion, ArrayList<String> arrayList) {
        }
    }
}
