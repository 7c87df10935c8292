package com.duowan.kiwi.treasuremapv2.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.treasuremapv2.api.ITreasureMap;
import com.duowan.kiwi.treasuremapv2.api.ITreasureMapComponent;
import com.duowan.kiwi.treasuremapv2.api.module.ITreasureMapModule;
import com.duowan.kiwi.treasuremapv2.impl.effect.TreasureMapMarqueeView;
import com.duowan.kiwi.treasuremapv2.impl.module.TreasureMapModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.core.ItemList;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import app.core.StringPair2;

/** The FM rooms' treasure map (v2): the map the room's container creates, and the bulletin's treasure marquee. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreasureMapV2ComponentTest {

    private ITreasureMap mMap;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @After
    public void tearDown() {
        if (mMap != null) {
            mMap.onDestroy();
            mMap.dismiss();
            TreasureMapModule module = (TreasureMapModule) ServiceCenter2.getService(ITreasureMapModule.class);
            module.mStatus = 0;
            module.mQueueSize.set(0L);
        }
    }

    @Test
    public void mapIsBuiltOnceATreasureIsQueued() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        ITreasureMapComponent component = ServiceCenter2.getService(ITreasureMapComponent.class);
        assertTrue(String.valueOf(component), component instanceof TreasureMapComponent);
        mMap = component.createMap();
        mMap.onCreate(true, parent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), null);
        assertEquals(0, parent.getChildCount());

        TreasureMapModule module = (TreasureMapModule) ServiceCenter2.getService(ITreasureMapModule.class);
        module.mStatus = 2;
        module.mQueueSize.set(1L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, parent.getChildCount());
        assertTrue(parent.getChildAt(0) instanceof com.duowan.kiwi.treasuremapv2.impl.treasure.TreasureMap);
        assertTrue(mMap.isVisible());
    }

    @Test
    public void bulletinMarqueeShowsTheNoticeText() {
        ArrayList<StringPair2> parts = new ArrayList<>();
        parts.add(new StringPair2("小明", "#FFDD00"));
        parts.add(new StringPair2("寻得宝藏", "#FFFFFF"));
        IMarqueeItemView view = ServiceCenter2.getService(ITreasureMapComponent.class).getUI()
                .createMarquee(new ItemList(parts), "")
                .createView(RuntimeEnvironment.getApplication());
        TextView desc = ((TreasureMapMarqueeView) view).mTvDesc;
        assertEquals("小明寻得宝藏", desc.getText().toString());
    }
}
