/*
 * Turns shop screen actions into requests on a ShopIml model, which is built once from the view
 * passed to the constructor. The presenter keeps no view reference of its own. Covered actions
 * include goods lists, purchases, cart, addresses, orders, categories, coupons and pickup points.
 * Each method passes its arguments through and fills in fixed codes such as a page size of 10 or a
 * type selector. The two quantity-update methods share one pending timer, so a burst of changes
 * becomes a single model request about 500 ms after the last call.
 */
package com.ralnerel.doudeduo.modlogic.shop;

import com.personal.baseutils.bean.shop.AddressInforBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ShopPresenter implements ShopContract.ShopPresenter {
    /**
     * The only model, assigned once in the constructor, so every method below talks to the same
     * ShopIml instance.
     */
    private ShopContract.ShopModel ShopModel;
    public ShopPresenter(ShopContract.ShopView shopView){
        // The view goes to the model rather than being stored here, so anything that reaches the
        // view must come through ShopIml.
        ShopModel = new ShopIml(shopView);
    }

    @Override
    public void queryToolList() {
        // The list selector is the only difference from queryMountsList: 1 here, 2 there.
        ShopModel.sendShopGoodsListRequest(1);
    }

    @Override
    public void queryMountsList() {
        ShopModel.sendShopGoodsListRequest(2);
    }

    @Override
    public void buyGoodsByDiamonds(int id) {
        // The first argument is the only difference between the two buy methods: 1 here, 2 in
        // buyGoodsByHot.
        ShopModel.sendBuyGoodsRequest(1,id);
    }

    @Override
    public void buyGoodsByHot(int id) {
        ShopModel.sendBuyGoodsRequest(2,id);
    }

    @Override
    public void obtainGoodsDetail(long goodsId,int storeId) {
        ShopModel.sendGoodsDetailsRequest(goodsId,storeId);
    }

    @Override
    public void addGoodsCart(int goodsId,int specId,String goodsAttr,int num) {
        ShopModel.sendAddShopCartsRequest(goodsId,specId,goodsAttr,num);
    }

    @Override
    public void obtainMyShoppingCardsList(int page) {
        // The page size is fixed at 10, so page 3 asks for items 21 to 30 if pages start at 1.
        ShopModel.sendShopCartsRequest(page,10);
    }

    @Override
    public void delGoodsFromCard(String cartIds) {
        ShopModel.sendDelShopCarts(cartIds);
    }

    @Override
    public void obtainAddressList() {
        ShopModel.sendAddressRequest();
    }

    @Override
    public void updateAddressInfor(AddressInforBean address) {
        ShopModel.sendUpdateAddressRequest(address);
    }

    @Override
    public void handlerDelAddress(int addressId) {
        ShopModel.sendDelAddressRequest(addressId);
    }

    public void createOrderByBuyNow(String goodsIds, int goodsId, int storeId, int goodsSpecId, int addressId, int redPacketId, int payMode, String message) {
        // All three createOrder methods share this eleven-argument call. A path fills unused slots
        // with -1 or null, and every path passes 1 in the tenth position. Buy-now is the only path
        // that supplies goods ids, goods id, store and spec, and it leaves the sixth slot null.
        ShopModel.sendCreateOrderRequest(goodsIds,goodsId,storeId,goodsSpecId,addressId,null,-1,payMode,redPacketId,1,message);
    }

    public void createOrderByOrderPay(int addressId, int payMode, int redPacketId, int orderStatus, String message) {
        // No goods or cart ids are passed. Only the address, payMode, orderStatus, red packet and
        // message vary.
        ShopModel.sendCreateOrderRequest(null,-1,-1,-1,addressId,null,payMode,orderStatus,redPacketId,1,message);
    }

    public void createOrderByShoppingCart(int addressId, String cartIds,int payMode, String message) {
        // Cart ids occupy the sixth slot, and the goods-related slots carry -1.
        ShopModel.sendCreateOrderRequest(null,-1,-1,-1,addressId,cartIds,-1,-1,payMode,1,message);
    }

    @Override
    public void obtainOrderInfor(int orderId) {
        ShopModel.sendOrderInforRequest(orderId);
    }

    @Override
    public void queryOrderByNoPay(int page) {
        // The third argument picks the order status: 0 here, then 1, 2 and 3 in the next three
        // methods. All four use a page size of 10.
        ShopModel.sendOrderListRequest(page,10,0);
    }

    @Override
    public void queryOrderByNoDelivery(int page) {
        ShopModel.sendOrderListRequest(page,10,1);
    }

    @Override
    public void queryOrderByDelivery(int page) {
        ShopModel.sendOrderListRequest(page,10,2);
    }

    public void queryOrderByAll(int page) {
        ShopModel.sendOrderListRequest(page,10,3);
    }

    @Override
    public void delOrder(int orderId) {
        // Deleting an order is sent as the cancel request.
        ShopModel.sendCancelOrderRequest(orderId);
    }

    // Pending delayed quantity update; a new call cancels the previous one
    private Disposable disposableT;
    /**
     * The 1 ms interval limited to 500 ticks completes about 500 ms after subscription. The ticks
     * themselves are ignored, and only onComplete sends the update. For example, calls at 0 ms
     * with num 2 and at 200 ms with num 3 produce one request, at about 700 ms, with num 3.
     */
    @Override
    public void updateOrderGoodsNum(int goodsId, int num) {

        // Cancelling here drops the update the previous call had not yet sent. The field is shared
        // with updateCartGoodsNum, so a call to either method cancels a pending update from the
        // other.
        if (disposableT != null){
            disposableT.dispose();
        }
        // Because of observeOn, onComplete and the model call run on the Android main thread.
        Observable.interval(1, TimeUnit.MILLISECONDS).take(500).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The disposable is stored as soon as the subscription starts, before any
                        // tick, so the next call can cancel this one.
                        disposableT = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // The third argument 2 marks the id as a goods id, while
                        // updateCartGoodsNum sends 1 with a cart id.
                        ShopModel.sendUpdateGoodsNum(goodsId,num,2);
                    }
                });
    }

    @Override
    public void updateCartGoodsNum(int cartId, int num) {

        if (disposableT != null){
            disposableT.dispose();
        }
        Observable.interval(1, TimeUnit.MILLISECONDS).take(500).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposableT = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        ShopModel.sendUpdateGoodsNum(cartId,num,1);
                    }
                });
    }

    @Override
    public void obtainGoodsAddress(int shopId, double lat, double lng) {
        // The second argument is 1 here and 2 in obtainGoodsAddressList. Both pass 1 as the last
        // argument.
        ShopModel.sendPickUpAddress(shopId,1,lat,lng,1);
    }

    @Override
    public void obtainGoodsAddressList(int shopId, double lat, double lng) {
        ShopModel.sendPickUpAddress(shopId,2,lat,lng,1);
    }

    @Override
    public void obtainGoodsCateList() {
        // sendGoodsCateRequest takes a category id and a flag. (0, 1) is used here, (0, 0) for the
        // top level and (cateId, 0) for a category's children.
        ShopModel.sendGoodsCateRequest(0,1);
    }

    public void obtainGoodsOneCateList(){
        ShopModel.sendGoodsCateRequest(0,0);
    }

    public void obtainGoodsTwoCateList(int cateId){ShopModel.sendGoodsCateRequest(cateId,0);}

    @Override
    public void obtainShopHomeInfor() {
        ShopModel.sendShopHomeIndexRequest();
    }

    @Override
    public void obtainGoodsList(int sortType, int page) {
        // The last argument is 0 here and 1 in obtainSecondGoodsList, with the same sortType and
        // page.
        ShopModel.sendGoodsList(sortType,page,0);
    }

    public void obtainSecondGoodsList(int sortType,int page){
        ShopModel.sendGoodsList(sortType,page,1);
    }

    @Override
    public void searchGoodsByWords(int sortType,int page, String keyword) {
        ShopModel.sendSearchGoods(sortType,page,keyword);
    }

    @Override
    public void obtainShoppingGoodsList(int page, int myShopId) {
        ShopModel.sendShoppingGoodsRequest(page,myShopId);
    }

    @Override
    public void obtainShopCouponList(int storeId,int couponId,int page) {
        ShopModel.sendShopCouponListRequest(storeId,couponId,page);
    }

    @Override
    public void receiveCoupon(int couponId) {
        ShopModel.sendGetCouponRequest(couponId);
    }

    @Override
    public void obtainGoodsOrderInfor() {
        ShopModel.sendPickUpRequest();
    }

    @Override
    public void checkOrderInforByNum(String orderTicket) {
        ShopModel.sendCheckOrderRequest(orderTicket);
    }

    @Override
    public void confirmHexiaoOrder(String orderTicket, String anchorId, String storeId, String codeTag) {
        // The four string values are passed through unchanged and unchecked.
        ShopModel.sendConfirmDoOrderRequest(orderTicket,anchorId,storeId,codeTag);
    }
}
