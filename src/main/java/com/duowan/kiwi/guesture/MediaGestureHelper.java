package com.duowan.kiwi.guesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns touches on the listener's container into taps and seeks. A horizontal drag across the
 * whole width moves the position by one full duration; the seek is applied when the finger lifts.
 */
public class MediaGestureHelper extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public IMediaProgressListener listener;
    public GestureDetector gestureDetector;
    public boolean enableGestureDetect = true;
    public boolean seeking;
    public long startPosition;

    public MediaGestureHelper(IMediaProgressListener listener) {
        this.listener = listener;
        View container = listener.getContainer();
        if (container != null) {
            gestureDetector = new GestureDetector(container.getContext(), this);
            container.setOnTouchListener(this);
        }
    }

    public void setEnableGestureDetect(boolean enable) {
        enableGestureDetect = enable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enableGestureDetect) {
            return false;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && seeking) {
            seeking = false;
            // SeekTipNode applies the queued position when it hides.
            listener.onSeekStart();
            listener.hideTrickSpeedTipView();
        }
        return handled;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return listener.handleSingleTap();
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return listener.handleDoubleTap();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null) {
            return false;
        }
        float deltaX = e2.getX() - e1.getX();
        if (!seeking) {
            if (Math.abs(deltaX) <= Math.abs(e2.getY() - e1.getY()) || !listener.canSeek()) {
                return false;
            }
            seeking = true;
            startPosition = listener.getCurrentPosition();
        }
        long duration = listener.getDuration();
        int width = Math.max(listener.getContainer().getWidth(), 1);
        long position = startPosition + (long) (deltaX / width * duration);
        position = Math.max(0, Math.min(position, duration));
        listener.updateProgress(deltaX > 0, position);
        listener.setGlobalSeekPosition(position);
        return true;
    }
}
