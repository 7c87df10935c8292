package com.duowan.kiwi.miniapp.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.miniapp.api.IMiniAppComponent;
import com.duowan.kiwi.miniapp.api.mid.MiniAppConst;
import com.duowan.kiwi.miniapp.impl.gameliving.GameLivingMiniAppPopupContainer;
import com.duowan.kiwi.miniapp.impl.host.MiniAppPopupContainerController;
import com.dallevex.pitaya.R;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.AbsMiniAppPopupContainer;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtTypeAuthority;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MiniAppModule;
import app.core.MiniAppProvider;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The FM room's mini-app host opens as the room opens it: through the registered mini-app component. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniAppHostTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void roomOpensTheMiniAppHost() {
        IMiniAppComponent component = ServiceCenter2.getService(IMiniAppComponent.class);
        assertTrue(component instanceof MiniAppComponent);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout card = new FrameLayout(activity);
        card.setId(R.id.common_card_admin_list_card);
        activity.setContentView(card);

        Fragment fragment = component.getMiniAppUI().createGameLivingMiniAppPopupContainer(R.layout.mini_card_admin_list_popup, R.id.mini_card_admin_list_popup_webview, 1, MiniAppConst.Level_0_100);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.common_card_admin_list_card, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        GameLivingMiniAppPopupContainer host = (GameLivingMiniAppPopupContainer) fragment;
        assertFalse(host.isIllegalState);
        assertTrue(host.mController instanceof MiniAppPopupContainerController);
        assertNotNull(activity.findViewById(R.id.mini_card_admin_list_popup_webview));
    }

    private static MiniAppInfo app(String uuid, int popupContainer, int popupLevel) {
        ExtMain main = new ExtMain();
        main.extUuid = uuid;
        ExtComEndpoint endpoint = new ExtComEndpoint();
        endpoint.showForm = 2;
        endpoint.typeAuthority = new ExtTypeAuthority();
        endpoint.typeAuthority.popupContainer = popupContainer;
        endpoint.typeAuthority.popupLevel = popupLevel;
        return new MiniAppInfo("huyaext", main, endpoint);
    }

    @Test
    public void popupGoesIntoTheHostOnlyForItsContainerAndLevel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout card = new FrameLayout(activity);
        card.setId(R.id.common_card_admin_list_card);
        activity.setContentView(card);
        Fragment fragment = ServiceCenter2.getService(IMiniAppComponent.class).getMiniAppUI().createGameLivingMiniAppPopupContainer(R.layout.mini_card_admin_list_popup, R.id.mini_card_admin_list_popup_webview, 1, MiniAppConst.Level_0_100);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.common_card_admin_list_card, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        MiniAppModule module = (MiniAppModule) MiniAppProvider.getMiniApp().getMiniAppModule();

        module.miniAppListStore.set("huyaext", Arrays.asList(app("other-level", 1, 200), app("other-container", 3, 50)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.mini_card_admin_list_popup_webview));

        module.miniAppListStore.set("huyaext", Arrays.asList(app("mine", 1, 50), app("other-container", 3, 50)));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment popup = activity.getSupportFragmentManager().findFragmentById(R.id.mini_card_admin_list_popup_webview);
        assertTrue(popup instanceof AbsMiniAppPopupContainer);
    }
}
