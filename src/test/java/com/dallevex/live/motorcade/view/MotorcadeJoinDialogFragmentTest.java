package com.dallevex.live.motorcade.view;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.motorcade.GatherInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.auk.asignal.SignalCenterApiImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MotorcadeJoinDialogFragmentTest {

    /** Recreating the host, as on rotation, drops the shown join dialog instead of crashing. */
    @Test
    public void hostRecreationDropsTheJoinDialog() {
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        MotorcadeJoinDialogFragment dialog = (MotorcadeJoinDialogFragment) MotorcadeJoinDialogFragment.getInstance(manager, new GatherInfo("team", 1L, 2L, false));
        dialog.show(manager, MotorcadeJoinDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(MotorcadeJoinDialogFragment.TAG));
    }
}
