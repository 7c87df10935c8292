/*
 * A frame layout that hosts an FM room's live player fragment, a multi-PK view and a pause
 * overlay. The constructors inflate the layout, create the presenter and wire the resume button
 * and tap handling. register and unregister pass on to both the presenter and the PK view. The
 * presenter calls show and hide, which add or remove the player fragment through the listener's
 * fragment manager. They do so only when a listener is set and reports media as added.
 */
package com.duowan.kiwi.fm.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.floatingvideo.widget.PauseFrameView;
import com.duowan.kiwi.linkmic.api.ILinkMicComponent;
import com.duowan.kiwi.linkmic.api.view.IMultiPkView;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;

import app.core.AutoAdjustHelper;
import app.core.ServiceCenter2;

public class FMMediaView extends FrameLayout implements IFMMediaView {

    public static final String TAG = "FMMediaView";
    /**
     * Its scale rate and measured specs drive onMeasure while auto adjust is on.
     */
    public AutoAdjustHelper mAutoAdjustHelper = new AutoAdjustHelper();
    public FMMediaPresenter mFMMediaPresenter;
    public FMMediaViewListener mFMMediaViewListener;
    public IMultiPkView mMultiPkView;
    public FrameLayout mReplayView;
    public PauseFrameView mPauseFrameView;
    public boolean mNeedAutoAdjust = true;
    /**
     * Taken from the helper's attribute parsing. It decides whether setScaleRate may request a new
     * layout.
     */
    public boolean mNeedResizeLayout = false;

    /**
     * Supplied by the host. It gives the fragment manager for the player, tells whether media is
     * added, and receives taps.
     */
    public interface FMMediaViewListener {
        FragmentManager getFragmentManager();
        boolean isMediaAdded();
        void onSingleTap();

    }

    public float getScaleRate() {
        return mAutoAdjustHelper.getScaleRate();
    }

    public FMMediaView(Context context) {
        super(context);
        initView(context, null);
    }

    public FMMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    public FMMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        mNeedResizeLayout = mAutoAdjustHelper.initAttributes(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fm_view_living_media, this, true);
        mFMMediaPresenter = new FMMediaPresenter(this);
        mReplayView = (FrameLayout) findViewById(R.id.rl_replay);
        // The resume button goes through resumeMedia2, so its live check and toast apply here too.
        findViewById(R.id.iv_resume).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resumeFromClick(FMMediaView.this);
            }
        });

        // Makes the whole area clickable so that taps reach the listener below.
        setClickable(true);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "tap media area");
                // Taps are only logged when no listener is set.
                if (getMediaListener(FMMediaView.this) != null){
                    getMediaListener(FMMediaView.this).onSingleTap();
                }
            }
        });

        ViewGroup fl_pk = (ViewGroup) findViewById(R.id.fl_pk);
        // In the layout editor preview no PK view is added, and mMultiPkView stays null.
        if (!isInEditMode()) {
            mMultiPkView = ServiceCenter2.getService(ILinkMicComponent.class).getUI().addMultiPkVew(LayoutInflater.from(context), fl_pk);
        }
    }

    public void setAutoAdjust(boolean autoAdjust) {
        mNeedAutoAdjust = autoAdjust;
    }


    public void setFMMediaViewListener(FMMediaViewListener FMMediaViewListener) {
        mFMMediaViewListener = FMMediaViewListener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Resumes playback only while the room is live, and hides the pause overlay when the resume
     * succeeds. When the room is not live it shows a toast and returns false.
     */
    public final boolean resumeMedia2() {
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            boolean result = ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
            if (result) {
                releasePauseFrameView(false);
            }
            return result;
        } else {
            ToastUtil.showToastResId(R.string.mobile_living_replay_video_no_resume_tips);
        }
        return false;
    }

    public static boolean resumeFromClick(FMMediaView view) {
        return view.resumeMedia2();
    }

    public static FMMediaViewListener getMediaListener(FMMediaView view) {
        return view.mFMMediaViewListener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With auto adjust on, the helper turns the incoming specs into scaled ones before the
        // normal measure pass.
        if (mNeedAutoAdjust) {
            mAutoAdjustHelper.measure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(mAutoAdjustHelper.getMeasuredWidthSpec(), mAutoAdjustHelper.getMeasuredHeightSpec());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setScaleRate(float rate) {
        // A relayout is requested only when resizing is enabled and the rate moves by at least
        // 0.1. For example, 1.0 to 1.05 skips it and 1.0 to 1.2 requests it. requestLayout only
        // schedules the pass, so the rate stored just after is what measuring sees.
        if (mNeedResizeLayout && Math.abs(getScaleRate() - rate) >= 0.1f) {
            KLog.info(TAG, "setScaleRate requestLayout");
            requestLayout();
        }
        mAutoAdjustHelper.setScaleRate(rate);

    }

    @Override
    public void register() {
        mFMMediaPresenter.register();
        mMultiPkView.register();
    }

    @Override
    public void unregister() {
        mFMMediaPresenter.unregister();
        mMultiPkView.unRegister();
    }

    @Override
    public void show() {
        // Needs the listener both for isMediaAdded and for the fragment manager; without one, show
        // does nothing.
        if (mFMMediaViewListener != null) {
            if(isFMMediaAdd()){
                setVisibility(View.VISIBLE);
                ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI().addPlayerFragment(mFMMediaViewListener.getFragmentManager()
                        , R.id.media_video_id, MediaPlayerConfig.getScreenDisplayStyle());
            }
        }
    }

    @Override
    public void hide() {
        if (mFMMediaViewListener != null) {
            if(isFMMediaAdd()){
                // Clears any live status alert before the player fragment is removed and the view
                // hidden.
                ServiceCenter2.getService(ILiveStatusModule.class).hideAlert(0L);
                ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerUI().removePlayerFragment(mFMMediaViewListener.getFragmentManager(), R.id.media_video_id);
                setVisibility(View.GONE);
            }
        }
    }

    public boolean isFMMediaAdd() {
        if(mFMMediaViewListener != null){
            return mFMMediaViewListener.isMediaAdded();
        }else{
            return false;
        }
    }

    /**
     * Shows the pause overlay only when show is true and the room is live. In every other case the
     * overlay and the replay container are both hidden.
     */
    public void releasePauseFrameView(boolean show) {
        if (mReplayView == null) {
            return;
        }
        if (show && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            mReplayView.setVisibility(VISIBLE);
            if (mPauseFrameView != null) {
                mPauseFrameView.setVisibility(View.VISIBLE);
            } else {
                // The overlay is built once, added at index 0 so it sits below the container's
                // other children, and reused on later calls.
                mPauseFrameView = new PauseFrameView(getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mPauseFrameView.setLayoutParams(params);
                mReplayView.addView(mPauseFrameView, 0);
            }
        } else {
            if (mPauseFrameView != null) {
                mPauseFrameView.setVisibility(View.GONE);
            }

            mReplayView.setVisibility(View.GONE);
        }
    }

}
