package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.push.IPushApplyOpportunity;
import com.duowan.kiwi.push.PushDialogFragment;
import com.duowan.kiwi.push.PushType;

/**
 * 非 pitaya 包的推送引导时机：通知未开启且没有引导弹窗在显示时，订阅后或关闭小窗后弹出开启通知的引导
 */
public class DefaultApplyOpportunity implements IPushApplyOpportunity {
    private static final String TAG = "DefaultApplyOpportunity";
    private static final DefaultApplyOpportunity sInstance = new DefaultApplyOpportunity();

    public static DefaultApplyOpportunity getInstance() {
        return sInstance;
    }

    @Override
    public boolean isPushLimited() {
        return PushDialogFragment.mShown;
    }

    @Override
    public boolean isApplyAvailable() {
        return !NotificationPermissionUtil.isNotificationEnabled(BaseApp.gContext);
    }

    @Override
    public void onSubscribed(Activity activity) {
        tryApply(activity, PushType.SubscribeTabType);
    }

    @Override
    public void onSubscribed(Activity activity, String roomIds) {
        tryApply(activity, PushType.SubscribeTabType);
    }

    @Override
    public void onFloatingWindowClosed() {
        Context context = BaseApp.gStack.getCurrentActivity();
        if (context instanceof Activity) {
            tryApply((Activity) context, PushType.LiveType);
        }
    }

    private void tryApply(Activity activity, PushType type) {
        if (!(activity instanceof FragmentActivity) || isPushLimited() || !isApplyAvailable()) {
            return;
        }
        KLog.info(TAG, "show push dialog, type:%s", type);
        PushDialogFragment.newInstance(type.getCode()).show(activity);
    }
}
