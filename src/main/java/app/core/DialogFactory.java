/*
 * Builds two confirmation dialogs from string resources, each with horizontal buttons, no
 * animation and touches outside not cancelling it. Each button handler runs its optional Runnable
 * when it is non-null and then returns true, so a null Runnable leaves the button with no extra
 * action. The dialogs are returned unshown for the caller to display.
 */
package app.core;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dallevex.huyaui.dialog.HuyaDialog;
import com.dallevex.kiwiui.dialog.KiwiDialog;

public class DialogFactory {
    /**
     * Content-only dialog: no title is set, and the confirm and cancel labels both come from the
     * group dialog strings.
     */
    public static KiwiDialog createBlackDialog(final Context context, @Nullable final Runnable positiveRunnable, @Nullable final Runnable negativeRunnable) {
        return (KiwiDialog) new KiwiDialog().cancelTouchOutside(false)
                .withContent(context.getString(R.string.finventory_group_dialog_onecol_name_content_txt))
                .withPositive(context.getString(R.string.finventory_group_dialog_comfirm_btn_txt), new Object[0], () -> {
                    if (positiveRunnable != null) {
                        positiveRunnable.run();
                    }
                    // True is returned whether or not a runnable was given, so the handler's
                    // result never depends on the caller's argument.
                    return true;
                }).withNegative(context.getString(R.string.finventory_group_dialog_cancel_btn_txt), new Object[0], () -> {
                    if (negativeRunnable != null) {
                        negativeRunnable.run();
                    }
                    return true;
                }).withAnime(false)
                .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL);
    }

    /**
     * Same shape as createBlackDialog, but it adds a title and a delete-specific confirm label
     * while reusing the shared cancel label.
     */
    public static KiwiDialog createDelConversationDialog(final Context context,
                                                         @Nullable final Runnable positiveRunnable,
                                                         @Nullable final Runnable negativeRunnable) {
        return (KiwiDialog) new KiwiDialog().cancelTouchOutside(false)
                .withTitle(context.getString(R.string.finventory_delete_conversation_title))
                .withContent(context.getString(R.string.finventory_delete_conversation_content))
                .withPositive(context.getString(R.string.finventory_delete_conversation_right), new Object[0], () -> {
                    if (positiveRunnable != null) {
                        positiveRunnable.run();
                    }
                    return true;
                }).withNegative(context.getString(R.string.finventory_group_dialog_cancel_btn_txt), new Object[0], () -> {
                    if (negativeRunnable != null) {
                        negativeRunnable.run();
                    }
                    return true;
                }).withAnime(false)
                .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL);
    }
}
