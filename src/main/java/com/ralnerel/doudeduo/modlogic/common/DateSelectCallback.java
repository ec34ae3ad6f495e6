/*
 * Delivers a chosen Date to the caller through selectData.
 */
package com.ralnerel.doudeduo.modlogic.common;

import java.util.Date;

public interface DateSelectCallback {
    void selectData(Date result);
}
