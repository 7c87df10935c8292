/*
 * Singleton IUserCardUI that shows, dismisses and queries a user-card dialog in a FragmentManager.
 * dismissUserCard and isUserCardShow find that dialog only by the tag AnchorDetailFragmentDialog.
 * The activity-based card goes to a new VipCardModule, and the guardian dialog goes to
 * GuardianDialogHelper.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.usercard.api.IUserCardUI;
import com.duowan.kiwi.usercard.api.config.UserCardConfig;
import com.duowan.kiwi.usercard.api.listener.OnDismissListener;
import com.duowan.kiwi.usercard.impl.dialog.AnchorDetailFragmentDialog;
import com.duowan.kiwi.usercard.impl.dialog.GuardianDialogHelper;

public class UserCardUIImpl implements IUserCardUI {
    /**
     * Time of the last accepted FragmentManager-based show; shared by every caller because the
     * instance is a singleton.
     */
    public long lastShowTime = 0;

    public static UserCardUIImpl getInstance() {
        return SingletonHolder2.getInstance();
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * once; the private constructor keeps other instances from being made.
     */
    public static class SingletonHolder2 {
        public static final UserCardUIImpl sInstances = new UserCardUIImpl();

        public static UserCardUIImpl getInstance() {
            return sInstances;
        }
    }

    private UserCardUIImpl() {

    }

    @Override
    public void showUserCard(Activity activity, long uid, int ctx) {
        new VipCardModule(activity, ctx).showUserCard(uid);
    }


    @Override
    public void showUserCard(FragmentManager manager, UserCardConfig config, OnDismissListener listener) {
        long nowTime = System.currentTimeMillis();
        // A call within 1000 ms of the last accepted one is dropped without moving the window:
        // with calls at 0, 600 and 1200 ms, the first and last are shown. lastShowTime is updated
        // before the null check, so a null manager still starts a new window.
        if (nowTime - lastShowTime < 1000) {
            return;
        }
        lastShowTime = nowTime;
        if (manager == null) {
            return;
        }

        AnchorDetailFragmentDialog fragmentDialog = new AnchorDetailFragmentDialog();
        Bundle bundle = AnchorDetailFragmentDialog.buildArgs(config);
        // Without a bundle the dialog is shown with no arguments.
        if (bundle != null) {
            fragmentDialog.setArguments(bundle);
        }
        fragmentDialog.show(manager, listener);

    }

    @Override
    public void dismissUserCard(FragmentManager manager) {
        if (manager == null) {
            return;
        }
        // The lookup and dismiss are posted to the main thread, so the fragment is looked up when
        // the task runs, not at call time.
        BaseApp.runOnMainThread(() -> {
            Fragment fragment = manager.findFragmentByTag("AnchorDetailFragmentDialog");
            if (fragment instanceof AnchorDetailFragmentDialog) {
                ((AnchorDetailFragmentDialog) fragment).dismiss();
            }
        });
    }

    @Override
    public boolean isUserCardShow(FragmentManager manager) {
        if (manager == null) {
            return false;
        }

        boolean isShowing = false;

        // Returns false when nothing is under the tag or the fragment is another type; otherwise
        // the dialog's own isShow decides.
        Fragment fragment = manager.findFragmentByTag("AnchorDetailFragmentDialog");
        if (fragment instanceof AnchorDetailFragmentDialog) {
            boolean isShow = ((AnchorDetailFragmentDialog) fragment).isShow();
            isShowing = isShow;
        }
        return isShowing;
    }


    /**
     * 显示守护弹窗 GuardianDialog
     */
    @Override
    public void showGuardianDialog(Context context, long uid, String guardData, String trackForm, String purchseFrom) {
        GuardianDialogHelper.INSTANCE.showGuardianDialog(context, uid, guardData, trackForm, purchseFrom);
    }
}
