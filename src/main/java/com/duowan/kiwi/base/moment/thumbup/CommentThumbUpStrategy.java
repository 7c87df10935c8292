/*
 * Drives the like and unlike of a single comment for a bound ThumbUpButton. Both like() and
 * cancelLike() go through favorComment2, which locks the button and sends the request through the
 * IMomentModule service. On the main thread, an error unlocks the button, shows a failure toast
 * and posts a failure event. A success updates the button and, 300 ms later, shows a toast, posts
 * a FavorCommentRspEvent and unlocks. bindThumbUpBtn must be called before any like call, because
 * the button is used without a null check.
 */
package com.duowan.kiwi.base.moment.thumbup;

import androidx.annotation.NonNull;

import com.duowan.HUYA.FavorCommentRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.homepage.api.events.FavorCommentRspEvent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.common.constants.IMomentReportInfo;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.ui.widget.ThumbUpButton;
import com.dallevex.mtp.utils.FP;

import javax.annotation.Nullable;

import app.core.FeedBaseStrategy;
import app.core.ServiceCenter2;

public class CommentThumbUpStrategy extends FeedBaseStrategy implements IMomentReportInfo {
    /**
     * Fixed at construction; together they identify the comment in the request and in every
     * FavorCommentRspEvent.
     */
    public final long commentId, momId;
    public ReportInfoData reportInfoData;
    public ThumbUpButton thumbUpButton;

    public CommentThumbUpStrategy(long commentId, long momId) {
        this.commentId = commentId;
        this.momId = momId;
    }

    /**
     * Static accessors the anonymous callbacks use to read this strategy's fields.
     */
    public static ThumbUpButton getThumbUpButton(CommentThumbUpStrategy strategy) {
        return strategy.thumbUpButton;
    }

    public static long getCommentId(CommentThumbUpStrategy strategy) {
        return strategy.commentId;
    }

    @Override
    public void bindThumbUpBtn(ThumbUpButton thumbUpButton) {
        this.thumbUpButton = thumbUpButton;
    }

    /**
     * op 1 is a like and any other value an unlike; the same value picks the toast and the button
     * state, and it is echoed in the event. The button stays locked from here until the error path
     * or the delayed success step unlocks it. The button's look changes only after the server
     * answers.
     */
    public final void favorComment2(final int op) {
        thumbUpButton.lock();
        ServiceCenter2.getService(IMomentModule.class).favorComment(momId, commentId, op, reportInfoData,
                new DataCallback<FavorCommentRsp>() {
                    @Override
                    public void onError(@NonNull CallbackError callbackError) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                getThumbUpButton(CommentThumbUpStrategy.this).unlock();
                                // When the error carries no message, this falls back to a string
                                // resource from the button's context. That text goes only into the
                                // event; the toast uses a fixed resource chosen by op.
                                String errMsg = FP.empty(callbackError.getException()) ?
                                        getThumbUpButton(CommentThumbUpStrategy.this).getContext().getString(2131826180) : callbackError.getException();
                                if (op == 1) {
                                    ToastUtil.showToastResId(2131826160);
                                } else {
                                    ToastUtil.showToastResId(2131826204);
                                }
                                // The last argument false marks the event as a failure.
                                ArkUtils.send(new FavorCommentRspEvent(momId, getCommentId(CommentThumbUpStrategy.this), op, errMsg, false));
                            }
                        });
                    }

                    @Override
                    public void onResponse(final FavorCommentRsp rsp, Object o) {
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null response is still handled as success, with an empty
                                // message.
                                String msg = rsp != null ? rsp.sMsg : "";
                                if (op == 1) {
                                    getThumbUpButton(CommentThumbUpStrategy.this).updateToLike();
                                } else {
                                    getThumbUpButton(CommentThumbUpStrategy.this).updateToDefault();
                                }

                                // The toast, the success event and the unlock wait 300 ms after
                                // the button changes state, so the button stays locked through
                                // that delay.
                                getThumbUpButton(CommentThumbUpStrategy.this).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (op == 1) {
                                            ToastUtil.showToastResId(2131826161);
                                        } else {
                                            ToastUtil.showToastResId(2131826205);
                                        }
                                        ArkUtils.send(new FavorCommentRspEvent(momId, getCommentId(CommentThumbUpStrategy.this), op, msg, true));
                                        getThumbUpButton(CommentThumbUpStrategy.this).unlock();
                                    }
                                }, 300l);
                            }
                        });
                    }
                });
    }

    @Override
    public void cancelLike() {
        favorComment2(0);
    }

    @Nullable
    public ReportInfoData getReportInfoData() {
        return reportInfoData;
    }

    @Override
    public void like() {
        favorComment2(1);
    }

    /**
     * Same as the two-argument constructor, but also sets the report data sent with the request.
     */
    public CommentThumbUpStrategy(long commentId, long momId, ReportInfoData reportInfoData) {
        this.commentId = commentId;
        this.momId = momId;
        this.reportInfoData = reportInfoData;
    }
}
