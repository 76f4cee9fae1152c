/*
 * Holds the coordinate-type strings accepted by the Baidu location APIs, plus a public, mutable
 * static array of float weights.
 */
package com.selnolin.jianshang.location.service;

public class Utils {

	/**
	 * 百度经纬度坐标系
	 */
	public static final String CoorType_BD09LL = "bd09ll";

	/**
	 * 百度墨卡托坐标系
	 */
	public static final String CoorType_BD09MC = "bd09";

	/**
	 * 国测局加密坐标系,即Google，高德坐标系
	 */
	public static final String CoorType_GCJ02 = "gcj02";

	public static float[] EARTH_WEIGHT = {0.1f,0.2f, 0.4f, 0.6f, 0.8f};

}
