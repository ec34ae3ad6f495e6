/*
 * Lists a live room's goods as cells that toggle each goods' selected flag, and reports every
 * toggle to an optional callback. The constructor computes a cell width of the screen width minus
 * 36 dp, divided by three, and a height in 112:177 proportion; each ViewHolder applies both to its
 * background and its square image. refreshData replaces the list and moreDataList appends to it;
 * loadDataView shows the bean at a position. A tap first checks OsliveRoomManager's main and
 * secondary push goods: a matching goods opens a confirm dialog that notifies the callback before
 * toggling. Any other goods toggles at once, and new selections are refused once the bag holds 99
 * goods.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.GradientView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间的商品列表页面的适配器
 */
public class AddGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Stays -1 until the constructor sets it; each ViewHolder reads itemWidth and itemH when it is
     * created.
     */
    private int itemWidth = -1;
    private int itemH = -1;

    /**
     * Owned by the adapter; refreshData and moreDataList copy beans into it instead of keeping the
     * caller's list.
     */
    private List<TaobaoGoodsBean> list;

    /**
     * May stay null; each use checks it first.
     */
    private SelectedGoodsDataCallback callback;
    public void setCallback(SelectedGoodsDataCallback callback) {
        this.callback = callback;
    }

    public AddGoodsAdapter(Context ctx)
    {
        super();
        context = ctx;
        layoutInflater = LayoutInflater.from(context);
        // Example: on a 1080 px screen where dip2px(36) returns 108, each cell is (1080 - 108) / 3
        // = 324 px wide.
        itemWidth = (AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(36)) / 3;
        // Continuing the example, 324 * 177 / 112 = 512.03, and the int cast truncates it to 512
        // px.
        itemH = (int)(itemWidth * 177.0f /112.0f);
        list = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.oslive_view_adapter_item_add_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder)
        {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.loadDataView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 刷新数据；
     * @param dataList
     */
    public void refreshData(List<TaobaoGoodsBean> dataList)
    {
        // A null dataList makes addAll throw after the list is already cleared.
        list.clear();
        list.addAll(dataList);
        // No range is reported, so every visible row is bound again.
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     * @param dataList
     */
    public void moreDataList(List<TaobaoGoodsBean> dataList)
    {
        // Appends as given, so a goods that is already listed appears twice.
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Collects the beans whose selected flag is set, in list order.
     */
    private List<TaobaoGoodsBean> getSelectedGoodsList()
    {
        List<TaobaoGoodsBean> result = new ArrayList<>();
        for (TaobaoGoodsBean bean : list)
        {
            if (bean.isSelectedFlag())
            {
                result.add(bean);
            }
        }
        return result;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Set by loadDataView; because holders are reused, the click handlers act on whichever
         * bean this holder last showed.
         */
        private TaobaoGoodsBean bean;
        private int postion;

        @BindView(R.id.ivGoodsImage)
        ImageView ivGoodsImage;

        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;

        @BindView(R.id.tvRate)
        GradientView tvRate;

        @BindView(R.id.tvPrice)
        TextView tvPrice;

        @BindView(R.id.rlBg)
        LinearLayout rlBg;

        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public ViewHolder(View itemView)
        {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The cast requires rlBg's parent in the item layout to be a FrameLayout.
            FrameLayout.LayoutParams bgLayoutParams = (FrameLayout.LayoutParams)rlBg.getLayoutParams();
            bgLayoutParams.height = itemH;
            bgLayoutParams.width = itemWidth;
            rlBg.setLayoutParams(bgLayoutParams);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)ivGoodsImage.getLayoutParams();
            // The image is square with itemWidth on each side, which leaves the rest of itemH for
            // the text, e.g. 512 - 324 = 188 px.
            layoutParams.height = itemWidth;
            layoutParams.width = itemWidth;
            ivGoodsImage.setLayoutParams(layoutParams);

            rlBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isAction = true;

                    long currentGoodsId = bean.getId();

                    TaobaoGoodsBean mainBean = OsliveRoomManager.getInstance().getMainPushBean();
                    // Goods are matched by id, not by object identity.
                    if (mainBean!= null && mainBean.getId() == currentGoodsId)
                    {
                        //如果之前已经选中这个主推商品，取消掉操作的时候需要提醒一下
                        isAction = false;
                        tipGoodsSelectedDialog(1, "提示", "此商品是主推商品，是否关闭？");
                    }

                    TaobaoGoodsBean secondBean = OsliveRoomManager.getInstance().getSecondaryPushBean();
                    // If the goods is both the main and the secondary push goods, both dialogs are
                    // shown.
                    if (secondBean!= null && secondBean.getId() == currentGoodsId)
                    {
                        //如果之前已经选中这个次推商品，取消掉操作的时候需要提醒一下
                        isAction = false;
                        tipGoodsSelectedDialog(2, "提示", "此商品是次推商品，是否关闭？");
                    }

                    // Protected goods are toggled only through the dialog's confirm path.
                    if (isAction)
                    {
                        selectedGoodsEvent();
                    }
                }
            });
        }

        public void loadDataView(int postion)
        {
            this.postion = postion;
            this.bean = list.get(postion);

            String pic = bean.getPic();
            BusinessUtil.loadImageToView(context, pic, ivGoodsImage);

            tvGoodsName.setText(bean.getTitle());

            tvRate.setText("佣金" + bean.getRate());

            String iconText = "¥ ";
            // The "##" placeholder becomes the currency sign in changeTextStyle, e.g. price 19.9
            // gives "##19.9", then "¥ 19.9", with "¥ " at 80% size.
            String priceText = "##" + bean.getPrice();
            tvPrice.setText(changeTextStyle(iconText, priceText));

            if (bean.isSelectedFlag())
            {
                ivSelected.setBackgroundResource(R.mipmap.oslive_icon_oneseled);
            }
            else {
                ivSelected.setBackgroundResource(R.mipmap.oslive_icon_one_nor);
            }
        }

        /**
         * 修改文本的风格，把##替换为图标文字，并缩小图标文字的字号
         * @param tagChars
         * @return
         */
        private SpannableString changeTextStyle(String icon, String tagChars)
        {
            // The placeholder leads the text here, so start is 0 and the span covers the icon's
            // two characters, 0 to 2.
            tagChars = tagChars.replace("##", icon);

            int start = tagChars.indexOf(icon);
            SpannableString ss = new SpannableString(tagChars);
            RelativeSizeSpan ass = new RelativeSizeSpan(0.8f);
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the smaller size,
            // while text inserted at its end does not.
            ss.setSpan(ass, start, start + icon.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return  ss;
        }

        /**
         * 选择货品事件
         */
        private void selectedGoodsEvent()
        {
            boolean isSelected = bean.isSelectedFlag();

            // The limit is counted on OsliveRoomManager's bag list, not on this adapter's list.
            int bagSize = OsliveRoomManager.getInstance().getBagGoodsList().size();

            boolean isAction = false;

            // Deselecting is always allowed; selecting is allowed only below 99, e.g. a bag of 98
            // accepts the goods, while at 99 the tap changes nothing and the callback is not
            // called.
            if (isSelected || bagSize < 99) {
                isAction = true;
            }

            if (isAction) {
                bean.setSelectedFlag(!isSelected);
                // A full redraw updates the ivSelected icon of this row and every other visible
                // row.
                AddGoodsAdapter.this.notifyDataSetChanged();
                if (callback != null) {
                    // The callback receives the bean after its flag has been flipped.
                    callback.selectedGoodsAction(bean);
                }
            }
        }

        /**
         * 关闭已经设置了的主推或者次推商品时的弹窗提示，点击确定后继续操作；
         * @param type
         */
        public void tipGoodsSelectedDialog(int type, String title, String msg)
        {
            AppCommonDialog dialog = new AppCommonDialog(context);
            dialog.setContentMsg(title, msg);
            dialog.setOnClickListener(new AppCommonDialog.OnClickListener() {
                @Override
                public void confirmAction() {
                    if (callback != null) {
                        /**
                         * 关闭的主推或者是次推商品，需要通知给外部；
                         */
                        callback.noticeRecommendGoodsEvent(type, bean);
                    }
                    // Then toggles as a normal tap would, with the same bag limit.
                    selectedGoodsEvent();
                }

                @Override
                public void cancelAction() {

                }
            });

            dialog.show();
            // The window attributes are set after show(), making the dialog the screen width minus
            // 95 dp wide.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95);
            dialog.getWindow().setAttributes(params);
            dialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        }
    }

    /**
     * Implemented by the owner of the adapter to mirror selection changes into its own data.
     */
    public interface SelectedGoodsDataCallback
    {
        /**
         * 选择操作一个货品的事件，用于给外部赋值对应的数据。
         */
        public void selectedGoodsAction(TaobaoGoodsBean bean);

        /**
         * 通知次推/主推商品事件，用于操作后的数据变更通知
         */
        public void noticeRecommendGoodsEvent(int type, TaobaoGoodsBean bean);
    }
}
