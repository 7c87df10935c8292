/*
 * Stores audio and background-play settings in key-value config stores and decides when to show
 * dialogs about playing in the background. The settings methods read and write the store named by
 * AUDIO_CONFIG_NAME, and the four notification parameters use the default store. The
 * background-play default depends on the process name, isFirstInstall and the stored test style.
 * showBackgroundPlayDialog combines a static request flag with stored "shown" and "set" flags
 * before it shows variant A or B. getContext picks the context the dialogs attach to, and
 * getNotificationColor derives a text color from an inflated notification layout.
 */
package com.duowan.kiwi.background.impl.config;

import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.YybHelper;
import com.duowan.kiwi.background.api.IAudioConfig;
import com.duowan.kiwi.base.notification.NotificationColorUtils;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.utils.Config;

import java.util.LinkedList;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * Holds no instance fields, so all state lives in the config stores and the two static fields;
 * callers share the single holder instance.
 */
public class AudioConfig implements IAudioConfig {
    public static final String TAG = "AudioConfig";

    /**
     * Name of the store used by the instance methods; the icon, play, pause and close keys below
     * go to the default store instead.
     */
    public static final String AUDIO_CONFIG_NAME = "audio_config.configuration";
    public static final String KEY_SHOWED_BACKGROUND_PLAY_TIP_DIALOG = "showed_background_play_tip_dialog";
    public static final String KEY_BACKGROUND_PLAY_AUDIO = "background_play_audio";
    /**
     * Written as true by setBackgroundPlayAudio together with the value, so it tells an explicit
     * user choice apart from the computed default.
     */
    public static final String KEY_BACKGROUND_PLAY_AUDIO_SET = "background_play_audio_set";
    public static final String KEY_IGNORE_AUDIO_FOCUS = "ignore_audio_focus";
    public static final String KEY_SHOW_IGNORE_AUDIO_FOCUS = "show_ignore_audio_focus";

    public static final String KEY_SHOWED_BACKGROUND_NOTIFICATION_CLOSE = "showed_background_notification_close";

    public static final String KEY_SHOWED_BACKGROUND_NOTIFICATION = "showed_background_notification";

    /**
     * These four keys are read and written through Config.getInstance(context) without a store
     * name, in the order icon, play, pause, close.
     */
    public static final String KEY_SHOWED_BACKGROUND_NOTIFICATION_ICON = "showed_background_notification_icon";
    public static final String KEY_SHOWED_BACKGROUND_NOTIFICATION_PLAY = "showed_background_notificationplay";
    public static final String KEY_SHOWED_BACKGROUND_NOTIFICATION_PAUSE = "showed_background_notification_pause";

    public static final String KEY_SHOWED_BACKGROUND_ABTEST_DIALOG = "showed_background_ab_test_dialog";
    public static final String KEY_SHOWED_BACKGROUND_ABTEST_STYLE = "showed_background_ab_test_style";

    public static DependencyProperty<Boolean> backgroundPlaySwitch = new DependencyProperty<Boolean>(false);
    /**
     * Static and never persisted, so a pending request is lost on process restart; each
     * showBackgroundPlayDialog call clears it.
     */
    public static boolean mNeedShowDialogWhenAppIsForeGround = false;

    /**
     * The instance is created when this holder class is first initialized, and JVM class
     * initialization makes that happen once even across threads.
     */
    public static class InstanceHolder {
        public static final AudioConfig instance = new AudioConfig();

        public static AudioConfig getInstance() {
            return instance;
        }
    }

