/*
 * Shows a bottom-anchored tip dialog about one game download event, with texts, button and click
 * action chosen by the event's downloadEvent code, area and downloadType. The static
 * showDownloadTipDialog filters events, limits the storage-permission variant (code 13) through a
 * JSON record kept in Config, and keeps at most one live dialog in mInstance, replacing it only
 * when GameDownloadTipsManager says so. Once its view exists, the instance picks one of two
 * layouts, starts entry animations, registers a download listener that retitles the tip on
 * progress, fills the views and starts a countdown that dismisses it after 5 or 8 seconds. Clicks
 * route to game detail pages, install, launch, the download manager or an award claim, and shows
 * and clicks are sent to statistics. dismissDialog and onDestroy both stop the timer, drop the
 * listener and clear mInstance.
 */
package com.duowan.kiwi.gamecenter.impl.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.GameCenter.GameWelfareInfoContent;
import com.duowan.HUYA.AdLuckyTaskAward;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.videoad.api.IHyVideoAdModule;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.ILaunchAppModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.download.utils.GameDownloadObjectUtil;
import com.duowan.kiwi.gamecenter.api.DownloadListener;
import com.duowan.kiwi.gamecenter.api.IGameDownloadModule;
import com.duowan.kiwi.gamecenter.impl.R;
import com.duowan.kiwi.gamecenter.impl.gamedownload.GameDownloadTipsManager;
import com.duowan.kiwi.gamedownload.GameDownloadConstants;
import com.duowan.kiwi.gamedownload.GameDownloadEvent;
import com.duowan.kiwi.gamedownload.GameDownloadUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.dallevex.kiwiui.ext.HuyaUIExtKt;
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle;
import com.dallevex.kiwiui.widget.KiwiButtonSizeStyle;
import com.dallevex.kiwiui.widget.KiwiFloatNotify;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.json.JsonUtils;

import com.facebook.drawee.span.DraweeSpanStringBuilder;
import facebook.drawee.span.EasySpanKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.core.GameDownloadReporter;
import app.core.PermissionHelper;
import app.core.ReactGameCenterHelper;
import app.core.DownloadUtils;
import app.core.PermissionFacade;
import app.core.GameDownloadExtraInfo;
import app.core.DensityUtil4;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.DateUtil;

/**
 * Acts as the click listener for its own content, icon, button and permission views; all of them
 * are dispatched by view id in onClick.
 */
