package com.dallevex.live.webview.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelH5DialogFragmentTest {

    /** A second start while the dialog is added reuses it instead of adding a duplicate. */
    @Test
    public void secondStartReusesTheShownDialog() {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).create().get().getSupportFragmentManager();
        ChannelH5DialogFragment.start(manager, "https://example.com/a", false);
        shadowOf(Looper.getMainLooper()).idle();
        ChannelH5DialogFragment.start(manager, "https://example.com/b", false);
        shadowOf(Looper.getMainLooper()).idle();

        int count = 0;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ChannelH5DialogFragment) {
                count++;
            }
        }
        assertEquals(1, count);
    }
}
