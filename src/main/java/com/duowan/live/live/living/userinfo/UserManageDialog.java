/*
 * A bottom-anchored action sheet that lets a room manager warn a user, mute or unmute them, or add
 * them to or remove them from a blacklist. A button click goes to a gated wrapper that asks the
 * IDynamicResInterceptor service, when one is registered, whether to go ahead. On approval the
 * action builds a Bundle from the UserManageParam, opens a React page through IReactService, and
 * then dismisses the sheet. Callers must open it with show(param, cb) rather than plain show(),
 * because the click handler and label refresh both read mParam. Static helpers open the room-audit
 * appointment page without creating the dialog at all.
 */
package com.duowan.live.live.living.userinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.asignal.StringProperty;
import com.duowan.auk.util.L;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.userinfo.api.AuditReport;

import java.lang.ref.WeakReference;

import app.core.ServiceCenter;
import core.UserManageParam;

public class UserManageDialog extends Dialog implements View.OnClickListener {
    public static final String TAG = "UserManageDialog";
    /**
     * These query strings are only the starting values of the StringProperty fields below; every
     * action reads its URL through the property's get(), so the property value is what actually
     * gets opened.
     */
    public static final String ADD_ROOM_AUDIT_RN_URL = "?hyaction=newrn&rnmodule=kiwi-AuditorRole&rnentry=AuditorRoleAppoint&rntitle=AuditorRole&rnbusi=live-BaseSDK";
    public static final String WARNING_NOTICE_RN_URL = "?hyaction=newrn&rnmodule=kiwi-AuditorRole&rnentry=AuditorRoleWarning&rntitle=AuditorRole&rnbusi=live-BaseSDK";
    public static final String ROOM_MUTE_BLACKLIST_RN_URL = "?hyaction=newrn&rnmodule=kiwi-AuditorRole&rnentry=AuditorRoleForbidden&rntitle=AuditorRole&rnbusi=live-BaseSDK";
    public static final String ROOM_UNDO_MUTE_BLACKLIST_RN_URL = "?hyaction=newrn&rnmodule=kiwi-AuditorRole&rnentry=AuditorRoleUnForbidden&rntitle=AuditorRole&rnbusi=live-BaseSDK";
    /**
     * Static, so all dialog instances share these four properties; the warning, mute/blacklist and
     * undo pages each use one of them.
     */
    public static final StringProperty auditAddRoomAuditUrl = new StringProperty(ADD_ROOM_AUDIT_RN_URL, "auditAddRoomAuditUrl");
    public static final StringProperty auditWarningUrl = new StringProperty(WARNING_NOTICE_RN_URL, "auditWarningUrl");
    public static final StringProperty auditMuteBlackListUrl = new StringProperty(ROOM_MUTE_BLACKLIST_RN_URL, "auditMuteBlackListUrl");
    public static final StringProperty auditUnMuteBlackListUrl = new StringProperty(ROOM_UNDO_MUTE_BLACKLIST_RN_URL, "auditUnMuteBlackListUrl");



    /**
     * Set only by show(UserManageParam, OnCallback) and null until then; onClick,
     * updateButtonTexts and every action dereference it without checking.
     */
    public UserManageParam mParam;
    public TextView mTvMute;
    public TextView mTvBlackList;

    /**
     * Callback and activity are held weakly so the dialog does not keep them alive; the action
     * methods call mActivity.get() directly and so assume the activity is still reachable.
     */
    public WeakReference<OnCallback> mCb;
    public WeakReference<FragmentActivity> mActivity;

    public interface OnCallback {
        void onDismiss();
    }

    /**
     * init() runs inside the constructor, so the layout is inflated and mTvMute/mTvBlackList are
     * bound before any show() call.
     */
    public UserManageDialog(FragmentActivity activity, int theme) {
        super(activity, theme);
        mActivity = new WeakReference<>(activity);
        init();
    }

