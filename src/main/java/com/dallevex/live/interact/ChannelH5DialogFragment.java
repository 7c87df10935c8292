/*
 * Shows a general H5 page as a dialog built on ComponentDialogFragment. start looks up or creates
 * the instance, gives it the URL and the pause-dismiss flag, and then shows it on the given
 * FragmentManager.
 */
package com.dallevex.live.interact;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.webview.view.ComponentDialogFragment;

/**
 * Intro: 公用页面，通用H5页面
 */
public class ChannelH5DialogFragment extends ComponentDialogFragment {

    public static final String TAG = "ChannelH5DialogFragment";

    /**
     * Reuses a fragment already added under the tag show uses so one instance is kept per FragmentManager.
     */
    public static ChannelH5DialogFragment getInstance(FragmentManager fragmentManager) {
        // A fragment found under that tag that is some other ComponentDialogFragment type is not
        // reused; a new instance is created instead.
        Fragment dialogFragment = fragmentManager.findFragmentByTag(ComponentDialogFragment.TAG);
        return dialogFragment instanceof ChannelH5DialogFragment ? (ChannelH5DialogFragment) dialogFragment : new ChannelH5DialogFragment();
    }

    public static void start(FragmentManager fragmentManager, String url, boolean isPauseDismiss) {
        ChannelH5DialogFragment dialogFragment = getInstance(fragmentManager);
        // The setters run before show, so a reused instance displays the new URL and flag.
        dialogFragment.setUrl(url);
        dialogFragment.setPauseDismiss(isPauseDismiss);
        dialogFragment.show(fragmentManager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.KBaseDialog);
    }
}
