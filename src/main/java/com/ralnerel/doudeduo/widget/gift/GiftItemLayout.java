/*
 * Displays one gift notification row and animates its count. setData fills in the avatar, name,
 * gift image and count, and startAnimation slides the avatar in. When the slide ends, a chain of
 * property animations runs on the overlay number: it grows to 1.8x, pulses from 1.8x to 2.2x, and
 * shrinks back, while waveSet shakes the count container. STAGE_INDEX tracks which scale stage is
 * active, so addCount can restart or extend the chain when the same gift repeats. After the shrink
 * ends, a handler message sent SHOW_TIME later marks the row idle and reports its index to the
 * GiftAnimListener.
 */
package com.ralnerel.doudeduo.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Registers itself as translateAnim's listener so that the end of the avatar slide can start the
 * count effects.
 */
public class GiftItemLayout extends LinearLayout implements Animation.AnimationListener {

    private GiftAnimListener animListener; //监听
    /**
     * Read from the first styleable attribute when inflated from XML, otherwise 0 until setIndex;
     * it is the value passed to giftAnimEnd.
     */
    public int index;// view索引

    /**
     * Also used as the Message what code for the delayed reset, so
     * removeMessages(GIFTITEM_DEFAULT) cancels a pending reset.
     */
    public static final int GIFTITEM_DEFAULT = 0;// 初始状态
    public static final int GIFTITEM_SHOW = 1;// 显示中
    /**
     * Milliseconds; an addCount call inside this window removes the pending reset, so the row
     * stays on screen.
     */
    public static final int SHOW_TIME = 3000; //动画结束后，存留时间

    public final String TAG = GiftItemLayout.class.getSimpleName();
    private CircleImageView crvheadimage; //头像
    private TextView tvUserName; //用户昵称
    private TextView tvMessage; //礼物名称
    private ImageView ivgift; //礼物图片
    private StrokeTextView giftNum; //礼物数量（主控）
    private StrokeTextView giftNumTwo; //礼物数量（数字放大效果）
    private StrokeTextView stvMul; //X号（变色）
    private LinearLayout llGiftNumOne; //礼物数量容器 （XXXX 数字抖动效果）

    /**
     * Kept so that addCount can write the running total back into the bean's group field.
     */
    private GiftBean giftBean;

    private Animation numAnim; //数字放大缩小动画
    private Animation translateAnim; //移动动画
    private AnimatorSet scaleBigSet, scaleBSset, scaleSmallSet; //放大动画
    private AnimatorSet waveSet; //数字XXXX，抖动效果
    public String tag; //Tag
    /**
     * Set to GIFTITEM_SHOW by startAnimation and back to GIFTITEM_DEFAULT by the reset message or
     * clearHandler.
     */
    public int state = 0; //状态

    private long sortNum; //用来进行列表中移除

    /**
     * Handles only the delayed reset: it drops every other pending message, marks the row idle,
     * then notifies the listener.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == GIFTITEM_DEFAULT) {
                handler.removeCallbacksAndMessages(null);
                state = GIFTITEM_DEFAULT;
                if (animListener != null) animListener.giftAnimEnd(index);
            }
        }
    };

    public GiftItemLayout(Context context) {
        super(context);
        init(context, null);
    }

    public GiftItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GiftItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public GiftItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * 礼物类型动画变量 *
     */

    private long numEffectDuration = 150; //续送礼物大小阶段持续时长
    /**
     * Target total for the count-up; while the effect runs, effectGiftNum climbs toward it by one
     * per pulse.
     */
    private int doubleHitGiftTotalNum; //连送的礼物的总个数
    private int defautlIncreateInt = 1; //连送礼物数量的递增

    private Context context;
    /**
     * 1 while idle or growing, 2 while pulsing, 3 while shrinking; addCount branches on this
     * value.
     */
    private int STAGE_INDEX = 1; //礼物数量效果阶段
    /**
     * Appended to each number so the int is converted to text with a trailing space.
     */
    private String emptyStr = " "; //空字符串
    /**
     * While true, each end of scaleBSset advances the count and pulses again instead of shrinking.
     */
    private boolean openDoubleHitGiftFlag = false; //优化渲染效果，开启连送礼物缩放效果
    /**
     * Number currently shown during a count-up; it also picks the colour tier.
     */
    private int effectGiftNum = 1; //礼物数量

