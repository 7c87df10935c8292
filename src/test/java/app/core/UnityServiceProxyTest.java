package app.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.unity.service.UnityService;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The host's proxy connecting to the Unity player service: it takes the service's binder and
 * hands it its callback handler, which the player side (SdkFacade) then talks to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UnityServiceProxyTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        ProcessConstant.init(app, false);
    }

    @Test
    public void connectingRegistersTheHostCallback() {
        Application app = RuntimeEnvironment.getApplication();
        UnityService service = Robolectric.buildService(UnityService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, UnityService.class));
        UnityServiceProxy proxy = new UnityServiceProxy(app);

        proxy.connection.onServiceConnected(new ComponentName(app, UnityService.class), binder);

        assertNotNull(proxy.service);
        assertSame(proxy.callbacks, SdkFacade.instance.callback);
        assertTrue(SdkFacade.instance.isEnabled());
    }
}
