/*
 * Base dialog fragment that fills the screen and leaves the background undimmed by default.
 * onCreate applies the dialog style and then calls the init hook. onStart sizes the window and
 * sets its dimAmount from getDimAmount. show(FragmentManager) removes any fragment registered
 * under getFragmentTag and adds this one in the same transaction. Subclasses customise behaviour
 * through init, getDimAmount and getFragmentTag.
 */
package com.duowan.kiwi.badge.superfans;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.badge.impl.R;

public class BadgeNoDimAmountDialogFragment extends BaseDialogFragment {
    public static final String TAG = "BadgeNoDimAmountDialogFragment";

    @Override
    public boolean useContextSystemVisibility() {
        return true;
    }

    public void initWindow() {
        Dialog dlg = getDialog();
        if (null == dlg) {
            return;
        }

        Window window = dlg.getWindow();
        if (null == window) {
            return;
        }

        // The window fills the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        WindowManager.LayoutParams lp = window.getAttributes();

        // 背景不变暗
        lp.dimAmount = getDimAmount();
        window.setAttributes(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
        // init receives the saved instance state, not the fragment arguments. That state is null
        // on a first creation.
        init(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are reapplied on every start. initWindow returns quietly if there is
        // no dialog or window yet.
        initWindow();
    }

    /*
     * 使用指定的manager去显示dialog,并且显示的dialog不会被Id相同的dialog覆盖
     */
    public void show(FragmentManager manager) {
        if (manager == null) {
            return;
        }

        // Calling show on a fragment that is already added does nothing.
        if (!isAdded()) {
            String tag = getFragmentTag();
            //去掉之前的dialog
            Fragment fragment = manager.findFragmentByTag(tag);
            FragmentTransaction ft = manager.beginTransaction();
            if (fragment != null) {
                ft.remove(fragment);
            }
            try {
                // A destroyed manager returns before the transaction is committed, so the removal
                // of the old fragment is dropped too.
                if (manager.isDestroyed()) {
                    KLog.info(TAG, "===show, but manager is destroy====");
                    return;
                }
                // Removal and addition commit together, so the new dialog replaces the one that
                // had the same tag.
                super.show(ft, tag);
            } catch (Exception e) {
                // Exceptions from show are swallowed, and they are logged only in the test
                // environment.
                if(ArkValue.isTestEnv()) {
                    KLog.info(TAG, "===show Exception:%s====", e);
                }
            }
        }
    }

    /**
     * A return value of 0.0 leaves the background undimmed. Subclasses override this method to dim
     * it.
     */
    public float getDimAmount() {
        return 0.0f;
    }

    /**
     * This tag is used both to find the old dialog and to register the new one. Subclasses
     * returning the same tag therefore replace each other.
     */
    public String getFragmentTag() {
        return TAG;
    }

    public void init(Bundle args) {
    }
}
