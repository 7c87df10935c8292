/*
 * Opens the cover editing screen for a game id and reads and writes the cover bitmap size kept in
 * CoverProperties. The URL is picked by whether ChannelTypeUtils.isTypeH accepts the game id. A
 * React page opens only when useRNCover is on and that URL is non-empty; otherwise
 * BaseCoverActivity.getClass picks a native screen. The size setter writes the same properties
 * that the getters and the native crop step read.
 */
package com.dallevex.live.cover.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallevex.live.cover.CoverProperties;
import com.dallevex.live.cover.api.ICoverService;
import com.dallevex.live.cover.ui.base.BaseCoverActivity;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.service.InitServiceType;

import app.core.ChannelTypeUtils;
import app.core.ScreenLifecycle;
import app.core.ServiceCenter;

@InitServiceType(type = "ASYN")
public class CoverService extends ScreenLifecycle implements ICoverService{

    @Override
    public void coverActivity(Activity activity, boolean showSub, long gameId) {
        try {
            String url = CoverProperties.rnCoverUrl.get();
            // A game id accepted by isTypeH switches to rnMultiCoverUrl; any other id keeps
            // rnCoverUrl.
            if (ChannelTypeUtils.isTypeH(gameId)){
                url = CoverProperties.rnMultiCoverUrl.get();
            }
            // If the flag is off or the chosen URL is empty, the native activity for the game id
            // is started instead.
            if (CoverProperties.useRNCover.get() && !TextUtils.isEmpty(url)){
                ServiceCenter.getInstance().getService(IReactService.class).openReactActivity(activity,url,getCoverBundle(gameId));
            }
            else {
                activity.startActivity(new Intent(activity, BaseCoverActivity.getClass(gameId)));
            }
        }catch (Exception e){
            // Any failure in the lookup or launch is printed and swallowed, so the caller gets no
            // error.
            e.printStackTrace();
        }
    }

    private Bundle getCoverBundle(long gameId) {
        Bundle bundle = new Bundle();
        // The React page receives the game id under the key gameId.
        bundle.putLong("gameId",gameId);
        return bundle;
    }

    @Override
    public int getCoverBitmapHeight() {
        return CoverProperties.coverHeight.get();
    }

    @Override
    public int getCoverBitmapWidth() {
        return CoverProperties.coverWidth.get();
    }

    @Override
    public void setCoverBitmapWH(int width, int height) {
        // BaseCoverActivity reads these two properties as the crop width and height.
        CoverProperties.coverWidth.set(width);
        CoverProperties.coverHeight.set(height);
    }
}
