/*
 * Builds non-cancelable KiwiAlert dialogs for a notice, purchase-related warnings and
 * confirmations, and a phone-binding prompt. Every factory method follows the same steps: resolve
 * the message text, create a KiwiAlert.Builder on the caller's context, turn off cancelling, set a
 * positive and a negative button label, attach the one click listener and return the built dialog.
 * The caller's listener receives every button press and must tell the buttons apart by the value
 * it gets.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.ui.widget.KiwiAlert;

/**
 * 弹框工场
 */
public class AlertDialogFactory {

    /**
     * Uses a fixed message resource, so only the button labels and the listener vary between
     * callers.
     */
    public static KiwiAlert createNoticeDialog(Context context, DialogInterface.OnClickListener callback) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        // Disabling cancel means the dialog can only be closed through its buttons, so the
        // listener is the single exit path.
        builder.setCancelable(false);
        builder.setMessage(R.string.biz_notice_message);
        builder.setPositiveButton(R.string.biz_notice_go);
        builder.setNegativeButton(R.string._quit);
        builder.setOnClickListener(callback);
        return builder.create();
    }

    public static KiwiAlert createCardWarningDialog(Context context, @NonNull String goodsSummary, int count, long totalPrice, DialogInterface.OnClickListener callback) {
        // The format arguments are passed as strings, so count 3 and totalPrice 1500 fill the
        // template's placeholders with "3" and "1500". The text comes from the application
        // context, while the dialog itself is built on the passed context.
        String msg = BaseApp.gContext.getString(R.string.biz_card_warning, String.valueOf(count), String.valueOf(totalPrice));
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.biz_ok);
        builder.setNegativeButton(R.string._quit);
        builder.setOnClickListener(callback);
        return builder.create();
    }

    public static KiwiAlert createChargeConfirmDialog(Context context, @NonNull String goodsSummary, DialogInterface.OnClickListener callback) {

        // String.format substitutes goodsSummary into the resource template, so the template needs
        // a matching string placeholder.
        String msg = String.format(BaseApp.gContext.getString(R.string.biz_charge_confirm), goodsSummary);
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.biz_ok);
        builder.setNegativeButton(R.string._quit);
        builder.setOnClickListener(callback);
        return builder.create();
    }

    public static KiwiAlert createFreeWarningDialog(Context context, @NonNull String goodsSummary, DialogInterface.OnClickListener callback) {
        // Same template-plus-summary formatting as the charge confirmation; only the message
        // resource differs.
        String msg = String.format(BaseApp.gContext.getString(R.string.biz_free_warning), goodsSummary);
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.biz_ok);
        builder.setNegativeButton(R.string._quit);
        builder.setOnClickListener(callback);
        return builder.create();
    }

    public static KiwiAlert createGoldenWarningDialog(Context context, @NonNull String goodsSummary, int count, long totalPrice, DialogInterface.OnClickListener callback) {
        // Formats count and total price like the card warning, with its own message resource.
        String msg = BaseApp.gContext.getString(R.string.biz_golden_warning, String.valueOf(count), String.valueOf(totalPrice));
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.biz_ok);
        builder.setNegativeButton(R.string._quit);
        builder.setOnClickListener(callback);
        return builder.create();
    }

    public static KiwiAlert createSilverWarningDialog(Context context, @NonNull String goodsSummary, int count, long totalPrice, DialogInterface.OnClickListener callback) {
        // Formats count and total price like the card warning, with its own message resource.
        String msg = BaseApp.gContext.getString(R.string.biz_silver_warning, String.valueOf(count), String.valueOf(totalPrice));
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.biz_ok);
        builder.setNegativeButton(R.string._quit);
        builder.setOnClickListener(callback);
        return builder.create();
    }

    /**
     * Asks the user to bind a phone number first; the positive button goes on to binding.
     */
    public static KiwiAlert createBindPhoneDialog(Context context, DialogInterface.OnClickListener callback) {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(context);
        builder.setCancelable(false);
        builder.setMessage(R.string.bind_phone_force_desc);
        builder.setPositiveButton(R.string.go_bind_phone_tip);
        // Unlike the other dialogs, the negative button is labelled with the generic cancel
        // string.
        builder.setNegativeButton(R.string.cancel);
        builder.setOnClickListener(callback);
        return builder.create();
    }
}
