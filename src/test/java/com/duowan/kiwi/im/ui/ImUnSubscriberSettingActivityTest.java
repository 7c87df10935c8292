package com.duowan.kiwi.im.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.pitaya.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.UnSubscribeSettingProperty;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The settings for messages of unsubscribed people open through RouterHelper.toIMPermissionSetting
 * (the "im/imUnSubscriberSetting" route), show the setting module's values, and the remind type row
 * opens the choice page on the current choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImUnSubscriberSettingActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        ProcessConstant.init(app, false);
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
    }

    @Test
    public void showsSettingAndOpensRemindTypeChoice() {
        UnSubscribeSettingProperty setting = ServiceCenter2.getService(IImComponent.class).getSettingModule().getUnSubscribeSetting();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.toIMPermissionSetting(host);
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ImUnSubscriberSettingActivity.class.getName(), started.getComponent().getClassName());

        ImUnSubscriberSettingActivity activity = Robolectric.buildActivity(ImUnSubscriberSettingActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(setting.isUnSubscribeReceive(), ((CheckBox) activity.findViewById(R.id.cb_unsubscriber_receive)).isChecked());
        String[] types = activity.getResources().getStringArray(R.array.im_unsubscriber_remind_type);
        TextView remindType = activity.findViewById(R.id.tv_unsubscriber_remind_type);
        assertEquals(types[setting.getmUnSubscribeNumberRemind()], remindType.getText().toString());

        remindType.performClick();
        Intent choice = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ImUnSubscriberChoiceActivity.class.getName(), choice.getComponent().getClassName());
        ChoiceData data = choice.getParcelableExtra(ImUnSubscriberChoiceActivity.CHOICE_DATA);
        assertNotNull(data);
        assertEquals(types.length, data.data.size());
        assertEquals(setting.getmUnSubscribeNumberRemind(), choice.getIntExtra(ImUnSubscriberChoiceActivity.CHOICE_DEFAULT, -1));
    }
}
