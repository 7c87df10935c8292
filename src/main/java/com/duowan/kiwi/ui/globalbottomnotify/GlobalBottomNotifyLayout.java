/*
 * Shows a BottomNotify as a floating card pinned to the bottom of an activity's decor view. show
 * builds the layout, binds the notification, attaches it above the navigation bar and, for a
 * nonzero tag, registers it on the decor view under that tag, which is cleared again on detach.
 * bindNotify fills the card and, for a positive duration, starts a one-second countdown on the
 * main thread that ends in dismiss. The close control, the action button and, for successful
 * notifications, the card body each report a click event off the main thread and then remove the
 * layout.
 */
package com.duowan.kiwi.ui.globalbottomnotify;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.dallevex.kiwiui.ext.HuyaUIExtKt;
import com.dallevex.kiwiui.widget.KiwiButtonColorStyle;
import com.dallevex.kiwiui.widget.KiwiButtonSizeStyle;
import com.dallevex.kiwiui.widget.KiwiFloatNotify;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.core.DensityUtil4;
import app.core.MapUtils;
import app.core.ServiceCenter2;

public class GlobalBottomNotifyLayout extends FrameLayout {
    public ViewGroup contentView;
    public KiwiFloatNotify notifyView;
    /**
     * Held weakly so a pending countdown or click does not keep a finished activity alive; dismiss
     * does nothing once the reference has been cleared.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Remaining display time in milliseconds, decremented by 1000 on each tick; a duration of zero
     * or less means the card stays until it is closed.
     */
    public long countdownMillis;
    public BottomNotify notify;
    public interface ShowStateListener {
        void onAttached(BottomNotify notify);
        void onDetached(BottomNotify notify);
    }

