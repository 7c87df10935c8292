package com.duowan.kiwi.matchcommunity.impl.view.publisher;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.duowan.kiwi.ui.widget.KiwiAlert;

import java.lang.ref.WeakReference;

/**
 * The publisher's shake warning and exit prompt; the prompt it shows last is held weakly so a
 * scroll of the content can dismiss it.
 */
public class PublisherUtil {

    private static WeakReference<Dialog> sWindow = new WeakReference<>(null);

    public static Animation createShakeAnimation(int counts, int durationMillis) {
        Animation translateAnimation = new TranslateAnimation(0, 10, -5, 5);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(durationMillis);
        return translateAnimation;
    }

    public static void showExitDialog(Activity activity, DialogInterface.OnClickListener listener) {
        KiwiAlert alert = new KiwiAlert.Builder(activity)
                .setMessage("确定要退出吗")
                .setPositiveButton("不保存")
                .setNegativeButton("取消")
                .setOnClickListener(listener)
                .create();
        sWindow = new WeakReference<>(alert);
        alert.show();
    }

    public static void dismissWindow() {
        Dialog window = sWindow.get();
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        sWindow = new WeakReference<>(null);
    }
}
