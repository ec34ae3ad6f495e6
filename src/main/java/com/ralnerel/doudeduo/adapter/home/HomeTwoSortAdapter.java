/*
 * Shows a list of CateBean categories, each row with its name and an icon loaded by Glide, and
 * reports a tapped row's CateBean to a registered CallBack. addListData replaces the adapter's own
 * list and redraws every row. onBindViewHolder passes the position to
 * ItemViewHolder.loadDataToView, which records it so the click handler can look up the same item.
 * Click wiring comes through ButterKnife.bind in the holder's constructor.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.personal.baseutils.bean.common.CateBean;
import com.ralnerel.doudeduo.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTwoSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter. addListData copies callers' items into it, so later changes to a
     * caller's list are not seen here.
     */
    private List<CateBean> list = new ArrayList<>() ;
    private Context context ;
    private LayoutInflater layoutInflater ;

    public HomeTwoSortAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context) ;
    }

    private CallBack callBack;

    public interface CallBack{
        void selectedIndexAction(CateBean cateBean) ;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.home_view_adapter_two_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces rather than appends: after clear, only the given items remain. Passing null throws
     * from addAll.
     */
    public void addListData(List<CateBean> list) {
        this.list.clear() ;
        this.list.addAll(list) ;
        notifyDataSetChanged() ;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOne)
        TextView tvOne;
        @BindView(R.id.civTabImage)
        ImageView civTabImage;
        /**
         * Position recorded at bind time. onClickView reads the item at this index from list.
         */
        private int index ;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView) ;
        }

        public void loadDataToView(int index) {
            this.index = index ;
            CateBean cateBean = list.get(index) ;
            tvOne.setText(cateBean.getName());
            // The same default image shows while the icon loads and when loading fails.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.img_default_tx).error(R.mipmap.img_default_tx) ;
            Glide.with(context).load(cateBean.getIcon()).apply(requestOptions).into(civTabImage) ;
        }

        @OnClick({R.id.llParent})
        public void onClickView(View v) {
            if (v.getId() == R.id.llParent) {
                // With no CallBack registered, a tap does nothing.
                if (callBack != null) {
                    CateBean cateBean = list.get(index) ;
                    callBack.selectedIndexAction(cateBean);
                }
            }
        }
    }

}
