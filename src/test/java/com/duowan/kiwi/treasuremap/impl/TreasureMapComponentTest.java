package com.duowan.kiwi.treasuremap.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.liveui.IActivityUI;
import com.duowan.kiwi.treasuremap.api.ITreasureMap;
import com.duowan.kiwi.treasuremap.api.ITreasureMapComponent;
import com.duowan.kiwi.treasuremap.api.ITreasureMapUIExtender;
import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;
import com.duowan.kiwi.treasuremap.impl.module.TreasureMapModule;
import com.duowan.kiwi.treasuremap.impl.view.GetTreasureDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.TreasurePrizeEvent;

/** The award extender the FM room attaches: a treasure map prize puts up the award dialog in the room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreasureMapComponentTest {

    private ITreasureMapUIExtender mExtender;
    private IActivityUI mUi;
    private ITreasureMap mMap;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @After
    public void tearDown() {
        if (mExtender != null) {
            mExtender.detach(mUi);
        }
        if (mMap != null) {
            // The map's logic stays on the event bus until the map is destroyed.
            mMap.onDestroy();
            TreasureMapModule module = (TreasureMapModule) ServiceCenter2.getService(ITreasureMapModule.class);
            module.mStatus = 0;
            module.mQueueSize.set(0L);
        }
    }

    @Test
    public void prizeShowsTheAwardDialogWhileAttached() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mUi = () -> activity;
        ITreasureMapComponent component = ServiceCenter2.getService(ITreasureMapComponent.class);
        assertTrue(component instanceof TreasureMapComponent);
        mExtender = component.getAwardUIExtender();
        assertSame(mExtender, component.getAwardUIExtender());
        mExtender.attach(mUi);

        ArkUtils.send(new TreasurePrizeEvent(new ITreasureMapModule.TreasureMapPrize((short) 1, "银豆"), 0));
        shadowOf(Looper.getMainLooper()).idle();
        GetTreasureDialog dialog = (GetTreasureDialog) activity.getSupportFragmentManager().findFragmentByTag(GetTreasureDialog.TAG);
        assertNotNull(dialog);
        assertEquals(BaseApp.gContext.getString(R.string.lya_map_award_get_name, "银豆"), dialog.mTxtAwardName.getText().toString());
        dialog.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        // Once the room detaches it, a prize no longer reaches this room.
        mExtender.detach(mUi);
        ArkUtils.send(new TreasurePrizeEvent(new ITreasureMapModule.TreasureMapPrize((short) 1, "银豆"), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(GetTreasureDialog.TAG));
    }

    @Test
    public void mapShowsOnceATreasureIsUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        mMap = ServiceCenter2.getService(ITreasureMapComponent.class).createMap();
        mMap.onCreate(true, parent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), null);
        // Nothing in the queue: no map view is built.
        assertEquals(0, parent.getChildCount());

        // A treasure comes up and can be drawn (status 2): the map is built and shown.
        TreasureMapModule module = (TreasureMapModule) ServiceCenter2.getService(ITreasureMapModule.class);
        module.mStatus = 2;
        module.mQueueSize.set(1L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, parent.getChildCount());
        assertTrue(mMap.isVisible());
    }
}
