/*
 * Opens moment-related screens and dialogs for other modules. Moment detail pages go through the
 * router with a bundle of extras. Comment and barrage deletion show a confirm alert whose positive
 * button starts the removal. Blacklist options are handed to BlackOptionDialogManager.
 */
package com.dallevex.pitaya.moment.module;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.RemoveCommentRsp;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.fragment.BlackOptionDialogManager;
import com.duowan.kiwi.base.moment.fragment.BlackOptionDialogParams;
import com.duowan.kiwi.springboard.port.ISpringBoardMomentUI;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.draviria.krouter.KRBuilder;

import app.core.Defaults;
import app.core.KRouterCore;

import app.core.ServiceCenter2;

@Service
public class SpringBoardMomentUI extends AbsXService implements ISpringBoardMomentUI {

    /**
     * Shorthand for the four-argument overload with a source type of 0.
     */
    public void showComplexMoment(Activity activity, long momentId, boolean focusComment) {
        this.showComplexMoment(activity, momentId, focusComment, 0);
    }

    @Override
    public void showDeleteOptionDialogfromVideo(final FragmentActivity activity, final long momentId, final long commentId, final long srcType) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setMessage(2131821337);
        builder.setPositiveButton(2131821362);
        builder.setNegativeButton(2131821197);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is -1 (DialogInterface.BUTTON_POSITIVE) only for the positive button. The
                // negative button, or a failed canDeleteComment check, closes the dialog without
                // sending a request.
                if (which == -1 && MomentActionHelper.canDeleteComment()) {
                    ServiceCenter2.getService(IMomentModule.class)
                            .removeComment(momentId, commentId, srcType, new DataCallback<RemoveCommentRsp>() {
                                @Override
                                public void onError(CallbackError error) {
                                    ToastUtil.showToast(error.getException());
                                }

                                @Override
                                public void onResponse(RemoveCommentRsp response, Object extra) {
                                    ToastUtil.showToastResId(2131826152);
                                }
                            });
                }

            }
        });
        builder.show();
    }

    @Override
    public void showDeleteBarrageDialogfromVideo(final FragmentActivity activity, final long momentId, final long barrageId, final long uid, final String roomId) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
        builder.setTitle(2131821337);
        builder.setPositiveButton(2131821362);
        builder.setNegativeButton(2131821197);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Unlike comment deletion, there is no canDeleteComment check here; the positive
                // button alone starts the barrage removal.
                if (which == -1) {
                    MomentActionHelper.deleteBarrage(momentId, barrageId, uid, roomId);
                }

            }
        });
        builder.show();
    }

    /**
     * The extras travel with the route request, so the opened screen receives the moment id and
     * whether to focus comments. src is 0 when the three-argument overload is used.
     */
    public void showComplexMoment(Activity activity, long momentId, boolean focusComment, int src) {
        Bundle bundle = new Bundle();
        bundle.putLong("moment_id", momentId);
        bundle.putBoolean("focus_comment", focusComment);
        bundle.putInt("src_type", src);
        KRBuilder krb = KRouterCore.builderFromString("video/complex_moment");
        krb.appendBundle(bundle);
        krb.start(activity);
    }

    @Override
    public void showBlackOptionDialogfromVideo(FragmentActivity activity, long momentId, long blackId, String reason, String source) {
        // Only builds the parameter object; showing the dialog and acting on the choice are left
        // to BlackOptionDialogManager.
        BlackOptionDialogParams params = new BlackOptionDialogParams(momentId, blackId, source, reason, Defaults.initialValue);
        BlackOptionDialogManager.INSTANCE.show(activity, params);
    }
}
