/*
 * Single callback that reports which animation, by its long id, has finished.
 */
package com.ralnerel.doudeduo.widget.gift;

//礼物动画结束，需要回调控制具体动画实体进行删除清除等等操作回到
public interface GiftAnimDataCallback {

    void animationEndEffect(long animId);

}
