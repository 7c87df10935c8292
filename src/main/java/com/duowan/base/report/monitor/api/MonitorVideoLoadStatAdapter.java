/*
 * Abstract base for IMonitorCenter.VideoLoadStat that leaves only onRenderEnd to subclasses. Every
 * other callback has an empty body and each query returns a fixed value, so subclasses override
 * just the stages they track.
 */
package com.duowan.base.report.monitor.api;

import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.google.gson.JsonObject;

public abstract class MonitorVideoLoadStatAdapter implements IMonitorCenter.VideoLoadStat {
    @Override
    public void onStreamLineSelect(int fromLineIndex, int toLineIndex) {
    }
    @Override
    public JsonObject getVideoLoadTimeDetail() {
        // Returns null, not an empty JsonObject, so callers of the unoverridden method get no
        // detail.
        return null;
    }

    @Override
    public abstract void onRenderEnd(long startTime, int timeStatus, boolean success);

    public void onDecodeBegin() {
    }

    public void onDecodeEnd() {
    }

    @Override
    public void onUiBegin(boolean success, boolean immediately, boolean reportOnce, String listType, String roomId, int liveInRoom) {
    }

    @Override
    public void onUiEnd() {
    }

    public void onRenderBegin() {
    }

    @Override
    public void onLeaveChannel(String uid) {

    }

    @Override
    public void onVideoJoinChannel() {
    }

    /**
     * The provider is not stored anywhere here, so a subclass that needs stream fields must
     * override this.
     */
    public void setStreamFieldProvider(IStreamFieldProvider streamFieldProvider) {
    }

    @Override
    public void onVideoStreamStart() {

    }

    @Override
    public void onVideoStreamArrive(boolean p2p, int lineId, int type, boolean flv, String myIp) {

    }

    @Override
    public void onPullStreamStart() {

    }

    @Override
    public void onFlvMetric(String action, long value) {

    }

    @Override
    public void onGetLivingInfoBegin(long subsid, int from, boolean isFocusNotPush, long liveId) {
    }

    @Override
    public void onGetLivingInfoEnd(long subsid, int from, boolean isFocusNotPush, long liveId) {
    }

    @Override
    public int getStatus() {
        // Returns a fixed 0 unless overridden.
        return 0;
    }

    @Override
    public void setAddr(String addr) {

    }

    @Override
    public void p2pToFlv() {

    }

    @Override
    public void setFromList(boolean sig) {

    }

    @Override
    public boolean getFromlist() {
        // Always false here, since setFromList above discards its argument; a subclass must
        // override both to keep the flag.
        return false;
    }

    @Override
    public void cancel() {

    }
}
