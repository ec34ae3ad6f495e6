/*
 * Generic result sink; flag tells which request a success or failure belongs to.
 */
package com.ralnerel.doudeduo.modlogic;

public interface IBaseView {
     void success(int flag,Object model);
     void failed(int flag,int code,String msg);
}
