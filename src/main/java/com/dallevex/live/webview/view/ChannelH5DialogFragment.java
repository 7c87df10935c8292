/*
 * Channel-specific floating web dialog: start fetches the existing instance or a new one, sets its
 * url and pause behavior, and shows it through the parent's show, which either adds it or reloads
 * the url.
 */
package com.dallevex.live.webview.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ChannelH5DialogFragment extends ComponentDialogFragment {
    public static final String TAG = "ChannelH5DialogFragment";

    /**
     * Reuses a fragment already registered under the tag show uses so only one instance is shown.
     */
    public static ChannelH5DialogFragment getInstance(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentByTag(ComponentDialogFragment.TAG);
        // A plain ComponentDialogFragment found under that tag is not reused; a new instance is
        // returned instead.
        return fragment instanceof ChannelH5DialogFragment ? (ChannelH5DialogFragment) fragment : new ChannelH5DialogFragment();
    }

    public static void start(FragmentManager fragmentManager, String url, boolean pauseDismiss) {
        ComponentDialogFragment dialogFragment = getInstance(fragmentManager);
        dialogFragment.setUrl(url);
        dialogFragment.setPauseDismiss(pauseDismiss);
        dialogFragment.show(fragmentManager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so this style replaces the orientation-based one the parent
        // sets there.
        setStyle(0, R.style.WindowSlideonScale);
    }
}
