/*
 * Wraps a subclass's dialog layout in a full-screen frame so the tool closes when the user taps
 * outside the dialog. createView inflates the frame, adds the dialog layout to it, passes that
 * layout to initView and returns the frame. BaseToolView.show then adds the frame to the window. A
 * click on the view with id fl_window calls hide.
 */
package com.dallevex.live.textwidget.view.toolview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.dallevex.live.textwidget.R;

public abstract class BaseDialogToolView<E extends BaseToolView.Callback> extends BaseToolView<E>
        implements View.OnClickListener {

    public BaseDialogToolView(Context context) {
        super(context);
    }

    public abstract
    @LayoutRes
    int getDialogViewId();

    public abstract void initView(View root);

    @Override
    public final View createView(LayoutInflater inflater, Context context) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.layout_dialog_not_close_main, null);
        root.setOnClickListener(this);

        // Inflating without attaching returns the dialog layout itself, which is then added to
        // root, and initView receives the dialog layout.
        View dialogView = inflater.inflate(getDialogViewId(), root, false);
        root.addView(dialogView);
        initView(dialogView);
        // A clickable dialog layout consumes taps inside the dialog, so they never reach the
        // frame's click listener.
        dialogView.setClickable(true);
        dialogView.setFocusable(true);
        return root;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_window) {
            hide();
        }
    }
}
