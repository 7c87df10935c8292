/*
 * Base for live-room interaction dialogs. Subclasses supply the tag, the layout and view setup.
 * The base inflates the layout, records the orientation at creation and tracks visibility in
 * mShown. show and hide check both mShown and isAdded, so a repeated call does nothing. Pausing
 * dismisses the dialog unless it is hidden.
 */
package com.dallevex.live.interact;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dallevex.live.ui.BaseSupportDialogFragment;

/**
 * <p> 直播间互动组件基类
 * <p>
 */
public abstract class BaseInteractionDialogFragment extends BaseSupportDialogFragment {
    /**
     * To indicate is it landscape mode for the time going into this dialog
     **/
    public boolean mIsLand = false;

    /** To indicate whether component view is shown **/
    public boolean mShown = false;

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the host has
        // saved its state, which can happen when onPause triggers this. mShown is reset on every
        // path.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getActivity()) {
            int ori = getActivity().getResources().getConfiguration().orientation;
            // An orientation that is neither landscape nor portrait, such as undefined, leaves
            // mIsLand unchanged.
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                mIsLand = true;
            } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                mIsLand = false;
            }
        }
        setStyle(STYLE_NORMAL, R.style.CommonFragmentDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResourceId(), container, false);
    }

    /**
     * Subclasses that override this must call super, because initViews runs here once the view
     * exists.
     */
    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            dismiss();
        }
    }

    public void show(FragmentManager fragmentManager) {
        if (!isAdded() && !mShown) {
            // mShown is set before show, so a second call made before the fragment is added is
            // ignored.
            mShown = true;
            super.show(fragmentManager, getTAG());
        }
    }

    public void hide() {
        if (this.isAdded() && this.mShown) {
            mShown = false;
            this.dismiss();
        }

    }

    public abstract String getTAG();
    public abstract int getLayoutResourceId();
    public abstract void initViews();
}
