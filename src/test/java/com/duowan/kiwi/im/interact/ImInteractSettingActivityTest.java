package com.duowan.kiwi.im.interact;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.im.api.IImModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/**
 * The interaction notify settings show the notify values they are started with (the extras
 * RouterHelper.imInteractSetting sends): an enabled session is checked, a disabled one is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImInteractSettingActivityTest {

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
    public void switchesFollowTheGivenNotifyValues() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImInteractSettingActivity.class);
        intent.putExtra("key_interact_comment_notify", IImModel.MsgSession.NOTIFY_SWITCH_DISABLE);
        intent.putExtra("key_interact_like_notify", IImModel.MsgSession.NOTIFY_SWITCH_ENABLE);
        intent.putExtra("key_interact_at_notify", IImModel.MsgSession.NOTIFY_SWITCH_DISABLE);
        ImInteractSettingActivity activity = Robolectric.buildActivity(ImInteractSettingActivity.class, intent).setup().get();
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_interact_comment_notify)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_interact_like_notify)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_interact_at_notify)).isChecked());
    }
}
