/*
 * Settings screen activity, opened through the route path "settings/setting". onCreate wires each
 * switch to its backing config or module and registers callbacks for upgrade info, IM settings and
 * teenager mode. onResume re-reads the state that can change while the user is on another screen:
 * login, cache size, floating-window options, overlay permission and notification permission.
 * onDestroy unbinds the same callbacks and clears the sleep-timer listener. The public handlers
 * that take a View open other pages or dialogs, and almost all of them report an event through
 * IReportModule.
 */
package com.duowan.kiwi.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FileUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.VersionUtil;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.upgrade.NewUpgradeDialog;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.base.auth.api.IAuthComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUIListener;
import com.duowan.kiwi.setting.impl.R;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.teenager.api.ITeenagerComponent;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;
import com.duowan.kiwi.ui.widget.setting.FloatingShowOtherAppSwitch;
import com.duowan.kiwi.ui.widget.setting.FloatingVideoSwitch;
import com.duowan.kiwi.ui.widget.switchs.BaseSettingFloatingSwitch;
import com.duowan.base.report.generalinterface.IReportModule;
import com.hysdkproxy.LoginProxy;

import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;

import ryxq.AppRating;
import ryxq.CacheManager;
import ryxq.CommonTipConfig;
import ryxq.EnvConfig;
import com.duowan.ark.ArkUtils;
import ryxq.FloatingConfig;
import ryxq.FloatingPermissionChecker;
import ryxq.FloatingPermissionStatus;
import ryxq.ImSettingInfo;
import ryxq.JsInterfaceRegistry;
import ryxq.LazyView;
import ryxq.LifeCycleCallback;
import app.core.ListUtils;
import ryxq.Route;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;
import com.duowan.biz.util.ToastUtil;
import ryxq.UpgradeConfig;
import ryxq.UpgradeEvent;
import ryxq.UpgradeInfoBinder;
import ryxq.UpgradeStats;

/**
 * The base FloatingPermissionActivity supplies the layout hook and the floating-permission query
 * that this class overrides.
 */
@Route(path = "settings/setting")
public class Setting extends FloatingPermissionActivity {
    private static final String URL_COOPERATION = "https://static.live.example/s/usc/mobile.html";
    private static final String URL_INQUIRY = "https://inquiry.portal.example/index";
    /**
     * Passed to requestFloatingPermission. onActivityResult refreshes the floating state only for
     * this code and passes every other code straight to super.
     */
    private static final int REQ_CODE_CHECK_FLOATING = 100;

    private final String TAG = "Setting";

    @Override
    public int getContentViewId() {
        // Layout that must contain every view id looked up in onCreate.
        return R.layout.activity_setting;
    }

    /**
     * Shown only when the IM component supports personal messages and the user is logged in; see
     * updateImSettingVisibility.
     */
    private LazyView<View> mImSettingContainer;
    /**
     * Row visibility follows the dynamic flag "huya_setting_third_bind", which defaults to false.
     * onResume also requires a logged-in user before showing it.
     */
    private LazyView<View> mAccountContainer;
    /**
     * Logout row. It needs both a logged-in user and the flag "hyadr_setting_login_out".
     */
    private LazyView<View> mLoginOutContainer;
    private LazyView<View> mAccountSafetyContainer;
    private LazyView<View> mPrivacyContainer;
    private LazyView<View> mInquiryContainer;

    /**
     * After the upgrade callback runs, exactly one of these two labels is visible.
     * onFindVersionClick reads this one's visibility to choose between the upgrade dialog and the
     * version page.
     */
    private LazyView<TextView> mNewVersion;
    private LazyView<TextView> mCurrentVersion;
    /**
     * Made visible with the formatted size only when onResume measures a non-zero cache. The
     * clear-cache confirmation hides it, and the toast reads its visibility and text.
     */
    private LazyView<TextView> mCacheSize;
    private LazyView<TextView> mFmRoom;

    /**
     * Text summarising who may message the user, filled by updateImPermissionText.
     */
    private LazyView<TextView> mImPermission;

    /**
     * Clickable tip asking for overlay permission. It is shown only while a floating option is on
     * and the permission is missing.
     */
    private LazyView<TextView> mFloatingPermission;

