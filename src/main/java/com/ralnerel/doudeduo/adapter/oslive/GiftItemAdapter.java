/*
 * Shows a list of gifts and lets the user pick one. Data enters through refreshDataToView, which
 * replaces the list and clears the selection. Each holder is inflated once, and loadView fills it
 * for a position. A tap stores that holder's last bound position as selectedIndex, then redraws
 * every row. The selected row gets a highlight background and a looping scale pulse, while the
 * other rows stop any pulse and return to normal size. obtainSelectedObject reads back the chosen
 * gift.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.gift.GiftInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class GiftItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<GiftInforBean> list;
    private int iconSize = -1;
    /**
     * A value of -1 means no gift is selected; any other value is an index into list.
     */
    private int selectedIndex = -1;

    public GiftItemAdapter(Context mContext) {
        this.context = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        iconSize = AppScreenUtil.dip2px(75.0f);
        list = new ArrayList<>();
    }

    /**
     * Returns the backing list itself, so changes made by callers alter what the adapter shows.
     */
    public List<GiftInforBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.oslive_view_adapter_item_gift,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always builds an ItemViewHolder, so this check always passes here.
        if(holder instanceof ItemViewHolder){
            ((ItemViewHolder)holder).loadView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refreshDataToView(List<GiftInforBean> bean){
        list.clear();
        list.addAll(bean);
        // Cleared because the old index may now point to a different gift or lie past the end of
        // the new list.
        selectedIndex=-1;
        notifyDataSetChanged();
    }

    public GiftInforBean obtainSelectedObject(){
        GiftInforBean bean=null;
        // Returns null while nothing is selected, for example right after a refresh.
        if(selectedIndex>=0){
            bean=list.get(selectedIndex);
        }
        return bean;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.llParent)
        LinearLayout llParent;
        @BindView(R.id.tvDiamondsNum)
        CustomTextView tvDiamondsNum;
        @BindView(R.id.giftImage)
        ImageView giftImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvUnit)
        TextView tvUnit;

        private AnimationSet manimationSet;
        /**
         * Position from the latest loadView, so the click handler follows the row the holder
         * currently shows after recycling.
         */
        private int postionT;
        public ItemViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
            // Attached once per holder at creation; it reads postionT at click time rather than
            // capturing a position.
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex=postionT;
                    // A full redraw is needed so the previously selected row also rebinds and
                    // drops its highlight and pulse.
                    notifyDataSetChanged();
                }
            });
        }

        public void loadView(int position){
            GiftInforBean temp=list.get(position);
            this.postionT=position;

            if(position==selectedIndex){
                llParent.setBackgroundResource(R.drawable.oslive_rect_dialog_gift_selected);
                // Starts the pulse by growing to 1.2 before the chained steps take over.
                giftAnimationEffect(giftImage,1.2f,1.2f,1);
            }else {
                llParent.setBackgroundResource(R.color.color_transparent);
                // The listener is removed before cancelling, because a cancelled animator still
                // reports its end, and the end callback would start the next pulse step on this
                // unselected row.
                giftImage.animate().setListener(null);
                giftImage.animate().cancel();
                // A recycled holder may have been mid-pulse, so its scale is forced back to 1.
                giftImage.setScaleX(1f);
                giftImage.setScaleY(1f);
            }
            BusinessUtil.loadImageToView(context,temp.getIcon(),giftImage);
            tvName.setText(temp.getName());
            // A point value of 0 means the gift is priced in diamonds. For example, point 0 and
            // price 10 shows "10" with the diamond unit, while point 5 shows "5" with the points
            // unit.
            if(temp.getPoint()==0){
                tvDiamondsNum.setText(""+temp.getPrice());
                tvUnit.setText(" 钻石");
            }else{
                tvDiamondsNum.setText(""+temp.getPoint());
                tvUnit.setText(" 活跃值");
            }
        }

        private void setScaleAnimation(){
            AnimationSet animationSet = new AnimationSet(true);
            if(manimationSet!=null&&manimationSet!=animationSet){
                manimationSet.setFillAfter(false);
                manimationSet.cancel();
            }

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_gift_select_scale);

            animationSet.addAnimation(animation);
            animationSet.setFillAfter(true);
            giftImage.startAnimation(animationSet);
            manimationSet=animationSet;
        }

        // Pulses the view endlessly: step 1 grows to the given scale, step 2 shrinks back to 0.9
        private void giftAnimationEffect(final View view, final float endScaleX, final float endScaleY, final int direction){
            // Each call replaces the view's listener and animates toward the target scale over 400
            // ms. Its end callback starts the next step, giving 1.2, 0.9, 1.1, 0.9, 1.1 and so on,
            // until loadView removes the listener and cancels.
            view.animate()
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if(direction==1){
                            giftAnimationEffect(view, 0.9f, 0.9f, 2);
                        }else{
                            // Targets giftImage directly; this matches view because giftImage is
                            // the only view passed in.
                            giftAnimationEffect(giftImage, 1.1f, 1.1f, 1);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .scaleX(endScaleX)
                .scaleY(endScaleY)
                .setDuration(400)
                .start();
        }
    }
}
