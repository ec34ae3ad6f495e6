/*
 * Turns screen actions into CommonIml requests and supplies the fixed values they need:
 * share-image type 3, page size 10, and list type 1 or 2. The constructor passes its view straight
 * to CommonIml, so CommonIml's rules about which view receives which reply hold here too.
 */
package com.ralnerel.doudeduo.modlogic.common;

import android.text.TextUtils;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.utils.ToastUtil;

public class CommonPresenter implements CommonContract.CommonPresenter {
    private CommonContract.CommonModel model;

    public CommonPresenter(CommonContract.CommonView view) {
        this.model = new CommonIml(view);
    }

    public CommonPresenter(IBaseView baseView) {
        this.model = new CommonIml(baseView);
    }

    @Override
    public void getPlatformTagsList(int type) {
        model.sendTagByType(type);
    }

    @Override
    public void followUser(int follow, int liveId) {
        model.sendFollowRequest(follow, liveId);
    }

    @Override
    public void cancelFollow(int follow, int liveId) {
        // Unfollowing reuses the follow request; only the caller's follow value decides the
        // direction.
        model.sendFollowRequest(follow, liveId);
    }

    @Override
    public void executeSearchByKeyWord(String keyWord) {
        // Null or empty keywords show a toast and send nothing, so the view gets no success or
        // failure call for them.
        if (TextUtils.isEmpty(keyWord)) {
            ToastUtil.showShortToast(R.string.toast_input_search_key_words);
            return;
        }
        model.sendPlatformSearchRequest(keyWord);
    }

    @Override
    public void obtainPlatformAds() {
        model.sendPlatformAdsRequest();
    }

    @Override
    public void checkAppVersion() {
        model.sendUpdateAppRequest();
    }

    @Override
    public void createGoodsShareImage(long goodsId) {
        model.sendShareImageRequest(goodsId, 3);
    }

    @Override
    public void obtainPlatformMessage() {
        model.sendNoticeIndexRequest();
    }

    @Override
    public void obtianPlatformNoticeList(int page) {
        // Both message lists ask for 10 items per page; type 1 is platform notices and type 2 is
        // system messages.
        model.sendNoticeListRequest(page, 10, 1);
    }

    @Override
    public void obtainSystemMessageList(int page) {
        model.sendNoticeListRequest(page, 10, 2);
    }

    @Override
    public void getAppConfigInfor() {
        model.sendAppConfigRequest();
    }
}
