package com.duowan.kiwi.usercard.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.usercard.api.IUserCardComponent;
import com.duowan.kiwi.usercard.api.IUserCardUI;
import com.duowan.kiwi.usercard.api.config.UserCardConfig;
import com.duowan.kiwi.usercard.impl.dialog.AnchorDetailFragmentDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The user card as a live room opens it through IUserCardComponent: the card shows the user's nick. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCardComponentTest {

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

    @Test
    public void cardOpensWithTheUsersNick() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IUserCardUI ui = ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI();

        ui.showUserCard(activity.getSupportFragmentManager(),
                new UserCardConfig(10086L, "", "小明", 0, 0, 0, ""), null);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment card = activity.getSupportFragmentManager().findFragmentByTag("AnchorDetailFragmentDialog");
        assertTrue(card instanceof AnchorDetailFragmentDialog);
        assertTrue(ui.isUserCardShow(activity.getSupportFragmentManager()));
        TextView nick = card.getView().findViewById(R.id.nick_name_view);
        assertEquals("小明", nick.getText().toString());
    }

    @Test
    public void unsubscribeFailureOfAnotherUserShowsNoToastOnTheCard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI().showUserCard(activity.getSupportFragmentManager(),
                new UserCardConfig(10086L, "", "小明", 0, 0, 0, ""), null);
        shadowOf(Looper.getMainLooper()).idle();

        int toasts = ShadowToast.shownToastCount();
        ArkUtils.send(new SubscribeCallback.UnSubscribeAnchorFail(20000L));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }
}
