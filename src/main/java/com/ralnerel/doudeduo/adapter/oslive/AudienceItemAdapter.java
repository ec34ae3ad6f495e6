/*
 * Shows live-room audience avatars with their order numbers from an adapter-owned list of users.
 * refreshDataToView replaces the list and clearData empties it. addOneToView inserts a user whose
 * uid is not yet listed at the index given by its order, and reduceOneToView removes a user by
 * uid; each change redraws the whole list. A tap on an avatar passes that row's bean to the
 * optional Callback.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间观众头像列表的适配器，用于观众信息的展示和更新；
 */
public class AudienceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<AppUserInforBean> onlineList;
    private int itemSize = -1;

    public AudienceItemAdapter(Context ctx)
    {
        super();
        context = ctx;
        layoutInflater = LayoutInflater.from(context);
        itemSize = AppScreenUtil.dip2px(75);
        onlineList = new ArrayList<>();
    }

    private Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.oslive_fragment_room_audience, parent, false));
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
        return onlineList.size();
    }

    /**
     * 刷新数据到视图页面
     * @param dataList
     */
    public void refreshDataToView(List<AppUserInforBean> dataList)
    {
        onlineList.clear();
        onlineList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearData() {
        onlineList.clear();
        notifyDataSetChanged();
    }

    /**
     * 增加一个成员信息到列表中；
     * @param bean
     */
    public void addOneToView(AppUserInforBean bean)
    {
        boolean isAdd = true;
        // Linear scan by uid; a user already in the list is not added a second time.
        for (int i = 0; i < getItemCount(); i++)
        {
            AppUserInforBean item = onlineList.get(i);
            if (bean.getUid() == item.getUid())
            {
                isAdd = false;
                break;
            }
        }

        if (isAdd)
        {
            //列表中没有这个人时才加入，满50人时先移除最后一个，再按他的顺序插入；
            int size = getItemCount();
            // Removes only one entry per call, so a list of 50 stays at 50 after the insert, while
            // a longer list from refreshDataToView does not shrink.
            if (size >= 50) {
                onlineList.remove(size - 1);
            }

            int order = bean.getOrder();
            // order is used as the list index: order 3 in a list of 10 lands at index 3, order 10
            // or 12 appends at the end, and a negative order makes add throw
            // IndexOutOfBoundsException.
            if (order <= onlineList.size()) {
                onlineList.add(order, bean);
            }
            else
            {
                onlineList.add(bean);
            }

            notifyDataSetChanged();
        }
    }

    /**
     * 减少一个成员信息；
     * @param bean
     */
    public void reduceOneToView(AppUserInforBean bean)
    {
        // -1 means no user with that uid was found, and nothing changes.
        int index = -1;
        for (int i = 0; i < getItemCount(); i++)
        {
            AppUserInforBean item = onlineList.get(i);
            if (bean.getUid() == item.getUid())
            {
                index = i;
                break;
            }
        }

        if (index > -1)
        {
            onlineList.remove(index);
            notifyDataSetChanged();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by loadView; the click listener reports whichever user this holder last showed.
         */
        private AppUserInforBean bean;

        @BindView(R.id.headImage)
        CircleImageView headImage;

        @BindView(R.id.tvOrder)
        TextView tvOrder;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onClickListener(bean);
                    }
                }
            });
        }

        public void loadView(int postion)
        {
            bean = onlineList.get(postion);

            String icon = bean.getIcon();
            BusinessUtil.loadHeadImageToView(context, icon, headImage);

            int order = bean.getOrder();
            // order is shown as plain decimal text, e.g. 7 becomes "7".
            tvOrder.setText(order+"");
        }
    }

    public interface Callback
    {
        public void onClickListener(AppUserInforBean clickBean);
    }
}
