package com.ralnerel.doudeduo.widget.goods;

/**
 * One effect of the goods-push animation: who bought (nickeName, giftImage: avatar); sortNum
 * identifies the buyer.
 */
public class GoodsBean {
    private int sortNum;
    private String nickeName;
    private String giftImage;

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getNickeName() {
        return nickeName;
    }

    public void setNickeName(String nickeName) {
        this.nickeName = nickeName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }
}
