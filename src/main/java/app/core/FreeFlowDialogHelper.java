/*
 * Shows and tracks the two data-plan alert dialogs behind the free-flow dialog interface. The
 * outer helper is a process-wide singleton, and every method forwards to one of two lazily created
 * nested singletons, each keeping at most one KiwiAlert in its dialog field. Showing either dialog
 * dismisses one already on screen, then builds and shows a fresh alert. The mobile-network dialog
 * shares agreedFloatingMobileNet and hidden between its click handler, its dismiss handler, the
 * setter and hideDialog. Those two flags decide whether the floating video is stopped.
 */
package app.core;

import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.freeflow.api.IFreeFlowDialogHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.duowan.kiwi.freeflow.impl.FreeFlowManager;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.utils.NetworkUtils;

public class FreeFlowDialogHelper implements IFreeFlowDialogHelper {

    public static class FirstFreeCardDialog {
        /**
         * Created lazily by getInstance and then reused, so dialog state persists across calls.
         */
        public static FirstFreeCardDialog instance;
        public KiwiAlert dialog;

        public static FirstFreeCardDialog getInstance() {
            if (instance == null) {
                instance = new FirstFreeCardDialog();
            }
            return instance;
        }

        public boolean isDialogShowing() {
            if (dialog == null) {
                return false;
            } else {
                return dialog.isShowing();
            }
        }

        public void showDialog(final @Nullable OnFirstFreeCardDialogClickListener clickListener) {
            // An earlier dialog still on screen is dismissed, so only the newest alert stays
            // visible.
            if (dialog != null && dialog.isShowing()) {
                KLog.info("FreeFlowDialogHelper", "mDialog is showing");
                dialog.dismiss();
            }

            KiwiAlert.Builder builder = new KiwiAlert.Builder(BaseApp.gContext);
            // The message depends on the free SIM card provider: the TX provider gets its own
            // text, and every other value gets the alternate one.
            int strResId = FreeFlowManager.getInstance().getFreeSimCardProviderValue() == FreeSimCardProvider.TX_PROVIDER.value() ?
                    R.string.free_flow_first_free_card_tx_dialog_msg : R.string.free_flow_first_free_card_ct_dialog_msg;
            builder.setTitle(R.string.free_flow_first_free_card_dialog_title).setMessage(strResId);
            builder.setPositiveButton(R.string.free_flow_first_free_card_dialog_positive);
            builder.setFloatingType(true);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button dismisses here, while the listener, if given, is
                    // told about every button.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        dialog.dismiss();
                    }

