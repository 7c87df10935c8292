package com.duowan.live.feedback;

import android.util.SparseIntArray;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.R;

import app.core.FeedbackOption;

/**
 * Feedback dialog of the live settings board, on the same layout and feedback types as the star show settings feedback.
 */
public class SettingFeedBackFragment extends BaseFeedbackDialogFragment {

    public static final String TAG = SettingFeedBackFragment.class.getSimpleName();

    /**
     * Reuses a fragment already added under TAG.
     */
    public static SettingFeedBackFragment getInstance(FragmentManager fm) {
        SettingFeedBackFragment fragment = (SettingFeedBackFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new SettingFeedBackFragment();
        }
        return fragment;
    }

    private SparseIntArray getFeedbackRadioInfo() {
        SparseIntArray feedbackRadioInfo = new SparseIntArray();
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_0, 2131822924);
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_1, 2131822927);
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_2, 2131822931);
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_3, 2131822928);
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_4, 2131822934);
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_5, 2131822941);
        return feedbackRadioInfo;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public FeedbackOption getFeedbackOption() {
        FeedbackOption feedbackOption = new FeedbackOption();
        feedbackOption.setLayoutId(isLandscape() ? 2131494199 : 2131494351);
        feedbackOption.setEditTextId(2131297948);
        feedbackOption.setSubmitButtonId(2131300417);
        feedbackOption.setCountTextId(2131297947);
        feedbackOption.setButtonTextColor(2131100847);
        feedbackOption.setRadioInfo(getFeedbackRadioInfo());
        feedbackOption.setContactInputId(R.id.et_contact_input);
        return feedbackOption;
    }

    @Override
    public void onBackPress() {
        hide();
    }
}
