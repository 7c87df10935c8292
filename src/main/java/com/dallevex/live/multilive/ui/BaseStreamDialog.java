/*
 * Dialog that always shows the multi-live stream layout and uses a transparent theme when no theme
 * is given.
 */
package com.dallevex.live.multilive.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class BaseStreamDialog extends Dialog {

    public BaseStreamDialog(@NonNull Context context) {
        this(context, R.style.Dialog_Transparent);
    }

    public BaseStreamDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setupContentView();
    }

    /**
     * Final, so a subclass cannot override it while the constructor calls it before the subclass's
     * fields are set.
     */
    public final void setupContentView() {
        setContentView(R.layout.layout_multilive_stream_dialog);
    }
}
