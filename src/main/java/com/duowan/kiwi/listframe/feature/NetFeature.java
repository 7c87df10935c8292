/*
 * Watches the app-wide network status property from onCreate until onDestroyView and reports each
 * change to an OnNetworkChangeListener after a 300 ms debounce on the main handler. Every
 * debounced change first fires onNetworkStatusChanged, then classifies the connection as Wi-Fi,
 * another available network, or none, and calls the matching listener method. In both connected
 * cases the feature asks the auto-refresh listener to refresh, but only when the list is currently
 * empty. Either listener can be replaced through its setter after construction.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.dallevex.mtp.utils.NetworkUtils;

import app.core.CustomFeature;

@Feature
public class NetFeature extends CustomFeature
{
    public static final String TAG = "NetFeature";

    public OnNetworkChangeListener mListener;
    public AutoRefreshFeature.AutoRefreshListener mAutoRefreshListener;

    public NetFeature(OnNetworkChangeListener listener, AutoRefreshFeature.AutoRefreshListener autoRefreshListener){
        mListener = listener;
        mAutoRefreshListener = autoRefreshListener;
    }

    public void setListener(OnNetworkChangeListener listener){
        mListener = listener;
    }

    public void setAutoRefreshListener(AutoRefreshFeature.AutoRefreshListener listener){
        mAutoRefreshListener = listener;
    }

    public interface OnNetworkChangeListener {
        void onChangeToWifi();

        void onChangeToMobile();

        void onChangeToNoNetwork();

        void onNetworkStatusChanged();
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing here pairs with the unsubscribe in onDestroyView.
        Properties.networkStatus.getEntity().subscribe(mNetworkChangeListener);
    }

    public DependencyProperty.Observer<String> mNetworkChangeListener = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String s) {
            KLog.info(TAG, "netChanged: " + s);
            // Dropping the pending runnable before reposting collapses a burst into one callback:
            // changes at 0, 100 and 250 ms produce a single onNetworkChange at about 550 ms.
            BaseApp.gMainHandler.removeCallbacks(mOnNetworkChangeRunnable);
            BaseApp.gMainHandler.postDelayed(mOnNetworkChangeRunnable, 300);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes in onDestroyView while subscribing in onCreate, so the observer is detached
        // whenever the view goes away; a pending delayed runnable is removed here too.
        Properties.networkStatus.getEntity().unsubscribe(mNetworkChangeListener);
        BaseApp.gMainHandler.removeCallbacks(mOnNetworkChangeRunnable);
    }

    public Runnable mOnNetworkChangeRunnable = new Runnable() {
        @Override
        public void run() {
            onNetworkChange();
        }
    };

    private void onNetworkChange() {
        // With no listener the change is ignored entirely, including the auto refresh.
        if(mListener == null){ return; }
        mListener.onNetworkStatusChanged();
        if(isWifiEnable()){//network change to wifi
            KLog.info(TAG, "[onNetworkChange] wifi");
            mListener.onChangeToWifi();
            autoRefresh();
        }else {
            // Wi-Fi was checked first, so this branch only covers a network that is available but
            // not Wi-Fi.
            if(ArkUtils.networkAvailable()){//network change to 2g/3g
                KLog.info(TAG, "[onNetworkChange] 2G3G");
                mListener.onChangeToMobile();
                autoRefresh();
            }else{
                KLog.info(TAG, "[onNetworkChange] no net");
                mListener.onChangeToNoNetwork();
            }
        }
    }

    private void autoRefresh() {
        // A list that already shows items is left alone, so reconnecting does not reload visible
        // content.
        if(getIListViewListener().isEmpty()){
            mAutoRefreshListener.autoRefresh(false);
        }
    }

    private boolean isWifiEnable() {
        return NetworkUtils.isWifiActive();
    }
}