    public static AudioConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Walks every ViewGroup under the root, taking each group from the front of the list and
     * adding its child groups. It returns the text color of the last TextView met in the walk
     * whose color is not -1, or 0 when no TextView qualifies.
     */
    public static int findColor(ViewGroup viewGroup) {
        LinkedList<ViewGroup> stack = new LinkedList<>();
        int color = 0;
        ListUtils.add(stack, viewGroup);
        while (stack.size() > 0) {
            ViewGroup top = stack.getFirst();
            for (int i = 0; i < top.getChildCount(); i++) {
                if (top.getChildAt(i) instanceof ViewGroup) {
                    ListUtils.add(stack, (ViewGroup) top.getChildAt(i));
                } else if (top.getChildAt(i) instanceof TextView) {
                    if (((TextView) top.getChildAt(i)).getCurrentTextColor() != -1) {
                        color = ((TextView) top.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // Dropping the processed group is what lets the loop end once no group is left.
            ListUtils.remove(stack, top);
        }
        return color;
    }

    /**
     * Builds a notification that is never posted, with placeholder title and text, so
     * NotificationColorUtils can set its content view. The layout is then inflated to read the
     * title's color, and findColor is the fallback when the layout has no android.R.id.title view.
     */
    public static int getNotificationColor() {
        Notification.Builder notificationBuilder = new Notification.Builder(BaseApp.gContext);
        notificationBuilder.setContentTitle("huya_title");
        notificationBuilder.setContentText("huya_content");
        NotificationColorUtils.applyContentView(notificationBuilder);
        int layoutID = notificationBuilder.build().contentView.getLayoutId();

        // Inflated with no parent and not attached, so the view exists only for reading colors.
        ViewGroup vg = (ViewGroup) LayoutInflater.from(BaseApp.gContext).inflate(layoutID, null, false);
        if (vg.findViewById(android.R.id.title) != null) {
            TextView titleView = vg.findViewById(android.R.id.title);
            return titleView.getCurrentTextColor();
        } else {
            return findColor(vg);
        }
    }

    /**
     * Returns false when YybHelper.isYYb() holds, and true in a process whose name starts with the
     * checked prefix. Otherwise it returns true only on a first install with stored style 1: a
     * fresh install with style 1 gives true, style 2 gives false, and any updated install gives
     * false.
     */
    private boolean getBackgroundPlayDefaultValue() {
        if (YybHelper.isYYb()) {
            return false;
        }
        if (ProcessConstant.getProcessName().startsWith("com.dallevex.pitaya")) {
            return true;
        }
        boolean value = isFirstInstall() && getShowBackgroundPlayStyle() == 1;

        KLog.info(TAG, "getBackgroundPlayDefaultValue value=%b", value);
        return value;
    }

    /**
     * Each entry defaults to 0 when unset, and the array order matches the setter's argument
     * order.
     */
    public static int[] getShowBackgroundNotificationParam() {
        int[] param = new int[4];
        param[0] = Config.getInstance(BaseApp.gContext).getInt(KEY_SHOWED_BACKGROUND_NOTIFICATION_ICON, 0x0);
        param[1] = Config.getInstance(BaseApp.gContext).getInt(KEY_SHOWED_BACKGROUND_NOTIFICATION_PLAY, 0x0);
        param[2] = Config.getInstance(BaseApp.gContext).getInt(KEY_SHOWED_BACKGROUND_NOTIFICATION_PAUSE, 0x0);
        param[3] = Config.getInstance(BaseApp.gContext).getInt(KEY_SHOWED_BACKGROUND_NOTIFICATION_CLOSE, 0x0);
        return param;
    }

    public static void setShowBackgroundNotificationParam(int icon, int play, int pause, int close) {
        Config.getInstance(BaseApp.gContext).setInt(KEY_SHOWED_BACKGROUND_NOTIFICATION_ICON, icon);
        Config.getInstance(BaseApp.gContext).setInt(KEY_SHOWED_BACKGROUND_NOTIFICATION_PLAY, play);
        Config.getInstance(BaseApp.gContext).setInt(KEY_SHOWED_BACKGROUND_NOTIFICATION_PAUSE, pause);
        Config.getInstance(BaseApp.gContext).setInt(KEY_SHOWED_BACKGROUND_NOTIFICATION_CLOSE, close);
    }

    /**
     * When the floating window is shown, the application context is returned instead; the result
     * can still be null if no activity is found, so callers check for null.
     */
    private Context getContext() {
        // 后台时返回 null；悬浮窗未显示时使用栈顶 Activity，若为闪屏页则取其下一层
        if (!BaseApp.isForeGround()) {
            return null;
        }
        Context appContext = BaseApp.gContext;
        if (!ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown()) {
            appContext = BaseApp.gStack.getCurrentActivity();
            if (appContext != null && appContext.getClass().getSimpleName().contains("SplashActivity")) {
                KLog.info(TAG, "context instanceof SplashActivity");
                appContext = BaseApp.gStack.getBelowActivity(1);
            }
        }
        return appContext;
    }

    /**
     * A stored value always wins, but the default is still computed on every call, so the package
     * lookup and logging run even when a value is stored.
     */
    @Override
    public boolean isBackgroundPlayAudio() {
        boolean value = getBackgroundPlayDefaultValue();

        return Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).getBoolean(KEY_BACKGROUND_PLAY_AUDIO, value);
    }

    /**
     * The second write marks the choice as explicit, and showBackgroundPlayDialog stops offering
     * its dialog once that flag is true.
     */
    @Override
    public void setBackgroundPlayAudio(boolean value) {
        Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).setBoolean(KEY_BACKGROUND_PLAY_AUDIO, value);
        Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).setBoolean(KEY_BACKGROUND_PLAY_AUDIO_SET, true);
    }

    @Override
    public boolean hasBackgroundPlayAudioSet() {
        return Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).getBoolean(KEY_BACKGROUND_PLAY_AUDIO_SET, false);
    }

