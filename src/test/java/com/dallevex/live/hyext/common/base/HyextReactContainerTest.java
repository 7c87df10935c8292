package com.dallevex.live.hyext.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.oak.OAKReactConfig;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.core.ReactExtHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyextReactContainerTest {

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        HYReact.sApplication = RuntimeEnvironment.getApplication();
        HYReactIsolation.register(OAKReactConfig.newBuilder(true, "hyexttest").build());
    }

    @After
    public void tearDown() {
        ArkValue.gContext = saved;
    }

    /**
     * An extension opened from its url (as the debug page opens a test url) is shown as a React
     * fragment under its name, and the extension read from the url goes to its bridge, where the
     * HYExt modules look it up.
     */
    @Test
    public void showsTheExtensionWithItsInfoOnTheBridge() {
        // created only: a started React page needs the RN native library, which the JVM lacks
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        HyextReactContainer container = new HyextReactContainer(activity);
        activity.setContentView(container);
        String url = "http://localhost:8081/index.bundle?rnext=1&rnengine=2&rnbusi=hyexttest&rnmodule=ext-demo"
                + "&authorAppId=a1&extUuid=u1&extVersion=0.0.7";
        Map<String, Object> extras = ReactExtHelper.createHYExtExtrasByUrl(url);

        Fragment fragment = container.show(activity.getSupportFragmentManager(), url, extras, "demo");

        assertTrue(fragment instanceof HYReactFragment);
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentByTag("RN_demo"));
        Map<String, Object> onBridge = ReactMapManager.get().getExtExtra("ext-demo", ((HYReactFragment) fragment).mBridge.manager);
        assertNotNull(onBridge);
        ExtMain ext = (ExtMain) ((Map<?, ?>) onBridge.get("extAppInfo")).get("ext");
        assertEquals("u1", ext.extUuid);
        assertEquals("0.0.7", ext.extVersion);
    }
}
