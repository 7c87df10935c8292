/*
 * Hosts the match community list inside a slider container that switches between half and full
 * screen in portrait and keeps a fixed layout in landscape. Slider changes, rotations and
 * show/hide transitions all end in the same steps. They set the close button and the slider tip
 * bar, tell the community module whether it is FULL or HALF, and post a screen orientation event
 * whose value getScreenType derives from the orientation and the presenter's half-screen flag. The
 * orientation presenter is initialised in onViewCreated. The live-game handler is registered there
 * and unregistered in onDestroyView, so those two calls must stay paired.
 */
package com.duowan.kiwi.matchcommunity.impl.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityModule;
import com.duowan.kiwi.matchcommunity.api.IMatchCommunityUI;
import com.duowan.kiwi.matchcommunity.event.MatchCommunityEvent;
import com.duowan.kiwi.matchcommunity.impl.R;
import com.duowan.kiwi.matchcommunity.impl.gamechanger.IOrientationChangeView;
import com.duowan.kiwi.matchcommunity.impl.view.slider.MatchCommunityUpDownContainer;

import de.greenrobot.event.ThreadMode;

import common.ChannelEvents;
import common.EventCenter;
import app.core.EventHandler;
import common.GameOrientationChangePresenter;
import common.MatchCommunityReport;
import common.ScreenUtils;
import app.core.ServiceCenter2;

/**
 * 横竖屏总fragment
 */
public class GameMatchCommunitySingleListFragment extends BaseMatchCommunitySingleList implements IOrientationChangeView {

    public static final String TAG = "GameMatchCommunitySingleListFragment";

    private View mRNRootContainer;
    private MatchCommunityUpDownContainer mSliderRootContainer;
    private View mSpaceContainer;
    private View mSliderUpDownBar;

    /**
     * Created with the fragment, so it exists before any view callback; its isHalfScreen and
     * shouldShowReactContent answers drive getScreenType, getShape and the live-game handler.
     */
    private GameOrientationChangePresenter mGameOrientationChangePresenter = new GameOrientationChangePresenter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The root is final so the slider listener below can look up the close button in it on
        // every later slide.
        final View root = inflater.inflate(R.layout.match_community_container_layout, group, false);
        mSliderRootContainer = root.findViewById(R.id.match_community_root_container);
        mSliderRootContainer.setOnSliderChangeListener(new MatchCommunityUpDownContainer.OnSliderChangeListener() {
            @Override
            public void onSliderChanged(View view, boolean isFullScreen) {
                // Reads the application's current configuration at the moment of the slide, so the
                // close button and tip bar follow whatever orientation is active then.
                updateScreenState(root, isFullScreen, BaseApp.gContext.getResources().getConfiguration());
            }

            @Override
            public void onDownSlideClick(View view) {
                // The down-slide click is reported first, then the community is hidden exactly as
                // a tap on the blank space hides it.
                MatchCommunityReport.report("usr/click/post-list-downslide/community");
                sendHideEvent();
                IMatchCommunity iMatchCommunity = ServiceCenter2.getService(IMatchCommunity.class);
                iMatchCommunity.getMatchCommunityModule().onCommunityHidden();
            }
        });
        mRNRootContainer = root.findViewById(R.id.match_community_rn_root_react_container);
        mSpaceContainer = root.findViewById(R.id.match_community_space_view);
        // The blank space above the panel acts as a dismiss area: onRefreshClick hides the
        // community and notifies the module.
        mSpaceContainer.setOnClickListener(view -> onRefreshClick(view));

