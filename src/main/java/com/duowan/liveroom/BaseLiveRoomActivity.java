/*
 * Hosts the live-room screens one fragment at a time, inside a container view chosen by the
 * subclass. showLiveRoomFragment removes any fragment already under the same tag, wires the new
 * one to this activity's tint manager and listener, and replaces the container content. It also
 * posts any fail reason found in the bundle to the handler. The current tag survives recreation
 * through the saved-instance bundle, and pending fail-reason work is dropped in onDestroy.
 */
package com.duowan.liveroom;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.auk.util.L;
import com.duowan.liveroom.api.ILiveRoomListener;
import com.dallevex.live.ui.BaseFragmentActivity;

import app.core.StatusBarTintManager;

/**
 * 直播间Activity
 **/
public abstract class BaseLiveRoomActivity extends BaseFragmentActivity implements ILiveRoomTransfer, ILiveRoomListener {

    public static final String TAG = "liveRoom";
    /**
     * Set only after the replace transaction is committed without throwing. Unlike the tag, it is
     * not restored on recreation.
     */
    public LiveRoomBaseFragment mCurrFragment;
    public StatusBarTintManager mTintManager;
    public String mCurrentFragmentTag;
    public Runnable mFailRunnable = null;
    public static final String KEY_CURRENT_FRAGMENT_TAG = "KEY_CURRENT_FRAGMENT_TAG";

    public void postFailReason(String msg) {
        // A null or empty message posts nothing and leaves any earlier pending runnable in place.
        if (!TextUtils.isEmpty(msg)) {
            // The runnable is rebuilt for each message; a pending one with older text is dropped first.
            if (mFailRunnable != null && mHandler != null) {
                mHandler.removeCallbacks(mFailRunnable);
            }
            mFailRunnable = new Runnable() {
                @Override
                public void run() {
                    showFailReason(msg);
                }
            };
            if (mHandler != null) {
                mHandler.post(mFailRunnable);
            }
        }
    }

    public void showLiveRoomFragment(LiveRoomBaseFragment fragment, String fragmentTag, Bundle bundle) {
        L.info(TAG, "[开播过程]showLiveRoomFragment：" + fragmentTag);
        // A missing bundle counts as no message, so nothing is posted.
        postFailReason(bundle != null ? bundle.getString(LiveRoomBaseFragment.FAIL_REASON) : null);
        FragmentManager fm = getSupportFragmentManager();
        Fragment temp = fm.findFragmentByTag(fragmentTag);
        if (temp != null) {
            L.info(TAG, "remove fragment " + fragmentTag);
            try {
                FragmentTransaction ft = fm.beginTransaction();
                // commitAllowingStateLoss lets the removal go through even after state has been
                // saved. A failure is only logged, and the replace below is still attempted.
                ft.remove(temp).commitAllowingStateLoss();
            } catch (Exception e) {
                L.error(TAG, e);
            }
        }
        try {
            fragment.setTintManager(mTintManager);
            fragment.setLiveRoomListener(this);
            if (bundle != null) {
                // Arguments are set only when a bundle is given, so the fragment otherwise keeps
                // any arguments it already had.
                fragment.setArguments(bundle);
            }

            fm.beginTransaction()
                    .replace(getFragmentContainerViewId(), fragment, fragmentTag)
                    .commitAllowingStateLoss();
            mCurrFragment = fragment;
            mCurrentFragmentTag = fragmentTag;
        } catch (Exception e) {
            L.error(TAG, e);
        }
        L.info(TAG, "add live room fragment " + fragmentTag);
    }

    public abstract void showFailReason(String msg);

    @IdRes
    public abstract int getFragmentContainerViewId();

    public abstract void onTransferHome(Bundle bundle);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mCurrentFragmentTag = savedInstanceState.getString(KEY_CURRENT_FRAGMENT_TAG);
            L.info(TAG, "onCreate: mCurrentFragmentTag = " + mCurrentFragmentTag + " , savedInstanceState = " + savedInstanceState.toString());
        }
    }

    @Override
    public void onDestroy() {
        // Removing the callback stops a queued fail message from calling showFailReason after
        // destruction.
        mTintManager = null;
        if (mFailRunnable != null) {
            if (mHandler != null) {
                mHandler.removeCallbacks(mFailRunnable);
            }
            mFailRunnable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate under the same key; a null tag is stored as null.
        outState.putString(KEY_CURRENT_FRAGMENT_TAG, mCurrentFragmentTag);
    }

}
