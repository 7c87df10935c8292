/*
 * Shows a gift decoration overlay made of an avatar, a nickname and a content text inside a
 * container, sized from CustomInfo for a given width. show() fills and scales the views, makes the
 * root visible while keeping the container invisible, and posts a runnable from
 * customInfo.contentInfo on the container after its animationOffset delay. dismiss() undoes this:
 * it removes that pending runnable, cancels an animator stored through setAnimator if it is
 * running, makes the container visible again and hides the whole view. The two fields mRunnable
 * and mAnimator are the state shared between these calls.
 */
package com.duowan.kiwi.props.impl.view.decoration;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.props.impl.R;
import com.duowan.kiwi.props.impl.parser.CustomInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ViewInflater;

public class GiftDecorationView extends FrameLayout {

    public SimpleDraweeView mImgAvatar;
    public TextView mTvNickname;
    public TextView mTvContent;
    public ViewGroup mContainer;

    public Animator mAnimator;
    public Runnable mRunnable;

    public GiftDecorationView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GiftDecorationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GiftDecorationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called from every constructor: inflates the layout into this view and caches the child views
     * that show() and dismiss() use.
     */
    public final void initViews(Context context) {
        ViewInflater.inflate(context, R.layout.gift_decoration_view, this);
        mImgAvatar = findViewById(R.id.img_avatar);
        mTvNickname = findViewById(R.id.tv_nickname);
        mTvContent = findViewById(R.id.tv_content);
        mContainer = findViewById(R.id.fl_container);
    }


    public void dismiss() {
        // The runnable is removed first, so a delayed callback cannot run after the view has been
        // hidden.
        if(mRunnable != null) {
            mContainer.removeCallbacks(mRunnable);
            mRunnable = null;
        }
        // Only a running animator is cancelled, but the reference is dropped in every case so a
        // later dismiss() does not touch it again.
        if(mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = null;
        // The container is left visible while the root goes GONE; show() sets it back to INVISIBLE
        // before posting the next runnable.
        mContainer.setVisibility(VISIBLE);
        setVisibility(GONE);
    }

    /**
     * Only stores the animator for dismiss() to cancel; it does not start it.
     */
    public void setAnimator(Animator animator){
        mAnimator = animator;
    }

    public void show(CustomInfo customInfo,
                     int width,
                     String avatar,
                     String nickName,
                     String content) {
        // Scale factor is the given width relative to 375; the float cast keeps fractions, e.g.
        // 1080 gives 2.88, where integer division would give 2.
        customInfo.relayout(mImgAvatar, mTvNickname, mContainer, mTvContent, width / (float) 375);
        mImgAvatar.setImageURI(avatar);
        mTvNickname.setText(nickName);
        customInfo.contentInfo.setText(mTvContent, content);
        setVisibility(VISIBLE);
        // The root becomes visible but the container stays hidden until the posted runnable or
        // dismiss() changes it.
        mContainer.setVisibility(INVISIBLE);
        // A runnable still pending from an earlier show() is removed, so quick repeated calls do
        // not leave two callbacks queued.
        if (mRunnable != null) {
            mContainer.removeCallbacks(mRunnable);
        }
        mRunnable = customInfo.contentInfo.getAnimationRunnable(this, mContainer);
        // Posted on mContainer, the same view dismiss() and the next show() remove callbacks from,
        // so the removal finds it.
        mContainer.postDelayed(mRunnable, customInfo.contentInfo.animationOffset);
    }
}
