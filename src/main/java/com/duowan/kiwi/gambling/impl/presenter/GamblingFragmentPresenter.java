/*
 * Connects the betting panel to the gambling and user info services. bindData registers on the
 * event bus, pushes any cached betting list and binds a list observer; unbindData undoes both.
 * Bet, open, pond and settlement events call queryAsset, and its balance reply returns as a card
 * package response forwarded through setMyBean. End and info-change events push single items, and
 * exchange and help events open pages in the fragment's activity and report clicks.
 */
package com.duowan.kiwi.gambling.impl.presenter;

import app.core.ServiceCenter2;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.gambling.api.IGamblingModule;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.gambling.impl.fragment.IGamblingFragment;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class GamblingFragmentPresenter implements IGamblingFragmentPresenter {

    /**
     * Set once in the constructor; every callback goes through it.
     */
    public IGamblingFragment fragment;

    public GamblingFragmentPresenter(IGamblingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void queryAsset() {
        ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(false);
        ServiceCenter2.getService(IGamblingModule.class).queryMyBet();
    }

    @Override
    public void bindData() {
        // Registering comes first so event handlers are live before the cached list is pushed and
        // the observer is bound.
        ArkUtils.register(this);
        loadCachedGambling();
        ServiceCenter2.getService(IGamblingModule.class).bindGamblingList(this, gamblingBinder);
    }

    @Override
    public void unbindData() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(IGamblingModule.class).unBindGamblingList(this);
    }

    /**
     * Pushes the service's current list at once, skipping an empty one so the views keep their
     * state. The service must return a non-null list, since isEmpty is called on it.
     */
    public final void loadCachedGambling() {
        List<GameLiveGamblingData.GamblingData> gamblingDataList = ServiceCenter2.getService(IGamblingModule.class).getAllGamblingData();
        if (!gamblingDataList.isEmpty()) {
            fragment.onGamblingDataReceived(gamblingDataList);
        }
    }

    /**
     * Forwards only non-empty lists; a null or empty update returns false and leaves the fragment
     * untouched.
     */
    public ViewBinder<Object, List<GameLiveGamblingData.GamblingData>> gamblingBinder = new ViewBinder<Object, List<GameLiveGamblingData.GamblingData>>() {
        @Override
        public boolean bindView(Object view, List<GameLiveGamblingData.GamblingData> newValue) {
            if (FP.empty(newValue)) {
                return false;
            }
            fragment.onGamblingDataReceived(newValue);

            return true;
        }
    };

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBuyBet(GamblingCallback.GamblingBuyBet event) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBetPondNotEnough(GamblingCallback.BetPondNotEnough event){
        KLog.info("GamblingPresenter", "onBetPondNotEnough");
        this.queryAsset();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenSuccess(GamblingCallback.BetOpenSuccess event){
        KLog.info("GamblingPresenter", "onOpenSuccess");
        this.queryAsset();
        ServiceCenter2.getService(IReportModule.class).event("Status/Guess/KaiPanSuccess");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBetSuccess(GamblingCallback.BetSuccess event){
        KLog.info("GamblingPresenter", "onBetSuccess");
        this.queryAsset();
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Guess/BeansSuccess");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingSettlement(GamblingCallback.GamblingSettlement event) {
        KLog.info("GamblingPresenter", "onGamblingSettlement");
        this.queryAsset();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingEnd(GamblingCallback.GamblingEnd event) {
        KLog.info("GamblingPresenter", "onGamblingEnd");
        // Only non-null data is forwarded, as a single item rather than a full list.
        if (event.mData != null) {
            fragment.onGamblingDataChanged(event.mData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingAllEnd(GamblingCallback.GamblingAllEnd event) {
        if (ArkValue.debuggable()) {
            KLog.debug("GamblingPresenter", "onGamblingAllEnd");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingExchange(GamblingCallback.GamblingExchange event) {
        KLog.info("GamblingPresenter", "GamblingExchange");
        // Opens the recharge view in the fragment's activity and reports it twice, once with the
        // screen and once as a click event.
        ServiceCenter2.getService(IExchangeModule.class).showRechargeView(fragment.getActivity(), 2);
        ServiceCenter2.getService(IReportModule.class).reportEventWithScreen("10126");
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Guess/Recharge");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingHelp(GamblingCallback.GamblingHelp event) {
        KLog.info("GamblingPresenter", "GamblingHelp");
        // Opens the help page using the same address as GamblingFragment.LIMIT_TIP_URL, written
        // inline here.
        ServiceCenter2.getService(ISpringBoard.class).iStart(fragment.getActivity(), "https://blog.streaming.example/product/141", "");
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Guess/Help");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingInfoChanged(GamblingCallback.GamblingInfoChanged event) {
        KLog.info("GamblingPresenter", "onGamblingInfoChanged");
        if (event.mData != null) {
            fragment.onGamblingDataChanged(event.mData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQueryCardPackageResp(EventUserInfo.QueryCardPackageResp event) {
        // arg0 is passed to the fragment as the bean balance.
        if (event != null) {
            KLog.info("GamblingPresenter", "onQueryCardPackageResp (%d)", event.arg0);
            fragment.setMyBean(event.arg0);
        }
    }
}
