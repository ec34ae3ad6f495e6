package com.ralnerel.doudeduo.rb;

import com.hwangjr.rxbus.Bus;

/**
 * The app's one event bus; tags are listed in RbAction.
 */
public final class RxBus {

    public static Bus get() {
        return com.hwangjr.rxbus.RxBus.get();
    }
}
