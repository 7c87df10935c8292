/*
 * Defines one marquee message: subclasses supply the styled text and background, and show() puts
 * them into a TextView and slides it from right to left. The object listens to its own animation,
 * and when the slide ends it reports to mListener. A listener set before show() is told about the
 * end. Passing a null view reports the end at once, so whoever is waiting on onEnd still moves on.
 */
package com.dallevex.marquee;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.DensityUtil;

public abstract class BaseItem implements Animation.AnimationListener {
    public interface Listener {
        void onEnd(BaseItem item);
    }

    public Listener mListener = null;

    /**
     * Null or empty text becomes "", so the span then covers zero characters. Otherwise one
     * foreground colour span covers the whole string.
     */
    public SpannableString createColoredText(int color, String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        SpannableString str = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        str.setSpan(foregroundColorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return str;
    }

    abstract public SpannableStringBuilder createContent();

    abstract public int getBackgroundResId();

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void show(TextView view) {
        // With no view there is nothing to animate, so onEnd is called synchronously within
        // show().
        if (view == null) {
            if (mListener != null) {
                mListener.onEnd(this);
            }
            return;
        }

        SpannableStringBuilder content = createContent();
        L.info(BaseItem.class.getSimpleName(), "show " + content);
        view.setText(content);
        view.setVisibility(View.VISIBLE);
        view.setBackgroundResource(getBackgroundResId());

        DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        // Measuring with UNSPECIFIED in both directions gives the full width of the text on one
        // line, not a width clipped to the screen, so the slide distance matches the text length.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);

        int contentWidth = view.getMeasuredWidth();
        // Integer division runs first: 1080 gives 270 * 3 = 810, and 1079 gives 269 * 3 = 807.
        int aniWidth = width / 4 * 3;

        // 从屏幕四分之三处滚动到内容几乎完全移出左侧
        TranslateAnimation animation = new TranslateAnimation(aniWidth, -(contentWidth - DensityUtil.dip2px(view.getContext(), 10)), 0, 0);
        animation.setDuration(8000);
        animation.setInterpolator(new LinearInterpolator());
        // Registering this object routes the end of the slide to onAnimationEnd, which is the only
        // path to the listener after a real show.
        animation.setAnimationListener(this);
        animation.startNow();
        view.setAnimation(animation);
        view.startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The listener is read at the moment the animation ends, so clearing it beforehand
        // suppresses the callback.
        if (mListener != null) {
            mListener.onEnd(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
