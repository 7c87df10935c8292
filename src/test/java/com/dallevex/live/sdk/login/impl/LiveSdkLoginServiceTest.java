package com.dallevex.live.sdk.login.impl;

import static org.junit.Assert.assertTrue;

import com.duowan.live.login.api.ILoginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.ServiceCenter;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LiveSdkLoginServiceTest {

    @Test
    public void serviceCenterHandsOutTheLoginServiceAndWithoutASessionItHasNoCookies() {
        ILoginService service = ServiceCenter.getInstance().getService(ILoginService.class);
        assertTrue(String.valueOf(service), service instanceof LiveSdkLoginService);
        assertTrue(service.getLoginDataCookies().isEmpty());
    }
}
