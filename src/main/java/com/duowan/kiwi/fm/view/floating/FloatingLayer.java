/*
 * Positions a floating overlay and its containers (PK panel, H5 activity view, flow and effect
 * containers, and the listener's chat view) from two inputs: whether the meeting has video and
 * whether a PK session is active. initViews inflates the layout, wraps the H5 stub and creates a
 * PK presenter that inflates the PK stub the first time it asks for a view. register binds to the
 * meeting module's hasVideo and the PK module's PK info, and any change to either re-runs
 * updateLayoutForState. unregister releases those bindings along with the presenters. The flow and
 * effect containers come from setEffectView, and the chat view comes from setOnLayerListener.
 */
package com.duowan.kiwi.fm.view.floating;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.HUYA.MakeFriendsPKInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.R;
import com.duowan.kiwi.channel.effect.api.widget.EffectContainer;
import com.duowan.kiwi.channel.effect.api.widget.FlowContainer;
import com.duowan.kiwi.fm.module.api.IFMModule;
import com.duowan.kiwi.fm.presenter.FMRoomPKPresenter;
import com.duowan.kiwi.fm.presenter.IFMRoomPKPresenter;
import com.duowan.kiwi.fm.view.IFMRoomPKView;
import com.duowan.kiwi.fm.view.activity.ActivityH5Container;
import com.duowan.kiwi.livead.api.adh5activity.view.activityweb.ActivityWebContainer;
import com.duowan.kiwi.livead.api.adh5activity.view.activityweb.ActivityWebPresenter;
import com.duowan.kiwi.meeting.api.IMeetingComponent;

import app.core.ViewInflater;
import app.core.DensityUtil2;
import app.core.FmFlowPresenter;
import app.core.ViewMarginHelper;
import app.core.FMRoomPKView;
import app.core.ServiceCenter2;

public class FloatingLayer extends FrameLayout implements IFloatingLayer {

    /**
     * Created in initViews; its createPKView hook inflates the PK stub on demand.
     */
    public IFMRoomPKPresenter mPKPresenter;
    /**
     * Stays null until inflatePKView runs; mPkContainer is the inflated stub and receives top
     * margins in the PK states.
     */
    public IFMRoomPKView mPKView;
    public FmFlowPresenter mFlowPresenter;
    public ActivityWebContainer mActivityWebContainer;
    public ActivityWebPresenter mActivityWebPresenter;
    public ActivityH5Container mActivityH5Container;
    public FlowContainer mFloatContainer;
    public EffectContainer mEffectContainer;
    public OnLayerListener mOnLayerListener;
    public View mPkContainer;

    /**
     * Static, so both are read once from app resources when the class loads; CHAT_PK_TOP is used
     * only while a PK session runs without video.
     */
    public static final int CHAT_TOP = BaseApp.gContext.getResources().getDimensionPixelSize(2131166201);
    public static final int CHAT_PK_TOP = BaseApp.gContext.getResources().getDimensionPixelSize(2131166200);
    /**
     * Height of a 16:9 video spanning the screen's short side, with integer division: a 1080 px
     * short side gives 9720 / 16 = 607.
     */
    public final int VIDEO_HEIGHT = ArkValue.gShortSide * 9 / 16;