public class DownloadTipDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = "【Download】_DownloadTipDialog";
    public static final String KEY_CONTENT = "key_content";
    /**
     * The dialog currently shown, or null. createDialog sets it, and dismissDialog clears it.
     * onDestroy clears it only when it still points at the destroyed instance, so a replacement
     * created meanwhile is kept.
     */
    public static DownloadTipDialog mInstance;
    /**
     * Not final: startCountDown overwrites it before building each timer (5000 for event 7,
     * otherwise 8000), so it holds the duration of the last timer built by any instance.
     */
    public static int COUNT_DOWN_TIME = 8 * 1000;
    public static final int KSECOND = 1000;
    /**
     * getFormatGameName keeps at most this many characters of a game name and appends "..." when
     * it cuts.
     */
    public static final int MAX_NAME_LENGTH_SHOW = 8;
    /**
     * Formats the package size in MB with one decimal; for example 52428800 bytes / 1048576 gives
     * "50.0".
     */
    public static final DecimalFormat ONE_DECIMAL_DF = new DecimalFormat("0.0");
    /**
     * Config key under which PermissionDialogShowInfo is stored as JSON.
     */
    public static final String PERMISIION_DIALOG_SHOWED_INFO = "permission_dialog_showed_info";
    /**
     * Once showedTimes reaches this value, shouldShowPermissionDialog refuses the permission
     * variant for every game.
     */
    public static final int PERMISSION_DIALOG_MAX_SHOW_TIME = 5;

    /**
     * Title, subtitle, icon, button and close countdown of the non-permission layout; it is looked
     * up only in initBaseDialogView, so it stays null in the permission variant.
     */
    public KiwiFloatNotify mKiwiFloatNotify;
    /**
     * This view and the others up to mRootRl are looked up only in initPerimissionView, so they
     * are null in the non-permission layout.
     */
    public SimpleDraweeView mGameIconSDv;     ///< 游戏图标
    public TextView mGameNameTv;    ///< 游戏名字
    public TextView mGameDescTv;    ///< 游戏描述
    public TextView mCancelPermissionBtn;          ///< 取消按钮
    public TextView mOpenPermisionBtn;      ///< 确定按钮
    public RelativeLayout mRootRl;           ///< 根布局


    /**
     * Built by startCountDown, restarted by onResume, cancelled by onStop for events 5 and 6, and
     * cancelled and nulled by stopCountDown.
     */
    public CountDownTimer mCountDownTimer; ///< 倒计时

    /**
     * Kept so cancelAnim can stop a running entry animation before startAnim creates new ones.
     */
    public Animator mAnimCard;            ///< 卡片入场动画
    public Animator mAnimGameIcon;         ///< 游戏图标入场动画


    /**
     * Registered with IGameDownloadModule in initDownloadListener; it must be removed in
     * dismissDialog or onDestroy, or the module keeps calling back into a dead fragment.
     */
    public DownloadListener mDownloadListener;
    /**
     * Read from the fragment arguments in onCreate. It decides the layout, texts, click routing
     * and report fields.
     */
    public GameDownloadEvent mGameDownloadEvent;
    /**
     * Computed only in updateView for the permission variant; getPosition and getScreenOrientation
     * read it, and it stays false for the other layout.
     */
    public boolean mIsLandscape = false;  //当前是否是横屏


    /**
     * The card slides up from 26 px below its resting place while mInAlpha fades it in; the icon
     * below starts 180 px lower.
     */
    public final PropertyValuesHolder mCardInTransY = PropertyValuesHolder.ofFloat("translationY", 26, 0);
    public final PropertyValuesHolder mHeroInTransY = PropertyValuesHolder.ofFloat("translationY", 180, 0);
    public final PropertyValuesHolder mInAlpha = PropertyValuesHolder.ofFloat("alpha", 0.f, 1.f);
    /**
     * The card eases in and out, while the icon uses an overshoot so it bounces past its end
     * position.
     */
    public final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    public final Interpolator mInterpolatorIcon = new OvershootInterpolator();

    /**
     * Set the first time a matching progress callback arrives for event 1. reportPageShow is then
     * sent a second time, and getType switches from "wait_downloading" to a downloading type.
     */
    public boolean mStartDownloadWatingReport = false;

    /**
     * Persisted record of permission-tip shows: a total count across all games and the last show
     * time per game id, stored as JSON under PERMISIION_DIALOG_SHOWED_INFO.
     */
    public static class PermissionDialogShowInfo {
        public Map<Integer, GamePermissionTipInfo> gamePermissionTipInfoMap = new HashMap<>();
        public int showedTimes = 0;

        /**
         * Overwrites any earlier entry for the same game, so only the latest show time is kept.
         */
        public void putGamePermissionTipInfo(int gameId) {
            MapUtils.put(gamePermissionTipInfoMap, gameId, new GamePermissionTipInfo(gameId, System.currentTimeMillis()));
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public GamePermissionTipInfo getGamePermissionTipInfo(int gameId) {
            // Returns null when this game has never been recorded; shouldShowPermissionDialog
            // treats that as allowed.
            return MapUtils.get(gamePermissionTipInfoMap, gameId, null);
        }

        @Override
        public String toString() {
            return "PermisionDiaolgShowInfo{" +
                    "gamePermissionTipInfoMap=" + gamePermissionTipInfoMap +
                    ", showedTimes=" + showedTimes +
                    '}';
        }
    }

    /**
     * Only the show time is stored; the map key in PermissionDialogShowInfo carries the game id.
     */
    public static class GamePermissionTipInfo {
        public long showTimeMillis;

        public GamePermissionTipInfo(int gameId, long showTimeMillis) {
            this.showTimeMillis = showTimeMillis;
        }
    }

    /**
     * Read-modify-write of the stored record: load it or start empty, add one to the total, stamp
     * this game with the current time, and write the JSON back. A write failure is only logged, so
     * the show may go uncounted. onViewCreated calls it each time the permission variant is built.
     */
    public static void setPermissonDialogShowInfo(int gameId) {
        PermissionDialogShowInfo permisionDialogShowInfo = getPermisionDiaolgShowInfo();
        if (permisionDialogShowInfo == null) {
            permisionDialogShowInfo = new PermissionDialogShowInfo();
        }

        permisionDialogShowInfo.showedTimes++;
        permisionDialogShowInfo.putGamePermissionTipInfo(gameId);
        try {
            Config.getInstance(BaseApp.gContext).setString(PERMISIION_DIALOG_SHOWED_INFO, JsonUtils.toJson(permisionDialogShowInfo));
            KLog.info(TAG, "setPermissonDialogShowInfo " + permisionDialogShowInfo.toString());
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Returns null when nothing is stored or when reading or parsing throws; callers treat both
     * cases as "never shown".
     */
    public static PermissionDialogShowInfo getPermisionDiaolgShowInfo() {
        try {
            String json = Config.getInstance(BaseApp.gContext).getString(PERMISIION_DIALOG_SHOWED_INFO, "");
            if (TextUtils.isEmpty(json)) {
                KLog.info(TAG, "getPermisionDiaolgShowInfo json is null");
                return null;
            } else {
                KLog.info(TAG, "getPermisionDiaolgShowInfo json " + json);
                return JsonUtils.parseJson(json, new TypeToken<PermissionDialogShowInfo>() {
                }.getType());
            }
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Entry point for a new download event. It drops forbidden events, drops a permission event
     * while throttled, creates a dialog when none exists, and otherwise either replaces the shown
     * dialog or keeps it. Any exception is logged and swallowed, so a failed show never reaches
     * the caller.
     */
    public static void showDownloadTipDialog(FragmentActivity fragmentActivity, GameDownloadEvent event) {
        try {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showDownloadTipDialog");
            }
            if (event == null || shouldForbidShowDialog(fragmentActivity, event)) {
                return;
            }


            // A permission event passes only when shouldShowPermissionDialog allows it; the show
            // itself is counted later, in onViewCreated.
            if (isPermissionTypeDialog(event) && !shouldShowPermissionDialog(event.gameId)) {
                KLog.info(TAG, "shouldShowPermissionDialog false ");
                return;
            }

            if (mInstance == null) {
                KLog.info(TAG, "【GameDownload】 real showDownloadTipDialog %s", event.toString());
                createDialog(fragmentActivity, event);
                return;
            }

            KLog.info(TAG, "updateView");
            // GameDownloadTipsManager decides whether the new event outranks the shown one. If it
            // does, the old dialog is dismissed first, so mInstance is null again before
            // createDialog sets it.
            if (GameDownloadTipsManager.shouldReplaceEvent(mInstance.mGameDownloadEvent, event)) {
                KLog.info(TAG, "shouldOverideLastTask");
                mInstance.dismissDialog();
                createDialog(fragmentActivity, event);
                return;
            }
            // The shown dialog stays and the new event is not displayed; it is only used to
            // trigger the waiting-appointment check when it is a reserved game's start.
            mInstance.tryShowGameAppointment(event);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "Dialog is showing");
            }
        } catch (Exception e) {
            KLog.error(TAG, "showDownloadTipDialog exception %s", e.getMessage());
        }
    }


    /**
     * True when the activity is gone or cannot take fragment transactions, the event is null or
     * has no game name, it is a start event from the game center or the download manager, or its
     * code is 6.
     */
    public static boolean shouldForbidShowDialog(Activity acitivity, GameDownloadEvent event) {
        if (!isActivityValidate(acitivity) || !BaseDialogFragment.shouldExecuteFragmentActions(acitivity) || event == null || TextUtils.isEmpty(event.gameName) || isGameCenterStartEvent(event) || isDownloadMangerStartEvent(event) || event.downloadEvent == 6) {
            return true;
        }
        return false;
    }

    public static boolean isGameCenterStartEvent(GameDownloadEvent event) {
        // Codes 1 and 10 are start events (start download and start update, per setGameTips); here
        // they count only from area 1 with downloadType 3.
        return (event.downloadEvent == 1 || event.downloadEvent == 10) && event.area == 1 && event.downloadType == 3;
    }

    public static boolean isDownloadMangerStartEvent(GameDownloadEvent event) {
        // Start events from area 8 are always suppressed, whatever their downloadType.
        if (event.area == 8 && (event.downloadEvent == 1 || event.downloadEvent == 10)) {
            return true;
        }
        return false;
    }

    public static boolean isPermissionTypeDialog(GameDownloadEvent event) {
        // Code 13 selects the permission layout and flow throughout this class.
        return event != null && event.downloadEvent == 13;
    }

    /**
     * Example: no stored record gives true; showedTimes 5 gives false for every game; showedTimes
     * 2 with this game last shown earlier today gives false; shown on an earlier day gives true.
     */
    public static boolean shouldShowPermissionDialog(int gameId) {
        PermissionDialogShowInfo showInfo = getPermisionDiaolgShowInfo();
        boolean shouldIShow = true;
        if (showInfo != null) {
            KLog.info(TAG, "shouldShowPermissionDialog gameId " + gameId + " showInfo " + showInfo.toString());

            if (showInfo.showedTimes >= PERMISSION_DIALOG_MAX_SHOW_TIME) {
                shouldIShow = false;
            } else {
                GamePermissionTipInfo currentGameTipInfo = showInfo.getGamePermissionTipInfo(gameId);
                if (currentGameTipInfo != null) {
                    long lastShowtimeMills = currentGameTipInfo.showTimeMillis;

                    if (DateUtil.isSameDay(lastShowtimeMills, System.currentTimeMillis())) {
                        shouldIShow = false;
                    }
                }
            }
        }

        return shouldIShow;
    }

    /**
     * The event travels in the arguments Bundle as a Serializable, so onCreate can read it back
     * even after the fragment is recreated.
     */
    public static void createDialog(FragmentActivity fragmentActivity, GameDownloadEvent event) {
        KLog.info(TAG, "createDialog");
        mInstance = new DownloadTipDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CONTENT, event);
        if (mInstance != null) {
            mInstance.setArguments(bundle);

            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            // The fragment manager cannot show a dialog once it or its activity is destroyed, so
            // the show is skipped.
            if (fragmentActivity.isDestroyed() || fragmentManager.isDestroyed()) {
                return;
            }
            mInstance.show(fragmentManager, TAG);
        }
    }

    public static boolean isActivityValidate(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Only delegates to the base class.
        super.show(manager, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a title-less style with the bottom-sliding transaction style.
        setStyle(STYLE_NO_TITLE, R.style.transaction_dialog_from_bottom);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without a Bundle or event, mGameDownloadEvent stays null; onResume and the click and
            // report paths check for that.
            mGameDownloadEvent = (GameDownloadEvent) bundle.getSerializable(KEY_CONTENT);
            if (mGameDownloadEvent != null && ArkValue.debuggable()) {
                KLog.debug(TAG, "GameDownloadEvent %s", mGameDownloadEvent.toString());
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Anchors the window to the bottom of the screen, lifted by a dimension resource.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.y = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166093);
            window.setAttributes(attributes);
            // 弹窗外的区域仍可响应触摸
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        // Outside taps neither cancel the dialog nor are blocked, so only the close control or the
        // countdown ends it.
        getDialog().setCanceledOnTouchOutside(false);
        // The permission variant uses its own layout; every other event uses the float-notify
        // layout.
        return inflater.inflate(isPermissionTypeDialog(mGameDownloadEvent) ? 2131493399 : 2131493400, container, false);
    }

    @Override
    public void onDestroy() {
        // Cleanup is repeated here because the fragment can be destroyed without going through
        // dismissDialog.
        super.onDestroy();
        KLog.info(TAG, "onDestroy");
        stopCountDown();
        ServiceCenter2.getService(IGameDownloadModule.class).removeDownloadListener(mDownloadListener);
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        KLog.info(TAG, "onResume ");
        if (mGameDownloadEvent == null || !isActivityValidate(getActivity())) {
            return;
        }

        int downloadEvent = mGameDownloadEvent.downloadEvent;
        String packageName = mGameDownloadEvent.packageName;
        // Only events 5 and 6 with a package other than the host app's own are checked.
        if ((downloadEvent == 5 || downloadEvent == 6) && !TextUtils.isEmpty(packageName) && !packageName.equals("com.duowan.kiwi")) {
            if (DownloadUtils.isAppInstalled(getActivity(), mGameDownloadEvent.packageName)) {
                dismissDialog();
                return;
            }
        }
        // CountDownTimer.start restarts from the full duration, so the tip gets its whole time
        // again after each resume.
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        if (!isPermissionTypeDialog(mGameDownloadEvent)) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //自定义弹窗尺寸
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGameDownloadEvent != null && (mGameDownloadEvent.downloadEvent == 6 || mGameDownloadEvent.downloadEvent == 5)) {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KLog.info(TAG, "onViewCreated");
        if (isPermissionTypeDialog(mGameDownloadEvent)) {
            initPerimissionView();
            // Counting the show here means only permission dialogs that were actually built use up
            // the daily and total limits.
            setPermissonDialogShowInfo(mGameDownloadEvent.gameId);
        } else {
            initBaseDialogView();
        }

        // The animation targets are the permission layout's root and icon views.
        startAnim();
        initDownloadListener();
        updateView();
        reportPageShow();
    }

    private void initBaseDialogView() {
        mKiwiFloatNotify = findViewById(R.id.float_notifier);
        mKiwiFloatNotify.setShadow(true);
        // Fired by the float notify's close control or its own countdown. Both record a close_iv
        // click; only a close action also sends the lucky-ad "close" click; both dismiss.
        mKiwiFloatNotify.setCountClickListener((notify, isCloseAction) -> {
            reportClickEvent(R.id.close_iv);
            if (isCloseAction) {
                reportAdLuckyClick("close");
            }
            dismissDialog();
        });
        HuyaUIExtKt.setColorStyle(mKiwiFloatNotify.getButton(), KiwiButtonColorStyle.FILLED_01);
        HuyaUIExtKt.setSizeStyle(mKiwiFloatNotify.getButton(), KiwiButtonSizeStyle.SMALL);
        // Content, icon and button share onClick, which decides by view id.
        mKiwiFloatNotify.getContent().setOnClickListener(this);
        mKiwiFloatNotify.getIcon().setOnClickListener(this);
        mKiwiFloatNotify.getButton().setOnClickListener(this);

        mKiwiFloatNotify.setTextColorTitle(BaseApp.gContext.getResources().getColor(R.color.color_FFFFFF));
        mKiwiFloatNotify.setTextColorSubtitle(BaseApp.gContext.getResources().getColor(R.color.white_50_atop));
    }

    private void initDownloadListener() {
        // Callbacks with status -1 are ignored; any other status may retitle the tip.
        mDownloadListener = new DownloadListener() {
            @Override
            public void onDownloading(AppDownloadInfo info) {
                if (info != null && info.getStatus() != -1) {
                    updateProgress(info);
                }
            }
        };
        ServiceCenter2.getService(IGameDownloadModule.class).addDownloadListener(mDownloadListener);
    }

    /**
     * Uses only the identity of the download, not its byte counts; it changes the title for events
     * 1, 3, 10 and 11 and leaves every other event's title as set by setGameTips.
     */
    private void updateProgress(AppDownloadInfo info) {
        if (info == null || mGameDownloadEvent == null || !isActivityValidate(getActivity()) || !isAdded()) {
            return;
        }
        int gameId = info.getGameId();
        String url = info.getUrl();
        String eventUrl = mGameDownloadEvent.url;
        KLog.info(TAG, "updateProgress");
        // 有 gameId 时按 gameId 匹配，否则按下载地址匹配
        if ((gameId <= 0 || gameId != mGameDownloadEvent.gameId) && (gameId >= 0 || TextUtils.isEmpty(url) || TextUtils.isEmpty(eventUrl) || !url.equals(eventUrl))) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateProgress AppDownloadInfo %s", info.toString());
        }
        String name = getFormatGameName(mGameDownloadEvent.gameName);
        int eventStatus = mGameDownloadEvent.downloadEvent;
        if (eventStatus == 1) {
            // The first matching progress for a start event re-sends the page show once, now
            // reported with a downloading type instead of "wait_downloading".
            if (!mStartDownloadWatingReport) {
                mStartDownloadWatingReport = true;
                reportPageShow();
            }
            name += "开始下载";
            setGameName(name);
        } else if (eventStatus == 3) {
            name += "继续下载";
            setGameName(name);
        } else if (eventStatus == 10) {
            name += "开始更新";
            setGameName(name);
        } else if (eventStatus == 11) {
            name = "正在为您继续更新" + name;
            setGameName(name);
        }
    }


    /**
     * An empty name leaves the current title unchanged.
     */
    private void setGameName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // The permission layout has its own name view; everything else goes to the float notify's
        // title.
        if (isPermissionTypeDialog(mGameDownloadEvent) && mGameNameTv != null) {
            mGameNameTv.setText(name);
        } else {
            mKiwiFloatNotify.setTitle(name);
        }
    }


    /**
     * Every view of this layout must exist; each findViewById result is used without a null check.
     */
    private void initPerimissionView() {
        mGameIconSDv = findViewById(R.id.icon_sdv);
        mGameNameTv = findViewById(R.id.tv_name);
        mGameDescTv = findViewById(R.id.tv_desc);
        mRootRl = findViewById(R.id.root_rl);
        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.icon_sdv).setOnClickListener(this);
        findViewById(2131298541).setOnClickListener(this);
        mOpenPermisionBtn = findViewById(R.id.open_permision_btn);
        mCancelPermissionBtn = findViewById(R.id.cancel_permision_btn);
        mOpenPermisionBtn.setOnClickListener(this);
        mCancelPermissionBtn.setOnClickListener(this);
    }

    /**
     * Requests the storage permission on the main thread. Both outcomes release the helper's hold
     * on the permission; a denial also opens the download manager. The dialog is dismissed at
     * once, without waiting for the result, even when the activity is no longer valid.
     */
    private void onOpenPermissionBtnClicked() {
        Activity activity = getActivity();
        if (isActivityValidate(activity)) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    PermissionFacade.with((Context) activity).runtime()
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onGranted(permissions -> {
                                PermissionHelper.releasePermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }) //请求成功
                            .onDenied(permissions -> {
                                PermissionHelper.releasePermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                RouterHelper.toDownloadManager(activity, 0);
                            }) //请求失败
                            .start();
                    PermissionHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            });
        }
        dismissDialog();
    }

    /**
     * Declining opens the download manager and closes the tip.
     */
    private void onCancelPermissionBtnClicked() {
        RouterHelper.toDownloadManager(getActivity(), 0);
        dismissDialog();
    }


    /**
     * Fills icon, description and title from the current event, sizes the permission root, then
     * (re)starts the countdown. It is public and calling it again restarts the timer.
     */
    public void updateView() {
        if (mGameDownloadEvent != null) {
            KLog.info(TAG, "updateView");
            if (!TextUtils.isEmpty(mGameDownloadEvent.gameIcon)) {
                // The permission layout shows the icon as a plain image; other events use the
                // float notify.
                if (isPermissionTypeDialog(mGameDownloadEvent)) {
                    mGameIconSDv.setImageURI(mGameDownloadEvent.gameIcon);
                } else {
                    // Lucky-ad icons get rounded corners of the space_2 dimension through
                    // ImageLoader; other icons get a fixed space_28 square through setIconUrl.
                    if (isLuckyAdTypeDialog(mGameDownloadEvent)) {
                        mKiwiFloatNotify.showIcon(!TextUtils.isEmpty(mGameDownloadEvent.gameIcon));
                        float corner = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.space_2);
                        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
                        builder.setTopLeftRadius(corner);
                        builder.setTopRightRadius(corner);
                        builder.setBottomLeftRadius(corner);
                        builder.setBottomRightRadius(corner);

                        ImageLoader.getInstance().displayImage(
                                mGameDownloadEvent.gameIcon,
                                mKiwiFloatNotify.getIcon(),
                                builder.build()
                        );
                    } else {
                        mKiwiFloatNotify.setIconSize(BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.space_28), BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.space_28));
                        mKiwiFloatNotify.setIconUrl(mGameDownloadEvent.gameIcon);
                    }
                }
            }

            // Reserved-game starts, welfare events 7 to 9, and codes 6 and 12 share one branch.
            // Code 6 sets no description; the others prefer dlWndContent, then gameBrief.
            if (isReversedGameStartDowload(mGameDownloadEvent) || isWelfareTypeDialog(mGameDownloadEvent) || mGameDownloadEvent.downloadEvent == 6 || mGameDownloadEvent.downloadEvent == 12) {
                if (mGameDownloadEvent.downloadEvent != 6) {
                    if (!TextUtils.isEmpty(mGameDownloadEvent.dlWndContent)) {
                        setGameDescTv(View.VISIBLE, mGameDownloadEvent.dlWndContent);
                    } else if (!TextUtils.isEmpty(mGameDownloadEvent.gameBrief)) {
                        setGameDescTv(View.VISIBLE, mGameDownloadEvent.gameBrief);
                    } else {
                        setGameDescTv(View.GONE, "");
                    }
                }
            } else if (isLuckyAdTypeDialog(mGameDownloadEvent)) {
                // Lucky-ad tips always show dlWndContent followed by the award list, and get a
                // status badge on the icon.
                setGameDescTv(View.VISIBLE, mGameDownloadEvent.dlWndContent);
                setStatusIcon();
            } else if (mGameDownloadEvent.downloadEvent == 17) { // 显示安装包大小
                // Example: a total of 31457280 bytes shows "安装包大小:30.0M". This branch reads
                // mAppDownloadInfo without a null check, so events 17 must carry it.
                setGameDescTv(View.VISIBLE, "安装包大小:" + (ONE_DECIMAL_DF.format((float) (mGameDownloadEvent.mAppDownloadInfo.getTotal()) / 1048576f) + "M"));
            } else {
                setGameDescTv(View.GONE, "");
            }

            // Width rule for the permission card: a fixed space_320 in landscape, otherwise the
            // screen width minus space_30. The orientation found here also feeds the reports.
            if (isPermissionTypeDialog(mGameDownloadEvent)) {
                RelativeLayout relativeLayout = mRootRl;
                ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
                if (params != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    mIsLandscape = metrics.widthPixels > metrics.heightPixels;
                    if (mIsLandscape) {
                        params.width = (int) getResources().getDimension(R.dimen.space_320);
                    } else {
                        params.width = metrics.widthPixels - BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.space_30);
                    }
                    relativeLayout.setLayoutParams(params);
                }
            }
            // Title and button text come last and may overwrite the title set by updateProgress;
            // the countdown starts after the views are filled.
            setGameTips();
            startCountDown();
        }
    }

    /**
     * Adds a new space_12 square badge at the bottom end of the icon container: a halted picture
     * for event 20, a download picture for event 19.
     */
    private void setStatusIcon() {
        FrameLayout frameLayout = mKiwiFloatNotify.getLeftContainer();
        ImageView imageView = new ImageView(getContext());
        int imageSize = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.space_12);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imageSize, imageSize);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        frameLayout.addView(imageView, layoutParams);
        if (mGameDownloadEvent.downloadEvent == 20) {
            imageView.setImageResource(R.drawable.bg_download_tips_lucky_icon_halted_icon);
        } else if (mGameDownloadEvent.downloadEvent == 19) {
            imageView.setImageResource(R.drawable.bg_download_tips_lucky_icon_download_icon);
        }
    }

    /**
     * A reserved game's start is event 1 with downloadType 2; setGameTips words it as "您预约的…上线啦"
     * and dismissal then triggers the waiting-appointment check.
     */
    private boolean isReversedGameStartDowload(GameDownloadEvent event) {
        return event != null && event.downloadEvent == 1 && event.downloadType == 2;
    }

    /**
     * Uses the same isUnknownStatus test on area that onGameAreaClicked uses to pick the community
     * route.
     */
    private boolean isCommunityGameArea() {
        return mGameDownloadEvent != null && GameDownloadConstants.isUnknownStatus(mGameDownloadEvent.area);
    }


    /**
     * Together with the two neighbouring checks, this gates the statistics in reportPageShow and
     * reportClickEvent.
     */
    private boolean isGameCenterArea() {
        return mGameDownloadEvent != null && GameDownloadConstants.isDownloadableStatus(mGameDownloadEvent.area);
    }

    private boolean isH5GameArea() {
        return mGameDownloadEvent != null && GameDownloadConstants.isFailedStatus(mGameDownloadEvent.area);
    }

    private boolean isLuckyAdTypeDialog(GameDownloadEvent event) {
        // Codes 19 and 20 are the lucky-ad award variants.
        if (event != null && (event.downloadEvent == 19 || event.downloadEvent == 20)) {
            return true;
        }
        return false;
    }

    private boolean isPermissionDialog() {
        // Instance form of isPermissionTypeDialog, bound to this dialog's event.
        return mGameDownloadEvent != null && mGameDownloadEvent.downloadEvent == 13;
    }

    private boolean isWelfareTypeDialog(GameDownloadEvent event) {
        // Codes 7, 8 and 9 are the welfare variants, whose subtitles list welfare items with
        // images.
        if (event != null && (event.downloadEvent == 7 || event.downloadEvent == 8 || event.downloadEvent == 9)) {
            return true;
        }
        return false;
    }

    /**
     * Builds the title as the shortened name plus a status phrase and picks the button text.
     * Example: gameName "ABCDEFGHIJ" with event 3 gives "《ABCDEFGH...》等待下载中 " and the
     * recharge_download button.
     */
    private void setGameTips() {
        String name = getFormatGameName(mGameDownloadEvent.gameName);
        // This default stays for codes 5, 8, 12 and 17, which only change the title.
        int action = R.string.im_check_look;
        switch (mGameDownloadEvent.downloadEvent) {
            case 1: // 游戏开始下载
                // downloadType 3 adds the waiting phrase and type 2 rewords the title as a
                // reserved launch; any other type leaves just the name.
                if (mGameDownloadEvent.downloadType == 3) {
                    name += "等待下载中 ";
                } else if (mGameDownloadEvent.downloadType == 2) {
                    name = "您预约的" + name + "上线啦～";
                }
                action = R.string.recharge_download;
                break;
            case 3: // 游戏继续下载
                name += "等待下载中 ";
                action = R.string.recharge_download;
                break;
            case 5: // 下载完成
                name += "下载完成 ";
                break;
            case 6: // 安装完成
                name += "安装完成 ";
                action = R.string.monkey_start_now;
                break;
            case 7:
                name += "即将下载完成 ";
                action = R.string.recharge_download;
                break;
            case 8:
                name += "未完成安装 ";
                break;
            case 9:
                name += "安装完成 ";
                action = R.string.recharge_start_now;
                break;
            case 10:// 游戏开始更新事件
                name += "等待更新中 ";
                action = R.string.recharge_download;
                break;
            case 11:// 游戏继续更新事件
                name += "等待更新中 ";
                action = R.string.recharge_download;
                break;
            case 12:// 游戏更新完成
                name += "未完成安装 ";
                break;
            case 13:
                name += "等待下载中 ";
                action = R.string.recharge_download;
                break;
            case 17:
                name += "未完成安装 ";
                break;
            case 19:
                name += "即将下载完成 ";
                // A zero action makes the button text null below.
                action = 0;
                break;
            case 20:
                name += "下载完成 ";
                action = R.string.watch_achieve;
                break;
            default:
                action = R.string.recharge_download;
                break;
        }

        // Only the float-notify layout has a button; the permission layout keeps its own buttons.
        if (mKiwiFloatNotify != null) {
            if (action > 0) {
                mKiwiFloatNotify.setBtnText(BaseApp.gContext.getString(action));
            } else {
                mKiwiFloatNotify.setBtnText(null);
            }
        }

        setGameName(name);
    }

    /**
     * Anything other than VISIBLE is ignored entirely, so the GONE calls in updateView leave the
     * view as the layout inflated it.
     */
    private void setGameDescTv(int visibility, String desc) {
        if (visibility != View.VISIBLE) {
            return;
        }
        if (isPermissionTypeDialog(mGameDownloadEvent) && mGameDescTv != null) {
            mGameDescTv.setText(desc);
            mGameDescTv.setVisibility(visibility);
        } else {
            // The float-notify layout builds its subtitle in updateWefareInfo, which adds welfare
            // or award items when the event has them.
            updateWefareInfo(desc);
        }

    }

    @Override
    public void onClick(View v) {
        int clickId = v.getId();
        if (mKiwiFloatNotify != null && (clickId == mKiwiFloatNotify.getIcon().getId() || ((clickId == mKiwiFloatNotify.getButton().getId() || clickId == mKiwiFloatNotify.getContent().getId()) && !isPermissionDialog()))) {
            reportClickEvent(clickId);
            onGameAreaClicked();
        } else if (clickId == R.id.close_iv) {
            reportClickEvent(clickId);
            dismissDialog();
            reportAdLuckyClick("close");
        } else if (clickId == R.id.open_permision_btn) {
            reportClickEvent(clickId);
            onOpenPermissionBtnClicked();
        } else if (clickId == R.id.cancel_permision_btn) {
            reportClickEvent(clickId);
            onCancelPermissionBtnClicked();
        }
    }

    /**
     * Routes by area: the isUnknownStatus area goes to the community page, the third-party,
     * failed, installing and special areas go to onThirdGameDialogClicked, and all other areas go
     * to the game center detail.
     */
    private void onGameAreaClicked() {
        if (mGameDownloadEvent != null) {
            if (GameDownloadConstants.isUnknownStatus(mGameDownloadEvent.area)) {
                onCommunityGameClick(mGameDownloadEvent.downloadEvent, mGameDownloadEvent.downloadType, mGameDownloadEvent.gameBaseId, mGameDownloadEvent.gameUid);
            } else if (!GameDownloadConstants.isThirdAreaDownload(mGameDownloadEvent.area) && !GameDownloadConstants.isFailedStatus(mGameDownloadEvent.area) && !GameDownloadConstants.isInstallingStatus(mGameDownloadEvent.area) && !GameDownloadConstants.isSpecialStatus(mGameDownloadEvent.area)) {
                onGameCenterDialogClicked(mGameDownloadEvent.downloadEvent, mGameDownloadEvent.downloadType);
            } else {
                onThirdGameDialogClicked(mGameDownloadEvent.downloadEvent);
            }
        }
    }

    /**
     * Install for codes 5, 8, 12 and 17, launch for 6, the download manager for 19 and unknown
     * codes; 20 claims the lucky-ad award and closes the tip.
     */
    private void onThirdGameDialogClicked(int downloadEvent) {
        KLog.info(TAG, "onThirdGameDialogClicked downloadEvent " + downloadEvent);
        if (downloadEvent == 5 || downloadEvent == 8) {
            installApp();
        } else if (downloadEvent == 6) {
            startApp();
        } else if (downloadEvent == 12 || downloadEvent == 17) {
            installApp();
        } else if (downloadEvent == 19) {
            reportAdLuckyClick("look_game");
            RouterHelper.toDownloadManager(getActivity(), 0);
        } else if (downloadEvent == 20) {
            ServiceCenter2.getService(IHyVideoAdModule.class).receiveActiveAdLuckyAward();
            reportAdLuckyClick("receive_award");
            dismissDialog();
        } else {
            RouterHelper.toDownloadManager(getActivity(), 0);
        }
    }

    /**
     * Example: "ABCDEFGHIJ" becomes "《ABCDEFGH...》" and "ABC" becomes "《ABC》"; a null name is
     * concatenated as the text null.
     */
    private String getFormatGameName(String name) {
        if (null != name && name.length() > MAX_NAME_LENGTH_SHOW) {
            name = name.substring(0, MAX_NAME_LENGTH_SHOW) + "...";
        }
        return "\u300a" + name + "\u300B";
    }

    /**
     * Install and launch codes behave as on the third-party path. Page opens are tagged with a
     * source: automatic_download for reserved starts, encourage for 7, welfare_popup with reason
     * welfare for 9, and pop-up otherwise.
     */
    private void onGameCenterDialogClicked(int downloadEvent, int downloadType) {
        KLog.info(TAG, "onGameCenterDialogClicked downloadEvent " + downloadEvent + " downloadType " + downloadType);

        if (downloadEvent == 1) {
            if (downloadType == 2) {
                jumpToGameCenterDetail("automatic_download", "");
            } else {
                jumpToGameCenterDetail("pop-up", "");
            }
        } else if (downloadEvent == 12 || downloadEvent == 17) {
            installApp();
        } else if (downloadEvent == 5 || downloadEvent == 8) { //下载完成
            installApp();
        } else if (downloadEvent == 6) {
            startApp();
        } else if (downloadEvent == 7) {
            jumpToGameCenterDetail("encourage", "");
        } else if (downloadEvent == 9) {
            jumpToGameCenterDetail("welfare_popup", "welfare");
        } else {
            jumpToGameCenterDetail("pop-up", "");
        }
    }

    /**
     * A zero gameUid is looked up from the config map by gameBaseId; when the map has no entry,
     * the logged-in user's uid is used.
     */
    private void onCommunityGameClick(int downloadEvent, int downloadType, int gameBaseId, long gameUid) {
        KLog.info(TAG, "onCommunityGameClick " + downloadEvent + " downloadType " + downloadType);

        HashMap<Integer, Long> map = GameDownloadUtils.getGameBaseIdUUidFromConfig();
        if (gameUid == 0) {
            gameUid = MapUtils.get(map, gameBaseId, ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        }

        if (downloadEvent == 1) {
            if (downloadType == 2) {
                jumpToCommunityGameDetail("automatic_download", gameUid);
            } else {
                jumpToCommunityGameDetail("pop-up", gameUid);
            }
        } else if (downloadEvent == 12 || downloadEvent == 17) {
            installApp();
        } else if (downloadEvent == 5 || downloadEvent == 8) { //下载完成
            installApp();
        } else if (downloadEvent == 6) {
            startApp();
        } else if (downloadEvent == 7) {
            jumpToCommunityGameDetail("encourage", gameUid);
        } else if (downloadEvent == 9) {
            jumpToCommunityGameDetail("welfare_popup", gameUid);
        } else {
            jumpToCommunityGameDetail("pop-up", gameUid);
        }
    }

    /**
     * Does nothing without an event or a live activity; the game id and name come from the event.
     */
    private void jumpToGameCenterDetail(String from, String reason) {
        if (mGameDownloadEvent != null && isActivityValidate(getActivity())) {
            KLog.info(TAG, "fromId " + from + " gameId " + mGameDownloadEvent.gameId + " gameName " + mGameDownloadEvent.gameName);
            ReactGameCenterHelper.openGameCenterDetailFull(getActivity(), from, mGameDownloadEvent.gameId, mGameDownloadEvent.gameName, 0, "", "", reason);
        }
    }

    private void jumpToCommunityGameDetail(String from, long gameUid) {
        if (mGameDownloadEvent != null && isActivityValidate(getActivity())) {
            KLog.info(TAG, "fromId " + from + " gameId " + mGameDownloadEvent.gameId + " gameName " + mGameDownloadEvent.gameName);
            // The preceding video and post ids default to 0 when the event has no AppDownloadInfo.
            RouterHelper.jumpToGameCommunityModule(gameUid, 1, from, mGameDownloadEvent.mAppDownloadInfo != null ? mGameDownloadEvent.mAppDownloadInfo.getPreVid() : 0,
                    mGameDownloadEvent.mAppDownloadInfo != null ? mGameDownloadEvent.mAppDownloadInfo.getPrePost() : 0);
        }
    }

    /**
     * Needs a package name; any failure while launching is logged and swallowed.
     */
    private void startApp() {
        try {
            if (mGameDownloadEvent != null && !TextUtils.isEmpty(mGameDownloadEvent.packageName)) {
                RouterHelper.startActivityWihPackageName(getActivity(), mGameDownloadEvent.packageName);
            }
        } catch (Exception e) {
            KLog.error(TAG, "startApp exception %s", e.getMessage());
        }
    }

    /**
     * Requires non-empty folder, game name and file suffix, although only mAppDownloadInfo is
     * passed to the install call; failures are logged and swallowed.
     */
    private void installApp() {
        try {
            if (mGameDownloadEvent != null) {
                String downloadFolderDir = mGameDownloadEvent.downloadFolderDir;
                String gameName = mGameDownloadEvent.gameName;
                String fileSuffix = mGameDownloadEvent.fileSuffix;
                if (!TextUtils.isEmpty(downloadFolderDir) && !TextUtils.isEmpty(gameName) && !TextUtils.isEmpty(fileSuffix) && isActivityValidate(getActivity())) {
                    ServiceCenter2.getService(ILaunchAppModule.class).appDownloadAndInstall(getActivity(), mGameDownloadEvent.mAppDownloadInfo, null);
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "installApp exception %s", e.getMessage());
        }
    }

    /**
     * Closes the tip held in mInstance, then stops this instance's timer, runs the appointment
     * check for its event and drops its listener. It does nothing when mInstance is already null,
     * so a second call after a timer finish is harmless.
     */
    private void dismissDialog() {
        KLog.info(TAG, "dismiss ");
        try {
            if (mInstance != null) {
                // dismissAllowingStateLoss lets the tip close even after the activity has saved
                // its state, for example when the timer fires in the background.
                mInstance.dismissAllowingStateLoss();
                stopCountDown();
                tryShowGameAppointment(mGameDownloadEvent);
                ServiceCenter2.getService(IGameDownloadModule.class).removeDownloadListener(mDownloadListener);
                mInstance = null;
            }
        } catch (Exception e) {
            KLog.error(TAG, "dismiss exception " + e.getMessage());
        }
    }

    private void tryShowGameAppointment(GameDownloadEvent event) {
        // Only a reserved game's start event asks the download module to show the next waiting
        // appointment.
        if (isReversedGameStartDowload(event)) {
            ServiceCenter2.getService(IGameDownloadModule.class).tryShowWaitAppointmentGame();
        }
    }

    /**
     * Lets other code close the current tip from outside; it is a no-op when none is shown.
     */
    public static void forceDissmiss() {
        if (mInstance != null) {
            KLog.info(TAG, "forceDissmiss ");
            mInstance.dismissDialog();
        }
    }


    private void startAnim() {
        // Cancelling first prevents two animators from driving the same view when startAnim runs
        // again.
        cancelAnim();

        // 卡片入场动画
        mAnimCard = ObjectAnimator.ofPropertyValuesHolder(mRootRl, mCardInTransY, mInAlpha).setDuration(720);
        // 游戏图标入场动画
        mAnimGameIcon = ObjectAnimator.ofPropertyValuesHolder(mGameIconSDv, mHeroInTransY).setDuration(1800);
        // The card takes 720 ms and the icon 1800 ms, so the icon's overshoot settles after the
        // card has arrived.
        mAnimCard.setInterpolator(mInterpolator);
        mAnimGameIcon.setInterpolator(mInterpolatorIcon);

        mAnimCard.start();
        mAnimGameIcon.start();
    }

    private void cancelAnim() {
        // Animators are nulled after cancel so a later cancelAnim skips them.
        if (mAnimCard != null) {
            mAnimCard.cancel();
            mAnimCard = null;
        }

        if (mAnimGameIcon != null) {
            mAnimGameIcon.cancel();
            mAnimGameIcon = null;
        }
    }

    /**
     * Event 7 always gets a fresh 5-second timer; other events get 8 seconds, and an existing
     * timer is cancelled and started again, so each updateView gives the tip its full time again.
     */
    private void startCountDown() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "startCountDown");
        }
        if (mGameDownloadEvent.downloadEvent == 7) {
            stopCountDown();
        }
        if (mCountDownTimer == null) {
            if (mGameDownloadEvent.downloadEvent == 7) {
                COUNT_DOWN_TIME = 5 * 1000;
            } else {
                COUNT_DOWN_TIME = 8 * 1000;
            }
            if (mKiwiFloatNotify != null) {
                // The float notify's close countdown gets the same milliseconds, so its visible
                // countdown matches the timer that dismisses the tip.
                mKiwiFloatNotify.setCloseCountMillis(COUNT_DOWN_TIME);
            }
            mCountDownTimer = new CountDownTimer(COUNT_DOWN_TIME, KSECOND) {
                @Override
                public void onTick(long l) {
                    KLog.info(TAG, "updateRemainTime %d", l);
                }

                @Override
                public void onFinish() {
                    KLog.info(TAG, "CountDownTimer onFinish");
                    // dismissDialog closes the tip when the time runs out; the cancel after it has
                    // no further effect on a finished timer.
                    dismissDialog();
                    cancel();
                }
            };
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "startCountDown cancel");
            }
            mCountDownTimer.cancel();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateWefareInfo(String desc) {
        if (mGameDownloadEvent == null) {
            return;
        }
        if (isWelfareTypeDialog(mGameDownloadEvent)) {
            List<GameWelfareInfoContent> list = mGameDownloadEvent.welfareInfoContents;
            int width = DensityUtil4.dip2px(16.0);
            int height = DensityUtil4.dip2px(16.0);
            SpannableStringBuilder builder = new SpannableStringBuilder(desc);
            List<DraweeSpanStringBuilder> builderList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // An index outside the list yields an empty default item instead of throwing.
                GameWelfareInfoContent welfareInfoContent = ListUtils.get(list, i, new GameWelfareInfoContent());
                DraweeSpanStringBuilder draweeSpanStringBuilder = EasySpanKt.createSpan(Objects.requireNonNull(getContext()), Uri.parse(welfareInfoContent.contentImg), width, height);
                if (i != 0) {
                    builder.append(' ');
                }
                builder.append(draweeSpanStringBuilder).append(welfareInfoContent.contentName);
                ListUtils.add(builderList, draweeSpanStringBuilder);
            }
            mKiwiFloatNotify.setSubtitle(builder, ListUtils.toArray(builderList, new DraweeSpanStringBuilder[]{}, new DraweeSpanStringBuilder[]{}));
        } else if (isLuckyAdTypeDialog(mGameDownloadEvent)) {
            // Lucky-ad awards use the same layout as welfare items, taking the icon from sIconUrl
            // and the text from sDesc.
            List<AdLuckyTaskAward> list = mGameDownloadEvent.luckyAdAwardList;
            int width = DensityUtil4.dip2px(16.0);
            int height = DensityUtil4.dip2px(16.0);
            SpannableStringBuilder builder = new SpannableStringBuilder(desc);
            List<DraweeSpanStringBuilder> builderList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                AdLuckyTaskAward adLuckyTaskAward = ListUtils.get(list, i, new AdLuckyTaskAward());
                DraweeSpanStringBuilder draweeSpanStringBuilder = EasySpanKt.createSpan(Objects.requireNonNull(getContext()), Uri.parse(adLuckyTaskAward.sIconUrl), width, height);
                if (i != 0) {
                    builder.append(' ');
                }
                builder.append(draweeSpanStringBuilder).append(adLuckyTaskAward.sDesc);
                ListUtils.add(builderList, draweeSpanStringBuilder);
            }
            mKiwiFloatNotify.setSubtitle(builder, ListUtils.toArray(builderList, new DraweeSpanStringBuilder[]{}, new DraweeSpanStringBuilder[]{}));
        } else {
            // Other events get the description as plain subtitle text.
            mKiwiFloatNotify.setSubtitle(desc);
        }
    }

    private void stopCountDown() {
        if (mCountDownTimer != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "stopCountDown");
            }
            mCountDownTimer.cancel();
            // Nulling forces the next startCountDown to build a new timer with the current
            // duration.
            mCountDownTimer = null;
        }
    }

    private String getScreenOrientation() {
        // "1" for landscape, "0" otherwise; landscape is only ever detected for the permission
        // variant.
        return mIsLandscape ? "1" : "0";
    }

    private void reportPageShow() {
        // Events outside the three reported areas send no game page show; among them, lucky-ad
        // tips send the banner show instead.
        if (!isGameCenterArea() && !isH5GameArea() && !isCommunityGameArea()) {
            if (isLuckyAdTypeDialog(mGameDownloadEvent)) {
                reportAdLuckyShow();
            }

            return;
        }

        HashMap<String, String> reportMap = new HashMap<>();
        String gameName = "";
        int baseGameId = 0;
        if (mGameDownloadEvent != null) {
            gameName = mGameDownloadEvent.gameName;
            // The base game id prefers the AppDownloadInfo's value and falls back to the event's
            // own gameBaseId.
            baseGameId = mGameDownloadEvent.mAppDownloadInfo != null ? mGameDownloadEvent.mAppDownloadInfo.getBaseGameId() : mGameDownloadEvent.gameBaseId;
            MapUtils.put(reportMap, "gameid", String.valueOf(mGameDownloadEvent.gameId));
            MapUtils.put(reportMap, "game_baseid", String.valueOf(baseGameId));
        }

        MapUtils.put(reportMap, "gamename", gameName);
        MapUtils.put(reportMap, "position", getPosition());
        MapUtils.put(reportMap, "type", getType());

        GameDownloadReporter.realReportToStatics("sys/pageshow/game-downloadedstatus", reportMap);
    }

    private void reportClickEvent(int id) {
        // The same area gate as reportPageShow; clicks outside those areas are not reported here.
        if (!isGameCenterArea() && !isH5GameArea() && !isCommunityGameArea()) {
            return;
        }
        HashMap<String, String> reportMap = new HashMap<>();
        String gameName = "";
        int baseGameId = 0;

        if (mGameDownloadEvent != null) {
            gameName = mGameDownloadEvent.gameName;
            baseGameId = mGameDownloadEvent.mAppDownloadInfo != null ? mGameDownloadEvent.mAppDownloadInfo.getBaseGameId() : mGameDownloadEvent.gameBaseId;
            MapUtils.put(reportMap, "gameid", String.valueOf(mGameDownloadEvent.gameId));
            MapUtils.put(reportMap, "game_baseid", String.valueOf(baseGameId));
        }

        MapUtils.put(reportMap, "gamename", gameName);
        MapUtils.put(reportMap, "position", getPosition());
        MapUtils.put(reportMap, "type", getType());
        // area records which control was tapped, as mapped by getArea.
        MapUtils.put(reportMap, "area", getArea(id));

        GameDownloadReporter.realReportToStatics("usr/click/game-downloadedstatus", reportMap);
    }

    private void reportAdLuckyShow() {
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        // Sets the current location on the RefInfo returned by RefManager before it is sent with
        // the banner show.
        refInfo.curlocation = "悬浮消息横幅";

        Map<String, String> reportMap = new HashMap<>(1);
        MapUtils.put(reportMap, "banner_type", "download_game");

        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/suspended_info_banner", refInfo, reportMap);
    }

    private void reportAdLuckyClick(String buttonName) {
        // Only lucky-ad tips (19, 20) send banner clicks; button names are "close", "look_game"
        // and "receive_award".
        if (isLuckyAdTypeDialog(mGameDownloadEvent)) {
            RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
            refInfo.curlocation = "悬浮消息横幅";

            Map<String, String> reportMap = new HashMap<>(2);
            MapUtils.put(reportMap, "banner_type", "download_game");
            MapUtils.put(reportMap, "button_name", buttonName);

            ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/suspended_info_banner", refInfo, reportMap);
        }
    }

    /**
     * Maps the event code to the report type. Unmapped codes, including 19 and 20, report "start
     * downloading", as does a null event.
     */
    private String getType() {
        String type = "wait_downloading";
        if (mGameDownloadEvent != null) {
            switch (mGameDownloadEvent.downloadEvent) {
                case 1:
                    if (mGameDownloadEvent.downloadType == 2) {
                        type = "autostart downloading";
                    } else {
                        type = "start downloading";
                    }

                    // Until the first progress callback, a start event is still reported as
                    // waiting, whatever its downloadType.
                    if (!mStartDownloadWatingReport) {
                        type = "wait_downloading";
                    }

                    break;
                case 3:
                    type = "continue downloading";
                    break;
                case 5:
                    type = "download finished";
                    break;
                case 7:
                    type = "encourage";
                    break;
                case 6:
                    type = "install finished";
                    break;
                case 8:
                    type = "welfare_install";
                    break;
                case 9:
                    type = "welfare";
                    break;
                case 10:
                    type = "updating";
                    break;
                case 11:
                    type = "continue updating";
                    break;
                case 12:
                    type = "update finished";
                    break;
                case 17:
                    type = "download finished";
                    break;
                case 13:
                    type = "wait_downloading";
                    break;
                default:
                    type = "start downloading";
                    break;
            }
        } else {
            type = "start downloading";
        }

        KLog.info(TAG, "getType type " + type);
        return type;
    }

    private String getPosition() {
        if (mGameDownloadEvent != null) {
            String position;
            int area = mGameDownloadEvent.area;
            // Area 1 is "gc"; areas 2 and 3 report the live-room orientation; area 99 reports
            // game-homepage unless the download extra's fromId names game-talk or search_result;
            // any other area reports "other".
            if (area == 1) {
                position = "gc";
            } else if (area == 3 || area == 2) {
                position = mIsLandscape ? "liveroom-landscape screen" : "liveroom-portrait";
            } else if (area == 99) {
                position = "game-homepage";
                AppDownloadInfo appDownloadInfo = mGameDownloadEvent.mAppDownloadInfo;
                if (appDownloadInfo != null) {
                    GameDownloadExtraInfo extraInfo = GameDownloadObjectUtil.getGameDownloadExtraInfo(appDownloadInfo.getGameDownloadExtra());

                    if (extraInfo != null) {
                        if ("game-talk".equals(extraInfo.fromId)) {
                            position = "game-talk";
                        } else if ("search_result".equals(extraInfo.fromId)) {
                            position = "search_result";
                        }
                    }
                }
            } else {
                position = "other";
            }

            return position;
        }
        return "other";
    }

    private String getArea(int id) {
        // Maps close, open and cancel to their names; every other control, including the float
        // notify's icon, button and content, reports "other".
        return id == R.id.close_iv ? "close" : (id == R.id.open_permision_btn) ? "open" : id == R.id.cancel_permision_btn ? "cancel" : "other";
    }
}