    /**
     * Looks up the system navigation_bar_height dimension by name and returns 0 when no resource
     * id is found, in which case the card sits at the very bottom.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int h = 0;
        if (resourceId > 0) {
            //获取NavigationBar的高度
            h = resources.getDimensionPixelSize(resourceId);
        }
        return h;
    }

    /**
     * Returns the attached layout cast to the caller's type, or null if anything in the setup
     * throws. A nonzero tag lets callers find the layout on the decor view, and the detach
     * listener clears the same key.
     */
    public static <T extends View> T show(Activity activity, BottomNotify notify,
                                          int tag, ShowStateListener stateListener) {
        GlobalBottomNotifyLayout layout = null;
        try {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            layout = new GlobalBottomNotifyLayout(activity);
            layout.activityRef = new WeakReference<>(activity);
            layout.bindNotify(notify);

            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            BottomNotify finalLayer = layout.notify;
            layout.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    KLog.info("GlobalBottomNotifyLayout", "+++ onViewAttachedToWindow - " + v);
                    if (stateListener != null) {
                        stateListener.onAttached(finalLayer);
                    }
                }
                @Override
                public void onViewDetachedFromWindow(View v) {
                    KLog.info("GlobalBottomNotifyLayout", " --- onViewDetachedFromWindow - " + v);
                    if (tag != 0) {
                        decorView.setTag(tag, null);
                    }
                    if (stateListener != null) {
                        stateListener.onDetached(finalLayer);
                    }
                }
            });
            // Lifts the card above the navigation bar, adding DensityUtil4.dp2px(45.0) more when
            // the activity's string form contains Homepage.
            lp.bottomMargin += getNavigationBarHeight(activity) + (activity.toString().contains("Homepage") ? DensityUtil4.dp2px(45.0) : 0);
            decorView.addView(layout, lp);
            if (tag != 0) {
                decorView.setTag(tag, layout);
            }
        } catch (Throwable e) {
            KLog.warn("GlobalBottomNotifyLayout", "show E:" + e, e);
            layout = null;
        }
        return (T) layout;
    }

    /**
     * Relies on activityRef, which only show sets; removing the view fires the detach listener
     * registered in show, which clears the tag and notifies the state listener.
     */
    public final void dismiss() {
        Activity activity = activityRef.get();
        ViewGroup decorView = activity != null ? (ViewGroup) (activity.getWindow().getDecorView()) : null;
        if (decorView != null) {
            decorView.removeView(this);
        }
    }

    public GlobalBottomNotifyLayout(Context context) {
        super(context);
        init(context);
    }

    public GlobalBottomNotifyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GlobalBottomNotifyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        initViews(context);
    }

    /**
     * Inflates the card into this layout and styles it; the click handlers installed here read the
     * notify field at click time, so they act on whatever bindNotify stored last.
     */
    public final void initViews(Context context) {
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_global_bottom_notify, this);
        notifyView = contentView.findViewById(R.id.kiwi_float_notify);
        notifyView.setShadow(true);
        notifyView.setTextColorTitle(BaseApp.gContext.getResources().getColor(R.color.kiwi_color_dark_font_1));
        notifyView.setTextColorSubtitle(BaseApp.gContext.getResources().getColor(R.color.kiwi_color_dark_font_3));

        HuyaUIExtKt.setColorStyle(notifyView.getButton(), KiwiButtonColorStyle.FILLED_01);
        HuyaUIExtKt.setSizeStyle(notifyView.getButton(), KiwiButtonSizeStyle.SMALL);

        notifyView.setOnCloseListener(notify -> {
            ThreadUtils.runAsync(()->{
                HashMap<String,String> map = new HashMap<>();
                // Status is 1 for a successful notification and 0 for a failed one or when nothing
                // is bound.
                MapUtils.put(map, "status",(this.notify==null?0:this.notify.isSuccess()?1:0)+"");
                MapUtils.put(map, "click_area","close");
                MapUtils.put(map, "tool_type","视频工具");
                ServiceCenter2.getService(INewReportModule.class).eventWithProps("usr/click/load_result_pop",map);
            });
            dismiss();
        });
        notifyView.getButton().setOnClickListener(v -> {
            ThreadUtils.runAsync(()->{
                HashMap<String,String> map = new HashMap<>();
                MapUtils.put(map, "status",(this.notify==null?0:this.notify.isSuccess()?1:0)+"");
                MapUtils.put(map, "click_area","operate");
                MapUtils.put(map, "tool_type","视频工具");
                ServiceCenter2.getService(INewReportModule.class).eventWithProps("usr/click/load_result_pop",map);
            });
            // The callback runs before dismiss, so it still sees the layout attached.
            if (notify != null) {
                BottomNotify.ClickListener listener = notify.getClickListener();
                if (listener != null) {
                    listener.onClick(notify, v);
                }
            }
            dismiss();
        });
    }

    /**
     * Each call removes one second and reschedules itself while time remains; e.g. a 3500ms
     * duration ticks to 2500, 1500 and 500, and the fourth tick reaches -500 and posts dismiss,
     * about four seconds after binding.
     */
    public final void tickCountdown() {
        if ((countdownMillis -= 1000) > 0) {
            ThreadUtils.runOnMainThread(this::tickCountdown, 1000);
        } else {
            ThreadUtils.runOnMainThread(this::dismiss);
        }
    }

    /**
     * Writes into notifyView, so it must run after initViews; show calls it once right after
     * construction, and it also starts the countdown.
     */
    public void bindNotify(BottomNotify notify) {
        this.notify = notify;
        notifyView.setTitle(notify.getTitle());
        notifyView.setSubtitle(notify.getSubtitle());
        // The button label depends only on the success flag: a view-now text for success and a
        // retry text otherwise.
        notifyView.setBtnText(this.notify.isSuccess() ? "立即查看" : "重试");
        if ((countdownMillis = this.notify.getDuration()) > 0) {
            ThreadUtils.runOnMainThread(this::tickCountdown, 1000);
        }
        // Only a successful notification makes the whole card body clickable, reporting the click
        // area as other and forwarding it to the same callback as the button.
        if (notify.isSuccess()) {
            notifyView.getContent().setClickable(true);
            notifyView.getContent().setOnClickListener(v -> {
                ThreadUtils.runAsync(()->{
                    HashMap<String,String> map = new HashMap<>();
                    MapUtils.put(map, "status",(this.notify==null?0:this.notify.isSuccess()?1:0)+"");
                    MapUtils.put(map, "click_area","other");
                    MapUtils.put(map, "tool_type","视频工具");
                    ServiceCenter2.getService(INewReportModule.class).eventWithProps("usr/click/load_result_pop",map);
                });
                if (this.notify != null) {
                    BottomNotify.ClickListener listener = this.notify.getClickListener();
                    if (listener != null) {
                        listener.onClick(this.notify, v);
                    }
                }
                dismiss();
            });
        } else {
            notifyView.getContent().setClickable(false);
        }
    }
}