    private BaseSettingFloatingSwitch mBackgroundPlayAudioSwitch;
    private BaseSettingFloatingSwitch mIgnoreAudioFocusSwitch;
    private FloatingVideoSwitch mFloatingSwitch;

    private FloatingShowOtherAppSwitch mShowOtherAppSwitch;


    private BaseSettingFloatingSwitch mAllowMatchCommunitySwitch;
    private LazyView<BaseSettingFloatingSwitch> mSwitchAddToCommonTip;

    private LazyView<BaseSettingFloatingSwitch> mForenoticeCalendarNotify;

    /**
     * Clickable tip shown while app notifications are disabled.
     */
    private LazyView<TextView> mNewsPrompt;
    private BaseSettingFloatingSwitch mAllow4GAutoPlaySwitch;

    private LazyView<View> mTeenagerModeEntrance;
    private LazyView<TextView> mTeenagerModeState;

    /**
     * Production page for account safety. onAccountSafetyClick uses the _TEST address instead when
     * EnvConfig reports a test environment, then appends URL_ACCOUNT_SAFE_END as the query string.
     */
    private static final String URL_ACCOUNT_SAFE = "https://secure.live.example/m/secure/secure_index.html";
    private static final String URL_ACCOUNT_SAFE_TEST = "https://secure-test.live.example/m/secure/secure_index.html";
    private static final String URL_ACCOUNT_SAFE_END = "?hideShareButton=1&allowRefresh=0&needRefreshWhenLoginChange=0";

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogOut(EventLogin.LoginOut logout) {
        mAccountContainer.setVisibility(View.GONE);
        mLoginOutContainer.setVisibility(View.GONE);
        updateImSettingVisibility();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(EventLogin.LoginResult loginSuccess) {
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("huya_setting_third_bind", false)) {
            mAccountContainer.get().setVisibility(View.VISIBLE);
        } else {
            mAccountContainer.get().setVisibility(View.GONE);
        }
        updateLoginOutVisibility();
        updateImSettingVisibility();
    }

