/*
 * Service facade for match features: it hands out the raffle UI, raffle module and award module.
 */
package com.duowan.kiwi.match.impl;

import com.duowan.kiwi.match.api.IAwardModule;
import com.duowan.kiwi.match.api.IMatchConponent;
import com.duowan.kiwi.match.api.IRaffleModule;
import com.duowan.kiwi.match.api.ui.IRaffleUI;
import com.dallevex.oak.componentkit.service.AbsXService;

import ryxq.RaffleUI;
import app.core.ServiceCenter2;

public class MatchComponent extends AbsXService implements IMatchConponent {

    /**
     * Builds a new RaffleUI on every call; the modules below come from ServiceCenter2 instead.
     */
    @Override
    public IRaffleUI getRaffleUI() {
        return new RaffleUI();
    }
    @Override
    public IRaffleModule getRaffleModule() {
        // Both modules are looked up in ServiceCenter2 on each call and are not cached here.
        return ServiceCenter2.getService(IRaffleModule.class);
    }

    @Override
    public IAwardModule getAwardModule() {
        return ServiceCenter2.getService(IAwardModule.class);
    }
}
