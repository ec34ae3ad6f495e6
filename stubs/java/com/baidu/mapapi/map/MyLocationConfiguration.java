// Stand-in for the Baidu map SDK (host map service): how the own-position layer is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }
}
