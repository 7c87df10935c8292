package com.duowan.kiwi.interaction.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionUIExtender;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.impl.fragment.InteractionFragment;
import com.duowan.kiwi.liveroom.api.IBaseLiving;
import com.duowan.kiwi.liveui.IActivityUI;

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

import app.core.ComponentPanelUtils;
import app.core.LiveRoomInteractionMgr;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The interaction extender the FM room attaches: a component button click opens the interaction panel in the room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InteractionComponentTest {

    private static final String PANEL_TAG = "InteractionFragment#ORIGIN#";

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
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @After
    public void tearDown() {
        if (mExtender != null) {
            mExtender.detach(mUi);
        }
        // The panel lists are held by the module for the whole process.
        ServiceCenter2.getService(IInteractionComponent.class).getModule().setComponentListInViewPager(InteractionType.ORIGIN, new ArrayList<>());
    }

    @Test
    public void buttonClickOpensThePanelInTheRoom() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        // The room as the extender sees it: its root container, fragment manager and state.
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

        IInteractionComponent component = ServiceCenter2.getService(IInteractionComponent.class);
        assertTrue(component instanceof InteractionComponent);
        assertTrue(component.getModule() instanceof ComponentModule);
        mExtender = component.getUIExtender();
        mExtender.attach(mUi, living, null);

        // One component in the room's panel list: the click opens the panel on it.
        interactiveComInfoStatic staticInfo = new interactiveComInfoStatic();
        staticInfo.iComID = 7;
        staticInfo.sComName = "lottery";
        interactiveComInfo comInfo = new interactiveComInfo();
        comInfo.tStaticInfo = staticInfo;
        List<ComponentPanelItemInfo> list = new ArrayList<>();
        list.add(new ComponentPanelItemInfo(InteractionComponentType.LOTTERY, comInfo));
        component.getModule().setComponentListInViewPager(InteractionType.ORIGIN, list);

        ArkUtils.send(new InteractionEvents.OnInteractionButtonClickEvent(0, false, InteractionType.ORIGIN, false, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = activity.getSupportFragmentManager().findFragmentByTag(PANEL_TAG);
        assertTrue(String.valueOf(panel), panel instanceof InteractionFragment);
        assertNotNull(panel.getView());
        assertSame(root, panel.getView().getParent());
        assertTrue(mExtender.isInteractionFragmentVisible());

        // Closing with removal takes the panel out of the room.
        ArkUtils.send(new InteractionEvents.CloseInteractionEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PANEL_TAG));
        assertFalse(mExtender.isInteractionFragmentVisible());
    }

    /** Asking whether a panel opened from the input bar is showing leaves it showing. */
    @Test
    public void visibilityQueryLeavesTheInputBarPanelOpen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        FragmentManager manager = activity.getSupportFragmentManager();
        LiveRoomInteractionMgr mgr = new LiveRoomInteractionMgr(root.getId());
        interactiveComInfoStatic staticInfo = new interactiveComInfoStatic();
        staticInfo.iComID = 7;
        staticInfo.sComName = "lottery";
        interactiveComInfo comInfo = new interactiveComInfo();
        comInfo.tStaticInfo = staticInfo;
        // The component the input bar opens: one taken out of the panel list for the input bar.
        ComponentPanelUtils.removedComInfos.put(7, new ComponentPanelItemInfo(InteractionComponentType.LOTTERY, comInfo));

        mgr.showInteractionFragment(manager, 0, false, false, InteractionType.ORIGIN, true, 7);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment panel = manager.findFragmentByTag(PANEL_TAG + "inputBar");
        assertTrue(String.valueOf(panel), panel != null && panel.isVisible());

        assertTrue(mgr.isInteractionFragmentVisible(manager));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.isVisible());
        ComponentPanelUtils.clearRemovedComInfos();
    }

    /** A server component that came without static info is compared with the room's others without throwing. */
    @Test
    public void serverComponentWithoutStaticInfoIsComparedWithoutThrowing() {
        interactiveComInfo comInfo = new interactiveComInfo();
        comInfo.tStaticInfo = new interactiveComInfoStatic();
        ComponentPanelItemInfo lottery = new ComponentPanelItemInfo(InteractionComponentType.LOTTERY, comInfo);
        ComponentPanelItemInfo web = new ComponentPanelItemInfo(InteractionComponentType.SERVER_WEB, comInfo);
        ComponentPanelItemInfo bare = new ComponentPanelItemInfo(InteractionComponentType.SERVER_WEB, new interactiveComInfo());

        assertFalse(bare.equals(lottery));
        assertFalse(lottery.equals(bare));
        assertFalse(bare.equals(web));
        assertFalse(web.equals(bare));
    }
}
