package com.ralnerel.doudeduo.widget.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Stack of gift banner rows (GiftItemLayout). A gift from the same sender with the same name as
 * a row on screen adds to that row's count; otherwise it takes a free row, or waits in a queue
 * until a row's hold time runs out. The rows are the GiftItemLayout children declared in the
 * layout; with none declared, two are created.
 */
public class GiftRootLayout extends LinearLayout implements GiftAnimListener {

    private final List<GiftItemLayout> items = new ArrayList<>();
    private final LinkedList<GiftBean> waiting = new LinkedList<>();
    private GiftAnimDataCallback giftAnimDataCallback;

    public GiftRootLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GiftRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof GiftItemLayout) {
                items.add((GiftItemLayout) getChildAt(i));
            }
        }
        if (items.isEmpty()) {
            for (int i = 0; i < 2; i++) {
                GiftItemLayout item = new GiftItemLayout(getContext());
                item.setIndex(i);
                addView(item);
                items.add(item);
            }
        }
        for (GiftItemLayout item : items) {
            item.setAnimListener(this);
            item.setVisibility(View.INVISIBLE);
        }
    }

    public void setGiftAnimDataCallback(GiftAnimDataCallback giftAnimDataCallback) {
        this.giftAnimDataCallback = giftAnimDataCallback;
    }

    public void loadGift(GiftBean bean) {
        String tag = bean.getSortNum() + bean.getGiftName();
        for (GiftItemLayout item : items) {
            if (item.getState() == GiftItemLayout.GIFTITEM_SHOW && tag.equals(item.getMyTag())) {
                item.addCount(bean.group, bean.isIncreaseNumEffectFlag());
                return;
            }
        }
        for (GiftBean queued : waiting) {
            if (tag.equals(queued.getSortNum() + queued.getGiftName())) {
                queued.group += bean.group;
                return;
            }
        }
        waiting.add(bean);
        showNext();
    }

    /**
     * Puts queued gifts on free rows, first row first.
     */
    private void showNext() {
        for (GiftItemLayout item : items) {
            if (waiting.isEmpty()) {
                return;
            }
            if (item.getState() == GiftItemLayout.GIFTITEM_DEFAULT) {
                item.setData(waiting.poll());
                item.setVisibility(View.VISIBLE);
                item.startAnimation();
            }
        }
    }

    /**
     * A row whose hold time ran out is back in the default state while still visible: it is
     * hidden, reported by its sender, and the queue moves on.
     */
    @Override
    public void giftAnimEnd(int index) {
        for (GiftItemLayout item : items) {
            if (item.getState() == GiftItemLayout.GIFTITEM_DEFAULT && item.getVisibility() == View.VISIBLE) {
                item.setVisibility(View.INVISIBLE);
                if (giftAnimDataCallback != null) {
                    giftAnimDataCallback.animationEndEffect(item.getSortNum());
                }
            }
        }
        showNext();
    }

    /**
     * Drops the queue and hides every row at once.
     */
    public void clearEffectView() {
        waiting.clear();
        for (GiftItemLayout item : items) {
            item.clearHandler();
            item.clearAnimation();
            item.setVisibility(View.INVISIBLE);
        }
    }
}
