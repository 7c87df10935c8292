/*
 * Callbacks through which the view receives records, network recovery, login changes and the end
 * of loading.
 */
package com.duowan.kiwi.gambling.impl.view.history;

import com.duowan.HUYA.GambleRecord;

import java.util.ArrayList;

public interface IGamblingHistoryView {
    void onGambleHistoryChanged(ArrayList<GambleRecord> dataList);
    void onNetworkStatusAvailable();
    void onLoginStateChanged(boolean isLogin);
    void hideLoadingView();
}
