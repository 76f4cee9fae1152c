/*
 * Drives a single shared LocationService and delivers its position fixes through callbacks that
 * the caller chains in with setters. The service is static, so each constructor call and each
 * start call stops whatever service an earlier LocationTool left running. start attaches
 * mListener, which either keeps forwarding fixes to callBack or stops after the first fix and
 * hands that fix to finish. startDurationm attaches DurationmListener, which either forwards fixes
 * to callBack or pairs each new fix with the last stored coordinates and passes the pair to
 * congxindingwei. isStartLocation is a static flag that tracks whether updates were started.
 */
package com.selnolin.jianshang.location.service;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.selnolin.jianshang.ui.bean.LanLats;
import com.selnolin.jianshang.ui.utils.PreferencesUtils;

public class LocationTool {

    public interface CallBack {

        void callBack(Object result);
    }

    Activity activity;

    public LocationTool setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    CallBack callBack;

    public LocationTool setCongxindingwei(CallBack congxindingwei) {
        this.congxindingwei = congxindingwei;
        return this;
    }

    CallBack congxindingwei;

    public LocationTool setAskInfo(CallBack askInfo) {
        this.askInfo = askInfo;
        return this;
    }

    CallBack askInfo;

    public LocationTool setFinish(CallBack finish) {
        this.finish = finish;
        return this;
    }

    CallBack finish;
    /**
     * Shared by every LocationTool instance, so at most one service created through this class is
     * kept here at a time.
     */
    static LocationService locationService;
    /**
     * Set to true by both start methods and cleared by stop or by a listener that finishes.
     * Because it is static, it reflects the most recent tool.
     */
    public static boolean isStartLocation = false;
    /**
     * Selects the listener branch: when true and callBack is set, fixes stream to callBack instead
     * of the finish or congxindingwei path.
     */
    public boolean OnlyNeedLocaion;

    public LocationTool setOnlyNeedLocaion(boolean onlyNeedLocaion) {
        OnlyNeedLocaion = onlyNeedLocaion;
        return this;
    }

    /**
     * Stops and drops any service left by another instance before this tool takes the activity, so
     * a new tool does not inherit an old listener.
     */
    public LocationTool(Activity activity) {
        if (locationService!=null){
            locationService.stop();
            locationService=null;
        }
        this.activity = activity;
    }

    /**
     * Stops the old service before replacing the static reference, so two services do not both
     * keep running. The new service is created with false as its second argument and attached to
     * mListener.
     */
    public void start() {
        isStartLocation = true;
        if (locationService!=null){
            locationService.stop();
        }
        locationService = new LocationService(activity, false);
        locationService.registerListener(mListener);
        locationService.start();
    }
    /**
     * Works like start, but the service is created with true as its second argument and attached
     * to DurationmListener.
     */
    public void startDurationm() {
        isStartLocation = true;
        if (locationService!=null){
            locationService.stop();
        }
        locationService = new LocationService(activity, true);
        locationService.registerListener(DurationmListener);
        locationService.start();
    }
    public void unbind(){

    }

    /**
     * Clears the flag only when a service exists. Calling stop twice is harmless because the
     * second call sees null.
     */
    public void stop() {
        if (locationService!=null){
            isStartLocation = false;
            locationService.stop();
            locationService=null;
        }
    }

    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only null fixes and fixes of type TypeServerError are dropped. Every other location
            // type, including other failure types, reaches the callbacks.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                // For example, when OnlyNeedLocaion is false, the first usable fix stops the
                // service and goes to finish. When OnlyNeedLocaion is true and callBack is set,
                // the service keeps running, every fix goes to callBack, and finish is not called.
                if (null == callBack || !OnlyNeedLocaion) {
                    if (locationService != null) {
                        locationService.stop();
                        isStartLocation = false;
                    }
                    if (finish != null) {
                        finish.callBack(location);
                    }
                } else {
                    callBack.callBack(location);

                }
            }
        }

    };
    private BDLocationListener DurationmListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                // The flag is cleared on each fix, but this branch does not stop the service, so
                // later fixes keep arriving here.
                if (OnlyNeedLocaion && callBack!=null) {
                    callBack.callBack(location);
                        isStartLocation = false;
                } else {
                    // If a stored lng or lat string cannot be parsed, Double.parseDouble throws,
                    // and the whole update is skipped, including saving the new fix.
                    try {
                        // Fallback coordinates are used only when no value has been stored yet.
                        double lng = 116.0;
                        if (PreferencesUtils.getString(activity, "lng") != null) {
                            lng = Double.parseDouble(PreferencesUtils.getString(activity, "lng"));
                        }
                        double lat = 39.0;
                        if (PreferencesUtils.getString(activity, "lat") != null) {
                            lat = Double.parseDouble(PreferencesUtils.getString(activity, "lat"));
                        }
                        // The start is the new fix and the end is the previously stored point. For
                        // example, stored lat "30.5", lng "114.3" and a fix at (31.0, 121.0) give
                        // start (31.0, 121.0) and end (30.5, 114.3).
                        LanLats lanLats = new LanLats();
                        LatLng latLng = new LatLng(lat, lng);
                        LatLng mLatLng2 = new LatLng(location.getLatitude(), location.getLongitude());
                        lanLats.setStart(mLatLng2);
                        lanLats.setEnd(latLng);
                        // The new fix is saved only after the pair is built, so the next fix is
                        // paired with this one. Continuing the example, the stored values become
                        // "121.0" and "31.0".
                        PreferencesUtils.putString(activity,"lng",location.getLongitude()+"");
                        PreferencesUtils.putString(activity,"lat",location.getLatitude()+"");
                        if (congxindingwei!=null) {
                            congxindingwei.callBack(lanLats);
                        }
                    } catch (Exception e) {
                    }

                }
            }
        }

    };

}
