/*
 * Contract of the check-room module: it binds views to the published CheckRoomData, records which
 * checker a viewer chose to see and sends enter requests. CheckRoomModule compares each
 * presenter's role against the two role constants.
 */
package com.duowan.kiwi.checkroom;

import android.support.annotation.NonNull;

import com.duowan.HUYA.CRPresenterInfo;
import com.duowan.kiwi.checkroom.view.CheckRoomComboView;

import java.util.ArrayList;

import ryxq.CheckRoomData;
import ryxq.LifeCycleCallback;

public interface ICheckRoomModule {
    int ROLE_CHECKER = 0x01; // 挑战者
    int ROLE_CHECKEE = 0x02; // 被挑战者

    /**
     * In CheckRoomModule, calling this again for the same pair moves the checker to the newest
     * position instead of adding a duplicate.
     */
    void addShowCheckRoomState(long checkerPid, long checkeePid);

    <V> void bindData(V view, LifeCycleCallback<V, CheckRoomData> callback);

    <V> void unbindData(V view);

    /**
     * Returns null before any status has been published.
     */
    CheckRoomData getCheckRoomData();
    /**
     * 测试
     */
    void test(ArrayList<CRPresenterInfo> list);

    void bindCheckRoomLogic(CheckRoomComboView checkRoomComboView);

    void notifyUserEnterLive(@NonNull CRPresenterInfo clickedData);



}
