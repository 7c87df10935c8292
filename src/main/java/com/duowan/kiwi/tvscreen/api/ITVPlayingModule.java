/*
 * Declares the contract for casting playback to a TV device. Observers bind and unbind through
 * ViewBinder for bitrate lists, the current device, the barrage switch, the bitrate and TVStatus,
 * while callers query and set playback state directly. Several members take an isLive flag that
 * picks between live and non-live values, and the onTV methods report connection and playback
 * transitions into the module.
 */
package com.duowan.kiwi.tvscreen.api;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.tvscreen.tvplay.TVStatus;
import com.dallevex.cast.control.Device;

import java.util.List;

import app.core.TVConnectingInfo;

public interface ITVPlayingModule {
    <RECEIVER> void bindBitrateInfo(RECEIVER receiver, ViewBinder<RECEIVER, List<MultiBitrateInfo>> viewBinder);

    <V> void bindCurrentDevice(V receiver, ViewBinder<V, Device> viewBinder);

    <V> void bindTVBarrageSwitch(boolean isLive, V view, ViewBinder<V, Integer> viewBinder);

    <V> void bindTVBitrate(boolean isLive, V view, ViewBinder<V, Integer> viewBinder);

    <V> void bindingTVStatus(long vid, V receiver, ViewBinder<V, TVStatus> viewBinder);

    <V> void bindingTVStatus(V receiver, ViewBinder<V, TVStatus> viewBinder);

    void disableTvScreenFeature();

    Device getCurrentDevice();

    String getCurrentDeviceName();

    int getCurrentPlayingBitrate(boolean isLive);

    TVStatus getCurrentTVStatus();

    /**
     * Bitrate and definition choices are kept apart for the two device kinds the names
     * distinguish, and each getter has a matching setter below.
     */
    int getLastTimeChooseBitrateForHuyaTVDevice();

    int getLastTimeChooseBitrateForNormalDevice();

    int getLastTimeChooseDefinitionForHuyaTVDevice();

    int getLastTimeChooseDefinitionForNormalDevice();

    List<MultiBitrateInfo> getLiveUsableBitrateInfo(Device device);

    String getMaxBitrateName(boolean isLive);

    int getMaxLivePlayingBitrateForNormalDevice();

    int getMaxVodBitrateForHuyaDevice();

    int getMaxVodPlayingBitrateForNormalDevice();

    int getOriginalBitrate(int bitrate);

    boolean hasScreencastDevices();

    boolean isCanShowFloating(long presenterId);

    boolean isNeedFilter(@NonNull Device device);

    boolean isOnpenTV();

    boolean isTVLivePlaying();

    boolean isTVPlaying();

    boolean isTVVideoPlaying();

    /**
     * Lifecycle callbacks: connecting and reconnecting carry a TVConnectingInfo, and playing
     * carries the Device that started.
     */
    void onChangeTVPlaying();

    void onTVClose();

    void onTVConnecting(TVConnectingInfo tVConnectingInfo);

    void onTVDisconnected();

    void onTVPlaying(Device device);

    void onTVPlayingFail();

    void onTVReconnecting(TVConnectingInfo tVConnectingInfo);

    /**
     * Counterpart of getCurrentPlayingBitrate, keyed by the same isLive flag.
     */
    void setCurrentPlayingBitrate(boolean isLive, int bitrate);

    void setCurrentSelectDevice(Device device);

    void setLastTimeChooseBitrateForHuyaTVDevice(int bitrate);

    void setLastTimeChooseBitrateForNormalDevice(int bitrate);

    void setLastTimeChooseDefinitionForHuyaTVDevice(int definition);

    void setLastTimeChooseDefinitionForNormalDevice(int definition);

    void setShouldFilterSwitchStream(boolean shouldFilterStream);

    <RECEIVER> void unbindBitrateInfo(RECEIVER receiver);

    <V> void unbindCurrentDevice(V receiver);

    <V> void unbindTVBarrageSwitch(boolean isLive, V view);

    <V> void unbindTVBitrate(boolean isLive, V view);

    <V> void unbindingTVStatus(V receiver);
}
