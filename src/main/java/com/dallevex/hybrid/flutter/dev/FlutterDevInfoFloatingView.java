/*
 * Inflates a draggable icon and a toggleable text panel into a given parent view, and wires the
 * icon's touch handling. Each touch event on the icon goes two ways. A hand-written listener drags
 * the panel container by the finger's drift beyond the touch slop, clamped to the parent's bounds.
 * The same event is then fed to a GestureDetector, whose single-tap handler pulls text from the
 * Getter and shows or hides the panel. After layout, the container is placed a fixed fraction of
 * the parent's height from the top.
 */
package com.dallevex.hybrid.flutter.dev;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class FlutterDevInfoFloatingView {

    /**
     * Fraction of the parent's height used as the container's starting y; a parent 1000 px tall
     * puts it at y = 200.
     */
    public static final float DEFAULT_OFFSET = 0.2f;

    public interface Getter {
        String getInfo();
    }

    public static FlutterDevInfoFloatingView create(ViewGroup containerView, Getter getter){
        return new FlutterDevInfoFloatingView().attach(containerView,getter);
    }

    /**
     * Reads the current height, so it yields 0 if called before the parent has been laid out.
     */
    private float getDevInfoViewOffset( ViewGroup container) {
        return  DEFAULT_OFFSET * container.getHeight();
    }

    /**
     * Flips only between GONE and VISIBLE; a panel that is INVISIBLE is left as it is.
     */
    private void tryShowInfoPanel(View infoPanel) {
        if (infoPanel.getVisibility() == View.GONE) {
            infoPanel.setVisibility(View.VISIBLE);
        } else if (infoPanel.getVisibility() == View.VISIBLE) {
            infoPanel.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public FlutterDevInfoFloatingView attach(ViewGroup parentView, Getter getter) {
        Context context = parentView.getContext();
        // With a root and attachToRoot true, inflate returns parentView itself, so the lookups
        // below search the whole parent, not just the inflated layout.
        View containerView = LayoutInflater.from(context).inflate(R.layout.h_f_layout_fps_info, parentView, true);
        ImageView fpsInfoIcon = containerView.findViewById(R.id.iv_fps);
        TextView fpsInfoPanel = containerView.findViewById(R.id.tv_fps);
        int scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        View infoContainer = containerView.findViewById(R.id.fps_info_panel_container);

        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A null getter or empty info keeps the panel's previous text, but the panel is
                // still toggled below.
                String info = getter != null ? getter.getInfo() : null;
                if (!TextUtils.isEmpty(info)) {
                    // The regex matches a literal backslash followed by 'n', so a two-character
                    // escape such as "fps:60\\nui:58" becomes a real line break.
                    info = info.replaceAll("\\\\n", "\n");
                    fpsInfoPanel.setText(info);
                }
                tryShowInfoPanel(fpsInfoPanel);
                return super.onSingleTapUp(e);
            }
        });
        fpsInfoIcon.setOnTouchListener(new View.OnTouchListener() {
            // Down coordinates are relative to the icon. Because the icon moves with the
            // container, each MOVE applies only the drift since the last move.
            public float mDownX = 0;
            public float mDownY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getX();
                        mDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float v1 = event.getX() - mDownX;
                        float v2 = event.getY() - mDownY;
                        float absX = Math.abs(v1);
                        float absY = Math.abs(v2);
                        // Drift below the slop on both axes is ignored, so a tap does not nudge
                        // the panel.
                        if (absX < scaledTouchSlop && absY < scaledTouchSlop) {
                            //不认为是移动事件
                            break;
                        }
                        float updateX = infoContainer.getX();
                        float updateY = infoContainer.getY();
                        updateX += v1;
                        updateY += v2;
                        // Left and top edges are clamped to 0 so the panel cannot leave the
                        // parent.
                        if (updateX <= 0) {
                            updateX = 0;
                        }
                        if (updateY <= 0) {
                            updateY = 0;
                        }
                        // For example, with parent width 1080, container width 200 and updateX
                        // 950, the panel snaps to 880.
                        if (updateX + infoContainer.getWidth() >= parentView.getWidth()) {
                            //右边缘触碰
                            updateX = parentView.getWidth() - infoContainer.getWidth();
                        }
                        if (updateY + infoContainer.getHeight() >= parentView.getHeight()) {
                            //底部触碰
                            updateY = parentView.getHeight() - infoContainer.getHeight();
                        }
                        infoContainer.setX((int) (updateX));
                        infoContainer.setY((int) (updateY));
                        // Raises the icon above its siblings within its own parent.
                        v.bringToFront();
                        break;
                }
                // An exception from the tap handler, including one thrown by the getter, is caught
                // here and only printed.
                try {
                    gestureDetector.onTouchEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Consuming every event keeps the full gesture coming to this listener and the
                // detector.
                return true;
            }
        });
        // Posted so it runs after layout, when the parent's height is known.
        infoContainer.post(() -> {
            infoContainer.setY( getDevInfoViewOffset(parentView));
        });
        return this;
    }
}
