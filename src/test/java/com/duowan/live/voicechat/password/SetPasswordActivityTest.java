package com.duowan.live.voicechat.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLogMgr;
import com.duowan.auk.asignal.SignalCenterApiImpl;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.signal.SignalCenterApi;
import com.dallevex.pitaya.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The voice chat room's password page as the room starts it for a result: a password of at least
 * four digits goes back to the room, a shorter one is refused with a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SetPasswordActivityTest {

    SignalCenterApi savedSignalCenter;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ArkValue.init(app);
        KLogMgr.init(app);
        savedSignalCenter = BaseApi.getSignalCenterApi();
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
    }

    @After
    public void tearDown() {
        BaseApi.setSignalCenterApi(savedSignalCenter);
    }

    SetPasswordActivity start() {
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SetPasswordActivity.startForResult(room, true, 15);
        Intent started = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(SetPasswordActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SetPasswordActivity> controller = Robolectric.buildActivity(SetPasswordActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void passwordGoesBackToTheRoom() {
        SetPasswordActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_password)).setText("2468");
        activity.findViewById(R.id.tv_right).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("2468", shadow.getResultIntent().getStringExtra("password_data"));
    }

    @Test
    public void shortPasswordIsRefused() {
        SetPasswordActivity activity = start();
        ((EditText) activity.findViewById(R.id.et_password)).setText("246");
        activity.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.voice_chat_room_set_password_failed), ShadowToast.getTextOfLatestToast());
    }
}
