/*
 * Handles the begin-live banner route. It first needs a FragmentActivity, taken from the context
 * itself or else from the lifecycle API's current active activity. Without one, it logs an error
 * and returns before anything else happens.
 */
package com.dallevex.settingboard.hyaction;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.dallevex.live.hyext.utils.HYExtHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.LiveBannerConfig;

/**
 * Router entry that opens the configured banner URL and posts itself.
 */
@RouterAction(
        desc = "开播横幅",
        hyAction = "live_livebanner"
)
public class MoreLiveBannerAction implements ActionHandler {
    /**
     * Used as the log tag for both error paths.
     */
    public static final String TAG = "MoreLiveBannerAction";

    @Override
    public void doAction(Context context, ActionParams params) {
        FragmentActivity fragmentActivity;
        // A context that is already a FragmentActivity skips the lifecycle API lookup.
        if(context instanceof FragmentActivity){
            fragmentActivity = (FragmentActivity) context;
        } else {
            IActivityLifecycleApi activityLife = BaseApi.getApi(IActivityLifecycleApi.class);
            if (activityLife == null) {
                L.error(TAG, "doAction: activityLife == null");
                return;
            }

            Activity activity = activityLife.getCurrentActiveActivity();
            // A current activity that is not a FragmentActivity, or is null, ends up as null and
            // fails the check below.
            if (activity instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) activity;
            } else {
                fragmentActivity = null;
            }
        }

        if (fragmentActivity == null) {
            L.error(TAG, "doAction: activity == null");
            return;
        }

        String bannerUrl = LiveBannerConfig.bannerUrl.get();
        // An empty or null banner URL opens nothing, but the event below is still posted.
        if (!TextUtils.isEmpty(bannerUrl)) {
            HYExtHelper.openUrl(bannerUrl, fragmentActivity.getSupportFragmentManager());
        }

        // The event is posted only when an activity was found, because both error paths return
        // before this line.
        ArkUtils.send(this);
    }
}
