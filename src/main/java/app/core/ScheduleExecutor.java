package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.channel.effect.impl.marquee.MarqueeExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯执行器: each item crosses the container from its right edge until it has left on the left;
 * the next one may start once the current one has moved clear by its own width. While more items
 * wait in the scheduler the faster speed is used.
 */
public class ScheduleExecutor extends MarqueeExecutor {

    public interface LeftCountListener {
        int getLeftCount();
    }

    private LeftCountListener mLeftCountListener;
    private ObjectAnimator mAnimator;
    private final List<ObjectAnimator> mAnimators = new ArrayList<>();

    public void setLeftCountListener(LeftCountListener listener) {
        mLeftCountListener = listener;
    }

    @Override
    public long executeMarqueeAction(Context context, final ViewGroup parent, @NonNull final IMarqueeItemView item) {
        final View view = item.getView();
        if (view == null) {
            return sDefaultMillis;
        }
        int screenWidth = getScreenWidth(context, isLandscape(context));
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : screenWidth;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int viewWidth = view.getMeasuredWidth();

        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, item.getViewHeight(context));
        lp.topMargin = item.getViewTop(context);
        parent.addView(view, lp);

        float secPerScreen = mLeftCountListener != null && mLeftCountListener.getLeftCount() > 0 ? sSecPerScreen1 : sSecPerScreen2;
        float msPerPixel = secPerScreen * 1000 / screenWidth;
        long duration = (long) ((parentWidth + viewWidth) * msPerPixel);

        view.setTranslationX(parentWidth);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, parentWidth, -viewWidth);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimators.remove(animation);
                parent.removeView(view);
                item.onStop();
                if (mAnimator == animation) {
                    mAnimator = null;
                }
            }
        });
        mAnimator = animator;
        mAnimators.add(animator);
        item.onStart(duration);
        animator.start();
        // the next item follows once this one has moved its own width plus the gap
        return (long) (viewWidth * msPerPixel) + sIntervalMillis;
    }

    @Override
    public void revert(ViewGroup context) {
        super.revert(context);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        for (ObjectAnimator running : new ArrayList<>(mAnimators)) {
            running.cancel();
        }
    }
}
