package com.dallevex.live.interact.dialog;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.common.api.BaseApi;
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
public class InteractViewPagerFragmentTest {

    /** A host restored from saved state that held the pager re-creates it, and the pager without tabs closes. */
    @Test
    public void restoredHostDropsThePagerInsteadOfCrashing() {
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        BaseApi.setSignalCenterApi(new SignalCenterApiImpl());
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentManager manager = first.get().getSupportFragmentManager();
        InteractViewPagerFragment.Companion.getInstance(manager, null).show(manager);
        manager.executePendingTransactions();
        Bundle state = new Bundle();
        first.saveInstanceState(state);

        ActivityController<FragmentActivity> restored = Robolectric.buildActivity(FragmentActivity.class).setup(state);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(restored.get().getSupportFragmentManager().findFragmentByTag(InteractViewPagerFragment.TAG));
    }
}
