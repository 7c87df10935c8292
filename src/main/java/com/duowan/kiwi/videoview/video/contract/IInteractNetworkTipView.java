/*
 * Receives the estimated data cost of the video, for display in a network tip.
 */
package com.duowan.kiwi.videoview.video.contract;

public interface IInteractNetworkTipView {

    void updateWillCostFlow(double willCostFlow);
}
