/*
 * Shows the interaction-message screen, with a title and a ViewPager that holds a single
 * InteractionInforFragment built with argument 1 and supplied through LiveFragmentAdapter.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.LiveFragmentAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.fragment.my.InteractionInforFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动消息
 */
public class InteractionInforActivity extends BaseFragmentActivity {
    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Backing list for the pager adapter; it holds exactly one fragment once initView has run.
     */
    private List<Fragment> fragmentList=new ArrayList<>();
    private int index=0;

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_interaction_infor_title_txt);
        index=getIntent().getIntExtra("obj",0);
        // Clearing first keeps the list at one fragment if initView runs again on the same
        // instance.
        fragmentList.clear();
        fragmentList.add(new InteractionInforFragment(1));

        // The adapter uses the support FragmentManager, so the pager's fragments belong to this
        // activity.
        LiveFragmentAdapter adapter=new LiveFragmentAdapter(fragmentList,getSupportFragmentManager());
        viewpager.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.my_activity_interaction_infor;
    }

    @Override
    public void onViewClicked(View v) {

    }
}
