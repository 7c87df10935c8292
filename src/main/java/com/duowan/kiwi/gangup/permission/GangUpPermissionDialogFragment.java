/*
 * A dialog that lists the gang-up permissions and sends the user to the matching settings page.
 * getInstance returns the fragment already registered under TAG in the given FragmentManager, or a
 * new one, and show adds it under that same tag, so repeated calls reach one instance. Once the
 * layout is inflated, onViewCreated looks up the four item views and then wires their clicks. The
 * dismiss button closes the dialog, the float-window and voice items pass the host activity to
 * GangUpPermissionHelper, and the lock item only shows a toast.
 */
package com.duowan.kiwi.gangup.permission;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gangup.impl.R;

import com.duowan.biz.util.ToastUtil;

public class GangUpPermissionDialogFragment extends BaseDialogFragment {
    private static final String TAG = "GangUpPermissionDialogFragment";
    private View mIKnowBtn;
    private View mFloatWindowItem;
    private View mVoiceItem;
    private View mLockItem;

    /**
     * Looking up by TAG returns the instance that an earlier show attached, so a second request
     * reuses it instead of stacking another dialog.
     */
    public static GangUpPermissionDialogFragment getInstance(FragmentManager fragmentManager) {
        GangUpPermissionDialogFragment fragment = (GangUpPermissionDialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null)
            fragment = new GangUpPermissionDialogFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gangup_permission_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before setListeners, because the listeners are set on the fields it
        // fills.
        initViews();
        setListeners();
    }

    private void setListeners() {
        mIKnowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mFloatWindowItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GangUpPermissionHelper.openFloatWindowSettings(getActivity());
            }
        });

        mVoiceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GangUpPermissionHelper.openVoiceSettings(getActivity());
            }
        });

        mLockItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(R.string.gangup_lock_app_tips);
            }
        });
    }

    private void initViews() {
        mIKnowBtn = findView(R.id.gangup_permission_dialog_i_know);
        mFloatWindowItem = findView(R.id.gangup_permission_item_float);
        mVoiceItem = findView(R.id.gangup_permission_item_voice);
        mLockItem = findView(R.id.gangup_permission_item_lock);
    }

    public void show(FragmentManager fragmentManager) {
        try {
            // Shows only when the fragment is neither added nor visible, so a second call on the
            // same instance does nothing; any exception from showing is logged and swallowed.
            if (!isAdded() && !isVisible()) {
                show(fragmentManager, TAG);
            }
        } catch (Exception e) {
            KLog.error(TAG, "[show] show failed");
        }
    }
}
