/*
 * Gang-up UI entry point: it builds a view or fragment, shows it in a container through a
 * FragmentManager, dismisses it, and notifies registered callbacks of channel changes with a
 * visibility flag.
 */
package com.duowan.kiwi.gangup;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;

import ryxq.NonNull3;

public interface IGangUpUI {
    View createView(Context context);

    Fragment getFragment();

    void addChangeChannelCallback(GangUpChangeChannelCallback callback);

    void removeChangeChannelCallback(GangUpChangeChannelCallback callback);

    void show(FragmentManager fm, @NonNull3 int containerId);

    void dismiss();

    interface GangUpChangeChannelCallback {
        void onChangeChannel(boolean mIsGangUpVisible);
    }
}
