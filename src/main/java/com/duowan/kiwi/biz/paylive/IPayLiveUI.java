package com.duowan.kiwi.biz.paylive;

/**
 * Marker type returned by IPayLiveComponent.getUI; it declares no methods.
 */
public interface IPayLiveUI {
}
