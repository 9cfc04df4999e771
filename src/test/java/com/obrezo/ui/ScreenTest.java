package com.obrezo.ui;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.obrezo.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens MainActivity on a tab. The tab fragments are single instances that only a destroyed
 * activity gives up, so each main screen is destroyed after its test.
 */
public abstract class ScreenTest extends ListScreenTest {
    protected ActivityController<MainActivity> mMain;

    protected MainActivity main(int tab) {
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        tabs().getChildAt(tab).performClick();
        return mMain.get();
    }

    /** Lets the app know where the device is, as MapLocationHelper reads it. */
    protected void placeDevice(double longitude, double latitude) {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    protected ViewGroup tabs() {
        return (ViewGroup) mMain.get().getNavigationBar().getChildAt(1);
    }

    @After
    public void closeMain() {
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
    }
}
