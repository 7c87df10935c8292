/*
 * A frame layout that hosts the list player's video surface and overlays a loading animation, an
 * error screen with a replay button, and a background view. Each show method sets the visibility
 * of the loading and error views. showVideo fades the video layout in over 500 ms with one shared
 * alpha animator and reveals the background when the fade ends. Hiding resets the alpha to 0 and
 * hides the background. Replay taps are forwarded to the listener set by setOnReplayClickListener.
 */
package com.duowan.kiwi.videoplayer.wrapper.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.kiwi.ui.DebouncingOnClickListener;

/**
 * 列表播放直播间视图, 消化一部分UI逻辑
 */
public class ListLivePlayView extends FrameLayout {

    public interface OnReplayClickListener{
        void onReplayClick();
    }
    public static final String TAG= ListLivePlayView.class.getSimpleName();


    public FrameAnimationView mLoadingView;

    public View mErrorView;

    public ViewGroup mVideoLayout;

    public ObjectAnimator alphaAnimator;

    public FrameLayout mRootContainer;
    public View mBg;

    public ListLivePlayView(@NonNull Context context) {
        this(context,null);
    }

    public ListLivePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListLivePlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public final void initViews(final Context context) {
        // The views looked up below must exist in the inflated layout.
        LayoutInflater.from(context).inflate(2131494909,this);
        mLoadingView = (FrameAnimationView)findViewById(2131304266);
        mLoadingView.setIntercept(false);
        mErrorView = findViewById(2131297942);
        mRootContainer = (FrameLayout)findViewById(2131302214);
        mVideoLayout = (ViewGroup)findViewById(2131304263);
        mBg = findViewById(2131296829);
        // The debounced listener drops rapid repeat taps on the replay button, and a tap is
        // ignored while no listener is set.
        findViewById(2131302013).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(null != mOnReplayClickListener){
                    mOnReplayClickListener.onReplayClick();
                }
            }
        });
        initAlphaAnimator();
    }

    /**
     * Created once and reused, so showVideo and onDetachedFromWindow act on the same animation.
     */
    public final void initAlphaAnimator(){
        if (alphaAnimator == null){
            alphaAnimator = ObjectAnimator.ofFloat(mVideoLayout, View.ALPHA, 0f, 1f);
            alphaAnimator.setDuration(500);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    KLog.info(TAG,"onAnimationEnd");
                    // cancel also fires onAnimationEnd on Android, so this runs on a cancelled
                    // fade too. showVideo(false) hides the background again right after
                    // cancelling.
                    if (mBg != null){
                        mBg.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }
            });
        }

    }

    public ViewGroup getVideoLayout() {
        return mVideoLayout;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        alphaAnimator.cancel();
        if(mVideoLayout != null) {
            mVideoLayout.setAlpha(0);
        }
    }

    /**
     * 展示加载动画
     */
    public void showLoading(){
        mLoadingView.setVisibility(VISIBLE);
        mErrorView.setVisibility(INVISIBLE);
    }

    /**
     * 展示播放错误画面
     */
    public void showError() {
        mLoadingView.setVisibility(INVISIBLE);
        mErrorView.setVisibility(VISIBLE);
    }

    /**
     * Hides both overlays so the video surface underneath is uncovered.
     */
    public void showTextureView(){
        mLoadingView.setVisibility(INVISIBLE);
        mErrorView.setVisibility(INVISIBLE);
    }

    /**
     * Showing starts the fade only when the alpha is not already 1, so repeated PLAY states do not
     * restart it. Hiding sets the alpha to 0 before cancelling, so the cancel does not leave the
     * layout partly visible.
     */
    public void showVideo(boolean show){
        if(show){
            if (mVideoLayout.getAlpha() != 1f){
                alphaAnimator.start();
            }
        } else {
            if (mVideoLayout.getAlpha() != 0){
                mVideoLayout.setAlpha(0);
            }
            alphaAnimator.cancel();
            mBg.setVisibility(View.INVISIBLE);
        }

    }

    public void setPlayerBackgroundResource(int drawable){
        mBg.setBackgroundResource(drawable);
    }

    public OnReplayClickListener mOnReplayClickListener;
    public void setOnReplayClickListener(OnReplayClickListener onReplayClickListener) {
        this.mOnReplayClickListener = onReplayClickListener;
    }
}
