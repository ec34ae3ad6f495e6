/*
 * Holds shared state for the current live room, reached through the lazily created getInstance
 * singleton: the room info bean, pending gift totals, the shopping bag goods, and the main and
 * secondary push goods. Gift totals are set first and then applied by deductionGiftPointOrPirce.
 * The bag is one list instance that the setters fill in place, so a caller holding the list from
 * getBagGoodsList sees later changes.
 */
package com.ralnerel.doudeduo.modlogic.oslive;

import com.personal.baseutils.bean.live.AnchorRoomInforBean;
import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.personal.baseutils.bean.member.AppUserInforBean;

import java.util.ArrayList;
import java.util.List;

public class OsliveRoomManager {
    private static OsliveRoomManager mInstance;

    private OsliveRoomManager() {
    }

    public static OsliveRoomManager getInstance() {
        if (mInstance == null) {
            synchronized (OsliveRoomManager.class) {
                if (mInstance == null) {
                    mInstance = new OsliveRoomManager();
                }
            }
        }
        return mInstance;
    }
    private AnchorRoomInforBean bean;

    public AnchorRoomInforBean getBean() {
        return bean;
    }

    public void setBean(AnchorRoomInforBean bean) {
        this.bean = bean;
    }
    private int totalGiftPoint;
    private int totalGiftPrice;
    public void setTotalGiftPointAndPrice(int point,int price){
        this.totalGiftPoint = point;
        this.totalGiftPrice = price;
    }

    public int getTotalGiftPrice() {
        return totalGiftPrice;
    }

    /**
     * Needs bean and its member to be set. Example: point 500 with a total of 120 becomes 380, and
     * money drops by the price total the same way. Both totals then return to 0, so a second call
     * changes nothing.
     */
    public void deductionGiftPointOrPirce(){
        AppUserInforBean inforBean = bean.getMember();
        int currentPoint = inforBean.getPoint();
        int currentPrice = inforBean.getMoney();
        inforBean.setPoint(currentPoint-totalGiftPoint);
        inforBean.setMoney(currentPrice-totalGiftPrice);
        totalGiftPoint = 0;
        totalGiftPrice = 0;
    }
    private List<TaobaoGoodsBean> bagGoodsList = new ArrayList<>();

    public List<TaobaoGoodsBean> getBagGoodsList() {
        return bagGoodsList;
    }

    public void setBagGoodsList(List<TaobaoGoodsBean> bagGoodsList) {
        // The incoming beans themselves are marked selected before they are copied in.
        for(TaobaoGoodsBean bean:bagGoodsList){
            bean.setSelectedFlag(true);
        }
        this.bagGoodsList.clear();
        this.bagGoodsList.addAll(bagGoodsList);
    }

    //清除购物袋商品及讲解、副推商品
    public void clearAllGoods(){
        this.bagGoodsList.clear();
        this.mainPushBean = null;
        this.secondaryPushBean = null;
    }
    /**
     * Matches goods by id. If the bean is unselected and its id is in the bag, the first match is
     * removed. In every other case the bean is appended, including when the bag is empty.
     */
    public void addOrRemoveGoodsBean(TaobaoGoodsBean bean){
        boolean toAdd = true;
        boolean isSelected = bean.isSelectedFlag();
        if(bagGoodsList.size()>0){
            for(TaobaoGoodsBean bean1:bagGoodsList){
                if(bean1.getId()==bean.getId()){
                    if(!isSelected){
                        // 包含 要移除
                        toAdd = false;
                        bagGoodsList.remove(bean1);
                        break;
                    }
                }
            }
            if(toAdd){
                bagGoodsList.add(bean);
            }
        }else{
            bagGoodsList.add(bean);
        }

    }

    /**
     * 讲解
     */
    private TaobaoGoodsBean mainPushBean;
    /**
     * The assisting goods shown next to the main one; clearAllGoods clears it along with the bag.
     */
    private TaobaoGoodsBean secondaryPushBean;

    public TaobaoGoodsBean getMainPushBean() {
        return mainPushBean;
    }

    public void setMainPushBean(TaobaoGoodsBean mainPushBean) {
        this.mainPushBean = mainPushBean;
    }

    public TaobaoGoodsBean getSecondaryPushBean() {
        return secondaryPushBean;
    }

    public void setSecondaryPushBean(TaobaoGoodsBean secondaryPushBean) {
        this.secondaryPushBean = secondaryPushBean;
    }
}
