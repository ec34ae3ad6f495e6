/*
 * Shows a dialog listing users for one of three anchor actions chosen by type, loads the list page
 * by page through LivePresenter, and lets the user tap a row's cancel area to send that type's
 * action for the user. setType, and setChatPresenter or setAid where the action needs them, must
 * be called before the dialog is first shown. This is because onCreate calls request, which reads
 * type for the title and the loader. List results come back through success or failed, which fill
 * the adapter and drive the refresh layout and loading view. A row tap records its index in
 * selecteIndex and starts a spinner; success with code 5015 or masterOrNosay removes that row, and
 * failed with 5015 restores it.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.model.live.FansFunctonModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.im.ChatPresenter;
import com.ralnerel.doudeduo.modlogic.im.RoomChatModel;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class AnchorFunctionListDialog extends Dialog implements IBaseView {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Page to request next. It is set to 1 on refresh and advanced only after a full page arrives,
     * so the page == 1 test in success tells a fresh load from an appended one.
     */
    private int page = 1;
    Context context;

    private FunctionNameAdapter functionNameAdapter;

    private int type = 0;//0管理员，1踢出用户，2禁言
    /**
     * One shared spin animation, loaded on first use and reused by every row's spinner.
     */
    private Animation loadAnimation;

    private LivePresenter livePresenter;

    private ChatPresenter chatPresenter;
    /**
     * Sent with the user id when a type 1 row is tapped; set through setAid.
     */
    private int aid;

    public void setChatPresenter(ChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }
    public void setAid(int aid) {
        this.aid = aid;
    }




    public AnchorFunctionListDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // Size scales with the screen: a 1334 px tall, 750 px wide screen gives 1334*320/667 = 640
        // px by 750*280/375 = 560 px. Multiplying before dividing keeps integer division from
        // truncating the ratio to zero.
        int screenHeight = AppScreenUtil.getScreenHeight();
        this.dialogHeight = screenHeight*320/667;
        this.dialogWidth = AppScreenUtil.getScreenWidth() * 280 / 375;
        // The presenter reports back to this dialog through the IBaseView callbacks success and
        // failed.
        livePresenter = new LivePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oslive_anchor_function_list);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        // The cast assumes llParent sits in a LinearLayout. The sizes from the constructor are
        // applied here because the view exists only after setContentView and binding.
        LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) this.llParent.getLayoutParams();
        parentParams.height = this.dialogHeight;
        parentParams.width = dialogWidth;
        this.llParent.setLayoutParams(parentParams);
        functionNameAdapter = new FunctionNameAdapter(this.context);
        rvLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        this.rvLoad.setAdapter(functionNameAdapter);
        // Load more reuses the current page, which success already advanced after a full page;
        // refresh starts over at page 1 so success replaces the list.
        this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });

        request();

    }

    /**
     * Shows the loading view, picks the title for the current type and reloads from page 1. It can
     * be called again after setType to switch lists in an open dialog.
     */
    public void request() {
        this.loading.showLoading();

        if (type == 0) {
            title.setText(R.string.dialog_anchor_title_master);
        } else if (type == 1) {
            title.setText(R.string.dialog_anchor_title_kick);
        } else if (type == 2) {
            title.setText(R.string.dialog_anchor_title_nosay);
        }
        page = 1;
        loadData();
    }

    private void loadData() {
        // The type 0 list takes no page, which is why success never enables load more for it.
        if (type == 0) livePresenter.obtainMasterList();
        else if (type == 1) livePresenter.obtainKickList(page);
        else if (type == 2) livePresenter.obtainNosayList(page);
    }

    /**
     * Index of the row whose action is pending, or -1 when none is. It is reset after a removal or
     * a failure so a late callback cannot remove another row.
     */
    private int selecteIndex = -1;

    @OnClick({R.id.ivClose})
    public void onClickView(View view) {
        if (view.getId() == R.id.ivClose) {
            dismiss();
            return;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Holds the rows and remembers which row's spinner and cancel text belong to the pending
     * action, so failed can restore them.
     */
    public class FunctionNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        List<AppUserInforBean> list;

        public FunctionNameAdapter(Context context) {
            this.context = context;
            this.list = new ArrayList<>();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_view_adapter_function_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemViewHolder) ((ItemViewHolder) holder).loadDataToView(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Appends a page; notifyDataSetChanged rebinds every row, which also refreshes each
         * holder's stored position.
         */
        public void moreDataList(List<AppUserInforBean> currentPageList) {
            this.list.addAll(currentPageList);
            notifyDataSetChanged();
        }

        public void refreshDataList(List<AppUserInforBean> currentPageList) {
            this.list.clear();
            this.list.addAll(currentPageList);
            notifyDataSetChanged();
        }

        /**
         * Every row is rebound after removal, so rows after the removed one shift down and the
         * positions stored in holders stay current for later taps.
         */
        public void removeIndex(int selecteIndex) {
            this.list.remove(selecteIndex);
            notifyDataSetChanged();
        }

        ImageView selecteivLoading;
        TextView selectetvCancel;

        /**
         * Relies on the spinner and cancel text references set by the last row tap.
         */
        public void stopSelectedImageAnimation() {
            selectetvCancel.setVisibility(View.VISIBLE);
            dismissAnimation(selecteivLoading);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.headView)
            CircleImageView headView;

            @BindView(R.id.tvNickName)
            TextView tvNickName;

            @BindView(R.id.flCancel)
            FrameLayout flCancel;

            @BindView(R.id.ivLoading)
            ImageView ivLoading;

            @BindView(R.id.tvCancel)
            TextView tvCancel;

            /**
             * Position and bean are captured at bind time so the click handler acts on the row
             * this recycled holder currently shows.
             */
            private int position;
            private AppUserInforBean bean;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                flCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storing the views and index outside the holder lets the result callbacks
                        // find the tapped row later; a second tap before a result overwrites them.
                        selecteivLoading = ivLoading;
                        selectetvCancel = tvCancel;
                        selecteIndex = position;

                        tvCancel.setVisibility(View.GONE);
                        startLoadProgressAnimation(ivLoading);

                        // Types 0 and 2 go through chatPresenter, and type 1 goes through
                        // livePresenter with aid. chatPresenter must be set before a type 0 or 2
                        // row is tapped.
                        if (type == 0) {
                            chatPresenter.master(bean.getUid(), bean.getNickname());
                        } else if (type == 1) {
                            livePresenter.recoveryKickedUserFroom(bean.getUid(), aid);
                        } else if (type == 2) {
                            chatPresenter.nosay(bean.getUid(), bean.getNickname());
                        }
                    }
                });
            }

            public void loadDataToView(int position) {
                this.position = position;
                this.bean = list.get(position);
                BusinessUtil.loadHeadImageToView(context, bean.getIcon(), headView);
                tvNickName.setText(bean.getNickname());
                // Recycled holders may still show a previous row's spinner, so each bind resets
                // the row to the cancel text with the spinner hidden.
                tvCancel.setVisibility(View.VISIBLE);
                dismissAnimation(ivLoading);
            }
        }
    }


    /**
     * clearAnimation is skipped until the shared animation has been loaded, since no row can be
     * animating before then.
     */
    private void dismissAnimation(ImageView iv) {
        iv.setVisibility(View.GONE);
        if (loadAnimation != null)
            iv.clearAnimation();
    }

    private void startLoadProgressAnimation(ImageView iv) {
        iv.setVisibility(View.VISIBLE);
        if (loadAnimation == null)
            loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.progressbar);
        // The same Animation object is restarted and attached to the tapped row's image.
        loadAnimation.start();
        iv.startAnimation(loadAnimation);
    }


    @Override
    public void success(int requestCode, Object params) {
        // Code 5015 ends a row action and removes the pending row. Codes 5017 to 5019 each carry a
        // list page and share one handler.
        switch (requestCode) {
            case 5015:
                // -1 follows a failed action or a completed removal, so there is nothing to remove.
                if (selecteIndex == -1) return;
                functionNameAdapter.removeIndex(selecteIndex);
                selecteIndex = -1;
                if (functionNameAdapter.getItemCount() == 0)
                    loading.showEmpty();
                break;

            case 5017:
            case 5018:
            case 5019:
                // Both finish calls run whichever gesture started the load, so neither indicator
                // is left spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (params instanceof FansFunctonModel) {
                    FansFunctonModel fansModel = (FansFunctonModel) params;
                    List<AppUserInforBean> currentPageList = fansModel.getList();
                    int size = currentPageList.size();
                    // Example: a first page of 10 replaces the list and shows content, then page
                    // becomes 2. A second page of 4 is appended, page stays 2, and load more is
                    // turned off.
                    if (page == 1) {
                        functionNameAdapter.refreshDataList(currentPageList);
                        if (size == 0)
                            loading.showEmpty();
                        else
                            loading.showContent();
                    } else {
                        functionNameAdapter.moreDataList(currentPageList);
                    }

                    // a full page of 10 means more may follow
                    if (size == 10 && type != 0) {
                        page++;
                        refreshLayout.setEnableLoadMore(true);
                    } else
                        refreshLayout.setEnableLoadMore(false);
                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, int errorCode, String msg) {
        switch (requestCode) {
            case 5015:
                functionNameAdapter.stopSelectedImageAnimation();
                this.selecteIndex = -1;
                break;

            case 5017:
            case 5018:
            case 5019:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page == 1) loading.showContent();
                break;
        }
        ToastUtil.showShortToast(msg);
    }

    /**
     * Called from outside with a chat result. For types 0 and 2 it removes the pending row the
     * same way success with 5015 does; for type 1 it does nothing.
     */
    public void masterOrNosay(RoomChatModel masterMsgModel) {
        if (type == 0) {
            if (selecteIndex == -1) return;
            functionNameAdapter.removeIndex(selecteIndex);
            selecteIndex = -1;
            if (functionNameAdapter.getItemCount() == 0)
                loading.showEmpty();
        } else if (type == 1) {

        } else if (type == 2) {
            if (selecteIndex == -1) return;
            functionNameAdapter.removeIndex(selecteIndex);
            selecteIndex = -1;
            if (functionNameAdapter.getItemCount() == 0)
                loading.showEmpty();
        }
    }

    /**
     * Computed in the constructor and applied to llParent in onCreate.
     */
    private int dialogHeight;
    private int dialogWidth;

}
