package com.dallevex.mtp.deviceid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.utils.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The OAID stored by an earlier run is the device OAID once the sdk is initialized, before any new
 * value arrives from the mdid callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuyaDidSdkTest {

    @Test
    public void storedOaidIsReturnedAfterInit() {
        final Application app = RuntimeEnvironment.getApplication();
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        // Offline, so the Qimei init makes no remote request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.getSharedPreferences(HuyaDidSdk.prefsName, Context.MODE_PRIVATE).edit()
                .putString(HuyaDidSdk.oaidKey, Base64.encodeToString("oaid-1".getBytes())).commit();

        HuyaDidSdk sdk = HuyaDidSdk.getInstance();
        sdk.initDefault(app);

        assertEquals("oaid-1", sdk.getDeviceOaid());
    }
}
