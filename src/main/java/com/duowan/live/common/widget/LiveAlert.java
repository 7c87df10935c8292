package com.duowan.live.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 开播端通用提示框：标题、内容、取消/确定按钮，按钮点击交给 OnClickListener（which 为 BUTTON_POSITIVE/BUTTON_NEGATIVE）
 */
public class LiveAlert extends AlertDialog {

    public LiveAlert(Context context) {
        super(context);
    }

    /**
     * 构建器
     */
    public static class d {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mNegative;
        public CharSequence mPositive;
        public boolean mCancelable = true;
        public DialogInterface.OnClickListener mClickListener;
        public DialogInterface.OnCancelListener mCancelListener;
        public LifecycleOwner mOwner;

        public d(Context context) {
            mContext = context;
        }

        //标题
        public d n(int titleId) {
            mTitle = mContext.getString(titleId);
            return this;
        }

        //标题
        public d o(CharSequence title) {
            mTitle = title;
            return this;
        }

        //内容
        public d e(CharSequence message) {
            mMessage = message;
            return this;
        }

        //内容
        public d d(int messageId) {
            mMessage = mContext.getString(messageId);
            return this;
        }

        //可否取消
        public d a(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        //取消按钮
        public d f(int negativeId) {
            mNegative = mContext.getString(negativeId);
            return this;
        }

        //确定按钮
        public d j(int positiveId) {
            mPositive = mContext.getString(positiveId);
            return this;
        }

        //取消按钮
        public d g(CharSequence negative) {
            mNegative = negative;
            return this;
        }

        //确定按钮
        public d k(CharSequence positive) {
            mPositive = positive;
            return this;
        }

        //按钮点击
        public d i(DialogInterface.OnClickListener listener) {
            mClickListener = listener;
            return this;
        }

        //取消回调
        public d h(DialogInterface.OnCancelListener listener) {
            mCancelListener = listener;
            return this;
        }

        //跟随页面生命周期，页面销毁时关闭
        public d l(LifecycleOwner owner) {
            mOwner = owner;
            return this;
        }

        //创建
        public LiveAlert b() {
            LiveAlert alert = new LiveAlert(mContext);
            if (mTitle != null) {
                alert.setTitle(mTitle);
            }
            if (mMessage != null) {
                alert.setMessage(mMessage);
            }
            if (mNegative != null) {
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, mNegative, mClickListener);
            }
            if (mPositive != null) {
                alert.setButton(DialogInterface.BUTTON_POSITIVE, mPositive, mClickListener);
            }
            alert.setCancelable(mCancelable);
            if (mCancelListener != null) {
                alert.setOnCancelListener(mCancelListener);
            }
            if (mOwner != null) {
                final LiveAlert shown = alert;
                mOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY && shown.isShowing()) {
                            shown.dismiss();
                        }
                    }
                });
            }
            return alert;
        }

        //创建并显示
        public LiveAlert m() {
            LiveAlert alert = b();
            alert.show();
            return alert;
        }
    }
}
