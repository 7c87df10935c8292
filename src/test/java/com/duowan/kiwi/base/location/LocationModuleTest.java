package com.duowan.kiwi.base.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.location.api.AppLocationResult;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.utils.SystemInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The last location the nearby and profile pages ask for: with location allowed, the device's last
 * fix is turned into a province and city; the first ask answers a placeholder and starts the lookup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = LocationModuleTest.CityGeocoder.class)
public class LocationModuleTest {

    /** The device's geocoder: every Geocoder the app makes answers the address set here. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        static List<Address> answer;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
        AndroidSystemLocationUtils.instance = null;
        AndroidSystemLocationUtils.lastLocateTime = 0L;
        SystemInfoUtils.sLastKnownLocationLock.set(0);
    }

    /** The device has a fix in Guangzhou from both providers, and its geocoder names the place. */
    private static void deviceInGuangzhou() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(23.13);
            fix.setLongitude(113.26);
            shadowOf(manager).simulateLocation(fix);
        }
        Address address = new Address(Locale.getDefault());
        address.setAdminArea("Guangdong");
        address.setLocality("Guangzhou");
        CityGeocoder.answer = Collections.singletonList(address);
    }

    @Test
    public void lastLocationGivesTheGeocodedCity() throws Exception {
        deviceInGuangzhou();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ILocationModule module = ServiceCenter2.getService(ILocationModule.class);
        assertTrue(module instanceof LocationModule);

        AppLocationResult result = module.getLastLocation();
        assertEquals(-1, result.mLatitude, 0);
        long end = System.currentTimeMillis() + 5000;
        while (result.mLatitude < 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            result = module.getLastLocation();
        }

        assertEquals("Guangdong", result.mProvinceName);
        assertEquals("Guangzhou", result.mCityName);
        assertEquals(23.13, result.mLatitude, 0.001);
    }

    @Test
    public void withoutLocationPermissionNoLookupStarts() throws Exception {
        deviceInGuangzhou();
        ILocationModule module = ServiceCenter2.getService(ILocationModule.class);
        module.getLastLocation();
        Thread.sleep(300);

        assertEquals(null, AndroidSystemLocationUtils.getInstance(BaseApp.gContext).lastResult);
        assertEquals(-1, module.getLastLocation().mLatitude, 0);
    }
}
