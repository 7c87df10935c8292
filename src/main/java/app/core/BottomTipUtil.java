/*
 * Shows a temporary tip bar at the bottom-right of a FrameLayout. The inflated tip is added and
 * faded in, and 3000 ms later it is faded out by a second animation whose TipAnimationListener
 * detaches it from the same container. When an anchor view is given, a global-layout listener on
 * the anchor can remove the tip early once the anchor leaves the screen. The delayed task
 * unregisters that listener before it starts the fade-out.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 底部tips弹框
 */
public class BottomTipUtil {

    public static void showBottomTip(View anchor, Context context, FrameLayout layout) {
        // With no layout given, context must be an Activity, because it is cast to one to reach
        // the window's content FrameLayout; any other Context throws ClassCastException.
        if (layout == null) {
            Activity activity = (Activity) context;
            layout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        // Copied to a final local because layout may be reassigned above, and the anonymous
        // listeners below need a final variable to capture.
        final FrameLayout container = layout;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout params must be set by hand below.
        final View tip = inflater.inflate(R.layout.layout_bottom_gift_tips, null);

        TextView tv = (TextView) tip.findViewById(R.id.bottom_tip_textview);
        tv.setGravity(Gravity.CENTER);
        String backgroundColor = "#B3000000";
        tip.setBackgroundColor(Color.parseColor(backgroundColor));
        // Height is 40 dp converted by dpToPx. Width fills the container when
        // DensityUtil2.useFullWidth() is true and is ScreenUtil3.getScreenWidth() otherwise.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtil2.useFullWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : ScreenUtil3.getScreenWidth(), dpToPx(context, 40));
        // When the width is fixed and narrower than the container, this gravity keeps the bar
        // against the right edge.
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        tip.setLayoutParams(params);
        container.addView(tip);
        Animation animAlphaIn = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
        tip.startAnimation(animAlphaIn);
        final Animation animAlphaOut = AnimationUtils.loadAnimation(context, R.anim.alpha_out);
        animAlphaIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animAlphaOut.setAnimationListener(new TipAnimationListener(container, tip));
        // A null anchor ends the method here, after the tip has already been added and started
        // fading in.
        if(anchor == null){
            return;
        }
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // Removes the tip at once when the anchor is neither visible on screen nor shown.
                // The listener is unregistered once the tip is removed or starts fading out.
                if (!anchor.getGlobalVisibleRect(r) && !anchor.isShown()) {
                    container.removeView(tip);
                    tip.setVisibility(View.GONE);
                    anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Posted through the tip view so it runs on the UI thread. Unregistering first stops the
        // visibility check from removing the tip while it is fading out.
        tip.postDelayed(new Runnable() {
            @Override
            public void run() {
                anchor.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                tip.startAnimation(animAlphaOut);
            }
        }, 3000);

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 15 dp at density 1.5 gives 22.5
     * + 0.5 = 23.0, so 23 px.
     */
    public static int dpToPx(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
