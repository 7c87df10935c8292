package com.dallevex.live.cover.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dallevex.live.cover.api.ICoverRnService;
import com.dallevex.live.hyext.common.base.BaseHyRnModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ServiceCenter;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoverRnServiceTest {

    @Test
    public void serviceCenterHandsOutTheCoverRnServiceAndItMakesTheCoverModule() {
        ICoverRnService service = ServiceCenter.getInstance().getService(ICoverRnService.class);
        assertTrue(String.valueOf(service), service instanceof CoverRnService);

        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        BaseHyRnModule module = service.createHYRNCover(context);
        assertEquals("HYRNCover", module.getName());
    }
}
