/*
 * Raffle UI hooks that turn RaffleData into a banner item and show an award dialog for
 * RaffleAwardData on a given Activity.
 */
package com.duowan.kiwi.match.api.ui;

import android.app.Activity;

import com.duowan.kiwi.channel.effect.api.banner.IBannerItem;
import com.duowan.kiwi.match.api.data.RaffleModel;

public interface IRaffleUI {
    IBannerItem createBannerItem(RaffleModel.RaffleData raffleData);

    void showAwardDialog(Activity activity, RaffleModel.RaffleAwardData raffleAwardData);
}