    /**
     * The animators are built after the views are found because they target giftNumTwo and
     * llGiftNumOne.
     */
    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.item_gift, this);
        this.context = context;
        crvheadimage = findViewById(R.id.crvheadimage);
        tvUserName = findViewById(R.id.tv_UserName);
        tvMessage = findViewById(R.id.tv_Message);
        ivgift = findViewById(R.id.ivgift);
        giftNum = findViewById(R.id.giftNum);
        giftNumTwo = findViewById(R.id.giftNumTwo);
        stvMul = findViewById(R.id.stvMul);
        llGiftNumOne = findViewById(R.id.llGiftNumOne);
        // scaleBSset is still null at this point, so only the colours are applied, not the pulse
        // duration.
        modifyEffectTextColor(effectGiftNum, doubleHitGiftTotalNum);
        giftNumTwo.setAlpha(0.5f);
        initTranslateAnim();
        initNumAnim();
        if (attrs == null) return;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GoodsItemLayout, 0, 0);
        if (ta == null) return;
        // Index 0 is the first attribute of the GoodsItemLayout styleable, with a default of 0.
        index = ta.getInteger(0, 0);
        ta.recycle();
    }

    /**
     * Call before startAnimation; it resets the per-gift fields. With the increase effect and
     * group > 1, the display starts at 1 and counts up through pulses; for example, group 5 shows
     * 1, 2, 3, 4, 5. Otherwise group is shown at once.
     */
    public void setData(GiftBean bean) {
        giftBean = bean;
        sortNum = bean.getSortNum();
        openDoubleHitGiftFlag = false;
        doubleHitGiftTotalNum = bean.group;

        // The long is concatenated with the name, so sortNum 12 and name "Rose" give "12Rose".
        tag = bean.getSortNum() + bean.getGiftName();
        tvUserName.setText(bean.userName);
        tvMessage.setText(bean.giftName);

        if (bean.isIncreaseNumEffectFlag() && bean.group > 1) {
            effectGiftNum = 1;
            openDoubleHitGiftFlag = true;
            giftNum.setText(effectGiftNum + emptyStr);
            giftNumTwo.setText(effectGiftNum + emptyStr);
        } else {
            effectGiftNum = doubleHitGiftTotalNum;
            giftNum.setText(doubleHitGiftTotalNum + emptyStr);
            giftNumTwo.setText(doubleHitGiftTotalNum + emptyStr);
        }

        BusinessUtil.loadHeadImageToView(context, bean.getUserAvatar(), crvheadimage);
        BusinessUtil.loadImageToView(context, bean.getGiftImage(), ivgift);
        modifyEffectTextColor(effectGiftNum, doubleHitGiftTotalNum);
    }

    /**
     * Handles a repeat of the same gift. With increate and add > 1, the total grows by add but the
     * display steps by one, so later pulses count up: showing 5 of 5, add 3 gives a total of 8,
     * shows 6, then pulses to 8. Otherwise the total grows and is shown directly: total 3 with
     * addCount(2, false) shows 5.
     */
    public void addCount(int add, boolean increate) {
        handler.removeMessages(GIFTITEM_DEFAULT);
        if (increate && add > 1) {
            openDoubleHitGiftFlag = true;
            doubleHitGiftTotalNum += add;
            giftBean.group = doubleHitGiftTotalNum;
            effectGiftNum++;
            giftNum.setText(effectGiftNum + emptyStr);
            giftNumTwo.setText(effectGiftNum + emptyStr);
        } else {
            openDoubleHitGiftFlag = false;
            giftBean.group += add;
            doubleHitGiftTotalNum = giftBean.group;
            giftNum.setText(giftBean.group + emptyStr);
            giftNumTwo.setText(giftBean.group + emptyStr);
        }
        modifyEffectTextColor(effectGiftNum, doubleHitGiftTotalNum);
        // Stage 1 replays the chain from the grow. Stage 2 needs nothing, because the running
        // pulse reads the new numbers when it ends. Stage 3 goes back to pulsing.
        if (STAGE_INDEX == 1) {
            giftNumTwo.setVisibility(View.VISIBLE);
            waveSet.start();
            scaleBigSet.start();
        } else if (STAGE_INDEX == 2) {
            //放大没完成
        } else if (STAGE_INDEX == 3) {
            // Set before the cancel because cancelling also fires scaleSmallSet's onAnimationEnd,
            // and its reset branch runs only in stage 3.
            STAGE_INDEX = 2;
            scaleSmallSet.cancel();
            scaleBSset.start();
        }
    }

    /**
     * Only the avatar is animated here; the count effects start in onAnimationEnd once this slide
     * finishes.
     */
    public void startAnimation() {
        crvheadimage.startAnimation(translateAnim);
        state = GIFTITEM_SHOW;
    }

    /**
     * 连送礼物颜色变化规则
     */
    private void modifyEffectTextColor(int effectCount, int doubleHitGiftsNum) {
        // Below 11 the green gradient is used, and from 11 up the gold one; the same colours go to
        // the multiplier sign and both number views.
        float[] gradient = new float[]{0.15f, 0.75f};
        if (effectCount < 11) {
            stvMul.setPositions(gradient);
            stvMul.setGradientColor(new int[]{Color.parseColor("#d7ee70"), Color.parseColor("#82c365")});
            stvMul.setStrokeColor(Color.parseColor("#5fb134"));
            //原效果主控
            giftNum.setPositions(gradient);
            giftNum.setGradientColor(new int[]{Color.parseColor("#d7ee70"), Color.parseColor("#82c365")});
            giftNum.setStrokeColor(Color.parseColor("#5fb134"));
            //放大效果控件
            giftNumTwo.setPositions(gradient);
            giftNumTwo.setGradientColor(new int[]{Color.parseColor("#d7ee70"), Color.parseColor("#82c365")});
            giftNumTwo.setStrokeColor(Color.parseColor("#5fb134"));
        } else {
            stvMul.setPositions(gradient);
            stvMul.setGradientColor(new int[]{Color.parseColor("#fbc93e"), Color.parseColor("#f4a54c")});
            stvMul.setStrokeColor(Color.parseColor("#c98223"));
            //原效果主控
            giftNum.setPositions(gradient);
            giftNum.setGradientColor(new int[]{Color.parseColor("#fbc93e"), Color.parseColor("#f4a54c")});
            giftNum.setStrokeColor(Color.parseColor("#c98223"));
            //放大效果控件
            giftNumTwo.setPositions(gradient);
            giftNumTwo.setGradientColor(new int[]{Color.parseColor("#fbc93e"), Color.parseColor("#f4a54c")});
            giftNumTwo.setStrokeColor(Color.parseColor("#c98223"));
        }
        // The pulse length depends on the total: under 11 it is 120 ms, otherwise 70 ms. For
        // example, counting 1 to 30 takes about 30 × 70 ms ≈ 2.1 s. setDuration is called only
        // when the value changes.
        if (scaleBSset != null) {
            if (doubleHitGiftsNum < 11) {
                if (numEffectDuration != 120) {
                    numEffectDuration = 120;
                    scaleBSset.setDuration(numEffectDuration);
                }
            } else {
                if (numEffectDuration != 70) {
                    numEffectDuration = 70;
                    scaleBSset.setDuration(numEffectDuration);
                }
            }
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The slide ends at offset 0, its laid-out position, so clearing the fillAfter transform
        // causes no jump.
        if (animation == translateAnim) {
            crvheadimage.clearAnimation();
            STAGE_INDEX = 1;
            giftNumTwo.setVisibility(View.VISIBLE);
            waveSet.start();
            scaleBigSet.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    private void initTranslateAnim() {
        // Moves from 300 px left to its laid-out position in 200 ms; fillAfter holds the end
        // position until it is cleared.
        translateAnim = new TranslateAnimation(-300, 0, 0, 0);
        translateAnim.setDuration(200);
        translateAnim.setFillAfter(true);
        translateAnim.setAnimationListener(this);
    }

    private void initNumAnim() {
        STAGE_INDEX = 1;
        //放大动画set
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(giftNumTwo, "scaleX", 1f, 1.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(giftNumTwo, "scaleY", 1f, 1.8f);
        scaleBigSet = new AnimatorSet();
        scaleBigSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // scaleBSset exists by now, so this call also applies the pulse duration for the
                // current total.
                STAGE_INDEX = 2;
                modifyEffectTextColor(effectGiftNum, doubleHitGiftTotalNum);
                scaleBSset.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        scaleBigSet.setDuration(100);
        scaleBigSet.playTogether(scaleX, scaleY);
        //弹性过程set
        ObjectAnimator scaleBX = ObjectAnimator.ofFloat(giftNumTwo, "scaleX", 1.8f, 2.2f);
        ObjectAnimator scaleBY = ObjectAnimator.ofFloat(giftNumTwo, "scaleY", 1.8f, 2.2f);
        scaleBSset = new AnimatorSet();
        scaleBSset.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Colours use the value before the increment. Once the count passes the total, the
                // total is shown and the flag cleared. For total 3: 1→2→3, then 4 > 3 shows 3, one
                // more pulse runs, then the shrink.
                if (openDoubleHitGiftFlag) {
                    modifyEffectTextColor(effectGiftNum, doubleHitGiftTotalNum);
                    effectGiftNum += defautlIncreateInt;
                    if (effectGiftNum > doubleHitGiftTotalNum) {
                        openDoubleHitGiftFlag = false;
                        giftNum.setText(doubleHitGiftTotalNum + emptyStr);
                        giftNumTwo.setText(doubleHitGiftTotalNum + emptyStr);
                    } else {
                        giftNum.setText(effectGiftNum + emptyStr);
                        giftNumTwo.setText(effectGiftNum + emptyStr);
                    }
                    // Runs even right after the flag is cleared, so the final total gets its own
                    // pulse before shrinking.
                    scaleBSset.start();
                } else {
                    STAGE_INDEX = 3;
                    scaleSmallSet.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        scaleBSset.setDuration(numEffectDuration);
        scaleBSset.playTogether(scaleBX, scaleBY);
        //缩小动画set
        ObjectAnimator scaleSX = ObjectAnimator.ofFloat(giftNumTwo, "scaleX", 2.2f, 1f);
        ObjectAnimator scaleSY = ObjectAnimator.ofFloat(giftNumTwo, "scaleY", 2.2f, 1f);
        scaleSmallSet = new AnimatorSet();
        scaleSmallSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only a natural end of the shrink in stage 3 stops the shake, hides the overlay
                // number and schedules the reset.
                if (!openDoubleHitGiftFlag && STAGE_INDEX == 3) {
                    waveSet.cancel();
                    handler.sendEmptyMessageDelayed(GIFTITEM_DEFAULT, SHOW_TIME);
                    STAGE_INDEX = 1;
                    giftNumTwo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        scaleSmallSet.setDuration(100);
        scaleSmallSet.playTogether(scaleSX, scaleSY);
        //抖动效果
        ObjectAnimator waveAnimator = ObjectAnimator.ofFloat(llGiftNumOne, "translationY", 0f, -8f, 8f, 0f);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveSet = new AnimatorSet();
        waveSet.setDuration(150);
        waveSet.playTogether(waveAnimator);
    }

    public int getState() {
        return state;
    }

    /**
     * Changes only the field; any pending reset message stays scheduled.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMyTag() {
        return tag;
    }

    /**
     * setData overwrites this value with sortNum plus the gift name.
     */
    public void setMyTag(String myTag) {
        this.tag = myTag;
    }

    public GiftAnimListener getAnimListener() {
        return animListener;
    }

    public void setAnimListener(GiftAnimListener animListener) {
        this.animListener = animListener;
    }

    public long getSortNum() {
        return sortNum;
    }

    //清除延时消息并重置状态
    public void clearHandler() {
        // Does not notify animListener and leaves any running animators alone.
        handler.removeCallbacksAndMessages(null);
        state = GIFTITEM_DEFAULT;
    }
}
