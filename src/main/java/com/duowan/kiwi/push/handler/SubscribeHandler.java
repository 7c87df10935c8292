/*
 * Shows a push dialog naming the user most recently subscribed to. show2 reads that user from the
 * subscribe module and, for a positive uid, starts an asynchronous profile query whose callback
 * holds the calling activity only weakly. When the profile arrives, the callback shows the dialog
 * on that activity or, if it is gone or finishing, on the top activity of the app stack. A network
 * error only logs, and canShow places no condition on showing.
 */
package com.duowan.kiwi.push.handler;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.ark.app.ActivityStack;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.push.PushDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.core.AbsPushDialogHandler;
import com.duowan.biz.util.callback.CallbackError;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import com.duowan.kiwi.basesubscribe.api.model.LastSubscribeUser;

/**
 * show subscribe activity like dialog
 *
 */
public class SubscribeHandler extends AbsPushDialogHandler {
    private static final String TAG = "AbsPushDialogHandler";
    /**
     * Passed with the name list to PushDialogFragment.newInstance as its second argument.
     */
    private static final String SHOW_TAG = "点订阅按钮出现";

    @Override
    public void show2(Activity activity) {
        KLog.info(TAG, "SubscribeHandler try to show");
        LastSubscribeUser subscribeUser = ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getLastSubscribeUser();
        // A uid of zero or less means there is no subscribed user to look up, so nothing is
        // queried or shown.
        if (subscribeUser.getUid() <= 0L) {
            KLog.error(TAG, "SubscribeHandler show but uid <= 0");
            return;
        }

        GetUserProfileRspCallback getUserProfileRspCallback = new GetUserProfileRspCallback(activity);
        ServiceCenter2.getService(ISubscribeBaseModule.class).queryAnotherUserInfo(subscribeUser.getUid(),getUserProfileRspCallback);
    }


    @Override
    public boolean canShow() {
        //订阅一直可以显示
        return true;
    }

    static class GetUserProfileRspCallback extends DataCallback<GetUserProfileRsp> {
        /**
         * Held weakly so the pending network reply does not keep a closed activity alive; it may
         * read null by the time onResponse runs.
         */
        private WeakReference<Activity> activityRef;

        public GetUserProfileRspCallback(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onResponse(GetUserProfileRsp getUserProfileRsp, Object o) {
            if (activityRef.get() == null || activityRef.get().isFinishing()) {
                // Falls back to whichever context sits on top of the app's activity stack; if the
                // stack is missing or its top is not an Activity, the dialog is dropped and only
                // an error is logged.
                ActivityStack stack = BaseApp.gStack;
                if (stack == null) {
                    KLog.error(TAG, "activity stack is null fail to show");
                    return;
                }

                Context context = stack.getTopContext();
                if (context instanceof Activity) {
                    readShowDialog(getUserProfileRsp,(Activity) context);
                } else {
                    KLog.error(TAG, "activity stack get context is not activity fail to show");
                }
                return;
            }

           // Normal path: the activity that asked for the dialog is still alive and not finishing.
           readShowDialog(getUserProfileRsp,activityRef.get());
            KLog.info(TAG, "SubscribeHandler show success");
        }

        private void readShowDialog(GetUserProfileRsp getUserProfileRsp,Activity activity){
            // Assumes the response carries a profile with a user base; the nickname becomes the
            // only entry of the list handed to the dialog.
            String name = getUserProfileRsp.getUserProfile().getUserBase().getNickName();
            ArrayList<String> names = new ArrayList<>();
            // ListUtils.add is used in place of names.add so the nickname goes through the helper,
            // not straight into the list.
            ListUtils.add(names, name);
            PushDialogFragment.newInstance(names, SHOW_TAG).show(activity);
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            // No retry or fallback here: a failed profile query means no dialog this time.
            KLog.error(TAG, "SubscribeHandler show fail cause net error");
        }
    }
}
