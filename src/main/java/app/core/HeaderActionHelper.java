/*
 * Attaches a header action view to a container and detaches it again, keeping the container's
 * visibility in step: attaching shows the container and detaching hides the view's former parent.
 * Both methods act only when the header action is itself a View; other implementations are
 * ignored.
 */
package app.core;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.duowan.kiwi.props.api.fragment.api.IHeaderAction;

public final class HeaderActionHelper {

    public static void addToParent(IHeaderAction headerAction, ViewGroup parent) {
        if (headerAction instanceof View) {
            View rootView = (View) headerAction;
            ViewParent oldParent = rootView.getParent();
            // Re-adding to the same parent is skipped, so repeated calls neither restyle nor
            // duplicate the view. A view held by another parent is removed first, because a View
            // can have only one parent.
            if (oldParent != parent) {
                if (oldParent instanceof ViewGroup) {
                    ((ViewGroup) oldParent).removeView(rootView);
                }
                if (rootView instanceof ViewGroup) {
                    // 支持内部view visibility变化的自动动画效果
                    ((ViewGroup) rootView).setLayoutTransition(new LayoutTransition());
                }
                rootView.setBackgroundResource(R.drawable.video_view_headerbar_bg);
                rootView.setClickable(true);
                // The empty listener plus setClickable makes the header consume taps, so they
                // don't reach views beneath it.
                rootView.setOnClickListener(v -> {

                });
                parent.setVisibility(View.VISIBLE);
                // Width fills the parent and height is fixed to the 48 dimension resource.
                parent.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, (int) rootView.getResources().getDimension(R.dimen.view_size_48));
            }
        }
    }

    public static void removeFromParent(IHeaderAction headerAction) {
        if (headerAction instanceof View) {
            View rootView = (View) headerAction;
            ViewParent oldParent = rootView.getParent();
            if (oldParent instanceof ViewGroup) {
                ViewGroup parentGroup = (ViewGroup) oldParent;
                ((ViewGroup) oldParent).removeView(rootView);
                // Hides the former parent, matching addToParent, which made it visible.
                parentGroup.setVisibility(View.GONE);
            }
        }
    }

}
