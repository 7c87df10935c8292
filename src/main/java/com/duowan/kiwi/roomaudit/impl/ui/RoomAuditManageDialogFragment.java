/*
 * Shows a bottom action sheet that lets the viewer act on another user in a live room: appoint or
 * revoke a room manager, warn, mute or unmute locally or site-wide, blacklist or unblacklist, and
 * invite the user to a seat. onCreate reads a RoomAuditManagerDialogParam from the arguments and
 * starts two requests. The user-type reply is stored in userTypeRsp on the main thread, and
 * updateOptions then sets which rows show and what they say; the seat-privilege reply only toggles
 * the invite row. onClick reads the same userTypeRsp through the status helpers to pick an action,
 * mostly by posting an OpenRoomManagerRnEvent with a Bundle that describes the target, and then
 * always dismisses the sheet.
 */
package com.duowan.kiwi.roomaudit.impl.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.HUYA.AlterAuditorReq;
import com.duowan.HUYA.AlterAuditorRsp;
import com.duowan.HUYA.AuditorControlInfo;
import com.duowan.HUYA.GetOfferSeatInvitationPrivilegeRsp;
import com.duowan.HUYA.GetUserTypeReq;
import com.duowan.HUYA.GetUserTypeRsp;
import com.duowan.HUYA.SendOfferSeatInvitationRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.LoadingView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.roomaudit.api.RoomAuditManagerDialogParam;
import com.duowan.kiwi.roomaudit.api.event.OpenRoomManagerRnEvent;
import com.duowan.kiwi.roomaudit.impl.wupfunction.AccompanyWupFunction;
import com.duowan.kiwi.roomaudit.impl.wupfunction.KiwiRoomAuditWupFunction;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

import java.util.HashMap;
import java.util.Locale;

import app.core.AppUtils3;
import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * Views are bound in onCreateDialog, and the status helpers below all read userTypeRsp. In
 * vControl, status 1 is a local mute, 2 a site-wide mute, and 3 or 4 a backend blacklist. In
 * tRole, role 1 is a super manager and role 2 a room manager.
 */
public class RoomAuditManageDialogFragment extends BaseDialogFragment implements View.OnClickListener{


    /**
     * Argument key under which onCreate expects a serializable RoomAuditManagerDialogParam.
     */
    public static final String KEY_PARAM = "key_param";
    public static final String TAG = "RoomAuditManageDialogFragment";

    /**
     * Query strings carried by OpenRoomManagerRnEvent. The unmute and unblacklist flows share
     * ROOM_UNMUTE_UNBLACKLIST_RN_URL and are told apart by the isAddBlack and isGlobal bundle
     * values.
     */
    public static final String ADD_ROOM_AUDIT_RN_URL = "?hyaction=newrn&rnmodule=kiwi-AuditorRole&rnentry=AuditorRoleAppoint&rntitle=AuditorRole";
    public static final String WARNING_NOTICE_RN_URL = "?hyaction=newrn&rnmodule=kiwi-AuditorRole&rnentry=AuditorRoleWarning&rntitle=AuditorRole";
    public static final String ROOM_MUTE_BLACKLIST_RN_URL = "?hyaction=newrn&rnmodule=kiwi-AuditorRole&rnentry=AuditorRoleForbidden&rntitle=AuditorRole";
    public static final String ROOM_UNMUTE_UNBLACKLIST_RN_URL = "?hyaction=newrn&rnmodule=kiwi-AuditorRole&rnentry=AuditorRoleUnForbidden&rntitle=AuditorRole";

    /**
     * Starts as an empty instance so the helpers never see null. onCreate replaces it with the
     * argument, or with a fresh instance when the argument is missing.
     */
    public RoomAuditManagerDialogParam param = new RoomAuditManagerDialogParam();
    public TextView offerSeatInvite;
    public View offerSeatInviteDividerLine;
    public TextView toggleRoomAudit;
    public TextView warningNotice;
    public TextView toggleRoomMuteGlobal;
    public TextView toggleRoomMuteLocal;
    public TextView toggleBlackList;
    public View roomAuditDividerLine;
    public View warningNoticeDividerLine;
    public View roomMuteGlobalDividerLine;
    public LoadingView loadingView;
    /**
     * Null until loadUserType succeeds. While it is null, every is* helper returns false and both
     * role getters return 6.
     */
    public GetUserTypeRsp userTypeRsp = null;

