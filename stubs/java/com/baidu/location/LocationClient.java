// Stand-in for the Baidu location SDK (host location service). The device's position comes from its
// settings (host.DeviceConfig), keys lat, lng (bd09ll) and radius (metres). start() reports it on the main thread to the registered listeners, again every scan span
// (when it is 1000 ms or more) until stop(). With no lat/lng set there is no fix and nothing is reported.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import host.DeviceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readPosition();
            if (location != null) {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (option.scanSpan >= 1000 && started) handler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private static BDLocation readPosition() {
        Properties device = DeviceConfig.load();
        String lat = device.getProperty("lat");
        String lng = device.getProperty("lng");
        if (lat == null || lng == null) return null;
        return new BDLocation(Double.parseDouble(lat.trim()), Double.parseDouble(lng.trim()),
                Float.parseFloat(device.getProperty("radius", "0").trim()));
    }
}
