/*
 * Base live-room fragment that gives do-nothing defaults for the input and lifecycle callbacks its
 * parent type makes abstract, and keeps the view the parent creates. It shows at most one
 * stop-live alert at a time. The alert reports the user's choice to the subclass through
 * onRestartConfirm and clears its own reference when closed, which lets the next call build a new
 * alert.
 */
package com.duowan.liveroom;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.duowan.live.common.widget.LiveAlert;

public abstract class BaseLiveFragment extends LiveRoomBaseFragment<BaseLiveRoomActivity> {

    public LiveAlert mStopLiveAlert;

    @Nullable
    public View mMainView;

    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mMainView holds whatever the parent returned, including null, so subclasses must check
        // it before use.
        mMainView = super.onCreateView(inflater, container, savedInstanceState);
        return mMainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delegates with two fixed resource ids as btn1Msg and btn2Msg.
     */
    public void showStopAlert(String msg, boolean showAlert) {
        showStopAlert(2131823142, 2131823140, msg, showAlert);
    }

    public void showStopAlert(int btn1Msg, int btn2Msg, String msg, boolean showAlert) {
        // While an alert is held, further calls are ignored, even with a different message, until
        // it is cancelled or a button is clicked.
        if (mStopLiveAlert == null) {
            final LiveAlert.d builder = new LiveAlert.d(mContext);
            builder.n(2131823141);
            builder.e(msg);
            builder.f(btn1Msg);
            builder.a(false);
            builder.l(this);
            builder.h(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mStopLiveAlert = null;
                }
            });
            builder.i(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The positive button passes true and the negative button passes false; any
                    // other button value only clears the reference.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        L.info("BaseLiveFragment","showStopAlert->onRestartConfirm->false");
                        onRestartConfirm(true);
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        L.info("BaseLiveFragment","showStopAlert->onRestartConfirm->false");
                        onRestartConfirm(false);
                    }
                    mStopLiveAlert = null;
                }
            });
            // btn2Msg reaches the builder only when showAlert is false, so the two cases configure
            // the alert differently.
            if (!showAlert) {
                builder.j(btn2Msg);
            }
            final LiveAlert alert = builder.b();
            alert.show();

            // The reference is stored after show(). The two listeners set it back to null, which
            // reopens the guard above.
            mStopLiveAlert = alert;
        }
    }

    public abstract void onRestartConfirm(boolean flag);
}
