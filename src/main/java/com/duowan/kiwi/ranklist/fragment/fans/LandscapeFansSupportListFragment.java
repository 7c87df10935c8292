/*
 * A landscape variant that changes only the click event id and source code used when opening a
 * fan's user card.
 */
package com.duowan.kiwi.ranklist.fragment.fans;

public class LandscapeFansSupportListFragment extends FansSupportListFragment {

    @Override
    public String getUserCardEventId() {
        return "Click/HorizontalLive/UserCard";
    }

    @Override
    public int getUserCardSource() {
        return 202;
    }
}
