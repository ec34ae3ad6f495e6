/*
 * Shows a list of goods beans in a RecyclerView, using one of two row layouts chosen by the type
 * given at construction. addNewList replaces the data and sets the count. Each holder's loadView
 * fills a row from the list by position. Buyer rows post a BuyGoodsBean on RxBus when the buy text
 * is clicked. Anchor rows have two switches that mark one row as zhuTui or citui, report the
 * choice through the recommend callback, and then rebind every row. Touch listeners and two
 * adapter-wide flags decide which switch changes count as user changes.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.dialog.MoreGoodsDialog;
import com.ralnerel.doudeduo.modlogic.im.ChatPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.ralnerel.doudeduo.widget.GradientView;

import java.util.ArrayList;
import java.util.List;

public class MoreGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; it receives the selected bean, or null when a switch is turned off, and every call
     * site checks it for null first.
     */
    private MoreGoodsDialog.GoodsRecommendCallback goodsRecommendCallback;

    private Context context;
    private LayoutInflater layoutInflater;
    private int wh = -1;
    /**
     * Used as the view type for every position, so all rows in one adapter share a single layout.
     */
    private int type;
    private int anchorId;
    private String flv;
    private List<TaobaoGoodsBean> list;
    /**
     * Position of the row whose zhuTui switch is on, or -1 when none; rows compare their own
     * position with it when they bind.
     */
    private int zhuTuiIndex = -1;
    private int cituiIndex = -1;
    /**
     * Row count, kept equal to list.size() by addNewList rather than read from the list.
     */
    private int size = 0;
    private ChatPresenter chatPresenter;
    private boolean isNotifyDataSetChanged = false; // set on touch, so only user-made switch changes are handled
   /**
    * Does the same job for the sbCitui switch that the flag above does for sbZhuTui.
    */
   private boolean isNotifyDataSetChangedT = false;

    /**
     * The type value picks the layout: 2 gives anchor rows, and any other value gives item rows.
     */
    public MoreGoodsAdapter(int type, Context context) {
        this.type = type;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.wh = AppScreenUtil.dip2px(75.0F);
        list = new ArrayList<>();
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    /**
     * The no-argument forms clear the selection to -1; they do not rebind rows, so the change
     * shows on the next refresh.
     */
    public void setCituiIndex() {
        this.cituiIndex = -1;
    }

    public void setCituiIndex(int cituiIndex) {
        this.cituiIndex = cituiIndex;
    }

    public void setZhuituiIndex() {
        this.zhuTuiIndex = -1;
    }

    public void setZhutuiIndex(int zhuTuiIndex) {
        this.zhuTuiIndex = zhuTuiIndex;
    }

    public void setGoodsRecommendCallback(MoreGoodsDialog.GoodsRecommendCallback goodsRecommendCallback) {
        this.goodsRecommendCallback = goodsRecommendCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the value 2 selects the anchor layout; every other type falls back to the item
        // layout.
        if (viewType == 2) {
            return new AnchorItemViewHolder(layoutInflater.inflate(R.layout.oslive_view_adapter_item_more_goods_anchor, parent, false));
        } else {
            return new ItemViewHolder(layoutInflater.inflate(R.layout.oslive_view_adapter_item_more_goods, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).loadView(position);
        } else if (holder instanceof AnchorItemViewHolder) {
            ((AnchorItemViewHolder) holder).loadView(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    @Override
    public int getItemCount() {
        return size;
    }

    /**
     * The caller's items are copied into this adapter's own list, so later edits to the caller's
     * list do not show until the next call; a full refresh follows.
     */
    public void addNewList(List<TaobaoGoodsBean> list) {
        this.list.clear();
        this.list.addAll(list);
        size = this.list.size();
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPrice)
        CustomTextView tvPrice;

        @BindView(R.id.tvNum)
        GradientView tvNum;

        @BindView(R.id.goodsImage)
        ImageView goodsImage;

        @BindView(R.id.tvRecommend)
        GradientView tvRecommend;

        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;

        @BindView(R.id.tvBuy)
        TextView tvBuy;

        @BindView(R.id.tvChannel)
        TextView tvChannel;

        @BindView(R.id.rlJuan)
        RelativeLayout rlJuan;
        @BindView(R.id.tvcoupon)
        TextView tvcoupon;

        /**
         * Set by loadView; the buy click reads it, so it always refers to the row that was bound
         * most recently.
         */
        TaobaoGoodsBean bean;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter is optional; the bus post below runs whether or not one is
                    // set.
                    if (chatPresenter != null) {
                        chatPresenter.buy();
                    }
                    BuyGoodsBean buyGoodsBean = new BuyGoodsBean();
                    buyGoodsBean.setAnchorId(anchorId);
                    buyGoodsBean.setId(bean.getId());
                    buyGoodsBean.setStartFrom("liveRoom");
                    buyGoodsBean.setFlv(flv);
                    // Posts under the "app_jump_tabao" tag with anchorId, the bean id, the origin
                    // marker and flv.
                    RxBus.get().post("app_jump_tabao", buyGoodsBean);

                }
            });
        }

        public void loadView(int position) {
            bean = list.get(position);

            String pp = "##" + bean.getPrice();
            tvPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", pp, false));
            // Labels are 1-based: position 0 shows "1" and position 4 shows "5".
            tvNum.setText((position+1)+"");
            BusinessUtil.loadImageToView(context, bean.getPic(), goodsImage);
            tvGoodsName.setText(bean.getTitle());
            // isExplain is checked first, so a bean with both flags shows only the first label and
            // its colors.
            if (bean.isExplain()) {
                tvRecommend.setVisibility(View.VISIBLE);
                tvRecommend.setText("主推");
                tvRecommend.setStartColor(Color.parseColor("#FB467A"));
                tvRecommend.setEndColor(Color.parseColor("#FF26BA"));
            } else if (bean.isAssist()) {
                tvRecommend.setVisibility(View.VISIBLE);
                tvRecommend.setText("次推");
                tvRecommend.setStartColor(Color.parseColor("#FFA415"));
                tvRecommend.setEndColor(Color.parseColor("#FF682C"));
            } else {
                // INVISIBLE keeps the label's space so rows stay aligned, while the coupon row
                // below uses GONE and frees its space.
                tvRecommend.setVisibility(View.INVISIBLE);
            }
            tvChannel.setText(bean.getChannel());
            if(bean.haveCoupon()) {
                tvcoupon.setText("立减"+bean.getCoupon());
                rlJuan.setVisibility(View.VISIBLE);
            }else {
                rlJuan.setVisibility(View.GONE);
            }
        }

    }

    public class AnchorItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDiscountPrice)
        CustomTextView tvDiscountPrice;

        @BindView(R.id.sbZhuTui)
        SwitchButton sbZhuTui;

        @BindView(R.id.sbMiaosha)
        SwitchButton sbCitui;

        @BindView(R.id.tvNum)
        GradientView tvNum;

        @BindView(R.id.goodsImage)
        ImageView goodsImage;

        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;

        @BindView(R.id.tvRate)
        TextView tvRate;

        TaobaoGoodsBean bean;
        /**
         * The position from the last loadView, which the switch listeners store into zhuTuiIndex
         * or cituiIndex.
         */
        private int index;

        public AnchorItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            sbZhuTui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The flag is set only by a touch and cleared here, so the first change after
                    // a touch is handled once; changes made by setChecked in loadView are skipped
                    // because loadView clears the flag first.
                    if (isNotifyDataSetChanged) {
                        isNotifyDataSetChanged = false;

                        if (isChecked) {
                            zhuTuiIndex = index;
                            if (goodsRecommendCallback != null) {
                                goodsRecommendCallback.mainPushGoods(bean);
                            }

                        } else {
                            if (goodsRecommendCallback != null) {
                                goodsRecommendCallback.mainPushGoods(null);
                            }
                            zhuTuiIndex = -1;
                        }
                        // Rebinding every row makes the previously selected row read the new index
                        // and switch itself off.
                        notifyDataSetChanged();
                    }
                }
            });

            sbZhuTui.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returns false so the switch still gets the touch and toggles normally; the
                    // flag is adapter-wide, so it marks the next change on any row.
                    isNotifyDataSetChanged = true;
                    return false;
                }
            });

            sbCitui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isNotifyDataSetChangedT ) {
                        isNotifyDataSetChangedT = false;
                        if (isChecked) {
                            cituiIndex = index;
                            if (goodsRecommendCallback != null) {
                                goodsRecommendCallback.secondaryPushGoods(bean);
                            }

                        } else {
                            if (goodsRecommendCallback != null) {
                                goodsRecommendCallback.secondaryPushGoods(null);
                            }
                            cituiIndex = -1;
                        }
                        notifyDataSetChanged();
                    }
                }
            });

            sbCitui.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    isNotifyDataSetChangedT = true;
                    return false;
                }
            });

            goodsImage.setOnClickListener(new View.OnClickListener() {
                // Unlike the buy click, this post sets the url and type and sets buyFlag to false.
                @Override
                public void onClick(View v) {
                    BuyGoodsBean buyGoodsBean = new BuyGoodsBean();
                    buyGoodsBean.setAnchorId(anchorId);
                    buyGoodsBean.setUrl(bean.getUrl());
                    buyGoodsBean.setType(bean.getType());
                    buyGoodsBean.setBuyFlag(false);
                    buyGoodsBean.setId(bean.getId());
                    RxBus.get().post("app_jump_tabao", buyGoodsBean);
                }
            });
        }

        public void loadView(int index) {
            this.index = index;
            bean = list.get(index);
            // Both flags are cleared before the setChecked calls below, so those changes made in
            // code do not reach the callback.
            isNotifyDataSetChanged = false;
            isNotifyDataSetChangedT = false;
            tvNum.setText((index + 1) + "");
            // For example, with zhuTuiIndex 3, row 3 shows zhuTui on and hides its citui switch,
            // so one row cannot hold both marks. Other rows show citui on only if cituiIndex
            // equals their own position.
            if (zhuTuiIndex == index) {
                sbZhuTui.setChecked(true);
                sbCitui.setChecked(false);
                sbCitui.setVisibility(View.GONE);
            } else {
                sbZhuTui.setChecked(false);
                sbCitui.setVisibility(View.VISIBLE);
                if (cituiIndex == index)
                    sbCitui.setChecked(true);
                else
                    sbCitui.setChecked(false);
            }

            // The price gets a "##" prefix before BusinessUtil styles it with the "¥ " mark, the
            // same as in item rows.
            String pp = "##" + bean.getPrice();
            tvDiscountPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", pp, false));
            tvGoodsName.setText(bean.getTitle());
            // The commission text is built by joining a fixed label with bean.getRate().
            String rate = "佣金:"+bean.getRate();
            tvRate.setText(rate);
            BusinessUtil.loadImageToView(context, bean.getPic(), goodsImage);
        }
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * May stay null; in that case the buy click only posts on the bus.
     */
    public void setChatPresenter(ChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }
}
