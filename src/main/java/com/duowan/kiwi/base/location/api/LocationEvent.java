/*
 * Event payload classes for the location feature: city data loaded from file, picker data parsed,
 * and a locate attempt that succeeded, failed or timed out. Success carries the new result;
 * timeout carries the last known one.
 */
package com.duowan.kiwi.base.location.api;

import java.util.List;

public class LocationEvent  {

    public static class OnLoadCityFromFileSuccess {
        public final List<LocationData.Province> mProvinces;

        public OnLoadCityFromFileSuccess(List<LocationData.Province> provinces) {
            mProvinces = provinces;
        }
    }

    public static class OnParseCityPickerDataSuccess {

    }

    public static class LocateSuccess {
        public final AppLocationResult mResult;

        public LocateSuccess(AppLocationResult result) {
            mResult = result;
        }
    }

    public static class LocateFail {

    }

    public static class LocateTimeout {
        public final AppLocationResult mLastLocateResult;

        public LocateTimeout(AppLocationResult result) {
            mLastLocateResult = result;
        }
    }

}
