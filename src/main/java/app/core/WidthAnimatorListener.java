package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.kiwi.props.impl.parser.DiyContent;

/**
 * Ends a DIY text reveal: once the width animation stops, the view wraps its content again.
 */
public class WidthAnimatorListener extends AnimatorListenerAdapter {
    private final DiyContent content;
    private final View view;

    public WidthAnimatorListener(DiyContent content, View view) {
        this.content = content;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        content.setViewWidth(view, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
