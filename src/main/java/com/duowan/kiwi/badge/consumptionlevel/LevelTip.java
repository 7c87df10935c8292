/*
 * Shows a notice as a single overlay centered on an activity's decor view. show creates and
 * attaches the view unless one already exists, updateStyle fills it from a
 * UserNewDiamondLevelNotice and schedules its removal, and dismiss or detachment clears it. The
 * static sLevelTip holds the view currently shown, and attach and detach toggle the FansBadgeTips
 * showing flag so it follows the view's presence in a window.
 */
package com.duowan.kiwi.badge.consumptionlevel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserNewDiamondLevelNotice;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.KRouterCore;
import app.core.FansBadgeTips;

public class LevelTip extends FrameLayout {
    public SimpleDraweeView icon;
    public TextView desc;
    public TextView jump;

    /**
     * Holds one tip at a time; show returns it instead of creating another, and it is reset to
     * null by dismiss and by detachment of that same view.
     */
    @Nullable
    public static LevelTip sLevelTip;

    public LevelTip(Context context) {
        super(context);
        init(context);
    }

    public LevelTip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LevelTip(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public static void dismiss(ViewGroup viewGroup) {
        try {
            if (sLevelTip != null) {
                LevelTip tipView = sLevelTip;
                // Cleared before removal, so the detach callback fired by removeView finds the
                // field already null; with a null viewGroup the field is still cleared but the
                // view stays attached.
                sLevelTip = null;
                if (viewGroup != null) {
                    viewGroup.removeView(tipView);
                }
            }
        } catch (Throwable t) {
            KLog.error("LevelTip", "dismiss LevelTip", t);
        }
    }

    public static LevelTip show(Activity activity) {
        LevelTip tipView = null;
        try {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            LevelTip lastTipView = sLevelTip;
            if (lastTipView != null) {
                return lastTipView;
            }
            tipView = new LevelTip(activity);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);
            // Overrides the gravity given to the constructor, so the tip is centered within the
            // decor view.
            lp.gravity = Gravity.CENTER;
            decorView.addView(tipView, lp);
            sLevelTip = tipView;
        } catch (Throwable t) {
            KLog.error("LevelTip", "show LevelTip", t);
        }
        // Null if a failure occurs before construction; if addView fails the view is returned
        // unattached and sLevelTip is not set.
        return tipView;
    }

    public final void init(Context context) {
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(2131494894, this);
        icon = findViewById(R.id.iv_icon);
        desc = findViewById(R.id.tv_desc);
        jump = findViewById(R.id.tv_jump);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        FansBadgeTips.setShowing(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FansBadgeTips.setShowing(false);
        // Cancels any pending auto-dismiss so it cannot run for a view that has already left its
        // window.
        BaseApp.gMainHandler.removeCallbacks(dismissRunnable);
        if (sLevelTip == this) {
            sLevelTip = null;
        }
    }

    public final Runnable dismissRunnable = () -> {
        dismiss((ViewGroup) getParent());
    };


    public void updateStyle(UserNewDiamondLevelNotice notice) {
        ImageLoader.getInstance().displayImage(notice.sIconUrl, icon);
        desc.setText(notice.sToastDesc);
        jump.setText(notice.sJumpHint);
        jump.setOnClickListener(v -> {
            KRouterCore.builderFromString(notice.sJumpUrl).start(getContext());
        });
        BaseApp.gMainHandler.removeCallbacks(dismissRunnable);
        // Removing before posting restarts the countdown on each update; iToastSec is widened to
        // long before multiplying, so 5 becomes 5000 ms and large values cannot overflow int.
        BaseApp.gMainHandler.postDelayed(dismissRunnable, ((long) notice.iToastSec) * 1000L);
    }

}
