/*
 * Application subclass whose onCreate runs the framework's own setup first and then hands the
 * application context to AdsControlJson.getJsonValues.
 */
package ixlalio.app.ixlalio;

import android.app.Application;

import ixlalio.app.ixlalio.AdsControl.AdsControlJson;

/**
 * The manifest's application class. The screens read the "adsPref" values, so the ad settings are
 * fetched once when the app starts.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AdsControlJson.getJsonValues(this);
    }
}
