/*
 * Stands in for the TV playing module with no behaviour. Each method either does nothing, writes
 * an error-level log line, or returns a fixed value. State queries return false, and status,
 * device, name and bitrate-list getters return null. Bitrate and last-choice getters return 0,
 * except the two normal-device maximums, which return 2000, and getMaxBitrateName, which returns a
 * fixed label. No fields exist, so no call changes what a later call returns, and calls need no
 * order.
 */
package app.core;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.tvscreen.tvplay.TVStatus;
import com.dallevex.cast.control.Device;

import java.util.List;

public class MockTVPlayingModule implements ITVPlayingModule {
    /**
     * The view and binder are dropped, so a bound view never receives a TVStatus, and this
     * overload writes no log.
     */
    @Override
    public <V> void bindingTVStatus(long sid, V view, ViewBinder<V, TVStatus> binder) {
    }

    @Override
    public <V> void unbindingTVStatus(V view) {
        KLog.error("TVPlayingMockModule", "unbindingTVStatus mock");
    }

    @Override
    public <V> void bindingTVStatus(V view, ViewBinder<V, TVStatus> binder) {
        KLog.error("TVPlayingMockModule", "bindingTVStatus mock");
    }

    @Override
    public void onTVConnecting(TVConnectingInfo info) {
        KLog.error("TVPlayingMockModule", "disableTvScreenFeature mock");

    }

    /**
     * Like onTVConnecting, this ignores its info, so no connection state is ever recorded.
     */
    @Override
    public void onTVReconnecting(TVConnectingInfo info) {

    }

    @Override
    public void onTVPlaying(Device device) {
        KLog.error("TVPlayingMockModule", "disableTvScreenFeature mock");
    }

    /**
     * Both playing checks return false whatever was called before, including onTVPlaying.
     */
    @Override
    public boolean isTVLivePlaying() {
        return false;
    }

    @Override
    public boolean isTVVideoPlaying() {
        return false;
    }

    @Override
    public void onTVClose() {
        KLog.error("TVPlayingMockModule", "onTVClose mock");
    }

    @Override
    public void onTVDisconnected() {
        KLog.error("TVPlayingMockModule", "onTVDisconnected mock");
    }

    @Override
    public void onTVPlayingFail() {
        KLog.error("TVPlayingMockModule", "onTVPlayingFail mock");
    }

    /**
     * Callers get null here, never a default TVStatus.
     */
    @Override
    public com.duowan.kiwi.tvscreen.tvplay.TVStatus getCurrentTVStatus() {
        KLog.error("TVPlayingMockModule", "getCurrentTVStatus mock");
        return null;
    }

    /**
     * setCurrentPlayingBitrate stores nothing, so this stays 0 for either flag even after a set.
     */
    @Override
    public int getCurrentPlayingBitrate(boolean curGameDevice) {
        return 0;
    }

    @Override
    public void setCurrentPlayingBitrate(boolean curGameDevice, int bitrate) {

    }

    /**
     * The two normal-device maximums are the only non-zero bitrate values in this class, both
     * fixed at 2000.
     */
    @Override
    public int getMaxLivePlayingBitrateForNormalDevice() {
        return 2000;
    }

    @Override
    public int getMaxVodPlayingBitrateForNormalDevice() {
        return 2000;
    }

    @Override
    public int getMaxVodBitrateForHuyaDevice() {
        return 0;
    }

    /**
     * Returns 0 for any input, so a bitrate never maps back to an original value.
     */
    @Override
    public int getOriginalBitrate(int bitrate) {
        return 0;
    }

    /**
     * The label is the same whether isPlayGame is true or false.
     */
    @Override
    public String getMaxBitrateName(boolean isPlayGame) {
        return "蓝光";
    }

    /**
     * None of the last-time definition or bitrate setters store their argument, so every matching
     * getter still returns 0 after a set.
     */
    @Override
    public void setLastTimeChooseDefinitionForNormalDevice(int chooseDefinition) {

    }

