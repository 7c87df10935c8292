/*
 * Sets out the contract for commercial ad entries, the commercial ad dialog and game live
 * promotions. Callers report entry shows and clicks, open and close the dialog, and watch entry,
 * dialog and promotion state through bind and unbind pairs keyed by the view object.
 */
package com.duowan.kiwi.livead.api.adcommercial.api;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.GameCenter.GameLivePromote;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.livead.api.adplugin.data.CommercialAdEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public interface IAdCommercialModule {

    void onCommercialAdEntryShow(SimpleDraweeView iconDrawee);

    /**
     * This overload also passes the ad switch state along with the icon view.
     */
    void onCommercialAdEntryShow(SimpleDraweeView iconDrawee, boolean hasAdSwitch);

    void onCommercialAdEntryClick(View mediaView);

    /**
     * This overload also carries whether the click happened in landscape.
     */
    void onCommercialAdEntryClick(View mediaView, boolean isLandscape);

    void adQuerySuccess(boolean isSuccess);

    void showCommercialAdDialog(CommercialAdEntity commercialAdEntity);

    void commercialAdDialogClosed();

    <V> void bindCommercialAdEntrance(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindCommercialAdEntrance(V view);

    <V> void bindCommercialAdDialog(V view, ViewBinder<V, CommercialAdEntity> viewBinder);

    <V> void unbindCommercialAdDialog(V view);

    ILZCommercialView getLZCommercialAdView();

    /**
     * Takes the host activity, the container layout and the orientation flag, and returns a logic
     * handle for the commercial ad view.
     */
    IPubScreenCommonLzLogic initCommercialAdView(Activity activity, FrameLayout container, boolean isLandscape);

    void addGameLivePromote(GameLivePromote gameLivePromote);

    /**
     * Looks up a promotion by its id string; entries come in through addGameLivePromote and are
     * dropped by resetGameLivePromote.
     */
    GameLivePromote getGameLivePromote(String promoteId);

    void resetGameLivePromote();

    <V> void bindGameLivePromoteEntrance(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindGameLivePromoteEntrance(V view);
}
