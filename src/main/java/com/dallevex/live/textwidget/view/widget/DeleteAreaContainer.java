/*
 * A frame layout that hosts one DeleteAreaView, paints it during its own draw pass, and redraws
 * itself whenever that view reports a change through its invalidate callback.
 */
package com.dallevex.live.textwidget.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.live.view.DeleteAreaView;

public class DeleteAreaContainer extends FrameLayout implements DeleteAreaView.InvalidateImpl {

    public DeleteAreaView mDeleteAreaView;

    public DeleteAreaContainer(@NonNull Context context) {
        this(context, null);
    }

    public DeleteAreaContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteAreaContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDeleteAreaView();
    }

    /**
     * Called from the constructor, so the delete area exists before any draw; the container
     * registers itself as the listener, which routes the view's change notices into invalidate().
     */
    public final void initDeleteAreaView() {
        mDeleteAreaView = new DeleteAreaView(getContext());
        mDeleteAreaView.setInvalidateListener(this);
        // FrameLayout skips onDraw by default, and without this call the delete area would never
        // be painted.
        setWillNotDraw(false);
    }

    public DeleteAreaView getDeleteAreaView() {
        return mDeleteAreaView;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Painted after the base onDraw and before the child views, which dispatchDraw paints
        // afterwards on top of it.
        mDeleteAreaView.onDraw(canvas);
    }

    @Override
    public void onInvalidate() {
        invalidate();
    }
}
