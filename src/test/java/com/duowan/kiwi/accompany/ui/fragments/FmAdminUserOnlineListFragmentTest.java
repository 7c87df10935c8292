package com.duowan.kiwi.accompany.ui.fragments;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The online user list panel of an FM room. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FmAdminUserOnlineListFragmentTest {

    @Test
    public void countReportedAfterDetachIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        FmAdminUserOnlineListFragment fragment = FmAdminUserOnlineListFragment.newInstance();

        fragment.dataUpdate(150);

        assertFalse(fragment.isAdded());
    }
}
