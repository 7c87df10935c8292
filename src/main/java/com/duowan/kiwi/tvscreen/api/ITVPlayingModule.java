package com.duowan.kiwi.tvscreen.api;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.tvscreen.tvplay.TVStatus;
import com.dallevex.cast.control.Device;

import java.util.List;

import app.core.TVConnectingInfo;

/**
 * Playback side of TV casting: current device, status, bitrate choices and bindings for each of
 * them.
 */
public interface ITVPlayingModule {
    <RECEIVER> void bindBitrateInfo(RECEIVER receiver, ViewBinder<RECEIVER, List<MultiBitrateInfo>> viewBinder);

    <V> void bindCurrentDevice(V v, ViewBinder<V, Device> viewBinder);

    <V> void bindTVBarrageSwitch(boolean z, V v, ViewBinder<V, Integer> viewBinder);

    <V> void bindTVBitrate(boolean z, V v, ViewBinder<V, Integer> viewBinder);

    <V> void bindingTVStatus(long j, V v, ViewBinder<V, TVStatus> viewBinder);

    <V> void bindingTVStatus(V v, ViewBinder<V, TVStatus> viewBinder);

    void disableTvScreenFeature();

    Device getCurrentDevice();

    String getCurrentDeviceName();

    /**
     * The boolean selects which of two kept bitrates is read; setCurrentPlayingBitrate takes the
     * same flag.
     */
    int getCurrentPlayingBitrate(boolean z);

    TVStatus getCurrentTVStatus();

    /**
     * Last chosen bitrate and definition are stored separately for Huya TV devices and for normal
     * devices.
     */
    int getLastTimeChooseBitrateForHuyaTVDevice();

    int getLastTimeChooseBitrateForNormalDevice();

    int getLastTimeChooseDefinitionForHuyaTVDevice();

    int getLastTimeChooseDefinitionForNormalDevice();

    List<MultiBitrateInfo> getLiveUsableBitrateInfo(Device device);

    String getMaxBitrateName(boolean z);

    int getMaxLivePlayingBitrateForNormalDevice();

    int getMaxVodBitrateForHuyaDevice();

    int getMaxVodPlayingBitrateForNormalDevice();

    int getOriginalBitrate(int i);

    boolean hasScreencastDevices();

    boolean isCanShowFloating(long j);

    /**
     * device must not be null.
     */
    boolean isNeedFilter(@NonNull Device device);

    boolean isOnpenTV();

    boolean isTVLivePlaying();

    boolean isTVPlaying();

    boolean isTVVideoPlaying();

    void onChangeTVPlaying();

    void onTVClose();

    void onTVConnecting(TVConnectingInfo tVConnectingInfo);

    void onTVDisconnected();

    void onTVPlaying(Device device);

    void onTVPlayingFail();

    void onTVReconnecting(TVConnectingInfo tVConnectingInfo);

    void setCurrentPlayingBitrate(boolean z, int i);

    void setCurrentSelectDevice(Device device);

    void setLastTimeChooseBitrateForHuyaTVDevice(int i);

    void setLastTimeChooseBitrateForNormalDevice(int i);

    void setLastTimeChooseDefinitionForHuyaTVDevice(int i);

    void setLastTimeChooseDefinitionForNormalDevice(int i);

    void setShouldFilterSwitchStream(boolean z);

    <RECEIVER> void unbindBitrateInfo(RECEIVER receiver);

    <V> void unbindCurrentDevice(V v);

    <V> void unbindTVBarrageSwitch(boolean z, V v);

    <V> void unbindTVBitrate(boolean z, V v);

    <V> void unbindingTVStatus(V v);
}
