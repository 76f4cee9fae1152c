/*
 * Gives the app one static entry point that passes a Context to the Baidu map SDK's initializer.
 */
package com.selnolin.jianshang.location.service;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

public class BaiduSDKInitializer {
    public static void  initialize(Context  context){
        SDKInitializer.initialize(context);
    }
}
