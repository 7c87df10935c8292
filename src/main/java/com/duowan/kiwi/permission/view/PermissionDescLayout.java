/*
 * Inflates a title-and-description panel into this FrameLayout, and offers static helpers that
 * attach such a panel to an Activity's DecorView below the status bar or remove it again.
 * showPermissionDesc stores the panel in the DecorView's keyed tag, so a repeat call with the same
 * key returns the existing panel. dismissPermissionDesc reads that same key to remove the panel
 * and clear the tag, so callers must pass matching keys to both. Both helpers catch any Throwable
 * and log it instead of throwing.
 */
package com.duowan.kiwi.permission.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;

public class PermissionDescLayout extends FrameLayout{
    public ViewGroup rootView;

    public TextView titleView;
    public TextView descView;

    public PermissionDescLayout(Context context) {
        super(context);
        initViews(context);
    }

    public PermissionDescLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PermissionDescLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor routes here, so the text views exist before setDescInfo can be called.
     */
    public final void initViews(Context context) {
        inflateViews(context);
    }

    public final void inflateViews(Context context) {
        // Because a root is passed and attachment defaults to true, inflate adds the layout's
        // children to this view and returns this view. rootView is therefore this layout itself.
        rootView = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.layout_game_asset_permission_desc, this);
        titleView = rootView.findViewById(R.id.permission_desc_title);
        descView = rootView.findViewById(R.id.permission_desc_info);
    }

    /**
     * Throws if info is null; the null is not caught here.
     */
    public void setDescInfo(PermissionDescInfo info) {
        titleView.setText(info.getTitle());
        descView.setText(info.getDesc());
    }

    /**
     * 移除以 tag 为 key 挂在 DecorView 上的权限说明
     */
    public static void dismissPermissionDesc(Activity activity, int tag) {
        try {
            ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
            // If another kind of object sits under this key, the cast fails and the catch below
            // only logs it.
            PermissionDescLayout descLayout = (PermissionDescLayout)decorView.getTag(tag);
            if (descLayout != null) {
                decorView.removeView(descLayout);
                // Clearing the key lets a later showPermissionDesc with the same tag build a new
                // panel instead of returning the removed one.
                decorView.setTag(tag, null);
            }
        } catch (Throwable throwable) {
            KLog.warn("PermissionDescLayout", "dismissPermissionDescIfNeed E:" + throwable, throwable);
        }
    }

    /**
     * 在 DecorView 上显示权限说明；tag 非 0 时以其为 key 记录，已存在则直接返回已有的
     */
    public static <T extends View> T showPermissionDesc(Activity activity, String title, String desc, int tag) {
        PermissionDescLayout descLayout = null;
        try {
            ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
            // If a view is already stored under this key, it is returned unchanged, and the title
            // and desc passed in are ignored.
            Object tempView = decorView.getTag(tag);
            if (tempView != null) {
                return (T)tempView;
            }
            descLayout = new PermissionDescLayout(activity);
            descLayout.setDescInfo(new PermissionDescInfo(title, desc));
            // -1 is MATCH_PARENT for both width and height. The top margin keeps the status bar
            // area uncovered.
            LayoutParams lp = new LayoutParams(-1, -1, Gravity.NO_GRAVITY);
            lp.topMargin = getStatusBarHeight(activity);
            decorView.addView(descLayout, lp);
            // Android rejects key 0 in setTag. With tag 0 the panel is never recorded, so each
            // call adds another panel and dismissPermissionDesc cannot find it.
            if (tag != 0) {
                decorView.setTag(tag, descLayout);
            }
        } catch (Throwable throwable) {
            KLog.warn("PermissionDescLayout", "showPermissionDesc E:" + throwable, throwable);
        }
        // Returns null if the failure happened before the layout was constructed.
        return (T)descLayout;
    }

    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        Resources res = activity.getResources();
        // Looks up the platform dimension by name. A result of 0 means it was not found, and the
        // method then returns 0, so the panel starts at the top edge.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static class PermissionDescInfo {
        public String title = "";
        public String desc = "";
        public PermissionDescInfo(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }
    }

}
