/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.plugins.videoplayerview;

public interface IHYFVideoPlayerViewCallback {

}
