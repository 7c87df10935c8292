/*
 * An image switcher that swaps pictures with a 200 ms shrink-out/grow-in animation and skips swaps
 * that would show the same content again. It remembers either the last resource id or the last
 * string tag it was given. Setting one kind resets the other, so the next call of the other kind
 * is compared against a cleared value.
 */
package com.duowan.kiwi.ui.widget.miniapp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.duowan.ark.util.KLog;

public class MiniAppComponentEntrance extends ImageSwitcher {
    public static final String TAG = "MiniAppComponentEntrance";
    /**
     * 0 means the current image came from a tagged drawable, or that nothing has been set yet.
     */
    public int mResId = 0;
    public String mTag = "";
    public static final String DEFAULT_TAG = "default";

    public MiniAppComponentEntrance(Context context) {
        super(context);
        initAnimations();
    }

    public MiniAppComponentEntrance(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations();
    }

    public final void initAnimations() {
        // The factory builds both switcher children; each one fills the view and stretches its
        // image to fit.
        setFactory(() -> {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LayoutParams lytp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(lytp);
            return imageView;
        });
        int duration = 200;
        ScaleAnimation in = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        in.setDuration(duration);
        setInAnimation(in);
        ScaleAnimation out = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        out.setDuration(duration);
        setOutAnimation(out);
    }

    public void setImageDrawable(String tag, Drawable drawable, boolean force) {
        // A repeated tag is ignored unless force is set, which allows replacing the drawable while
        // keeping the same tag.
        if (force || !TextUtils.equals(mTag, tag)) {
            mResId = 0;
            mTag = tag;
            super.setImageDrawable(drawable);
        } else {
            KLog.info(TAG, "setImageDrawable, tag: %s is same, just return !!!", mTag);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Repeating the current id does nothing. Clearing mTag afterwards means a following tagged
        // drawable is compared against an empty tag.
        if (mResId == resId) {
            KLog.info(TAG, "setImageResource, resId: %s is same, just return !!!", mResId);
            return;
        }
        mResId = resId;
        mTag = "";
        super.setImageResource(resId);
    }
}