    @Override
    public boolean hasShowBackgroundPlayDialog() {
        return Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).getBoolean(KEY_SHOWED_BACKGROUND_PLAY_TIP_DIALOG, false);
    }

    @Override
    public void setShowBackgroundPlayDialog(boolean value) {
        Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).setBoolean(KEY_SHOWED_BACKGROUND_PLAY_TIP_DIALOG, value);
    }

    /**
     * Style 1 selects dialog A and turns background play on by default on first install, style 2
     * selects dialog B, and 0 or any other value shows no dialog.
     */
    @Override
    public int getShowBackgroundPlayStyle() {
        return Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).getInt(KEY_SHOWED_BACKGROUND_ABTEST_STYLE, 0);
    }

    @Override
    public void setShowBackgroundABTestStyle(int style) {
        Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).setInt(KEY_SHOWED_BACKGROUND_ABTEST_STYLE, style);
    }

    @Override
    public boolean hasShowBackgroundABTestDialog() {
        return Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).getBoolean(KEY_SHOWED_BACKGROUND_ABTEST_DIALOG, false);
    }

    @Override
    public void setShowBackgroundABTestDialog(boolean dialogShowed) {
        Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).setBoolean(KEY_SHOWED_BACKGROUND_ABTEST_DIALOG, dialogShowed);
    }

    @Override
    public void setIgnoreAudioFocus(boolean ignoreAudioFocus) {
        Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).setBoolean(KEY_IGNORE_AUDIO_FOCUS, ignoreAudioFocus);
    }

    @Override
    public boolean isIgnoreAudioFocus() {
        return Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).getBoolean(KEY_IGNORE_AUDIO_FOCUS, false);
    }

    @Override
    public void setShowIgnoreAudioFocus(boolean showIgnoreAudioFocus) {
        Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).setBoolean(KEY_SHOW_IGNORE_AUDIO_FOCUS, showIgnoreAudioFocus);
    }

    @Override
    public boolean isShowIgnoreAudioFocus() {
        return Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).getBoolean(KEY_SHOW_IGNORE_AUDIO_FOCUS, false);
    }

    /**
     * Defaults to 1, and only the value 1 means show, so passing 0 or 2 to
     * setShowBackgroundNotification both turn it off.
     */
    @Override
    public boolean needShowBackgroundNotification() {
        return Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).getInt(KEY_SHOWED_BACKGROUND_NOTIFICATION, 1) == 1;
    }

    @Override
    public void setShowBackgroundNotification(int isShow) {
        KLog.info(TAG, "setShowBackgroundNotification showNotification=%d", isShow);
        Config.getInstance(BaseApp.gContext, AUDIO_CONFIG_NAME).setInt(KEY_SHOWED_BACKGROUND_NOTIFICATION, isShow);
    }

    /**
     * Variant A sets only a negative button. It logs a page view after showing, then marks the A/B
     * dialog as shown so neither variant is offered again.
     */
    private void showBackgroundPlayDialogA(Context context) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setTitle(BaseApp.gContext.getResources().getString(R.string.set_background_title));
        builder.setMessage(BaseApp.gContext.getResources().getString(R.string.set_background_aa));
        builder.setNegativeButton(BaseApp.gContext.getResources().getString(R.string.i_know));

        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/BackgroundPlayDialog1/Iknow");
                } else {
                    RouterHelper.setting(BaseApp.gContext);
                    ServiceCenter2.getService(IReportModule.class).event("Click/BackgroundPlayDialog1/Settings");
                }
            }
        });
        builder.show();
        ServiceCenter2.getService(IReportModule.class).event("Pageview/BackgroundPlayDialog1");
        // Written right after show, before the user answers, so dismissing the dialog still counts
        // as shown.
        setShowBackgroundABTestDialog(true);
    }

    /**
     * Variant B has the same flow as A but adds a positive "set now" button that opens settings.
     */
    private void showBackgroundPlayDialogB(Context context) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setTitle(BaseApp.gContext.getResources().getString(R.string.set_background_title));
        builder.setMessage(BaseApp.gContext.getResources().getString(R.string.set_background_b));
        builder.setPositiveButton(BaseApp.gContext.getResources().getString(R.string.set_now));
        builder.setNegativeButton(BaseApp.gContext.getResources().getString(R.string.i_know));

        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/BackgroundPlayDialog2/Iknow");
                } else {
                    RouterHelper.setting(BaseApp.gContext);
                    ServiceCenter2.getService(IReportModule.class).event("Click/BackgroundPlayDialog2/Settings");
                }
            }
        });
        builder.show();
        ServiceCenter2.getService(IReportModule.class).event("Pageview/BackgroundPlayDialog2");
        setShowBackgroundABTestDialog(true);
    }

    /**
     * Only records the request; the dialog itself is decided later by showBackgroundPlayDialog.
     */
    @Override
    public void setNeedShowDialogWhenAppIsForeGround(boolean isShow) {
        KLog.info(TAG, "setNeedShowDialogWhenAppIsForeGround value=%b", isShow);
        mNeedShowDialogWhenAppIsForeGround = isShow;
    }

    /**
     * Shows a dialog only when a request is pending, the app is a first install, neither variant
     * has been shown and the user has not set a value. The dialog is posted 300 ms later on the
     * main thread, and its context is resolved then, so if the app went to the background in that
     * delay, nothing shows.
     */
    @Override
    public void showBackgroundPlayDialog() {
        boolean hasShowAbTestDialog = hasShowBackgroundABTestDialog();
        boolean hasSet = hasBackgroundPlayAudioSet();
        KLog.info(TAG, "showBackgroundPlayDialog needShowDialogWhenAppIsForeGround=%b, hasShowBackgroundABTestDialog=%b, hasBackgroundPlayAudioSet=%b",
                mNeedShowDialogWhenAppIsForeGround, hasShowAbTestDialog, hasSet);
        if (mNeedShowDialogWhenAppIsForeGround && isFirstInstall() && !hasShowAbTestDialog && !hasSet) {
            // The style is read once, before the delay, and captured as final for the runnable.
            final int style = getShowBackgroundPlayStyle();
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    if (style == 1) {
                        showBackgroundPlayDialogA(context);
                    } else if (style == 2) {
                        showBackgroundPlayDialogB(context);
                    }
                }
            }, 300);
        }
        // Cleared even when the conditions failed, so one call consumes the request whatever the
        // outcome.
        mNeedShowDialogWhenAppIsForeGround = false;
    }

    /**
     * Treats the app as a first install when the first-install and last-update times are equal,
     * meaning it was never updated. If the package lookup throws, both times stay 0 and the method
     * returns true.
     */
    @Override
    public boolean isFirstInstall() {
        String pkgName = BaseApp.gContext.getPackageName();
        long firstInstallTime = 0;
        long lastUpdateTime = 0;
        boolean isFirstInstall = false;
        try {
            PackageInfo info = BaseApp.gContext.getPackageManager().getPackageInfo(pkgName, 0);
            firstInstallTime = info.firstInstallTime;
            lastUpdateTime = info.lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "isFirstInstall ", e);
        }
        KLog.info(TAG, "isFirstInstall firstInstallTime=%d, lastUpdateTime=%d", firstInstallTime, lastUpdateTime);
        if (firstInstallTime == lastUpdateTime) {
            isFirstInstall = true;
        } else {
            isFirstInstall = false;
        }
        return isFirstInstall;
    }

    /**
     * Skips the first-install and stored-flag checks that showBackgroundPlayDialog uses and only
     * needs a usable context. The message is chosen from the current isBackgroundPlayAudio result,
     * and the positive button opens settings.
     */
    @Override
    public void showAudioBackgroundPlayDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setTitle(BaseApp.gContext.getResources().getString(R.string.audio_play_set));
        builder.setMessage(isBackgroundPlayAudio() ? BaseApp.gContext.getResources().getString(R.string.notification_instead_of_audio_close) : BaseApp.gContext.getResources().getString(R.string.notification_instead_of_audio_open));
        builder.setPositiveButton(BaseApp.gContext.getResources().getString(R.string.mobile_living_goset));
        builder.setNegativeButton(BaseApp.gContext.getResources().getString(R.string.i_know));

        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/Live/BackgroundPlayDialog", "Iknow");
                } else {
                    RouterHelper.setting(BaseApp.gContext);
                    ServiceCenter2.getService(IReportModule.class).event("Click/Live/BackgroundPlayDialog", "Go");
                }
            }
        });
        builder.show();
        // Marks the tip dialog as shown once it is displayed, whichever button the user later
        // picks; hasShowBackgroundPlayDialog reads this flag.
        setShowBackgroundPlayDialog(true);
    }
}
