/*
 * Registers the pay/exchange route for a RechargePackageFragment whose work is done by an
 * ExchangeLogic component. createLogic builds that component from the is_gold argument and the
 * gold bean offline service, and the lifecycle overrides forward to it. Checked state is saved
 * when the page becomes invisible and restored when it is visible again. The pay info observer is
 * unregistered on pause, and resources are released when the view is destroyed.
 */
package com.duowan.kiwi.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.draviria.krouter.annotation.RouterPath;

import app.core.ServiceCenter2;

@RouterPath(path = Exchange.Extra.PATH, type = 1)
public class Exchange extends RechargePackageFragment<ExchangeLogic> {

    public static final String TAG = "Exchange";

    class Extra {
        static final String PATH = "pay/exchange";
    }

    @Override
    public int getContentViewId() {
        // Relies on mComponent already being set when the content view id is requested; coin mode
        // picks the coin layout.
        return mComponent.isCoinMode() ? R.layout.fragment_exchange_layout_huyacoin : R.layout.fragment_exchange_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mComponent.releaseResources();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        mComponent.saveCheckedState();
    }

    @Override
    public void onPause() {
        super.onPause();
        mComponent.unregisterPayInfoObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        mComponent.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mComponent.reportNotExchange();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mComponent.onViewCreated(view);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        mComponent.restoreCheckedState();
    }

    @Override
    public ExchangeLogic createLogic(FragmentActivity activity) {
        // A missing bundle or missing key counts as gold. For example, is_gold false with gold
        // beans offline gives isEmoticonOffline true, while an absent is_gold gives false whatever
        // the offline state.
        boolean isGold = getArguments() == null || getArguments().getBoolean("is_gold", true);
        boolean goldBeanOffline = ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline();
        boolean isEmoticonOffline = !isGold && goldBeanOffline;
        ExchangeLogic logic = new ExchangeLogic(activity, this, isEmoticonOffline);
        logic.setShowBeanSuccessToast(true);
        return logic;
    }
}