    public FloatingLayer(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public FloatingLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FloatingLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public interface OnLayerListener {
        View getChatView();

        void onH5VisibleChanged(boolean visible);
    }

    /**
     * Handles only ConstraintLayout and RelativeLayout parents; with any other LayoutParams type,
     * the layer's position is left unchanged.
     */
    private void layoutBelow(@IdRes int topTo) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).topToBottom = topTo;
            setLayoutParams(lp);
        }else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams)lp).addRule(RelativeLayout.BELOW, topTo);
            setLayoutParams(lp);
        }
    }

    /**
     * Binds the given activity to the PK presenter; addPKDuration below unbinds it.
     */
    public void startOrStopPkMode(Activity activity) {
        if (mPKPresenter != null) {
            mPKPresenter.bindActivity(activity);
        }
    }

    public void addPKDuration(Activity activity) {
        if (mPKPresenter != null) {
            mPKPresenter.unbindActivity(activity);
        }
    }

    public FmFlowPresenter getFMFlowPresenter() {
        return mFlowPresenter;
    }

    public boolean isWebViewVisible() {
        return mActivityH5Container != null && mActivityH5Container.getActivityVisible();
    }

    /**
     * ViewStub.inflate can run only once because the stub leaves the hierarchy, and the mPKView
     * null check ensures it runs once. The relayout afterwards gives the new container its state
     * margins.
     */
    public final void inflatePKView() {
        if (mPKView == null) {
            ViewStub pkStub = findViewById(R.id.fl_container_pk);
            mPkContainer = pkStub.inflate();
            mPKView = new FMRoomPKView(mPkContainer);
            updateLayout();
        }
    }

    public final int getDimensionPixel(int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public final void initViews(Context context) {

        // Inflates into this layer itself, so the stubs looked up below are its own descendants.
        ViewInflater.inflate(context,2131493593,this);

        ViewStub h5Stub = (ViewStub) findViewById(R.id.h5_container);
        if (h5Stub != null) {
            mActivityH5Container = new ActivityH5Container();
            mActivityH5Container.onViewCreated(h5Stub);
            // Visibility is passed on only when a listener is set, and the relayout runs only when
            // the H5 view becomes visible.
            mActivityH5Container.setH5OnVisibleChangeListener(visible -> {
                if (mOnLayerListener != null) {
                    mOnLayerListener.onH5VisibleChanged(visible);
                    if (visible) {
                        updateLayout();
                    }
                }
            });
        }

        // Deferring inflation to createPKView keeps the PK stub uninflated until the presenter
        // first needs a view.
        mPKPresenter = new FMRoomPKPresenter() {
            @Override
            public IFMRoomPKView createPKView() {
                if (mPKView == null) {
                    inflatePKView();
                }
                return mPKView;
            }
        };

    }

    @Override
    public void register() {
        // The flow presenter exists only after setEffectView, and the PK view only after
        // inflation, so each is registered only if present.
        if (mFlowPresenter != null) {
            mFlowPresenter.onAttach();
        }

        if (mPKPresenter != null){
            mPKPresenter.register();
        }

        if (mPKView != null) {
            mPKView.register();
        }

        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindHasVideo(this, new ViewBinder<FloatingLayer, Boolean>() {
            @Override
            public boolean bindView(FloatingLayer viewGroup, Boolean hasVideo) {
                // The hasVideo value fills the hasMic slot, and the PK state is re-read from the
                // PK module each time.
                updateLayoutForState(hasVideo, isPKSessionActive(ServiceCenter2.getService(IFMModule.class).getPKModule().getPKInfo()));
                return true;
            }
        });
        ServiceCenter2.getService(IFMModule.class).getPKModule().bindPKInfo(this, new ViewBinder<FloatingLayer, MakeFriendsPKInfo>() {
            @Override
            public boolean bindView(FloatingLayer floatingLayer, MakeFriendsPKInfo makeFriendsPKInfo) {
                // Here the new PK info is used directly, while video state is read fresh from the
                // meeting module.
                updateLayoutForState(
                        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo(),
                        isPKSessionActive(makeFriendsPKInfo)
                );
                return false;
            }
        });
    }

    /**
     * Active means a nonzero session id and a status other than 1 or 2. For example, session 5
     * with status 0 gives true, status 2 gives false, and null info gives false.
     */
    public final boolean isPKSessionActive(MakeFriendsPKInfo pkInfo) {
        if (pkInfo == null || pkInfo.lPKSessionId == 0) {
            return false;
        }
        if (pkInfo.iStatus != 1 && pkInfo.iStatus != 2) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing until setEffectView has supplied the container; its LayoutParams are cast to
     * the RelativeLayout type.
     */
    public final void setEffectBottomMargin(int bottomMargin){
        if (mEffectContainer != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEffectContainer.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            mEffectContainer.setLayoutParams(layoutParams);
        }
    }

    public void setEffectView(FlowContainer floatContainer, EffectContainer effectContainer){
        // With either container null, nothing changes. The flow presenter is created once, and its
        // onCreateView returns whatever mFloatContainer holds at call time.
        if (floatContainer != null && effectContainer != null) {
            mFloatContainer = floatContainer;
            mEffectContainer = effectContainer;

            if (mFlowPresenter == null) {
                mFlowPresenter = new FmFlowPresenter() {
                    @Override
                    public FlowContainer onCreateView() {
                        return mFloatContainer;
                    }
                };
            }

            if (mFloatContainer != null) {
                mFloatContainer.setDIYTextureContainer(mEffectContainer);
                updateLayout();
            }
        }
    }

    public void setOnLayerListener(OnLayerListener listener) {
        mOnLayerListener = listener;
    }

    @Override
    public void unregister() {
        // Reverses register and also destroys the H5 container, then drops both module bindings.
        if (mFlowPresenter != null) {
            mFlowPresenter.onDetach();
        }

        if (mActivityWebPresenter != null) {
            mActivityWebPresenter.onPause();
        }

        if (mActivityH5Container != null) {
            mActivityH5Container.destroy();
        }

        if (mPKPresenter != null) {
            mPKPresenter.unregister();
        }

        if (mPKView != null) {
            mPKView.unregister();
        }

        ServiceCenter2.getService(IFMModule.class).getPKModule().unBindPKInfo(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindHasVideo(this);
    }

    public void onLiveEnd() {
        if (mPKPresenter != null) {
            mPKPresenter.onLiveEnd();
        }
    }

    /**
     * Reads current video and PK state from the two modules and applies them.
     */
    public void updateLayout() {
        updateLayoutForState(
                ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo(),
                isPKSessionActive(ServiceCenter2.getService(IFMModule.class).getPKModule().getPKInfo())
        );
    }

    /**
     * Packs two bits: bit 0 for video (hasMic), bit 1 for PK. hasMic true with isPKing false gives
     * state 1, and both true give state 3.
     */
    public final void updateLayoutForState(boolean hasMic, boolean isPKing) {
        int state = 0;
        if (hasMic) {
            state = state | 1;
        }
        if (isPKing) {
            state = state | 2;
        }
        if (mOnLayerListener != null) {
            // The chat view moves to the PK offset only in the PK-without-video state; every other
            // state uses CHAT_TOP.
            if (isPKing && !hasMic) {
                ViewMarginHelper.setTopMargin(mOnLayerListener.getChatView(), CHAT_PK_TOP);
            }else{
                ViewMarginHelper.setTopMargin(mOnLayerListener.getChatView(), CHAT_TOP);
            }
        }
        if (mActivityH5Container != null) {
            // The H5 right margin is the same in every state, so it is set before the switch.
            ViewMarginHelper.setRightMargin(mActivityH5Container.getView(), BaseApp.gContext.getResources().getDimensionPixelSize(2131166191));
        }
        switch (state) {
            // No video, no PK: the layer sits below the video area, the float container is pulled
            // up by a negative margin and the effect margin is -332 dp.
            case 0:{
                layoutBelow(R.id.video_bottom);
                ViewMarginHelper.setTopMargin(mFloatContainer, -getDimensionPixel(2131166061));
                setEffectBottomMargin(-DensityUtil2.dip2px(332));
                break;
            }
            // Only the first term is clamped at zero, so the resulting top margin can still be
            // negative on short screens.
            case 1:{// hasMic
                layoutBelow(R.id.bottom_input_bar);
                if (mActivityH5Container != null) {
                    ViewMarginHelper.setTopMargin(mActivityH5Container.getView(), getDimensionPixel(2131166206));
                }
                ViewMarginHelper.setTopMargin(mFloatContainer, Math.max(0, VIDEO_HEIGHT - getDimensionPixel(2131166190))
                        - getDimensionPixel(2131166048)
                        - getDimensionPixel(2131166061));
                setEffectBottomMargin(-DensityUtil2.dip2px(212));
                break;
            }
            case 2:{// isPKing
                layoutBelow(R.id.video_bottom);
                // Offset that pushes the PK container, H5 view and float container down together;
                // the effect margin grows by the same amount.
                int mask_bottom_margin = getDimensionPixel(2131166206)
                        + getDimensionPixel(2131166236);
                ViewMarginHelper.setTopMargin(mPkContainer, mask_bottom_margin - getDimensionPixel(2131166226));
                if (mActivityH5Container != null) {
                    ViewMarginHelper.setTopMargin(mActivityH5Container.getView(), getDimensionPixel(2131166048) + mask_bottom_margin);
                }
                ViewMarginHelper.setTopMargin(mFloatContainer, mask_bottom_margin - getDimensionPixel(2131166061));
                setEffectBottomMargin(-DensityUtil2.dip2px(332) - mask_bottom_margin);
                break;
            }
            case 3:{// hasMic && isPKing
                layoutBelow(R.id.bottom_input_bar);
                // With video, the PK container is placed relative to VIDEO_HEIGHT, and the float
                // container uses the same margin as state 1.
                int mask_top_margin = VIDEO_HEIGHT - getDimensionPixel(2131166226) +
                        getDimensionPixel(2131166026);
                ViewMarginHelper.setTopMargin(mPkContainer, mask_top_margin);
                if (mActivityH5Container != null) {
                    ViewMarginHelper.setTopMargin(mActivityH5Container.getView(), getDimensionPixel(2131166206));
                }
                ViewMarginHelper.setTopMargin(mFloatContainer, Math.max(0, VIDEO_HEIGHT - getDimensionPixel(2131166190))
                        - getDimensionPixel(2131166048)
                        - getDimensionPixel(2131166061));
                setEffectBottomMargin(-DensityUtil2.dip2px(332) - Math.max(0, VIDEO_HEIGHT - getDimensionPixel(2131166190))
                        - getDimensionPixel(2131166048));
                break;
            }
        }
    }
}
