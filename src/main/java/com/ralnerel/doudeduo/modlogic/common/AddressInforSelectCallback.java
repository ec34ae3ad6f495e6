/*
 * Reports a chosen address entry by its type, id and display name.
 */
package com.ralnerel.doudeduo.modlogic.common;

public interface AddressInforSelectCallback {
    void selectContent(String addressType, String contentId,String contentName);
}
