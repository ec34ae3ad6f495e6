/*
 * Sends the live feature's HTTP requests and routes each outcome to the single IBaseView given at
 * construction. Each method builds a fresh RequestParams from its arguments and passes it to
 * HttpRequestUtil as a GET or POST, together with an Api endpoint, a response class and a
 * callback. On success the callback calls view.success with the decoded object; on failure it
 * calls view.failed with the error code and message. Both calls carry the same request code, one
 * per method in the range 5000 to 5025, which is how the view tells responses apart.
 */
package com.ralnerel.doudeduo.modlogic.live;

import cn.finalteam.okhttpfinal.RequestParams;

import com.personal.baseutils.Api;
import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.bean.OpenLiveBean;
import com.personal.baseutils.bean.live.AnchorEndLiveBean;
import com.personal.baseutils.bean.live.AnchorLiveDataBean;
import com.personal.baseutils.bean.live.AnchorRoomInforBean;
import com.personal.baseutils.bean.live.ForeshowNoticeBean;
import com.personal.baseutils.bean.live.RecommendRoomBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.listener.NewHttpRequestCallback;
import com.personal.baseutils.model.live.AnchorLiveListBean;
import com.personal.baseutils.model.live.AppBanModel;
import com.personal.baseutils.model.live.FansFunctonModel;
import com.personal.baseutils.model.live.GuessAnchorModelList;
import com.personal.baseutils.model.live.MyBagGoodsModel;
import com.personal.baseutils.model.live.RecommendAnchorListBean;
import com.personal.baseutils.model.live.ShareAnchorListModel;
import com.personal.baseutils.model.live.TaobaoGoodsListBean;
import com.ralnerel.doudeduo.http.HttpRequestUtil;
import com.ralnerel.doudeduo.modlogic.IBaseView;

/**
 * Keeps no per-request state besides the view, so the view must match each incoming response to
 * its request by the code alone.
 */
public class LiveIml implements LiveContract.LiveModel {
    /**
     * Target of every success and failure callback; it is dereferenced only inside callbacks, so a
     * null view surfaces as an exception when a response arrives rather than at construction.
     */
    IBaseView view = null;

    /**
     * Stores the view without checking it; this one view receives the results of all 26 request
     * methods.
     */
    public LiveIml(IBaseView view) {
        this.view = view;
    }

