package com.dallevex.pitaya.moment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.pitaya.R;
import com.dallevex.pitaya.moment.adapter.PublishMediaAdapter;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The moment publisher opens with its media list ready for picked pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaPublisherActivityTest {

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
    }

    @Test
    public void opensWithMediaList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitayaPublisherActivity.class);
        PitayaPublisherActivity activity = Robolectric.buildActivity(PitayaPublisherActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView media = activity.findViewById(R.id.rv_select_img);
        assertTrue(media.getAdapter() instanceof PublishMediaAdapter);
    }

    @Test
    public void typingAfterSelectedTopicKeepsOneRecord() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitayaPublisherActivity.class);
        PitayaPublisherActivity activity = Robolectric.buildActivity(PitayaPublisherActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.mTopicsFromSelect.add("#游戏#");
        activity.mEtContent.setText("#游戏# hi");
        activity.mEtContent.append("!");
        activity.mEtContent.append("!");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.mTopicTxtRecords.size());
    }
}