        mSliderUpDownBar = root.findViewById(R.id.match_community_slider_up_down_tip_bar);
        // Starts in the half-screen state (false), so the tip bar is visible in portrait and
        // invisible in landscape.
        updateSliderBarVisibility(BaseApp.gContext.getResources().getConfiguration(), false);
        return root;
    }

    private void onRefreshClick(View view) {
        sendHideEvent();
        IMatchCommunity iMatchCommunity = ServiceCenter2.getService(IMatchCommunity.class);
        iMatchCommunity.getMatchCommunityModule().onCommunityHidden();
    }

    /**
     * Landscape always hides the tip bar; in portrait it shows only in half screen, e.g. portrait
     * with isFullScreen true gives INVISIBLE. INVISIBLE rather than GONE keeps the bar's layout
     * space. A null config or an unset bar makes this a no-op.
     */
    private void updateSliderBarVisibility(Configuration newConfig, boolean isFullScreen) {
        if (newConfig == null) {
            return;
        }
        if (mSliderUpDownBar == null) {
            return;
        }
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mSliderUpDownBar.setVisibility(View.INVISIBLE);
        } else {
            mSliderUpDownBar.setVisibility(isFullScreen ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Close button shows only for full screen in portrait: full screen in landscape gives true &&
     * !true = false, so it is hidden. The module gets FULL or HALF from isFullScreen, while the
     * posted event value comes from getScreenType, which reads the presenter's half flag instead.
     */
    private void updateScreenState(View root, boolean isFullScreen, Configuration configuration) {

        View close = root.findViewById(R.id.match_community_close);
        int orientation = configuration.orientation;
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (close != null) {
            setCloseButtonVisibility(root, isFullScreen && !isLandscape);
        }

        updateSliderBarVisibility(configuration, isFullScreen);

        IMatchCommunity iMatchCommunity = ServiceCenter2.getService(IMatchCommunity.class);
        iMatchCommunity.getMatchCommunityModule().setScreenType(isFullScreen ? IMatchCommunityModule.ScreenType.FULL : IMatchCommunityModule.ScreenType.HALF);

        int screenType = getScreenType(BaseApp.gContext.getResources().getConfiguration());
        KLog.info(TAG, "setCloseButtonVisibility orientation: " + screenType);
        //滑动或旋转导致的全半屏状态切换
        EventCenter.post(new MatchCommunityEvent.MatchCommunityScreenOrientationChanged(screenType));
    }

    /**
     * Accepts getView(), which can be null after the view is gone; a null root or a layout without
     * the close button leaves everything unchanged.
     */
    public void setCloseButtonVisibility(View root, boolean isFull) {
        if (root == null) {
            return;
        }
        View close = root.findViewById(R.id.match_community_close);
        if (close != null) {
            close.setVisibility(isFull ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化横竖屏样式
        mGameOrientationChangePresenter.init(BaseApp.gContext.getResources().getConfiguration(), IMatchCommunityUI.StartMode.CHANNEL_PAGE.getValue());
        // Every new view starts the module in HALF, matching the slider's initial state.
        IMatchCommunity iMatchCommunity = ServiceCenter2.getService(IMatchCommunity.class);
        iMatchCommunity.getMatchCommunityModule().setScreenType(IMatchCommunityModule.ScreenType.HALF);

        //处理半屏事件~
        EventCenter.register(mGameLiveEvent);
    }

    @Override
    protected int getScreenType(Configuration newConfig) {
        // Landscape wins regardless of half or full; in portrait the presenter's flag picks
        // VERTICAL_HALF or VERTICAL_FULL. newConfig must not be null.
        int orientation = newConfig.orientation;
        //半屏可以没有，但是横屏一定是横屏才有的设置
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? MatchCommunityEvent.MatchCommunityScreenOrientationChanged.ScreenType.LANDSCAPE.getValue() :
                isHalfScreen() ? MatchCommunityEvent.MatchCommunityScreenOrientationChanged.ScreenType.VERTICAL_HALF.getValue() : MatchCommunityEvent.MatchCommunityScreenOrientationChanged.ScreenType.VERTICAL_FULL.getValue();
    }

    @Override
    protected int getContainerId() {
        // Container id handed to the base class; it is the inner react container, distinct from
        // the view kept in mRNRootContainer.
        return R.id.match_community_react_container;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide, the panel snaps back to its resting position and the module returns to HALF, so
        // the next show starts half screen. On show, the current screen type is re-posted and the
        // tip bar is reset to its half-screen visibility.
        if (hidden) {
            if (mSliderRootContainer != null) {
                mSliderRootContainer.resetPanelPosition();
            }
            IMatchCommunity iMatchCommunity = ServiceCenter2.getService(IMatchCommunity.class);
            iMatchCommunity.getMatchCommunityModule().setScreenType(IMatchCommunityModule.ScreenType.HALF);
        } else {
            int screenType = getScreenType(BaseApp.gContext.getResources().getConfiguration());
            KLog.info(TAG, "onHiddenChanged orientation: " + screenType);
            EventCenter.post(new MatchCommunityEvent.MatchCommunityScreenOrientationChanged(screenType));
            updateSliderBarVisibility(BaseApp.gContext.getResources().getConfiguration(), false);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a switch to landscape forces the close button and tip bar hidden; returning to
        // portrait leaves their previous visibility in place.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏的时候
            setCloseButtonVisibility(getView(), false);
            updateSliderBarVisibility(newConfig, false);
        }
        //发横竖屏的时候的，带状态的 event ~
        int screenType = getScreenType(newConfig);
        KLog.info(TAG, "onConfigurationChanged orientation: " + screenType);
        EventCenter.post(new MatchCommunityEvent.MatchCommunityScreenOrientationChanged(screenType));

        mGameOrientationChangePresenter.onConfigurationChanged(newConfig);
        IMatchCommunity iMatchCommunity = ServiceCenter2.getService(IMatchCommunity.class);
        // Every rotation puts the module back into HALF.
        iMatchCommunity.getMatchCommunityModule().setScreenType(IMatchCommunityModule.ScreenType.HALF);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        IMatchCommunity iMatchCommunity = ServiceCenter2.getService(IMatchCommunity.class);
        // Destroying the view sets the module to FULL, the opposite of the HALF set when the view
        // was created.
        iMatchCommunity.getMatchCommunityModule().setScreenType(IMatchCommunityModule.ScreenType.FULL);
        //取消半屏事件的处理~
        EventCenter.unregister(mGameLiveEvent);
    }

    /**
     * Kept in a field so the same instance registered in onViewCreated is unregistered in
     * onDestroyView. Events arrive on the main thread and post a panel-state change with both
     * flags false, but only when the presenter says react content is shown.
     */
    private Object mGameLiveEvent = new Object() {
        @EventHandler(threadMode = ThreadMode.MainThread)
        public void onMatchCommunityEvent(MatchCommunityEvent.GameLiveEvent event) {
            if (showReactContent()) {
                EventCenter.post(new ChannelEvents.PanelStateChanged(false, false));
            }
        }
    };

    @Override
    public LinearLayout getSliderRootContainer() {
        return mSliderRootContainer;
    }

    @Override
    public View getSpaceView() {
        return mSpaceContainer;
    }

    @Override
    public View getRNRootContainer() {
        return mRNRootContainer;
    }

    @Override
    public boolean isHalfScreen() {
        return mGameOrientationChangePresenter.isHalfScreen();
    }

    private boolean showReactContent() {
        return mGameOrientationChangePresenter.shouldShowReactContent();
    }

    @Override
    public String getPosition() {
        // Uses ScreenUtils, not this fragment's configuration, to pick the orientation tag.
        return ScreenUtils.isLandscape() ? "horizontalscreen" : "verticalscreen";
    }

    @Override
    public String getShape() {
        // Shape tag follows the presenter's half-screen flag.
        return isHalfScreen() ? "half" : "full";
    }

}