                    if (clickListener != null) {
                        clickListener.onClick(dialog, which);
                    }
                }
            });
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);

            if (dialog != null && !dialog.isShowing()) {
                KLog.info("FreeFlowDialogHelper", "mDialog is not showing");
                dialog.show();
            }
        }
    }

    public static class FloatingMobileNetDialog {
        public static FloatingMobileNetDialog instance;
        public KiwiAlert dialog;
        public boolean agreedFloatingMobileNet = false;
        public boolean hidden = false;

        public static FloatingMobileNetDialog getInstance() {
            if (instance == null) {
                instance = new FloatingMobileNetDialog();
            }
            return instance;
        }

        public boolean isDialogShowing() {
            if (dialog == null) {
                return false;
            } else {
                return dialog.isShowing();
            }
        }

        public void showDialog(final @Nullable OnFloatingMobileNetDialogClickListener clickListener,
                               boolean cancelable,
                               boolean hideContactFreeMsg) {
            // Dismissing an earlier alert still runs its dismiss listener, which reads the shared
            // flags as they stand at that moment.
            if (dialog != null && dialog.isShowing()) {
                KLog.info("FreeFlowDialogHelper", "mDialog is showing");
                dialog.dismiss();
            }
            boolean isFreeSimCard = ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard();
            // The current activity is preferred as the alert's context; the application context is
            // used only when getCurrentActivity returns null.
            Context context = BaseApp.gStack.getCurrentActivity();
            if (context == null) {
                context = BaseApp.gContext;
            }
            boolean isFreeSimCardSwitch = ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCardSwitchOn();
            // The free-SIM text appears only when the SIM is a free card, its switch is on and the
            // caller did not ask to hide it. For example, a free card with the switch off gets the
            // no-free-SIM text.
            boolean isShowFreeSimCardMsg = isFreeSimCard && isFreeSimCardSwitch && !hideContactFreeMsg;
            KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
            int messageId;
            if(isShowFreeSimCardMsg){
                messageId = R.string.free_flow_2g3g_dialog_msg;
            }else{
                messageId = R.string.free_flow_no_free_sim_2g3g_dialog_msg;
            }
            builder.setMessage(messageId);
            builder.setNegativeButton(R.string.free_flow_2g3g_dialog_negative);
            builder.setPositiveButton(R.string.continue_watch);
            builder.setFloatingType(cancelable);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The flag is set before dismiss so the dismiss listener sees consent and
                        // leaves the video running.
                        agreedFloatingMobileNet = true;
                        ServiceCenter2.getService(IFreeFlowModule.class).agree2G3GLiveRoom();
                        dialog.dismiss();
                    } else {
                        // Any non-positive button clears consent and stops the floating video at
                        // once.
                        agreedFloatingMobileNet = false;
                        ServiceCenter2.getService(IFloatingPermissionVideo.class).stop(true);
                        dialog.dismiss();
                    }

                    if (clickListener != null) {
                        clickListener.onClick(dialog, which);
                    }
                }
            });
            dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            // Neither outside taps nor the back key cancel it, so in this class it closes only
            // through a button, hideDialog or a later showDialog.
            dialog.setCancelable(false);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The video is stopped on dismiss only when consent is missing, Wi-Fi is not
                    // active and the dismiss did not come from hideDialog. On Wi-Fi the video
                    // keeps playing.
                    if (agreedFloatingMobileNet == false && !NetworkUtils.isWifiActive() && !hidden) {
                        ServiceCenter2.getService(IFloatingPermissionVideo.class).stop(true);
                    }
                }
            });
            if (dialog != null && !dialog.isShowing()) {
                KLog.info("FreeFlowDialogHelper", "mDialog is not showing");
                dialog.show();
            }
        }

        public void hideDialog() {
            // Set before dismissing, so the dismiss listener does not stop the video for this
            // programmatic hide.
            hidden = true;
            KLog.info("FreeFlowDialogHelper", "hideDialog is null");
            if (dialog == null) {
                KLog.info("FreeFlowDialogHelper", "mDialog is null");
                return;
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared so isDialogShowing reports false until showDialog builds a new alert.
            dialog = null;
        }

        public void setAgreeFloatingMobileNet(boolean result) {
            agreedFloatingMobileNet = result;
        }

        public boolean isAgreeFloatingMobileNet2() {
            return agreedFloatingMobileNet;
        }
    }

    public static FreeFlowDialogHelper getInstance() {
        // The holder class creates the single instance when the JVM initializes it, which happens
        // once on first access.
        return FreeFlowDialogHelper.SingletonHolder2.getInstance();
    }

    public static class SingletonHolder2 {
        public final static FreeFlowDialogHelper INSTANCE = new FreeFlowDialogHelper();

        public static FreeFlowDialogHelper getInstance() {
            return SingletonHolder2.INSTANCE;
        }
    }

    @Override
    public void showFirstFreeCardDialog(final @Nullable OnFirstFreeCardDialogClickListener clickListener) {
        FirstFreeCardDialog.getInstance().showDialog(clickListener);
    }

    @Override
    public boolean isFirstFreeCardDialogShowing() {
        return FirstFreeCardDialog.getInstance().isDialogShowing();
    }

    @Override
    public void showFloatingMobileNetDialog(final @Nullable OnFloatingMobileNetDialogClickListener clickListener,
                                            boolean cancelable,
                                            boolean hideContactFreeMsg) {
        FloatingMobileNetDialog.getInstance().showDialog(clickListener, cancelable, hideContactFreeMsg);
    }

    @Override
    public boolean isFloatingNetDialogShowing() {
        return FloatingMobileNetDialog.getInstance().isDialogShowing();
    }

    @Override
    public void hideFloatingMobileNetDialog() {
        FloatingMobileNetDialog.getInstance().hideDialog();
    }

    @Override
    public void setAgreeFloatingMobileNet(boolean result) {
        FloatingMobileNetDialog.getInstance().setAgreeFloatingMobileNet(result);
    }

    @Override
    public boolean isAgreeFloatingMobileNet() {
        return FloatingMobileNetDialog.getInstance().isAgreeFloatingMobileNet2();
    }
}
