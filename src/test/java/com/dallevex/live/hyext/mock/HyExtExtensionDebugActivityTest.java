package com.dallevex.live.hyext.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.oak.OAKReactConfig;
import com.dallevex.live.hyext.R;
import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.ExtLocalStorage;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyExtExtensionDebugActivityTest {

    private Application saved;
    private final OAKReactConfig base = OAKReactConfig.newBuilder(false, "huya-Base").build();
    private final OAKReactConfig ext = OAKReactConfig.newBuilder(true, "kiwi-ExtSDK").build();

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        // what the app's start (ReactNativeStartupAction) sets up for extensions
        HYReact.sApplication = RuntimeEnvironment.getApplication();
        HYReact.sDefaultBaseModuleName = "huya-Base";
        HYReact.sDefaultExtBaseModuleName = "kiwi-ExtSDK";
        HYReactIsolation.register(base);
        HYReactIsolation.register(ext);
    }

    @After
    public void tearDown() {
        ExtLocalStorage.getInstance().setDebugging(false);
        HYReactIsolation.unregister(base);
        HYReactIsolation.unregister(ext);
        HYReact.sDefaultBaseModuleName = null;
        HYReact.sDefaultExtBaseModuleName = null;
        ArkValue.gContext = saved;
    }

    /**
     * Opened as the QR scan opens it (a dev bundle url in "extra_test_url"), the debug host builds
     * the extension's page over a bridge for that url, hands the bridge to each of the six mock
     * panels and marks the tapped one; debugging is on only while it lives. (The page's transactions
     * are left pending: the React Native engine they would start is native.)
     */
    @Test
    public void openedWithATestUrlHandsTheBridgeToTheMockPanels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HyExtExtensionDebugActivity.class)
                .putExtra("extra_test_url", "http://localhost:8081/index.bundle?rnmodule=ext&platform=android&rnext=1");
        ActivityController<HyExtExtensionDebugActivity> controller =
                Robolectric.buildActivity(HyExtExtensionDebugActivity.class, intent).create();
        HyExtExtensionDebugActivity activity = controller.get();
        assertTrue(ExtLocalStorage.getInstance().isMockEnabled());

        assertEquals(6, activity.optionDataHolders.size());
        HYRNBridge bridge = activity.optionDataHolders.get(0).fragment.mBridge;
        assertNotNull(bridge);
        for (HyExtExtensionDebugActivity.OptionDataHolder holder : activity.optionDataHolders) {
            assertSame(bridge, holder.fragment.mBridge);
        }

        ListView list = activity.findViewById(R.id.list_rn_ext_item_option);
        assertEquals(6, list.getAdapter().getCount());
        list.performItemClick(null, 2, 2);
        assertEquals("弹幕", ((TextView) activity.findViewById(R.id.tv_rn_op_tips)).getText().toString());
        assertTrue(activity.optionDataHolders.get(2).selected);
        assertTrue(activity.optionDataHolders.get(2).fragment instanceof HyExtDebugBarrageDataMockFragment);

        activity.onDestroy();
        assertFalse(ExtLocalStorage.getInstance().isMockEnabled());
    }
}
