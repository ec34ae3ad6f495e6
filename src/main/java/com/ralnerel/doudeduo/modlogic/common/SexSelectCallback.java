/*
 * Delivers a chosen value as a string through selectData.
 */
package com.ralnerel.doudeduo.modlogic.common;

public interface SexSelectCallback {
    void selectData(String result);
}
