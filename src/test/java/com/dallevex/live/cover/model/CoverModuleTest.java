package com.dallevex.live.cover.model;

import com.duowan.ark.ArkUtils;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.live.cover.CoverProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.core.ReportRecord;
import app.core.StatusInfo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CoverModuleTest {

    @Test
    public void logoutDropsCachedCoversOnlyWhileStarted() {
        CoverModule module = new CoverModule();
        module.onCreate();
        try {
            CoverProperties.coverInfo.put(1L, new ReportRecord());
            CoverProperties.multiCoverInfo.put(1L, new ArrayList<StatusInfo2>());

            ArkUtils.send(new LoginEvent.LogoutRest());

            assertTrue(CoverProperties.coverInfo.isEmpty());
            assertTrue(CoverProperties.multiCoverInfo.isEmpty());
        } finally {
            module.onStop();
        }

        // Once stopped the module no longer hears the logout.
        CoverProperties.coverInfo.put(2L, new ReportRecord());
        ArkUtils.send(new LoginEvent.LogoutRest());
        assertEquals(1, CoverProperties.coverInfo.size());
        CoverProperties.coverInfo.clear();
    }
}
