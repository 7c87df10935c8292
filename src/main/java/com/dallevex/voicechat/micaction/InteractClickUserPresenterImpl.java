/*
 * Changes the take-over action of the click-user presenter so that the user confirms first when a
 * conflicting mode is active. takeOver stops early when there is no seat info or no live view. It
 * hands off to showTakeOverConfirm when room-transfer take-over is enabled. Otherwise it picks a
 * warning tip and either shows a confirm alert or calls showTakeOverDialog with the uid directly.
 */
package com.dallevex.voicechat.micaction;

import android.content.DialogInterface;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.voicechat.micaction.ClickUserPresenterImpl;
import com.duowan.live.voicechat.micaction.IVoiceChatClickUserView;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.roomtransfer.data.TakeOverProperties;
import com.dallevex.mtp.utils.StringUtils;

import app.core.TvIconStateHolder;

public class InteractClickUserPresenterImpl extends ClickUserPresenterImpl {

    public InteractClickUserPresenterImpl(IVoiceChatClickUserView view) {
        super(view);
    }

    @Override
    public void takeOver(final long uid) {
        if (seatInfo == null) {
            L.info("ClickUserPresenterImpl", "takeOver mSeatInfo is empty");
            return;
        }

        if (!isViewAlive()) {
            return;
        }

        // On this path the uid is not passed on; the inherited confirm flow runs and the tip
        // checks below are skipped.
        if (TakeOverProperties.enableVoiceChatTransferRoom.get()) {
            showTakeOverConfirm();
            return;
        }

        String tips = "";
        // Only the first matching state supplies the tip, in this order: TV call, then voice-chat
        // PK, then anchor multi-PK; when none of them is on, the tip stays empty.
        if (TvIconStateHolder.onTvIconState.get()) {
            tips = ArkValue.gContext.getString(R.string.take_over_tvcall_tip);
        } else if (FunSwitch.getInstance().voiceChatPk.get()) {
            tips = ArkValue.gContext.getString(R.string.take_over_pk_tip);
        } else if (FunSwitch.getInstance().anchorMultiPk.get()) {
            tips = ArkValue.gContext.getString(R.string.take_over_anchor_multi_pk_tip);
        }
        // An empty tip means there is no conflicting mode, so the take-over dialog opens at once
        // without an alert.
        if (!StringUtils.isNullOrEmpty(tips)) {
            KiwiAlert.Builder dialog = new KiwiAlert.Builder(viewRef.get().getActivity1());
            dialog.setTitle(R.string.dialog_title);
            dialog.setMessage(tips);
            dialog.setPositiveButton(R.string.take_over);
            dialog.setNegativeButton(R.string.common_cancel);
            dialog.setOnClickListener((dialogInterface, which) -> {
                // Only the positive button goes on to the take-over dialog with the captured uid;
                // any other button does nothing here.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    showTakeOverDialog(uid);
                }
            });
            dialog.show();

        } else {
            showTakeOverDialog(uid);
        }
    }

}