    /**
     * Two gates in order. A logged-out user always gets GONE, and a logged-in user sees the row
     * only when the flag is true. For example, a logged-in user whose config lacks the key falls
     * back to false and the row stays hidden.
     */
    private void updateLoginOutVisibility() {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            mLoginOutContainer.get().setVisibility(View.GONE);
            return;
        }
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_setting_login_out", false)) {
            mLoginOutContainer.get().setVisibility(View.VISIBLE);
        } else {
            mLoginOutContainer.get().setVisibility(View.GONE);
        }
    }

    private void updateImSettingVisibility() {
        // Both conditions must hold. For example, a logged-in user on a build without
        // personal-message support still sees the row hidden.
        if (ServiceCenter2.getService(IImComponent.class).supportPersonalMsg()
                && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            mImSettingContainer.setVisibility(View.VISIBLE);
        } else {
            mImSettingContainer.setVisibility(View.GONE);
        }
    }

    public void onNewsPromptSetting(View v) {
        RouterHelper.toNewsPromptSetting(this, false);
        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/ReceiveMessages");
    }

    /**
     * The view's selected state serves as the switch value. Each click inverts it, persists it
     * under "show_guess", shows a toast and reports the event. It then resends the full push
     * configuration so the guess flag and the notice flag travel together.
     */
    public void onGuessClick(View v) {
        boolean isChecked = !v.isSelected();
        v.setSelected(isChecked);
        Config.getInstance(BaseApp.gContext).setBoolean("show_guess", isChecked);
        ToastUtil.showRes(isChecked ? R.string.open_guess : R.string.close_guess);
        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/GuessSwitch", isChecked ? "on" : "off");
        updatePushConfig();
    }

    /**
     * Builds the list of push type codes from two stored flags, both defaulting to true: 2 for
     * "show_guess" and 1 for "show_notice". For example, guess off and notice on sends [1], both
     * on sends [2, 1], and both off sends an empty list.
     */
    private void updatePushConfig() {
        boolean pushNotice = Config.getInstance(BaseApp.gContext).getBoolean("show_notice", true);
        boolean pushGuess = Config.getInstance(BaseApp.gContext).getBoolean("show_guess", true);
        ArrayList<Integer> list = new ArrayList<Integer>();
        if (pushGuess) {
            ListUtils.add(list, 2);
        }
        if (pushNotice) {
            ListUtils.add(list, 1);
        }
        ServiceCenter2.getService(IImComponent.class).updatePhonePushConf(list);
    }

    public void onPrivacyClick(View view) {
        RouterHelper.privacySetting(this);
    }

    public void onAccountClick(View view) {
        RouterHelper.toAccountSetting(this);
    }

    public void onTeenagerModeClick(View view) {
        ServiceCenter2.getService(IReportModule.class).event("usr/click/youngwindow/MySetUp");
        ServiceCenter2.getService(ITeenagerComponent.class).getUI().showTeenagerModePage(this);
    }

    /**
     * The click report is sent before the confirm dialog appears.
     */
    public void onLoginOutClick(View view) {
        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/Logout");
        ServiceCenter2.getService(ILoginHelper.class).showLogoutConfirm(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button logs out, reports three confirm events and finishes the
                // activity. The negative button reports three cancel events. Any other button
                // value does nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ServiceCenter2.getService(ILoginComponent.class).getLoginModule().logOut();
                    ServiceCenter2.getService(IReportModule.class).event("confirm_logout");
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Logout/Selection", "confirm");
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/Logout/LogoutPopup/confirm");
                    finish();
                }
                else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    ServiceCenter2.getService(IReportModule.class).event("cancel_logout");
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/Logout/Selection", "cancel");
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/Logout/LogoutPopup/cancel");
                }
            }
        }, this);
    }

    @Override
    public boolean needCheckFloatingPermission() {
        return true;
    }

    public void onAccountSafetyClick(View view) {
        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/AccountSecurity");
        // Logged-in users get the account-safety web page. Everyone else is sent to login, and the
        // click is reported in both cases.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            String url = EnvConfig.isTestEnv() ? URL_ACCOUNT_SAFE_TEST : URL_ACCOUNT_SAFE;
            url = url + URL_ACCOUNT_SAFE_END;
            // The auth component's JS interface class is registered before the page is started.
            JsInterfaceRegistry.register(ServiceCenter2.getService(IAuthComponent.class).getAndroidJsInterfaceV2Class());
            ServiceCenter2.getService(ISpringBoard.class).iStart(this, url);
        } else {
            RouterHelper.login(this);
        }
    }

    public void onGradeClick(View view) {
        AppRating.openRatingPage(this);
        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/Appraisal");
    }

    public void onCooperationClick(View view) {
        RouterHelper.web(this, getString(R.string.cooperation), URL_COOPERATION);
        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/Contact");
    }

    public void onFindVersionClick(View view) {
        // The visibility was set by the upgrade callback in onCreate. A visible new-version label
        // means an update is pending, so the upgrade dialog opens and the upgrade click is
        // counted; otherwise the plain version page opens.
        if (mNewVersion.get().getVisibility() == View.VISIBLE) {
            UpgradeStats.reportUpgradeClick();
            NewUpgradeDialog.showInstance(this);
        } else {
            RouterHelper.version(this, false);
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/VersionInformation");
    }

    public void onClearCacheClick(View view) {
        // Clearing happens only after the user confirms in this dialog.
        new KiwiAlert.Builder(this)
                .message(R.string.clearcache_dialog_test)
                .positive(R.string.clearcache).negative(R.string.clearcache_dialog_cancel)
                .listener(new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Negative or dismiss results leave everything untouched.
                        if (which != DialogInterface.BUTTON_POSITIVE) {
                            return;
                        }

                        clearCache();
                        // A GONE size row means onResume measured zero or a previous clear already
                        // hid it, so the no-file message is shown. Otherwise the success message
                        // quotes the size text still on screen. Hiding the row afterwards makes a
                        // second clear in the same visit report nothing to clear.
                        ToastUtil.showText((mCacheSize.get().getVisibility() == View.GONE) ? getString(R.string.clearcache_nofile)
                                : getString(R.string.clearcache_success, mCacheSize.get().getText().toString()));
                        mCacheSize.get().setVisibility(View.GONE);
                        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/ClearCache");
                    }
                }).show();
        // This event is sent when the dialog is shown, whether or not the user confirms. The
        // ClearCache event above fires only on confirm.
        ServiceCenter2.getService(IReportModule.class).event("cleancache", "clean");
    }

    public void onInquiry(View view) {
        // The page address is supplied at runtime by LoginProxy rather than held as a constant
        // here.
        String url = LoginProxy.getInstance().getWeiguiUrl();

        RouterHelper.web(this, getString(R.string.illegal_inquiry), url, getPackageName(), true, false, false);
        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/BanInquiry");
    }

    /**
     * Measures the "cache" directory under the parent of getCacheDir and adds the external cache
     * directory. For example, 2048 bytes internal plus 1024 bytes external gives 3072.
     */
    private long getCacheSize() {
        long size = 0;
        File base = getCacheDir().getParentFile();
        File cache = new File(base, "cache");
        long internalSize = FileUtils.getFileSize(cache);
        size += internalSize;
        // getExternalCacheDir exists from API level 8, so older devices count only the internal
        // part.
        if (Build.VERSION.SDK_INT >= 8) {
            try {
                size += FileUtils.getFileSize(getExternalCacheDir());
            } catch (Exception e) {
                KLog.error("Setting", e);
                // Any failure while measuring the external cache keeps only the internal size
                // already measured.
                size = internalSize;
            }
        }

        return size;
    }

    /**
     * If getCacheDir is null or missing, the internal step is skipped but the WebView databases,
     * the external cache and CacheManager are still cleared.
     */
    private void clearCache() {
        File dir = getCacheDir();
        if (dir != null && dir.exists()) {
            // Works from the parent of the cache dir and lets deleteCacheFiles pick the "cache"
            // entry, which matches the directory that getCacheSize measures.
            File base = new File(dir.getParent());
            if (base.exists()) {
                deleteCacheFiles(base);
            }
        }
    
        // Each WebView database is deleted together with its -shm and -wal companion files so no
        // partial journal remains.
        deleteDatabase("webview.db");
        deleteDatabase("webview.db-shm");
        deleteDatabase("webview.db-wal");
        deleteDatabase("webviewCache.db");
        deleteDatabase("webviewCache.db-shm");
        deleteDatabase("webviewCache.db-wal");
    
        if (Build.VERSION.SDK_INT >= 8) {
            FileUtils.removeDirOrFile(getExternalCacheDir());
        }

        CacheManager.getInstance().clearCache();
    }

    private void deleteCacheFiles(File base) {
        // Only entries named exactly "cache" are removed. Every sibling directory under the app's
        // data folder is left alone.
        for (String f : base.list()) {
            if (f.equals("cache"))
                FileUtils.removeDirOrFile(new File(base, f));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        KLog.info("Setting", "enter onCreate");
        // super.onCreate runs first so the content view from getContentViewId exists before any
        // findViewById below.
        super.onCreate(savedInstanceState);

        // Asks for upgrade info only when none is held yet, so reopening the screen does not send
        // a repeat request.
        if (UpgradeConfig.updateInfo.get() == null) {
            ArkUtils.send(new UpgradeEvent.Request(false));
        }

        UpgradeInfoBinder.bind(this, UpgradeConfig.updateInfo, new LifeCycleCallback<Setting, GetMobileUpdateInfoRsp>() {
            @Override
            public boolean onChanged(Setting target, GetMobileUpdateInfoRsp info) {
                // A new version counts only when info is non-null and the update flag equals 1. A
                // null response or any other flag, such as 0, shows the locally installed version
                // name instead.
                boolean hasNewVer = info != null && info.getUpdateFlag() == 1;
                if (hasNewVer) {
                    mNewVersion.get().setText(info.getNewVersionName());
                    mNewVersion.get().setVisibility(View.VISIBLE);
                    mCurrentVersion.get().setVisibility(View.GONE);
                }
                else {
                    mCurrentVersion.get().setText(VersionUtil.getLocalName(Setting.this));
                    mCurrentVersion.get().setVisibility(View.VISIBLE);
                    mNewVersion.get().setVisibility(View.GONE);
                }
                return false;
            }
        });

        mBackgroundPlayAudioSwitch = (BaseSettingFloatingSwitch) findViewById(R.id.switch_background_play_audio);
        // Each toggle writes the background-play config and reports both the click and the
        // resulting status.
        mBackgroundPlayAudioSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().setBackgroundPlayEnabled(isChecked);
                ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/BackgroundPlay", String.valueOf(isChecked ? 1 : 0));
                ServiceCenter2.getService(IReportModule.class).event("Status/BackgroundPlay", isChecked ? "On" : "Off");
            }
        });

        mIgnoreAudioFocusSwitch = (BaseSettingFloatingSwitch) findViewById(R.id.switch_ignore_audio_focus);
        mIgnoreAudioFocusSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                KLog.info("Setting", "onIgnoreAudioFocusChanged isChecked=%b", isChecked);
                ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().setIgnoreAudioFocus(isChecked);
                ServiceCenter2.getService(IReportModule.class).event("Click/Set/IgnoreAudioFocus", isChecked ? "On" : "Off");
            }
        });

        mAllow4GAutoPlaySwitch = (BaseSettingFloatingSwitch) findViewById(R.id.switch_allow_4g_auto_play);
        // The initial state is applied before the listener is attached, so setup alone never
        // reaches switchAllow4GAutoPlay.
        updateAllow4GAutoPlaySwitch();
        mAllow4GAutoPlaySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                KLog.info("Setting", "onAllow4GAutoPlayChanged isChecked=%b", isChecked);
                // The choice is written to both the free-flow module and FloatingConfig so the two
                // stay in step.
                ServiceCenter2.getService(IFreeFlowModule.class).switchAllow4GAutoPlay(isChecked);
                FloatingConfig.instance.setAllow4GAutoPlay(isChecked);
                ServiceCenter2.getService(IReportModule.class).event("Click/my/set/3g4gautoplay", isChecked ? "1" : "0");
            }
        });

        mFloatingSwitch = (FloatingVideoSwitch) findViewById(R.id.floating_video_switch);
        mShowOtherAppSwitch = (FloatingShowOtherAppSwitch) findViewById(R.id.floating_show_other_app);

        // Both floating switches only re-evaluate the permission tip here, and
        // updateFloatingPermissionTip reads the current values from FloatingConfig.
        mFloatingSwitch.setOnFloatingVideoSwitchCheckedListener(new FloatingVideoSwitch.OnFloatingVideoSwitchCheckedListener() {
            @Override
            public void onChecked(boolean isChecked) {
                updateFloatingPermissionTip();
            }
        });

        mShowOtherAppSwitch.setOnFloatingShowOtherAppSwitchCheckedListener(new FloatingShowOtherAppSwitch.OnFloatingShowOtherAppSwitchCheckedListener() {
            @Override
            public void onChecked(boolean isChecked) {
                updateFloatingPermissionTip();
            }
        });

        // The switch is visible only when the dynamic flag is on, default false. Its checked state
        // is set before the listener is attached, so loading the current value does not write it
        // back.
        boolean isCapable = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_key_match_community_ball_enable", false);
        mAllowMatchCommunitySwitch = (BaseSettingFloatingSwitch) findViewById(R.id.setting_match_community_switch);
        mAllowMatchCommunitySwitch.setVisibility(isCapable ? View.VISIBLE : View.GONE);
        mAllowMatchCommunitySwitch.setChecked(ServiceCenter2.getService(IMatchCommunity.class).getMatchCommunityModule().isMatchCommunityEnabled());
        mAllowMatchCommunitySwitch.setOnCheckedChangeListener((button, checked) -> setMatchCommunityEnabled(button, checked));

        // The current value is loaded before the listener is set, so only a user toggle persists a
        // change and sends the report.
        mSwitchAddToCommonTip.get().setChecked(CommonTipConfig.isAddToCommonTipEnabled());
        mSwitchAddToCommonTip.get().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                CommonTipConfig.setAddToCommonTipEnabled(isChecked);
                ServiceCenter2.getService(IReportModule.class).value("Click/My/Set/CommonTips", isChecked ? 1 : 0);
            }
        });

        // Defaults to on when nothing has been stored yet.
        mForenoticeCalendarNotify.get().setCheckStatusSilently(Config.getInstance(BaseApp.gContext).getBoolean("show_forenotice_calendar_notification", true));
        mForenoticeCalendarNotify.get().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onForenoticeCalendarNotifyCheckedChange(isChecked);
            }
        });

        // 会话权限
        ServiceCenter2.getService(IImComponent.class).getSettingModule()
                .bindImSetting(this, new LifeCycleCallback<Setting, ImSettingInfo>() {
                    @Override
                    public boolean onChanged(Setting setting, ImSettingInfo imSettingInfo) {
                        // Every IM setting update rewrites the permission summary text.
                        updateImPermissionText(imSettingInfo.isSendMessage(), imSettingInfo.getSessionLimit());
                        return true;
                    }
                });


        // Default values differ between these three rows: third-party binding false, account
        // safety false, inquiry true.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("huya_setting_third_bind", false)) {
            mAccountContainer.get().setVisibility(View.VISIBLE);
        } else {
            mAccountContainer.get().setVisibility(View.GONE);
        }

        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_setting_account_safety", false)) {
            mAccountSafetyContainer.get().setVisibility(View.VISIBLE);
        } else {
            mAccountSafetyContainer.get().setVisibility(View.GONE);
        }

        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_setting_inquiry", true)) {
            mInquiryContainer.get().setVisibility(View.VISIBLE);
        } else {
            mInquiryContainer.get().setVisibility(View.GONE);
        }

        // Registers the sleep-timer callbacks. A toast appears only on success, and the report
        // value is 1 for success and 0 for failure. onDestroy clears this listener by passing
        // null.
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingUI().setUIListener(new IScheduleTimingUIListener() {
            @Override
            public void onTimingSet(boolean success) {
                if (success)
                    ToastUtil.showTip(R.string.setting_tip);

                ServiceCenter2.getService(IReportModule.class).value("Click/My/Set/SleepMode", success ? 1 : 0);
            }

            @Override
            public Activity getActivity() {
                return null;
            }

            @Override
            public Activity getAttachedActivity() {
                return null;
            }
        });

        ServiceCenter2.getService(IReportModule.class).event("PageView/My/Set");

        ServiceCenter2.getService(ITeenagerComponent.class).getModule().bindSettingEntranceVisibility(this, new LifeCycleCallback<Setting, Boolean>() {
            @Override
            public boolean onChanged(Setting target, Boolean info) {
                // The entrance follows the teenager module's value, and a page-show event is
                // reported each time it becomes visible.
                mTeenagerModeEntrance.setVisibility(info ? View.VISIBLE : View.GONE);
                if (info) {
                    ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/youngwindow/MySetUp");
                }
                return false;
            }
        });

        ServiceCenter2.getService(ITeenagerComponent.class).getModule().bindTeenagerModeState(this, new LifeCycleCallback<Setting, Boolean>() {
            @Override
            public boolean onChanged(Setting target, Boolean info) {
                // The label reads on or off from the teenager mode state.
                mTeenagerModeState.get().setText(info ? R.string.setting_teenager_mode_on : R.string.setting_teenager_mode_off);
                return true;
            }
        });

        FrameLayout tipFrameLayout = (FrameLayout) findViewById(R.id.timed_out_container);
        // The timed-out tip fills the container's width, inset on both sides by the dp13
        // dimension.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int side_padding = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp13);
        layoutParams.setMargins(side_padding, 0, side_padding, 0);
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingUI().attachTimedOutView(tipFrameLayout, layoutParams, false, 0);
    }

    /**
     * Static, so the lambda in onCreate holds no reference to the activity; the button argument is
     * ignored.
     */
    private static void setMatchCommunityEnabled(CompoundButton button, boolean checked) {
        ServiceCenter2.getService(IMatchCommunity.class).getMatchCommunityModule().setMatchCommunityEnabled(checked);
    }

    private void updateAllow4GAutoPlaySwitch() {
        // The whole switch is hidden unless the free-flow module asks for it. When shown, its
        // label depends on whether a free SIM card is in use, and its checked state comes from the
        // module.
        if (ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlayShow()) {
            mAllow4GAutoPlaySwitch.setVisibility(View.VISIBLE);
            if (ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) {
                mAllow4GAutoPlaySwitch.setLeftText(BaseApp.gContext.getString(R.string.allow_free_card_4g_auto_play));
            } else {
                mAllow4GAutoPlaySwitch.setLeftText(BaseApp.gContext.getString(R.string.allow_4g_auto_play));
            }
            mAllow4GAutoPlaySwitch.setCheckStatusSilently(ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay());
        } else {
            mAllow4GAutoPlaySwitch.setVisibility(View.GONE);
        }
    }

    public void onForenoticeCalendarNotifyCheckedChange(boolean isChecked) {
        Config.getInstance(BaseApp.gContext).setBoolean("show_forenotice_calendar_notification", isChecked);
    }

    @Override
    public void onResume() {
        super.onResume();

        long cacheSize = getCacheSize();
        // A zero size leaves the row as it already was instead of hiding it.
        if (cacheSize != 0) {
            mCacheSize.get().setVisibility(View.VISIBLE);
            mCacheSize.get().setText(FileUtils.BtoKBMB(cacheSize));
        }

        // A logged-out user never sees the account row, whatever the config flag says.
        if(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("huya_setting_third_bind", false)) {
                mAccountContainer.get().setVisibility(View.VISIBLE);
            } else {
                mAccountContainer.get().setVisibility(View.GONE);
            }
        } else {
            mAccountContainer.setVisibility(View.GONE);
        }

        updateLoginOutVisibility();

        updateImSettingVisibility();

        setFloatingSwitch(FloatingConfig.instance.isFloatingVideoEnabled(), FloatingConfig.instance.isShowInOtherApp());

        // Switch states are refreshed on every resume because they can change on other screens.
        mBackgroundPlayAudioSwitch.setCheckStatusSilently(ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayEnabled());
        initIgnoreAudioFocusStatus();

        KLog.info("Setting", "checkIsFloatBackJustNow");
        refreshFloatingPermissionState();
        updateNewsPromptTip();

    }

    public void initIgnoreAudioFocusStatus() {
        // Devices without ignore-audio-focus support have the switch hidden and its value left
        // unread.
        if (ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isIgnoreAudioFocusSupported()) {
            mIgnoreAudioFocusSwitch.setVisibility(View.VISIBLE);
            mIgnoreAudioFocusSwitch.setCheckStatusSilently(ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isIgnoreAudioFocus());
        } else {
            mIgnoreAudioFocusSwitch.setVisibility(View.GONE);
        }
    }

    private void updateImPermissionText(boolean bSendMessage, int sessionLimit) {
        // Mapping: sending disabled gives not-receive. Otherwise session limit 0 gives
        // receive-and-show-counts, 1 gives receive-without-counts, and any other value, such as 2,
        // gives show-nothing.
        if (!bSendMessage) {
            mImPermission.get().setText(R.string.im_setting_not_receive);
        } else {
            if (sessionLimit == 0) {
                mImPermission.get().setText(R.string.im_setting_receive_and_show_nums);
            } else if (sessionLimit == 1) {
                mImPermission.get().setText(R.string.im_setting_receive_not_show_nums);
            } else {
                mImPermission.get().setText(R.string.im_setting_receive_show_nothing);
            }
        }
    }

    public void onIMPermissionClick(View v) {
        RouterHelper.toIMPermissionSetting(this);
    }

    public void onIMBlacklistClick(View v) {
        RouterHelper.imBlackList(this);
        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/ChatSet/BalckLiskManage");
    }

    /**
     * Sets the two floating switches, each from its own argument.
     */
    public void setFloatingSwitch(boolean isOpen, boolean isOpenOtherApp) {
        mFloatingSwitch.setChecked(isOpen);
        mShowOtherAppSwitch.setChecked(isOpenOtherApp);
    }

    public void onNewsPromptOpen(View v) {
        // Opens the system notification settings through the push module. onResume then re-checks
        // via updateNewsPromptTip when the user returns.
        ServiceCenter2.getService(IPushModule.class).startNotificationSettingCompact(this);
    }

    private void updateNewsPromptTip() {

        // The tip is rebuilt on each call while notifications stay disabled and hidden once they
        // are enabled.
        if (ServiceCenter2.getService(IPushModule.class).isNotificationEnabled(this)) {
            mNewsPrompt.get().setVisibility(View.GONE);
        } else {
            buildNewsPromptTip();
            mNewsPrompt.get().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Joins a prompt sentence in one colour with a clickable "open" segment in another. The
     * ClickableSpan routes taps to onNewsPromptOpen and removes the default underline.
     * LinkMovementMethod is required, otherwise the span receives no clicks.
     */
    private void buildNewsPromptTip() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString dayStr = null;

        String noNotifyPermission = BaseApp.gContext.getString(R.string.setting_no_notifi_persimission);
        dayStr = new SpannableString(noNotifyPermission);
        ForegroundColorSpan dayColor = new ForegroundColorSpan(0XFF999999);
        dayStr.setSpan(dayColor, 0, dayStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(dayStr);

        String open = BaseApp.gContext.getString(R.string.setting_open);
        dayStr = new SpannableString(open);
        ForegroundColorSpan openColor = new ForegroundColorSpan(0XFFFFA200);
        dayStr.setSpan(openColor, 0, dayStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onNewsPromptOpen(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        dayStr.setSpan(clickableSpan,0,dayStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(dayStr);
        mNewsPrompt.get().setText(spannableStringBuilder);
        mNewsPrompt.get().setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updateFloatingPermissionTip() {

        // With both floating options off, no permission is needed and the tip is hidden. With
        // either option on, the tip appears only while overlay permission is missing.
        if (!FloatingConfig.instance.isFloatingVideoEnabled() && !FloatingConfig.instance.isShowInOtherApp()) {
            mFloatingPermission.get().setVisibility(View.GONE);
        } else {
            if (!FloatingPermissionChecker.getInstance().hasPermission(BaseApp.gContext)) {
                buildFloatingPermissionTip();
                mFloatingPermission.get().setVisibility(View.VISIBLE);
            } else {
                mFloatingPermission.get().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same two-part layout as buildNewsPromptTip, but the clickable segment calls
     * onOpenFloatingPermission.
     */
    private void buildFloatingPermissionTip() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString dayStr = null;

        String noNotifyPermission = BaseApp.gContext.getString(R.string.setting_floating_permission);
        dayStr = new SpannableString(noNotifyPermission);
        ForegroundColorSpan dayColor = new ForegroundColorSpan(0XFF999999);
        dayStr.setSpan(dayColor, 0, dayStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(dayStr);

        String open = BaseApp.gContext.getString(R.string.setting_open);
        dayStr = new SpannableString(open);
        ForegroundColorSpan openColor = new ForegroundColorSpan(0XFFFFA200);
        dayStr.setSpan(openColor, 0, dayStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                onOpenFloatingPermission(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        dayStr.setSpan(clickableSpan,0,dayStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(dayStr);
        mFloatingPermission.get().setText(spannableStringBuilder);
        mFloatingPermission.get().setMovementMethod(LinkMovementMethod.getInstance());

    }

    public void onOpenFloatingPermission(View v) {
            // The result comes back through onActivityResult with REQ_CODE_CHECK_FLOATING.
            FloatingConfig.instance.requestFloatingPermission(this, REQ_CODE_CHECK_FLOATING, false);
    }

    private void refreshFloatingPermissionState() {
        // status 1: the user has just come back from the floating permission settings
        if (FloatingPermissionStatus.getStatus() == 1) {
            // A failed grant gets a toast so the user knows the floating window will not work. A
            // success is only logged.
            if (FloatingConfig.instance.hasFloatingPermission()) {
                KLog.info("Setting", "succeed to floating permission");
            } else {
                KLog.info("Setting", "Failed to floating permission");
                ToastUtil.showText(BaseApp.gContext.getString(R.string.floating_fail_opening_permission));
            }
        }

        // Always re-syncs both switches and the tip, whatever the status was.
        setFloatingSwitch(FloatingConfig.instance.isFloatingVideoEnabled(), FloatingConfig.instance.isShowInOtherApp());
        updateFloatingPermissionTip();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this screen's floating-permission request triggers a refresh.
        if (requestCode == REQ_CODE_CHECK_FLOATING) {
            refreshFloatingPermissionState();
        }

    }

    @Override
    public void onDestroy() {
        // Removes each binding made in onCreate and detaches the sleep-timer listener before
        // super.onDestroy.
        UpgradeInfoBinder.unbind(this, UpgradeConfig.updateInfo);
        ServiceCenter2.getService(IImComponent.class).getSettingModule().unbindImSetting(this);
        ServiceCenter2.getService(ITeenagerComponent.class).getModule().unbindTeenagerModeState(this);
        ServiceCenter2.getService(ITeenagerComponent.class).getModule().unbindSettingEntranceVisibility(this);
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingUI().setUIListener(null);
        super.onDestroy();
    }

}
