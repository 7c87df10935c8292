// Stand-in for the picker-view library's wheel (com.bigkoo.pickerview.custom, a fork of Android-PickerView; not served):
// a vertical wheel that draws its adapter's items around a centre line, scrolls by drag and fling, snaps to an item
// and reports the item it settles on.
package com.bigkoo.pickerview.custom.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.bigkoo.pickerview.custom.adapter.WheelAdapter;
import com.bigkoo.pickerview.custom.listener.OnItemSelectedListener;

public class WheelView extends View {

    public static final int VISIBLE_ITEMS = 7;
    public static final float LINE_SPACING = 2.0f;

    public WheelAdapter adapter;
    public OnItemSelectedListener onItemSelectedListener;
    public boolean isLoop = true;
    public String label;
    public float textSize;
    public float itemHeight;
    /** Item that sits on the centre line when totalScrollY is 0. */
    public int initPosition = 0;
    /** Scroll distance from initPosition, in pixels (positive moves to later items). */
    public float totalScrollY = 0f;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;

    public final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final OverScroller scroller;
    public final GestureDetector gestureDetector;
    private boolean flinging;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                j(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        setTextSize(16);
        paintOuterText.setColor(textColorOut);
        paintCenterText.setColor(textColorCenter);
        paintIndicator.setColor(dividerColor);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Text size in sp; the row height follows it.
     */
    public final void setTextSize(float size) {
        if (size > 0f) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            paintOuterText.setTextSize(textSize);
            paintCenterText.setTextSize(textSize);
            itemHeight = textSize * LINE_SPACING;
            requestLayout();
            invalidate();
        }
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A new adapter keeps the current index when it still exists, else moves to the last item.
        int current = getCurrentItem();
        int count = getItemsCount();
        setCurrentItem(count == 0 ? 0 : Math.min(Math.max(current, 0), count - 1));
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        flinging = false;
        initPosition = currentItem;
        totalScrollY = 0f;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public final void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Fling with the finger's vertical speed (px/s); the wheel snaps to an item when it stops.
     */
    public final void j(float velocityY) {
        int start = Math.round(totalScrollY);
        int min = isLoop ? Integer.MIN_VALUE / 2 : Math.round(-initPosition * itemHeight);
        int max = isLoop ? Integer.MAX_VALUE / 2 : Math.round((getItemsCount() - 1 - initPosition) * itemHeight);
        scroller.forceFinished(true);
        scroller.fling(0, start, 0, (int) -velocityY, 0, 0, min, max);
        flinging = true;
        postInvalidateOnAnimation();
    }

    /**
     * Scrolls to the nearest item and reports it once there.
     */
    public final void snapToItem() {
        flinging = false;
        float offset = totalScrollY - Math.round(totalScrollY / itemHeight) * itemHeight;
        int start = Math.round(totalScrollY);
        int dy = Math.round(-offset);
        if (dy == 0) {
            onItemSelected();
            return;
        }
        scroller.startScroll(0, start, 0, dy, 200);
        postInvalidateOnAnimation();
    }

    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            totalScrollY = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                finishScroll();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void finishScroll() {
        if (flinging) {
            snapToItem();
        } else {
            // Normalise so that the settled item is the new start position.
            int current = getCurrentItem();
            initPosition = current;
            totalScrollY = 0f;
            onItemSelected();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                lastY = event.getRawY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                if (!fling && scroller.isFinished()) {
                    snapToItem();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String getContentText(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : String.valueOf(item);
        return label == null ? text : text + label;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0f, top, getWidth(), top, paintIndicator);
        canvas.drawLine(0f, bottom, getWidth(), bottom, paintIndicator);
        if (count == 0) {
            return;
        }
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            canvas.drawText(getContentText(index), getWidth() / 2f, y + baselineShift, center ? paintCenterText : paintOuterText);
        }
    }
}
