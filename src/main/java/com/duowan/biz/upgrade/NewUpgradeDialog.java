/*
 * Shows the app-upgrade prompt as a dialog fragment built from the cached mobile update response.
 * showInstanceInner passes several checks, then either refreshes a dialog already found by TAG or
 * creates one with the response in its arguments. onCreate reads the response back and binds to
 * the shared update-state property, so start, progress, pause, finish and failure reach the
 * NewUpgradeView. onCreateView builds that view and wires its buttons and the back key. mIsForce,
 * taken from the response's update type, hides the cancel button, blocks back and outside-touch
 * dismissal, and leaves the app when the dialog is cancelled.
 */
package com.duowan.biz.upgrade;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.upgrade.api.INewUpgradeModule;
import com.duowan.biz.upgrade.api.UpgradeInterface;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.dialogtask.DialogFragmentSupportTask;
import com.duowan.kiwi.dialogtask.DialogPriority;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.uiWhiteBoxTest.api.UiTestConfig;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import org.jetbrains.annotations.NotNull;

import app.core.BindingHelper;
import app.core.UpgradeDialogDismissedEvent;
import app.core.NewUserUtil;
import app.core.MobileUpdateProperties;
import app.core.UpgradeCanceledEvent;
import app.core.MobileUpdateState;
import app.core.ScreenUtil3;
import app.core.DensityUtil;
import app.core.ServiceCenter2;
import app.core.AppUtils3;
import com.duowan.live.upgrade.widget.NewUpgradeView;

/**
 * 更新弹框
 *
 */

public class NewUpgradeDialog extends DialogFragmentSupportTask {
    /**
     * Also the fragment tag showInstanceInner uses to find a dialog already being shown.
     */
    public static final String TAG = "UpgradeDialog";
    /**
     * Arguments key under which the update response is stored as a Parcelable.
     */
    public static final String KEY_RSP = "rsp";


    /**
     * Created in init from onCreateView; null until then, which adjustUpdateViewSize,
     * initUpdatePatchNote and the state binder all check.
     */
    public NewUpgradeView mUpgradeView = null;
    public GetMobileUpdateInfoRsp mRsp;
    /**
     * Set only in initUpdatePatchNote; stays false when the response has no info text.
     */
    public boolean mIsForce = false;

    public static void showInstance(FragmentActivity activity) {
        showInstanceInner(activity);
    }

    /**
     * 调整Dialog的大小为屏幕尺寸（扣除状态栏高度）
     */
    private void adjustUpdateViewSize() {
        // When showInstanceInner refreshes a dialog whose view does not exist yet, this returns
        // early and init sizes the view later.
        if (null == mUpgradeView)
            return;

        int screenWidth = ScreenUtil3.getScreenWidth(getActivity());
        int screenHeight = ScreenUtil3.getScreenHeight(getActivity());
        // -1 marks an unknown size, in which case the view keeps its own size.
        if (-1 == screenWidth || -1 == screenHeight)
            return;

        int statusBarHeight = DensityUtil.getStatusBarHeight();
        // Example: a 1080x2340 screen with a 63-pixel status bar gives the view 1080x2277; a -1
        // status bar height leaves the full height.
        if (-1 != statusBarHeight)
            screenHeight -= statusBarHeight;
        mUpgradeView.adjustSize(screenWidth, screenHeight);
    }

    /**
     * Runs from onCreateView, after onCreate has set mRsp. The downloaded flag is read once here
     * and captured by the update-now listener.
     */
    private void init(Context context) {
        mUpgradeView = new NewUpgradeView(context);
        adjustUpdateViewSize();

        initUpdatePatchNote();

        final INewUpgradeModule upgradeService = ServiceCenter2.getService(INewUpgradeModule.class);

        // An already downloaded update puts the view straight into its finished state, and the
        // click is then reported as installation.
        final boolean downloaded = upgradeService.hasUpgradeDownloaded(mRsp);
        if (downloaded) {
            mUpgradeView.onFinish();
        }

        mUpgradeView.setUpdateNowListener((v) -> {
            // The event is sent on every click; its second argument is true only for a non-forced
            // update.
            ArkUtils.send(new UpgradeInterface.DownloadUpgradeEvent(mRsp, !mIsForce, false));

            // A non-forced dialog closes after the click, with a toast chosen by network
            // availability when nothing is downloaded yet. A forced one stays open, which is why
            // the state binder shows progress only in forced mode.
            if (!mIsForce) {
                if (!downloaded) {
                    if (NetworkUtils.isNetworkAvailable()) {
                        ToastUtil.showLongToastResId(2131826524);
                    } else {
                        ToastUtil.showLongToastResId(2131824796);
                    }
                }
                dismiss();
            }
            if (downloaded) {
                ServiceCenter2.getService(IReportModule.class).event("Click/UpgradePop/Installation");
            } else {
                ServiceCenter2.getService(IReportModule.class).event("Click/UpgradePop/UpgradeNow");
            }
        });
        // Cancel closes the dialog, calls ignore on the upgrade module and posts a cancel event
        // before reporting the click.
        mUpgradeView.setUpdateCancelListener((v) -> {
            dismiss();
            upgradeService.ignore();
            ArkUtils.send(new UpgradeCanceledEvent());
            ServiceCenter2.getService(IReportModule.class).event("Click/UpgradePop/Close");
        });
    }

