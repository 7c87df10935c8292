/*
 * Methods the send-gift panel exposes, implemented by GoTVShowSendGiftView: context, the selected
 * package, partic changes, button-text refresh and fans-badge lookup.
 */
package com.duowan.kiwi.gotv.impl.giftmode.view;

import android.content.Context;

import com.duowan.HUYA.OnTVItemPackage;

import java.util.HashMap;

public interface IGoTVShowSendGiftView {

    Context getContext();

    void onParticChanged(int partic);

    void getAnchorFansBadge(int uid, Runnable r);

    void updateUI();

    OnTVItemPackage getSelectedItem();

    void onUiThemeChanged(HashMap<String, String> hashMap);

    public interface OnSubscribeConfirmListener {

    }
}
