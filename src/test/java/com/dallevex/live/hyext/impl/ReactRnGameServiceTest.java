package com.dallevex.live.hyext.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallevex.live.rngame.api.IReactGameService;
import com.dallevex.live.rngame.api.data.LuaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.LuaGameHelper;
import app.core.ServiceCenter;

/**
 * The RN game service as ServiceCenter hands it out: it tells whether a game runs from the Lua
 * game's status the game helper reports and from the Lua nodes it holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReactRnGameServiceTest {

    @Test
    public void serviceCenterHandsOutTheGameServiceAndItFollowsTheLuaGameStatus() {
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        assertTrue(String.valueOf(service), service instanceof ReactRnGameService);
        assertFalse(service.isRunningRnGame());

        LuaGameHelper.notifyLuaGameStatus(true, null);
        assertTrue(service.isRunningRnGame());

        LuaGameHelper.notifyLuaGameStatus(false, null);
        assertFalse(service.isRunningRnGame());
    }

    @Test
    public void aFrontNodeCountsAsARunningGameButABackNodeDoesNot() {
        IReactGameService service = ServiceCenter.getInstance().getService(IReactGameService.class);
        service.getLuaGameApi().addNode(new LuaInfo(4, "p_backLua", "/back", 0));
        assertFalse(service.isRunningRnGame());

        service.getLuaGameApi().addNode(new LuaInfo(2, "p_frontLua", "/front", 0));
        assertTrue(service.isRunningRnGame());

        service.getLuaGameApi().removeNode("p_frontLua");
        service.getLuaGameApi().removeNode("p_backLua");
        assertFalse(service.isRunningRnGame());
    }
}
