/*
 * Contract for a community single-list screen: argument bundle keys, the react route URI, and
 * queries for screen state, section params, activity, position and shape.
 */
package com.duowan.kiwi.matchcommunity.impl.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

public interface ISingleListView {

    /**
     * Holds the start mode's int value in the dialog fragment's arguments.
     */
    String KEY_IN_LIVE_ROOM = "in_live_room";
    String KEY_SINGLE_LIST_KEY = "singleListKey";
    String KEY_SINGLE_LIST_VALUE = "singleListValue";
    String KEY_ORIENTATION = "orientation";
    String KEY_FROM_FLOATING = "fromFloating";
    /**
     * Parsed once when the interface is initialised and used to create the react fragment.
     */
    Uri RN_URI = Uri.parse("?hyaction=newrn&rnmodule=kiwi-MatchCommunity&rnentry=App&rntitle=MatchCommunity&hideBar=true&backgroundColor=%2300000000");

    /**
     * 半屏竖屏或者横屏
     */
    boolean isHalfScreen();

    Bundle getSectionParams();

    void onNetWorkAvailable();

    Activity getActivity();

    public String getPosition();

    public String getShape();
}
