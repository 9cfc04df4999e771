/*
 * Gets one device location and passes it to a callback wrapped as an AMapLocation.
 * startMapLocation picks the best enabled provider and uses its last known fix if there is one.
 * Otherwise it asks for a single update on the main looper. Either way the fix goes through
 * onLocationChanged to the callback.
 */
package com.obrezo.utils.viewHelp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

/**
 * Takes one position from the device's LocationManager per startMapLocation() and hands it on as
 * an AMapLocation. Without the location permission or an enabled provider nothing is handed on.
 */
public class MapLocationHelper implements LocationListener {
    private final LocationManager mLocationManager;
    private final LocationCallBack mCallBack;

    public MapLocationHelper(Context context, LocationCallBack callBack) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mCallBack = callBack;
    }

    @SuppressLint("MissingPermission")
    public void startMapLocation() {
        // Passing true limits the choice to enabled providers. Null means none is enabled, so
        // nothing is reported.
        String provider = mLocationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            return;
        }
        // Without location permission these calls throw SecurityException, which is swallowed
        // here, so the callback never fires.
        try {
            // A cached fix may be old. It is passed on at once, without waiting for a fresh one.
            Location location = mLocationManager.getLastKnownLocation(provider);
            if (location != null) {
                onLocationChanged(location);
            } else {
                // Using the main looper makes the later onLocationChanged run on the UI thread,
                // whatever thread called this.
                mLocationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // 未开启定位权限
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // For a cached fix this runs synchronously inside startMapLocation; for a requested update
        // it runs later on the main thread.
        mCallBack.onCallLocationSuc(new AMapLocation(location));
    }

    /**
     * Status and provider changes are ignored; only a delivered fix is passed on.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public interface LocationCallBack {
        void onCallLocationSuc(AMapLocation location);
    }
}
