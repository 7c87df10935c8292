package com.duowan.kiwi.presenterinfo.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.duowan.HUYA.GuildBaseInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoComponent;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import com.duowan.kiwi.presenterinfo.api.IGuildUI;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The registered presenter-info component opens the guild popup with the guild's name and number, and hides it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PresenterInfoComponentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    @Test
    public void guildPopupShowsGuild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuildBaseInfo info = new GuildBaseInfo();
        info.sName = "星河公会";
        info.lGuildNo = 1234;
        info.sLogo = "";
        IGuildUI ui = ServiceCenter2.getService(IPresenterInfoComponent.class).createGuildUI();
        ui.showGuildInfoBelow(activity, null, info, null, null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("星河公会", ((TextView) dialog.findViewById(R.id.tv_guild_name)).getText().toString());
        assertEquals("1234", ((TextView) dialog.findViewById(R.id.tv_guild_id)).getText().toString());

        ui.hideGuidInfo();
        assertTrue(!dialog.isShowing());
    }
}
