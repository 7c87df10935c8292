/*
 * Shows top snack bars for multi-device live events: a persistent tip layout and short timed
 * messages. It registers with SignalCenter in onCreate so that the two IASlot methods receive
 * MultiLiveEvent events, and it unregisters in onDestroy. The activity and listener are held
 * through weak references, so each use reads them again and may find them gone.
 */
package com.dallevex.live.multilive;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.dallevex.live.multilive.even.MultiLiveEvent;
import com.dallevex.live.service.IManager;
import com.dallevex.live.ui.TopSnackBar;

import java.lang.ref.WeakReference;

public class MultiLiveTipManager extends IManager implements IMultiLiveTip {

    public WeakReference<FragmentActivity> activityRef;
    public TopSnackBar snackBar;
    public WeakReference<TopSnackBar.SnackBarListener> listenerRef;

    public MultiLiveTipManager(FragmentActivity activity, ViewGroup viewGroup,  TopSnackBar.SnackBarListener listener) {
        WeakReference<ViewGroup> viewGroupRef = new WeakReference<>(viewGroup);
        activityRef = new WeakReference<>(activity);
        listenerRef = new WeakReference<>(listener);
    }

    public final void showTip() {
        // Only one tip at a time: returns when the activity is gone or the current tip is still
        // showing.
        if (activityRef.get() == null) {
            return;
        }
        if (snackBar != null && snackBar.isShowing()) {
            return;
        }
        // The bar is kept in snackBar so that the stream event and onDestroy can hide it later.
        snackBar = TopSnackBar.makeWithLayout(activityRef.get(), TopSnackBar.noDuration, true, R.layout.mulit_live_user_live_tip);
        snackBar.setFocusable(true);
        snackBar.show();
    }

    public void showMessage(String message, TopSnackBar.SnackBarType snackBarType) {
        // Each message gets a new bar with a 5000 duration that is not kept in snackBar, so
        // onDestroy does not hide it.
        TopSnackBar mTopSnackBar = TopSnackBar.make(activityRef.get(),
                message, 5000);
        mTopSnackBar.setListener(listenerRef.get());
        mTopSnackBar.setType(snackBarType);
        mTopSnackBar.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SignalCenter.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (snackBar != null) {
            snackBar.hide();
        }
        SignalCenter.unregister(this);
    }

    //提示
    @IASlot(executorID = 1)
    public void onDeviceLinkEvent(MultiLiveEvent.SnackBarEvent event) {
        showMessage(event.message, event.snackBarType);
    }

    @IASlot(executorID = 1)
    public void onDeviceStreamDialog(MultiLiveEvent.StreamDialogEvent event) {
        // Once the activity is gone, the event neither shows nor hides the tip.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        if (event.show) {
            showTip();
        } else {
            if (snackBar != null) {
                snackBar.hide();
            }
        }
    }

}
