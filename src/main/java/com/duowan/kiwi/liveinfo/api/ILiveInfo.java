/*
 * Extends the shared room-ticket getters and setters with live-room state: the begin-live and
 * stream-setting notices, the privilege, payment and VIP flags, the game type and the asid. It
 * redeclares isBeginLiving, setBeginLiving and isLiving from ILiveTicket with @Override, so the
 * same contract holds whether a caller holds an ILiveInfo or an ILiveTicket.
 */
package com.duowan.kiwi.liveinfo.api;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.StreamSettingNotice;
import com.duowan.ark.bind.ViewBinder;

/**
 * ILiveInfo exposes getters for <br/>
 * {@link com.duowan.HUYA.BeginLiveNotice} and <br/>
 * {@link com.duowan.HUYA.StreamSettingNotice} <br/>
 * whose naming begins with 'T'
 */
public interface ILiveInfo extends ILiveTicket {

    BeginLiveNotice getTNotice();

    StreamSettingNotice getTStreamSettingNotice();

    boolean isNoPrivilege();

    void setNoPrivilege(boolean noPrivilege);

    @Override
    boolean isBeginLiving();

    @Override
    void setBeginLiving(boolean beginLiving);

    @Override
    boolean isLiving();

    boolean isNotAllowPlay();

    boolean isNotPaid();

    void setNotPaid(boolean notPaid);

    boolean isNeedPaid();

    void setNeedPaid(boolean needPaid);

    boolean isNeedVip();

    void setNeedVip(boolean needVip);

    boolean isNotNeedFixed();

    boolean isLiveInfoArrived();

    int getGameType();

    void setGameType(int mGameType);

    long getAsid();

    void setAsid(long mAsid);

    /**
     * setTNotice and setTStreamSettingNotice write the two notices that getTNotice and
     * getTStreamSettingNotice return.
     */
    void setTNotice(BeginLiveNotice mNotice);

    void setTStreamSettingNotice(StreamSettingNotice mStreamSettingNotice);

    <V> void bindingGameType(V viewObject, ViewBinder<V, Integer> viewBinder);

    <V> void unbindingGameType(V viewObject);
}
