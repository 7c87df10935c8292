/*
 * Shows the text, sticker, notice-sticker and multiline sticker input dialogs and the alert views
 * that live plugins request, attaching them through the application window manager. Each of the
 * four dialog show methods builds a new dialog, keeps it in its own field and registers a destroy
 * listener that clears that field, so onDestroy can tear down whichever dialogs are still up.
 * onDestroy also releases the shared alert view and drops the context and window manager, after
 * which those dialog show methods return at once.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.giftcount.api.IGiftCountDialogListener;
import com.dallevex.live.giftcount.api.IGiftListDialogListener;
import com.dallevex.live.giftcount.model.GiftCountInfo;
import com.dallevex.live.livefloating.view.LiveAlertView;
import com.dallevex.live.textwidget.api.IAlertListener;
import com.dallevex.live.textwidget.api.IInputDialogListener;
import com.dallevex.live.textwidget.api.IPluginDialogManager;
import com.dallevex.live.textwidget.api.ITabListener;
import com.dallevex.live.textwidget.api.IToolDialogListener;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;

import java.util.ArrayList;
import java.util.List;

public class LivePluginDialogManager implements IPluginDialogManager {

    public WindowManager windowManager;
    public Context context;
    public InputTextWidget textStyleDialog;
    public StickerInputDialog stickerDialog;
    public NoticeStickerInputDialog noticeInputDialog;
    public StickerDialog multilineDialog;

    public AlertViewManager alertView;

    public LivePluginDialogManager(Context context) {
        this.context = context;
        // Taken from the application context once; every attachTo call below adds its dialog
        // through this same window manager.
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void showTextStyleInputDialog(PluginInfo pluginInfo, IInputDialogListener inputDialogListener) {
        // A null context means onDestroy has already run, so no dialog is built.
        if (context == null) {
            return;
        }
        // A second call replaces the field with a new dialog without destroying the earlier one,
        // so only the latest is reachable from onDestroy.
        textStyleDialog = new InputTextWidget(context, pluginInfo, inputDialogListener);
        // Clears the field when the dialog reports its own destruction, so onDestroy does not
        // destroy it a second time.
        textStyleDialog.setDialogListener(new IToolDialogListener() {
            @Override
            public void onDialogDestroy() {
                textStyleDialog = null;
            }
        });
        textStyleDialog.attachTo(windowManager);
    }

    @Override
    public void showStickerDialog(boolean is4PandaSticker, ITabListener tabListener) {

    }

    @Override
    public void updateSticker() {

    }

    @Override
    public void showStickerInputDialog(PluginStickerInfo pluginStickerInfo, IInputDialogListener inputDialogListener) {
        if (context == null) {
            return;
        }
        stickerDialog = new StickerInputDialog(context, pluginStickerInfo, inputDialogListener);
        stickerDialog.setDialogListener(new IToolDialogListener() {
            @Override
            public void onDialogDestroy() {
                stickerDialog = null;
            }
        });
        stickerDialog.attachTo(windowManager);
    }

    @Override
    public void showNoticeStickerInputDialog(PluginStickerInfo pluginStickerInfo, IInputDialogListener inputDialogListener, boolean needShow) {
        if (context == null) {
            return;
        }
        noticeInputDialog = new NoticeStickerInputDialog(context, pluginStickerInfo, inputDialogListener);
        noticeInputDialog.setDialogListener(new IToolDialogListener() {
            @Override
            public void onDialogDestroy() {
                noticeInputDialog = null;
            }
        });
        noticeInputDialog.attachTo(windowManager);
    }

    @Override
    public void showStickerMultiline(PluginStickerInfo stickerInfo, IInputDialogListener inputDialogListener) {
        if (context == null) {
            return;
        }
        multilineDialog = new StickerDialog(context, stickerInfo);
        multilineDialog.setDialogListener(new IToolDialogListener() {
            @Override
            public void onDialogDestroy() {
                multilineDialog = null;
            }
        });
        multilineDialog.attachTo(windowManager);
    }

    @Override
    public void onClickGiftCountSticker(PluginStickerInfo pluginStickerInfo, List<GiftCountInfo> list, IGiftCountDialogListener giftCountDialogListener) {
        // Shows a toast from a string resource in place of a gift-count dialog.
        ToastHelper.show(2131822974, true);
    }

    @Override
    public void showGiftListDialog(ArrayList<Integer> supportTypes, int itemId, IGiftListDialogListener giftListDialogListener) {

    }

    @Override
    public void showAlertView(String title, String content, String positiveText, String negativeText, boolean isDestroyOnDetached, final IAlertListener alertListener) {
        // The alert manager is created lazily on first use and reused by later alerts until
        // onDestroy releases it.
        if (alertView == null) {
            alertView = new AlertViewManager(context);
        }
        // The click listener maps its callback a to the negative button and b to the positive one;
        // each is skipped when alertListener is null.
        alertView.showAlert(title, content, positiveText, negativeText, isDestroyOnDetached, new LiveAlertView.OnButtonClickListener() {
            @Override
            public void a(View v) {
                if (alertListener != null) {
                    alertListener.onNegativeClick();
                }
            }

            @Override
            public void b(View v) {
                if (alertListener != null) {
                    alertListener.onPositiveClick();
                }
            }
        }, null);
    }

    @Override
    public void hideStickerDialog() {

    }

    @Override
    public synchronized void stcikerDismiss() {

    }

    @Override
    public void showToast(String message) {
        ToastHelper.showText(message, true);
    }

    /**
     * Each non-null dialog is destroyed; the alert view is released and nulled here directly
     * because no destroy listener clears it. Nulling context makes later dialog show calls that
     * check it return early.
     */
    @Override
    public synchronized void onDestroy() {
        if (textStyleDialog != null) {
            textStyleDialog.destroy();
        }

        if (stickerDialog != null) {
            stickerDialog.destroy();
        }

        if (noticeInputDialog != null) {
            noticeInputDialog.destroy();
        }

        if (multilineDialog != null) {
            multilineDialog.destroy();
        }

        if (alertView != null) {
            alertView.release();
            alertView = null;
        }

        windowManager = null;
        context = null;
    }
}
