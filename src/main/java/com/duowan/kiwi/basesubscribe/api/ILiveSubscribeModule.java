/*
 * Exposes the current room's presenter uid, name and avatar, both as current values and through
 * bind and unbind pairs keyed by a view object. It also gives subscribe report tags, a game-room
 * flag and calls that report subscribe changes. The uid can also be bound with a listener that
 * hears both uid changes and live-status changes.
 */
package com.duowan.kiwi.basesubscribe.api;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;

public interface ILiveSubscribeModule {
	
	<V> void bindPresenterUid(V v, ViewBinder<V, Long> viewBinder);

	<V> void unbindPresenterUid(V v);

	/**
	 * The listener hears the room's presenter uid as it changes and the room's live status on each
	 * living info.
	 */
	<V> void bindPresenterUid(V v, IPresenterUidChangedListener listener);

	/**
	 * Callback for the listener form of bindPresenterUid; it gets the new and old uid, and a flag
	 * for whether the room entered live.
	 */
	interface IPresenterUidChangedListener {
		void onPresenterUidChanged(long newUid, long oldUid);

		void onLiveStatusChange(boolean enterLive);
	}

	<V> void bindPresenterName(V v, ViewBinder<V, String> viewBinder);

	<V> void unbindPresenterName(V v);

	<V> void bindPresenterAvatar(V v, ViewBinder<V, String> viewBinder);

	<V> void unbindPresenterAvatar(V v);

	long getCurrentPresenterUid();

	String getCurrentPresenterName();

	String getCurrentPresenterAvatar();

	String getSubscribeReportTag();

	/**
	 * Overload that takes an explicit presenter uid instead of the current one.
	 */
	String getSubscribeReportTag(long presenterUid);

	boolean isGameRoomType();
	
	void reportUnSubscribeEvent(int failCode, boolean isLivingSubscribe,long pullStreamTime);

    /**
     * 当主播立即开播订阅或者取消订阅时，通知开播提醒那儿的订阅按钮状态更改
     * @param isSubscribeFromLivingTab 是否是开播提醒点击的
     * @param sourceType
     */
	void reportChangeSubscribe(boolean isSubscribeFromLivingTab,@NonNull SubscribeSourceType sourceType);
}
