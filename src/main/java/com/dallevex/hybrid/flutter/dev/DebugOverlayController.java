package com.dallevex.hybrid.flutter.dev;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.mtp.api.MTPApi;

/**
 * 调试包下在页面左上角显示帧率，每秒刷新一次
 */
public class DebugOverlayController {

    public static TextView sFpsView = null;
    public static int sFrameCount = 0;
    public static long sStartNanos = 0;

    public static final Choreographer.FrameCallback FRAME_CALLBACK = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            if (sFpsView == null) {
                return;
            }
            if (sStartNanos == 0) {
                sStartNanos = frameTimeNanos;
            }
            sFrameCount++;
            long elapsed = frameTimeNanos - sStartNanos;
            if (elapsed >= 1000000000L) {
                sFpsView.setText("FPS: " + Math.round(sFrameCount * 1000000000.0 / elapsed));
                sFrameCount = 0;
                sStartNanos = frameTimeNanos;
            }
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    public static void addFpsOverlay(Activity activity) {
        if (!MTPApi.ENVVAR.isDebuggable() || activity == null) {
            return;
        }
        removeFpsOverlay();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        sFpsView = new TextView(activity);
        sFpsView.setTextColor(Color.GREEN);
        sFpsView.setBackgroundColor(0x80000000);
        content.addView(sFpsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        sFrameCount = 0;
        sStartNanos = 0;
        Choreographer.getInstance().postFrameCallback(FRAME_CALLBACK);
    }

    public static void removeFpsOverlay() {
        if (sFpsView == null) {
            return;
        }
        Choreographer.getInstance().removeFrameCallback(FRAME_CALLBACK);
        if (sFpsView.getParent() instanceof ViewGroup) {
            ((ViewGroup) sFpsView.getParent()).removeView(sFpsView);
        }
        sFpsView = null;
    }

    /**
     * 悬浮窗权限未开启时跳转到系统设置页申请
     */
    public static void requestPermission(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
