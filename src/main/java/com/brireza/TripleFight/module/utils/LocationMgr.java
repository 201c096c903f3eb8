package com.brireza.TripleFight.module.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.juxin.mumu.bean.event.EventBus;
import com.juxin.mumu.bean.event.EventData;
import com.juxin.mumu.bean.event.MessageType;
import com.juxin.mumu.bean.log.Logger;
import com.brireza.TripleFight.module.app.App;

/**
 * 定位管理：用系统的网络定位取位置，每次得到新位置时发出MT_Util_Location（数据为LocationInfo）
 */
public class LocationMgr implements LocationListener {

    private static LocationMgr instance = null;

    // 最近一次的位置，未定位时经纬度为0
    private LocationInfo location = new LocationInfo();

    private LocationManager locationManager = null;

    public static synchronized LocationMgr getInstance() {
        if (instance == null) {
            instance = new LocationMgr();
        }
        return instance;
    }

    public void init() {
        if (locationManager == null) {
            locationManager = (LocationManager) App.appContext.getSystemService(Context.LOCATION_SERVICE);
        }
    }

    /**
     * 开始持续定位（每分钟最多一次）
     */
    public void start() {
        init();
        try {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60 * 1000, 0, this, Looper.getMainLooper());
        } catch (Exception e) {// 没有定位权限或没有网络定位
            Logger.error(e);
        }
    }

    public void stop() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * 定位一次
     */
    public void startLocation() {
        init();
        try {
            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, Looper.getMainLooper());
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public LocationInfo getLocation() {
        return location;
    }

    @Override
    public void onLocationChanged(Location loc) {
        LocationInfo info = new LocationInfo();
        info.longitude = loc.getLongitude();
        info.latitude = loc.getLatitude();
        location = info;

        EventData data = new EventData();
        data.setData(info);
        EventBus.getInstance().post(MessageType.MT_Util_Location, data);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