    /**
     * The appoint/revoke row is for the streamer (isLiveUser) only, and never when the target
     * holds super-manager role 1.
     */
    private boolean showAuditManager() {
        return param.isLiveUser && !isTargetUserSuperManager();
    }

    /**
     * 用户是否被后台封禁（状态 3 或 4）
     */
    private boolean isTargetUserBlackList() {
        // Scans vControl in order, skipping null entries, and returns true on the first status 3
        // or 4. A null or empty list gives false.
        if (userTypeRsp != null && userTypeRsp.tRoleStatuInfo != null && userTypeRsp.tRoleStatuInfo.vControl != null && !userTypeRsp.tRoleStatuInfo.vControl.isEmpty()) {
            for (AuditorControlInfo auditorControlInfo : userTypeRsp.tRoleStatuInfo.vControl) {
                if (auditorControlInfo != null && (auditorControlInfo.iStatu == 3 || auditorControlInfo.iStatu == 4)) {
                    //后台封禁
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the role that set the first blacklist entry, for the unblacklist page. For example,
     * with vControl [{iStatu 1, iRole 2}, {iStatu 4, iRole 1}] it returns 1. With no blacklist
     * entry it returns 6.
     */
    private int getTargetUserBlackListRole() {
        if (userTypeRsp != null && userTypeRsp.tRoleStatuInfo != null && userTypeRsp.tRoleStatuInfo.vControl != null && !userTypeRsp.tRoleStatuInfo.vControl.isEmpty()) {
            for (AuditorControlInfo auditorControlInfo : userTypeRsp.tRoleStatuInfo.vControl) {
                if (auditorControlInfo != null && (auditorControlInfo.iStatu == 3 || auditorControlInfo.iStatu == 4)) {
                    return auditorControlInfo.iRole;
                }
            }
        }
        //默认值
        return 6;
    }

    /**
     * 用户是否静音（包含局部&&全站）
     */
    private boolean isTargetUserMute() {
        // True if either helper finds its status, so a user muted in both scopes counts once.
        return isTargetUserMuteByPid() || isTargetUserMuteByGlobal();
    }

    /**
     * 用户是否局部静音
     */
    private boolean isTargetUserMuteByPid() {
        if (userTypeRsp != null && userTypeRsp.tRoleStatuInfo != null && userTypeRsp.tRoleStatuInfo.vControl != null && !userTypeRsp.tRoleStatuInfo.vControl.isEmpty()) {
            for (AuditorControlInfo auditorControlInfo : userTypeRsp.tRoleStatuInfo.vControl) {
                if (auditorControlInfo != null && auditorControlInfo.iStatu == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 用户是否全站静音
     */
    private boolean isTargetUserMuteByGlobal() {
        if (userTypeRsp != null && userTypeRsp.tRoleStatuInfo != null && userTypeRsp.tRoleStatuInfo.vControl != null && !userTypeRsp.tRoleStatuInfo.vControl.isEmpty()) {
            for (AuditorControlInfo auditorControlInfo : userTypeRsp.tRoleStatuInfo.vControl) {
                if (auditorControlInfo != null && auditorControlInfo.iStatu == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 用户是否管理员
     */
    private boolean isTargetUserNormalManager() {
        // Role 2 decides both the label of toggleRoomAudit and whether a click revokes the role or
        // opens the appoint page.
        return userTypeRsp != null && userTypeRsp.tRoleStatuInfo != null && userTypeRsp.tRoleStatuInfo.tRole != null && userTypeRsp.tRoleStatuInfo.tRole.iRole == 2;
    }

    /**
     * 用户是否超管用户
     */
    private boolean isTargetUserSuperManager() {
        // Role 1 hides the appoint/revoke row in showAuditManager.
        return userTypeRsp != null && userTypeRsp.tRoleStatuInfo != null && userTypeRsp.tRoleStatuInfo.tRole != null && userTypeRsp.tRoleStatuInfo.tRole.iRole == 1;
    }

    /**
     * 用户是否被超管封禁
     */
    private boolean isTargetUserBlackListBySuperManager() {
        // Any blacklist entry whose iRole is 1 counts, not just the first blacklist entry. onClick
        // uses this to stop non-super-managers from lifting such a ban.
        if (userTypeRsp != null && userTypeRsp.tRoleStatuInfo != null && userTypeRsp.tRoleStatuInfo.vControl != null && !userTypeRsp.tRoleStatuInfo.vControl.isEmpty()) {
            for (AuditorControlInfo auditorControlInfo : userTypeRsp.tRoleStatuInfo.vControl) {
                if (auditorControlInfo != null && (auditorControlInfo.iStatu == 3 || auditorControlInfo.iStatu == 4) && auditorControlInfo.iRole == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 用户是否超管静音
     */
    private boolean isTargetUserMuteBySuperManager() {
        // Matches a mute of either scope (status 1 or 2) set by role 1. onClick uses this to stop
        // non-super-managers from unmuting.
        if (userTypeRsp != null && userTypeRsp.tRoleStatuInfo != null && userTypeRsp.tRoleStatuInfo.vControl != null && !userTypeRsp.tRoleStatuInfo.vControl.isEmpty()) {
            for (AuditorControlInfo auditorControlInfo : userTypeRsp.tRoleStatuInfo.vControl) {
                if (auditorControlInfo != null && (auditorControlInfo.iStatu == 1 || auditorControlInfo.iStatu == 2) && auditorControlInfo.iRole == 1) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 获取静音该用户的操作者角色
     */
    private int getTargetUserMuteRole(boolean global) {
        // Returns the role of the first entry whose status matches the requested scope: status 2
        // when global, status 1 otherwise. For example, with [{iStatu 1, iRole 2}, {iStatu 2,
        // iRole 1}], global=true gives 1 and global=false gives 2. With no match it returns 6.
        if (userTypeRsp != null && userTypeRsp.tRoleStatuInfo != null && userTypeRsp.tRoleStatuInfo.vControl != null && !userTypeRsp.tRoleStatuInfo.vControl.isEmpty()) {
            for (AuditorControlInfo auditorControlInfo : userTypeRsp.tRoleStatuInfo.vControl) {
                if (auditorControlInfo != null) {
                    if (auditorControlInfo.iStatu == 1 && !global) {
                        return auditorControlInfo.iRole;
                    }
                    if (auditorControlInfo.iStatu == 2 && global) {
                        return auditorControlInfo.iRole;
                    }

                }
            }
        }
        return 6;
    }

    /**
     * 判断是否横屏
     */
    private boolean isLandscape() {
        // getResources on a detached fragment throws IllegalStateException, so a detached fragment
        // reports portrait.
        if (!isAdded()) {
            KLog.info(TAG, "don't know isLandscape due to is not added !");
            return false;
        }

        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Each view bound here must exist in layout_audit_h5_usr_action_sheet, or the
     * setOnClickListener calls below throw a NullPointerException.
     */
    private void init(Dialog dialog) {
        // init views
        offerSeatInvite = dialog.findViewById(R.id.action_offer_seat_invite);
        offerSeatInviteDividerLine = dialog.findViewById(R.id.action_offer_seat_invite_DividerLine);
        toggleRoomAudit = (TextView) dialog.findViewById(R.id.action_toggle_room_audit);
        roomAuditDividerLine = dialog.findViewById(R.id.action_dividerLine1);
        warningNotice = (TextView) dialog.findViewById(R.id.warning_notice);
        warningNoticeDividerLine = dialog.findViewById(R.id.action_dividerLine);
        toggleRoomMuteGlobal = (TextView) dialog.findViewById(R.id.action_toggle_room_mute_global);
        roomMuteGlobalDividerLine = dialog.findViewById(R.id.action_dividerLine2);
        toggleRoomMuteLocal = (TextView) dialog.findViewById(R.id.action_toggle_room_mute_local);
        toggleBlackList = (TextView) dialog.findViewById(R.id.action_toggle_blacklist);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.cancel);
        loadingView = (LoadingView) dialog.findViewById(R.id.loading);

        // bind click
        offerSeatInvite.setOnClickListener(this);
        toggleRoomAudit.setOnClickListener(this);
        warningNotice.setOnClickListener(this);
        toggleRoomMuteGlobal.setOnClickListener(this);
        toggleRoomMuteLocal.setOnClickListener(this);
        toggleBlackList.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        //disable click event transfer
        loadingView.setOnClickListener(v -> {
        });
        // The loading overlay spins until updateOptions hides it. On failure the whole sheet is
        // dismissed instead.
        loadingView.setAnimationVisible(true);
    }

    /**
     * Asks for the target's role and control entries relative to this streamer (targetUid with
     * liveUid).
     */
    private void loadUserType() {
        GetUserTypeReq getUserTypeReq = new GetUserTypeReq();
        getUserTypeReq.lUid = param.targetUid;
        getUserTypeReq.lPresenterUid = param.liveUid;

        new GameLiveWupFunction.GetUserType(getUserTypeReq) {
            @Override
            public void onResponse(GetUserTypeRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);

                // The reply can arrive after the sheet is gone, so isAdded is checked before and
                // again after posting to the main thread.
                if (!isAdded()) {
                    KLog.info(TAG, "dialog dismiss before onResponse");
                    return;
                }

                // A null reply goes through onError, which shows the failure toast and closes the
                // sheet.
                if (rsp == null) {
                    onError(new DataException("response is null !"), fromCache);
                    return;
                }

                ThreadUtils.runOnMainThread(() -> {

                    if (!isAdded()) {
                        KLog.info(TAG, "is not added after post main thread !");
                        return;
                    }

                    // Assigned on the main thread so that updateOptions and later clicks read it
                    // on the same thread that wrote it.
                    userTypeRsp = rsp;
                    updateOptions();
                });

            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);

                if (!isAdded()) {
                    KLog.info(TAG, "dialog dismiss before onError");
                    return;
                }

                // Without the user type no row can be labelled, so a failure closes the sheet
                // after the toast.
                ThreadUtils.runOnMainThread(() -> {
                    ToastUtil.showToast("目标用户信息加载失败");
                    dismiss();
                });
            }
        }.execute();
    }

    /**
     * No onError override exists here, so on failure the invite row keeps the visibility set in
     * the layout.
     */
    private void loadOfferSeatInfo() {
        new AccompanyWupFunction.GetOfferSeatInvitationPrivilege() {

            @Override
            public void onResponse(GetOfferSeatInvitationPrivilegeRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);

                if (!isAdded()) {
                    KLog.info(TAG, "dialog dismiss before onResponse");
                    return;
                }

                // This onError is the base implementation, so a null reply changes no view.
                if (rsp == null) {
                    onError(new DataException("response is null !"), fromCache);
                    return;
                }

                ThreadUtils.runOnMainThread(() -> {

                    if (!isAdded()) {
                        KLog.info(TAG, "is not added after post main thread !");
                        return;
                    }

                    // Only iState 1 shows the invite row and its divider; any other value hides
                    // both.
                    offerSeatInvite.setVisibility(rsp.iState == 1 ? View.VISIBLE : View.GONE);
                    offerSeatInviteDividerLine.setVisibility(rsp.iState == 1 ? View.VISIBLE : View.GONE);
                });

            }
        }.execute();
    }

    /**
     * Called only from the loadUserType success path, so the guard just protects against an
     * unexpected call.
     */
    private void updateOptions() {
        if (userTypeRsp == null) {
            KLog.error(TAG, "updateOptions, userTypeRsp is null !");
            return;
        }

        if (showAuditManager()) { // 只有主播才可以设置房管
            toggleRoomAudit.setVisibility(View.VISIBLE);
            roomAuditDividerLine.setVisibility(View.VISIBLE);
            toggleRoomAudit.setText(isTargetUserNormalManager() ? R.string.room_audit_manage_dialog_fragment_tv_cancel_room_management_during_in_room_secondary_content : R.string.room_audit_manage_dialog_fragment_tv_set_up_room_management_content);
        } else {
            toggleRoomAudit.setVisibility(View.GONE);
            roomAuditDividerLine.setVisibility(View.GONE);
        }

        // 后台封禁/ 静音 的用户不可警告
        if (isTargetUserMute() || isTargetUserBlackList()) {
            // The warn row and its divider are hidden together so that no stray divider is left.
            warningNotice.setVisibility(View.GONE);
            warningNoticeDividerLine.setVisibility(View.GONE);
        } else {
            warningNotice.setVisibility(View.VISIBLE);
            warningNoticeDividerLine.setVisibility(View.VISIBLE);
        }

        // A super manager gets separate global and local rows, and the local label reflects only a
        // status 1 mute. Anyone else gets just the local row, whose label reflects a mute of
        // either scope.
        if (param.isSuperManager) {
            toggleRoomMuteGlobal.setVisibility(View.VISIBLE);
            roomMuteGlobalDividerLine.setVisibility(View.VISIBLE);
            toggleRoomMuteGlobal.setText(isTargetUserMuteByGlobal() ? R.string.room_audit_manage_dialog_fragment_tv_permit_target_user_to_speak_all_secondary_content : R.string.room_audit_manage_dialog_fragment_tv_not_permit_target_user_to_speak_all_secondary_content);
            toggleRoomMuteLocal.setText(isTargetUserMuteByPid() ? R.string.room_audit_manage_dialog_fragment_tv_remove_local_mute_secondary_content : R.string.room_audit_manage_dialog_fragment_tv_mute_local_secondary_content);
        } else {
            toggleRoomMuteGlobal.setVisibility(View.GONE);
            roomMuteGlobalDividerLine.setVisibility(View.GONE);
            toggleRoomMuteLocal.setText(isTargetUserMute() ? R.string.room_audit_manage_dialog_fragment_tv_remove_globally_mute_during_in_room : R.string.room_audit_manage_dialog_fragment_tv_mute_in_room_during_in_room);
        }

        // The blacklist label checks only statuses 3 and 4, whoever set them.
        toggleBlackList.setText(isTargetUserBlackList() ? R.string.room_audit_manage_dialog_fragment_tv_remove_globally_blacklist_during_in_room : R.string.room_audit_manage_dialog_fragment_tv_blacklist_in_room_during_in_room);

        // The overlay is removed only after every row has been decided, so the viewer never sees
        // unlabelled rows.
        loadingView.setAnimationVisible(false);
        loadingView.setVisibility(View.GONE);

        // report pageshow
        HashMap<String, String> props = new HashMap<>();
        // The page-show event fires each time options are applied, tagged with the streamer uid
        // and the current orientation.
        MapUtils.put(props, "room", String.valueOf(param.liveUid));
        MapUtils.put(props, "position", isLandscape() ? "horizontalscreen" : "verticalscreen");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/actionsheet/personalinformationmanagement", props);
    }

    @Override
    public void onClick(View v) {
        // Every branch falls through to the dismiss() at the end, so the sheet closes at once.
        // Async callbacks started here only show toasts and never touch views.
        if (v.getId() == R.id.action_offer_seat_invite) {

            reportClickOfferSeat();

            // The server's sMessage is shown on success and also on failure, when the error wraps
            // a SendOfferSeatInvitationRsp.
            new AccompanyWupFunction.SendOfferSeatInvitation(param.targetUid) {
                @Override
                public void onResponse(SendOfferSeatInvitationRsp rsp, boolean fromCache) {
                    super.onResponse(rsp, fromCache);
                    if (rsp != null) {
                        ToastUtil.showToast(rsp.sMessage);
                    }
                }

                @Override
                public void onError(DataException error, boolean fromCache) {
                    super.onError(error, fromCache);

                    // Other errors, or errors without that wrapped response, show nothing.
                    WupError wupError = AppUtils3.getWupError(error);
                    if (wupError != null && wupError.mResponse instanceof SendOfferSeatInvitationRsp) {
                        SendOfferSeatInvitationRsp rsp = (SendOfferSeatInvitationRsp) wupError.mResponse;
                        ToastUtil.showToast(rsp.sMessage);
                    }
                }
            }.execute();

        } else if (v.getId() == R.id.action_toggle_room_audit) {
            // Revoking asks for confirmation first and then sends the request directly. Appointing
            // is handed off to the appoint page.
            if (isTargetUserNormalManager()) {
                reportClick("removemanagement");
                KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
                // The message shows the target's nickname followed by their uid in full-width
                // brackets.
                builder.setMessage(String.format(Locale.CHINA, "是否确认撤销%s（%s）房管身份？", param.targetUserName, param.targetUid));
                builder.setPositiveButton("确定");
                builder.setNegativeButton("取消");
                builder.setOnClickListener((dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        removeTargetUserRoomAudit();
                    }
                });
                builder.show();
            } else {
                reportClick("addmanagement");
                Bundle bundle = new Bundle();
                bundle.putLong("uid", param.targetUid);
                bundle.putString("nick", param.targetUserName);
                bundle.putString("avatarUrl", param.targetUserAvatar);
                bundle.putString("roomId", param.targetUserHuyaId);
                openRnFragment(ADD_ROOM_AUDIT_RN_URL, bundle);
            }
        } else if (v.getId() == R.id.warning_notice) {
            reportClick("warn");
            Bundle bundle = new Bundle();
            bundle.putLong("uid", param.targetUid);
            bundle.putString("nick", param.targetUserName);
            bundle.putString("avatarUrl", param.targetUserAvatar);
            bundle.putString("roomId", param.targetUserHuyaId);
            bundle.putString("text", param.barrage);
            bundle.putInt("mutedFromType", param.fromType);
            // The warn page gets the viewer's role from getRole, not a role read from the target's
            // control entries.
            bundle.putInt("role", getRole());
            openRnFragment(WARNING_NOTICE_RN_URL, bundle);
        } else if (v.getId() == R.id.action_toggle_room_mute_global) {
            //全站禁言
            if (!isTargetUserMuteByGlobal()) {
                // The site-wide row decides only by the status 2 mute.
                goToAddMute(true);
            } else {
                goToRemoveMute(true);
            }
        } else if (v.getId() == R.id.action_toggle_room_mute_local) {
            //局部禁言
            if (!isTargetUserMute()) {
                // The local row checks both scopes, so a user muted only site-wide goes to the
                // unmute path here.
                goToAddMute(false);
            } else {
                // A mute set by a super manager cannot be lifted by anyone else. The viewer gets a
                // failure report with result 0 and a toast, and no page opens.
                if (isTargetUserMuteBySuperManager() && !param.isSuperManager) {
                    reportClick("removemute");
                    HashMap<String, String> props = new HashMap<>();
                    MapUtils.put(props, "room", String.valueOf(param.liveUid));
                    MapUtils.put(props, "position", isLandscape() ? ("horizontalscreen") : ("verticalscreen"));
                    MapUtils.put(props, "result", "0");
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/status/removemute", props);
                    ToastUtil.showToastResId(R.string.room_audit_manage_dialog_fragment_tv_remove_all_station_mute_failed_tips);
                } else {
                    goToRemoveMute(false);
                }
            }
        } else if (v.getId() == R.id.action_toggle_blacklist) {
            // Adding a blacklist sends isAddBlack 1 along with the barrage text and the viewer's
            // role.
            if (!isTargetUserBlackList()) {
                reportClick("addblacklist");
                Bundle bundle = new Bundle();
                bundle.putLong("uid", param.targetUid);
                bundle.putString("nick", param.targetUserName);
                bundle.putString("avatarUrl", param.targetUserAvatar);
                bundle.putString("roomId", param.targetUserHuyaId);
                bundle.putString("text", param.barrage);
                bundle.putInt("mutedFromType", param.fromType);
                bundle.putInt("role", getRole());
                bundle.putInt("isAddBlack", 1);
                openRnFragment(ROOM_MUTE_BLACKLIST_RN_URL, bundle);
            } else {
                // The same super-manager gate as for mutes, reusing the same failure toast.
                if (isTargetUserBlackListBySuperManager() && !param.isSuperManager) {
                    reportClick("removeblacklist");
                    HashMap<String, String> props = new HashMap<>();
                    MapUtils.put(props, "room", String.valueOf(param.liveUid));
                    MapUtils.put(props, "position", isLandscape() ? ("horizontalscreen") : ("verticalscreen"));
                    MapUtils.put(props, "result", "0");
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/status/removeblacklist", props);
                    ToastUtil.showToastResId(R.string.room_audit_manage_dialog_fragment_tv_remove_all_station_mute_failed_tips);
                } else {
                    reportClick("removeblacklist");
                    Bundle bundle = new Bundle();
                    bundle.putLong("uid", param.targetUid);
                    bundle.putString("nick", param.targetUserName);
                    bundle.putString("avatarUrl", param.targetUserAvatar);
                    bundle.putString("roomId", param.targetUserHuyaId);
                    // Unblacklisting sends the role that created the ban, found by
                    // getTargetUserBlackListRole, and keeps isAddBlack at 1.
                    bundle.putInt("role", getTargetUserBlackListRole());
                    bundle.putInt("isAddBlack", 1);
                    openRnFragment(ROOM_UNMUTE_UNBLACKLIST_RN_URL, bundle);
                }
            }
        }
        // Runs after every branch, including the Cancel button and the confirm-dialog path, before
        // the alert is answered.
        dismiss();
    }

    /**
     * Unmuting passes the role that set the mute in the chosen scope (6 if none matches) with
     * isAddBlack 0. isGlobal is 1 for site-wide and 0 for local.
     */
    private void goToRemoveMute(boolean global) {
        reportClick("removemute");
        Bundle bundle = new Bundle();
        bundle.putLong("uid", param.targetUid);
        bundle.putString("nick", param.targetUserName);
        bundle.putString("avatarUrl", param.targetUserAvatar);
        bundle.putString("roomId", param.targetUserHuyaId);
        bundle.putInt("role", getTargetUserMuteRole(global));
        bundle.putInt("isAddBlack", 0);
        bundle.putInt("isGlobal", global ? 1 : 0);
        openRnFragment(ROOM_UNMUTE_UNBLACKLIST_RN_URL, bundle);
    }

    /**
     * Muting passes the viewer's role, the barrage text and fromType so the page can record what
     * triggered it. isAddBlack 0 separates a mute from a blacklist on the shared page.
     */
    private void goToAddMute(boolean global) {
        reportClick("addmute");
        Bundle bundle = new Bundle();
        bundle.putLong("uid", param.targetUid);
        bundle.putString("nick", param.targetUserName);
        bundle.putString("avatarUrl", param.targetUserAvatar);
        bundle.putString("roomId", param.targetUserHuyaId);
        bundle.putString("text", param.barrage);
        bundle.putInt("mutedFromType", param.fromType);
        bundle.putInt("role", getRole());
        bundle.putInt("isAddBlack", 0);
        bundle.putInt("isGlobal", global ? 1 : 0);
        openRnFragment(ROOM_MUTE_BLACKLIST_RN_URL, bundle);
    }

    /**
     * Checks the viewer's flags in priority order and returns the first match: super manager 1,
     * streamer or room manager 2, guild manager 5, otherwise 6. For example, isRoomManager and
     * isGuildManager both true gives 2.
     */
    private int getRole() {
        if (param.isSuperManager) {
            return 1;
        } else if (param.isRoomManager || param.isLiveUser) {//本频道主播或房管禁言
            return 2;
        } else if (param.isGuildManager) {
            return 5;
        } else {
            return 6;
        }
    }

    private void openRnFragment(String url, Bundle bundle) {
        // The page is not opened here; the event is posted through ArkUtils.send to whatever
        // subscribes to OpenRoomManagerRnEvent.
        ArkUtils.send(new OpenRoomManagerRnEvent(url, bundle));
    }

    /**
     * Runs after the sheet has already been dismissed, so the callbacks only log and show toasts
     * on the main thread.
     */
    private void removeTargetUserRoomAudit() {
        AlterAuditorReq alterAuditorReq = new AlterAuditorReq();
        // The caller's identity comes from WupHelper. The target and streamer come from param.
        alterAuditorReq.tId = WupHelper.getUserId();
        alterAuditorReq.lAuditorUid = param.targetUid;
        alterAuditorReq.lPresenterUid = param.liveUid;
        // 2: 撤销房管
        alterAuditorReq.iAction = 2;

        new KiwiRoomAuditWupFunction.AlterAuditor(alterAuditorReq) {
            @Override
            public void onResponse(AlterAuditorRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // A null reply is turned into the same failure toast through onError.
                if (rsp == null) {
                    onError(new DataException("response is null !"), fromCache);
                } else {
                    KLog.info(TAG, "AlterAuditor response ", rsp.toString());
                    // Only iRetCode 0 counts as success; any other code shows the failure text.
                    ThreadUtils.runOnMainThread(() -> ToastUtil.showToast(rsp.iRetCode == 0 ? "房管已撤销！" : "撤销房管失败！"));
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, error);
                ThreadUtils.runOnMainThread(() -> ToastUtil.showToast("撤销房管失败！"));
            }
        }.execute();
    }


    /**
     * Click events carry the streamer uid, the orientation and a ButtonText value such as addmute
     * or removeblacklist.
     */
    private void reportClick(String value) {
        HashMap<String, String> props = new HashMap<>();
        MapUtils.put(props, "room", String.valueOf(param.liveUid));
        MapUtils.put(props, "position", isLandscape() ? ("horizontalscreen") : ("verticalscreen"));
        MapUtils.put(props, "ButtonText", value);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/actionsheet/personalinformationmanagement", props);
    }

    /**
     * The seat-invite click is reported through INewReportModule with the current ref info.
     * anchor_uid is the signed-in user's uid, not the target's.
     */
    private void reportClickOfferSeat() {
        HashMap<String, String> props = new HashMap<>();
        MapUtils.put(props, "anchor_uid", String.valueOf(WupHelper.getUid()));
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/invite_wheat_button", RefManager.getInstance().getCurrentReportRefInfo(), props);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getSerializable can yield null when the key is absent, which the check below
            // handles.
            param = (RoomAuditManagerDialogParam) bundle.getSerializable(KEY_PARAM);
            KLog.info(TAG, "param %s", param == null ? "null" : param.toString());
        }

        // With no usable param the sheet closes immediately, and neither request is started.
        if (param == null) {
            KLog.error(TAG, "param is null !");
            param = new RoomAuditManagerDialogParam();
            dismiss();
            return;
        }

        // Both requests run independently, and their replies may arrive in either order.
        loadUserType();
        loadOfferSeatInfo();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Views are bound here, so the click listeners exist as soon as the dialog is built.
        Dialog dialog = new Dialog(getActivity(), getTheme());
        dialog.setContentView(R.layout.layout_audit_h5_usr_action_sheet);
        init(dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // The sheet sits at the bottom of the screen, spans the full width and is only as tall
            // as its content.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // The EnterBottomExitBottom animation style is applied to the window attributes.
            window.getAttributes().windowAnimations = R.style.EnterBottomExitBottom;
        }
        return dialog;
    }
}
