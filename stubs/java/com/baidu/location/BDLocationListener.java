// Stand-in for the Baidu location SDK (host location service): position callback.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
