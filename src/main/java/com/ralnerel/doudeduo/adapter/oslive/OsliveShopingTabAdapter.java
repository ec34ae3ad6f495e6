/*
 * Supplies category tiles to a vlayout DelegateAdapter list. Each row shows a category's name and
 * a round icon loaded with Glide. A tap on a row passes that row's CateBean to the registered
 * DataCallback. The constructor takes the list, context, layout helper and a single view type;
 * onCreateLayoutHelper hands back that helper, and every position reports that same view type. The
 * tile width is computed once in the constructor and applied to each new holder. The list is
 * stored as given, not copied, so the caller's later changes show up the next time rows are bound.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.personal.baseutils.bean.common.CateBean;
import com.personal.baseutils.bean.common.SpceialBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 分类列表Adapter
 */
public class OsliveShopingTabAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private List<CateBean> cateList;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Returned by getItemViewType for every position; -1 is only the field default and is replaced
     * in the constructor.
     */
    private int mViewTypeItem = -1;
    private int itemWidth = -1;
    /**
     * Stays null until setCallback is called; taps made before then are ignored.
     */
    private DataCallback callback;

    public OsliveShopingTabAdapter(List<CateBean> cateList, Context mContext, LayoutHelper mLayoutHelper, int mViewTypeItem) {
        this.cateList = cateList;
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mViewTypeItem = mViewTypeItem;
        // Screen width less 32dp, split four ways with integer division. If dip2px(32) yields 96px
        // on a 1080px-wide screen, each tile gets (1080 - 96) / 4 = 246px, and any remainder is
        // dropped.
        itemWidth = (AppScreenUtil.getScreenWidth()- AppScreenUtil.dip2px(32))/4;
    }

    public void setCallback(DataCallback callback){
        this.callback = callback;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DefineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_view_adapter_item_tab_infor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof DefineViewHolder){
            ((DefineViewHolder)holder).loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list at call time; a null list would throw here.
        return cateList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }


    public class DefineViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.civTabImage)
        CircleImageView civTabImage;

        @BindView(R.id.tvCateName)
        TextView tvCateName;

        @BindView(R.id.llParent)
        LinearLayout llParent;

        @BindView(R.id.flOne)
        FrameLayout flOne;

        /**
         * Replaced on every bind. The click listener reads it when the tap happens, so a recycled
         * row reports its current category, while a tap before the first bind passes null.
         */
        private CateBean bean;

        public DefineViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 每个分类项占屏幕宽度的四分之一
            FrameLayout.LayoutParams linearParams =(FrameLayout.LayoutParams) llParent.getLayoutParams();
            linearParams.width = itemWidth;
            llParent.setLayoutParams(linearParams);

            // The frame gets the same width as the container, so both stay one tile wide.
            ViewGroup.LayoutParams params = flOne.getLayoutParams();
            params.width = itemWidth;
            flOne.setLayoutParams(params);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(callback != null){
                        callback.tabClick(bean);
                    }
                }
            });
        }

        public void loadDataToView(int position){
            // The position comes straight from onBindViewHolder and indexes the shared list.
            bean = cateList.get(position);
            tvCateName.setText(bean.getName());
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.img_default_tx)
                    .error(R.mipmap.img_default_tx);
            // The default avatar image shows while the icon loads and again if loading fails.
            Glide.with(mContext).load(bean.getIcon()).apply(requestOptions).into(civTabImage);
        }
    }

    public void refreshData(List<SpceialBean> list){
    }

    public interface DataCallback{
        void tabClick(CateBean bean);
    }
}
