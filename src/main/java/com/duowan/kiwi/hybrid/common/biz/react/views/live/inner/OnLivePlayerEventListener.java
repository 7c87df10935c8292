/*
 * Declares a listener interface with no methods, so implementing it adds no behaviour.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.live.inner;

public interface OnLivePlayerEventListener {
}
