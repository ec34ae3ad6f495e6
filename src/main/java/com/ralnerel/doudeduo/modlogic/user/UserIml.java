/*
 * Wraps the member-related server calls of the user module. Each public method builds a
 * RequestParams form from its arguments and hands it to HttpRequestUtil together with an Api
 * endpoint and a response class. The outcome goes to the single UserContract.CommonView given at
 * construction: success goes to commonView.success and failure to commonView.failed. Both are
 * tagged with an integer event code from 1000 to 1038, and each code belongs to exactly one
 * request, so a view that issues several calls tells the replies apart by that code. No method
 * returns data, and the view field is the only state shared between calls.
 */
package com.ralnerel.doudeduo.modlogic.user;

import android.text.TextUtils;

import cn.finalteam.okhttpfinal.RequestParams;

import com.personal.baseutils.Api;
import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.bean.member.AnchorDataBoardBean;
import com.personal.baseutils.bean.member.AnchorStatusBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.bean.member.CashLogBean;
import com.personal.baseutils.bean.member.InComeBean;
import com.personal.baseutils.bean.member.LevelBean;
import com.personal.baseutils.bean.member.NobleInforBean;
import com.personal.baseutils.bean.member.UserObject;
import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.listener.NewHttpRequestCallback;
import com.personal.baseutils.model.memeber.ConpuonMobleList;
import com.personal.baseutils.model.memeber.DeliveInforBillModel;
import com.personal.baseutils.model.memeber.DeliveInforListModel;
import com.personal.baseutils.model.memeber.FootprintModelList;
import com.personal.baseutils.model.memeber.InteractionInfoList;
import com.personal.baseutils.model.memeber.LiveHistoryModel;
import com.personal.baseutils.model.memeber.UserGoodsOrderListModel;
import com.personal.baseutils.model.shop.PullNewsBangModel;
import com.ralnerel.doudeduo.http.HttpRequestUtil;

/**
 * Every HttpRequestUtil call here passes false as its first argument; only the endpoint, the
 * params and the response class vary. Adding a request means copying that pattern and picking an
 * unused event code; the next free one above this class's range is 1039.
 */
public class UserIml implements UserContract.UserModel{

    /**
     * Receives every success and failure callback. It is set once by the constructor and never
     * reassigned, so all requests made through one instance report to the same view.
     */
    private UserContract.CommonView commonView;
    /**
     * The view is stored without a null check. Passing null fails only later, with a
     * NullPointerException when the first callback tries to report.
     */
    public UserIml(UserContract.CommonView view) {
        this.commonView = view;
    }

    /**
     * Posts the number as form field "mobile". The reply is decoded as EmptyObject, so the view
     * should rely on code 1000 and on which callback fires, not on the payload.
     */
    @Override
    public void sendGetSmsRequest(String mobile) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("mobile", mobile);

