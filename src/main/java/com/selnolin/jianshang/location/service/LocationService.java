/*
 * Wraps one location client that the constructor configures; callers register a listener, call
 * start, and later call stop. The continuous flag chooses between a single fix and a fix every
 * 5000 ms, with high-accuracy mode, GPS and address lookup turned on.
 */
package com.selnolin.jianshang.location.service;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The device's position through the location client: one fix, or a fix every few seconds.
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context, boolean continuous) {
        // The application context is used so the client does not keep a reference to the passed
        // activity.
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType(Utils.CoorType_BD09LL);
        // A scan span of 0 asks for a single fix; 5000 repeats every five seconds.
        option.setScanSpan(continuous ? 5000 : 0);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        client.setLocOption(option);
    }

    /**
     * Always returns true, whatever happens in the registration.
     */
    public boolean registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
        return true;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