    /**
     * GETs Api.LIVE_DATA with the day string passed through unchanged as the day field, and
     * delivers an AnchorLiveDataBean under code 5000.
     */
    @Override
    public void sendAnchorLiveDataRequest(String day) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("day", day);
        HttpRequestUtil.getRequest(false, Api.LIVE_DATA, params, AnchorLiveDataBean.class, new NewHttpRequestCallback<AnchorLiveDataBean>() {
            @Override
            public void onSuccess(AnchorLiveDataBean object) {
                view.success(5000, object);
            }

            // The failure path reuses the request's own code 5000 as the first argument so the
            // view can pair the error with this request; errorCode and msg are forwarded
            // unchanged.
            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5000, errorCode, msg);
            }
        });
    }

    /**
     * GETs the reward ranking under code 5001; the response is decoded as AppBanModel, the same
     * class the anchor and hot rankings use, so the code is the only thing that separates the
     * three.
     */
    @Override
    public void sendOrderReward(int aid, int type, int page, int size) {
        RequestParams params = new RequestParams();
        // aid is sent only when positive: sendOrderReward(0, 1, 1, 20) sends type=1, page=1,
        // size=20 and no aid field, while an aid of 7 adds aid=7.
        if (aid > 0) {
            params.addFormDataPart("aid", aid);
        }
        params.addFormDataPart("type", type);
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);
        HttpRequestUtil.getRequest(false, Api.LIVE_ORDERREWARD, params, AppBanModel.class, new NewHttpRequestCallback<AppBanModel>() {
            @Override
            public void onSuccess(AppBanModel object) {
                view.success(5001, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5001, errorCode, msg);
            }
        });
    }

    /**
     * Takes the same parameters as sendOrderReward minus aid, sent to Api.LIVE_ORDERANCHOR; the
     * AppBanModel is answered under code 5002.
     */
    @Override
    public void sendAnchorBanReward(int type, int page, int size) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("type", type);
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);
        HttpRequestUtil.getRequest(false, Api.LIVE_ORDERANCHOR, params, AppBanModel.class, new NewHttpRequestCallback<AppBanModel>() {
            @Override
            public void onSuccess(AppBanModel object) {
                view.success(5002, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5002, errorCode, msg);
            }
        });
    }

    /**
     * Has the same shape again against Api.LIVE_ORDERHOT, answered under code 5003.
     */
    @Override
    public void sendHotBanReward(int type, int page, int size) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("type", type);
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);
        HttpRequestUtil.getRequest(false, Api.LIVE_ORDERHOT, params, AppBanModel.class, new NewHttpRequestCallback<AppBanModel>() {
            @Override
            public void onSuccess(AppBanModel object) {
                view.success(5003, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5003, errorCode, msg);
            }
        });
    }

    /**
     * POSTs to Api.LIVE_LIST and delivers an OpenLiveBean under code 5004; the foreshow field is
     * sent in every case.
     */
    @Override
    public void sendLiveStartRequest(String title, String pic, int foreshow) {
        RequestParams params = new RequestParams();
        // With foreshow equal to 1 the title and pic are dropped, so sendLiveStartRequest("a",
        // "b", 1) posts only foreshow=1; any other value, such as 0, posts title, pic and
        // foreshow.
        if (foreshow != 1) {
            params.addFormDataPart("title", title);
            params.addFormDataPart("pic", pic);
        }
        params.addFormDataPart("foreshow", foreshow);
        HttpRequestUtil.postRequest(false, Api.LIVE_LIST, params, OpenLiveBean.class, new NewHttpRequestCallback<OpenLiveBean>() {
            @Override
            public void onSuccess(OpenLiveBean object) {
                view.success(5004, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5004, errorCode, msg);
            }
        });
    }

    /**
     * POSTs with no parameters to Api.LIVE_END; the AnchorEndLiveBean result goes out under code
     * 5005.
     */
    @Override
    public void sendEndLiveRequest() {
        RequestParams params = new RequestParams();
        HttpRequestUtil.postRequest(false, Api.LIVE_END, params, AnchorEndLiveBean.class, new NewHttpRequestCallback<AnchorEndLiveBean>() {
            @Override
            public void onSuccess(AnchorEndLiveBean object) {
                view.success(5005, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5005, errorCode, msg);
            }
        });
    }

    /**
     * GETs Api.LIVE_INDEX with type, paging and coordinates, delivering an AnchorLiveListBean
     * under code 5006.
     */
    @Override
    public void sendLivingListRequest(int type, int page, int size, double lat, double lon) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("type", type);
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);
        params.addFormDataPart("lat", lat);
        // The longitude argument lon is sent under the field name lng, not lon.
        params.addFormDataPart("lng", lon);
        HttpRequestUtil.getRequest(false, Api.LIVE_INDEX, params, AnchorLiveListBean.class, new NewHttpRequestCallback<AnchorLiveListBean>() {
            @Override
            public void onSuccess(AnchorLiveListBean object) {
                view.success(5006, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5006, errorCode, msg);
            }
        });
    }

    /**
     * Parameterless GET to Api.LIVE_RECOMMEND, still passing an empty RequestParams; the
     * RecommendAnchorListBean arrives under code 5007.
     */
    @Override
    public void sendAnchorRecommendRequest() {
        RequestParams params = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.LIVE_RECOMMEND, params, RecommendAnchorListBean.class, new NewHttpRequestCallback<RecommendAnchorListBean>() {
            @Override
            public void onSuccess(RecommendAnchorListBean object) {
                view.success(5007, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5007, errorCode, msg);
            }
        });
    }

    /**
     * Unlike sendOrderReward, aid is sent here unconditionally, even when zero or negative; the
     * room information comes back as AnchorRoomInforBean under code 5008.
     */
    @Override
    public void sendAnchorRoomInforRequest(int aid) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("aid", aid);
        HttpRequestUtil.getRequest(false, Api.LIVE_INFO, params, AnchorRoomInforBean.class, new NewHttpRequestCallback<AnchorRoomInforBean>() {
            @Override
            public void onSuccess(AnchorRoomInforBean object) {
                view.success(5008, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5008, errorCode, msg);
            }
        });
    }

    /**
     * GETs Api.LIVE_RANDROOM with only type; a RecommendRoomBean is reported under code 5009.
     */
    @Override
    public void sendRoomRandomAnchorRequest(int type) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("type", type);
        HttpRequestUtil.getRequest(false, Api.LIVE_RANDROOM, params, RecommendRoomBean.class, new NewHttpRequestCallback<RecommendRoomBean>() {
            @Override
            public void onSuccess(RecommendRoomBean object) {
                view.success(5009, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5009, errorCode, msg);
            }
        });
    }

    /**
     * Parameter order is page, size, type, unlike the ranking methods which take type first; since
     * all three are ints the compiler cannot catch a swap. The result is a TaobaoGoodsListBean
     * under code 5010.
     */
    @Override
    public void sendTaokeGoodsRequest(int page, int size, int type) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);
        params.addFormDataPart("type", type);
        HttpRequestUtil.getRequest(false, Api.LIVE_GOODS, params, TaobaoGoodsListBean.class, new NewHttpRequestCallback<TaobaoGoodsListBean>() {
            @Override
            public void onSuccess(TaobaoGoodsListBean object) {
                view.success(5010, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5010, errorCode, msg);
            }
        });
    }

    /**
     * goods is posted as one string field, and any encoding of several goods into it is left to
     * the caller. Success carries an EmptyObject under code 5011, so only the code signals
     * completion.
     */
    @Override
    public void sendAddGoodsRequest(String goods) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("goods", goods);
        HttpRequestUtil.postRequest(false, Api.LIVE_ADDGOODS, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject object) {
                view.success(5011, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5011, errorCode, msg);
            }
        });
    }

    /**
     * GETs the goods for room aid from Api.LIVE_MYGOODS and reports a MyBagGoodsModel under code
     * 5012.
     */
    @Override
    public void sendMyGoodsBgRequest(int aid) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("aid", aid);
        HttpRequestUtil.getRequest(false, Api.LIVE_MYGOODS, params, MyBagGoodsModel.class, new NewHttpRequestCallback<MyBagGoodsModel>() {
            @Override
            public void onSuccess(MyBagGoodsModel object) {
                view.success(5012, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5012, errorCode, msg);
            }
        });
    }

    /**
     * Parameterless GET whose GuessAnchorModelList result arrives under code 5013.
     */
    @Override
    public void sendGuessAnchorRequest() {
        RequestParams params = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.LIVE_GUESS, params, GuessAnchorModelList.class, new NewHttpRequestCallback<GuessAnchorModelList>() {
            @Override
            public void onSuccess(GuessAnchorModelList object) {
                view.success(5013, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5013, errorCode, msg);
            }
        });
    }

    /**
     * POSTs uid and type to Api.LIVE_MASTER; the body is decoded into an EmptyObject, so the view
     * learns only success or failure, under code 5014.
     */
    @Override
    public void sendMasterRequest(int uid, int type) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("uid", uid);
        params.addFormDataPart("type", type);
        HttpRequestUtil.postRequest(false, Api.LIVE_MASTER, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject object) {
                view.success(5014, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5014, errorCode, msg);
            }
        });
    }

    /**
     * POSTs to Api.LIVE_KICK under code 5015; cacle is sent as the type field, not under its own
     * name.
     */
    @Override
    public void sendKickRequest(int aid, int uid, int cacle) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("uid", uid);
        params.addFormDataPart("aid", aid);
        params.addFormDataPart("type", cacle);
        HttpRequestUtil.postRequest(false, Api.LIVE_KICK, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject object) {
                view.success(5015, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5015, errorCode, msg);
            }
        });
    }

    /**
     * Sends the same three fields as sendKickRequest, posted to Api.LIVE_NOSAY and reported under
     * code 5016, so a view handling both must branch on the code.
     */
    @Override
    public void sendNosayRequest(int aid, int uid, int cacle) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("uid", uid);
        params.addFormDataPart("aid", aid);
        params.addFormDataPart("type", cacle);
        HttpRequestUtil.postRequest(false, Api.LIVE_NOSAY, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject object) {
                view.success(5016, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5016, errorCode, msg);
            }
        });
    }

    /**
     * The manager list, kick list and no-speak list are all decoded as FansFunctonModel; codes
     * 5017, 5018 and 5019 are what distinguish them in the view. This one takes no parameters.
     */
    @Override
    public void sendMasterListRequest() {
        RequestParams params = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.LIVE_MASTERLIST, params, FansFunctonModel.class, new NewHttpRequestCallback<FansFunctonModel>() {
            @Override
            public void onSuccess(FansFunctonModel object) {
                view.success(5017, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5017, errorCode, msg);
            }
        });
    }

    /**
     * Paged with page and size only, against Api.LIVE_KICKLIST, and reported under code 5018.
     */
    @Override
    public void sendKickListRequest(int page, int size) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);
        HttpRequestUtil.getRequest(false, Api.LIVE_KICKLIST, params, FansFunctonModel.class, new NewHttpRequestCallback<FansFunctonModel>() {
            @Override
            public void onSuccess(FansFunctonModel object) {
                view.success(5018, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5018, errorCode, msg);
            }
        });
    }

    /**
     * Paged like the kick list, against Api.LIVE_NOSAYLIST, under code 5019.
     */
    @Override
    public void sendNosayListRequest(int page, int size) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);
        HttpRequestUtil.getRequest(false, Api.LIVE_NOSAYLIST, params, FansFunctonModel.class, new NewHttpRequestCallback<FansFunctonModel>() {
            @Override
            public void onSuccess(FansFunctonModel object) {
                view.success(5019, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5019, errorCode, msg);
            }
        });
    }

    /**
     * Clearing the room's goods is sent as a GET, whereas the other changing requests here are
     * POSTs; success comes back as an EmptyObject under code 5020.
     */
    @Override
    public void sendClearRoomGoodsRequest() {
        RequestParams params = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.LIVE_CLEARGOODS, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject object) {
                view.success(5020, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5020, errorCode, msg);
            }
        });
    }

    /**
     * The foreshow check is decoded as AppUserInforBean rather than a foreshow bean, and reported
     * under code 5021.
     */
    @Override
    public void sendCheckForeshowRequest() {
        RequestParams params = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.LIVE_CHECKFORESHOW, params, AppUserInforBean.class, new NewHttpRequestCallback<AppUserInforBean>() {
            @Override
            public void onSuccess(AppUserInforBean object) {
                view.success(5021, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5021, errorCode, msg);
            }
        });
    }

    /**
     * All four strings are posted as given, including time, which is neither parsed nor validated
     * here; success is code 5022 with an EmptyObject.
     */
    @Override
    public void sendAddForeshowRequest(String pic, String title, String intro, String time) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("pic", pic);
        params.addFormDataPart("title", title);
        params.addFormDataPart("intro", intro);
        params.addFormDataPart("time", time);
        HttpRequestUtil.postRequest(false, Api.LIVE_ADDFORESHOW, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject object) {
                view.success(5022, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5022, errorCode, msg);
            }
        });
    }

    /**
     * Takes no room id and returns a ForeshowNoticeBean under code 5023.
     */
    @Override
    public void sendGetForeshowRequest() {
        RequestParams params = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.LIVE_GETFORESHOW, params, ForeshowNoticeBean.class, new NewHttpRequestCallback<ForeshowNoticeBean>() {
            @Override
            public void onSuccess(ForeshowNoticeBean object) {
                view.success(5023, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5023, errorCode, msg);
            }
        });
    }

    /**
     * Uses the same response class as sendGetForeshowRequest but sends an aid to
     * Api.LIVE_FORESHOW, and reports under code 5024 so the two results can be told apart.
     */
    @Override
    public void sendForeShowRequest(int aid) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("aid", aid);
        HttpRequestUtil.getRequest(false, Api.LIVE_FORESHOW, params, ForeshowNoticeBean.class, new NewHttpRequestCallback<ForeshowNoticeBean>() {
            @Override
            public void onSuccess(ForeshowNoticeBean object) {
                view.success(5024, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5024, errorCode, msg);
            }
        });
    }

    /**
     * Uses the last code in the range: the share ranking for aid arrives as a ShareAnchorListModel
     * under code 5025.
     */
    @Override
    public void sendShareOrderRequest(int aid) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("aid", aid);
        HttpRequestUtil.getRequest(false, Api.LIVE_SHAREORDER, params, ShareAnchorListModel.class, new NewHttpRequestCallback<ShareAnchorListModel>() {
            @Override
            public void onSuccess(ShareAnchorListModel object) {
                view.success(5025, object);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                view.failed(5025, errorCode, msg);
            }
        });
    }
}
