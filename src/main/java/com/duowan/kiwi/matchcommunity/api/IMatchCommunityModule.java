/*
 * Declares the match community module contract: section id-to-name lookups, screen type switching,
 * a barrage observer over ByteBuffer payloads, barrage group registration, binding float notices
 * to views of any type V through a ViewBinder, panel visibility checks and onStart/onStop hooks.
 * Implementations must define every method except onCommunityClose, which defaults to a no-op.
 */
package com.duowan.kiwi.matchcommunity.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.FloatMomentNotice;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.barrage.api.IBarrageForLiveRoom;
import com.duowan.kiwi.barrage.api.presenters.IBarrageObserver;
import com.duowan.kiwi.matchcommunity.data.SectionToName;
import com.duowan.kiwi.matchcommunity.data.StatisticParam;

import java.nio.ByteBuffer;

public interface IMatchCommunityModule {

    SectionToName getSectionIdToName();

    SectionToName getCurrentLiveRoomSectionIdToName();

    SectionToName getCurrentLiveRoomHotSection();

    void setScreenType(ScreenType screenType);

    void addPermanent(@NonNull SectionToName sectionToName);

    IBarrageObserver<ByteBuffer> getBarrageObserver(IBarrageForLiveRoom iBarrageForLiveRoom);

    void registerBarrageGroup(String barrageGroup);

    void unRegisterBarrageGroup(String barrageGroup);

    StatisticParam getStatisticParam();

    void onStart();

    void onStop();

    void testFloatNotice();

    <V> void bindFloatNotice(V v, ViewBinder<V, FloatMomentNotice> binder);

    <V> void unbindFloatNotice(V v);

    void removeFloatNotice();

    boolean isPanelShow();

    boolean isLandscapeRealTimePanelShow();

    boolean isMatchCommunityPanelShow();

    /**
     * The user closed the feed page; a module that keeps no feed state has nothing to undo.
     */
    default void onCommunityClose() {
    }

    /**
     * The two screen modes a caller can pass to setScreenType.
     */
    public static enum ScreenType {
        FULL, HALF;
    }
}
