/*
 * Listens for pushed auth notices and shows an auth dialog on the host activity when a notice
 * targets the current room's presenter. register subscribes to one push message type and, in
 * debuggable builds with a config switch on, also schedules a locally built notice. onCastPush
 * filters by presenter uid and hands the notice to handleAuthNotice, which passes its title,
 * content and jump URL to showAuthDialog2. showAuthDialog2 checks the activity and the stateFlags
 * and dialogShowing state set by the lifecycle methods, then shows the dialog on the main thread.
 * After dismissal the host must call resetDialogShowing, or every later notice is dropped; after
 * unregister no dialog can be shown.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.duowan.HUYA.MakeFriendsAuthNotice;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.base.auth.api.IAuthComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.utils.Config;

/**
 * 交友房认证消息处理器
 */
public class FmRoomAuthHelper implements IPushWatcher {

    private static final String TAG = "FmRoomAuthHelper";

    /**
     * Bit flags combined with OR; starting from 0x01, marking paused then destroyed gives 0x07.
     */
    private static final int STATE_DEFAULT = 0x01;
    private static final int STATE_PAUSED = 0x02;//当前是否pause
    private static final int STATE_DESTROYED = 0x04;//当前是否destroy
    /**
     * Set when a dialog is requested and cleared only by resetDialogShowing.
     */
    public boolean dialogShowing = false;

    public Activity activity;
    public DialogInterface.OnClickListener clickListener;
    public DialogInterface.OnDismissListener dismissListener;
    public int stateFlags = STATE_DEFAULT;

    public FmRoomAuthHelper(Activity activity, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener dismissListener) {
        this.activity = activity;
        this.clickListener = listener;
        this.dismissListener = dismissListener;
    }

    /**
     * 标记页面已pause
     */
    public void markPaused() {
        // Only sets the bit; markResumed and the reset in showAuthDialog2 clear it.
        stateFlags |= STATE_PAUSED;
    }

    /**
     * 标记页面已resume
     */
    public void markResumed() {
        // Clears just the paused bit, so the destroyed bit survives: 0x07 becomes 0x05.
        stateFlags &= ~STATE_PAUSED;
    }

    /**
     * 标记页面已destroy
     */
    public void markDestroyed() {
        stateFlags |= STATE_DESTROYED;
    }

    public void resetDialogShowing() {
        dialogShowing = false;
    }

    public void register() {
        // onCastPush tests for this same message type number, so the two values must match.
        ServiceCenter2.getService(ITransmitService.class).pushService().regCastProto(this, 1025603, MakeFriendsAuthNotice.class);
        scheduleDebugNotice();
    }

    public final void scheduleDebugNotice() {
        if (ArkValue.debuggable() && AppConfig2.isShowFmRoomAuthDialog()) {
            // This notice goes straight to handleAuthNotice and skips the presenter check in
            // onCastPush.
            long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            final MakeFriendsAuthNotice authNotice = new MakeFriendsAuthNotice();
            authNotice.lPresenterUid = presenterUid;
            authNotice.lUid = uid;
            authNotice.sTitle = "温馨提示";
            authNotice.sContent = "这是专门给测试用的";
            authNotice.sJumpUrl = "https://auth.example/auth_h5/audience/";
            // Posts on the calling thread's Looper, so register must be called from a thread that
            // has one.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleAuthNotice(authNotice);
                }
            }, 3000);
        }
    }

    public void unregister() {
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        // With activity null, showAuthDialog2 and showAuthDialogOnce return early, dropping any
        // notice that still arrives.
        activity = null;
        clickListener = null;
    }

    public final void handleAuthNotice(MakeFriendsAuthNotice authNotice) {
        String title = authNotice.sTitle;
        String content = authNotice.sContent;
        String jumpUrl = authNotice.sJumpUrl;
        showAuthDialog2(title, content, jumpUrl);

    }

    public void showAuthDialog2(String title, CharSequence content, String jumpUrl) {
        boolean lifeChangeShowAuthDialog = false;
        // Of the lifecycle bits, only the destroyed one is checked here.
        if ((stateFlags & STATE_DESTROYED) == STATE_DESTROYED) {
            lifeChangeShowAuthDialog = true;
        }
        if (activity == null || activity.isFinishing() || dialogShowing || lifeChangeShowAuthDialog) {
            KLog.info(TAG, "showAuthDialog ShowAuthDialog:%s lifeChangeShowAuthDialog:%s", dialogShowing, lifeChangeShowAuthDialog);
            // Every rejected call resets the flags to STATE_DEFAULT, which also clears a destroyed
            // mark; the next call then depends only on activity and dialogShowing.
            stateFlags = STATE_DEFAULT;//重置状态
            return;
        }
        // Set before posting, so a second notice arriving before the main-thread task runs is
        // rejected.
        dialogShowing = true;
        final AuthDialogParams.Builder builder = new AuthDialogParams.Builder();
        builder.title(title);
        builder.message(content);
        builder.positiveListener(clickListener);
        builder.dismissListener(dismissListener);
        builder.authUrl(jumpUrl);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the main thread because the activity can be destroyed or
                // unregister can run between posting and running.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    ServiceCenter2.getService(IAuthComponent.class).getAuthUI().showAuthDialog(activity, builder.build());
                } else {
                    KLog.info(TAG, "showAuthDialog fail");
                }
            }
        });
    }

    //只展示一次的dialog
    public void showAuthDialogOnce(String key, CharSequence content, String jumpUrl, String negativeText, String posiText, DialogInterface.OnClickListener listener) {
        // Unlike showAuthDialog2, this ignores dialogShowing and stateFlags; only the stored flag
        // for the key and the activity decide.
        boolean alreadyShow = Config.getInstance(BaseApp.gContext).getBoolean(key, false);
        if (activity == null || activity.isFinishing() || alreadyShow) {
            KLog.info(TAG, "showAuthDialog alreadyShow:%s", alreadyShow);
            return;
        }
        final String title = BaseApp.gContext.getResources().getString(R.string.welcome);
        final AuthDialogParams.Builder builder = new AuthDialogParams.Builder();
        builder.title(title);
        builder.positiveText(posiText);
        builder.negativeText(negativeText);
        builder.message(content);
        builder.positiveListener(listener);
        builder.authUrl(jumpUrl);
        // The flag is written before the main-thread check, so if that check fails the dialog
        // still counts as shown and will not be offered again for this key.
        Config.getInstance(BaseApp.gContext).setBoolean(key, true);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    ServiceCenter2.getService(IAuthComponent.class).getAuthUI().showAuthDialog(activity, builder.build());
                } else {
                    KLog.info(TAG, "showAuthDialog fail");
                }
            }
        });
    }

    @Override
    public void onCastPush(int msgType, Object msg) {
        if (msgType == 1025603) {
            KLog.info(TAG, "MakeFriendsAuthNotice..." + msg.toString());
            final MakeFriendsAuthNotice authNotice = (MakeFriendsAuthNotice) msg;
            // Notices addressed to another presenter are logged and ignored.
            if (authNotice.lPresenterUid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                KLog.info(TAG, "authNotice.lPresenterUid not equal current presenterUid");
                return;
            }
            handleAuthNotice(authNotice);
        }
    }
}
