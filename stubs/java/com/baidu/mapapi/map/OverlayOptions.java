// Stand-in for the Baidu map SDK (host map service): something drawn over the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
