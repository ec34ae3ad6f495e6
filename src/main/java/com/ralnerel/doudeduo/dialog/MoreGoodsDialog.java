/*
 * Dialog showing a goods list in one of two modes. MORE_GOODS_CODE shows all goods with a count
 * title, and ANCHOR_GOODS_CODE shows the bag with a colored count and an add-goods button. Callers
 * set the mode, ChatPresenter and recommend callback before the dialog is shown, because onCreate
 * hands them to the adapter. onCreate builds the list and calls request, which queries goods for
 * anchorId through LivePresenter. success fills the title, count, list and push indexes and stores
 * the list in OsliveRoomManager; only code 5012 is handled.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.live.AnchorRoomInforBean;
import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.personal.baseutils.model.live.MyBagGoodsModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.oslive.AddGoodsActivity;
import com.ralnerel.doudeduo.adapter.oslive.MoreGoodsAdapter;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.im.ChatPresenter;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;

import java.util.List;

/**
 *  商品推荐dialog
 */
public class MoreGoodsDialog extends Dialog implements IBaseView {

    /**
     * Passed unchanged to the adapter in onCreate; the dialog itself never calls these methods.
     */
    public interface GoodsRecommendCallback {
        //主推
        void mainPushGoods(TaobaoGoodsBean bean);

        //次推
        void secondaryPushGoods(TaobaoGoodsBean bean);

    }

    /**
     * Mode values for code, read in onCreate, request and success; any other value leaves the
     * add-goods view and title as laid out and skips both title branches in success.
     */
    public static final int MORE_GOODS_CODE = 1;
    public static final int ANCHOR_GOODS_CODE = 2;