    /**
     * If no IReactService is registered this does nothing: no page opens and nothing is logged.
     */
    public static void showUrlDialog(FragmentManager fragmentManager, String url, Bundle bundle) {
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service != null) {
            service.showUrlDialogFragment(fragmentManager, url, bundle);
        }
    }
    /**
     * show add room audit dialog
     */
    public static void showRoomManage(FragmentActivity activity, long uid, String nick, String avatarUrl, String roomId) {
        // The page receives uid, nick, avatarUrl and roomId; unlike showRoomManageDialog, this
        // path has no null check on activity and no interceptor gate.
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        bundle.putString("nick", nick);
        bundle.putString("avatarUrl", avatarUrl);
        bundle.putString("roomId", roomId);
        showUrlDialog(activity.getSupportFragmentManager(), auditAddRoomAuditUrl.get(), bundle);
    }

    /**
     * show add room audit dialog
     */
    public static void showRoomManageDialog(final FragmentActivity activity, final long uid, final String nick, final String avatarUrl, final String roomId) {
        // A null activity is logged and the method returns before any service lookup, so no page
        // opens.
        if (null == activity) {
            L.error(TAG, "showRoomManageDialog: activity null");
            return;
        }

        // When an interceptor exists, opening is deferred to its callback and happens only on a
        // true result; a false result leaves nothing shown. Without an interceptor the page opens
        // at once.
        IDynamicResInterceptor service = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (service != null) {
            service.goToHyExtReact(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean result) {
                    if (result.booleanValue()) {
                        showRoomManage(activity, uid, nick, avatarUrl, roomId);
                    }
                }
            }, activity);
        } else {
            showRoomManage(activity, uid, nick, avatarUrl, roomId);
        }
    }

    @Override
    public void dismiss() {
        // The callback fires after the window is dismissed and mCb is then cleared, so onDismiss
        // runs at most once per show() call. If the callback object was already collected, nothing
        // fires and mCb is left as it was.
        super.dismiss();
        if (mCb != null && mCb.get() != null) {
            mCb.get().onDismiss();
            mCb = null;
        }
    }

    public final void setupWindow(View view) {
        // Edits the window's attribute object directly: the sheet is pinned to the bottom, full
        // width, with height fitted to its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        setContentView(view);
        // A tap outside the sheet dismisses it through the overridden dismiss(), so the callback
        // still fires.
        setCanceledOnTouchOutside(true);
    }



    public final void bindViews(View view) {
        // All four views route to this dialog's onClick; the mute and blacklist views are kept as
        // fields because their labels change with each user's state.
        view.findViewById(R.id.tv_waring).setOnClickListener(this);
        mTvMute = view.findViewById(R.id.tv_user_mute);
        mTvMute.setOnClickListener(this);

        mTvBlackList = view.findViewById(R.id.tv_black_list);
        mTvBlackList.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public final void addToBlacklist() {
        // Sends the analytics event before the page opens. The mute and blacklist actions share
        // one URL, and isAddBlack=1 is what tells that page this is a blacklist request; no
        // isGlobal key is sent here.
        AuditReport.reportUsrClickActionSheetManagement("addblacklist");
        Bundle bundle = new Bundle();
        bundle.putLong("uid", mParam.getUid());
        bundle.putString("nick", mParam.getNick());
        bundle.putString("avatarUrl", mParam.getAvatarUrl());
        bundle.putString("roomId", mParam.getRoomId());
        bundle.putString("text", mParam.getText());
        bundle.putInt("mutedFromType", mParam.getMutedFromType());
        bundle.putInt("role", mParam.getRole());
        bundle.putInt("isAddBlack", 1);
        showUrlDialog(mActivity.get().getSupportFragmentManager(), auditMuteBlackListUrl.get(),
                bundle);
        dismiss();
    }

    // Runs the action once the interceptor allows it, or directly when no interceptor is registered.
    public final void addToBlacklistGated() {
        // The interceptor is given the activity as its context; its callback may arrive later, and
        // addToBlacklist then reads mParam and mActivity as they are at that moment.
        IDynamicResInterceptor service = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (service != null) {
            service.goToHyExtReact(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean result) {
                    if (result.booleanValue()) {
                        addToBlacklist();
                    }
                }
            }, mActivity.get());
        } else {
            addToBlacklist();
        }
    }

    public void init() {
        // Inflated with no parent because setupWindow makes this view the dialog's whole content;
        // views are bound before setContentView.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_userinfo_manage_function, null, false);
        bindViews(view);
        setupWindow(view);
    }

    public final void addToMute() {
        // Uses the same keys and URL as addToBlacklist, but isAddBlack=0 marks a mute, and
        // isGlobal=0 is added.
        AuditReport.reportUsrClickActionSheetManagement("addmute");
        Bundle bundle = new Bundle();
        bundle.putLong("uid", mParam.getUid());
        bundle.putString("nick", mParam.getNick());
        bundle.putString("avatarUrl", mParam.getAvatarUrl());
        bundle.putString("roomId", mParam.getRoomId());
        bundle.putString("text", mParam.getText());
        bundle.putInt("mutedFromType", mParam.getMutedFromType());
        bundle.putInt("role", mParam.getRole());
        bundle.putInt("isAddBlack", 0);
        bundle.putInt("isGlobal", 0);
        showUrlDialog(mActivity.get().getSupportFragmentManager(), auditMuteBlackListUrl.get(),
                bundle);
        dismiss();
    }

    public final void addToMuteGated() {
        // Same gate as addToBlacklistGated: runs the action only on a true interceptor result, or
        // directly when there is no interceptor.
        IDynamicResInterceptor service = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (service != null) {
            service.goToHyExtReact(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean result) {
                    if (result.booleanValue()) {
                        addToMute();
                    }
                }
            }, mActivity.get());
        } else {
            addToMute();
        }
    }

    public final void removeFromBlacklist() {
        // Opens the undo URL instead; unlike the add actions, mutedFromType is not sent.
        // isAddBlack=1 again selects the blacklist case.
        AuditReport.reportUsrClickActionSheetManagement("removeblacklist");
        Bundle bundle = new Bundle();
        bundle.putLong("uid", mParam.getUid());
        bundle.putString("nick", mParam.getNick());
        bundle.putString("avatarUrl", mParam.getAvatarUrl());
        bundle.putString("roomId", mParam.getRoomId());
        bundle.putString("text", mParam.getText());
        bundle.putInt("role", mParam.getRole());
        bundle.putInt("isAddBlack", 1);
        showUrlDialog(mActivity.get().getSupportFragmentManager(), auditUnMuteBlackListUrl.get(), bundle);
        dismiss();
    }

    public final void removeFromBlacklistGated() {
        // Same gating pattern, wrapped around removeFromBlacklist.
        IDynamicResInterceptor service = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (service != null) {
            service.goToHyExtReact(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean result) {
                    if (result.booleanValue()) {
                        removeFromBlacklist();
                    }
                }
            }, mActivity.get());
        } else {
            removeFromBlacklist();
        }
    }

    public final void removeFromMute() {
        // The undo counterpart of addToMute: same undo URL as removeFromBlacklist, with
        // isAddBlack=0 and isGlobal=0 to mark an unmute.
        AuditReport.reportUsrClickActionSheetManagement("removemute");
        Bundle bundle = new Bundle();
        bundle.putLong("uid", mParam.getUid());
        bundle.putString("nick", mParam.getNick());
        bundle.putString("avatarUrl", mParam.getAvatarUrl());
        bundle.putString("roomId", mParam.getRoomId());
        bundle.putString("text", mParam.getText());
        bundle.putInt("role", mParam.getRole());
        bundle.putInt("isAddBlack", 0);
        bundle.putInt("isGlobal", 0);
        showUrlDialog(mActivity.get().getSupportFragmentManager(), auditUnMuteBlackListUrl.get(), bundle);
        dismiss();
    }

    public final void removeFromMuteGated() {
        // Same gating pattern, wrapped around removeFromMute.
        IDynamicResInterceptor service = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (service != null) {
            service.goToHyExtReact(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean result) {
                    if (result.booleanValue()) {
                        removeFromMute();
                    }
                }
            }, mActivity.get());
        } else {
            removeFromMute();
        }
    }

    @Override
    public void onClick(View v) {
        // The mute and blacklist buttons toggle on the current state in mParam. For example,
        // isMuted() true leads to removeFromMuteGated, and false leads to addToMuteGated. Cancel
        // only dismisses.
        int id = v.getId();
        if (id == R.id.tv_waring) {
            warnUserGated();
        } else if (id == R.id.tv_user_mute) {
            if (mParam.isMuted()) {
                removeFromMuteGated();
            } else {
                addToMuteGated();
            }
        } else if (id == R.id.tv_black_list) {
            if (mParam.isInBlackList()) {
                removeFromBlacklistGated();
            } else {
                addToBlacklistGated();
            }
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public final void updateButtonTexts() {
        // Labels follow the same state that onClick uses to pick add or remove, so a muted user
        // sees the undo-mute text. This must run after mParam is set, as show(param, cb) does.
        mTvMute.setText(mParam.isMuted() ? R.string.rm_undo_mute : R.string.rm_mute_user);
        mTvBlackList.setText(mParam.isInBlackList() ? R.string.rm_move_from_blacklist : R.string.rm_user_blacklist);
    }

    public final void warnUser() {
        // The warning page gets the user fields, mutedFromType and role, but no isAddBlack or
        // isGlobal flags.
        AuditReport.reportUsrClickActionSheetManagement("warn");
        Bundle bundle = new Bundle();
        bundle.putLong("uid", mParam.getUid());
        bundle.putString("nick", mParam.getNick());
        bundle.putString("avatarUrl", mParam.getAvatarUrl());
        bundle.putString("roomId", mParam.getRoomId());
        bundle.putString("text", mParam.getText());
        bundle.putInt("mutedFromType", mParam.getMutedFromType());
        bundle.putInt("role", mParam.getRole());
        showUrlDialog(mActivity.get().getSupportFragmentManager(), auditWarningUrl.get(),bundle);
        dismiss();
    }

    public final void warnUserGated() {
        // Same gating pattern, wrapped around warnUser.
        IDynamicResInterceptor service = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (service != null) {
            service.goToHyExtReact(new InterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean result) {
                    if (result.booleanValue()) {
                        warnUser();
                    }
                }
            }, mActivity.get());
        } else {
            warnUser();
        }
    }

    public void show(UserManageParam param, OnCallback cb) {
        // Order matters: the param and callback are stored and the labels refreshed before the
        // window appears, and the page-show event is reported last. The callback is held weakly,
        // so the caller must keep its own reference or onDismiss may never run.
        mParam = param;
        mCb = new WeakReference<>(cb);
        updateButtonTexts();
        show();
        AuditReport.reportSysPageShowActionSheetManagement();
    }
}
