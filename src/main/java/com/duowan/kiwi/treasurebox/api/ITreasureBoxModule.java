/*
 * Declares the treasure box module contract. Paired bind and unbind methods, keyed by host and,
 * where given, a box type or an index, deliver status, top-right box and task template values to
 * ViewBinders. Alongside these sit getters and setters for sign-in, competition and award state,
 * and request-style methods for box info, awards, lottery previews and ad tasks. Each unbind takes
 * the same host and key as its bind, so a binding is identified by that combination.
 */
package com.duowan.kiwi.treasurebox.api;

import android.view.View;

import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.HUYA.LiveBoxPannel;
import com.duowan.HUYA.UserLevelTaskPrize;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.treasurebox.api.data.TreasureBoxStatusInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ITreasureBoxModule {
    /**
     * Interface fields are implicitly public static final, so this zero time string is shared by
     * every implementer and caller.
     */
    String KZero = "00:00";

    /**
     * Takes a WeakReference, so the module's hold on the view does not by itself keep the view
     * from being garbage collected.
     */
    void setCountDownStateBoxView(WeakReference<View> movableView);

    <V> void bindTreasureBoxProperty(V host,
                                     int boxType, ViewBinder<V, TreasureBoxStatusInfo> viewBinder);

    <V> void unbindTreasureBoxProperty(V host, int boxType);

    <V> void bindTreasureStatusProperty(V host, ViewBinder<V, Object> viewBinder);

    <V> void unbindTreasureStatusProperty(V host);

    <V> void bindTopRightBoxProperty(V host, int index, ViewBinder<V, LiveBoxInfo> viewBinder);

    <V> void unbindTopRightBoxProperty(V host, int index);

    <V> void bindBoxTaskTemplate(V host, ViewBinder<V, LiveBoxPannel> viewBinder);

    <V> void unbindBoxTaskTemplate(V host);

    /**
     * Returns Object, the same value type that bindTreasureStatusProperty hands to its binder.
     */
    Object getTreasureStatus();

    List<TreasureBoxStatusInfo> getTreasureBoxStatusInfoList();

    void queryWholeBoxAndTaskInfo();

    void ensureAwardUserSignBox(Map<String, String> params);

    void awardRevenueLiveBoxBannerTask(int taskId, long method);

    int getTopRightBoxListSize();

    int getComId();

    String getComName();

    void setComId(int mComId);

    void setComName(String mComName);

    void reportNormalBoxReceiveResult(int nextGameId, boolean isNewInviteLive, int pos, String nextGameIFrame);

    void saveLastGameBoxId(long type, String comName);

    void onClickBtn();

    void setTodayUserSignIndex(int signSuccessIndex);

    boolean getIsUserSignSuccess();

    void setIsUserSignSuccess(boolean isUserSignSuccess);

    boolean isTreasureBoxButtonVisible();

    boolean isTreasureBoxCanAward();

    boolean isAllTreasureBoxCanOrHasReceive();

    String getCountDownTime();

    String getAllBoxState();

    boolean isNormalTreasureBox1To6AllReceived();

    LiveBoxPannel getBoxTaskTemplate();

    void resetBaseAward();

    //基础奖励数据信息
    Map<Integer, Integer> getBaseAward();

    void getBoxLotteryRewardPoolPreview(int treasureType, long treasureBoxId);

    void setFansUpgradeDlgStatus(boolean show);

    void getADTask(String taskType,boolean isNeedUserSign,  int boxType, String iFrameUrl,
                   int pageType, int floatScreenPostPosition, int floatType, ArrayList<UserLevelTaskPrize> prizes, int position);
}
