/*
 * Draws a prebuilt text Layout for a component without building the layout itself. setLayout
 * stores the Layout and chooses between a plain redraw and a new measure pass; onMeasure sizes the
 * view from the Layout and onDraw paints it. Background colour is routed to
 * LZViewBackgroundManager.
 */
package com.dallevex.lizard.component.text;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.view.View;

import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.component.LZViewBackgroundManager;
import com.dallevex.lizard.component.manager.LZComponent;

public class LizardAsyncTextView extends View implements IComponentView<LZComponent<LizardAsyncTextView>> {

    public static final String TAG = "LizardTextView";

    public LZViewBackgroundManager mBackgroundManager;
    public LZComponent<LizardAsyncTextView> mComponent = null;
    /**
     * Null until setLayout is called; until then measuring falls back to View's default and
     * nothing is drawn.
     */
    public Layout mLayout = null;

    public LizardAsyncTextView(Context context, LZComponent<LizardAsyncTextView> component) {
        super(context);
        mComponent = component;
        init();
    }

    private void init() {
        mBackgroundManager = new LZViewBackgroundManager(this);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Goes to the background manager instead of View's own background handling.
        mBackgroundManager.setBackgroundColor(color);
    }

    @Override
    public LZComponent<LizardAsyncTextView> getComponent() {
        return mComponent;
    }

    @Override
    public void updateComponent(LZComponent<LizardAsyncTextView> component) {
        mComponent = component;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        if (mLayout != null) {
            mLayout.draw(canvas, null, null, 0);
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mLayout != null) {
            setMeasuredDimension(mLayout.getWidth(), mLayout.getHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setLayout(Layout l) {
        // Replacing a 200 by 40 layout with another 200 by 40 one only needs invalidate; a first
        // layout or a different size needs requestLayout so onMeasure can report the new size. l
        // must not be null once a layout is already set.
        if (mLayout != null && mLayout.getWidth() == l.getWidth() && mLayout.getHeight() == l.getHeight()) {
            mLayout = l;
            invalidate();
        } else {
            mLayout = l;
            requestLayout();
        }
    }

    public void setTestID(String testID) {
        setContentDescription(testID);
    }
}
