/*
 * Callback pair for showing an ad under a fragment manager tag and for learning when that ad is
 * closed.
 */
package com.duowan.live.ad.listener;

import androidx.fragment.app.FragmentManager;

public interface AdListener {

    void showAd(FragmentManager fragmentManager, String tag);

    void onAdClosed(FragmentManager fragmentManager);

}
