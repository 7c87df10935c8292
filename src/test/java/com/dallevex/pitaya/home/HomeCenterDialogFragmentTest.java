package com.dallevex.pitaya.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.pitaya.R;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HomeCenterDialogFragmentTest {

    /** Recreating the host, as on rotation, brings the skinned panel back with its skin icons. */
    @Test
    public void hostRecreationKeepsTheSkin() {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new HomeCenterDialogFragment("/skin").show(controller.get().getSupportFragmentManager(), HomeCenterDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        HomeCenterDialogFragment panel = (HomeCenterDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(HomeCenterDialogFragment.TAG);
        TextView moment = panel.requireDialog().findViewById(R.id.publish_moment);
        assertNotNull(moment.getCompoundDrawables()[1]);
    }
}
