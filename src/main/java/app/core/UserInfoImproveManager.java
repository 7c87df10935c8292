/*
 * Shows the profile-completion dialog, reusing the fragment already registered under its tag if
 * there is one. getInstance creates the single instance lazily on its first call.
 * showImproveDialog refreshes the fragment's arguments and adds the fragment if it is not yet
 * added. It then commits either allowing state loss or normally, depending on whether the
 * fragment's Dialog exists yet.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.userinfo.base.impl.userinfo.panel.UserInfoImproveDialogFragment;

/**
 * 弹出完善资料弹框的帮助类
 *
 */
public class UserInfoImproveManager {
    public static UserInfoImproveManager sInstance;

    public static UserInfoImproveManager getInstance() {
        if (sInstance == null) {
            sInstance = new UserInfoImproveManager();
        }
        return sInstance;
    }

    /**
     * 弹出完善资料弹框
     *
     * @param activity        帮助弹出Dialog的Activity
     * @param fromChannel     作为resetInfo参数传给弹框
     * @param fromChannelPage 是否在频道页弹
     */
    public void showImproveDialog(FragmentActivity activity, boolean fromChannel, boolean fromChannelPage) {
        if (activity == null) {
            if (ArkValue.debuggable()) {
                KLog.debug("UserInfoImproveManager", "activity is null");
            }
            return;
        }
        FragmentManager ft = activity.getSupportFragmentManager();
        // Looking the fragment up by tag means repeated calls update one dialog instead of
        // stacking new ones.
        DialogFragment existingDialog = (DialogFragment) (ft.findFragmentByTag("UserInfoImproveDialogFragment"));
        FragmentTransaction fragmentTransaction = ft.beginTransaction();

        Bundle args = new Bundle();
        args.putBoolean("fromChannelPage", fromChannelPage);
        args.putBoolean("resetInfo", fromChannel);

        if (existingDialog == null) {
            existingDialog = new UserInfoImproveDialogFragment();
        }

        // setArguments throws IllegalStateException once the fragment's state has been saved. In
        // that case the new values are merged into the existing Bundle so the dialog still sees
        // them.
        try {
            existingDialog.setArguments(args);
        } catch (IllegalStateException e) {
            Bundle builtInArgsCached = existingDialog.getArguments();
            builtInArgsCached.putAll(args);
        }

        if (!existingDialog.isAdded()) {
            fragmentTransaction.add(existingDialog, "UserInfoImproveDialogFragment");
        }

        Dialog dialog = existingDialog.getDialog();

        // No Dialog yet means the fragment's dialog has not been created. The add is then
        // committed with state loss allowed, which also works after onSaveInstanceState.
        if (dialog == null) {
            if (ArkValue.debuggable()) {
                KLog.debug("UserInfoImproveManager", "dialog is null");
            }
            fragmentTransaction.commitAllowingStateLoss();
            return;
        }

        // show is called only when the existing dialog is not showing. The commit below runs in
        // either case.
        if (!dialog.isShowing()) {
            fragmentTransaction.show(existingDialog);
        }
        fragmentTransaction.commit();
    }
}
