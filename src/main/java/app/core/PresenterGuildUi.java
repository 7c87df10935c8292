/*
 * Shows a guild info dialog below an anchor view and can later dismiss it. Only a weak reference
 * to the most recently shown dialog is kept, so hideGuidInfo acts only on that dialog and only
 * while it is still reachable and showing.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.duowan.HUYA.GuildBaseInfo;
import com.duowan.kiwi.presenterinfo.api.IGuildUI;
import com.duowan.kiwi.presenterinfo.callback.PresenterGuildInfoDialogJumpCallback;
import com.duowan.kiwi.presenterinfo.impl.PresenterGuildInfoDialog;

import java.lang.ref.WeakReference;

public class PresenterGuildUi implements IGuildUI {
    /**
     * Replaced on every show, so a dialog shown earlier can no longer be dismissed through
     * hideGuidInfo.
     */
    public WeakReference<PresenterGuildInfoDialog> dialogRef;
    public PresenterGuildUi () {}
    @Override
    public void hideGuidInfo() {
        if(dialogRef!=null){
            Dialog dialog = dialogRef.get();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }


    }

    @Override
    public void showGuildInfoBelow(Activity activity, View anchor, GuildBaseInfo info, OnGuidShowListener options, PresenterGuildInfoDialogJumpCallback callback) {
        PresenterGuildInfoDialog dialog = new PresenterGuildInfoDialog(activity);
        dialog.setCallback(callback);
        dialog.showGuidInfo(activity,anchor,info,options);
        // The reference is stored only after showGuidInfo returns, so an exception while showing
        // leaves the previous reference in place.
        dialogRef = new WeakReference<>(dialog);
    }
}
