/*
 * Shows the moment dialogs and pages that the video side opens through the springboard port: a
 * block-options dialog, confirm alerts for deleting a comment or a danmaku, and navigation to the
 * complex moment page. Each delete alert acts only when the positive button is pressed. Comment
 * removal also needs a logged-in user and reports its result by toast, while danmaku removal is
 * handed to MomentUI.deleteBarrage. The complex moment page gets the moment id, focus flag and
 * source type as bundle extras.
 */
package com.duowan.kiwi.base.moment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.duowan.HUYA.RemoveCommentRsp;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.fragment.BlackOptionDialogParams;
import com.duowan.kiwi.springboard.port.ISpringBoardMomentUI;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.oak.componentkit.service.AbsXService;

import common.BlackOptionConstants;
import com.duowan.biz.util.callback.CallbackError;
import common.MomentDialogs;
import common.MomentUI;
import common.Navigator;
import app.core.ServiceCenter2;
import common.ToastUtil;

public class SpringBoardMomentUI extends AbsXService implements ISpringBoardMomentUI {

    @Override
    public void showBlackOptionDialogfromVideo(Activity activity, final long momentId, long uid, String avatarSimpleInfo, String nickSimpleInfo) {
        // SOURCE_VIDEO marks the options dialog as opened from the video side.
        BlackOptionDialogParams params = new BlackOptionDialogParams(momentId, uid, nickSimpleInfo, avatarSimpleInfo, BlackOptionConstants.SOURCE_VIDEO);
        MomentDialogs.optionDialog.show(activity, params);
    }

    @Override
    public void showDeleteOptionDialogfromVideo(Activity activity, final long momentId, final long commentId, final long uid) {
        new KiwiAlert.Builder(activity)
                .message(R.string.comment_confirm_del)
                .positiveButton(R.string.confirm_del)
                .negativeButton(R.string.cancel)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // When the user is not logged in, the confirmed delete does nothing
                            // and shows no message.
                            if (MomentUI.isLoggedIn()) {
                                ServiceCenter2.getService(IMomentModule.class).removeComment(momentId, commentId, uid, new DataCallback<RemoveCommentRsp>() {
                                    @Override
                                    protected void onResponse(RemoveCommentRsp removeCommentRsp, Object o) {
                                        ToastUtil.show(R.string.tip_delete_success);
                                    }

                                    @Override
                                    public void onError(CallbackError error) {
                                        // On failure the error's own message is shown as the toast
                                        // text.
                                        ToastUtil.show(error.getMessage());
                                    }
                                });
                            }

                        }
                    }
                }).show();
    }

    @Override
    public void showDeleteBarrageDialogfromVideo(Activity activity, final long momentId, final long danmakuId, final long uid, final String content) {
        // Unlike the comment alert, the prompt goes in the title, and this method makes no login
        // check before deleting.
        new KiwiAlert.Builder(activity)
                .title(R.string.comment_confirm_del)
                .positiveButton(R.string.confirm_del)
                .negativeButton(R.string.cancel)
                .listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            MomentUI.deleteBarrage(momentId, danmakuId, uid, content);
                        }
                    }
                }).show();
    }

    @Override
    public void showComplexMoment(Activity activity, long momentId, boolean isShowTitle) {
        // A source type of 0 is passed when the caller gives none.
        showComplexMoment(activity, momentId, isShowTitle, 0);

    }
    @Override
    public void showComplexMoment(Activity activity, long momentId, boolean isShowTitle, int type) {
        Bundle args = new Bundle();
        args.putLong("moment_id", momentId);
        // isShowTitle is stored under the key focus_comment; the target page must read these exact
        // keys: moment_id, focus_comment and src_type.
        args.putBoolean("focus_comment", isShowTitle);
        args.putInt("src_type", type);
        Navigator.build("video/complex_moment")
                .withExtras(args)
                .start(activity);

    }
}
