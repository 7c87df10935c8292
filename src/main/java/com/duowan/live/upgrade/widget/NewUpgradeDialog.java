/*
 * A dialog fragment that prompts the user to upgrade using a GetMobileUpdateInfoRsp. showInstance
 * reads the response from UpgradeProperties and then either refreshes an attached dialog found by
 * TAG or creates one with the response in its arguments. onCreate reads the response back and
 * dismisses the dialog if it is absent. onCreateView builds a NewUpgradeView, sizes it, fills in
 * the version and notes, and decides forced mode from iIsUpdateType. While resumed, the dialog is
 * registered with ArkUtils so that onUpgradeStatus can drive the view from download state changes.
 */
package com.duowan.live.upgrade.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;
import com.duowan.ark.Ark;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.notify.PropertySet;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.upgrade.NewUpgradeModule;
import com.duowan.live.upgrade.R;
import com.duowan.live.upgrade.api.IUpgradeService;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;

import app.core.ProcessUtils4;
import app.core.UpgradeProperties;
import app.core.NetworkUtils2;
import app.core.DensityUtil5;
import app.core.ToastUtil3;
import app.core.MobileUpdateResult;
import app.core.MobileUpdateState;
import app.core.StatReporter2;

public class NewUpgradeDialog extends BaseSupportDialogFragment {

    /**
     * The argument and saved-state key for the serialized response. showInstance writes it and
     * onCreate reads it.
     */
    public static final String KEY_RSP = "rsp";
    /**
     * Serves as both the log tag and the fragment tag that showInstance uses to find an existing
     * instance.
     */
    public static final String TAG = "NewUpgradeDialog";
    public NewUpgradeView mUpgradeView = null;

    public GetMobileUpdateInfoRsp mRsp;
    /**
     * Set only in initUpdatePatchNote. It controls the cancel button, back-key and outside-touch
     * handling, whether an update click dismisses the dialog, and whether progress events reach
     * the view.
     */
    public boolean mIsForce = false;
    /**
     * The callback is held weakly, and get() is checked for null before each use because the
     * referent may have been collected.
     */
    public WeakReference<IUpgradeService.UpgradeCallback> mCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
        Bundle arguments = getArguments();
        // Arguments take precedence; savedInstanceState is consulted only when there are no
        // arguments.
        Bundle data = (arguments != null ? arguments : savedInstanceState);
        if (data != null) {
            mRsp = (GetMobileUpdateInfoRsp)data.getSerializable(KEY_RSP);
        }

