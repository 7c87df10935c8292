/*
 * Toggles a user's subscription to a video author. changeSubscribe checks the network, then login,
 * then that the author is not the current user. It then subscribes if the author is not yet
 * subscribed, or opens the unsubscribe dialog if they are. Services are looked up through
 * ServiceCenter2 on every call.
 */
package app.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;
import com.dallevex.mtp.utils.NetworkUtils;

public class SubscribeHelper {
    /**
     * Shows a network-error toast and returns false when no network is available.
     */
    public static boolean checkNetwork(Activity activity) {
        // 先判断网络是否可用
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.hy_base_network_err);
            return false;
        }
        return true;
    }

    public static void subscribeByVideo(long authorUid, long authorId, ReportInfoData reportInfoData) {
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeFromVideo(authorUid, authorId, reportInfoData);
    }

    public static void changeSubscribe(@NonNull VideoAuthorInfo authorInfo, long uid, Activity activity, boolean fromVideoFeedsAndMusicHomePage,
                                       ReportInfoData reportInfoData) {
        if (!checkNetwork(activity)) {
            return;
        }

        // When not logged in, a login alert appears only for a FragmentActivity. Its callback
        // calls changeSubscribe again with the same arguments, so the toggle continues after
        // login. Other activities just return.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (activity instanceof FragmentActivity) {
                ServiceCenter2.getService(ILoginUI.class).alert((FragmentActivity) activity, R.string.hy_mobile_subscribe_login, () -> changeSubscribe(authorInfo, uid, activity, fromVideoFeedsAndMusicHomePage, reportInfoData));
            }
            return;
        }

        long myUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        // Subscribing to oneself is refused with a toast.
        if (myUid == authorInfo.authorUid) {
            ToastUtil.showToastResId(R.string.hysdk_my_self_subscribe_invalid);
            return;
        }

        // Both flags invert the current state: subscribe_state false means this call subscribes,
        // and the dialog receives the negation of isOpenLivePush.
        boolean isSubscribe = !authorInfo.subscribe_state;
        boolean isOpenBroadcastNotice = !authorInfo.isOpenLivePush;
        if (isSubscribe) {
            subscribeByVideo(authorInfo.authorUid, uid, reportInfoData);
        } else {
            // Unsubscribing needs a FragmentManager, so it only happens when the activity is a
            // FragmentActivity.
            if (activity instanceof FragmentActivity) {
                showUnSubscribeDialog(((FragmentActivity) activity).getSupportFragmentManager(),
                        authorInfo.authorUid, isOpenBroadcastNotice, fromVideoFeedsAndMusicHomePage, reportInfoData);
            }
        }
    }
    public static void showUnSubscribeDialog(@NonNull FragmentManager manager, long authorUid, boolean isOpenBroadcastNotice, boolean fromVideoFeedAndMusicHomePage,
                                              ReportInfoData reportInfoData) {
        ServiceCenter2.getService(ISPringBoardHelper.class).showSubscribeDialogFragmentByVideo(manager, authorUid, isOpenBroadcastNotice, fromVideoFeedAndMusicHomePage, reportInfoData);
    }
}
