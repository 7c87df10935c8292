/*
 * Empty interface; IPayLiveComponent.getWatchTogetherUI returns it as the watch-together UI type.
 */
package com.duowan.kiwi.biz.paylive;

public interface IWatchTogetherLiveUI {
}
