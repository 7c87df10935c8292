/*
 * Supplies a click-user dialog fragment that reuses whatever fragment is registered under the tag
 * "VoiceChatClickUserDialogFragment" and gives it InteractClickUserPresenterImpl as its presenter.
 */
package com.dallevex.voicechat.micaction;

import androidx.fragment.app.FragmentManager;

import com.duowan.live.voicechat.micaction.VoiceChatClickUserDialogFragment;

public class InteractClickUserDialogFragment extends VoiceChatClickUserDialogFragment {

    public static InteractClickUserDialogFragment getInstance(FragmentManager manager) {
        InteractClickUserDialogFragment fragment = (InteractClickUserDialogFragment) manager
                .findFragmentByTag("VoiceChatClickUserDialogFragment");
        if (fragment == null) {
            fragment = new InteractClickUserDialogFragment();
        }
        return fragment;
    }

    @Override
    public void onCreatePresenter() {
        // The null check means repeated calls neither replace the presenter nor run its onCreate a
        // second time.
        if (mPresenter == null) {
            mPresenter = new InteractClickUserPresenterImpl(this);
            mPresenter.onCreate();
        }
    }

}
