/*
 * Holds the LocationProvider singleton as its ILocator and destroys it when release is called.
 */
package com.dallevex.live.location;

import app.core.LocationProvider;

public class LocationPerformer {

    public enum LocationMode {
        SYSTEM
    }

    public ILocator locator;

    public LocationPerformer() {
        initLocator();
    }

    public void initLocator() {
        locator = LocationProvider.getInstance();
        LocationMode.SYSTEM.name();
    }

    public ILocator getLocator() {
        return locator;
    }


    public void release() {
        // After release, locator is null, so getLocator returns null.
        locator.onDestroy();
        locator = null;
    }
}
