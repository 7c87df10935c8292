/*
 * Provides the star-show share dialog on top of BaseShareDialogFragment. getInstance returns the
 * fragment already registered under TAG, which is the simple class name, or a new one, and
 * cancelling hides the dialog instead of removing it.
 */
package com.dallevex.live.share.starshow;

import androidx.fragment.app.FragmentManager;

import com.dallevex.live.share.base.BaseShareDialogFragment;

public class StarShowShareDialogFragment extends BaseShareDialogFragment {

    public static final String TAG = StarShowShareDialogFragment.class.getSimpleName();

    public static StarShowShareDialogFragment getInstance(FragmentManager fragmentManager) {
        StarShowShareDialogFragment shareDialogFragment = (StarShowShareDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (null == shareDialogFragment) {
            shareDialogFragment = new StarShowShareDialogFragment();
        }
        return shareDialogFragment;
    }

    @Override
    public int getLayoutId() {
        return 2131494221;
    }

    @Override
    public void clickCancel() {
        hide();
    }
}
