/*
 * Hosts a React Native extension inside a dialog fragment, loading it into a child container and
 * reporting launch success or failure plus a repeating heartbeat. show() stores the extension,
 * layout flags and extra map, and initViews() later reads them to build the view. A "showWindow"
 * value other than "1" starts the extension silently as a transparent 1x1 window, which a later
 * "showPage" local message expands. Hiding keeps the dialog alive and untouchable, while quitExt()
 * and onDestroy() tell the global extension manager to close it and stop the heartbeat timer.
 */
package com.dallevex.live.hyext.ui.global;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.widget.CustomTitleBar;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.common.base.HyextReactContainer;
import com.dallevex.live.hyext.report.MiniAPM;
import com.dallevex.live.hyext.ui.CancelInterceptor;
import com.dallevex.live.hyext.ui.ReactRNDialog;
import com.dallevex.live.ui.CommonDialogFragment;

import app.core.DialogViewUtil;
import app.core.DisplayCutoutUtil;
import app.core.ExtHeartbeatReporter;
import app.core.ExtLifeEvent;
import app.core.ExtLocalMessage;
import app.core.ExtQuery;
import app.core.ExtVisibilityEvent;
import app.core.MapUtils2;
import app.core.ParseUtil2;
import app.core.ReactExtHelper;
import app.core.ReactNativeEvents;
import app.core.ServiceCenter;
import app.core.WindowUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GlobalReactDialogFragment extends CommonDialogFragment {
    public static final String TAG = GlobalReactDialogFragment.class.getSimpleName();
    public HyextReactContainer container;
    public ExtMain mExtMain;
    public boolean isFullScreen;
    public boolean needTitleBar; // 是否需要新版本的原生标题栏
    public boolean needTransparent; // 是否需要透明背景
    public LinearLayout mLinearLayout;
    public CustomTitleBar customTitleBar;
    public boolean isHide = false;
    /**
     * Raw extra map from show(); "showWindow", "height" and "background" are read from it, and
     * initViews() adds "isFullScreen" and "hadNativeNavBar" before passing it to the extension.
     */
    public Map mExtraMap;
    public Fragment mHyextFragment;
    /**
     * Defaults to true, so a null extra map in show() leaves the window visible.
     */
    public boolean mShowWindow = true;
    /**
     * Set as the negation of mShowWindow in show() and cleared once by resetWH(); while true,
     * onStart() shrinks the window instead of styling it.
     */
    public boolean mIsSilentStart = false;
    /**
     * Created in onCreate(), cancelled and nulled in onDestroy(); heartBeatReport() does nothing
     * once it is null.
     */
    public Timer mReportTimer;


    /**
     * Always builds a new instance, unlike the two-argument overload, which reuses one already
     * added under the extension's tag.
     */
    public static GlobalReactDialogFragment getInstance() {
        return new GlobalReactDialogFragment();
    }

    @Override
    public int portLayout() {
        return R.layout.fragment_gloabal_rn;
    }

    @Override
    public int landLayout() {
        return R.layout.fragment_gloabal_rn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.amuse_fullscreen_ext_common_dialog_style);
        mReportTimer = new Timer();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back or cancel is routed here: when the fragment is hidden it is forwarded to the
        // activity, otherwise dismiss() runs, which may itself only hide a silently started
        // extension; both branches return true.
        ReactRNDialog dialog = new ReactRNDialog(getActivity(), getTheme());
        dialog.setCancelInterceptor(new CancelInterceptor() {
            @Override
            public boolean intercept() {
                if (isHide) {
                    getActivity().onBackPressed();
                } else {
                    dismiss();
                }
                return true;
            }
        });
        return dialog;
    }

    @Override
    public void initViews() {
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);

        // Only logged; the code below tolerates a null mExtMain by skipping reports and using an
        // empty title.
        if (mExtMain == null) {
            L.warn(TAG, "initViews: mExtMain == null");
        }
        setHideWhenPause(false);
        mLinearLayout = this.findViewById(R.id.darkView);
        customTitleBar = this.findViewById(R.id.customTitleBar);
        customTitleBar.getTitle().setText(mExtMain != null ? mExtMain.extName : "");
        customTitleBar.setCustomTitleBarClickAction(new CustomTitleBar.CustomTitleBarClickAction() {
            @Override
            public void onclickLeft2() {

            }

            @Override
            public void onclickRight2() {

            }

            @Override
            public void onClickBack() {
                quitExt();
            }

            @Override
            public void onclickRightMenu() {

            }
        });
        container = this.findViewById(R.id.extContainer);

        // show() may have stored a null extra map, so a fresh one is made to carry the layout
        // flags.
        if (mExtraMap == null) {
            mExtraMap = new HashMap();
        }
        MapUtils2.put(mExtraMap, "isFullScreen", isFullScreen);
        MapUtils2.put(mExtraMap, "hadNativeNavBar", needTitleBar);

        FragmentManager childFragmentManager = getChildFragmentManager();
        // Without a child fragment manager the extension cannot be hosted, so a failure is
        // reported and setup stops with the title bar still shown and no heartbeat started.
        if (childFragmentManager == null) {
            if (reactService != null && null != mExtMain){
                reactService.updateReactExtTime(ReactNativeEvents.EXEC_FAIL,mExtMain.extUuid, "zs_inner_rn");
            }
            return;
        }
        // Returns the hosted extension fragment, or null when it could not be shown.
        mHyextFragment = ReactExtHelper.showExtDefault(container, childFragmentManager, mExtMain, mExtraMap, "zs_inner_rn");
        if (!needTitleBar) {
            customTitleBar.setVisibility(View.GONE);
        }
        // On failure the global extension list is requested again and the dialog quits, so no
        // empty dialog remains.
        if (mHyextFragment == null) {
            if (reactService != null && null != mExtMain){
                reactService.updateReactExtTime(ReactNativeEvents.EXEC_FAIL,mExtMain.extUuid, "zs_inner_rn");
            }
            IReactService reactService1 = ServiceCenter.getInstance().getService(IReactService.class);
            if (reactService1 != null) {
                reactService1.getGlobalExtManager().request();
            }
            quitExt();
        } else {
            if (null != mExtMain){
                if (reactService != null) {
                    reactService.updateReactExtTime(ReactNativeEvents.EXEC_SUCC,mExtMain.extUuid, "zs_inner_rn");
                }
                MiniAPM.Code.report(mExtMain.extUuid, "zs_inner_rn", MiniAPM.Code.FROM_CLICK, MiniAPM.Code.DOWNLOAD_BUNDLE, null);
            }
            ExtHeartbeatReporter.reportToolStartup(mExtMain, "zs_inner_rn");
            // The launch start time is captured once here as a millisecond string and reused by
            // every heartbeat tick.
            heartBeatReport(mExtMain,String.valueOf(System.currentTimeMillis()));
        }
        if (mExtraMap != null && MapUtils2.containsKey(mExtraMap, "background", false)) { // 设置背景色
            // Color.parseColor takes forms like "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on a malformed string.
            String bgColor = MapUtils2.get(mExtraMap, "background", "#00EDE8E8");
            container.setBackgroundColor(Color.parseColor(bgColor));
        }
    }

    /**
     * Schedules a task on the timer's own background thread, first after 5000 ms and then every
     * 5000 ms, each time reporting with the same start time; it only stops when onDestroy()
     * cancels the timer.
     */
    private void heartBeatReport(final ExtMain extMain,String lauchStatrTime) {
        if (mReportTimer == null) {
            return;
        }
        mReportTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(extMain == null) {
                    return;
                }
                ExtHeartbeatReporter.reportFirstHeartbeat(extMain, "zs_inner_rn", lauchStatrTime);
            }
        }, 5000, 5000);
    }

    public void show(FragmentManager fragmentManager, ExtMain extMain, Map<String, String> extra, boolean isFullScreen, boolean needTitleBar, boolean needTransparent) {
        // mShown and isAdded() guard against showing twice; the second call returns without
        // changing any stored settings.
        if (isAdded() || mShown) {
            return;
        }
        // Clears the not-touchable flag that hideExt() may have set on a reused dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        mShown = true;
        mExtMain = extMain;
        this.isFullScreen = isFullScreen;
        this.needTitleBar = needTitleBar;
        this.needTransparent = needTransparent;
        mExtraMap = extra;
        if(mExtraMap != null) {
            // Example: {"showWindow":"0"} gives mShowWindow false and mIsSilentStart true; a
            // missing key yields "1", a normal visible start.
            String isShowWindow = MapUtils2.get(mExtraMap, "showWindow", "1");
            mShowWindow = isShowWindow.equals("1");
            mIsSilentStart = !mShowWindow;
        }

        L.info(TAG, "show: extMain：" + mExtMain);
        super.show(fragmentManager, TAG);
    }

    @Override
    public void dismiss() {
        // Really dismisses when already hidden or when shown normally; a silently started
        // extension that is not hidden is only hidden, so it keeps running.
        if (isHide || mShowWindow) {
            super.dismiss();
        } else {
            hideExt();
        }


    }

    @Override
    public String getFragmentTag() {
        return getTag(mExtMain);
    }

    @Override
    public int getWindowHeight() {
        if (isFullScreen) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Example: "height":"600" gives 600 pixels; the dialog width is passed as the fallback,
        // also used when no height is given.
        if (mExtraMap != null && MapUtils2.containsKey(mExtraMap, "height", false) ) {
            String height = MapUtils2.get(mExtraMap, "height", "");
            return ParseUtil2.parseInt(height, DialogViewUtil.getDialogWidth());
        }
        return DialogViewUtil.getDialogWidth();
    }


    @Override
    public int getWindowWidth() {
        // Full screen width applies only in portrait; landscape always uses the landscape dialog
        // width.
        if (isFullScreen && !isLandscape()) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return DialogViewUtil.getLandDialogWidth();
    }

    /**
     * Looks up an existing fragment under the extension-specific tag so the same extension reuses
     * its dialog.
     */
    public static GlobalReactDialogFragment getInstance(FragmentManager fragmentManager, ExtMain extMain) {
        String tag = getTag(extMain);
        Fragment findFragment = fragmentManager.findFragmentByTag(tag);
        return findFragment == null ? new GlobalReactDialogFragment() : (GlobalReactDialogFragment) findFragment;
    }

    /**
     * Example: extUuid "42" gives TAG + "42"; a null extension falls back to TAG alone.
     */
    public static String getTag(ExtMain extMain) {
        if (extMain == null) {
            return TAG;
        }
        return TAG + extMain.extUuid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        // Notifies the global manager of the close here as well as in quitExt(), covering
        // destruction that does not pass through quitExt().
        if (reactService != null && mExtMain!= null) {
            reactService.getGlobalExtManager().closeGobalExt(mExtMain.extUuid);
        }
        if (mReportTimer != null) {
            // Cancelling stops the repeating heartbeat; nulling makes later heartBeatReport()
            // calls return early.
            mReportTimer.cancel();
            mReportTimer = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHide drives dismiss(), the cancel interceptor and onResume().
        this.isHide = hidden;

        // hideExt() hid the dialog window, so it is shown again when the fragment is unhidden.
        if (getDialog() != null && !hidden) {
            getDialog().show();
        }
        if (mExtMain != null) {
            // Broadcasts the new visibility, visible being the inverse of hidden, keyed by
            // extension id.
            ExtVisibilityEvent showEvent = new ExtVisibilityEvent(!isHide, mExtMain.extUuid);
            ArkUtils.send(showEvent);
        }
    }

    @IASlot(executorID = 1)
    public void onHyExtLifeEvent(ExtLifeEvent event) {
        // Ignores events from other query sources or other extensions; state 2 is the only one
        // acted on here.
        if (!TextUtils.equals(event.query, "zs_inner_rn")) {
            return;
        }

        if (!TextUtils.equals(event.extMain.extUuid, mExtMain.extUuid)) {
            return;
        }

        if (event.state == 2) {
            L.info(TAG, "onHyExtLifeEvent destroy ext");
            quitExt();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to a hidden dialog dismisses it for real, because dismiss() takes the super
        // path while isHide is true.
        if (getDialog() != null && isHide) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (mIsSilentStart) {
            // Silent start: the window becomes 1x1 pixel and transparent, and the early return
            // skips all full-screen and background styling until resetWH() reruns this method.
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

            WindowManager.LayoutParams pa = getDialog().getWindow().getAttributes();
            pa.width = 1;    //宽
            pa.height = 1;   //高

            mLinearLayout.setBackground(new ColorDrawable(
                    Color.TRANSPARENT));

            getDialog().getWindow().setAttributes(pa);
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            return;
        }

        // Without a native title bar, a full-screen dialog draws behind a transparent status bar;
        // on Android P and later with a display cutout, content also extends into the short-edge
        // cutout area.
        if (isFullScreen && !needTitleBar) {
            final Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 清除这个 FLAG，才能启用
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && DisplayCutoutUtil.hasDisplayCutout(getActivity())) {
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    dialog.getWindow().setAttributes(lp);
                }
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        // darkView's background follows needTransparent: transparent when set, white otherwise.
        if (needTransparent) {
            mLinearLayout.setBackground(new ColorDrawable(
                    Color.TRANSPARENT));
        } else {
            mLinearLayout.setBackground(new ColorDrawable(
                    Color.WHITE));
        }
    }

    /**
     * 关闭弹窗
     */
    public void quitExt() {
        // Clears the container's dispatch callback and the React load listener before removal; the
        // remove transaction is committed only when a hosted extension fragment exists, while the
        // dismiss and close notification below always run.
        if (container != null) {
            container.setOnDispatch(null);
            if (getSupportFragmentManager() != null) {
                if (container.getHyExtFragment() != null) {
                    ((HYReactFragment) container.getHyExtFragment()).setOnReactLoadListener(null);
                    getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                }
            }
        }

        super.dismissAllowingStateLoss();
        IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
        if (reactService != null && mExtMain!= null) {
            reactService.getGlobalExtManager().closeGobalExt(mExtMain.extUuid);
        }
    }

    @IASlot(executorID = 1)
    public void onHYExtLocalMessage(ExtLocalMessage message) {
        // The event name carries both the extension id and the action; messages for other
        // extensions are ignored.
        String extId = ExtLocalMessage.getExtUuid(message.eventName);
        String action = ExtLocalMessage.getAction(message.eventName);
        if (mExtMain != null && TextUtils.equals(mExtMain.extUuid, extId)) {
            if (TextUtils.equals(action, "dismissPage")) {
                hideExt();
            } else if (TextUtils.equals(action, "showPage")) {
                showExt();
                // After "showPage", a silently started extension leaves silent mode and gets its
                // normal size and styling.
                resetWH();
            }
        }
    }

    /**
     * Runs at most once per silent start: the flag is cleared first so the rerun of onStart()
     * takes the normal styling path.
     */
    private void resetWH() {
        if (!mIsSilentStart) {
            return;
        }
        mIsSilentStart = false;
        this.onStart();

    }

    private void showExt() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return;
        }
        // Reverses hideExt(): the fragment is shown, then the window accepts touches again.
        supportFragmentManager.beginTransaction().show(this).commitAllowingStateLoss();

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        WindowUtil.setWindowTouchable(getDialog().getWindow(), true);

    }


    public void hideExt() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return;
        }
        // Only a currently shown dialog is hidden; the window is made untouchable and hidden, so
        // the extension keeps running while invisible.
        if (isShow()) {
            FragmentTransaction t = supportFragmentManager.beginTransaction();
            if (null != t) {
                t.hide(this).commitAllowingStateLoss();
            }
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                getDialog().hide();
            }

        }
    }

    @IASlot(executorID = 1)
    public void onHYExtUpdateRestartEvent(ExtQuery event) {
        // On a restart event for this extension and the same query, the extension is shown again
        // in the existing container with the current extra map.
        if (isAdded() && event.extMain.extUuid.equals(mExtMain.extUuid) && event.query.equals("zs_inner_rn")) {
            ReactExtHelper.showExtIfAttached(getSupportFragmentManager(), getChildFragmentManager(), container, event.extMain, mExtraMap, event.query);
        }
    }

}
