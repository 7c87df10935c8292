/*
 * Declares no methods; HYRNListVideoContainer implements it as a marker type.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer;

public interface IRNListLifeCycle {
}
