/*
 * Contract the presenter uses to push betting data and bean balance to its fragment, and to get an
 * activity for opening pages.
 */
package com.duowan.kiwi.gambling.impl.fragment;

import android.app.Activity;

import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData;

import java.util.List;

public interface IGamblingFragment {

    Activity getActivity();

    void onGamblingDataReceived(List<GameLiveGamblingData.GamblingData> gamblingDataList);

    void onGamblingDataChanged(GameLiveGamblingData.GamblingData mData);

    void setMyBean(long bean);
}
