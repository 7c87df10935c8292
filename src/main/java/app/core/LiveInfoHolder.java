/*
 * Holds the state of one channel join: a LiveInfo reset and filled in place, the current
 * LiveTicket, a channel status and the listener to notify. The constructor sets the status to
 * INVALID and clears the data. startJoin stores the ticket and listener, moves to JOIN_ING and,
 * unless told to skip, copies the ticket into the LiveInfo. notifyJoinSuccess sets JOIN_SUCCESS
 * before calling the listener, so isJoinSuccess is already true inside that callback. quit only
 * changes the status and leaves the ticket and info in place until resetData runs.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelConstant;
import com.duowan.kiwi.liveinfo.data.LiveInfo;
import com.duowan.kiwi.liveinfo.data.LiveTicket;

public class LiveInfoHolder {
    /**
     * One instance lives as long as the holder, and resetData and fillLiveInfo change it in place,
     * so a reference from getLiveInfo stays current.
     */
    public LiveInfo mLiveInfo = new LiveInfo();

    public LiveTicket ticket;
    public LiveChannelConstant.ChannelStatus status;
    public ILiveInfoModule.JoinListener joinListener;

    public LiveInfoHolder() {
        setStatus(LiveChannelConstant.ChannelStatus.INVALID);
        resetData();
    }

    public LiveInfo getLiveInfo() {
        return this.mLiveInfo;
    }

    public LiveTicket getTicket() {
        return this.ticket;
    }

    public boolean isJoinSuccess() {
        return this.status == LiveChannelConstant.ChannelStatus.JOIN_SUCCESS;
    }

    public void startJoin(LiveTicket liveTicket, ILiveInfoModule.JoinListener joinListener, boolean skipFill) {
        setTicket(liveTicket);
        setJoinListener(joinListener);
        setStatus(LiveChannelConstant.ChannelStatus.JOIN_ING);
        if (ArkValue.debuggable()) {
            KLog.debug("LiveInfoModule", "isMobileLiveRoom %b", liveTicket.isMobileLiveRoom());
        }
        // With skipFill true, LiveInfo keeps whatever it held before, such as the previous
        // ticket's data if resetData has not run since.
        if (!skipFill) {
            fillLiveInfo(liveTicket);
        }
    }

    public void quit() {
        setStatus(LiveChannelConstant.ChannelStatus.QUIT);
    }

    public void notifyJoinStart() {
        if (this.joinListener != null) {
            this.joinListener.onJoinStart();
        }
    }

    public void notifyJoinSuccess() {
        setStatus(LiveChannelConstant.ChannelStatus.JOIN_SUCCESS);
        if (this.joinListener != null) {
            this.joinListener.onJoinSuccess();
        }
    }

    public void resetData() {
        KLog.info("LiveInfoModule", "resetData");
        this.mLiveInfo.reset();
        // A fresh empty ticket rather than null, so getTicket returns a blank ticket after a
        // reset.
        setTicket(new LiveTicket());
    }

    public void setStatus(LiveChannelConstant.ChannelStatus channelStatus) {
        this.status = channelStatus;
    }

    public void setJoinListener(ILiveInfoModule.JoinListener joinListener) {
        this.joinListener = joinListener;
    }

    public void setTicket(LiveTicket liveTicket) {
        this.ticket = liveTicket;
    }

    public void fillLiveInfo(ILiveTicket iLiveTicket) {
        KLog.info("LiveInfoModule", "fillLiveInfo");
        this.mLiveInfo.resumeDependencyProperty();
        // The cast requires a LiveTicket at runtime; any other ILiveTicket implementation throws
        // ClassCastException here.
        this.mLiveInfo.copyFrom((LiveTicket) iLiveTicket);
    }

    public LiveChannelConstant.ChannelStatus getStatus() {
        return this.status;
    }
}
