/*
 * Sends the shop screens' network requests and hands each result to one view: goods and category
 * lists, goods details, cart changes, delivery and pickup addresses, orders, coupons, and pickup
 * order checks. Each method builds a RequestParams form, calls HttpRequestUtil.getRequest or
 * postRequest with the class the response is parsed into, and gives it an anonymous
 * NewHttpRequestCallback. That callback forwards to view.success or view.failed and tags the call
 * with a fixed number from 4000 to 4024. Each method has its own number, and both its success and
 * failure paths use it. The view given to the constructor is the only shared state, and nothing
 * here orders or links one request to another.
 */
package com.ralnerel.doudeduo.modlogic.shop;

import android.text.TextUtils;

import cn.finalteam.okhttpfinal.RequestParams;

import com.personal.baseutils.Api;
import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.bean.pay.CreateOrderSuccessBean;
import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.bean.shop.ShopGoodsList;
import com.personal.baseutils.listener.NewHttpRequestCallback;
import com.personal.baseutils.model.common.CateModel;
import com.personal.baseutils.model.memeber.ConpuonMobleList;
import com.personal.baseutils.model.shop.AddressInforModel;
import com.personal.baseutils.model.shop.CateGoodsListModel;
import com.personal.baseutils.model.shop.GoodsDetailsModel;
import com.personal.baseutils.model.shop.OrderListModel;
import com.personal.baseutils.model.shop.PickUpOrderModel;
import com.personal.baseutils.model.shop.PickupOrderBean;
import com.personal.baseutils.model.shop.SearchGoodsListModel;
import com.personal.baseutils.model.shop.ShopHomeInforModel;
import com.personal.baseutils.model.shop.ShoppingCartModel;
import com.personal.baseutils.model.shop.ShoppingGoodsListModel;
import com.ralnerel.doudeduo.http.HttpRequestUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Holds no request state of its own, so any method can be called again before an earlier call's
 * callback has run. Each call builds a fresh params object.
 */
public class ShopIml implements ShopContract.ShopModel {
    /**
     * Receives every success and failure from all methods. It is set once in the constructor and
     * called without a null check, so it must be non-null by the time any callback fires.
     */
    private ShopContract.ShopView view;

    /**
     * The view passed here gets every result tag from 4000 to 4024, so it must handle each of
     * them. A tag it ignores means that request's result is dropped silently.
     */
    public ShopIml(ShopContract.ShopView view) {
        this.view = view;
    }

