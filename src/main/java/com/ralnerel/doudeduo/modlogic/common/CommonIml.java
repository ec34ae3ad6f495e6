/*
 * Runs the common platform requests through HttpRequestUtil and routes each parsed result to a
 * view. Success and failure are tagged with a fixed flag from 2000 to 2008, so one view can tell
 * the replies apart. Which of the two view fields is set depends on the constructor: tag lists and
 * pop-up ads report to commonView, and every other request reports to baseView. A result whose
 * target field is null is dropped without notice, so the constructor chosen decides which requests
 * can deliver anything.
 */
package com.ralnerel.doudeduo.modlogic.common;

import cn.finalteam.okhttpfinal.RequestParams;

import com.personal.baseutils.Api;
import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.bean.common.AppBean;
import com.personal.baseutils.bean.common.ShareDataBean;
import com.personal.baseutils.bean.common.TagsBean;
import com.personal.baseutils.listener.NewHttpRequestCallback;
import com.personal.baseutils.model.common.AdsListBean;
import com.personal.baseutils.model.common.AppConfigModel;
import com.personal.baseutils.model.common.ConversaitonModel;
import com.personal.baseutils.model.common.NoticeListModel;
import com.personal.baseutils.model.common.SearchResultListBean;
import com.ralnerel.doudeduo.http.HttpRequestUtil;
import com.ralnerel.doudeduo.modlogic.IBaseView;

public class CommonIml implements CommonContract.CommonModel {
    /**
     * Set only by the CommonView constructor; the IBaseView constructor leaves it null.
     */
    private CommonContract.CommonView commonView;
    /**
     * Set only by the IBaseView constructor, even though a CommonView is also an IBaseView. With
     * the CommonView constructor, requests that report here stay silent.
     */
    private IBaseView baseView;

    /**
     * Use this constructor for a screen that needs tag lists or pop-up ads.
     */
    public CommonIml(CommonContract.CommonView commonView) {
        this.commonView = commonView;
    }

    public CommonIml(IBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public void sendTagByType(final int type) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("type", type);
        // Tags come back through the typed callBackTagsList, with the requested type passed back
        // alongside them. Failure still goes through the generic failed call with flag 2000.
        HttpRequestUtil.getRequest(false, Api.COMMON_TAG, params, TagsBean.class, new NewHttpRequestCallback<TagsBean>() {
            @Override
            public void onSuccess(TagsBean bean) {
                if (commonView != null) {
                    commonView.callBackTagsList(type, bean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (commonView != null) {
                    commonView.failed(2000, code, msg);
                }

            }
        });
    }

    @Override
    public void sendFollowRequest(int follow, int liveId) {
        RequestParams params = new RequestParams();
        // The same endpoint both follows and unfollows; the follow value sent decides which, and
        // liveId goes out as the live field.
        params.addFormDataPart("follow", follow);
        params.addFormDataPart("live", liveId);
        // Only the outcome matters here, so the reply data is parsed into EmptyObject.
        HttpRequestUtil.postRequest(false, Api.COMMON_FOLLOW, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject result) {
                if (baseView != null) {
                    baseView.success(2001, result);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                if (baseView != null) {
                    baseView.failed(2001, code, msg);
                }
            }
        });
    }

    @Override
    public void sendPlatformSearchRequest(String keyWords) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("keywords", keyWords);
        // Sent as POST with the keywords form field. CommonPresenter rejects empty keywords before
        // this is reached.
        HttpRequestUtil.postRequest(false, Api.COMMON_SEARCH, params, SearchResultListBean.class, new NewHttpRequestCallback<SearchResultListBean>() {
            @Override
            public void onSuccess(SearchResultListBean result) {
                if (baseView != null) {
                    baseView.success(2002, result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (baseView != null) {
                    baseView.failed(2002, code, msg);
                }
            }
        });
    }

    @Override
    public void sendPlatformAdsRequest() {
        RequestParams params = new RequestParams();
        // Sends no parameters beyond the signed headers. Ads reach commonView's generic success
        // call with flag 2003.
        HttpRequestUtil.getRequest(false, Api.COMMON_POPUPADS, params, AdsListBean.class, new NewHttpRequestCallback<AdsListBean>() {
            @Override
            public void onSuccess(AdsListBean result) {
                if (commonView != null) {
                    commonView.success(2003, result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                if (commonView != null) {
                    commonView.failed(2003, code, msg);
                }
            }
        });
    }

    @Override
    public void sendUpdateAppRequest() {
        RequestParams params = new RequestParams();
        // The version check goes by GET with no form parameters; the AppBean reaches baseView
        // under flag 2004.
        HttpRequestUtil.getRequest(false, Api.COMMON_VERSION, params, AppBean.class, new NewHttpRequestCallback<AppBean>() {
            @Override
            public void onSuccess(AppBean result) {
                if (baseView != null) {
                    baseView.success(2004, result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (baseView != null) {
                    baseView.failed(2004, code, msg);
                }
            }
        });
    }

    @Override
    public void sendShareImageRequest(long goodsId, int type) {
        RequestParams params = new RequestParams();
        // goodsid is sent only for a positive id, so 0 or a negative value leaves it out. For
        // example, goodsId 0 with type 3 posts only type=3.
        if (goodsId > 0) {
            params.addFormDataPart("goodsid", goodsId);
        }
        params.addFormDataPart("type", type);
        HttpRequestUtil.postRequest(false, Api.COMMON_SHAREPIC, params, ShareDataBean.class, new NewHttpRequestCallback<ShareDataBean>() {
            @Override
            public void onSuccess(ShareDataBean result) {
                if (baseView != null) {
                    baseView.success(2005, result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (baseView != null) {
                    baseView.failed(2005, code, msg);
                }
            }
        });
    }

    @Override
    public void sendNoticeIndexRequest() {
        RequestParams params = new RequestParams();
        // The notice summary is parsed as ConversaitonModel and delivered under flag 2006.
        HttpRequestUtil.getRequest(false, Api.COMMON_NOTICE_INDEX, params, ConversaitonModel.class, new NewHttpRequestCallback<ConversaitonModel>() {
            @Override
            public void onSuccess(ConversaitonModel result) {
                if (baseView != null) {
                    baseView.success(2006, result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (baseView != null) {
                    baseView.failed(2006, code, msg);
                }
            }
        });
    }

    @Override
    public void sendNoticeListRequest(int page, int size, int typeC) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);
        params.addFormDataPart("type", typeC);
        // typeC chooses the list: 1 for platform notices, 2 for system messages. Both use the same
        // endpoint and flag 2007, so the view must track which list it asked for.
        HttpRequestUtil.getRequest(false, Api.COMMON_NOTICE_LIST, params, NoticeListModel.class, new NewHttpRequestCallback<NoticeListModel>() {
            @Override
            public void onSuccess(NoticeListModel result) {
                if (baseView != null) {
                    baseView.success(2007, result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

                if (baseView != null) {
                    baseView.failed(2007, code, msg);
                }
            }
        });
    }

    @Override
    public void sendAppConfigRequest() {
        RequestParams params = new RequestParams();
        // Platform configuration is fetched by GET and delivered as AppConfigModel under flag
        // 2008.
        HttpRequestUtil.getRequest(false, Api.COMMON_CONFIG, params, AppConfigModel.class, new NewHttpRequestCallback<AppConfigModel>() {
            @Override
            public void onSuccess(AppConfigModel result) {
                if (baseView != null) {
                    baseView.success(2008, result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (baseView != null) {
                    baseView.failed(2008, code, msg);
                }

            }
        });
    }
}
