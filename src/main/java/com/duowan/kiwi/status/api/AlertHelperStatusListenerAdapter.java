/*
 * Implements AlertHelperStatusListener callbacks with empty bodies, so a subclass overrides only
 * the player events it needs. Each callback receives the playerId of the player concerned, and
 * onLoading also receives a loading flag.
 */
package com.duowan.kiwi.status.api;

public abstract class AlertHelperStatusListenerAdapter implements AlertHelperStatusListener {

    @Override
    public void onVideoStarting(long playerId) {

    }

    @Override
    public void onLiveStarted(long playerId) {
    }

    @Override
    public void onLiveStoped(long playerId) {
    }

    @Override
    public void onGetLineFailed(long playerId) {
    }

    @Override
    public void onNetWorkUnavailable(long playerId) {

    }

    @Override
    public void onNeedAlertWatchTogetherLive(long playerId) {

    }

    @Override
    public void onNeedPayLive(long playerId) {

    }

    @Override
    public void toggleOnlyVoice(long playerId) {

    }

    @Override
    public void onHideAll(long playerId) {

    }

    @Override
    public void onLoading(long playerId, boolean isLoading) {

    }
}