    @Override
    public void sendShopGoodsListRequest(int type) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("type", type);
        HttpRequestUtil.getRequest(false, Api.SHOP_LIST, params, ShopGoodsList.class,
                new NewHttpRequestCallback<ShopGoodsList>() {
                    @Override
                    public void onSuccess(ShopGoodsList bean) {
                        // On success the view gets the parsed bean. On failure it gets the
                        // transport or server code and message, under the same 4000 tag.
                        view.success(4000, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4000, code, msg);
                    }
                });
    }

    @Override
    public void sendBuyGoodsRequest(int type, int id) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("type", type);
        params.addFormDataPart("id", id);
        HttpRequestUtil.postRequest(false, Api.SHOP_BUY, params, EmptyObject.class,
                new NewHttpRequestCallback<EmptyObject>() {
                    @Override
                    public void onSuccess(EmptyObject bean) {
                        view.success(4001, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4001, code, msg);
                    }
                });
    }

    @Override
    public void sendGoodsDetailsRequest(long id, int aid) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("aid", aid);
        params.addFormDataPart("id", id);
        HttpRequestUtil.getRequest(false, Api.SHOP_GOODSDETAILS, params, GoodsDetailsModel.class,
                new NewHttpRequestCallback<GoodsDetailsModel>() {
                    @Override
                    public void onSuccess(GoodsDetailsModel bean) {
                        view.success(4002, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4002, code, msg);
                    }
                });
    }

    @Override
    public void sendAddShopCartsRequest(int aid, int mid, String spm, int num) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("aid", aid);
        params.addFormDataPart("mid", mid);
        params.addFormDataPart("spm", spm);
        params.addFormDataPart("num", num);
        HttpRequestUtil.postRequest(false, Api.SHOP_ADDSHOPCARTS, params, EmptyObject.class,
                new NewHttpRequestCallback<EmptyObject>() {
                    @Override
                    public void onSuccess(EmptyObject bean) {
                        view.success(4003, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4003, code, msg);
                    }
                });
    }

    @Override
    public void sendShopCartsRequest(int page, int size) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);
        HttpRequestUtil.getRequest(false, Api.SHOP_SHOPCARTS, params, ShoppingCartModel.class,
                new NewHttpRequestCallback<ShoppingCartModel>() {
                    @Override
                    public void onSuccess(ShoppingCartModel bean) {
                        view.success(4004, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4004, code, msg);
                    }
                });
    }

    @Override
    public void sendDelShopCarts(String id) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("id", id);
        HttpRequestUtil.postRequest(false, Api.SHOP_DELSHOPCARTS, params, EmptyObject.class,
                new NewHttpRequestCallback<EmptyObject>() {
                    @Override
                    public void onSuccess(EmptyObject bean) {
                        view.success(4005, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4005, code, msg);
                    }
                });
    }

    @Override
    public void sendAddressRequest() {
        RequestParams params = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.SHOP_ADDRESS, params, AddressInforModel.class,
                new NewHttpRequestCallback<AddressInforModel>() {
                    @Override
                    public void onSuccess(AddressInforModel bean) {
                        view.success(4006, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4006, code, msg);
                    }
                });
    }

    @Override
    public void sendUpdateAddressRequest(AddressInforBean bean) {
        RequestParams params = new RequestParams();
        // An id of 0 leaves the id field out of the form entirely. So a bean whose id was never
        // set sends only name, mobile, area, address and isdefault; any other id, including
        // negatives, is sent.
        if (bean.getId() != 0) {
            params.addFormDataPart("id", bean.getId());
        }
        params.addFormDataPart("name", bean.getName());
        params.addFormDataPart("mobile", bean.getMobile());
        params.addFormDataPart("area", bean.getArea());
        params.addFormDataPart("address", bean.getAddress());
        params.addFormDataPart("isdefault", bean.getIsdefault());
        // Result tag 4007 covers both the create and the edit case, so the view cannot tell them
        // apart from the tag alone.
        HttpRequestUtil.postRequest(false, Api.SHOP_UPDATEADDRESS, params, EmptyObject.class,
                new NewHttpRequestCallback<EmptyObject>() {
                    @Override
                    public void onSuccess(EmptyObject bean) {
                        view.success(4007, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4007, code, msg);
                    }
                });
    }

    @Override
    public void sendDelAddressRequest(int id) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("id", id);
        HttpRequestUtil.getRequest(false, Api.SHOP_DELADDRESS, params, EmptyObject.class,
                new NewHttpRequestCallback<EmptyObject>() {
                    @Override
                    public void onSuccess(EmptyObject bean) {
                        view.success(4008, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4008, code, msg);
                    }
                });
    }

    @Override
    public void sendCreateOrderRequest(String spm, int num, int aid, int mid,
                                       int addid, String carts, int orderId,
                                       int dispatchType, int type, int client, String coupon) {
        RequestParams params = new RequestParams();
        // spm, carts and coupon count as absent when null or empty, because TextUtils.isEmpty
        // covers both cases.
        if (!TextUtils.isEmpty(spm)) {
            params.addFormDataPart("spm", spm);
        }
        // num counts as absent for any value of 0 or below, not only -1. So num 0 is dropped,
        // while aid 0 or mid 0 would still be sent.
        if (num > 0) {
            params.addFormDataPart("num", num);
        }
        // For aid, mid, addid, dispatchType and orderId, only exactly -1 means absent. Example:
        // aid 5, mid 3, addid -1, dispatchType 2, orderId -1 sends aid=5, mid=3 and
        // dispatch_type=2, with no addressid or orderid.
        if (aid != -1) {
            params.addFormDataPart("aid", aid);
        }
        if (mid != -1) {
            params.addFormDataPart("mid", mid);
        }
        if (addid != -1) {
            params.addFormDataPart("addressid", addid);
        }
        if (dispatchType != -1) {
            params.addFormDataPart("dispatch_type", dispatchType);
        }
        if (!TextUtils.isEmpty(carts)) {
            params.addFormDataPart("cartsid", carts);
        }
        if (orderId != -1) {
            params.addFormDataPart("orderid", orderId);
        }
        // type and client are always included, whatever their values. The parsed
        // CreateOrderSuccessBean reaches the view under tag 4009.
        params.addFormDataPart("type", type);
        params.addFormDataPart("client", client);
        if (!TextUtils.isEmpty(coupon)) {
            params.addFormDataPart("coupon", coupon);
        }
        HttpRequestUtil.postRequest(false, Api.SHOP_ORDER, params, CreateOrderSuccessBean.class,
                new NewHttpRequestCallback<CreateOrderSuccessBean>() {
                    @Override
                    public void onSuccess(CreateOrderSuccessBean bean) {
                        view.success(4009, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4009, code, msg);
                    }
                });
    }

    @Override
    public void sendOrderInforRequest(int id) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("id", id);
        HttpRequestUtil.getRequest(false, Api.SHOP_ORDERINFO, params, GoodsInforBean.class,
                new NewHttpRequestCallback<GoodsInforBean>() {
                    @Override
                    public void onSuccess(GoodsInforBean bean) {
                        view.success(4010, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4010, code, msg);
                    }
                });
    }

    @Override
    public void sendOrderListRequest(int page, int size, int status) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("size", size);
        // status is sent with the key "type", not "status". A caller filtering by order state
        // passes that state here. Result tag 4011.
        params.addFormDataPart("type", status);
        HttpRequestUtil.getRequest(false, Api.SHOP_ORDERLIST, params, OrderListModel.class,
                new NewHttpRequestCallback<OrderListModel>() {
                    @Override
                    public void onSuccess(OrderListModel bean) {
                        view.success(4011, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4011, code, msg);
                    }
                });
    }

    @Override
    public void sendCancelOrderRequest(int id) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("id", id);
        HttpRequestUtil.postRequest(false, Api.SHOP_ORDERCANCEL, params, EmptyObject.class,
                new NewHttpRequestCallback<EmptyObject>() {
                    @Override
                    public void onSuccess(EmptyObject bean) {
                        view.success(4012, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4012, code, msg);
                    }
                });
    }

    @Override
    public void sendUpdateGoodsNum(int id, int num, int type) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("id", id);
        params.addFormDataPart("num", num);
        params.addFormDataPart("type", type);
        HttpRequestUtil.postRequest(false, Api.SHOP_UPDATEGOODSNUM, params, EmptyObject.class,
                new NewHttpRequestCallback<EmptyObject>() {
                    @Override
                    public void onSuccess(EmptyObject bean) {
                        view.success(4013, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4013, code, msg);
                    }
                });
    }

    @Override
    public void sendPickUpAddress(int mid, int type, double lng, double lat, int map) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("mid", mid);
        params.addFormDataPart("type", type);
        params.addFormDataPart("lng", lng);
        params.addFormDataPart("lat", lat);
        params.addFormDataPart("map", map);
        HttpRequestUtil.getRequest(false, Api.SHOP_PICKUPADDRESS, params, AddressInforModel.class,
                new NewHttpRequestCallback<AddressInforModel>() {
                    @Override
                    public void onSuccess(AddressInforModel bean) {
                        view.success(4014, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4014, code, msg);
                    }
                });
    }

    @Override
    public void sendShopHomeIndexRequest() {
        RequestParams params = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.SHOP_INDEX, params, ShopHomeInforModel.class,
                new NewHttpRequestCallback<ShopHomeInforModel>() {
                    @Override
                    public void onSuccess(ShopHomeInforModel bean) {
                        view.success(4015, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4015, code, msg);
                    }
                });
    }

    @Override
    public void sendGoodsCateRequest(int topId, int index) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("topid", topId);
        params.addFormDataPart("index", index);
        HttpRequestUtil.getRequest(false, Api.SHOP_GOODSCATE, params, CateModel.class,
                new NewHttpRequestCallback<CateModel>() {
                    @Override
                    public void onSuccess(CateModel bean) {
                        view.success(4016, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4016, code, msg);
                    }
                });
    }

    @Override
    public void sendGoodsList(int page, int father, int child) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("cate", father);
        params.addFormDataPart("child", child);
        HttpRequestUtil.getRequest(false, Api.SHOP_GOODSLIST, params, CateGoodsListModel.class,
                new NewHttpRequestCallback<CateGoodsListModel>() {
                    @Override
                    public void onSuccess(CateGoodsListModel bean) {
                        view.success(4017, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4017, code, msg);
                    }
                });
    }

    @Override
    public void sendSearchGoods(int page, int size, String keywords) {
        RequestParams params = new RequestParams();
        String url = Api.SHOP_SEARCH;
        // Page 1, or any page below 2, leaves the plain search URL with no page or size, so size
        // is ignored on the first page. Example: page 3 and size 20 give SHOP_SEARCH followed by
        // "?page=3&size=20". URL-encoding leaves those ASCII names and digits unchanged.
        if (page > 1) {
            try {
                url = url + "?" + URLEncoder.encode("page", "UTF-8")
                        + "=" + URLEncoder.encode(page + "", "UTF-8") + "&"
                        + URLEncoder.encode("size", "UTF-8")
                        + "=" + URLEncoder.encode(size + "", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // keywords is added without an empty check, so an empty or null search string is still
        // sent. The SearchGoodsListModel result is tagged 4018.
        params.addFormDataPart("keywords", keywords);
        HttpRequestUtil.postRequest(false, url, params, SearchGoodsListModel.class,
                new NewHttpRequestCallback<SearchGoodsListModel>() {
                    @Override
                    public void onSuccess(SearchGoodsListModel bean) {
                        view.success(4018, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4018, code, msg);
                    }
                });
    }

    @Override
    public void sendShoppingGoodsRequest(int page, int mid) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("mid", mid);
        HttpRequestUtil.getRequest(false, Api.SHOP_SHOPGOODS, params, ShoppingGoodsListModel.class,
                new NewHttpRequestCallback<ShoppingGoodsListModel>() {
                    @Override
                    public void onSuccess(ShoppingGoodsListModel bean) {
                        view.success(4019, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4019, code, msg);
                    }
                });
    }

    @Override
    public void sendShopCouponListRequest(int mid, int goodsId, int page) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        // goodsid is added only for values above 0, so passing 0 or -1 asks for coupons without
        // limiting them to one goods item. Result ConpuonMobleList, tag 4020.
        if (goodsId > 0) {
            params.addFormDataPart("goodsid", goodsId);
        }
        params.addFormDataPart("mid", mid);
        HttpRequestUtil.getRequest(false, Api.SHOP_COUPON, params, ConpuonMobleList.class,
                new NewHttpRequestCallback<ConpuonMobleList>() {
                    @Override
                    public void onSuccess(ConpuonMobleList bean) {
                        view.success(4020, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4020, code, msg);
                    }
                });
    }

    @Override
    public void sendGetCouponRequest(int couponId) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("id", couponId);
        HttpRequestUtil.postRequest(false, Api.SHOP_GETCOUPON, params, EmptyObject.class,
                new NewHttpRequestCallback<EmptyObject>() {
                    @Override
                    public void onSuccess(EmptyObject bean) {
                        view.success(4021, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4021, code, msg);
                    }
                });
    }

    @Override
    public void sendPickUpRequest() {
        RequestParams params = new RequestParams();
        HttpRequestUtil.getRequest(false, Api.SHOP_PICKUP, params, PickUpOrderModel.class,
                new NewHttpRequestCallback<PickUpOrderModel>() {
                    @Override
                    public void onSuccess(PickUpOrderModel bean) {
                        view.success(4022, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4022, code, msg);
                    }
                });
    }

    @Override
    public void sendCheckOrderRequest(String orderNum) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("ordernum", orderNum);
        HttpRequestUtil.getRequest(false, Api.SHOP_ORDERCHECK, params, PickupOrderBean.class,
                new NewHttpRequestCallback<PickupOrderBean>() {
                    @Override
                    public void onSuccess(PickupOrderBean bean) {
                        view.success(4023, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4023, code, msg);
                    }
                });
    }

    @Override
    public void sendConfirmDoOrderRequest(String mid, String orderNum, String tel, String code) {
        RequestParams params = new RequestParams();
        params.addFormDataPart("ordernum", orderNum);
        params.addFormDataPart("uid", mid);
        if (!TextUtils.isEmpty(tel)) {
            params.addFormDataPart("mobile", tel);
        }
        if (!TextUtils.isEmpty(code)) {
            // Inside the callback below, the name code means onFailure's own error-code parameter,
            // which hides this method's sms code argument. The view receives the request's failure
            // code, under tag 4024.
            params.addFormDataPart("sms", code);
        }
        HttpRequestUtil.postRequest(false, Api.SHOP_ORDERCHECKDO, params, EmptyObject.class,
                new NewHttpRequestCallback<EmptyObject>() {
                    @Override
                    public void onSuccess(EmptyObject bean) {
                        view.success(4024, bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.failed(4024, code, msg);
                    }
                });
    }
}
