/*
 * Shows an authorization prompt and, when the user accepts, hands the auth URL to the springboard
 * service after passing it through AuthWebParams.appendHideShareButton with true. InstanceHolder's
 * static initializer creates one shared instance, which serves the IAuthUI interface. That
 * instance's showAuthDialog delegates to the static showAlertDialog, which builds a KiwiAlert from
 * the AuthDialogParams and forwards clicks and dismissal to the caller's listeners.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.auth.api.IAuthUI;
import com.duowan.kiwi.base.auth.helper.AuthWebParams;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.KiwiAlert;

public class AuthHelper2 implements IAuthUI
{
    public static void openAuthPage(final Activity activity, final String url) {
        startAuthPage(activity, url);
    }

    public static IAuthUI getInstance() {
        return InstanceHolder.getInstance();
    }
    
    public static void startAuthPage(final Activity activity, final String url) {
    	ServiceCenter2.getService(ISpringBoard.class).iStart(activity, AuthWebParams.appendHideShareButton(url, true));
    }
    
    public static void showAlertDialog(final Activity activity, final AuthDialogParams authDialogParams) {
        // A null or finishing activity gets no dialog and no callbacks, because the alert needs a
        // live window to attach to.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final KiwiAlert.Builder kiwiAlert = new KiwiAlert.Builder(activity);
        kiwiAlert.setTitle(authDialogParams.getTitle());
        kiwiAlert.setMessage(authDialogParams.getMessage());
        kiwiAlert.setPositiveButton(authDialogParams.getPositiveText());
        kiwiAlert.setNegativeButton(authDialogParams.getNegativeText());
        kiwiAlert.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // -1 is the positive button
                if (which == -1) {
                    KLog.info("AuthHelper", "showAuthDialog auth");
                    AuthHelper2.openAuthPage(activity, authDialogParams.getAuthUrl());
                }
                else {
                    KLog.info("AuthHelper", "showAuthDialog no");
                }
                // Despite its name, the caller's positive listener runs for every button, after
                // the auth page is opened or the refusal is logged, and receives the original
                // which value.
                if (authDialogParams.getPositiveListener() != null) {
                    authDialogParams.getPositiveListener().onClick(dialog, which);
                }
            }
        });
        kiwiAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // Dismissal is forwarded only when the caller supplied a listener.
                if (authDialogParams.getDismissListener() != null) {
                    authDialogParams.getDismissListener().onDismiss(dialog);
                }
            }
        });
        kiwiAlert.show();
    }
    
    @Override
    public void showAuthDialog(final Activity activity, final AuthDialogParams authDialogParams) {
        showAlertDialog(activity, authDialogParams);
    }
    
    public static class InstanceHolder
    {
        /**
         * Built when InstanceHolder is first initialized, so the JVM's class initialization
         * creates it once without explicit locking.
         */
        public static final IAuthUI instance;
        
        static {
            instance = (IAuthUI)new AuthHelper2();
        }
        
        public static IAuthUI getInstance() {
            return InstanceHolder.instance;
        }
    }
}
