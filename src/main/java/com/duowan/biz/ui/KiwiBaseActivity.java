/*
 * Abstract base activity that wires a shared custom action bar, status and navigation bar
 * coloring, key listeners and a lazily built dialog queue onto the activity lifecycle. onCreate
 * builds the action bar through initActionBar, whose show and click hooks subclasses override, and
 * onStart applies the status bar mode through tryInitialImmersion. The create, start, resume,
 * pause and destroy callbacks forward to FloatLiveMutePresenter, and start, pause and destroy also
 * forward to the IPushReportHelper service. onWindowFocusChanged reports start-up cost once per
 * fresh instance and posts a one-time MainUiShownEvent. Dialog tasks go through showDialog into a
 * SupportDialogTaskManager that is created on first use, registered with the lifecycle manager,
 * and dropped in onDestroy.
 */
package com.duowan.biz.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.system.StatusBarUtil;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.dialogtask.DialogFragmentSupportTask;
import com.duowan.kiwi.dialogtask.DialogSupportTask;
import com.duowan.kiwi.dialogtask.ISupportDialogTask;
import com.duowan.kiwi.dialogtask.PopupWindowSupportTask;
import com.duowan.kiwi.dialogtask.SupportDialogTaskManager;
import com.duowan.kiwi.presenter.FloatLiveMutePresenter;
import com.duowan.kiwi.push.IPushReportHelper;
import com.duowan.kiwi.ui.live.KiwiActivityTouchListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.InputMethodLeakFixer;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.ThemeUtils;
import app.core.TimingLayoutInflater;
import app.core.VolumeUpKeyEvent;

public abstract class KiwiBaseActivity extends BaseActivity {
    /**
     * Intent extra key for the launch mark; reportActivityCostTime reads it as a long and
     * subtracts it from System.currentTimeMillis(), so it is taken as a wall-clock millisecond
     * value, and a missing or non-positive value skips the report.
     */
    public static final String START_ACTIVITY_TIME_MARK = "startActivityTimeMark";
    /**
     * Dynamic config flag read by initActionBar; setNeedInitActionBar(false) skips action bar
     * setup only while this flag is true.
     */
    public static final String KEY_ACTION_BAR_INITER_SWITCHER = "key_actionbar_init_switcher";
    /**
     * Dynamic config flag, default true, read in onCreate into sBrightnessDynamicSwitch.
     */
    public static final String KEY_NIGHT_MODE_NEW = "hyadr_night_mode_new";
    public static final String TAG = "KiwiBaseActivity";
    /**
     * Dynamic config flag, default true, that together with isNeedFixIMMLeak gates
     * InputMethodLeakFixer in onDestroy.
     */
    public static final String KEY_OPEN_FIX_INPUTMANAGER_LEAK_UTIL = "open_fix_inputmanager_leak_util";
    /**
     * Static, so it is shared by every instance of every subclass in the process: once any of them
     * gains window focus, notifyMainUiShown never posts MainUiShownEvent again.
     */
    public static boolean sUiShown = false;
    /**
     * True only when onCreate got no saved state, so a recreated activity never reports start-up
     * cost.
     */
    public boolean isFirstInit = false;
    /**
     * Set on the first focus gain of a fresh launch whether or not a launch mark was present, so
     * the cost is reported at most once per instance.
     */
    public boolean hasReport = false;
    /**
     * Cleared by setNeedInitActionBar; it only matters if changed before onCreate calls
     * initActionBar.
     */
    public boolean mIsNeedInitActionbar = true;

    /**
     * Action bar views filled by initActionBar; they stay null when setup is skipped or there is
     * no action bar, so setters without a null check need initActionBar to have run.
     */
    public View mBackBtn;
    public View mCloseBtn;
    public TextView mTitle;
    public Button mRightBtn;
    public View mDivider;
    public View mCancelBtn;
    public View mIbtnShare;
    public View mIbtnRefresh;
    public View mIbtnMore;

