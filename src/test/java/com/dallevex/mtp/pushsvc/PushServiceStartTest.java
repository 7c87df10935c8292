package com.dallevex.mtp.pushsvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.PushDBHelper;

/**
 * The push service started with a vendor push type but no token restores the vendor token stored in
 * its db, broadcasts it to the app with the vendor prefix, and records the choice and the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushServiceStartTest {

    @Test
    public void storedVendorTokenIsBroadcastOnStart() {
        Application app = RuntimeEnvironment.getApplication();
        PushDBHelper stored = new PushDBHelper(app);
        stored.putStrKey2StrVal("DBKeyThirdPartyPushToken", "abc");
        stored.close();

        Intent start = new Intent(app, PushService.class).putExtra("PushType", "Xiaomi");
        PushService service = Robolectric.buildService(PushService.class, start).create().startCommand(0, 1).get();

        Intent tokenIntent = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("PushMgrTokenReceiverAction".equals(sent.getAction())) {
                tokenIntent = sent;
            }
        }
        assertNotNull(tokenIntent);
        assertEquals("xiaomi:abc", tokenIntent.getStringExtra("ThirdPartyTokenFromDb"));
        assertEquals("Xiaomi", service.manufacturer);

        PushDBHelper db = new PushDBHelper(app);
        assertEquals("true", db.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig"));
        assertEquals("Xiaomi", db.getStrVal("DBKeyThirdPartyPushType"));
        assertEquals(1, db.getRestartTimes());
        db.close();
    }
}
