/*
 * Adapts a multi-video seat record to ISelectionInfo, reading avatar, nick, uid and position
 * straight from the wrapped seat, which must be non-null.
 */
package com.duowan.kiwi.props.api.bean;

import com.duowan.HUYA.MultiVideoSeatInfo;
import com.duowan.ark.app.BaseApp;

/**
 * 二三号麦位Item
 */
public class SelectionMicInfo implements ISelectionInfo {

    public final MultiVideoSeatInfo mSeat;

    public SelectionMicInfo(MultiVideoSeatInfo seat) {
        mSeat = seat;
    }

    @Override
    public String getAvatar() {
        return mSeat.sAvatarUrl;
    }

    @Override
    public String getName() {
        return mSeat.sNick;
    }

    @Override
    public long getUid() {
        return mSeat.lUid;
    }

    @Override
    public String getSeatName() {
        // Position 1 uses its own string; any other position formats seat_x with iPos, so position
        // 3 is passed in as 3.
        if(mSeat.iPos == 1){
            return BaseApp.gContext.getString(R.string.seat_male);
        } else {
            return BaseApp.gContext.getString(R.string.seat_x, mSeat.iPos);
        }
    }

    @Override
    public boolean isPresenter() {
        return false;
    }
}
