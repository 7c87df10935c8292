/*
 * A callback for a presenter-info fetch that decides whether unsubscribing needs a confirmation
 * dialog. The activity and uid are captured at construction. On success the presenter counts as an
 * anchor only when tLive is present and bCertified is set. On error it is treated as not an
 * anchor. Both paths switch to the main thread before calling UnSubscribeUtil.unSubscribe, because
 * that call may show a dialog.
 */
package com.duowan.kiwi.basesubscribe.impl.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.HUYA.PresenterActivityEx;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;

/**
 * 拉取主播信息后，按主播的"认证"状态决定取消订阅时是否需要确认。
 */
public class UnSubscribeUtil$1 extends DataCallback<PresenterActivityEx> {
        public final Activity val$activity;
        public final long val$uid;

        public UnSubscribeUtil$1(Activity activity, long uid) {
            this.val$activity = activity;
            this.val$uid = uid;
        }

        @Override
        public void onResponse(PresenterActivityEx response, Object extra) {
            ThreadUtils.runOnMainThread(new Runnable() {
                public void run() {
                    boolean isAnchor;
                    Activity activity = val$activity;
                    long uid = val$uid;
                    // A missing tLive is handled like an uncertified presenter, so the unsubscribe
                    // goes through at once with no confirmation.
                    if (response.tLive == null || !response.tLive.bCertified) {
                        isAnchor = false;
                    } else {
                        isAnchor = true;
                    }
                    UnSubscribeUtil.unSubscribe(activity, uid, isAnchor);
                }
            });
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            // A failed fetch is logged, and the unsubscribe still goes ahead without confirmation,
            // not being dropped.
            KLog.error("UnSubscribeUtil", error.getException());
            ThreadUtils.runOnMainThread(new Runnable() {
                public void run() {
                    UnSubscribeUtil.unSubscribe(val$activity, val$uid, false);
                }
            });
        }
    }
