/*
 * A frame view that shows a one-time feature guide: it inflates a layout holding an animation view
 * and a tips panel, and showGuide plays the animation and reveals the tips. Tapping the close
 * image routes to onIknowClicked, and so does tapping anywhere on the view while the injected
 * live-ad check reports true. onIknowClicked clears the stored show-guide flag, hides both parts
 * and reports a click event. The removal listener and the live-ad check come in through setters
 * and stay null until set.
 */
package com.duowan.kiwi.inputbar.impl.view.magazine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.inputbar.api.listener.IRemoveViewListner;
import com.duowan.kiwi.inputbar.api.view.IMagazineFeatureGuideView;
import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;

import app.core.ConfigStore2;
import app.core.ServiceCenter2;

public class MagazineFeatureGuideView extends FrameLayout implements IMagazineFeatureGuideView {

    public static final String TAG = "MagazineFeatureGuideView";

    public KiwiAnimationView mGuideView;
    public LinearLayout mTipsLayout;
    /**
     * Called from hideGuide so the owner can remove this view; null means no one is told.
     */
    public IRemoveViewListner mListener;
    /**
     * Queried on root clicks; while it is null, root clicks do nothing.
     */
    public LiveAdIsShown mLiveAdIsShown;

    public MagazineFeatureGuideView(Context context) {
        super(context);
        initView(context);
    }

    public MagazineFeatureGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MagazineFeatureGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors; the layout is attached to this view, so the child lookups
     * must follow the inflate.
     */
    public final void initView(Context context) {
        KLog.info(TAG, "init MagazineFeatureGuideView");
        LayoutInflater.from(context).inflate(R.layout.layout_magazine_feature_guide, this, true);
        mGuideView = (KiwiAnimationView) findViewById(R.id.magazine_high_assistant_guide_view);
        mTipsLayout = (LinearLayout) findViewById(R.id.animation_tips_layout);
        findViewById(R.id.close_image_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "mCloseImg click ");
                onIknowClicked();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "mRootView click ");
                // only dismisses on a root click while the live ad is shown
                if (null != mLiveAdIsShown && mLiveAdIsShown.liveAdIsShown()) {
                    onIknowClicked();
                }
            }
        });
    }


    /**
     * Clears the flag before hiding so the guide is not offered again, then reports the dismissal.
     */
    public final void onIknowClicked() {
        ConfigStore2.setShowMagazineGuide(false);
        hideGuide();
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Magazine/FirstTips/Iknow");
    }

    public final void hideGuide() {
        KLog.info(TAG, "hideGuide");
        // The animation view is hidden only when visible; the tips panel is hidden every time,
        // after the listener has run.
        if (null != mGuideView && View.VISIBLE == mGuideView.getVisibility()) {
            mGuideView.setVisibility(View.GONE);
        }
        if (null != mListener) {
            mListener.onRemoveView();
        }
        mTipsLayout.setVisibility(GONE);
    }


    @Override
    public void showGuide() {
        KLog.info(TAG, "showGuide");
        mGuideView.playAnimation();
        mTipsLayout.setVisibility(VISIBLE);
    }

    @Override
    public void setListener(IRemoveViewListner listener) {
        this.mListener = listener;
    }

    @Override
    public void setLiveAdIsShown(LiveAdIsShown listener) { mLiveAdIsShown = listener; }

}
