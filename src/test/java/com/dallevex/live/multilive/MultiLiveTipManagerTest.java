package com.dallevex.live.multilive;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.live.multilive.even.MultiLiveEvent;
import com.duowan.ark.ArkValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MultiLiveTipManagerTest {

    /** The stream dialog event shows the persistent multi-device tip, and its close event hides it. */
    @Test
    public void streamDialogEventShowsAndHidesTip() {
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MultiLiveTipManager manager = new MultiLiveTipManager(activity, null, null);

        manager.onDeviceStreamDialog(new MultiLiveEvent.StreamDialogEvent(true));
        assertTrue(manager.snackBar.isShowing());

        manager.onDeviceStreamDialog(new MultiLiveEvent.StreamDialogEvent(false));
        ShadowLooper.idleMainLooper();
        assertFalse(manager.snackBar.isShowing());
    }
}
