/*
 * Adds a draggable debug icon to a container and toggles a scrolling text panel on each tap. A
 * touch listener on the icon moves the root view and clamps it inside the container. It also feeds
 * every event to a GestureDetector, whose single tap fills the panel from the Getter, sizes it and
 * toggles it. After the container is measured, the icon's Y is set to a fraction of the container
 * height.
 */
package com.dallevex.hybrid.react.debug;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.utils.ReactViewHelper;

public class DevInfoFloatingView {

    public interface Getter {
        String getInfo();
    }

    /**
     * Fraction of container height used for the starting Y; a 1000px tall container places the
     * icon at 200px.
     */
    public static final float DEFAULT_OFFSET = 0.2f;

    @SuppressLint("ClickableViewAccessibility")
    private DevInfoFloatingView attach(ReactViewHelper.OnPreDrawListenerCleanup cleanup, ViewGroup container, Getter getter) {
        Context context = container.getContext();
        // With attachToRoot true, inflate returns the container itself, so the lookups below
        // search the whole container.
        View devInfoRoot = LayoutInflater.from(context).inflate(R.layout.dev_info_layout, container, true);
        ImageView iconV = devInfoRoot.findViewById(R.id.dev_info_view_icon);
        ScrollView infoContainerV = devInfoRoot.findViewById(R.id.dev_info_view_container);
        TextView infoV = devInfoRoot.findViewById(R.id.dev_info_view_info);

        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        View scaledRoot = devInfoRoot.findViewById(R.id.dev_info_view_root_container);
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                String info = null;
                if (getter != null) {
                    info = getter.getInfo();
                }
                if (!TextUtils.isEmpty(info)) {
                    // The regex matches a literal backslash followed by n, so the two-character
                    // escape becomes a real newline; empty or null info leaves the previous text
                    // in place.
                    info = info.replaceAll("\\\\n", "\n");
                    infoV.setText(info);
                }
                // The panel fills the space right of and below the root; a 1080px wide container
                // with the root at X 200 gives an 880px wide panel.
                infoContainerV.setLayoutParams(new FrameLayout.LayoutParams((int)(container.getWidth() - scaledRoot.getX()), (int)(container.getHeight() - scaledRoot.getY())));
                tryShowInfoPanel(infoV, infoContainerV);
                return super.onSingleTapUp(e);
            }
        });

        iconV.setOnTouchListener(new View.OnTouchListener() {
            public float mDownX = 0;
            public float mDownY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Coordinates are relative to the icon, which moves with the root, so each
                        // move's offset from this point is the distance travelled since the last
                        // reposition.
                        mDownX = event.getX();
                        mDownY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float dX = event.getX() - mDownX;
                        float dY = event.getY() - mDownY;
                        // Moves within the touch slop are ignored so that a tap does not nudge the
                        // icon.
                        if (Math.abs(dX) < touchSlop && Math.abs(dY) < touchSlop) {
                            break;
                        }

                        // Casting to int drops the fractional part of the new position.
                        float newX = (int) (scaledRoot.getX() + dX);
                        float newY = (int) (scaledRoot.getY() + dY);
                        if (newX <= 0) {
                            newX = 0;
                        }
                        if (newY <= 0) {
                            newY = 0;
                        }

                        // Clamps the right and bottom edges; with a 1080px container and a 100px
                        // wide root, an X of 1010 becomes 980.
                        if (newX + scaledRoot.getWidth() >= container.getWidth()) {
                            newX = container.getWidth() - scaledRoot.getWidth();
                        }
                        if (newY + scaledRoot.getHeight() >= container.getHeight()) {
                            newY = container.getHeight() - scaledRoot.getHeight();
                        }

                        scaledRoot.setX(newX);
                        scaledRoot.setY(newY);

                        break;
                    }
                    case MotionEvent.ACTION_UP:
                    default:
                        break;
                }
                try {
                    // ACTION_UP and every other action also reach the detector, which is what lets
                    // onSingleTapUp fire; any exception it throws is printed, not rethrown.
                    gestureDetector.onTouchEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Consuming every event keeps the rest of the gesture coming to this listener.
                return true;
            }
        });

        // the container size is only known once it has been measured
        ReactViewHelper.measureView(cleanup, container, () -> scaledRoot.setY(getDevInfoViewOffset(container)));
        return this;
    }

    public static DevInfoFloatingView create(ReactViewHelper.OnPreDrawListenerCleanup cleanup
            , ViewGroup container, Getter getter) {
        return new DevInfoFloatingView().attach(cleanup, container, getter);
    }

    private float getDevInfoViewOffset(ViewGroup container) {
        return container.getHeight() * DEFAULT_OFFSET;
    }


    /**
     * Only GONE and VISIBLE are handled. Hiding also shrinks the panel to 0x0, so it stops
     * covering the container until the next tap resizes it.
     */
    private void tryShowInfoPanel(View infoV, ScrollView infoContainerV) {
        if (infoV.getVisibility() == View.GONE) {
            infoV.setVisibility(View.VISIBLE);
        } else if (infoV.getVisibility() == View.VISIBLE) {
            infoV.setVisibility(View.GONE);
            infoContainerV.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        }
    }
}
