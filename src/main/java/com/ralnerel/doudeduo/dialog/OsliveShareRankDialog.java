/*
 * Shows a ranked list of anchors for one id. The constructor works out the panel height, reads the
 * message text and creates a presenter that reports back to this dialog. The caller sets aid
 * before the dialog is shown, because onCreate sizes the panel, colours the message, sets up the
 * list and then sends the request. The presenter's answer arrives in success or failed, and the
 * loading layout then switches to the list or to its empty state.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.live.AppBanDataBean;
import com.personal.baseutils.model.live.ShareAnchorListModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.oslive.ShareAnchorRankListAdapter;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 主播排行榜
 */
public class OsliveShareRankDialog extends Dialog implements IBaseView {

    /**
     * aid stays 0 if setAid is not called before onCreate sends the request.
     */
    private int aid;

    @BindView(R.id.llLikeParent)
    LinearLayout llLikeParent;

    @BindView(R.id.tvMsg)
    TextView tvMsg;

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;

    @BindView(R.id.loading)
    LoadingLayout loading;

    private  Context context;

    /**
     * This holds the panel height, not a width.
     */
    private int dialogWith = -1;

    String tvMsgStr;

    ShareAnchorRankListAdapter shareAnchorRankListAdapter;

    private LivePresenter livePresenter;


    public OsliveShareRankDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        //默认高度
        dialogWith = AppScreenUtil.getScreenHeight() * 470 / 667;
        tvMsgStr = context.getString(R.string.dialog_share_rank_msg);
        livePresenter = new LivePresenter(this);
    }

    public void setAid(int aid){
        this.aid = aid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_rank_anchor);
        ButterKnife.bind(this);

        // The cast requires the container's parent in the layout to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) llLikeParent.getLayoutParams();
        layoutParams.height = dialogWith;
        llLikeParent.setLayoutParams(layoutParams);

        //红色显示
        int len = tvMsgStr.length();
        SpannableString spannableString = new SpannableString(tvMsgStr);
        // The last six characters are coloured red. For a 20-character message the span covers 14
        // to 20. A message shorter than six characters gives a negative start, and setSpan rejects
        // it.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB467A")),  len - 6, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMsg.setText(spannableString);

        shareAnchorRankListAdapter = new ShareAnchorRankListAdapter(context);
        rvLoad.setLayoutManager(new LinearLayoutManager(context));
        rvLoad.setAdapter(shareAnchorRankListAdapter);

        request(aid);
    }

    public void request(int aid) {
        livePresenter.anchorShareRankList(aid);
    }

    @Override
    public void success(int requestCode, Object object) {
        // Answers with any other request code, or with another payload type, are ignored.
        if (requestCode == 5025 && object instanceof ShareAnchorListModel) {
            List<AppBanDataBean> appBanDataBeanList = ((ShareAnchorListModel) object).getList();
            // An empty list shows the loading layout's empty state instead of a blank list.
            if(appBanDataBeanList.size() > 0){
                shareAnchorRankListAdapter.refreshDataList(appBanDataBeanList);
                loading.showContent();
            }else{
                loading.showEmpty();
            }
        }
    }

    @Override
    public void failed(int requestCode, int subCode, String msg) {
        if (requestCode == 5025){
            // A failure also shows the empty state, with the presenter's message as a toast.
            loading.showEmpty();
            ToastUtil.showShortToast(msg);
        }
    }
}