    /**
     * Key listeners asked in onKeyDown; as a HashSet it holds each listener once and asks them in
     * no fixed order.
     */
    public Set<KeyDownListener> mKeyDownListeners = new HashSet<>();
    public List<KiwiActivityTouchListener> mKiwiActivityTouchListeners = new ArrayList<>();
    /**
     * Null until the first showDialog call and again after onDestroy.
     */
    @Nullable
    public SupportDialogTaskManager mSupportDialogTaskManager;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 21 and 22 an override whose uiMode equals the application's current uiMode is
        // dropped instead of applied; on other versions, or with a different uiMode, it passes to
        // super.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 22 && overrideConfiguration.uiMode == BaseApp.gContext.getResources().getConfiguration().uiMode) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so AUDIO_SERVICE lookups return the application context's
        // service, while every other service still comes from this activity's context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    // audio服务始终通过Application context获取
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    public Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Hides the keyboard and then goes through onBackPressed, so subclass back handling still
     * runs; if either throws, the exception goes to ArkUtils.crashIfDebug and finish() is the
     * fallback.
     */
    public void finishActivity() {
        try {
            hideSoftKeyboard();
            this.onBackPressed();
        } catch (Exception ex) {
            ArkUtils.crashIfDebug(ex, "onOptionsItemSelected crashed");
            finish();
        }
    }

