package com.duowan.kiwi.matchcommunity.impl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.draviria.krouter.KRBuilder;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.matchcommunity.impl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The match community publisher: opened by its route, it shows the text box; over-long text is not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchCommunityPublisherActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(app).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    private MatchCommunityPublisherActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new KRBuilder(Uri.parse("kiwi://matchcommunity/publisher"))
                .withStringArrayList("belong_plate", new ArrayList<>(Collections.singletonList("LPL")))
                .withString("position", "roomlist").withString("shape", "full").start(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MatchCommunityPublisherActivity.class.getName(), intent.getComponent().getClassName());
        MatchCommunityPublisherActivity activity = Robolectric.buildActivity(MatchCommunityPublisherActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void routeOpensPublisherWithInputAndEmptyContentCantBeSent() {
        MatchCommunityPublisherActivity activity = open();
        EditText content = activity.findViewById(R.id.et_content);
        Button send = activity.findViewById(R.id.btn_send);
        assertNotNull(content);
        assertEquals("LPL", activity.getBelongPlateList().get(0));
        content.setText("GG");
        assertTrue(send.isEnabled());
        assertEquals("2", ((android.widget.TextView) activity.findViewById(R.id.tv_counter)).getText().toString());
        // nothing to send: no text and no picture
        content.setText("");
        assertFalse(send.isEnabled());
    }

    @Test
    public void overLongContentIsNotSent() {
        MatchCommunityPublisherActivity activity = open();
        EditText content = activity.findViewById(R.id.et_content);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 141; i++) {
            text.append('a');
        }
        content.setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        content.setText("GG");
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
