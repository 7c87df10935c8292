/*
 * Contract for the overlays drawn over the video: error, network-tip, loading, cover and next-page
 * layouts, each switched by a visibility flag.
 */
package com.duowan.kiwi.videoview.video.contract;

public interface IInteractFullCoverView {
    void showVideoErrorLayout(boolean isVisible);

    boolean needNetworkTip();

    void showVideoNetworkLayout(boolean isVisible);

    void initVideoCoverImage();

    void updateVideoLoadVisible(boolean isVisible);

    void updateVideoCoverVisible(boolean isVisible);

    void showNextPageVideoLayout(boolean show);
}
