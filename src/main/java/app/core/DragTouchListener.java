/*
 * Lets the user drag a view hosted by a WindowManager. Each event first goes to the gesture
 * detector. On down, the window position and raw touch point are saved; each move sets the
 * position to the saved one plus the raw finger delta, so x 100 with the touch moving from 50 to
 * 80 gives x 130. Raw coordinates are used because local ones shift as the window moves, and
 * returning false leaves the event unconsumed.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class DragTouchListener implements View.OnTouchListener
{
  public float initialTouchX;
  public float initialTouchY;
  public int initialX;
  public int initialY;
  public WindowManager windowManager;
  public WindowManager.LayoutParams layoutParams;
  public GestureDetector gestureDetector;

  public DragTouchListener(WindowManager.LayoutParams layoutParams, WindowManager windowManager,GestureDetector gestureDetector) {
    this.windowManager = windowManager;
    this.layoutParams = layoutParams;
    this.gestureDetector = gestureDetector;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    gestureDetector.onTouchEvent(event);
    switch (event.getAction())
    {
      case MotionEvent.ACTION_DOWN:
        initialX = layoutParams.x;
        initialY = layoutParams.y;
        initialTouchX = event.getRawX();
        initialTouchY = event.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        layoutParams.x = initialX + (int)(event.getRawX() - initialTouchX);
        layoutParams.y = initialY + (int)(event.getRawY() - initialTouchY);
        windowManager.updateViewLayout(v, layoutParams);
        break;
      default:
        break;
    }
    return false;
  }
}
