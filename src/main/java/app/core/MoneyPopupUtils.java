/*
 * Shows a single money popup near a view, dims a background view behind it, and reports
 * share-banner and float-window events. The popup last shown and the dimmed background view live
 * in two static fields, so all callers share one popup. show first dismisses the old popup, and
 * dismissPopup clears the dim. showMoneyPopupOrJumpUrl chooses between the popup, when both bubble
 * images are configured, and opening the configured jump URL.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.utils.ShareFissionBubbleUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.mtp.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MoneyPopupUtils {
    private static final String TAG = "MoneyPopupUtils";
    /**
     * The popup last created by show; dismissPopup leaves it set, so isPopupShowing asks the
     * window itself.
     */
    public static PopupWindow popupWindow;
    /**
     * Despite the name, show stores the dimmed background view here so that dismissPopup can reset
     * its colour.
     */
    public static View anchorView;

    /**
     * type is not used by the report; only params matter.
     */
    public static void reportFloatShow(int type, Map<String, String> params) {
        reportFloatWindowShow(type, params);
    }

    public static void dismissPopup() {
        if (popupWindow != null) {
            try {
                // dismiss can throw when the window was never attached; that case is only logged,
                // and the dim is still cleared.
                popupWindow.dismiss();
            } catch (Exception e) {
                KLog.info(TAG, "popup window has not attached to window manager yet");
            }
            if (anchorView != null) {
                // Colour 0 is fully transparent, which undoes the dim set in show.
                anchorView.setBackgroundColor(0);
            }
        }
    }

    public static boolean hasBubbleContent() {
        return !StringUtils.isNullOrEmpty(ShareFissionBubbleUtils.buttonImageUrl)
                && !StringUtils.isNullOrEmpty(ShareFissionBubbleUtils.backgroundImageUrl);
    }

    public static boolean isPopupShowing() {
        if (popupWindow != null) {
            return popupWindow.isShowing();
        }
        return false;
    }

    /**
     * 浮窗展示打点
     */
    public static void reportFloatWindowShow(int type, @Nullable Map<String, String> params) {
        // The type argument is ignored; the event is the same, with params attached only when
        // given.
        if (params != null) {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/share_pic_float", ShareFissionBubbleUtils.getUnbindRefInfo(), params);
        } else {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/share_pic_float", ShareFissionBubbleUtils.getUnbindRefInfo());
        }
    }

    public static void reportPanelClick(int type, @Nullable Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        int handledType;
        // Report type is 1 when the front style is off; with it on, it is 2 when both bubble
        // images are set and 3 otherwise. The type argument is replaced by this value.
        if (ShareFissionBubbleUtils.frontStyleEnabled) {
            if (hasBubbleContent()) {
                handledType = 2;
            } else {
                handledType = 3;
            }
        } else {
            handledType = 1;
        }
        MapUtils.put(params, "type", String.valueOf(handledType));
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/share_banner", ShareFissionBubbleUtils.getUnbindRefInfo(), params);
    }

    public static void reportPanelShow(int type, @Nullable Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        int handledType;
        // Same type mapping as reportPanelClick, reported as a show event.
        if (ShareFissionBubbleUtils.frontStyleEnabled) {
            if (hasBubbleContent()) {
                handledType = 2;
            } else {
                handledType = 3;
            }
        } else {
            handledType = 1;
        }
        MapUtils.put(params, "type", String.valueOf(handledType));
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/share_banner", ShareFissionBubbleUtils.getUnbindRefInfo(), params);
    }

    public static void show(@NonNull View anchor, @NonNull View background, int type, Map<String, String> params) {
        show(anchor, background, type, params, null);
    }

    public static void showMoneyPopupOrJumpUrl(@NonNull View anchor, @NonNull View background, int type, Map<String, String> params, PopupWindow.OnDismissListener onDismissListener) {
        // The popup path needs both images and is skipped while a popup is already showing.
        // Otherwise jumpUrl is opened, but only when it is non-empty and the top context is an
        // Activity.
        if (hasBubbleContent()) {
            if (!isPopupShowing()) {
                show(anchor, background, type, params, onDismissListener);
            }
        } else {
            if (!StringUtils.isNullOrEmpty(ShareFissionBubbleUtils.jumpUrl)) {
                Context context = BaseApp.gStack.getTopContext();
                if (context instanceof Activity) {
                    ServiceCenter2.getService(ISpringBoard.class).iStart(context, ShareFissionBubbleUtils.jumpUrl);
                    KLog.info(TAG, "click to jump url = %s", ShareFissionBubbleUtils.jumpUrl);
                }
            }
        }
    }

    public static PopupWindow setPopupWindow(PopupWindow popupWindow) {
        MoneyPopupUtils.popupWindow = popupWindow;
        return popupWindow;
    }

    public static View setAnchorView(View anchorView) {
        MoneyPopupUtils.anchorView = anchorView;
        return anchorView;
    }

    public static void show(@NonNull final View anchor, @NonNull final View background, int type, Map<String, String> params, PopupWindow.OnDismissListener onDismissListener) {
        dismissPopup();
        // The old popup is dismissed even when the anchor is hidden, but a new one is built only
        // for a visible anchor.
        if (anchor.getVisibility() != View.VISIBLE) {
            return;
        }
        popupWindow = null;
        anchorView = null;
        // Alpha 0x80 (128 of 255) black gives a half-transparent dim.
        background.setBackgroundColor(Color.parseColor("#80000000"));
        // Runs later on the anchor's message queue, after the current pass, so the anchor's screen
        // location is read at display time.
        anchor.post(new Runnable() {
            @Override
            public void run() {
                final Resources resources = BaseApp.gContext.getResources();

                setAnchorView(background);
                View contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.money_popup, null, false);

                final PopupWindow popupWindow = new PopupWindow(
                        contentView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                setPopupWindow(popupWindow);

                KiwiImageView moneyIconImage = contentView.findViewById(R.id.money_icon_image);
                SimpleDraweeView startActivityImage = contentView.findViewById(R.id.start_activity_image);

                if (!StringUtils.isNullOrEmpty(ShareFissionBubbleUtils.buttonImageUrl)) {
                    moneyIconImage.setClipToOutline(true);
                    ImageLoader.getInstance().displayImage(ShareFissionBubbleUtils.buttonImageUrl, moneyIconImage);
                }

                if (!StringUtils.isNullOrEmpty(ShareFissionBubbleUtils.backgroundImageUrl)) {
                    ImageLoader.getInstance().displayImage(ShareFissionBubbleUtils.backgroundImageUrl, startActivityImage);
                    // Tapping the background image closes the popup and undims the background.
                    startActivityImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissPopup();
                        }
                    });
                }

                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                // Measures the content with the screen size as the upper bound, to learn its
                // height before the window is shown.
                popupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));

                int contentHeight = contentView.getMeasuredHeight();

                int[] out = new int[2];
                anchor.getLocationOnScreen(out);
                // out[0] is the anchor's x and out[1] its y on screen.
                int left = ArrayUtils2.getInt(out, 0, 0);
                int top = ArrayUtils2.getInt(out, 1, 0);

                KLog.info(TAG, "window size, left = %d, top = %d", left, top);
                popupWindow.setOutsideTouchable(false);
                if (null != onDismissListener) {
                    popupWindow.setOnDismissListener(onDismissListener);
                }

                // The vertical offset is half of the anchor top minus the content height. An
                // anchor at y 1000 with a 400-pixel popup gives 300, so the popup sits 300 px from
                // the top, centred horizontally.
                top = (top - contentHeight) / 2;
                popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, top);
                reportFloatShow(type, params);
            }
        });
    }
}
