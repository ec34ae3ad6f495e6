/*
 * Shows up to two goods tiles for the live room, the explained item first and the assist item
 * second, as squares 75 dp wide. loadGoodsDataToView replaces the list and skips a null bean or
 * one whose id is not positive. Tapping a tile calls the chat presenter's buy, if one is set. It
 * then posts a BuyGoodsBean on RxBus under "app_jump_tabao", built from the tile's bean and the
 * adapter's anchor id, buy flag and flv values at tap time.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.modlogic.im.ChatPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.GradientView;

import java.util.ArrayList;
import java.util.List;

public class RoomGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private String flv;
    /**
     * Tile edge in pixels, computed once from 75 dp and applied to every item view in
     * ItemViewHolder.
     */
    private int wh = -1;
    private List<TaobaoGoodsBean> list;
    private Context context;
    /**
     * Copied into each BuyGoodsBean on tap; defaults to true.
     */
    private boolean isBuyFlag = true;
    private int anchorId;
    private ChatPresenter chatPresenter;

    public RoomGoodsAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        wh = AppScreenUtil.dip2px(75);
        list = new ArrayList<>();
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setBuyFlag(boolean buyFlag) {
        isBuyFlag = buyFlag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(
                R.layout.oslive_fragment_goods_exhibition,
                parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.loadView(position);
        }

    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    /**
     * Example: explain id 12 and assist id 0 leave one tile; both null leave the list empty but
     * still trigger a refresh.
     */
    public void loadGoodsDataToView(TaobaoGoodsBean explainTaobaoGoodsBean, TaobaoGoodsBean assistTaobaoGoodsBean) {
        list.clear();
        if (explainTaobaoGoodsBean != null) {
            long id = explainTaobaoGoodsBean.getId();
            if (id > 0) {
                list.add(explainTaobaoGoodsBean);
            }

        }

        if (assistTaobaoGoodsBean != null){
            long id = assistTaobaoGoodsBean.getId();
            if (id > 0) {
                list.add(assistTaobaoGoodsBean);
            }
        }


        notifyDataSetChanged();
    }

    public void clearAllData() {
        // Skips the refresh when nothing is shown.
        if (list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGoodsImage)
        ImageView ivGoodsImage;
        @BindView(R.id.gvTag)
        GradientView gvTag;
        @BindView(R.id.gvPrice)
        GradientView gvPrice;
        /**
         * Item last bound by loadView. The click listener reads it, so a tap acts on whatever this
         * recycled holder currently shows.
         */
        private TaobaoGoodsBean bean;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Layout params come from inflating against the parent, so they are present here to be
            // resized.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = wh;
            layoutParams.width = wh;
            itemView.setLayoutParams(layoutParams);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The presenter's buy runs before the event is posted; without a presenter,
                    // only the event is sent.
                    if (chatPresenter != null) {
                        chatPresenter.buy();
                    }
                    BuyGoodsBean buyGoodsBean = new BuyGoodsBean();
                    buyGoodsBean.setAnchorId(anchorId);
                    buyGoodsBean.setUrl(bean.getUrl());
                    buyGoodsBean.setType(bean.getType());
                    buyGoodsBean.setId(bean.getId());
                    buyGoodsBean.setBuyFlag(isBuyFlag);
                    buyGoodsBean.setStartFrom("liveRoom");
                    buyGoodsBean.setFlv(flv);
                    RxBus.get().post("app_jump_tabao", buyGoodsBean);
                }
            });
        }

        public void loadView(int i) {
            bean = list.get(i);
            // Explain takes precedence over assist when a bean has both set.
            if (bean.isExplain()) {
                gvTag.setStartColor(Color.parseColor("#FB467A"));
                gvTag.setEndColor(Color.parseColor("#FF26BA"));
                gvTag.setText("主推");
            } else {
                if (bean.isAssist()) {
                    gvTag.setStartColor(Color.parseColor("#FFA415"));
                    gvTag.setEndColor(Color.parseColor("#FF682C"));
                    gvTag.setText("次推");
                }
            }
            BusinessUtil.loadImageToView(context, bean.getPic(), ivGoodsImage);
            // Price is shown as getPrice returns it, with a yen sign in front and no formatting.
            String priceStr = "¥" + bean.getPrice();
            gvPrice.setText(priceStr);
        }
    }

    /**
     * Read at tap time, so a later call affects clicks without a rebind.
     */
    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setChatPresenter(ChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }


}