    @Override
    public int getLastTimeChooseDefinitionForNormalDevice() {
        return 0;
    }

    @Override
    public void setLastTimeChooseDefinitionForHuyaTVDevice(int chooseDefinition) {

    }

    @Override
    public int getLastTimeChooseDefinitionForHuyaTVDevice() {
        return 0;
    }

    @Override
    public void setLastTimeChooseBitrateForNormalDevice(int chooseBitrate) {

    }

    @Override
    public int getLastTimeChooseBitrateForNormalDevice() {
        return 0;
    }

    @Override
    public void setLastTimeChooseBitrateForHuyaTVDevice(int chooseBitrate) {

    }

    @Override
    public int getLastTimeChooseBitrateForHuyaTVDevice() {
        return 0;
    }

    /**
     * The bitrate, barrage-switch and bitrate-info binders are neither stored nor called, so the
     * matching unbind methods have nothing to release.
     */
    @Override
    public <V> void bindTVBitrate(boolean isPlayGame, V view, ViewBinder<V, Integer> currentBitrateBinder) {

    }

    @Override
    public <V> void unbindTVBitrate(boolean isPlayGame, V view) {

    }

    @Override
    public <V> void bindTVBarrageSwitch(boolean isPlayGame, V view, ViewBinder<V, Integer> barrageSwitchBinder) {

    }

    @Override
    public <V> void unbindTVBarrageSwitch(boolean isPlayGame, V view) {

    }

    @Override
    public boolean hasScreencastDevices() {
        return false;
    }

    @Override
    public <RECEIVER> void bindBitrateInfo(RECEIVER receiver, ViewBinder<RECEIVER, List<MultiBitrateInfo>> binder) {

    }

    @Override
    public <RECEIVER> void unbindBitrateInfo(RECEIVER receiver) {

    }

    /**
     * The device is discarded, so getCurrentDevice still returns null and bound views get nothing.
     */
    @Override
    public void setCurrentSelectDevice(Device curSelectDevice) {
        KLog.error("TVPlayingMockModule", "setCurrentSelectDevice mock");
    }

    @Override
    public <V> void bindCurrentDevice(V view, ViewBinder<V, Device> binder) {
        KLog.error("TVPlayingMockModule", "bindingmCurDevice mock");
    }

    @Override
    public <V> void unbindCurrentDevice(V view) {
        KLog.error("TVPlayingMockModule", "unbindingmCurDeviceg mock");
    }

    @Override
    public void setShouldFilterSwitchStream(boolean isShouldFilter) {

    }

    @Override
    public Device getCurrentDevice() {
        KLog.error("TVPlayingMockModule", "getCurrentDevice mock");
        return null;
    }

    /**
     * Returns null without writing a log, unlike getCurrentDevice.
     */
    @Override
    public String getCurrentDeviceName() {
        return null;
    }

    @Override
    public boolean isOnpenTV() {
        KLog.error("TVPlayingMockModule", "isOnpenTV mock");
        return false;
    }

    @Override
    public boolean isTVPlaying() {
        KLog.error("TVPlayingMockModule", "isTVPlaying mock");
        return false;
    }

    @Override
    public void onChangeTVPlaying() {
        KLog.error("TVPlayingMockModule", "onChangeTVPlaying mock");
    }

    /**
     * Returns null rather than an empty list for any device.
     */
    @Override
    public List<MultiBitrateInfo> getLiveUsableBitrateInfo(Device device) {
        return null;
    }

    @Override
    public boolean isNeedFilter(Device device) {
        KLog.error("TVPlayingMockModule", "isNeedFilter mock");
        return false;
    }

    /**
     * Only logs, and no later call reads any disabled state from it.
     */
    @Override
    public void disableTvScreenFeature() {
        KLog.error("TVPlayingMockModule", "disableTvScreenFeature mock");
    }

    @Override
    public boolean isCanShowFloating(long mTvSourceTypeFrom) {
        KLog.error("TVPlayingMockModule", "isCanShowFloating mock");
        return false;
    }


}
