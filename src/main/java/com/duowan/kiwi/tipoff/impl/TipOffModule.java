/*
 * Tip-off service in which each method delegates to one helper. Live-room, content and screenshot
 * reports go to TipOffActionHelper, the permission check goes to TipOffUtil, and barrage
 * hit-testing goes to the shared BarrageAdapter. A new tips module is built on each request. The
 * class keeps no state of its own, so its methods can be called in any order.
 */
package com.duowan.kiwi.tipoff.impl;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.duowan.kiwi.tipoff.api.ITipOffModule;
import com.duowan.kiwi.tipoff.api.interfaces.ITipOffResultCallback;
import com.duowan.kiwi.tipoff.api.message.ContentMessage;
import com.duowan.kiwi.tipoff.api.tips.ITipOffAdminTipCreator;
import com.duowan.kiwi.tipoff.api.tips.ITipOffAdminTipsModule;
import com.duowan.kiwi.tipoff.impl.adapter.BarrageAdapter;
import com.duowan.kiwi.tipoff.impl.tips.TipOffAdminTipsModule;
import com.duowan.kiwi.tipoff.impl.utils.TipOffUtil;
import com.duowan.pubscreen.api.output.ISpeakerBarrage;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.List;

import app.core.TipOffActionHelper;
import app.core.ViewHost;

@Service()
public class TipOffModule extends AbsXService implements ITipOffModule {

    /**
     * Returns the helper's result unchanged; the parameter named mChannelId is a plain argument,
     * not a field.
     */
    @Override
    public boolean tipOffLiveRoom(Activity activity, int mChannelId, long definition) {
        return TipOffActionHelper.tipOffLiveRoom(activity, mChannelId, definition);
    }

    @Override
    public boolean canTipOff(Activity activity){
        return TipOffUtil.canTipOff(activity);
    }

    /**
     * Hit-tests the given coordinates through the singleton adapter and returns the host views it
     * finds there.
     */
    @Override
    public List<ViewHost> getBarrageByClickCoordinate(float x, float y) {
        return BarrageAdapter.getInstance().getBarrageByClickCoordinate(x, y);
    }

    /**
     * Passes isNotAdmin straight to the adapter, which decides how the flag changes the returned
     * list.
     */
    @Override
    public List<ISpeakerBarrage> getFormatBarrageByCoordinate(float x, float y, boolean isNotAdmin) {
        return BarrageAdapter.getInstance().getBarrageWithFormatByCoordinate(x, y, isNotAdmin);
    }

    /**
     * The outcome arrives through the callback rather than a return value.
     */
    @Override
    public void tipOffContent(@NonNull ContentMessage message, ITipOffResultCallback<ContentMessage> callback) {
        TipOffActionHelper.tipOffContent(message, callback);
    }

    /**
     * Passes the activity and bitmap to the screenshot report flow.
     */
    @Override
    public void tipOffCaptureBitmap(Activity activity, Bitmap bitmap) {
        TipOffActionHelper.reportWithScreenshot(activity, bitmap);
    }

    /**
     * Each call returns a new module bound to the given creator and view host, such as
     * GAME_PORTRAIT, GAME_LANDSCAPE or MOBILE_LIVE.
     */
    @Override
    public ITipOffAdminTipsModule createTipOffAdminTipsModule(ITipOffAdminTipCreator creator, int viewHost) {
        return new TipOffAdminTipsModule(creator, viewHost);
    }

    /**
     * No setup or teardown is needed, because the class holds no state.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
