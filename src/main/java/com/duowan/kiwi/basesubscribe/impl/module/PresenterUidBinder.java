/*
 * Keeps a module's has-presenter flag in step with the bound presenter uid, setting it only for a
 * non-null uid above zero.
 */
package com.duowan.kiwi.basesubscribe.impl.module;

import com.duowan.ark.bind.ViewBinder;

import app.core.SubscribeNewGuideModule;

public class PresenterUidBinder extends ViewBinder<SubscribeNewGuideModule, Long> {
    private final SubscribeNewGuideModule outer;

    public PresenterUidBinder(SubscribeNewGuideModule subscribeNewGuideModule) {
        this.outer = subscribeNewGuideModule;
    }

    @Override
    public boolean bindView(SubscribeNewGuideModule subscribeNewGuideModule, Long aLong) {
        // Updates the module captured at construction, not the one passed in; a null uid or 0L
        // sets the flag false.
        SubscribeNewGuideModule.setHasPresenter(outer, aLong != null && aLong > 0L);
        return false;
    }
}
