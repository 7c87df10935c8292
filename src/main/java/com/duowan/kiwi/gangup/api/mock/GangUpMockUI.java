/*
 * A mock IGangUpUI whose methods each log an error under TAG. The two that return values hand back
 * new empty objects, and the dialog methods never call their callback, so a caller waiting for the
 * change-channel answer gets none.
 */
package com.duowan.kiwi.gangup.api.mock;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gangup.api.IGangUpUI;

import org.jetbrains.annotations.NotNull;

public class GangUpMockUI implements IGangUpUI {
    public static final String TAG = "GangUpMockUI";

    @Override
    public void addGangUpFragment(FragmentManager fragmentManager, @NotNull int container) {
        KLog.error(TAG, "addGangUpFragment mock");
    }

    @Override
    public Fragment getGangUpFragment() {
        KLog.error(TAG, "getGangUpFragment mock");
        // A new blank Fragment on each call, so callers get a non-null fragment but never the same
        // one twice.
        return new Fragment();
    }

    @Override
    public void registerInteraction() {
        KLog.error(TAG, "registerInteraction mock");
    }

    @Override
    public View createMediaAlertView(Context context) {
        KLog.error(TAG, "createMediaAlertView mock");
        // An empty FrameLayout built on the given context, so a caller can add it to a layout
        // without a null check.
        return new FrameLayout(context);
    }

    @Override
    public void showConfirmDialog(GangUpChangeChannelCallback callback) {
        KLog.error(TAG, "showConfirmDialog mock");
    }

    @Override
    public void forceShowConfirmDialog(GangUpChangeChannelCallback callback) {
        KLog.error(TAG, "forceShowConfirmDialog mock");
    }
}
