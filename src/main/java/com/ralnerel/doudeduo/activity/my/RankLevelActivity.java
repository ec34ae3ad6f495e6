/*
 * Shows the user's level page: the avatar, an experience progress bar, a marker below the bar with
 * the current value, and text lines with total experience and level. initView lays out the bar
 * with 38dp side margins, sets zero progress and puts the marker at the start. initData creates a
 * UserPresenter with this activity as its view and requests level info. A success with action 1007
 * and a LevelBean fills in the bar, marker and texts, while a failure shows the message as a long
 * toast.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.personal.baseutils.bean.member.LevelBean;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankLevelActivity extends BaseFragmentActivity implements UserContract.CommonView {


    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    //显示经验条的下方用来标注显示当前经验值的view
    @BindView(R.id.viewIndicator)
    View viewIndicator;
    /**
     * Text inside viewIndicator; it is found in initView and is not bound.
     */
    TextView tvCurrentBar;


    @BindView(R.id.rcpRankLevel)
    RoundCornerProgressBar rcpRankLevel;
    @BindView(R.id.headView)
    CircleImageView headView;
    @BindView(R.id.tvLeveMsg)
    TextView tvLeveMsg;
    @BindView(R.id.tvLevelInt)
    TextView tvLevelInt;

    private UserPresenter userPresenter;

    @Override
    protected int setLayout() {
        return R.layout.my_activity_rank_level;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_rank_title_txt);
        // Works only after binding, because it searches inside the bound marker view.
        tvCurrentBar = viewIndicator.findViewById(R.id.tvCurrentBar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rcpRankLevel.getLayoutParams();
        layoutParams.rightMargin = AppScreenUtil.dip2px(38);
        layoutParams.leftMargin = AppScreenUtil.dip2px(38);
        rcpRankLevel.setLayoutParams(layoutParams);
        int padding = AppScreenUtil.dip2px(2);
        rcpRankLevel.setPadding(padding, padding, padding, padding);
        rcpRankLevel.setProgress(0f);
        tvCurrentBar.setText("0");
        // Places the marker at the bar's start before any data arrives.
        calIndicatorPositionView(0);
        //加载头像
        BusinessUtil.loadHeadImageToView(this, UserManager.getInstance().getUser().getIcon(), headView);
    }

    @Override
    protected void initData() {
        userPresenter = new UserPresenter(this);
        userPresenter.getUserLevelInfor();
    }

    /**
     * Posted so the code runs after layout, when getWidth reports the marker's real width. The
     * formula scales the track (screen minus 80dp) by percent, subtracts half the marker width to
     * centre it, and adds 41dp. For example, on a 1080px screen at density 3 with percent 0.5 and
     * a 60px marker: (1080-240)*0.5 - 30 + 123 = 513.
     */
    private void calIndicatorPositionView(final float percent) {
        viewIndicator.post(new Runnable() {
            @Override
            public void run() {
                int indicatorWidth = viewIndicator.getWidth();
                //重新计算left值，防止超出范围，出现部分遮挡
                int left = (int) ((AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(80)) * percent) - (indicatorWidth / 2)
                        + AppScreenUtil.dip2px(0 + 41);
                // Keeps the marker from starting left of the screen when percent is near zero.
                if (left < 0) left = 0;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewIndicator.getLayoutParams();
                layoutParams.leftMargin = left;
                viewIndicator.setLayoutParams(layoutParams);
            }
        });

    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void success(int action, Object object) {
        // Other actions and other payload types are ignored.
        if (action == 1007 && object instanceof LevelBean) {
            LevelBean levelBean = (LevelBean) object;
            // The bar's maximum comes from getLeftExp and its progress from getExpWidth, and the
            // marker uses the same ratio so it lines up with the filled part.
            float maxBar = levelBean.getLeftExp();
            rcpRankLevel.setMax(maxBar);
            rcpRankLevel.setProgress(levelBean.getExpWidth());
            tvCurrentBar.setText("" + levelBean.getExpWidth());
            calIndicatorPositionView(levelBean.getExpWidth() / levelBean.getLeftExp());
            String message = "累计经验值：" + levelBean.getExp() + " 距离下一级：" + levelBean.getLeftExp();
            tvLeveMsg.setText(message);
            tvLevelInt.setText("LV" + levelBean.getLevel());
        }
    }

    @Override
    public void failed(int action, int code, String message) {
        ToastUtil.showLongToast(message);
    }
}
