/*
 * Defines the guessing logic the UI talks to. Request methods return nothing, and their outcomes
 * reach callers through bind methods that attach a ViewBinder to an owner object. Each bind is
 * paired with an unbind that takes the same owner, while plain getters return the latest value
 * directly. Bet requests carry order, amount and side identifiers, and the history and commission
 * values follow the same request-then-bind pattern.
 */
package com.duowan.kiwi.gambling.api;

import com.duowan.HUYA.GambleRecord;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData;

import java.util.ArrayList;
import java.util.List;

public interface IGamblingModule {
    String GAMBLING_BET_REGULATION = "https://blog.example/product/195";//竞猜玩法规则链接

    int INVALID_COMMISSION = -1;//无效佣金
	int HISTORY_LIST_FAILED_BY_OTHER = 1;//接口数据报错
	int HISTORY_LIST_FAILED_BY_SERVER = 2;//服务器返回失败

    void getOrderId();
    /**
     * Unlike betReq, openReq also takes an account type; both name the side by unitId.
     */
    void betReq(Integer orderId, Long betAmount, Integer unitId);
    void openReq(Integer orderId, Long betAmount, Integer accountType, Integer unitId);
    /**
     * Takes only an amount and odds, with no order id or side id among its arguments.
     */
    void continueBet(Long betAmount, Float odds);
    void queryMyBet();

    //logic---------------------------------------------------------------------------------------
    <V> void bindIsGamblingVisible(V v, ViewBinder<V, Boolean> vViewBinder);
    <V> void unbindIsGamblingVisible(V v);

    <V> void bindGamblingSubmitSwitch(V v, ViewBinder<V, Boolean> vViewBinder);
    <V> void unbindGamblingSubmitSwitch(V v);

    boolean isGamblingVisible();

    boolean isSubmitSwitch();

    <V> void bindGamblingList(V v, ViewBinder<V, List<GameLiveGamblingData.GamblingData>> vViewBinder);
    <V> void unBindGamblingList(V v);

    List<GameLiveGamblingData.GamblingData> getAllGamblingData();
    int getGamblingListSize();

    /**
     * Assembles a GamblingSettlementData from the given names and the flag for showing commission.
     */
    GameLiveGamblingData.GamblingSettlementData buildSettlementData(String winnerName, boolean isShowCommission, String rewardUserName, String gameName);

    void queryGamblingHistoryList();
    <V> void bindGamblingHistoryList(V v, ViewBinder<V, ArrayList<GambleRecord>> vViewBinder);
    <V> void unbindGamblingHistoryList(V v);
    /**
     * 获取竞猜记录
     */
    ArrayList<GambleRecord> getGamblingHistory();

    <V> void bindGamblingCommission(V v, ViewBinder<V, Integer> vViewBinder);
    <V> void unbindGamblingCommission(V v);

    int getGamblingCommission();

    <V> void bindGamblingNewTag(V v, ViewBinder<V, Boolean> vViewBinder);
    <V> void unbindGamblingNewTag(V v);

    void onGamblingButtonClicked();
}
