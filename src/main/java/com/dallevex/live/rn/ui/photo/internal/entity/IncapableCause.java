/*
 * Describes why an item cannot be chosen and how the user should be told: form picks the channel,
 * while title and message supply the text. showCause reads form and then shows a dialog, stays
 * silent, or shows a short Toast of the message.
 */
package com.dallevex.live.rn.ui.photo.internal.entity;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.live.rn.ui.photo.internal.ui.widget.IncapableDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IncapableCause {

    /**
     * Retained only in source, so it adds no runtime check and form still accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Form{}

    /**
     * The message-only and title-message constructors leave this at 0, which routes those causes
     * to the Toast branch.
     */
    @Form
    public int form = 0;
    public String title;
    public String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public IncapableCause(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    public IncapableCause(int form, String tittle, String message) {
        this.form = form;
        this.title = tittle;
        this.message = message;
    }

    public static void showCause(Context context, IncapableCause cause) {
        // A null cause shows nothing.
        if (cause == null) return;
        // 1: 弹窗, 2: 不提示, 其他: Toast
        switch (cause.form){
            case 1:
                // This branch casts context to FragmentActivity, so form 1 needs such a context.
                // The dialog is tagged with its class name.
                IncapableDialog.newInstance(cause.title, cause.message)
                        .show(((FragmentActivity)context).getSupportFragmentManager(),
                                IncapableDialog.class.getName());
                break;
            case 2:
                break;
            // Covers form 0 and any other value not listed above.
            default:
                Toast.makeText(context, cause.message, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