    /**
     * Texts and force mode change only when mRsp, its info text and mUpgradeView are all present;
     * otherwise earlier values stay.
     */
    private void initUpdatePatchNote() {
        if (null != mRsp) {
            String info = mRsp.sInfo;
            String sVersion = BaseApp.gContext.getString(2131826521) + mRsp.sNewVersion;

            if (!FP.empty(info) && !FP.empty(sVersion)) {
                if (null != mUpgradeView) {
                    mUpgradeView.setUpdateVersion(sVersion);
                    mUpgradeView.setUpdatePatchNote(info);

                    // Type 2 marks a forced update: outside touches no longer cancel the dialog
                    // and the cancel button is hidden.
                    mIsForce = (2 == mRsp.iIsUpdateType);
                    getDialog().setCanceledOnTouchOutside(!mIsForce);
                    if (mIsForce)
                        mUpgradeView.setUpdateCancelButtonVisibility(View.GONE);
                    else
                        mUpgradeView.setUpdateCancelButtonVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Each early return skips showing: a white-box test run, a new user on first install, a null
     * activity, no cached update response, or the app in the background.
     */
    public static void showInstanceInner(FragmentActivity activity) {
        if (UiTestConfig.isIsRunningWhiteBoxTest()) {
            return;
        }
        if (NewUserUtil.getInstance().isNewUser()) {
            KLog.info(TAG, "new user first install");
            return;
        }
        if (null == activity) {
            KLog.error(TAG, "show upgrade dialog but activity null");
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showInstance, called by " + activity.getClass().getSimpleName());
        }
        GetMobileUpdateInfoRsp rsp = MobileUpdateProperties.mobileUpdateInfo.get();
        if (null == rsp) {
            KLog.error(TAG, "show upgrade dialog but update info null");
            return;
        }

        if (!BaseApp.isForeGround()) {
            KLog.error(TAG, "activity is not foreground!");
            return;
        }
        KLog.error(TAG, "show NewUpgradeDialog");

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // An existing dialog is refreshed in place, with its response, arguments, size and texts
        // updated, instead of a second one being added.
        NewUpgradeDialog fragment = (NewUpgradeDialog) fragmentManager.findFragmentByTag(NewUpgradeDialog.TAG);
        if (fragment != null) {
            fragment.mRsp = rsp;
            Bundle existingArgs = fragment.getArguments();
            if (existingArgs != null) {
                // Updating the stored arguments makes onCreate read the new response if the
                // fragment is recreated.
                existingArgs.putParcelable(KEY_RSP, rsp);
            }
            fragment.adjustUpdateViewSize();
            fragment.initUpdatePatchNote();
        } else {
            try {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                NewUpgradeDialog dialog = new NewUpgradeDialog();
                Bundle args = new Bundle();
                args.putParcelable(KEY_RSP, rsp);
                dialog.setArguments(args);
                dialog.show(ft, NewUpgradeDialog.TAG);
                AppUtils3.executePendingSafely(TAG, fragmentManager);
            } catch (RuntimeException e) {
                KLog.error(TAG, "show dlg E:" + e, e);
            }
        }
    }

    /**
     * Calls the parent's dismissAllowingStateLoss, not the override below, so the report and the
     * dismissed event go out once per call.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        ServiceCenter2.getService(IReportModule.class).event("Status/CancelUpgrade");
        ArkUtils.send(new UpgradeDialogDismissedEvent());
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        ServiceCenter2.getService(IReportModule.class).event("Status/CancelUpgrade");
        ArkUtils.send(new UpgradeDialogDismissedEvent());
    }

    @NotNull
    @Override
    public String tag() {
        return TAG;
    }

    @NotNull
    @Override
    public DialogPriority getDialogPriority() {
        return DialogPriority.NEW_UPGRADE;
    }

    /**
     * Runs when the dialog is cancelled rather than dismissed; since a forced update has no cancel
     * button, cancelling it leaves the app.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ServiceCenter2.getService(IReportModule.class).event("Status/CancelUpgrade");
        ArkUtils.send(new UpgradeDialogDismissedEvent());
        ArkUtils.send(new UpgradeCanceledEvent());
        if (mIsForce) {
            ServiceCenter2.getService(ISPringBoardHelper.class).leaveApp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so it has no title bar.
        setStyle(STYLE_NO_TITLE, getTheme());

        // Arguments come first and saved state is only a fallback; without a response the dialog
        // closes itself at once and no binding is made.
        Bundle bundle = getArguments();
        if (null == bundle)
            bundle = savedInstanceState;
        if (null != bundle)
            mRsp = bundle.getParcelable(KEY_RSP);
        if (null == mRsp) {
            dismissAllowingStateLoss();
            return;
        }

        // Runs on each change of the shared update state. Updates that arrive before onCreateView
        // are skipped by the null check on mUpgradeView.
        BindingHelper.bindingView(this, MobileUpdateProperties.mobileUpdateState, new ViewBinder<NewUpgradeDialog, MobileUpdateState>() {
            @Override
            public boolean bindView(NewUpgradeDialog newUpgradeDialog, MobileUpdateState status) {
                if (null != mUpgradeView) {
                    if (status instanceof MobileUpdateState.Progress && mIsForce) {
                        mUpgradeView.onProgress(((MobileUpdateState.Progress) status).progress);
                    } else if (status instanceof MobileUpdateState.Finished) {
                        if (((MobileUpdateState.Finished) status).success) {
                            mUpgradeView.onFinish();
                        } else {
                            mUpgradeView.onFail();
                        }
                    } else if (status instanceof MobileUpdateState.Started) {
                        mUpgradeView.onStart();
                    } else if (status instanceof MobileUpdateState.Paused) {
                        mUpgradeView.onPause();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        init(getActivity());

        // Back is always consumed, so the default cancel never runs; a non-forced dialog closes
        // through dismiss instead of onCancel, and a forced one stays open.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!mIsForce)
                        dismiss();
                    return true;
                }
                return false;
            }
        });

        return mUpgradeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate so state changes stop reaching this fragment.
        BindingHelper.unbinding(this, MobileUpdateProperties.mobileUpdateState);
    }
}
