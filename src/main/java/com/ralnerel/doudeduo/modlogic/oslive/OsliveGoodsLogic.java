/*
 * Drives the goods panel of a live room: a list of the explained and assisting goods, a like label
 * that opens an anchor dialog, and a rank-list button that opens a share ranking dialog. The
 * constructor binds the views. initView must run before roomShowGoods or updatePushGoods, because
 * those use the adapter it creates, and setBuyFlag only has an effect if called before initView.
 * Goods come from the OsliveRoomManager singleton, either from its room info bean or from its main
 * and secondary push goods. Each dialog is built on its first click and reused afterwards.
 */
package com.ralnerel.doudeduo.modlogic.oslive;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.personal.baseutils.bean.live.AnchorRoomInforBean;
import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.oslive.RoomGoodsAdapter;
import com.ralnerel.doudeduo.dialog.LikeAnchorDialog;
import com.ralnerel.doudeduo.dialog.OsliveShareRankDialog;
import com.ralnerel.doudeduo.modlogic.im.ChatPresenter;
import com.ralnerel.doudeduo.utils.DialogUtil;
import com.ralnerel.doudeduo.utils.VerticalSpacesItemDecoration;

public class OsliveGoodsLogic {
    @BindView(R.id.rvGoods)
    RecyclerView rvGoods;
    @BindView(R.id.tvLike)
    TextView tvLike;
    private Context context;
    private RoomGoodsAdapter roomGoodsAdapter;
    private LikeAnchorDialog likeAnchorDialog;
    private OsliveShareRankDialog osliveShareRankDialog;
    /**
     * Set by setAnchorId and passed to the rank dialog each time it opens, so the dialog follows
     * the latest anchor.
     */
    private int anchorId;
    public OsliveGoodsLogic(Context context, View view) {
        ButterKnife.bind(this,view);
        this.context = context;
    }

    /**
     * Defaults to true and is read only in initView, when it is copied to the adapter.
     */
    private boolean isBuyFlag = true;

    public void setBuyFlag(boolean buyFlag) {
        isBuyFlag = buyFlag;
    }

    public void initView(ChatPresenter chatPresenter){
        roomGoodsAdapter = new RoomGoodsAdapter(context);
        roomGoodsAdapter.setBuyFlag(isBuyFlag);
        roomGoodsAdapter.setChatPresenter(chatPresenter);
        rvGoods.setLayoutManager(new LinearLayoutManager(context));
        // A gap of 3 dp, converted to pixels, between goods rows.
        rvGoods.addItemDecoration(new VerticalSpacesItemDecoration(AppScreenUtil.dip2px(3)));
        rvGoods.setAdapter(roomGoodsAdapter);
    }
    @OnClick({R.id.tvLike, R.id.tvRankList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLike:
                // The label is hidden while the dialog is open. The dismiss listener added on
                // first creation shows it again and stays in place for later opens.
                tvLike.setVisibility(View.GONE);
                if(likeAnchorDialog==null){
                    likeAnchorDialog = new LikeAnchorDialog(context);
                    likeAnchorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            tvLike.setVisibility(View.VISIBLE);
                        }
                    });
                    // The first open shows the dialog and then sets it up; later opens call
                    // request before showing it again.
                    likeAnchorDialog.show();
                    likeAnchorDialog.setRightFullScreenDialogData(likeAnchorDialog);
                }else{
                    likeAnchorDialog.request();
                    likeAnchorDialog.show();
                }
                break;
            case R.id.tvRankList:
                if(osliveShareRankDialog==null){
                    osliveShareRankDialog = new OsliveShareRankDialog(context);
                    // The anchor id goes in through setAid on creation and through request on
                    // later opens, so a changed anchorId is used.
                    osliveShareRankDialog.setAid(anchorId);
                    osliveShareRankDialog.show();
                    DialogUtil.setBottomFullScreenDialogData(osliveShareRankDialog, 24,true);
                }else{
                    osliveShareRankDialog.request(anchorId);
                    osliveShareRankDialog.show();
                }

                break;
        }
    }

    /**
     * true hides the list and the like label at once. false shows both and slides the list in from
     * the left and the label in from the right, each over 500 ms at the same time. The animation
     * listeners do nothing.
     */
    public void effectView(boolean effectClear){
        if(effectClear){
            rvGoods.setVisibility(View.GONE);
            tvLike.setVisibility(View.GONE);
        }else{
            rvGoods.setVisibility(View.VISIBLE);
            tvLike.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInLeft)
                    .duration(500)
                    .pivot(Float.MAX_VALUE,Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .playOn(rvGoods);
            YoYo.with(Techniques.SlideInRight)
                    .duration(500)
                    .pivot(Float.MAX_VALUE,Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .playOn(tvLike);
        }
    }
    public void clearData(){
        if(roomGoodsAdapter!=null){
            roomGoodsAdapter.clearAllData();
        }
    }
    public void roomShowGoods(){
        // Reads the room bean held by OsliveRoomManager; the bean and its room must be set before
        // this call.
        AnchorRoomInforBean anchorRoomInforBean = OsliveRoomManager.getInstance().getBean();
        AnchorRoomInforBean.RoomBean roomBean = anchorRoomInforBean.getRoom();
        TaobaoGoodsBean explainBeaan = roomBean.getExplain();
        if(explainBeaan!=null){
            // Each goods gets its role flags: the explained goods gets explain 1 and assist 0, the
            // assisting goods the reverse. Either may be null and is passed to the adapter as it
            // is.
            explainBeaan.setExplain(1);
            explainBeaan.setAssist(0);
        }
        TaobaoGoodsBean assistBeaan = roomBean.getAssist();
        if(assistBeaan!=null){
            assistBeaan.setAssist(1);
            assistBeaan.setExplain(0);
        }

        roomGoodsAdapter.loadGoodsDataToView(explainBeaan,assistBeaan);
    }
    public void updatePushGoods(){
        // Unlike roomShowGoods, the role flags are left as the manager holds them.
        TaobaoGoodsBean explainBeaan = OsliveRoomManager.getInstance().getMainPushBean();
        TaobaoGoodsBean assistBeaan = OsliveRoomManager.getInstance().getSecondaryPushBean();
        roomGoodsAdapter.loadGoodsDataToView(explainBeaan,assistBeaan);
    }

    public void setAnchorId(int anchorId,String flv) {
        this.anchorId = anchorId;
        // Before initView the adapter is null, so only the id used by the rank dialog is kept and
        // flv is not stored.
        if(roomGoodsAdapter!=null){
            roomGoodsAdapter.setAnchorId(anchorId);
            roomGoodsAdapter.setFlv(flv);
        }
    }

    public TextView getTvLike() {
        return tvLike;
    }
    /**
     * Hiding here uses INVISIBLE, which keeps the label's space in the layout, while effectView
     * and the like click use GONE.
     */
    public void showHideGuessView(boolean isShow){
        if(isShow){
            tvLike.setVisibility(View.VISIBLE);
        }else{
            tvLike.setVisibility(View.INVISIBLE);
        }
    }
}
