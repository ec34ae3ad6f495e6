/*
 * Runs a four-step real-name verification flow in one activity by swapping fragments inside
 * R.id.fragment_content. currentIndex holds the step and picks the fragment through
 * FragmentChangeManager. It starts from the intent extra "obj" and moves forward when an RxBus
 * event tagged auth_real_name_step arrives. It moves back through logicBack, which both the system
 * back key and the title bar call. Image picker results are passed on to the step-two fragment.
 */
package com.ralnerel.doudeduo.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.utils.FileUtils;
import com.personal.baseutils.utils.FragmentChangeManager;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.fragment.my.AuthStepFragment;
import com.ralnerel.doudeduo.fragment.my.AuthStepOneFragment;
import com.ralnerel.doudeduo.fragment.my.AuthStepThreeFragment;
import com.ralnerel.doudeduo.fragment.my.AuthStepTwoFragment;

import java.util.ArrayList;

/**
 * Description 实名认证三页切换
 */
public class AuthRealNameActivity extends BaseFragmentActivity {
    @BindView(R.id.llParent)
    View llParent;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    private ArrayList<Fragment> mFragments2 = new ArrayList<Fragment>();

    /**
     * Index into mFragments2: 0 is AuthStepFragment and 1 to 3 are the numbered step fragments, in
     * the order initView adds them.
     */
    private int currentIndex = 0;
    private FragmentChangeManager fragmentChangeManager;


    /**
     * Set when the activity opens past step 0. In that case backing out of step 1 closes the
     * activity instead of returning to step 0.
     */
    private boolean fistFlag=false;

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_auth_realname_title_txt);
        currentIndex= getIntent().getIntExtra("obj",0);
        if(currentIndex>0){
            fistFlag=true;
        }
        // The order of these adds fixes the index that each event and back press uses, so
        // reordering them changes which fragment each step shows.
        mFragments2.add(new AuthStepFragment());
        mFragments2.add(new AuthStepOneFragment());
        mFragments2.add(new AuthStepTwoFragment());
        mFragments2.add(new AuthStepThreeFragment());
        fragmentChangeManager = new FragmentChangeManager(getSupportFragmentManager(),
                R.id.fragment_content, mFragments2);
        fragmentChangeManager.setFragments(currentIndex);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,

            //如果添加该注解，仅接收该标签；反之，接收所有添加@Subscribe注解的标签tag的event。
            tags = {
                    @Tag("auth_real_name_step")
            }
    )
    public void switchFragment(String orderType) {
        // Each event string sets both the index and the title before showing the fragment, and an
        // unknown string changes nothing. Example: "two" sets currentIndex to 2 and shows
        // AuthStepTwoFragment.
        if("one".equals(orderType)){
            currentIndex=1;
            tvTitleName.setText(R.string.home_my_auth_realname_title_txt_one);
            fragmentChangeManager.setFragments(currentIndex);
        }else if("two".equals(orderType)){
            tvTitleName.setText(R.string.home_my_auth_realname_title_txt_two);
            currentIndex=2;
            fragmentChangeManager.setFragments(currentIndex);
        }else if("three".equals(orderType)){
            currentIndex=3;
            tvTitleName.setText(R.string.home_my_auth_realname_title_txt_three);
            fragmentChangeManager.setFragments(currentIndex);
            // Records realname as 1 on the UserManager singleton once step three is shown.
            UserManager.getInstance().setRealname(1);
        }
    }

    @Override
    public void onBackPressed() {
        logicBack();
    }

    @Override
    public void backAction(View v) {
        logicBack();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewClicked(View view) {
    }

    @Override
    protected boolean isIfRegisterRxBus() {
        // switchFragment only receives its step events through RxBus, so this must stay true for
        // those events to reach it.
        return true;
    }

    /**
     * At step 0 the activity closes only when the shown fragment is an AuthStepFragment. Steps 2
     * and 1 go back one step and restore that step's title, while step 3 always finishes, so a
     * completed flow cannot be walked back.
     */
    private void logicBack() {
        if (currentIndex == 0) {
            Fragment currentFragment = fragmentChangeManager.getCurrentFragment();
            if (currentFragment instanceof AuthStepFragment) {
                AuthStepFragment stepFragment = (AuthStepFragment) currentFragment;
                finish();
            }
        }else if(currentIndex==1){
            if(fistFlag){
                finish();
            }else{
                tvTitleName.setText(R.string.home_my_auth_realname_title_txt);
                currentIndex=0;
                fragmentChangeManager.setFragments(currentIndex);
            }
        } else if (currentIndex==2) {
            tvTitleName.setText(R.string.home_my_auth_realname_title_txt_one);
            currentIndex=1;
            fragmentChangeManager.setFragments(currentIndex);
        } else if (currentIndex ==3) {
            finish();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.my_activity_auth_real_name;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image files under Global.FILE_IMAGE_PATH are removed on every result, before the request
        // code is checked.
        FileUtils.deleteFilesInDir(Global.FILE_IMAGE_PATH);
        if (requestCode == 1000) {
            if (data != null) {
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Picked images go to the step-two fragment only while it is showing; results
                    // that arrive at any other step are dropped.
                    if (currentIndex == 2) {
                        Fragment currentFragment = fragmentChangeManager.getCurrentFragment();
                        if (currentFragment instanceof AuthStepTwoFragment) {
                            AuthStepTwoFragment authStepTwoFragment = (AuthStepTwoFragment) currentFragment;
                            authStepTwoFragment.loadLocalImage(images);
                        }
                    }
                }
            }
        }
    }
}
