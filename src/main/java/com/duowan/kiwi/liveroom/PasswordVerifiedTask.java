/*
 * Main-thread success step of a password query: it stores the accepted hash with the session
 * adapter, hides the keyboard when the clicked view and the fragment's activity still exist, and
 * then lets verifyOnSuccess decide where to go.
 */
package com.duowan.kiwi.liveroom;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter;

import app.core.ServiceCenter2;

public class PasswordVerifiedTask implements Runnable {

    public final PasswordQueryCallback queryCallback;

    public PasswordVerifiedTask(PasswordQueryCallback myCallback) {
        queryCallback = myCallback;
    }

    @Override
    public void run() {
        if (ArkValue.debuggable()) {
            KLog.debug(PasswordDialogFragment.TAG, "tryGetLivingInfo onSuccess");
        }

        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).updatePasswordForFM(queryCallback.password);

        if (queryCallback.view != null && queryCallback.submitListener.fragment.getActivity() != null) {
            queryCallback.submitListener.fragment.hideInputMethod(queryCallback.view);
        }
        queryCallback.submitListener.fragment.verifyOnSuccess();
    }
}
