/*
 * Shows the anchor's data board. initView sets the title, creates a UserPresenter and asks it for
 * the board, and the presenter answers through the CommonView callbacks. success fills nine text
 * views from an AnchorDataBoardBean, and tapping the open-live-time row opens the live history
 * screen. The bound fields are filled by the view binder before initView uses them.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.AnchorDataBoardBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.widget.CustomBoldTextView;
import com.ralnerel.doudeduo.widget.CustomTextView;

/**
 * 个人中心 - 主播数据面板
 */
public class MyDataBoardActivity extends BaseFragmentActivity implements UserContract.CommonView {

    @BindView(R.id.llParent)
    View llParent;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    @BindView(R.id.cbtvTotalMoney)
    CustomBoldTextView cbtvTotalMoney;

    @BindView(R.id.ctvFansNum)
    CustomTextView ctvFansNum;

    @BindView(R.id.ctLookNum)
    CustomTextView ctLookNum;

    @BindView(R.id.ctvGoodsNum)
    CustomTextView ctvGoodsNum;

    @BindView(R.id.ctvTotalDashang)
    CustomTextView ctvTotalDashang;


    @BindView(R.id.ctvOpenLiveTime)
    CustomTextView ctvOpenLiveTime;

    @BindView(R.id.ctvTotalLiveTime)
    CustomTextView ctvTotalLiveTime;

    @BindView(R.id.ctvTotalShareTime)
    CustomTextView ctvTotalShareTime;

    @BindView(R.id.ctvInteractionTimes)
    CustomTextView ctvInteractionTimes;


    private UserPresenter userPresenter;

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_my_data_board;
    }

    @Override
    protected void initView() {
        // Passes the root layout to the base class's top-margin handling before any content is
        // set.
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_board_title);
        // The presenter takes this activity as its view, so the query result comes back through
        // success or failed.
        userPresenter = new UserPresenter(this);
        // The query starts as soon as the views exist. Until success runs, the nine text views
        // keep whatever the layout gave them.
        userPresenter.queryAnchorDataBoard();
    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.rlOpenLiveTime})
    public void onViewClicked(View view) {
        // The id check lets other views share this handler without opening the history screen.
        if (view.getId() == R.id.rlOpenLiveTime) {
            gotoActivity(AnchorLiveHistoryActivity.class, null);
        }
    }

    @Override
    public void success(int requestTag, Object obj) {
        // Both checks must pass. A response with another tag, or a 1035 response whose object is
        // not an AnchorDataBoardBean, leaves every view unchanged.
        if (requestTag == 1035 && obj instanceof AnchorDataBoardBean) {
            AnchorDataBoardBean anchorDataBoardBean = (AnchorDataBoardBean) obj;
            //销售额
            cbtvTotalMoney.setText(anchorDataBoardBean.getSell());
            //粉丝数
            ctvFansNum.setText(anchorDataBoardBean.getFans());
            //观看人数
            ctLookNum.setText(anchorDataBoardBean.getView());
            //商品点赞
            ctvGoodsNum.setText(anchorDataBoardBean.getGood());
            //直播打赏总额
            ctvTotalDashang.setText(anchorDataBoardBean.getIncome());
            //开播总时长
            ctvOpenLiveTime.setText(anchorDataBoardBean.getLive());
            //直播总时长
            ctvTotalLiveTime.setText(anchorDataBoardBean.getTime());
            //直播分享次数
            ctvTotalShareTime.setText(anchorDataBoardBean.getShare());
            //直播互动次数
            ctvInteractionTimes.setText(anchorDataBoardBean.getChat());
        }
    }

    @Override
    public void failed(int requestTag, int code, String errorMsg) {

    }
}
