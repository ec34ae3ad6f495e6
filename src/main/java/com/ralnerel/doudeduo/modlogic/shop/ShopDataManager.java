/*
 * Holds shop state shared across screens in one lazily created instance. It keeps the selected
 * goods, category lists, coupons marked as used, the current aid and mid, an address and the last
 * goods detail data. Screens write through setters and read back through getters.
 * calSelectedGoodsTotalPrice sums the selected goods and records their count, so getGoodsTotalNum
 * is only current after that call. onDestroyData clears the goods and coupon lists and sets aid
 * and mid to -1, leaving the other fields as they are.
 */
package com.ralnerel.doudeduo.modlogic.shop;

import com.personal.baseutils.bean.common.CateBean;
import com.personal.baseutils.bean.member.ConpuonBean;
import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.bean.shop.GoodsAttributeBean;
import com.personal.baseutils.bean.shop.GoodsDetailsBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDataManager {

    /**
     * Created on the first getInstance call; setmInstance can replace it, including with null.
     */
    private static ShopDataManager mInstance;
    /**
     * Never reassigned, so a list taken from the getter keeps showing whatever
     * setLocalGoodsDataList copies in later.
     */
    private List<GoodsInforBean> localGoodsDataList = new ArrayList<>();
    private List<CateBean> cateList = new ArrayList<>();
    private List<ConpuonBean> usedConpuonList = new ArrayList<>();
    /**
     * Written only by calSelectedGoodsTotalPrice.
     */
    private int goodsTotalNum;
    private int aid;
    private int mid;
    private AddressInforBean goodsAddressLogicBean;
    /**
     * Handed out by getSortMap for callers to fill; nothing in this class writes to it.
     */
    private Map<Integer, List<CateBean>> sortMap = new HashMap<>();
    private List<CateBean> oneCateList;
    private List<GoodsInforBean> params;
    private List<GoodsAttributeBean> attribute;

    private GoodsDetailsBean details;

    private ShopDataManager(){

    }


    public static ShopDataManager getInstance(){

        if(mInstance == null){
            synchronized (ShopDataManager.class){
                // Checked again inside the lock so two threads passing the first check together
                // create only one instance.
                if(mInstance == null){
                    mInstance = new ShopDataManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * Appends one ConpuonBean per goods item, carrying that item's id as its order id. Calling it
     * twice without onDestroyData adds the entries twice, and an empty list adds none.
     */
    public void initConpuonData(List<GoodsInforBean> data){
        int size = data.size();
        for (int i = 0; i < size; i++) {
            ConpuonBean conpuonBean = new ConpuonBean();
            conpuonBean.setOrderId(data.get(i).getId());
            usedConpuonList.add(conpuonBean);
        }
    }

    public static void setmInstance(ShopDataManager mInstance) {
        ShopDataManager.mInstance = mInstance;
    }

    public GoodsDetailsBean getDetails() {
        return details;
    }

    public void setDetails(GoodsDetailsBean details) {
        this.details = details;
    }

    public List<GoodsAttributeBean> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<GoodsAttributeBean> attribute) {
        this.attribute = attribute;
    }

    public List<GoodsInforBean> getParams() {
        return params;
    }

    public void setParams(List<GoodsInforBean> params) {
        this.params = params;
    }

    public List<GoodsInforBean> getLocalGoodsDataList() {
        return localGoodsDataList;
    }

    public List<ConpuonBean> getUsedConpuonList() {
        return usedConpuonList;
    }

    public Map<Integer, List<CateBean>> getSortMap() {
        return sortMap;
    }

    public List<CateBean> getOneCateList() {
        return oneCateList;
    }

    public void setOneCateList(List<CateBean> oneCateList) {
        this.oneCateList = oneCateList;
    }

    public void setLocalGoodsDataList(List<GoodsInforBean> localGoodsDataList) {
        // Clears and then copies, so the caller's list is not kept and later changes to it are not
        // seen here.
        this.localGoodsDataList.clear();
        this.localGoodsDataList.addAll(localGoodsDataList);
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public AddressInforBean getGoodsAddressLogicBean() {
        return goodsAddressLogicBean;
    }

    public void setGoodsAddressLogicBean(AddressInforBean goodsAddressLogicBean) {
        this.goodsAddressLogicBean = goodsAddressLogicBean;
    }

    public void onDestroyData() {

        localGoodsDataList.clear();
        // Reset to -1, not the 0 a fresh instance starts with.
        aid = -1;
        mid = -1;
        usedConpuonList.clear();
    }

    //计算总价格
    public float calSelectedGoodsTotalPrice() {
        // Reset first so the count covers only this call's items.
        goodsTotalNum = 0;
        BigDecimal bigDecimal = new BigDecimal("0");
        for (GoodsInforBean logicData : localGoodsDataList) {
            String price = logicData.getPrice();
            // A price string that is not a decimal number throws NumberFormatException and leaves
            // goodsTotalNum partly counted. For example, "0.10" x3 and "2.50" x2 sum exactly to
            // 5.30 and give a count of 5.
            BigDecimal goodsPrice = new BigDecimal(price);
            bigDecimal = bigDecimal.add(goodsPrice.multiply(new BigDecimal(logicData.getNum() + "")));

            goodsTotalNum += logicData.getNum();
        }
        // Only the final sum becomes a float, so rounding happens once, though the float may not
        // hold a value such as 5.30 exactly.
        return bigDecimal.floatValue();
    }

    public int getGoodsTotalNum() {

        // Returns 0 until calSelectedGoodsTotalPrice has run.
        return goodsTotalNum;
    }

    public List<CateBean> getCateList() {
        return cateList;
    }

    // 把 id 为 0 的分类移到列表末尾
    public void setCateList(List<CateBean> cateList) {
        this.cateList.clear();

        // Works on a copy, so the caller's list is left unchanged.
        List<CateBean> data = new ArrayList<>();
        data.addAll(cateList);

        int dataSize = data.size();
        CateBean cateBean = null;
        for (int i = 0; i < dataSize; i++) {
            CateBean bean = data.get(i);
            if (bean.getId() == 0) {
                cateBean = bean;
                data.remove(i);
                // Only the first id 0 entry moves, so ids [0,3,0,5] become [3,0,5,0]. Stopping
                // here also keeps the loop from reading past the shortened list with the old
                // dataSize.
                break;
            }
        }

        if (cateBean != null) {
            data.add(cateBean);
        }
        this.cateList.addAll(data);
    }


}
