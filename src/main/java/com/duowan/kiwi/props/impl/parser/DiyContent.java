/*
 * Describes the diy_content text area, adding stroke, gradient-span and width-reveal animation
 * settings to TextArea. setText fits the text to the view's layout width and paints it with a
 * GradientSpan. The span uses the text color at both ends, plus the stroke color and stroke width.
 * getAnimationRunnable builds a task that makes the view visible and, when the animation is
 * enabled, animates its width from 0 to its current width. The task then hands that animator to
 * the decoration view.
 */
package com.duowan.kiwi.props.impl.parser;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.kiwi.props.impl.parser.base.TextArea;
import com.duowan.kiwi.props.impl.view.decoration.GiftDecorationView;
import com.google.gson.annotations.SerializedName;

import app.core.GradientSpan;
import app.core.WidthAnimatorListener;

public class DiyContent extends TextArea {
    public int strokeWidth;
    public String strokeColor;
    @SerializedName("animationStyle")
    public int style;
    public int animationOffset;
    public int animationDuration;

    /**
     * A negative offset or duration disables the animation. 0 passes, so a duration of 0 still
     * starts the animator.
     */
    private boolean checkParamValid() {
        return animationOffset >= 0 && animationDuration >= 0;
    }

    public Runnable getAnimationRunnable(GiftDecorationView giftDecorationView, View view) {
        return () -> {
            view.setVisibility(View.VISIBLE);
            // A style of 0 or below, or invalid params, only makes the view visible, with no
            // animation.
            if (style > 0 && checkParamValid()) {
                // The width is read when the task runs, so the view must already be laid out; a
                // width of 0 gives a 0-to-0 animation.
                int width = view.getWidth();
                // reveal the view by growing its width from 0
                ValueAnimator animator = ValueAnimator.ofInt(0, width).setDuration(animationDuration);
                animator.addUpdateListener(animator1 -> {
                    int w = (int) animator1.getAnimatedValue();
                    setViewWidth(view, w);
                });
                animator.addListener(new WidthAnimatorListener(this, view));
                animator.start();
                giftDecorationView.setAnimator(animator);
            }
        };
    }

    public final void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Changes the view's existing params in place, so the view must already have layout
        // params.
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    public void setText(TextView textView, String text) {
        // Null or empty text leaves the view's current text unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        CharSequence content = text;
        // Only a positive width truncates the text; WRAP_CONTENT (-2) and MATCH_PARENT (-1) skip
        // ellipsizing.
        int maxWidth = textView.getLayoutParams().width;
        if (maxWidth > 0) {
            content = TextUtils.ellipsize(text, textView.getPaint(), maxWidth, TextUtils.TruncateAt.END); //依据view宽度进行最大适应的截取文本
        }

        // both gradient ends use the configured text color
        int[] gradientArray = new int[2];
        // parseColor throws IllegalArgumentException on an unparsable string, so textColor and
        // strokeColor must be valid color strings such as #RRGGBB.
        int textColorDefined = Color.parseColor(textColor);
        for (int i = 0; i < gradientArray.length; i++) {
            gradientArray[i] = textColorDefined;
        }
        SpannableString spannableString = new SpannableString(content);
        // The span covers the whole text, after any truncation.
        spannableString.setSpan(new GradientSpan(gradientArray, Color.parseColor(strokeColor),
                strokeWidth), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public String toString() {
        return "DiyContent{" +
                "strokeWidth=" + strokeWidth +
                ", strokeColor='" + strokeColor + '\'' +
                ", style=" + style +
                ", animationOffset=" + animationOffset +
                ", animationDuration=" + animationDuration +
                ", textSize=" + textSize +
                ", textColor='" + textColor + '\'' +
                ", maxLines=" + maxLines +
                ", center=" + center +
                ", bold=" + bold +
                ", alignment=" + alignment +
                ", xOffset=" + xOffset +
                ", yOffset=" + yOffset +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
