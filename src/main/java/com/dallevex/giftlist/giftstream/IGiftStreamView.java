/*
 * Callbacks through which the gift stream loading code hands rows and load state to the screen.
 */
package com.dallevex.giftlist.giftstream;

import java.util.ArrayList;

public interface IGiftStreamView {
    void setData(ArrayList<GiftStreamListAdapter.DataItem> dataItemList, boolean isRefresh);
    void refreshFail();

    void finishLoad(boolean noMore);
    void switchUI(int type);
}
