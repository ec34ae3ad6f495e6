/*
 * Maps each gift-list call to a source number, 1 for obtainPerliveGiftList and 2 for
 * obtainOsliveGiftList, then delegates to a GiftIml that reports to the view.
 */
package com.ralnerel.doudeduo.modlogic.gift;

import com.ralnerel.doudeduo.modlogic.IBaseView;

public class GiftPresenter implements GiftContract.GiftPresenter {

    GiftContract.GiftModel model;


    public GiftPresenter(IBaseView view) {
        model = new GiftIml(view);
    }

    @Override
    public void obtainOsliveGiftList() {
        model.sendGiftListRequest(2);
    }

    @Override
    public void obtainPerliveGiftList() {
        model.sendGiftListRequest(1);
    }
}
