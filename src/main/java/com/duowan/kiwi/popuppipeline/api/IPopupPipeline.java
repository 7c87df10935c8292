/*
 * A popup pipeline: items are reported and arrive, may wait or show, and are handed back when
 * their UI closes. Observers and view binders follow its state. It carries a priority, a queue
 * config and a show limit, and can be activated, disabled, cleared or moved to a new channel.
 */
package com.duowan.kiwi.popuppipeline.api;

import com.duowan.HUYA.LiveRoomPopupWindowQueueConfig;
import com.duowan.ark.bind.ViewBinder;

import java.util.List;

public interface IPopupPipeline {

    /**
     * Ids run from 10 for P0 to 13 for P3; PopupItem stores one in mPileLineId.
     */
    public @interface PipelineId {
        public static final int PIPELINE_P0 = 10;
        public static final int PIPELINE_P1 = 11;
        public static final int PIPELINE_P2 = 12;
        public static final int PIPELINE_P3 = 13;
    }

    <T> void bindShowingPopupList(T t, ViewBinder<T, List<PopupItem>> viewBinder);

    LiveRoomPopupWindowQueueConfig getPipelineConfig();

    @PipelineId
    int getPipelineId();

    int getPriority();

    Integer[] getTunnelState();

    boolean hasPopupShowing();

    boolean hasPopupWaiting();

    boolean isPopupInPipeline(PopupItem popupItem);

    void joinNewChannel();

    void onPipeLineActivate();

    void onPipeLineDisable();

    void onPipelineStatusChange();

    void onPopupTaskArrive(PopupItem popupItem);

    void onPopupUIClosed(PopupItem popupItem);

    /**
     * Observers added here are removed with unRegisterPipelineObserver and receive the three
     * IPipelineObserver callbacks.
     */
    void registerPipelineObserver(IPipelineObserver iPipelineObserver);

    void reportPopupArrive(PopupItem popupItem);

    void setMaxShowPopupNum(int maxNum);

    void setPipelineConfig(LiveRoomPopupWindowQueueConfig liveRoomPopupWindowQueueConfig);

    void setPriority(int priority);

    void stopAndClear();

    void unRegisterPipelineObserver(IPipelineObserver iPipelineObserver);

    <T> void unbindShowingPopupList(T t);
}