    @BindView(R.id.llLikeParent)
    LinearLayout llLikeParent;//父容器

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.ctTitleMsg)
    TextView ctTitleMsg;//标题
    @BindView(R.id.ctAddGoods)
    TextView ctAddGoods;//添加商品
    @BindView(R.id.noData)
    View noData;


    private int anchorId;
    private int dialogWith = -1;
    private Context context;
    private LivePresenter livePresenter;
    private MoreGoodsAdapter moreGoodsAdapter;
    private int code = MORE_GOODS_CODE;
    private ChatPresenter chatPresenter;
    //商品推荐回调
    private GoodsRecommendCallback goodsRecommendCallback;

    /**
     * Returns the count from the last successful 5012 response, or 0 before any.
     */
    public int getGoodsNum() {
        return goodsNum;
    }

    private int goodsNum = 0;

    public MoreGoodsDialog(int anchorId, @NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.anchorId = anchorId;
        // Used as the panel height in onCreate, scaled with integer division: a 1920-pixel-high
        // screen gives 1920*470/667 = 1352.
        dialogWith = AppScreenUtil.getScreenHeight() * 470 / 667;
    }

    public void setGoodsRecommendCallback(GoodsRecommendCallback goodsRecommendCallback) {
        this.goodsRecommendCallback = goodsRecommendCallback;
    }

    public void setChatPresenter(ChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }

    /**
     * The adapter is built with the value read in onCreate, so a change made after the dialog is
     * created reaches request and success but not the adapter.
     */
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_goods);
        ButterKnife.bind(this);
        livePresenter = new LivePresenter(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llLikeParent.getLayoutParams();
        layoutParams.height = dialogWith;
        llLikeParent.setLayoutParams(layoutParams);
        if (code == MORE_GOODS_CODE) {
            ctAddGoods.setVisibility(View.GONE);
        } else if (code == ANCHOR_GOODS_CODE) {
            ctAddGoods.setVisibility(View.VISIBLE);
            // The title starts at 0 items and is replaced with the real count when success
            // arrives.
            ctTitleMsg.setText(changeTextStyle("0件", "我的售货袋 ##"));
        }
        moreGoodsAdapter = new MoreGoodsAdapter(code, context);
        moreGoodsAdapter.setAnchorId(anchorId);
        moreGoodsAdapter.setChatPresenter(chatPresenter);
        moreGoodsAdapter.setGoodsRecommendCallback(goodsRecommendCallback);
        rvLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLoad.setAdapter(moreGoodsAdapter);
        // Uses the anchorId passed to the constructor.
        request(anchorId);
    }

    /**
     * Must run after onCreate, since it uses the adapter and presenter created there; calling it
     * with another id also replaces the stored anchorId.
     */
    public void request(int anchorId) {
        AnchorRoomInforBean bean = OsliveRoomManager.getInstance().getBean();
        // Only in MORE_GOODS_CODE mode does the adapter get the current room's flv stream address,
        // and only when both the room bean and its stream are present.
        if (bean != null && code == MORE_GOODS_CODE) {
            AnchorRoomInforBean.StreamBean stream = bean.getStream();
            if (stream != null) {
                String flv = stream.getFlv();
                moreGoodsAdapter.setFlv(flv);
            }
        }
        this.anchorId = anchorId;
        livePresenter.qeuryMyBagGoods(anchorId);
    }

    @OnClick({R.id.ctAddGoods})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ctAddGoods) {
            //添加商品
            context.startActivity(new Intent(context, AddGoodsActivity.class));
            dismiss();
        }
    }

    /**
     * Fills the ## slot with message and colors the first occurrence of message: with 3件 and 我的售货袋
     * ##, content is 我的售货袋 3件, start is 6 and end is 8, so only 3件 is colored.
     */
    private SpannableString changeTextStyle(String message, String all) {
        String content = all.replace("##", message);
        int startIndex = content.indexOf(message);
        int endIndex = startIndex + message.length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB467A")), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void success(int code, Object data) {
        if (code == 5012 && (data instanceof MyBagGoodsModel)) {
            MyBagGoodsModel bagGoodsModel = (MyBagGoodsModel) data;
            // The title and goodsNum depend on the mode; the list below is handled the same way in
            // both modes.
            if (this.code == MORE_GOODS_CODE) {
                ctAddGoods.setVisibility(View.GONE);
                int count = bagGoodsModel.getCount();
                ctTitleMsg.setText("全部商品 " + count);
                goodsNum = count;
            } else if (this.code == ANCHOR_GOODS_CODE) {
                ctAddGoods.setVisibility(View.VISIBLE);
                goodsNum = bagGoodsModel.getCount();
                ctTitleMsg.setText(changeTextStyle(goodsNum + "件", "我的售货袋 ##"));
            }

            List<TaobaoGoodsBean> list = bagGoodsModel.getList();
            int size = list.size();
            // An empty list shows the empty view and empties the adapter and the room's bag list.
            if (list.size() == 0) {
                noData.setVisibility(View.VISIBLE);
                rvLoad.setVisibility(View.GONE);
                moreGoodsAdapter.addNewList(list);
                OsliveRoomManager.getInstance().setBagGoodsList(list);
            } else {
                noData.setVisibility(View.GONE);
                rvLoad.setVisibility(View.VISIBLE);
                // Each item's id is compared with the room's current main and secondary push
                // beans, and a matching position becomes the adapter's index; when a bean is null,
                // the matching reset runs once for every item instead.
                for (int x = 0; x < size; x++) {
                    long id = list.get(x).getId();
                    TaobaoGoodsBean mainPushBean = OsliveRoomManager.getInstance().getMainPushBean();
                    if (mainPushBean == null) {
                        initZhutuiIndex();
                    } else {
                        long id1 = mainPushBean.getId();
                        if (id == id1) {
                            moreGoodsAdapter.setZhutuiIndex(x);
                        }
                    }
                    TaobaoGoodsBean secondaryPushBean = OsliveRoomManager.getInstance().getSecondaryPushBean();

                    if (secondaryPushBean == null) {
                        initCituiIndex();
                    } else {
                        long id1 = secondaryPushBean.getId();
                        if (id == id1) {
                            moreGoodsAdapter.setCituiIndex(x);
                        }
                    }
                }
                // The adapter and OsliveRoomManager receive the list only after the indexes have
                // been set.
                moreGoodsAdapter.addNewList(list);
                //更新售货袋
                OsliveRoomManager.getInstance().setBagGoodsList(list);
            }
        }
    }

    @Override
    public void failed(int code, int subCode, String msg) {
        // A failed 5012 query shows the empty view but leaves the title, goodsNum and adapter
        // contents as they were.
        if (code == 5012) {
            noData.setVisibility(View.VISIBLE);
            rvLoad.setVisibility(View.GONE);
        }
    }

    /**
     * Both init methods call the adapter's no-argument setters; success calls them when the room
     * has no secondary or main push bean.
     */
    public void initCituiIndex() {
        moreGoodsAdapter.setCituiIndex();
    }

    public void initZhutuiIndex() {
        moreGoodsAdapter.setZhuituiIndex();
    }


}
