package com.duowan.kiwi.gambling.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.gambling.impl.fragment.GamblingFragment;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.IInteractionUIExtender;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.liveroom.api.IBaseLiving;
import com.duowan.kiwi.liveui.IActivityUI;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The room's component module registers the gambling entry; a click on it opens the guess panel in the room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamblingEntryTest {

    private IInteractionUIExtender mExtender;
    private IActivityUI mUi;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        // The entry's tab button shows its icon through Fresco, as the app's start sets it up.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @After
    public void tearDown() {
        if (mExtender != null) {
            mExtender.detach(mUi);
        }
        ServiceCenter2.getService(IInteractionComponent.class).getModule().setComponentListInViewPager(InteractionType.ORIGIN, new ArrayList<>());
    }

    @Test
    public void entryIsRegisteredAndItsPanelOpensInTheRoom() {
        assertNotNull(ServiceCenter2.getService(IComponentModule.class));
        IInteractionComponent component = ServiceCenter2.getService(IInteractionComponent.class);
        IInteractionConfig config = component.getConfigManager().getInteractionConfig(InteractionComponentType.GAMBLING);
        assertNotNull(config);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        IBaseLiving living = (IBaseLiving) Proxy.newProxyInstance(IBaseLiving.class.getClassLoader(), new Class<?>[]{IBaseLiving.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getRootLayoutId": return root.getId();
                        case "getCompatFragmentManager": return activity.getSupportFragmentManager();
                        case "getActivity": return activity;
                        case "isFinishing":
                        case "isUseTranslucentStatus": return false;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        default: return null;
                    }
                });
        mUi = () -> activity;
        mExtender = component.getUIExtender();
        mExtender.attach(mUi, living, null);

        interactiveComInfoStatic staticInfo = new interactiveComInfoStatic();
        staticInfo.sComName = "gambling";
        interactiveComInfo comInfo = new interactiveComInfo();
        comInfo.tStaticInfo = staticInfo;
        List<ComponentPanelItemInfo> list = new ArrayList<>();
        list.add(new ComponentPanelItemInfo(InteractionComponentType.GAMBLING, comInfo));
        component.getModule().setComponentListInViewPager(InteractionType.ORIGIN, list);

        ArkUtils.send(new InteractionEvents.OnInteractionButtonClickEvent(0, false, InteractionType.ORIGIN, false, 0));
        shadowOf(Looper.getMainLooper()).idle();
        GamblingFragment page = findGambling(activity.getSupportFragmentManager().getFragments());
        assertNotNull("gambling page in the panel", page);
        View view = page.getView();
        assertNotNull(view);
        // The panel opens on the guess tab.
        assertEquals(View.VISIBLE, view.findViewById(com.dallevex.pitaya.R.id.gambling_guess_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(com.dallevex.pitaya.R.id.gambling_bank_view).getVisibility());
        assertTrue(page.mGamblingBankView != null);
    }

    private static GamblingFragment findGambling(List<Fragment> fragments) {
        for (Fragment f : fragments) {
            if (f instanceof GamblingFragment) {
                return (GamblingFragment) f;
            }
            GamblingFragment inner = findGambling(f.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
