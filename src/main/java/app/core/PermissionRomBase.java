/*
 * Implements the shared overlay (draw over other apps) permission flow for IRom implementations:
 * it checks the grant, reads app-ops entries by reflection, and prompts the user.
 * showPermissionTip either opens the overlay settings page directly or first shows a prompt
 * through showPermissionDialog. That method picks an exit tip for request code 9901 and a floating
 * dialog for any other code. Each prompt button reports its outcome through dispatchResult and
 * finishCallback, which call the caller's PermissionCallback and then record a dialog state in
 * PermissionApplyState.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.floats.permission.dialog.ExitLiveRoomPermissionTip;
import com.duowan.kiwi.floats.permission.dialog.FloatingPermissionDialog;
import com.duowan.kiwi.floats.permission.dialog.FloatingPermissionMobileDialog;
import com.duowan.kiwi.floats.permission.floating.state.PermissionApplyState;
import com.duowan.kiwi.floats.permission.rom.IRom;
import com.dallevex.mtp.utils.Reflect;

import java.util.List;

public abstract class PermissionRomBase implements IRom {

    /**
     * Log tag used by every log call in this class; it is typed Object but holds a string.
     */
    public static final Object TAG = "AbsRomFactory";

    public static Object getTag() {
        return TAG;
    }

    /**
     * Invoked only from the button listeners in showFloatingDialog and showExitTipDialog, so if
     * the floating dialog is never shown the callback is never called.
     */
    public interface PermissionCallback {

        /**
         * 权限申请过程结束回调
         *
         * @param pass true通过 false不通过
         */
        void onResult(final boolean pass);

    }

    /**
     * Static bridge that lets the anonymous listeners reach the final finishCallback on the given
     * instance; romBase must be non-null.
     */
    public static void dispatchResult(PermissionRomBase romBase, PermissionCallback callback, boolean pass, int state) {
        romBase.finishCallback(callback, pass, state);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean checkPermission(final Context context) {
        // Before API 23 overlay access is granted at install time, so no check is made; from 23
        // on, the user toggles it and Settings.canDrawOverlays reports the current grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * With isUseSysDialog the user first sees a prompt, and the settings page opens with the same
     * requestCode only on a positive result; a negative result is only logged in debug builds.
     * Without it, settings open at once and l is never used.
     */
    @Override
    public void showPermissionTip(Activity activity, int requestCode, boolean isUseSysDialog, boolean isLandscape, String headPic, ExitLiveRoomPermissionTip.OnPermissionTipListener l) {
        if (isUseSysDialog) {
            showPermissionDialog(activity, requestCode, isLandscape, headPic, new PermissionCallback() {

                @Override
                public void onResult(boolean pass) {
                    if (pass) {
                        openPermissionSettings(activity, requestCode);
                    } else {
                        if (ArkValue.debuggable()) {
                            KLog.debug(getTag(), "ROM:meizu, user manually refuse " +
                                    "OVERLAY_PERMISSION");
                        }
                    }
                }
            }, l);
        } else {
            openPermissionSettings(activity, requestCode);
        }
    }

    /**
     * 检查appops中指定的权限是否被允许
     */
    @TargetApi(19)
    public boolean checkOp(final Context context, final int op) {
        // AppOpsManager exists from API 19, so older devices get false without any lookup.
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // checkOp is invoked reflectively with op, the uid from Binder.getCallingUid (this
                // process's own uid outside an incoming binder call) and the package name. Any
                // failure is logged and yields false, including a null result failing to unbox or
                // a non-Integer result failing the cast.
                Object mode = Reflect.on(manager).call("checkOp", op, Binder.getCallingUid(), context.getPackageName()).get();
                return AppOpsManager.MODE_ALLOWED == (Integer) mode;
            } catch (Exception e) {
                KLog.error(TAG, e);
                return false;
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "Below API 19 cannot invoke!");
            }
            return false;
        }
    }

    /**
     * 验证传进来的Intent是否能启动activity
     *
     * @param intent 需要跳转页面的intent
     * @return true能，false不能
     */
    public boolean canResolveIntent(final Intent intent, final Context context) {
        // A null intent counts as unresolvable and returns before the package manager is touched.
        if (intent == null) {
            return false;
        }
        try {
            // MATCH_DEFAULT_ONLY limits matches to activities accepting CATEGORY_DEFAULT, the ones
            // an implicit startActivity can launch; an empty list gives false.
            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            return list.size() > 0;
        } catch (Exception e) {
            KLog.error(TAG, e);
            return false;
        }
    }

    /**
     * 打开悬浮窗权限设置页面
     *
     * @param activity    用于跳转的Activity
     * @param requestCode 启动Activity的请求码
     */
    public void openPermissionSettings(final Activity activity, final int requestCode) {
        // This method is not final, so subclasses can replace the destination; showPermissionTip
        // routes every settings jump through here.
        PermissionUtils.openOverlayPermissionSettings(activity, requestCode);
    }

    /**
     * 派发结果
     */
    public final void finishCallback(PermissionCallback callback, boolean pass, int state) {
        // The state is stored only after onResult returns; a null callback throws
        // NullPointerException before any state is set.
        callback.onResult(pass);
        PermissionApplyState.setDialogState(state);
    }

    /*
     * 浮层类型弹窗提示框
     */
    public final void showFloatingDialog(Context context, boolean isLandscape, final String headPic, PermissionCallback callback) {
        // Landscape uses FloatingPermissionDialog and portrait uses the mobile variant; both
        // receive the same argument key and listeners.
        final FloatingPermissionDialog dialog = isLandscape ? FloatingPermissionDialog.newInstance() : FloatingPermissionMobileDialog.newInstance();
        Bundle bundle = dialog.getArguments();
        // Existing arguments are reused so their other entries survive, and a new bundle is
        // created only when none exists; onImageUrlChanged runs only after the cover URL key has
        // been written.
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putString("floating_permission_cover_url", headPic);
            dialog.setArguments(bundle);
        } else {
            bundle.putString("floating_permission_cover_url", headPic);
        }
        dialog.onImageUrlChanged();
        dialog.setOnIgnoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore reports false with state 0, and the dialog is dismissed after the
                // callback has run.
                dispatchResult(PermissionRomBase.this, callback, false, 0);
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports true with state 1, then dismisses the dialog.
                dispatchResult(PermissionRomBase.this, callback, true, 1);
                dialog.dismiss();
            }
        });
        // The dialog is shown only for a FragmentActivity that is not finishing and only if it is
        // not already showing; otherwise nothing appears and the callback never fires.
        if (context instanceof FragmentActivity && !((Activity) context).isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show((FragmentActivity) context);
            }
        }
    }

    /*
     * 退出直播间提示弹窗
     */
    public final void showExitTipDialog(Context context, final PermissionCallback callback, final ExitLiveRoomPermissionTip.OnPermissionTipListener l) {

        // onConfirm reports false with state 0 and then forwards the click to l when l is
        // non-null, while onIgnore reports true with state 1 and does not notify l.
        ExitLiveRoomPermissionTip exitTip = ExitLiveRoomPermissionTip.instance(context, new ExitLiveRoomPermissionTip.OnPermissionTipListener() {
            @Override
            public void onConfirm(View v) {
                dispatchResult(PermissionRomBase.this, callback, false, 0);
                if (l != null) {
                    l.onConfirm(v);
                }
            }

            @Override
            public void onIgnore(View v) {
                dispatchResult(PermissionRomBase.this, callback, true, 1);
            }
        });
        exitTip.show();

    }

    public final void showPermissionDialog(Context context, int requestCode, boolean isLandscape, final String headPic, PermissionCallback callback, ExitLiveRoomPermissionTip.OnPermissionTipListener l) {

        // Request code 9901 selects the exit tip, which ignores isLandscape and headPic; any other
        // code shows the floating dialog.
        if (requestCode == 9901) {
            showExitTipDialog(context, callback, l);
        } else {
            showFloatingDialog(context, isLandscape, headPic, callback);
        }
    }

}
