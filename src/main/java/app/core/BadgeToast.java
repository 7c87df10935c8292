/*
 * Toast subclass that shows a fan badge either as a single label or as an upgrade view.
 * displayBadge creates a fresh toast on every call and picks the layout from isUpgrade. Each show
 * method inflates its own layout, fills the FansLabelView children from the BadgeInfo, centres the
 * toast, sets a long duration, installs the view and shows it.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.kiwi.badge.view.FansLabelView;

/**
 * 徽章的toast
 */

public class BadgeToast extends Toast {

    public BadgeToast(Context c) {
        super(c);
    }
    /**
     * 显示徽章，升级样式或单个徽章
     *
     * @param info
     */
    public static void displayBadge(Context context, BadgeInfo info, boolean isUpgrade) {
        // A new instance per call, so earlier toasts are never reused or cancelled here.
        BadgeToast toast = new BadgeToast(context);
        if (isUpgrade) {
            toast.showLevelBadge(context, info);
        } else {
            toast.showSingleBadge(context, info);
        }
    }

    /**
     * 展示单个
     *
     * @param info
     */
    public final void showSingleBadge(Context context, BadgeInfo info) {
        View toastView = LayoutInflater.from(context).inflate(2131495501, null);
        FansLabelView singleLabel = toastView.findViewById(2131298105);
        singleLabel.setViews(info, FansLabelView.FansLabelType.NORMAL);
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(Toast.LENGTH_LONG);
        setView(toastView);
        show();
    }

    /**
     * 升级样式
     *
     * @param info
     */
    public final void showLevelBadge(Context context, BadgeInfo info) {
        View toastView = LayoutInflater.from(context).inflate(2131495500, null);
        TextView upgradeTV = toastView.findViewById(2131298124);
        // The text is formatted with the incoming level before it is reset below, so it shows the
        // level the badge had on entry.
        upgradeTV.setText(context.getResources().getString(2131821743, info.iBadgeLevel));
        FansLabelView upgradeLabel = toastView.findViewById(2131298106);
        FansLabelView afterUpgradeLabel = toastView.findViewById(2131298107);
        upgradeLabel.setViews(info, FansLabelView.FansLabelType.NORMAL);
        // Resetting the level between the two setViews calls makes the first label show the
        // original level and the second show level 0; this changes the caller's BadgeInfo, which
        // keeps level 0 after the call.
        info.iBadgeLevel = 0;
        afterUpgradeLabel.setViews(info, FansLabelView.FansLabelType.NORMAL);
        setGravity(Gravity.CENTER, 0, 0);
        setDuration(Toast.LENGTH_LONG);
        setView(toastView);
        show();
    }

}