        // With no response there is nothing to show. The state-loss variant avoids an
        // IllegalStateException if state has already been saved, and because it is overridden
        // below, it also reports Status/CancelUpgrade.
        if (mRsp == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is rebuilt on each onCreateView call, and init expects mRsp to be set by then.
        init(getActivity());
        return mUpgradeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so onUpgradeStatus receives events only
        // between resume and pause.
        ArkUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ArkUtils.register(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        StatReporter2.event("Status/CancelUpgrade");
        // The callback is notified only in forced mode. It is posted 50 ms later on the main
        // handler, and the weak reference is read at that later time.
        if (mIsForce) {
            ArkValue.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null && mCallback.get() != null) {
                        mCallback.get().onCancel();
                    }
                }
            }, 50);
        }
    }

    @Override
    public void dismiss() {
        // Routed to the state-loss variant so that dismissing after state is saved does not throw.
        // Every dismissal, including those from update clicks, reports Status/CancelUpgrade.
        super.dismissAllowingStateLoss();
        StatReporter2.event("Status/CancelUpgrade");
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        StatReporter2.event("Status/CancelUpgrade");
    }

    private void adjustUpdateViewSize() {
        if (mUpgradeView == null) {
            return;
        }

        int width = DensityUtil5.getScreenWidth(getActivity());
        int height = DensityUtil5.getScreenHeight(getActivity());
        // DensityUtil5 signals an unknown size with -1, and in that case the view keeps its own
        // size.
        if (-1 == width || -1 == height) {
            return;
        }

        int vs = DensityUtil5.getStatusBarHeight();
        // Subtracts the status bar when it is known. For example, 1080 by 1920 with a 72 px bar
        // gives adjustSize(1080, 1848).
        if( -1 != vs) {
            height -= vs;
        }
        mUpgradeView.adjustSize(width, height);
    }

    private void init(Context context) {
        mUpgradeView = new NewUpgradeView(context);

        adjustUpdateViewSize();
        initUpdatePatchNote();

        NewUpgradeModule newUpgradeModule = Ark.getModule(NewUpgradeModule.class);
        boolean downloadDone = newUpgradeModule.hasUpgradeDownloaded(mRsp); //apk包是否存在
        // The initial view state comes from whether the package already exists: onDownloadDone if
        // it does, onFinish if it does not.
        if(downloadDone){
            mUpgradeView.onDownloadDone();
        }else{
            mUpgradeView.onFinish();
        }

        mUpgradeView.setUpdateNowListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // MobileUpdateResult is sent on every click, before the download check, carrying
                // !mIsForce.
                ArkUtils.send(new MobileUpdateResult(mRsp, !mIsForce));
                NewUpgradeModule newUpgradeModule = Ark.getModule(NewUpgradeModule.class);
                // Rechecked at click time because the download may have finished after the dialog
                // opened.
                boolean downloadDone = newUpgradeModule.hasUpgradeDownloaded(mRsp); //apk包是否存在
                L.info(TAG, "mUpgradeView onClick,mIsForce:" + mIsForce + ",downloadDone:" + downloadDone);

                // A toast appears only when the package is missing, and its text depends on
                // network availability.
                if (!downloadDone) {
                    if (NetworkUtils2.isNetworkAvailable(ArkValue.gContext)) {
                        ToastUtil3.show(R.string.upgrade_been_downloading_please_wait);
                    } else {
                        ToastUtil3.show(R.string.network_unconnected);
                    }
                }

                // Forced dialogs stay open so that download progress can keep showing.
                if (!mIsForce) {
                    dismiss();
                }

                // The event name distinguishes an install click from a download click.
                if(downloadDone){
                    StatReporter2.event("Click/UpgradePop/UpgradeInstallation");
                }else{
                    StatReporter2.event("Click/UpgradePop/UpgradeNow");
                }

            }
        });
        mUpgradeView.setUpdateCancelListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismiss();
                StatReporter2.event("Click/UpgradePop/Close");
            }
        });
    }

    private void initUpdatePatchNote() {
        // Needs both the response and the Dialog. If either is missing, nothing is set and
        // mIsForce keeps its current value.
        if (mRsp == null) {
            return;
        }

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        String patchNote = mRsp.sInfo;
        String version = ArkValue.gContext.getString(R.string.upgrade_download_title) + mRsp.sNewVersion;
        // The version string always starts with the title text, so an empty patch note is the
        // usual reason this block is skipped. When skipped, cancel-button visibility and forced
        // mode stay as they were.
        if (!FP.empty(patchNote) && !FP.empty(version)) {
            if (mUpgradeView != null) {
                mUpgradeView.setUpdateVersion(version);
                mUpgradeView.setUpdatePatchNote(patchNote);
                mIsForce = (mRsp.iIsUpdateType == 2); //2必须升级
                // Forced dialogs also ignore touches outside their bounds.
                dialog.setCanceledOnTouchOutside(!mIsForce);
                if(mIsForce){
                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Consumes every back-key event, both down and up, so back cannot
                            // cancel a forced dialog. Other keys pass through.
                            return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
                        }
                    });
                    mUpgradeView.setUpdateCancelButtonVisibility(View.GONE);
                }else{
                    mUpgradeView.setUpdateCancelButtonVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setCallback(IUpgradeService.UpgradeCallback callback) {
        // Each call replaces the previous reference with a new one.
        mCallback = new WeakReference<IUpgradeService.UpgradeCallback>(callback);
    }

    public static void showInstance(FragmentActivity activity, IUpgradeService.UpgradeCallback callback) {
        if (activity == null) {
            L.error(TAG, "show upgrade dialog but activity null");
            return;
        }
        // The response comes from UpgradeProperties, not from the caller. If it is null, no dialog
        // is shown or updated.
        GetMobileUpdateInfoRsp mRsp = UpgradeProperties.mobileUpdateInfo.get();
        if (mRsp == null) {
            L.error(TAG, "show upgrade dialog but update info null");
            return;
        }

        L.error(TAG, "show NewUpgradeDialog");

        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment != null) {
            // If a fragment of another type holds this tag, nothing is shown.
            if (!(fragment instanceof NewUpgradeDialog)) {
                L.error(TAG, "findFragmentByTag '" + TAG + "' is not instance of NewUpgradeDialog class");
                return;
            }
            NewUpgradeDialog dialog = (NewUpgradeDialog)fragment;
            // The existing dialog is reused. Its response and any arguments are updated so that a
            // recreation reads the new response. init is not rerun, so the view's download state
            // is not re-evaluated.
            dialog.mRsp = mRsp;
            Bundle existingArgs = dialog.getArguments();
            if (existingArgs != null) {
                existingArgs.putSerializable(KEY_RSP, mRsp);
            }

            dialog.adjustUpdateViewSize();
            dialog.initUpdatePatchNote();
            dialog.setCallback(callback);
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            NewUpgradeDialog dialog = new NewUpgradeDialog();

            Bundle args = new Bundle();
            args.putSerializable(KEY_RSP, mRsp);
            dialog.setArguments(args);

            dialog.setCallback(callback);

            // The dialog is added under TAG so that later calls find and reuse it.
            dialog.show(ft, TAG);
            ProcessUtils4.onFragmentShown(TAG, fm);
        }
    }

    @IASlot(executorID = 1, mark = "sUpgradeStatus")
    public void onUpgradeStatus(PropertySet<MobileUpdateState> changeEvent) {
        MobileUpdateState status = changeEvent.newValue;

        // Events that arrive while the fragment is not attached are dropped.
        if (!isAdded()) {
            return;
        }

        if (mUpgradeView != null) {
            // Progress reaches the view only in forced mode. Finished maps success to onFinish and
            // failure to onFail. Any other state type leaves the view unchanged.
            if ((status instanceof MobileUpdateState.Progress) && mIsForce) {
                mUpgradeView.onProgress(((MobileUpdateState.Progress)status).progress);
            } else if (status instanceof MobileUpdateState.Finished) {
                if (((MobileUpdateState.Finished)status).success) {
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
    }
}