    /**
     * Registers an exit shared-element callback that, when a transition ends, marks the drawable
     * of each SimpleDraweeView among the shared elements visible again and restarts it, as the
     * second setVisible argument asks.
     */
    private void fixBugTransition() {
        ActivityCompat.setExitSharedElementCallback(this, new SharedElementCallback() {

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements,
                                           List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                if (FP.empty(sharedElements)) {
                    return;
                }
                for (View sharedElement : sharedElements) {
                    if (sharedElement instanceof SimpleDraweeView) {
                        ((SimpleDraweeView) sharedElement).getDrawable().setVisible(true, true);
                    }
                }
            }

        });
    }

    /**
     * Removes the Toolbar's content insets and sets its height from a dimension resource; it
     * requires the custom view's direct parent to be a Toolbar, and with no custom view it only
     * logs in debug builds.
     */
    public void fixToolBar() {
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar && null != actionBar.getCustomView()) {
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
            ViewGroup.LayoutParams lp = parent.getLayoutParams();
            lp.height = getResources().getDimensionPixelOffset(2131165297);
            parent.setLayoutParams(lp);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "fix tool bar: cannot get custom view");
            }
        }
    }

    /**
     * Default colors read from resources; subclasses override them to recolor the right button,
     * and onCreate applies the navigation bar color on API 21 and up.
     */
    public int getActionbarRightButtonColor() {
        return getResources().getColor(2131101043);
    }

    public int getNavigationBarColor() {
        return getResources().getColor(2131101013);
    }

    @Override
    public Object getSystemService(@NonNull String name) {
        // When the frameTestConfig flag in Config is true, the layout inflater handed out by this
        // activity is wrapped through TimingLayoutInflater.from; any other lookup goes straight to
        // super.
        if ((name.equals(Context.LAYOUT_INFLATER_SERVICE)) && Config.getInstance(this).getBoolean("frameTestConfig", false)) {
            LayoutInflater layoutInflater = (LayoutInflater) super.getSystemService(name);
            layoutInflater = TimingLayoutInflater.from(layoutInflater);
            return layoutInflater;
        }
        return super.getSystemService(name);
    }

    public void hideSoftKeyboard() {
        Application application = getApplication();
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token covers the whole window, so the keyboard is hidden whichever
            // view inside it has focus; a null InputMethodManager makes this a no-op.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Fills the view fields and click handlers from the custom layout installed by
     * setActionBarLayout. It runs inside onCreate's try block, so a missing view id here is logged
     * there and leaves the later fields null.
     */
    public void initActionBar() {

        // Skipping needs both setNeedInitActionBar(false) and the config switch on; with the
        // switch off, setup runs even when a subclass asked to skip it.
        if (!mIsNeedInitActionbar && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(KEY_ACTION_BAR_INITER_SWITCHER, false)) {
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // Must come before fixToolBar and getCustomView, which both read the custom view it
        // installs.
        setActionBarLayout(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // setDisplayOptions replaces all option bits at once, so this mask is what holds after the
        // four calls above.
        actionBar.setDisplayOptions(16);
        fixToolBar();
        View mActionBar = actionBar.getCustomView();
        mTitle = (TextView) mActionBar.findViewById(R.id.title_txt);
        // Shows the title known at creation; later setTitle calls reach this view through the
        // overrides below.
        mTitle.setText(getTitle());

        mBackBtn = mActionBar.findViewById(R.id.back_icon);
        mDivider = mActionBar.findViewById(R.id.divider);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClick(v);
            }
        });

        mCloseBtn = mActionBar.findViewById(R.id.close_icon);

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        // Looked up in the whole activity view tree rather than the action bar, and treated as
        // optional, so it is the only button here checked for null.
        mCancelBtn = findViewById(R.id.cancel_button);
        if (null != mCancelBtn) {
            mCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        }
        mRightBtn = (Button) mActionBar.findViewById(R.id.right_btn);
        // Text, color and visibility come from overridable hooks; by default the button is hidden
        // with empty text.
        mRightBtn.setTextColor(getActionbarRightButtonColor());
        mRightBtn.setText(getActionbarRightButtonText());
        mRightBtn.setVisibility(enableActionbarRightButtonVisiable() ? View.VISIBLE : View.GONE);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionbarRightButtonClick(v);
            }
        });
        View back = mActionBar.findViewById(R.id.back_icon);
        // Same view as mBackBtn, shown only when canBack() returns true.
        back.setVisibility(canBack() ? View.VISIBLE : View.GONE);
        mIbtnShare = mActionBar.findViewById(R.id.ibtn_share);
        // Share, refresh and more buttons get click listeners only when their show hook returns
        // true here, so making one visible later through its visibility setter does not give it a
        // click handler.
        if (showShareButton()) {
            mIbtnShare.setVisibility(View.VISIBLE);
            mIbtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareButtonClick(v);
                }
            });
        } else {
            mIbtnShare.setVisibility(View.GONE);
        }
        mIbtnRefresh = mActionBar.findViewById(R.id.ibtn_refresh);
        mIbtnRefresh.setVisibility(showRefreshButton() ? View.VISIBLE : View.GONE);
        if (showRefreshButton()) {
            mIbtnRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefreshButtonClick(v);
                }
            });
        }
        mIbtnMore = mActionBar.findViewById(R.id.ibtn_more);
        mIbtnMore.setVisibility(showMoreButton() ? View.VISIBLE : View.GONE);
        if (showMoreButton()) {
            mIbtnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreButtonClick(v);
                }
            });
        }


    }

    /**
     * Posts MainUiShownEvent with the current time and this class on the first focus gain of any
     * activity in the process; later calls do nothing because sUiShown stays true.
     */
    public void notifyMainUiShown(boolean hasFocus) {
        if (hasFocus && !sUiShown) {
            sUiShown = true;
            ArkUtils.send(new MainUiShownEvent(System.currentTimeMillis(), this.getClass()));
        }
    }

    /**
     * Main-thread event handler for app foreground changes; a null event is ignored, otherwise the
     * foreground flag goes to FloatLiveMutePresenter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        KLog.info(TAG, "onAppGround, event: " + event);
        if (event == null) {
            return;
        }
        FloatLiveMutePresenter.onAppGround(this, event.foreground);
    }

    /**
     * Default back arrow handling; subclasses can override it to act before or instead of
     * finishActivity.
     */
    public void onBackButtonClick(View view) {
        finishActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onConfigurationChanged screenWidthDp: %d, screenHeightDp: %d", newConfig.screenWidthDp, newConfig.screenHeightDp);
        }
        // On API 24 and up the shared screen values in ArkValue are recomputed before super runs,
        // so code reacting to the change sees the new sizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ArkValue.updateScreenValue(this);
            KLog.debug("UpdateScreenValue", "updated from KiwiBaseActivity onConfigurationChanged(), gLongSide: %d, gShortSide: %d, gScreenWidth %d, gScreenHeight %d", ArkValue.gLongSide, ArkValue.gShortSide, ArkValue.gScreenWidth, ArkValue.gScreenHeight);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FloatLiveMutePresenter.onCreate(this);
        // A null bundle means a fresh launch rather than a recreation.
        isFirstInit = savedInstanceState == null;
        // A throwable from action bar setup, navigation bar coloring, the transition callback or
        // the config read is logged, so later steps in this block are skipped but onCreate still
        // completes.
        try {
            initActionBar();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getNavigationBarColor());
            }
            fixBugTransition();
            sBrightnessDynamicSwitch = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(KEY_NIGHT_MODE_NEW, true);
        } catch (Throwable throwable) {
            KLog.error(TAG, throwable);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatLiveMutePresenter.onDestroy(this);
        ServiceCenter2.getService(IPushReportHelper.class).onDestroy(this);
        // The leak fix runs only when both the override hook and the config flag allow it, after
        // the presenter and push helper have been told.
        if (isNeedFixIMMLeak() && ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(KEY_OPEN_FIX_INPUTMANAGER_LEAK_UTIL, true)) {
            InputMethodLeakFixer.fixInputMethodLeak(this);
        }

        // Unregistering the dialog manager last keeps it attached while the callbacks above run.
        resetSupportDialogTaskManager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-up always posts VolumeUpKeyEvent, even when a listener then consumes the key.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            ArkUtils.send(new VolumeUpKeyEvent());
        }

        // The first listener returning true consumes the event and super is skipped; with no
        // listener claiming it, default handling runs.
        for (KeyDownListener win : mKeyDownListeners) {
            if (win.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        // Entering or leaving multi-window changes the usable size, so the shared ArkValue
        // dimensions are recomputed right after super.
        ArkValue.updateScreenValue(this);
        KLog.debug("UpdateScreenValue", "updated from KiwiBaseActivity onCreate(), gLongSide: %d, gShortSide: %d, gScreenWidth %d, gScreenHeight %d, in %s", ArkValue.gLongSide, ArkValue.gShortSide, ArkValue.gScreenWidth, ArkValue.gScreenHeight, this.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        FloatLiveMutePresenter.onActivityPause(this);
        ServiceCenter2.getService(IPushReportHelper.class).onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are rebroadcast as PermissionUtils.PermissionResult on the ArkUtils bus so
        // listeners outside this activity can react.
        ArkUtils.send(new PermissionUtils.PermissionResult(requestCode, permissions, grantResults));
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatLiveMutePresenter.onActivityResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        FloatLiveMutePresenter.onStart(this);
        ServiceCenter2.getService(IPushReportHelper.class).onStart(this);
        // Status bar mode is reapplied on every start, so ThemeUtils.isNightMode is read again
        // when the activity returns.
        tryInitialImmersion();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 统计启动耗时
        reportActivityCostTime(hasFocus);
        // 发送主界面展示了的消息
        notifyMainUiShown(hasFocus);
    }

    public void registerTouchListener(KiwiActivityTouchListener listener) {
        ListUtils.add(mKiwiActivityTouchListeners, listener);
    }

    public void addKeyListener(KeyDownListener keyDownListener) {
        // The set holds each listener until removeKeyListener is called, so a listener that should
        // stop receiving keys must be removed.
        CollectionUtils.add(mKeyDownListeners, keyDownListener);
    }

    /**
     * Reports once per fresh instance on first focus gain: with a launch mark of 5000 and focus at
     * 5450, it reports 450 with the class name; a mark of -1 or 0 sends nothing but still sets
     * hasReport.
     */
    private void reportActivityCostTime(boolean hasFocus) {
        if (getIntent() == null) {
            return;
        }

        if (hasFocus && isFirstInit && !hasReport) {
            long start = getIntent().getLongExtra(START_ACTIVITY_TIME_MARK, -1);
            if (start > 0) {
                ServiceCenter2.getService(IMonitorCenter.class).reportActivityStartCostTime(System.currentTimeMillis() - start, this.getClass().getName());
            }

            hasReport = true;
        }
    }

    /**
     * 关闭栈中位于当前界面之下、与当前界面同类型的Activity
     */
    public void removeCurrentActivityDuplicated() {
        // Counts up from index 1 through BaseApp.gStack.getBelowActivity until it returns null,
        // finishing every activity whose simple class name equals this one, so classes of the same
        // simple name in other packages are finished too.
        int i = 1;
        Activity below = (Activity) BaseApp.gStack.getBelowActivity(i);
        while (below != null) {
            //重复类型Activity全部finish
            if (getClass().getSimpleName().equals(below.getClass().getSimpleName())) {
                below.finish();
            }
            below = (Activity) BaseApp.gStack.getBelowActivity(++i);
        }
    }

    public void removeKeyListener(KeyDownListener keyDownListener) {
        CollectionUtils.remove(mKeyDownListeners, keyDownListener);
    }

    public void setActionBarLayout(ActionBar actionBar) {
        // Default custom layout for the action bar; an override must still hold every view id that
        // initActionBar dereferences.
        actionBar.setCustomView(2131492922);
    }

    public void setActionbarRightButtonText(CharSequence text) {
        // Does nothing when initActionBar has not set mRightBtn.
        if (mRightBtn != null) {
            mRightBtn.setText(text);
        }
    }

    public void setActionbarRightButtonTextColor(int color) {
        if (mRightBtn != null) {
            mRightBtn.setTextColor(color);
        }
    }


    public void setBackBtnVisible(boolean visible) {
        if (mBackBtn == null) {
            return;
        }
        mBackBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCancelButtonVisibility(boolean visible) {
        // Needs initActionBar to have found a cancel_button view, which is optional.
        mCancelBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setClosButtonVisibility(boolean visible) {
        mCloseBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDividerVisible(boolean visible) {
        if (mDivider == null) {
            return;
        }
        // A hidden divider uses INVISIBLE, unlike the GONE used by the other setters, so it keeps
        // its layout space.
        mDivider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setMoreButtonVisibility(boolean visible) {
        mIbtnMore.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNavigationBarColor(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(color);
        }
    }

    public void setNeedInitActionBar(boolean isNeedInitActionbar) {
        // Only has an effect before onCreate, and only while the config switch is on.
        mIsNeedInitActionbar = isNeedInitActionbar;
    }

    public void setRefreshButtonVisibility(boolean visible) {
        mIbtnRefresh.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightBtnTextSize(float size) {
        mRightBtn.setTextSize(size);
    }

    public void setRightButtonBackgroundResource(@DrawableRes int resid) {
        if (mRightBtn != null) {
            mRightBtn.setBackgroundResource(resid);
        }
    }

    public void setRightButtonVisibility(int visibility) {
        if (mRightBtn != null) {
            mRightBtn.setVisibility(visibility);
        }
    }

    public void setShareButtonVisibility(boolean visible) {
        mIbtnShare.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 此方法是我对BaseActivity setTitle方法的重写， 用于修改title
     *
     * @param text 要修改的title内容
     */
    @Override
    public void setTitle(CharSequence text) {
        // Keeps the custom title view in step with the activity title; before initActionBar mTitle
        // is null and only super is updated.
        super.setTitle(text);
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (mTitle != null) {
            mTitle.setText(titleId);
        }
    }

    @Override
    public void setTitleColor(int color) {
        super.setTitleColor(color);
        // Needs mTitle from initActionBar.
        mTitle.setTextColor(color);
    }

    public void setTitleTextSize(float size) {
        mTitle.setTextSize(size);
    }

    public void showDialog(@NonNull DialogFragmentSupportTask dialogFragmentSupportTask) {
        // Every showDialog overload ignores a null task and otherwise queues it, creating the
        // manager on first use.
        if (dialogFragmentSupportTask != null) {
            enqueueDialog(dialogFragmentSupportTask);
        }
    }

    /**
     * Dark handling is used when the subclass forces it or the theme is in night mode. The result
     * of StatusBarLightMode picks the path: 1 sets the bar color and, below API 24, also calls
     * setImmersionMode; 2 only calls setImmersionMode; any other value only sets the color, which
     * takes effect only on API 23 and up.
     */
    public void tryInitialImmersion() {
        if (useImmersionMode()) {
            boolean switchToMoonMode = useDarkStatusBarMode() || ThemeUtils.isNightMode();
            int result = StatusBarUtil.StatusBarLightMode(this, switchToMoonMode);
            if (result == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    updateStatusBarColorForM(switchToMoonMode);
                } else {
                    updateStatusBarColorForM(switchToMoonMode);
                    StatusBarUtil.setImmersionMode(this, switchToMoonMode);
                }
            } else if (result == 2) {
                StatusBarUtil.setImmersionMode(this, switchToMoonMode);
            } else {
                updateStatusBarColorForM(switchToMoonMode);
            }
        }
    }

    public void unregisterTouchListener(KiwiActivityTouchListener listener) {
        ListUtils.remove(mKiwiActivityTouchListeners, listener);
    }

    public interface KeyDownListener {
        /**
         * Returning true stops dispatch to the remaining listeners and to super.
         */
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    public boolean enableActionbarRightButtonVisiable() {
        return false;
    }

    public CharSequence getActionbarRightButtonText() {
        return "";
    }

    public View getContentView() {
        return null;
    }

    /**
     * Override to return false to keep InputMethodLeakFixer from running in onDestroy.
     */
    public boolean isNeedFixIMMLeak() {
        return true;
    }

    public void onActionbarRightButtonClick(View view) {

    }

    public void onMoreButtonClick(View view) {

    }

    public void onRefreshButtonClick(View view) {

    }

    public void onShareButtonClick(View view) {

    }

    public boolean showCloseButton() {
        return false;
    }

    public boolean showMoreButton() {
        return false;
    }

    public boolean showRefreshButton() {
        return false;
    }

    public boolean showShareButton() {
        return false;
    }


    /**
     * 将当前界面状态栏颜色修改为黑色，表示特殊的明确的状态/主场，不受皮肤影响
     */
    public boolean useDarkStatusBarMode() {
        // Also makes updateStatusBarColorForM use black instead of the resource color and forces
        // dark handling in tryInitialImmersion.
        return false;
    }

    public boolean useImmersionMode() {
        // Returning false makes tryInitialImmersion leave the status bar untouched.
        return true;
    }

    public static class MainUiShownEvent {
        /**
         * The constructor arguments are not stored, so receivers can rely only on the event type.
         */
        public MainUiShownEvent(long systemCurrentTimeMillis, Class aClass) {
        }
    }

    private void enqueueDialog(@NonNull ISupportDialogTask dialogTask) {
        getSupportDialogTaskManager().enqueueDialog(dialogTask);
    }

    @NonNull
    private SupportDialogTaskManager getSupportDialogTaskManager() {
        // Registered as a lifecycle callback on creation, so the manager follows this activity's
        // lifecycle until resetSupportDialogTaskManager removes it.
        if (mSupportDialogTaskManager == null) {
            mSupportDialogTaskManager = new SupportDialogTaskManager(this);
            getLifeCycleManager().addCallback(mSupportDialogTaskManager);
        }
        return mSupportDialogTaskManager;
    }

    /**
     * Unregisters before nulling, so the lifecycle manager keeps no reference; a later showDialog
     * would build a new manager.
     */
    private void resetSupportDialogTaskManager() {
        if (mSupportDialogTaskManager != null) {
            getLifeCycleManager().removeCallback(mSupportDialogTaskManager);
            mSupportDialogTaskManager = null;
        }
    }

    /**
     * 6.0及以上设置状态栏颜色，并按模式切换状态栏图标的深浅
     */
    private void updateStatusBarColorForM(boolean moonMode) {
        // Below API 23 this does nothing. Otherwise it clears translucent status, lets the window
        // draw the bar background, and sets the color before adjusting the icon flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(useDarkStatusBarMode() ? BaseApp.gContext.getColor(android.R.color.black) : getResources().getColor(2131101013));
            // Only the light-status-bar bit changes: moon mode clears it for light icons,
            // otherwise it is set for dark icons, and other system UI flags are kept.
            int flags = window.getDecorView().getSystemUiVisibility();
            if (moonMode) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);

        }
    }

    public void showDialog(@NonNull DialogSupportTask dialogSupportTask) {
        if (dialogSupportTask != null) {
            enqueueDialog(dialogSupportTask);
        }
    }

    public void showDialog(@NonNull PopupWindowSupportTask popupWindowSupportTask) {
        if (popupWindowSupportTask != null) {
            enqueueDialog(popupWindowSupportTask);
        }
    }

    public void showDialog(@NonNull ISupportDialogTask iSupportDialogTask) {
        if (iSupportDialogTask != null) {
            enqueueDialog(iSupportDialogTask);
        }
    }

}
