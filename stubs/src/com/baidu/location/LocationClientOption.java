// Stand-in for the Baidu location SDK's options: only scan span and GPS use matter to the stand-in client.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    boolean openGps;

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    /** The setting's position is used as given, whatever the coordinate type. */
    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setLocationMode(LocationMode mode) {
    }
}
