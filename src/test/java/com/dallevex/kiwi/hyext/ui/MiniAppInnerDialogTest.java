package com.dallevex.kiwi.hyext.ui;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniAppInnerDialogTest {

    /** Recreating the host, as on rotation, drops the shown dialog instead of crashing. */
    @Test
    public void hostRecreationDropsTheDialog() {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        MiniAppInnerDialog.create().show(controller.get().getSupportFragmentManager(), android.R.id.content, "inner");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("inner"));
    }
}
