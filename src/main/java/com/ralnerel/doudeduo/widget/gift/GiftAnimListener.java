/*
 * Callback GiftItemLayout uses to pass back its index once a gift row's hold time has expired.
 */
package com.ralnerel.doudeduo.widget.gift;

public interface GiftAnimListener {

    void giftAnimEnd(int index);

}
