/*
 * Bundles the pay-live module and UI with their watch-together counterparts, so callers reach all
 * four through one component.
 */
package com.duowan.kiwi.biz.paylive.api;

import com.duowan.kiwi.biz.paylive.IPayLiveUI;
import com.duowan.kiwi.biz.paylive.IWatchTogetherLiveUI;

public interface IPayLiveComponent {

    IPayLiveModule getModule();

    IPayLiveUI getUI();

    IWatchTogetherVipModule getWatchTogetherModule();

    IWatchTogetherLiveUI getWatchTogetherUI();

}
