/*
 * A Dialog that shows a popup placed next to an anchor view. The subclass layout is inflated into
 * a full-screen FrameLayout, and its first child, mView, is placed by setting its left and top
 * margins. showAt computes those margins from the anchor's window location, the gravity and the
 * offsets, then applies system UI visibility. It shows the dialog unless the host Activity is
 * finishing or destroyed. Taps on the surrounding container dismiss the dialog.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import app.core.ArrayUtils2;
import app.core.DialogSystemUiHelper;
import app.core.ViewInflater;

/**
 * 以锚点View为基准定位显示的弹出式Dialog
 */
public abstract class KiwiPopupDialog extends Dialog {
    public static final String TAG = "KiwiPopupDialog";
    public View mView;

    public KiwiPopupDialog(@NonNull Context context) {
        // Uses a fixed default theme resource.
        this(context, 2131886922);
    }

    public KiwiPopupDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Runs from the constructor, so a subclass's getLayoutResId is called before that
        // subclass's own fields are initialized.
        initDialogView(context);
    }

    public void initDialogView(Context context) {
        FrameLayout parentLayout = new FrameLayout(context);
        parentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ViewInflater.inflateInto(context, getLayoutResId(), parentLayout);
        // The layout needs a root view: that root becomes mView, and its params must be
        // MarginLayoutParams for updateLocation to cast them.
        mView = parentLayout.getChildAt(0);
        setContentView(parentLayout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // The listener sits on the full-screen container, so taps on the area around the popup
        // dismiss it.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "click blank area");
                }
                dismiss();
            }
        });
    }

    /**
     * Subclasses return false to skip DialogSystemUiHelper when showing.
     */
    public boolean shouldApplySystemVisibility(){
        return true;
    }

    @LayoutRes
    public abstract int getLayoutResId();

    public final void showAsDropDown(Context context, View anchor, int yOffSet) {
        showAsDropDown(context, anchor, 0, yOffSet);
    }

    public final void showAsDropDown(Context context, View anchor, int xOffSet, int yOffSet) {
        // Gravity.CENTER sets both centre bits, but OR-ing in BOTTOM makes the vertical part
        // BOTTOM: 0x11 | 0x50 = 0x51, and 0x51 & 0x70 = 0x50. The popup is therefore centred
        // horizontally and placed just below the anchor.
        showAt(context, anchor, Gravity.CENTER | Gravity.BOTTOM, xOffSet, yOffSet);
    }

    public final void showAsAbove(Context context, View anchor, int yOffSet) {
        // Likewise 0x11 | 0x30 keeps TOP vertically, so the popup's bottom edge meets the anchor's
        // top.
        showAt(context, anchor, Gravity.CENTER | Gravity.TOP, 0, yOffSet);
    }

    public final void showAt(Context context, @Nullable View anchor, int gravity, int xOffSet, int yOffSet) {
        // Margins are set before show(). A null anchor or a gravity of 0 leaves them unchanged,
        // which keeps the layout's default position.
        updateLocation(context, anchor, gravity, xOffSet, yOffSet);
        if (shouldApplySystemVisibility()) {
            DialogSystemUiHelper.applySystemVisibility(this, context);
        }
        // Non-Activity contexts show without this check.
        if (context instanceof Activity) {
            Activity host = (Activity) context;
            if (host.isDestroyed() || host.isFinishing()) {
                KLog.error(TAG, "[showAt] Activity is not running, return.");
                return;
            }
        }
        show();
    }

    public int getPopupHeight(Context context) {
        // Returning 0 here or from getPopupWidth makes updateLocation measure mView instead.
        return 0;
    }

    public int getPopupWidth(Context context) {
        return 0;
    }

    public void updateLocation(Context context, View anchor, int gravity, int xOffSet, int yOffSet) {
        if (anchor == null) {
            return;
        }
        if (gravity == 0) {
            return;
        }
        int popupWidth = getPopupWidth(context);
        int popupHeight = getPopupHeight(context);
        final boolean cannotLayout = popupHeight == 0 || popupWidth == 0;
        if (cannotLayout) {
            // measure(0, 0) uses UNSPECIFIED in both directions, giving the view's unconstrained
            // natural size.
            mView.measure(0, 0);
            popupHeight = mView.getMeasuredHeight();
            popupWidth = mView.getMeasuredWidth();
        }
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int[] anchorLocation = new int[2];
        // Window coordinates are used, which match a popup placed inside the dialog window's
        // full-screen container.
        anchor.getLocationInWindow(anchorLocation);

        int anchorX = ArrayUtils2.getInt(anchorLocation, 0, 0);
        int anchorY = ArrayUtils2.getInt(anchorLocation, 1, 0);

        int x;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // Centres the popup on the anchor: anchorX 100, anchorWidth 60 and popupWidth 200
                // give 100 + 30 − 100 = 30.
                x = anchorX + anchorWidth / 2 - popupWidth / 2;
                break;
            case Gravity.RIGHT:
                // Aligns right edges: anchorX 100, anchorWidth 60 and popupWidth 200 give 100 −
                // 140 = −40.
                x = anchorX - (popupWidth - anchorWidth);
                break;
            case Gravity.LEFT:
            default:
                x = anchorX;
                break;
        }
        x += xOffSet;

        int y;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                y = anchorY + anchorHeight / 2 - popupHeight / 2;
                break;
            case Gravity.TOP:
                y = anchorY - popupHeight;
                break;
            case Gravity.BOTTOM:
                y = anchorY + anchorHeight;
                break;
            default:
                y = anchorY;
                break;
        }
        y += yOffSet;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mView.getLayoutParams();
        // In portrait the status bar height is subtracted; if that dimen is missing, −1 is
        // returned and the margin comes out 1 px larger.
        layoutParams.topMargin = y - getStatusBarInset(context);
        layoutParams.leftMargin = x;
        mView.setLayoutParams(layoutParams);
    }

    /**
     * 不指定锚点，按布局默认位置显示
     */
    public void showUp(Context context) {
        showAt(context, null, 0, 0, 0);
    }

    public int getStatusBarInset(Context context) {
        Configuration config = context.getResources().getConfiguration();
        // 竖屏时需扣除状态栏高度
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return getStatusBarHeight(context);
        }
        return 0;
    }

    public final int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int ret = res.getDimensionPixelSize(resourceId);
            return ret;
        }
        return -1;
    }

    /**
     * The unchecked cast means a wrong T only fails with a ClassCastException where the caller
     * assigns the result.
     */
    public <T extends View> T findView(@IdRes int viewId) {
        View v = findViewById(viewId);
        if (v != null) {
            return (T) v;
        } else {
            return null;
        }
    }

}
