/*
 * Owns one lazily built match community module and one UI object, and starts or stops both along
 * with this service's own lifecycle. The two getters build their object on first access and call
 * start() on it before returning it. onStart and onStop go through those getters, so a stop that
 * comes first still builds both objects before stopping them.
 */
package com.duowan.kiwi.matchcommunity.impl.module;

import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityModule;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityUI;
import com.dallevex.oak.componentkit.service.AbsXService;

import ryxq.MatchCommunityModuleImpl;
import ryxq.MatchCommunityUIImpl;

public class MatchCommunity
        extends AbsXService
        implements IMatchCommunity {

    /**
     * Stays null until getMatchCommunityModule() first runs; after that the same instance is
     * handed out.
     */
    private IMatchCommunityModule mIMatchCommunityModule;
    /**
     * Stays null until getMatchCommunityUI() first runs; after that the same instance is handed
     * out.
     */
    private IMatchCommunityUI mIMatchCommunityUI;

    @Override
    public void onStart() {
        // The base service hooks run before the module, and the module starts before the UI.
        super.onStart();
        getMatchCommunityModule().start();
        getMatchCommunityUI().start();
    }

    @Override
    public void onStop() {
        // The module stops before the UI, in the same order they were started.
        super.onStop();
        getMatchCommunityModule().stop();
        getMatchCommunityUI().stop();
    }

    @Override
    public IMatchCommunityModule getMatchCommunityModule() {
        // Built and started on first request only, so any caller gets a started module.
        if (mIMatchCommunityModule == null) {
            mIMatchCommunityModule = new MatchCommunityModuleImpl();
            mIMatchCommunityModule.start();
        }
        return mIMatchCommunityModule;
    }

    @Override
    public IMatchCommunityUI getMatchCommunityUI() {
        // Built and started on first request only, so any caller gets a started UI object.
        if (mIMatchCommunityUI == null) {
            mIMatchCommunityUI = new MatchCommunityUIImpl();
            mIMatchCommunityUI.start();
        }
        return mIMatchCommunityUI;
    }
}
