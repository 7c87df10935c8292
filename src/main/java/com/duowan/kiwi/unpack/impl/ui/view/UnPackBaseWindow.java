/*
 * Base popup dialog that goes full screen under a transparent status bar in portrait FM or
 * star-show live rooms on Lollipop or later. The same room check drives three overrides. show sets
 * the window flags first, getAdaptHeight returns 0 instead of adapting the height, and
 * needFitsSystemWindows turns off fitting.
 */
package com.duowan.kiwi.unpack.impl.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.widget.KiwiPopupDialog;

import app.core.ServiceCenter2;

public abstract class UnPackBaseWindow extends KiwiPopupDialog {

    public UnPackBaseWindow(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getAdaptHeight(Context context) {
        //竖屏，开启全屏的情况下不需要高度适配
        if (isSupportedLiveRoom() && isLollipopOrAbove()) {
            return 0;
        } else {
            return super.getAdaptHeight(context);
        }
    }

    @Override
    public void show() {
        // 支持的直播间在show之前设置全屏
        if (isSupportedLiveRoom()) {
            setFullScreenFlags();
        }
        super.show();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setFullScreenFlags() {
        Window window = getWindow();
        if (window == null || !isLollipopOrAbove()) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
        @SuppressWarnings("deprecation")
        View decorView = window.getDecorView();
        // A stable, full-screen layout lets the content extend behind the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    private boolean isSupportedLiveRoom() {
        // Orientation is read again on every call. Landscape is never supported, and only portrait
        // asks the live-info service about the room type.
        Configuration orientation = getContext().getResources().getConfiguration();

        if (orientation.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return false;
        } else {
            ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            return liveInfo.isFMLiveRoom() || liveInfo.isStarShowRoom();
        }
    }

    private boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public boolean needFitsSystemWindows() {
        // This is the exact negation of the zero-height case in getAdaptHeight. The window fits
        // system windows unless the room is supported and the device runs Lollipop or later.
        return !isSupportedLiveRoom() || ! isLollipopOrAbove();
    }
}
