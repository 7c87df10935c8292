/*
 * Builds the star show settings feedback dialog on top of BaseFeedbackDialogFragment by supplying
 * a FeedbackOption. getFeedbackOption chooses the layout by orientation and names the views for
 * text input, submit, count text and contact input. It also adds six radio buttons mapped to
 * resource ids. getInstance reuses a fragment already registered under TAG, or creates a new one
 * without adding it. Pressing back hides the dialog and posts an IndexedSource event through
 * ArkUtils.
 */
package com.duowan.live.live.living.starshow.settingboard;

import android.util.SparseIntArray;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.live.feedback.BaseFeedbackDialogFragment;

import app.core.FeedbackOption;
import app.core.IndexedSource;
import app.core.IconTextEntry;

public class StarShowSettingFeedBackFragment extends BaseFeedbackDialogFragment{

    public static final String TAG = StarShowSettingFeedBackFragment.class.getSimpleName();

    private SparseIntArray getFeedbackRadioInfo() {
        // Keys are the radio button view ids, and values are the resource ids passed with them to
        // setRadioInfo.
        SparseIntArray feedbackRadioInfo = new SparseIntArray();
        // 6种反馈类型
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_0, 2131822924);
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_1, 2131822927);
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_2, 2131822931);
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_3, 2131822928);
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_4, 2131822934);
        feedbackRadioInfo.put(R.id.radio_btn_feedback_type_5, 2131822941);
        return feedbackRadioInfo;
    }

    public static StarShowSettingFeedBackFragment getInstance(FragmentManager fm) {
        StarShowSettingFeedBackFragment fragment = (StarShowSettingFeedBackFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new StarShowSettingFeedBackFragment();
        }
        return fragment;
    }

    @Override
    public FeedbackOption getFeedbackOption() {
        FeedbackOption feedbackOption = new FeedbackOption();
        // This is evaluated each time getFeedbackOption runs, so the layout follows the
        // orientation at that moment.
        feedbackOption.setLayoutId(isLandscape() ? 2131494199 : 2131494351);
        feedbackOption.setEditTextId(2131297948);
        feedbackOption.setSubmitButtonId(2131300417);
        feedbackOption.setCountTextId(2131297947);
        feedbackOption.setButtonTextColor(2131100847); // 设置反馈对话框按钮文字颜色。
        feedbackOption.setRadioInfo(getFeedbackRadioInfo()); // 设置反馈界面单选框信息。
        feedbackOption.setContactInputId(R.id.et_contact_input); // 设置联系方式输入框

        return feedbackOption;
    }

    @Override
    public void onBackPress() {
        hide();
        ArkUtils.send(new IndexedSource(-1, IconTextEntry.DEFAULT_ENTRY));
    }
}
