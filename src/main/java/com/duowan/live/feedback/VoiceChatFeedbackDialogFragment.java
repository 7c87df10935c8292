package com.duowan.live.feedback;

import androidx.fragment.app.FragmentManager;

/**
 * Feedback dialog of the voice chat room, on the same layout and feedback types as the settings feedback.
 */
public class VoiceChatFeedbackDialogFragment extends SettingFeedBackFragment {

    public static final String TAG = VoiceChatFeedbackDialogFragment.class.getSimpleName();

    /**
     * Reuses a fragment already added under TAG.
     */
    public static VoiceChatFeedbackDialogFragment getInstance(FragmentManager fm) {
        VoiceChatFeedbackDialogFragment fragment = (VoiceChatFeedbackDialogFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new VoiceChatFeedbackDialogFragment();
        }
        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
