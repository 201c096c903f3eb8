package com.brireza.TripleFight.module.utils;

/**
 * 位置信息（经纬度，未定位时为0）
 */
public class LocationInfo {
    public double longitude = 0;
    public double latitude = 0;
}