        // The callback is an anonymous inner class that reaches commonView through the enclosing
        // instance. Every method below follows this shape, differing only in endpoint, response
        // class and code.
        HttpRequestUtil.postRequest(false, Api.MEMBER_SMS, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                // Success and failure carry the same code, 1000. The view tells them apart by
                // whether success or failed is invoked, not by the number.
                commonView.success(1000, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1000, errorCode, msg);
            }
        });

    }

    /**
     * The sms value is sent as given, and the client field is hard-coded to 1 here, whereas
     * sendWechatLoginRequest takes client from its caller. The UserObject reply is reported under
     * 1001.
     */
    @Override
    public void sendMobileNumberLoginRequest(String mobile, String sms) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("mobile", mobile);
        params.addFormDataPart("sms", sms);
        params.addFormDataPart("client", 1);

        HttpRequestUtil.postRequest(false, Api.MEMBER_MOBLILE_LOGIN, params, UserObject.class, new NewHttpRequestCallback<UserObject>() {
            @Override
            public void onSuccess(UserObject data) {
                commonView.success(1001, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1001, errorCode, msg);
            }
        });
    }

    /**
     * Sends the same two fields as the mobile login but without client, posted to the bind
     * endpoint. The EmptyObject result is reported under 1002.
     */
    @Override
    public void sendBindMobileRequest(String mobile, String sms) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("mobile", mobile);
        params.addFormDataPart("sms", sms);

        HttpRequestUtil.postRequest(false, Api.MEMBER_BIND_MOBLIE, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                commonView.success(1002, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1002, errorCode, msg);
            }
        });
    }

    /**
     * One endpoint, Api.MEMBER_INFOR, serves nine source values: mine 1003, editinfo 1004, mobile
     * 1005, noble 1006, level 1007, anchor 1008, realname 1012, taoke 1021, address 1025. Any
     * other value, including null, matches no branch because equals is called on the literal. In
     * that case no request is sent, no exception is thrown, and the view never hears back.
     */
    @Override
    public void sendMemberInforRequest(String source) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("source", source);

        // The source decides both the response type and the event code reported to the view
        if("mine".equals(source)){
            // mine, editinfo and anchor all decode to AppUserInforBean, so the payload alone
            // cannot show which of them asked. Only the code 1003, 1004 or 1008 does.
            HttpRequestUtil.getRequest(false, Api.MEMBER_INFOR, params, AppUserInforBean.class, new NewHttpRequestCallback<AppUserInforBean>() {
                @Override
                public void onSuccess(AppUserInforBean data) {
                    commonView.success(1003, data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    commonView.failed(1003, errorCode, msg);
                }
            });
        }

        else if ("editinfo".equals(source)) {
            HttpRequestUtil.getRequest(false, Api.MEMBER_INFOR, params, AppUserInforBean.class, new NewHttpRequestCallback<AppUserInforBean>() {
                @Override
                public void onSuccess(AppUserInforBean data) {
                    commonView.success(1004, data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    commonView.failed(1004, errorCode, msg);
                }
            });
        }
        else if("mobile".equals(source)){
            // mobile, realname and taoke decode the reply as EmptyObject. Handlers for 1005, 1012
            // and 1021 therefore get a success-or-failure outcome rather than profile fields.
            HttpRequestUtil.getRequest(false, Api.MEMBER_INFOR, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
                @Override
                public void onSuccess(EmptyObject data) {
                    commonView.success(1005, data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    commonView.failed(1005, errorCode, msg);
                }
            });
        }
        else if("noble".equals(source)){
            // noble, level and address each decode to a class used nowhere else in this file:
            // NobleInforBean, LevelBean and AddressInforBean. A change to one of those classes
            // affects only its branch here.
            HttpRequestUtil.getRequest(false, Api.MEMBER_INFOR, params, NobleInforBean.class, new NewHttpRequestCallback<NobleInforBean>() {
                @Override
                public void onSuccess(NobleInforBean data) {
                    commonView.success(1006, data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    commonView.failed(1006, errorCode, msg);
                }
            });
        }
        else if("level".equals(source)){
            HttpRequestUtil.getRequest(false, Api.MEMBER_INFOR, params, LevelBean.class, new NewHttpRequestCallback<LevelBean>() {
                @Override
                public void onSuccess(LevelBean data) {
                    commonView.success(1007, data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    commonView.failed(1007, errorCode, msg);
                }
            });
        }
        else if("anchor".equals(source)){
            HttpRequestUtil.getRequest(false, Api.MEMBER_INFOR, params, AppUserInforBean.class, new NewHttpRequestCallback<AppUserInforBean>() {
                @Override
                public void onSuccess(AppUserInforBean data) {
                    commonView.success(1008, data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    commonView.failed(1008, errorCode, msg);
                }
            });
        }
        else if("realname".equals(source)){
            HttpRequestUtil.getRequest(false, Api.MEMBER_INFOR, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
                @Override
                public void onSuccess(EmptyObject data) {
                    commonView.success(1012, data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    commonView.failed(1012, errorCode, msg);
                }
            });
        }
        else if("taoke".equals(source)){
            HttpRequestUtil.getRequest(false, Api.MEMBER_INFOR, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
                @Override
                public void onSuccess(EmptyObject data) {
                    commonView.success(1021, data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    commonView.failed(1021, errorCode, msg);
                }
            });
        }
        else if("address".equals(source)){
            HttpRequestUtil.getRequest(false, Api.MEMBER_INFOR, params, AddressInforBean.class, new NewHttpRequestCallback<AddressInforBean>() {
                @Override
                public void onSuccess(AddressInforBean data) {
                    commonView.success(1025, data);
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    commonView.failed(1025, errorCode, msg);
                }
            });
        }
    }

    /**
     * The uid is sent as the int field "uid" with no range check, so 0 or a negative id reaches
     * the server as is. The AppUserInforBean result comes back under 1009.
     */
    @Override
    public void sendUserInforByUUID(int uid) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("uid", uid);

        HttpRequestUtil.getRequest(false, Api.MEMBER_HOME, params, AppUserInforBean.class, new NewHttpRequestCallback<AppUserInforBean>() {
            @Override
            public void onSuccess(AppUserInforBean data) {
                commonView.success(1009, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1009, errorCode, msg);
            }
        });
    }

    /**
     * Builds a partial update: a field left null on the bean is not sent at all, and sex is left
     * out when it is -1. A null bean throws NullPointerException at the first getter, before any
     * request is made. For example, a bean with only nickname "x" set and sex -1 posts a form
     * holding just nickname.
     */
    @Override
    public void sendEidtUserInfor(AppUserInforBean bean) {
        final RequestParams params = new RequestParams();
        if(bean.getPhoto()!=null){
            params.addFormDataPart("photo", bean.getPhoto());
        }

        // The icon is the one field skipped when empty as well as when null. Every other field
        // here is skipped only on null, so an empty nickname or intro string is still sent.
        if(!TextUtils.isEmpty(bean.getIcon())){
            params.addFormDataPart("icon", bean.getIcon());
        }

        if(bean.getNickname()!=null){
            params.addFormDataPart("nickname", bean.getNickname());
        }

        if(bean.getIntro()!=null){
            params.addFormDataPart("intro", bean.getIntro());
        }

        // -1 means the sex was not changed
        if(bean.getSex()!=-1){
            params.addFormDataPart("sex", bean.getSex());
        }

        if(bean.getProv()!=null){
            params.addFormDataPart("prov", bean.getProv());
        }

        if(bean.getCity()!=null){
            params.addFormDataPart("city", bean.getCity());
        }

        if(bean.getBirthday()!=null){
            params.addFormDataPart("birthday", bean.getBirthday());
        }

        if(bean.getIndustry()!=null){
            params.addFormDataPart("industry", bean.getIndustry());
        }

        if(bean.getWork()!=null){
            params.addFormDataPart("work", bean.getWork());
        }

        if(bean.getSport()!=null){
            params.addFormDataPart("sport", bean.getSport());
        }

        if(bean.getMusic()!=null){
            params.addFormDataPart("music", bean.getMusic());
        }

        if(bean.getBook()!=null){
            params.addFormDataPart("book", bean.getBook());
        }

        if(bean.getFood()!=null){
            params.addFormDataPart("food", bean.getFood());
        }

        if(bean.getMovie()!=null){
            params.addFormDataPart("movie", bean.getMovie());
        }

        if(bean.getTags()!=null){
            params.addFormDataPart("tags", bean.getTags());
        }

        if(bean.getTruename()!=null){
            params.addFormDataPart("truename", bean.getTruename());
        }

        // The post goes out even if no field passed its check, in which case the form is empty.
        // Either way the outcome is reported under 1010.
        HttpRequestUtil.postRequest(false, Api.MEMBER_EDITINFO, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                commonView.success(1010, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1010, errorCode, msg);
            }
        });


    }

    /**
     * type, page and size are put into the GET unchanged, with no bounds checked here. The
     * InteractionInfoList reply arrives under 1011.
     */
    @Override
    public void sendUserRelationRequest(String type, int page, int size) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("type", type);
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);

        HttpRequestUtil.getRequest(false, Api.MEMBER_RELATION, params, InteractionInfoList.class, new NewHttpRequestCallback<InteractionInfoList>() {
            @Override
            public void onSuccess(InteractionInfoList data) {
                commonView.success(1011, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1011, errorCode, msg);
            }
        });
    }

    /**
     * The form is empty, so the reply depends only on the endpoint and on whatever HttpRequestUtil
     * itself adds to the request. AnchorStatusBean is reported under 1013.
     */
    @Override
    public void sendAnchorStatusRequest() {
        final RequestParams params = new RequestParams();

        HttpRequestUtil.getRequest(false, Api.MEMBER_ANCHORSTATUS, params, AnchorStatusBean.class, new NewHttpRequestCallback<AnchorStatusBean>() {
            @Override
            public void onSuccess(AnchorStatusBean data) {
                commonView.success(1013, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1013, errorCode, msg);
            }
        });

    }

    /**
     * Arguments go to keys that differ from their names: name becomes "realname", card "idcard",
     * fontImg "idcardfont", backImg "idcardback" and isAnchor "anchor". The two image arguments
     * are Strings, so the caller passes a string form of each image, not raw bytes. Result under
     * 1014.
     */
    @Override
    public void sendRealNameAnchorRequest(String name, String card, String fontImg, String backImg, int isAnchor) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("realname", name);
        params.addFormDataPart("idcard", card);
        params.addFormDataPart("idcardfont", fontImg);
        params.addFormDataPart("idcardback", backImg);
        params.addFormDataPart("anchor", isAnchor);

        HttpRequestUtil.postRequest(false, Api.MEMBER_REALNAME, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                commonView.success(1014, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1014, errorCode, msg);
            }
        });
    }

    /**
     * Takes no parameters and is sent with getRequest rather than postRequest. It reports only an
     * EmptyObject under 1015; the anchor state itself is read through sendAnchorStatusRequest
     * under 1013.
     */
    @Override
    public void sendApplyAnchorRequest() {
        final RequestParams params = new RequestParams();

        HttpRequestUtil.getRequest(false, Api.MEMBER_ANCHORAPPLY, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                commonView.success(1015, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1015, errorCode, msg);
            }
        });
    }

    /**
     * Sends an empty GET to Api.MEMBER_INCOME, and the InComeBean reply is reported under 1016.
     */
    @Override
    public void sendAnchorIncomeRequest() {
        final RequestParams params = new RequestParams();

        HttpRequestUtil.getRequest(false, Api.MEMBER_INCOME, params, InComeBean.class, new NewHttpRequestCallback<InComeBean>() {
            @Override
            public void onSuccess(InComeBean data) {
                commonView.success(1016, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1016, errorCode, msg);
            }
        });
    }

    /**
     * The account goes out as "alipay" and the name as "alipayname". Neither is checked here; the
     * result is reported under 1017.
     */
    @Override
    public void sendBindAlipayAccountRequst(String account, String name) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("alipay", account);
        params.addFormDataPart("alipayname", name);

        HttpRequestUtil.postRequest(false, Api.MEMBER_BINDALIPAY, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                commonView.success(1017, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1017, errorCode, msg);
            }
        });
    }

    /**
     * The cash-out post carries an empty form, so nothing in this call chooses an amount or a
     * destination. Its EmptyObject result is reported under 1018.
     */
    @Override
    public void sendCashOutRequest() {
        final RequestParams params = new RequestParams();

        HttpRequestUtil.postRequest(false, Api.MEMBER_CASH, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                commonView.success(1018, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1018, errorCode, msg);
            }
        });
    }

    /**
     * money stays a String and is sent unparsed as "money", so formatting and checking the amount
     * are left to the caller and the server. Result under 1019.
     */
    @Override
    public void sendMoneyToDiamondsRequest(String money) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("money", money);

        HttpRequestUtil.postRequest(false, Api.MEMBER_EXCHANGE, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                commonView.success(1019, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1019, errorCode, msg);
            }
        });
    }

    /**
     * A paged GET of the cash log, with page and size passed straight through. CashLogBean is
     * reported under 1020.
     */
    @Override
    public void sendCashLogRequest(int page, int size) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);

        HttpRequestUtil.getRequest(false, Api.MEMBER_CASHLOG, params, CashLogBean.class, new NewHttpRequestCallback<CashLogBean>() {
            @Override
            public void onSuccess(CashLogBean data) {
                commonView.success(1020, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1020, errorCode, msg);
            }
        });
    }

    /**
     * The token argument is sent under the key "sessionkey". The result is reported under 1022,
     * while 1021 belongs to the "taoke" branch of sendMemberInforRequest, so a view handling both
     * must keep the two codes apart.
     */
    @Override
    public void sendTaokeRequest(String token) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("sessionkey", token);
        HttpRequestUtil.postRequest(false, Api.MEMBER_BINDTAOKE, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                commonView.success(1022, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1022, errorCode, msg);
            }
        });
    }

    /**
     * Every argument, client included, is forwarded; openId goes as "openid", unionId as "unionid"
     * and nickName as "nickname". The UserObject reply is reported under 1023, alongside 1001 for
     * the SMS login and 1024 for the QQ login, all carrying the same type.
     */
    @Override
    public void sendWechatLoginRequest(String openId, String unionId, String nickName, String icon, int client, int sex) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("openid", openId);
        params.addFormDataPart("unionid", unionId);
        params.addFormDataPart("nickname", nickName);
        params.addFormDataPart("icon", icon);
        params.addFormDataPart("client", client);
        params.addFormDataPart("sex", sex);

        HttpRequestUtil.postRequest(false, Api.MEMBER_WECHATLOGIN, params, UserObject.class, new NewHttpRequestCallback<UserObject>() {
            @Override
            public void onSuccess(UserObject data) {
                commonView.success(1023, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1023, errorCode, msg);
            }
        });
    }

    /**
     * Unlike the WeChat login, this sends no unionid and fixes client at 1, as
     * sendMobileNumberLoginRequest does. Result under 1024.
     */
    @Override
    public void sendQQloginRequest(String openId, String nickName, String icon, int sex) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("openid", openId);
        params.addFormDataPart("nickname", nickName);
        params.addFormDataPart("icon", icon);
        params.addFormDataPart("sex", sex);
        params.addFormDataPart("client", 1);

        HttpRequestUtil.postRequest(false, Api.MEMBER_QQLOGIN, params, UserObject.class, new NewHttpRequestCallback<UserObject>() {
            @Override
            public void onSuccess(UserObject data) {
                commonView.success(1024, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1024, errorCode, msg);
            }
        });
    }

    /**
     * The invite code is sent under the key "code", and the EmptyObject result is reported under
     * 1026.
     */
    @Override
    public void requestBindInviteCodeRequest(String inviteCode) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("code", inviteCode);
        HttpRequestUtil.postRequest(false, Api.MEMBER_BINDINVITE, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                commonView.success(1026, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1026, errorCode, msg);
            }
        });
    }

    /**
     * Sends an empty GET. PullNewsBangModel also decodes the replies of requestInviteMemberRequest
     * (1028) and requestInviteBuyerRequest (1029), so the view needs code 1027 to know which list
     * it received.
     */
    @Override
    public void requestInviteOrderBangRequest() {
        final RequestParams params = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.MEMBER_INVITEORDER, params, PullNewsBangModel.class, new NewHttpRequestCallback<PullNewsBangModel>() {
            @Override
            public void onSuccess(PullNewsBangModel data) {
                commonView.success(1027, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1027, errorCode, msg);
            }
        });
    }

    /**
     * Paged with page and size exactly like requestInviteBuyerRequest, differing only in endpoint
     * and in code 1028.
     */
    @Override
    public void requestInviteMemberRequest(int page, int size) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);

        HttpRequestUtil.getRequest(false, Api.MEMBER_INVITEMEMBER, params, PullNewsBangModel.class, new NewHttpRequestCallback<PullNewsBangModel>() {
            @Override
            public void onSuccess(PullNewsBangModel data) {
                commonView.success(1028, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1028, errorCode, msg);
            }
        });
    }

    /**
     * Sends the same form as requestInviteMemberRequest but to Api.MEMBER_INVITEBUYER, and reports
     * under 1029.
     */
    @Override
    public void requestInviteBuyerRequest(int page, int size) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);

        HttpRequestUtil.getRequest(false, Api.MEMBER_INVITEBUYER, params, PullNewsBangModel.class, new NewHttpRequestCallback<PullNewsBangModel>() {
            @Override
            public void onSuccess(PullNewsBangModel data) {
                commonView.success(1029, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1029, errorCode, msg);
            }
        });
    }

    /**
     * Sends uid and page but no size, unlike the other paged calls in this class, so the page
     * length is not chosen here. UserGoodsOrderListModel is reported under 1030.
     */
    @Override
    public void requestInviteGoodsOrderRequest(int uid, int page) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("uid", uid);
        params.addFormDataPart("page", page);

        HttpRequestUtil.getRequest(false, Api.MEMBER_INVITEGOODSORDER, params, UserGoodsOrderListModel.class, new NewHttpRequestCallback<UserGoodsOrderListModel>() {
            @Override
            public void onSuccess(UserGoodsOrderListModel data) {
                commonView.success(1030, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1030, errorCode, msg);
            }
        });
    }

    /**
     * Both uid and aid go out as ints without checks. The reply is AppUserInforBean under 1031,
     * one of five codes here that carry that type: 1003, 1004, 1008, 1009 and 1031.
     */
    @Override
    public void requestMemeberInfocardRequest(int uid, int aid) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("uid", uid);
        params.addFormDataPart("aid", aid);

        HttpRequestUtil.getRequest(false, Api.MEMBER_INFOCARD, params, AppUserInforBean.class, new NewHttpRequestCallback<AppUserInforBean>() {
            @Override
            public void onSuccess(AppUserInforBean data) {
                commonView.success(1031, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1031, errorCode, msg);
            }
        });
    }

    /**
     * Every filter is optional. The ids and the count are sent only when they are above zero, and
     * price only when it is neither null nor empty. A value of 0 or less means no filter; the page
     * is always sent. The server keys differ from the argument names: gid is sent as "goodsid" and
     * number as "num".
     */
    @Override
    public void requestMyCouponRequest(int mid, int gid, int number, String price, int page) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        // For example, mid 0, gid 5, number 0, price "" and page 1 produce a form with only page=1
        // and goodsid=5.
        if(gid > 0){
            params.addFormDataPart("goodsid", gid);
        }

        if(mid > 0){
            params.addFormDataPart("mid", mid);
        }

        if(number > 0){
            params.addFormDataPart("num", number);
        }

        if(!TextUtils.isEmpty(price)){
            params.addFormDataPart("price", price);
        }

        HttpRequestUtil.getRequest(false, Api.MEMBER_COUPON, params, ConpuonMobleList.class, new NewHttpRequestCallback<ConpuonMobleList>() {
            @Override
            public void onSuccess(ConpuonMobleList data) {
                commonView.success(1032, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1032, errorCode, msg);
            }
        });

    }

    /**
     * Keys differ from argument names: number is sent as "size" and roomID as "type".
     * FootprintModelList is reported under 1033.
     */
    @Override
    public void requestFootprintHistoryRequest(int number, int page, int roomID) {

        RequestParams params = new RequestParams();
        params.addFormDataPart("size", number);
        params.addFormDataPart("page", page);
        params.addFormDataPart("type", roomID);

        HttpRequestUtil.getRequest(false, Api.MEMBER_HISTORY, params, FootprintModelList.class, new NewHttpRequestCallback<FootprintModelList>() {
            @Override
            public void onSuccess(FootprintModelList data) {
                commonView.success(1033, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1033, errorCode, msg);
            }
        });

    }

    /**
     * rid goes as "id" and roomID as "type", the same key requestFootprintHistoryRequest uses for
     * its roomID. A caller can therefore pass the value it used to load the history. Result under
     * 1034.
     */
    @Override
    public void requestClearFootprintRequest(int roomID, String rid) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("id", rid);
        params.addFormDataPart("type", roomID);

        HttpRequestUtil.postRequest(false, Api.MEMBER_HISTORYDEL, params, EmptyObject.class, new NewHttpRequestCallback<EmptyObject>() {
            @Override
            public void onSuccess(EmptyObject data) {
                commonView.success(1034, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1034, errorCode, msg);
            }
        });

    }

    /**
     * Sends an empty GET for the anchor data board, and AnchorDataBoardBean is reported under
     * 1035.
     */
    @Override
    public void requestAnchorDataRequest() {
        final RequestParams params = new RequestParams();

        HttpRequestUtil.getRequest(false, Api.MEMBER_ANCHORDATA, params, AnchorDataBoardBean.class, new NewHttpRequestCallback<AnchorDataBoardBean>() {
            @Override
            public void onSuccess(AnchorDataBoardBean data) {
                commonView.success(1035, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1035, errorCode, msg);
            }
        });
    }

    /**
     * Sends an empty GET, and the LiveHistoryModel reply is reported under 1036.
     */
    @Override
    public void requestLiveHistoryRequest() {
        final RequestParams params = new RequestParams();

        HttpRequestUtil.getRequest(false, Api.MEMBER_LIVEHISTORY, params, LiveHistoryModel.class, new NewHttpRequestCallback<LiveHistoryModel>() {
            @Override
            public void onSuccess(LiveHistoryModel data) {
                commonView.success(1036, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1036, errorCode, msg);
            }
        });
    }

    /**
     * Sends an empty GET, and the DeliveInforListModel reply is reported under 1037.
     */
    @Override
    public void requestDeliverRequest() {
        final RequestParams params = new RequestParams();

        HttpRequestUtil.getRequest(false, Api.MEMBER_DELIVER, params, DeliveInforListModel.class, new NewHttpRequestCallback<DeliveInforListModel>() {
            @Override
            public void onSuccess(DeliveInforListModel data) {
                commonView.success(1037, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1037, errorCode, msg);
            }
        });
    }

    /**
     * The int id is sent under "id" without a check. The DeliveInforBillModel reply is reported
     * under 1038, the highest code in this class.
     */
    @Override
    public void requestDeliverList(int id) {
        final RequestParams params = new RequestParams();
        params.addFormDataPart("id", id);

        HttpRequestUtil.getRequest(false, Api.MEMBER_DELIVERLIST, params, DeliveInforBillModel.class, new NewHttpRequestCallback<DeliveInforBillModel>() {
            @Override
            public void onSuccess(DeliveInforBillModel data) {
                commonView.success(1038, data);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                commonView.failed(1038, errorCode, msg);
            }
        });
    }
}
