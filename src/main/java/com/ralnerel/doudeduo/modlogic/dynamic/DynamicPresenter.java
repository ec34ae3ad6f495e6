/*
 * Forwards the feed request to a DynamicIml built around the given view, so results reach that
 * view directly, not this presenter.
 */
package com.ralnerel.doudeduo.modlogic.dynamic;

import com.ralnerel.doudeduo.modlogic.IBaseView;

/**
 * 我的关注界面逻辑
 */
public class DynamicPresenter implements DynamicContract.DynamicPresenter {

    DynamicContract.DynamicModel model;

    public DynamicPresenter(IBaseView view) {
        model=new DynamicIml(view);
    }

    @Override
    public void obtainFollowDynamicList() {
        model.sendFollowDynamicRequest();
    }
}
