/*
 * Lists user search results, with each row showing an avatar, a live badge, a nickname, an intro
 * and a follow button. Taps on the follow button go to the owner's OnClickListener together with
 * the row's tvFollow and ivLoading, so the owner can drive the loading state through
 * startLoadProgressAnimation and dismissAnimation. After that, updateOneData marks the user as
 * followed and rebinds. Taps elsewhere on the row open either a live room through RxBus or the
 * user's home page.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.perlive.AnchorHomePageActivity;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页面
 */
public class HomeSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    List<AppUserInforBean> list;
    private OnClickListener listener;


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public HomeSearchResultAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
        this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.home_view_adapter_serarch_result, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.loadDataToView(i);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces all rows with newList and redraws them; an empty newList leaves the list blank.
     */
    public void refreshDataList(List<AppUserInforBean> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Sets isfollow to 1 on the row at index and then rebinds every row, so that row reads
     * isFollow() again. An index outside the list throws IndexOutOfBoundsException.
     */
    public void updateOneData(int index) {
        list.get(index).setIsfollow(1);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headImage)
        CircleImageView headImage;
        @BindView(R.id.ivIsLiving)
        ImageView ivIsLiving;
        @BindView(R.id.ivNickName)
        TextView ivNickName;
        @BindView(R.id.tvSign)
        TextView tvSign;
        @BindView(R.id.flFollow)
        FrameLayout flFollow;
        @BindView(R.id.tvFollow)
        TextView tvFollow;
        @BindView(R.id.ivLoading)
        ImageView ivLoading;


        private int index;
        AppUserInforBean bean;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void loadDataToView(int position) {
            this.index = position;
            this.bean = list.get(position);
            BusinessUtil.loadHeadImageToView(context,bean.getIcon(),headImage);
            if(bean.isLiving()){
                ivIsLiving.setVisibility(View.VISIBLE);
            }else{
                ivIsLiving.setVisibility(View.GONE);
            }
            ivNickName.setText(bean.getNickname());
            tvSign.setText(bean.getIntro());
            // tvFollow is reset to visible on each bind because holders are reused across rows and
            // the listener receives this view.
            tvFollow.setVisibility(View.VISIBLE);
            if(bean.isFollow()){
                // INVISIBLE keeps the button's space, unlike GONE, so the row keeps its width.
                this.flFollow.setVisibility(View.INVISIBLE);
                // A followed row stops any loading animation left on this reused holder.
                dismissAnimation(ivLoading);
            }else{
                this.flFollow.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.GONE);
            }

        }


        @OnClick({R.id.flFollow, R.id.llParent})
        public void onClickView(View v) {
            int viewId = v.getId();
            if (viewId == R.id.flFollow) {
                if (listener != null) {
                    listener.onClickItem(index, bean.getUid(), tvFollow, ivLoading);
                }
            }else if(viewId == R.id.llParent){
                // isLiving picks the destination. A live user is posted under the
                // "oslive_goto_room" tag with uid as aid and the live value. Any other user opens
                // AnchorHomePageActivity with the uid under "obj".
                if(bean.isLiving()){
                    AnchorItemInforBean anchorItemInforBean = new AnchorItemInforBean();
                    anchorItemInforBean.setAid(bean.getUid());
                    anchorItemInforBean.setIslive(bean.getLive());
                    RxBus.get().post("oslive_goto_room",anchorItemInforBean);
                }else{
                    Intent intentRoom = new Intent(context, AnchorHomePageActivity.class);
                    intentRoom.putExtra("obj", bean.getUid());
                    context.startActivity(intentRoom);
                }
            }

        }
    }


    public interface OnClickListener {
        void onClickItem(int position, int aid, TextView textView, ImageView loadingView);
    }

    /**
     * A single Animation is shared by every row and created lazily on the first call to
     * startLoadProgressAnimation.
     */
    private Animation loadAnimation;

    /**
     * Shows imageView and starts the shared animation on it. Because the animation is loaded once
     * and reused, several rows can run the same instance.
     */
    public void startLoadProgressAnimation(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        if (loadAnimation == null) {// 加载进度条动画
            loadAnimation = AnimationUtils.loadAnimation(context,R.anim.progressbar);
        }
        loadAnimation.start();
        imageView.startAnimation(loadAnimation);
    }


    public void dismissAnimation(ImageView imageView) {
        imageView.setVisibility(View.GONE);
        // clearAnimation is skipped until the animation has been loaded at least once, but the
        // view is hidden either way.
        if (loadAnimation != null) {
            imageView.clearAnimation();
        }
    }

}
