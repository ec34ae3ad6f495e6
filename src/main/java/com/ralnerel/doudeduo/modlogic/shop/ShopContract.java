/*
 * Declares the shop screens' three roles as nested interfaces. The presenter has one method per
 * user action: pickup locations, goods lists and details, cart edits, orders, addresses, coupons
 * and search. The model has one method per request, mostly named send. The view adds nothing to
 * IBaseView. Every method returns void, so results cannot come back as return values.
 */
package com.ralnerel.doudeduo.modlogic.shop;

import com.personal.baseutils.bean.shop.AddressInforBean;
import com.ralnerel.doudeduo.modlogic.IBaseView;

public interface ShopContract {

    /**
     * Actions the shop screens can ask for; several presenter methods have a model method with the
     * same parameters.
     */
    interface ShopPresenter {

        /**
         * 货柜选择
         *
         * @param lat
         * @param lng
         */
        void obtainGoodsAddressList(int aid, double lat, double lng);


        /**
         * 查询位置信息
         *
         * @param aid
         */
        void obtainGoodsAddress(int aid, double lat, double lng);

        /**
         * 获取订单信息
         *
         * @param order
         */
        void obtainOrderInfor(int order);

        /**
         * Takes a page and a category id, while the model's sendGoodsList also takes a num.
         */
        void obtainGoodsList(int page, int cateId);

        void obtainGoodsCateList();

        void obtainShopHomeInfor();

        /**
         * 获取某个商店商品列表
         *
         * @param page
         * @param num
         */
        void obtainShoppingGoodsList(int page, int num);

        /**
         * 删除购物车内商品
         *
         * @param cardids
         */
        void delGoodsFromCard(String cardids);

        /**
         * 添加商品到购物车
         *
         * @param aid
         * @param gid
         * @param note
         * @param num
         */
        void addGoodsCart(int aid, int gid, String note, int num);

        /**
         * The goods id is a long here, while addGoodsCart takes gid as an int.
         */
        void obtainGoodsDetail(long gid, int lat);

        void obtainMyShoppingCardsList(int num);

        void updateCartGoodsNum(int cardId, int num);

        void updateOrderGoodsNum(int orderId, int num);

        //创建订单

        void obtainGoodsOrderInfor();

        /**
         * Shares its single int parameter with buyGoodsByDiamonds; the two differ only by name.
         */
        void buyGoodsByHot(int isHuoDong);

        void buyGoodsByDiamonds(int isHuoDong);

        void handlerDelAddress(int aid);

        void queryToolList();

        void queryMountsList();

        // 优惠券
        void obtainShopCouponList(int memberId, int aid, int page);

        // 领取优惠券
        void receiveCoupon(int conpuonId);

        void obtainAddressList();

        /**
         * The three order queries share one signature, each taking a status int.
         */
        void queryOrderByNoPay(int status);

        void queryOrderByDelivery(int status);

        void queryOrderByNoDelivery(int status);

        void delOrder(int orderId);

        /**
         * Takes a whole AddressInforBean, as sendUpdateAddressRequest does on the model side.
         */
        void updateAddressInfor(AddressInforBean addressInforBean);

        void checkOrderInforByNum(String order);

        /**
         * All four values are strings, in the same order as sendConfirmDoOrderRequest.
         */
        void confirmHexiaoOrder(String memberID, String orderid, String recommendID, String codeText);

        /**
         * Page and category come before the search text, the same order as the model's
         * sendSearchGoods.
         */
        void searchGoodsByWords(int page,int cateId,String search);
    }


    /**
     * Model side of the shop; every method returns void.
     */
    interface ShopModel {

        //获取商品详情
        void sendGoodsDetailsRequest(long gid, int aid);

        //商品商城列表
        void sendShoppingGoodsRequest(int page, int num);

        //商品列表
        void sendGoodsList(int page, int id, int num);

        /**
         * 货柜选择
         *
         * @param lat
         * @param lng
         */
        void sendPickUpAddress(int page, int aid, double lat, double lng, int range);

        /**
         * 货柜列表
         */
        void sendPickUpRequest();

        void sendGoodsCateRequest(int pid, int lev);



        /**
         * 获取购物车数据
         *
         * @param num
         */
        void sendShopCartsRequest(int page, int num);

        /**
         * 获取首页数据
         */
        void sendShopHomeIndexRequest();


        /**
         * 删除购物车商品
         *
         * @param cardids
         */
        void sendDelShopCarts(String cardids);

        /**
         * 添加商品到购物车
         *
         * @param aid
         * @param gid
         * @param note
         * @param num
         */
        void sendAddShopCartsRequest(int aid, int gid, String note, int num);

        /**
         * 获取某个商店商品列表
         *
         * @param aid
         */
        void sendShopGoodsListRequest(int aid);

        // 更新购物车的商品数量

        void sendUpdateGoodsNum(int cartId, int goodsId, int mid);
        /**
         * 创建订单
         *
         * @param addressid 地址为空是值为0
         * @param goodls    获取购物车内id
         * @param gid       商品id
         * @param isHuoDong 商品数量
         * @param payType   支付方式
         * @param note      备注
         * @param lat       经纬度
         * @param lng
         */
        void sendCreateOrderRequest(String addressid, int goodls, int gid, int isHuoDong,
                                    int payType, String note, int lat,
                                    int lng, int deliveryId, int deliveryType, String shopPhone);

        void sendOrderInforRequest(int id);

        void sendAddressRequest();

//普通购买产品---金币
        void sendBuyGoodsRequest(int isHuoDong, int gid);

        /**
         * Takes page, state and num, while the presenter's order queries pass only a status.
         */
        void sendOrderListRequest(int page, int state, int num);

        /**
         * Takes the order as a String, while sendCancelOrderRequest takes it as an int.
         */
        void sendCheckOrderRequest(String order);

        void sendCancelOrderRequest(int order);

        void sendUpdateAddressRequest(AddressInforBean bean);

        void sendDelAddressRequest(int id);

        void sendConfirmDoOrderRequest(String memberID, String orderid, String recommendID, String codeText);

        void sendSearchGoods(int page, int cateid, String search);

        /**
         * Argument order is aid, mid, page, while the presenter's obtainShopCouponList takes
         * memberId, aid, page.
         */
        void sendShopCouponListRequest(int aid,int mid,int page);

        void sendGetCouponRequest(int conpuonId);
    }

    /**
     * Adds no methods, so the shop screens use only what IBaseView declares.
     */
    interface ShopView extends IBaseView {

    }

}
