/*
 * Shows an anchor's summary screen after a broadcast ends: avatar, nickname, time on air, fans,
 * income and viewer count, over a blurred copy of the avatar. initData reads the anchor from
 * OsliveRoomManager's current room bean and the stats from UserManager's AnchorEndLiveBean, so
 * both must be set before this screen opens. onDestroy clears both. One button reopens
 * OsliveAnchorRoomActivity and the other only closes the screen.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.personal.baseutils.bean.live.AnchorEndLiveBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.utils.AppUils;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.zhouwei.blurlibrary.EasyBlur;

import de.hdodenhof.circleimageview.CircleImageView;

public class OsliveAnchorEndLiveActivity extends BaseFragmentActivity {
    @BindView(R.id.headImage)
    CircleImageView headImage;
    @BindView(R.id.tvNickeName)
    TextView tvNickeName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvFans)
    CustomTextView tvFans;
    @BindView(R.id.tvMeili)
    CustomTextView tvMeili;
    @BindView(R.id.tvPeopleNum)
    CustomTextView tvPeopleNum;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    @Override
    protected void initView() {

    }

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_anchor_end_live;
    }

    @Override
    protected boolean whiteOrblack() {
        return false;
    }

    @Override
    protected void initData() {
        AppUserInforBean bean = OsliveRoomManager.getInstance().getBean().getAnchor();
        BusinessUtil.loadImageToView(this, bean.getIcon(), headImage);

        tvNickeName.setText(bean.getNickname());

        AnchorEndLiveBean endLiveBean = UserManager.getInstance().getAnchorEndLiveBean();
        // The label, a space, then AppUils.secToTime's rendering of the stored time are joined
        // into one string.
        tvTime.setText(getString(R.string.oslive_living_time) + " " + AppUils.secToTime(endLiveBean.getTime()));
        // Appending to a string turns the count into text, so the CharSequence overload of setText
        // runs rather than setText(int), which would read the number as a resource id.
        tvFans.setText(endLiveBean.getFans() + "");
        tvMeili.setText(endLiveBean.getIncome() + "");
        tvPeopleNum.setText(endLiveBean.getView());
        String imageUrl = bean.getIcon();
        // Blur the anchor's avatar and use it as the page background
        Glide.with(this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Blur radius 10 is applied to a copy produced by EasyBlur, and the result
                // replaces llParent's background.
                Bitmap bitmap = EasyBlur.with(OsliveAnchorEndLiveActivity.this)
                        .bitmap(resource)
                        .radius(10)
                        .blur();
                llParent.setBackground(new BitmapDrawable(getResources(), bitmap));
            }
        });
    }

    @Override
    @OnClick({R.id.flReStartLive, R.id.flBackHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flReStartLive:
                // Restart opens the room screen with no extras, then finishes so this summary is
                // not left on the back stack.
                gotoActivity(OsliveAnchorRoomActivity.class,null);
                finish();
                break;
            case R.id.flBackHome:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both singletons are cleared so no later screen reads this ended session's anchor or
        // stats. Each new session must set them again before this activity opens.
        UserManager.getInstance().setAnchorEndLiveBean(null);
        OsliveRoomManager.getInstance().setBean(null);
    }
}
