/*
 * Shows the live-room interaction panel as a ViewPager of component pages under a title tab strip.
 * In landscape it is a side panel; in portrait it sits below a computed top padding. onViewCreated
 * reads the fragment arguments, builds the component list, loads it into the adapter and selects
 * the requested index. onHiddenChanged repeats this each time the hidden fragment is shown again.
 * Event-bus subscribers switch pages by component type, index or interactive id, and several
 * events close the panel by hiding it in a fragment transaction. reportInteractive reads and
 * clears the mIsFragmentShow and mIsPageTitleClick flags to decide whether a page view also counts
 * as a click or a slide.
 */
package com.duowan.kiwi.interaction.impl.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.astuetz.PagerSlidingTabStrip;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.common.util.FoldedScreenHelper;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionMgr;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.helper.ComponentReportHelper;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.impl.ActivityRootViewListener;
import com.duowan.kiwi.interaction.impl.AllInteractionMgr;
import com.duowan.kiwi.interaction.impl.R;
import com.duowan.kiwi.interaction.impl.util.AllInteractionHelper;
import com.duowan.kiwi.interaction.impl.view.InteractionTitleTabStrip;
import com.duowan.kiwi.interaction.impl.view.ad.RtbAdButton;
import com.duowan.kiwi.interaction.impl.view.btn.ComponentViewCreator;
import com.duowan.kiwi.interaction.impl.view.btn.ReactButton;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.ui.live.dynamic.DynamicallyRecyclableFragment;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.kiwi.hyext.delegate.api.GameIdHelper;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.delegate.api.HyExtReportHelper;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.miniapp.MiniAppInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.core.ComponentPanelUtils;
import app.core.DensityUtil2;
import app.core.DisplayRatioConfig;
import app.core.LandscapeChecker;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.CloseInteractionPanelEvent;
import app.core.OrientationUtil;
import app.core.ListUtils;
import app.core.ScreenUtil3;
import app.core.SelectPageByIdEvent;
import app.core.ServiceCenter2;
import app.core.SharedStringCache;

public class InteractionFragment extends DynamicallyRecyclableFragment
{
    public static final String TAG = "InteractionFragment";
    public static final String KEY_OPEN_COMPONENT_INDEX = "key_open_component_index";
    public static final String KEY_IS_LANDSCAPE_FROM_OPEN = "key_is_landscape_from_open";
    public static final String KEY_USE_TRANSLUCENT_STATUS = "key_live_room_use_translucent_status";
    public static final String KEY_FROM_INPUT_BAR = "key_from_input_bar";
    public static final String KEY_INPUT_ENTRY_COM_ID = "key_input_entry_com_id";
    public static final String KEY_CURRENT_PAGE_ANCHOR_ID = "key_current_page_anchor_id";

    /**
     * Long and short screen sides, captured once when the class loads, so they do not depend on
     * the orientation at that moment; for a 1080x2340 screen SCREEN_HEIGHT is 2340 and
     * SCREEN_WIDTH is 1080.
     */
    public static final int SCREEN_HEIGHT = Math.max(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight());
    public static final int SCREEN_WIDTH = Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight());

    /**
     * Filled from the fragment arguments by updateArguments each time the view is created or shown
     * again, so values set here or through the setters are overwritten whenever a bundle is
     * present.
     */
    public boolean mIsLandscape = false;
    public boolean mUseTranslucentStatus = false;
    public boolean mFromInputBar = false;
    /**
     * -1 means no page was requested; onComponentViewListChanged only moves the pager when this
     * index is inside the list.
     */
    public int mSelectComponentIndex = -1;
    public int mInputEntryComId = 0;
    /**
     * When false, onCreateAnimator returns null, so show and hide happen without a transition.
     */
    public boolean mNeedAnimation = true;

    public ViewGroup mTabStripContainer;
    public InteractionTitleTabStrip mTabStrip;
    public View mAllInteractionBtn;
    public BaseViewPager mViewPager;
    public InteractionFragmentAdapter mInteractionAdapter;
    public LinearLayout mInteractionPanelAreaContainer;
    public IInteractionMgr.OnVisibleChangeListener mOnVisibleChangeListener;

    /**
     * Created in onViewCreated only when still null, so the same creator and its tab views are
     * reused if the view is recreated on the same instance.
     */
    public ComponentViewCreator mInteractionComponentView;
    /**
     * Created only for translucent-status star show or FM rooms; when null, the fragment height is
     * not adjusted to the keyboard.
     */
    public ActivityRootViewListener mActivityRootViewListener;

    /**
     * Both values come from dynamic config once per instance; needRelease parses the level string
     * as a JSON int array.
     */
    public boolean mNeedReleaseWhenTrimMemory;
    public String mLevelArrayReleaseWhenTrimMemory;

    public InteractionFragment() {
        mNeedReleaseWhenTrimMemory = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("KEY_NEED_RELEASE_COMPONENT_WHEN_LOW_MEMORY", false);
        mLevelArrayReleaseWhenTrimMemory = ServiceCenter2.getService(IDynamicConfigModule.class).getString("KEY_LEVEL_ARRAY_RELEASE_COMPONENT_WHEN_LOW_MEMORY", "[15]");
    }

    /**
     * Decides which panel set this instance shows. Only ORIGIN can display the all-interaction
     * button, and event handlers compare their resolved type against this so that only the
     * matching instance reacts.
     */
    public InteractionType type = InteractionType.ORIGIN;

    public void setType(InteractionType type) {
        this.type = type;
    }

    /**
     * Shrinks the fragment above the keyboard. Example: parent 2000, visible height 1200,
     * navigation bar 100 gives a 700 keyboard, so the height becomes 1200. With visible height
     * 1900 the gap is 100-100=0, below TWO_DIP, so the full parent height is restored. Math.abs
     * keeps both differences non-negative.
     */
    public ActivityRootViewListener.OnKeyboardChangedListener mOnKeyboardChangedListsner = new ActivityRootViewListener.OnKeyboardChangedListener()
    {
        @Override public void onKeyboardHeightChanged(int heightExceptNavigationAndKeyboard)
        {
            View fragmentView = getView();
            if (fragmentView == null)
            {
                KLog.error(TAG, "[onKeyboardChanged] view is null");
                return;
            }
            View parentView = (View) fragmentView.getParent();
            if (parentView == null)
            {
                KLog.error(TAG, "[onKeyboardChanged] parent is null");
                return;
            }
            int parentHeight = parentView.getMeasuredHeight();
            LayoutParams params = fragmentView.getLayoutParams();
            int keyboardHeightWithNavigationBar = Math.abs(parentHeight - heightExceptNavigationAndKeyboard);
            int navigationHeight = ScreenUtil3.getNavigationBarHeight();
            int keyboardHeightWithoutNavigationBar = Math.abs(keyboardHeightWithNavigationBar - navigationHeight);
            if (keyboardHeightWithoutNavigationBar - ActivityRootViewListener.TWO_DIP < 0)
            {
                params.height = parentHeight;
            }
            else
            {
                params.height = heightExceptNavigationAndKeyboard;
            }
            fragmentView.requestLayout();
            KLog.debug(TAG, "onKeyboardChanged, InteractionFragment.height:%d, parentHeight:%d, heightExceptNavigationAndKeyboard:%d, navigationBarHeight:%d",
                    params.height, parentHeight, heightExceptNavigationAndKeyboard, navigationHeight);
        }
    };

    /**
     * Subscribed in updateArguments for game rooms only and unsubscribed in onDestroyView; it
     * recomputes the portrait top padding whenever the configured display ratio changes.
     */
    public DependencyProperty.Observer<Float> mRatioObserver = new DependencyProperty.Observer<Float>()
    {
        @Override public void onPropChange(Float t)
        {
            updatePaddingTop();
        }
    };

    @Override public int getMessageLifeCycle()
    {
        return 4;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_interactive_wrapper, container, false);
    }

    /**
     * Landscape enters with a horizontal fade and leaves with a horizontal slide; portrait enters
     * sliding up and leaves with a vertical fade. Each animator gets mNodeVisibleListener, and a
     * missing view falls back to the default animator.
     */
    @Override public Animator onCreateAnimator(int transit, boolean enter, int nextAnim)
    {
        if (!mNeedAnimation)
        {
            return null;
        }
        View view = getView();
        if (view == null)
        {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        if (mIsLandscape)
        {
            return enter ? NodeVisible.createShortHorizontalFadeAnimator(view, true, mNodeVisibleListener) :
                    NodeVisible.createShortHorizontalSlideAnimator(view, false, mNodeVisibleListener);
        }
        else
        {
            return enter ? NodeVisible.createSlideUpAnimator(view, true, mNodeVisibleListener) :
                    NodeVisible.createVerticalFadeAnimator(view, false, mNodeVisibleListener);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KLog.info(TAG, "onViewCreated, view: %s.", view);
        mInteractionPanelAreaContainer = view.findViewById(R.id.interaction_panel_container);
        mTabStrip = view.findViewById(R.id.tab_strip_container);
        mTabStripContainer = view.findViewById(R.id.tab_strip_container1);
        mAllInteractionBtn = view.findViewById(R.id.all_interaction_btn);
        mViewPager = view.findViewById(R.id.pager);
        // The tab view provider reads mInteractionComponentView when it is called. That field is
        // assigned further down in this method before the adapter is given any list.
        mInteractionAdapter = new InteractionFragmentAdapter(getCompatFragmentManager());
        mInteractionAdapter.setTabViewProvider(new InteractionFragmentAdapter.TabViewProvider() {
            @Override
            public View createTabView(ComponentPanelItemInfo itemInfo) {
                return mInteractionComponentView.getComponentView(itemInfo);
            }
        });
        mViewPager.setAdapter(mInteractionAdapter);
        mTabStrip.setViewPager(mViewPager);
        mTabStrip.setOnTabClickListener(mOnTabClickListener);
        // Shows the all-interaction button only when the tabs overflow their parent. Example:
        // landscape width 800, tabs 760 plus padding 60 is 820 > 800, so an ORIGIN panel shows it.
        // The fading edge and tab width are changed only when the visibility actually flips.
        mTabStrip.setOnTabMeasuredListener(currentTabStripWidth -> {
            int screenWidth = ServiceCenter2.getService(IInteractionComponent.class).getUI().getLandscapeInteractionFragmentWidth();
            boolean isLandscape = OrientationUtil.isLandscape();
            int parentWidth = isLandscape ? screenWidth : DensityUtil2.getScreenWidth();
            int currentWidth = currentTabStripWidth + mTabStrip.getTabStripPaddingHorizontal();
            boolean isTabStripWidthExceed = currentWidth > parentWidth;
            boolean showAllInteractionBtn = isTabStripWidthExceed && type == InteractionType.ORIGIN;
            int visibility = showAllInteractionBtn ? View.VISIBLE : View.GONE;
            if (mAllInteractionBtn.getVisibility() != visibility) {
                mAllInteractionBtn.setVisibility(visibility);
                mTabStrip.setHorizontalFadingEdgeEnabled(visibility == View.VISIBLE);
                mTabStrip.adaptTabItemViewWidth(isTabStripWidthExceed);
            }
        });
        mAllInteractionBtn.setOnClickListener(v -> {
            ServiceCenter2.getService(INewReportModule.class).event("click/liveroom_interactive_more");
            // fragmentManager stays null when the fragment is detached and is passed on as is.
            FragmentManager fragmentManager = null;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                fragmentManager = activity.getSupportFragmentManager();
            }

            AllInteractionMgr allInteractionMgr = AllInteractionHelper.INSTANCE.getMgr();
            KLog.info(TAG, "mAllInteractionBtnClick, AllInteractionMgr: %s.", allInteractionMgr);
            if (allInteractionMgr != null) {
                allInteractionMgr.showAllInteractionFragment(fragmentManager, mIsLandscape, mUseTranslucentStatus,1, type);
            }
        });
        // A tap on the root view first dismisses the keyboard in portrait if it is showing;
        // otherwise, and always in landscape, it closes the panel.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                boolean isLandScape = isLandscape();
                if (!isLandScape && isSoftShowing())
                {
                    hideSoftKeyboard();
                }
                else
                {
                    closeFragment();
                }
            }
        });
        // Must run before the lines below, which read mFromInputBar, mInputEntryComId and
        // mSelectComponentIndex from the arguments.
        updateArguments();
        mTabStripContainer.setVisibility(mFromInputBar ? View.GONE : View.VISIBLE);
        if (mInteractionComponentView == null) {
            mInteractionComponentView = new ComponentViewCreator(getActivity(), type);
        }
        List<ComponentPanelItemInfo> componentList;
        // From the input bar only the entry component's list is used and the tab strip is hidden;
        // otherwise the creator's full panel list is used.
        if (mFromInputBar) {
            componentList = ComponentPanelUtils.getRemovedComInfo(mInputEntryComId);
        } else {
            componentList = mInteractionComponentView.getComponentPanelItemInfos();
        }
        // A null list becomes empty, which onComponentViewListChanged treats by closing the panel.
        if (componentList == null)
        {
            componentList = new ArrayList<ComponentPanelItemInfo>();
        }
        onComponentViewListChanged(mSelectComponentIndex, componentList);
        reportTabStripShow(componentList);
        // Added after the initial selection, so that first setCurrentItem does not reach
        // mOnPagerChangeListener.
        mViewPager.addOnPageChangeListener(mOnPagerChangeListener);
        requestViewLayoutIfNeed();
        initActivityListener();
        setListenerIfNeed();
        // The visible state goes to the external listener, the interaction module and the shared
        // string cache, and onHiddenChanged keeps all three in step later.
        if (mOnVisibleChangeListener != null)
        {
            mOnVisibleChangeListener.onVisibleChange(true);
        }
        ServiceCenter2.getService(IInteractionComponent.class).getModule().updateInteractionFragmentVisibleState(type, true);

        SharedStringCache.putValue(REC_CONTAINER_INTERACTION, "1");
    }

    // 上报互动tab列表的展示
    private void reportTabStripShow(List<ComponentPanelItemInfo> componentList) {
        ArrayList<Integer> comIdList = new ArrayList();
        ArrayList<String> comNameList = new ArrayList();
        Iterator iterator = componentList.iterator();

        while(iterator.hasNext()) {
            ComponentPanelItemInfo componentInfo = (ComponentPanelItemInfo)iterator.next();
            ListUtils.add(comIdList, componentInfo.getComponentId());
            ListUtils.add(comNameList, componentInfo.getComponentName());
        }

        String activityIds = ComponentReportHelper.getAllComponentsId(comIdList);
        String activityNames = ComponentReportHelper.getAllComponentsName(comNameList);
        Map<String, String> reportMap = new HashMap();
        MapUtils.put(reportMap, "activity_ids", activityIds);
        MapUtils.put(reportMap, "activity_names", activityNames);
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("show/liveroom_interactive_tab", reportMap);
    }

    /**
     * Applies only in portrait; landscape padding is set in updateArguments. Example, unfolded
     * screen with widthPixels 1080 and ratio 16/9: 1080/1.777 gives 607 px, plus the status bar
     * height when the status bar is translucent. Game and immersive rooms use the configured
     * display ratio instead of the normal player ratio.
     */
    private void updatePaddingTop()
    {
        View fragmentView = getView();
        if (fragmentView == null)
        {
            return;
        }
        int paddingTop = 0;
        if (!mIsLandscape)
        {
            // On a folded-flat screen the height comes from the short side and the normal player
            // ratio, then goes through getSpaceHeight. No status bar height is added in this
            // branch.
            if (FoldedScreenHelper.isFoldedFlatState())
            {
                if (mUseTranslucentStatus)
                {
                    paddingTop = (int) (ArkValue.gShortSide / FoldedScreenHelper.normalScreenPlayerRatio());
                }
                else
                {
                    paddingTop = (int) (Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight()) / FoldedScreenHelper.normalScreenPlayerRatio());
                }
                paddingTop = FoldedScreenHelper.getSpaceHeight(paddingTop, FoldedScreenHelper.normalScreenPlayerRatio());
            }
            else
            {
                DisplayMetrics displayMetrics = ScreenUtil3.getDisplayMetrics();
                LiveRoomType liveRoomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
                float ratio = FoldedScreenHelper.normalScreenPlayerRatio();
                if (liveRoomType == LiveRoomType.GAME_ROOM || liveRoomType == LiveRoomType.IMMERSE_ROOM) {
                    ratio = DisplayRatioConfig.getDisplayRatioDp().get();
                }
                if (displayMetrics != null)
                {
                    paddingTop = (int) (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) / MathUtils2.nonZeroOr(ratio, FoldedScreenHelper.normalScreenPlayerRatio()));
                    if (mUseTranslucentStatus)
                    {
                        paddingTop += ScreenUtil3.getStatusBarHeight();
                    }
                }
                else
                {
                    if (mUseTranslucentStatus)
                    {
                        paddingTop = ScreenUtil3.getStatusBarHeight() + (int) (ArkValue.gShortSide / MathUtils2.nonZeroOr(ratio, FoldedScreenHelper.normalScreenPlayerRatio()));
                    }
                    else
                    {
                        paddingTop = (int) (Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight()) / MathUtils2.nonZeroOr(ratio, FoldedScreenHelper.normalScreenPlayerRatio()));
                    }
                }
            }
            fragmentView.setPadding(0, paddingTop, 0, 0);
        }
    }

    /**
     * Called from onViewCreated, onResume and each time the panel is shown again. Each call
     * re-attaches the keyboard listener when one exists and sends the show event with the current
     * isVisibleToUser value.
     */
    private void setListenerIfNeed()
    {
        if (mActivityRootViewListener != null)
        {
            mActivityRootViewListener.setKeyboardChangedListener(mOnKeyboardChangedListsner);
        }
        ArkUtils.send(new InteractionEvents.OnInteractionFragmentShowEvent(isVisibleToUser()));
    }

    @Override
    public void onResume() {
        super.onResume();
        setListenerIfNeed();
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();

        // Level 15 matches the default config string "[15]"; the close event is sent only when
        // needRelease also finds the panel hidden and the feature enabled.
        if (needRelease(15))
        {
            KLog.info(TAG, "onTrimMemory, remove");
            ArkUtils.send(new InteractionEvents.CloseInteractionEvent(true));
        }
    }

    /**
     * Undoes what onViewCreated and updateArguments registered, and reports the panel as no longer
     * visible to the module.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewPager.removeOnPageChangeListener(mOnPagerChangeListener);
        if (mActivityRootViewListener != null)
        {
            mActivityRootViewListener.removeLayoutListener();
        }
        ServiceCenter2.getService(IInteractionComponent.class).getModule().updateInteractionFragmentVisibleState(type, false);
        DisplayRatioConfig.getDisplayRatioDp().unsubscribe(mRatioObserver);
    }

    /**
     * True only when the panel is not visible to the user, the config flag is on, and the JSON
     * array contains the level. Example: "[10,15]" with 15 gives true; a malformed string or a
     * non-int element throws, is logged, and gives false.
     */
    private boolean needRelease(int level){
        if (!isVisibleToUser()) {
            if (!mNeedReleaseWhenTrimMemory) {
                return false;
            }

            try {
                JSONArray jsonArray = new JSONArray(mLevelArrayReleaseWhenTrimMemory);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        if (jsonArray.getInt(i) == level) {
                            return true;
                        }
                    }
                }
                return false;
            } catch (Exception e) {
                KLog.error(TAG, "needRelease return, cause: json parse error: %s", mLevelArrayReleaseWhenTrimMemory);
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Works on a copy of the incoming list. An empty list closes the panel and leaves the adapter
     * unchanged.
     */
    private void onComponentViewListChanged(int position, List<ComponentPanelItemInfo> componentTitleList)
    {
        List<ComponentPanelItemInfo> targetList = new ArrayList<>();
        if (!FP.empty(componentTitleList))
        {
            ListUtils.addAll(targetList, componentTitleList, false);
        }
        int size = targetList.size();
        if (size == 0)
        {
            KLog.error(TAG, "size is zero, error!!!");
            closeFragment();
            return;
        }
        // Setting this before reportInteractive makes the first report after showing a plain page
        // view rather than a click or slide.
        mIsFragmentShow = true;
        mInteractionAdapter.refreshFragment(targetList);
        // Example: with 3 items, index 5 or -1 leaves the pager where it is and nothing is
        // reported.
        if (position >= 0 && position < size)
        {
            reportInteractive(mSelectComponentIndex);
            mViewPager.setCurrentItem(position, false);
            ServiceCenter2.getService(IInteractionComponent.class).getModule().updateIndexInViewPager(type, mSelectComponentIndex);
        }
    }

    /**
     * The keyboard listener is needed only for translucent-status star show and FM rooms; other
     * rooms leave mActivityRootViewListener null.
     */
    private void initActivityListener()
    {
        if (mUseTranslucentStatus)
        {
            boolean isStarShowRoom = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isStarShowRoom();
            boolean isFMLiveRoom = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom();
            if (isStarShowRoom || isFMLiveRoom)
            {
                KLog.info(TAG, "initActivityListener");
                mActivityRootViewListener = new ActivityRootViewListener(getActivity(), mUseTranslucentStatus);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cache key mirrors visibility as "1" or "0" so other code can read whether the panel
        // is open.
        if (hidden) {
            SharedStringCache.putValue(REC_CONTAINER_INTERACTION, "0");
        } else {
            SharedStringCache.putValue(REC_CONTAINER_INTERACTION, "1");
        }

        // On re-show the arguments are read again and, outside the input-bar case, the panel list
        // is refreshed before being loaded into the adapter.
        if (!hidden) {
            updateArguments();
            mIsFragmentShow = true;
            List<ComponentPanelItemInfo> componentList;
            if (mFromInputBar) {
                componentList = ComponentPanelUtils.getRemovedComInfo(mInputEntryComId);
            } else {
                mInteractionComponentView.refreshPanelList();
                componentList = mInteractionComponentView.getComponentPanelItemInfos();
            }
            if (componentList == null) {
                componentList = new ArrayList();
            }

            onComponentViewListChanged(mSelectComponentIndex, componentList);
            // When the pager already sits on the index, setCurrentItem causes no page change and
            // onPageSelected does not run, so reporting and scrolling the tab strip are done here.
            if (mViewPager.getCurrentItem() == mSelectComponentIndex) {
                reportInteractive(mSelectComponentIndex);
                mTabStrip.scrollToChild(mSelectComponentIndex, 0);
            }

            mViewPager.setCurrentItem(mSelectComponentIndex, false);
            ServiceCenter2.getService(IInteractionComponent.class).getModule().updateIndexInViewPager(type, mSelectComponentIndex);
            setListenerIfNeed();
        }

        KLog.info(TAG, "onHiddenChanged: %b", hidden);
        if (mOnVisibleChangeListener != null) {
            mOnVisibleChangeListener.onVisibleChange(!hidden);
        }
        ServiceCenter2.getService(IInteractionComponent.class).getModule().updateInteractionFragmentVisibleState(type, !hidden);
    }

    /**
     * Sends the title click event on every tap that resolves to an item, including the current
     * tab. mIsPageTitleClick is set only when the position changes, so the next report labels the
     * change as a click rather than a slide.
     */
    public PagerSlidingTabStrip.p mOnTabClickListener = new PagerSlidingTabStrip.p()
    {
        @Override
        public void onTabClick(View view, int position)
        {
            if (ArkValue.debuggable())
            {
                KLog.debug(TAG, "mOnTabClickListener.onTabClick, position: %d", position);
            }
            ComponentPanelItemInfo itemInfo = mInteractionAdapter.getItemInfoAt(position);
            if (itemInfo == null)
            {
                return;
            }
            InteractionComponentType componentType = itemInfo.getComponentType();
            ArkUtils.send(new InteractionEvents.OnInteractionPageTitleClickEvent(componentType));
            if (mViewPager.getCurrentItem() == position)
            {
                if (ArkValue.debuggable())
                {
                    KLog.debug(TAG, "mOnTabClickListener.onTabClick return, cause: position not change", position);
                }
                return;
            }
            mIsPageTitleClick = true;
        }
    };

    public HuyaViewPager.OnPageChangeListener mOnPagerChangeListener = new HuyaViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // The selected index goes to AllInteractionHelper and the module before the adapter check,
        // so both record it even when no tab view can be notified.
        @Override
        public void onPageSelected(int position) {
            KLog.info(TAG, "OnPageChangeListener position: " + position);
            AllInteractionHelper.INSTANCE.setInteractionSelectIndex(position);
            ServiceCenter2.getService(IInteractionComponent.class).getModule().updateIndexInViewPager(type, position);
            if (mInteractionAdapter == null) {
                KLog.error(TAG, "mInteractionAdapter is null");
                return;
            }

            View tabView = mInteractionAdapter.getCustomTabView(position);
            if (tabView == null) {
                KLog.error(TAG, "customTabView is null");
                return;
            }
            if (tabView instanceof ComponentView) {
                ComponentView componentButton = (ComponentView) tabView;
                componentButton.onPagerSelected();
                reportInteractive(position);
            } else {
                KLog.error(TAG, "invalid button!!!");
            }
            // Switching pages dismisses any open keyboard.
            if (isSoftShowing()) {
                hideSoftKeyboard();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Passed to the NodeVisible animators and clears the translation they leave behind. After
     * becoming visible in a game room, the panel closes if the orientation differs from the one it
     * was opened in.
     */
    public NodeVisible.OnVisibleChangedListener mNodeVisibleListener = visible -> {
        View view = getView();
        if (view != null)
        {
            view.setTranslationX(0);
            view.setTranslationY(0);
        }
        if (!visible)
        {
            return;
        }
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom())
        {
            boolean isLandScape = OrientationUtil.isLandscape();
            if (mIsLandscape != isLandScape)
            {
                KLog.info(TAG, "onVisible && mIsLandscape: %s, isLandScape: %s", mIsLandscape, isLandScape);
                closeFragment();
            }
        }
    };

    /**
     * Without a bundle the current field values stay. The root is always forced to MATCH_PARENT in
     * both directions.
     */
    private void updateArguments()
    {
        final Bundle bundle = getArguments();
        if (bundle != null)
        {
            mIsLandscape = bundle.getBoolean(KEY_IS_LANDSCAPE_FROM_OPEN, false);
            mSelectComponentIndex = bundle.getInt(KEY_OPEN_COMPONENT_INDEX, -1);
            mUseTranslucentStatus = bundle.getBoolean(KEY_USE_TRANSLUCENT_STATUS, false);
            mFromInputBar = bundle.getBoolean(KEY_FROM_INPUT_BAR, false);
            mInputEntryComId = bundle.getInt(KEY_INPUT_ENTRY_COM_ID, 0);
        }
        KLog.info(TAG, "[updateArguments] isLandscape: " + mIsLandscape);
        View fragmentView = getView();
        if (fragmentView == null)
        {
            return;
        }
        LayoutParams params = fragmentView.getLayoutParams();
        if (params == null)
        {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        else
        {
            params.height = LayoutParams.MATCH_PARENT;
            params.width = LayoutParams.MATCH_PARENT;
        }
        fragmentView.setLayoutParams(params);
        // In landscape the panel container gets the fixed landscape width. The root's left padding
        // is applied after layout through post, because getWidth is 0 before then. Example: root
        // width 2340 and landscape width 900 give a left padding of 1440, pushing the panel to the
        // right edge.
        if (mIsLandscape)
        {
            final int landscapeWidth = ServiceCenter2.getService(IInteractionComponent.class).getUI().getLandscapeInteractionFragmentWidth();
            setInteractionPanelAreaContainerLayoutParams(landscapeWidth);
            fragmentView.post(new Runnable()
            {
                @Override public void run()
                {
                    // The posted runnable may run after the fragment is detached, so it checks
                    // isAdded and the view again.
                    if (isAdded())
                    {
                        View view = getView();
                        if (view != null)
                        {
                            view.setPadding(view.getWidth() - landscapeWidth, 0, 0, 0);
                        }
                    }
                }
            });
            // On screens with bands, the right padding of notchWidth keeps panel content clear of
            // the cutout.
            if (LandscapeChecker.getInstance().hasBands()) {
                mInteractionPanelAreaContainer.setPadding(0, 0, LandscapeChecker.notchWidth, 0);
            }
        }
        else
        {
            updatePaddingTop();
            // 竖屏状态下宽度填满父视图
            setInteractionPanelAreaContainerLayoutParams(LayoutParams.MATCH_PARENT);
            // Clears any notch padding left over from a previous landscape layout.
            mInteractionPanelAreaContainer.setPadding(0, 0, 0, 0);
        }
        LiveRoomType liveRoomType = LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());

        // The ratio observer is subscribed only for game rooms; onDestroyView unsubscribes it
        // unconditionally.
        if ((liveRoomType == LiveRoomType.GAME_ROOM)) {
            DisplayRatioConfig.getDisplayRatioDp().subscribe(mRatioObserver);
        }

    }

    /**
     * Writes layout params only when the width differs, avoiding a needless layout pass. It
     * expects the container's params to be MarginLayoutParams.
     */
    private void setInteractionPanelAreaContainerLayoutParams(int targetWidth)
    {
        if (mInteractionPanelAreaContainer != null)
        {
            MarginLayoutParams params = (MarginLayoutParams) mInteractionPanelAreaContainer.getLayoutParams();
            if (params != null)
            {
                if(params.width != targetWidth){
                    params.width = targetWidth;
                    mInteractionPanelAreaContainer.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * Skipped when the view is gone or the base class reports isFinishing.
     */
    private void requestViewLayoutIfNeed()
    {
        final View fragmentView = getView();
        if (fragmentView == null || isFinishing())
        {
            return;
        }
        fragmentView.requestLayout();
    }

    /**
     * Items with component id -1 are not reported. A click or slide event is sent only when the
     * panel was not just shown. Example: tag "T", id 42 after a title click gives the label
     * "T/42/Click". Both flags are then cleared, and a page view "T/42" is sent every time.
     */
    private void reportInteractive(int position)
    {
        if (ArkValue.debuggable())
        {
            KLog.debug(TAG, "reportInteractive, position: %d", position);
        }
        if (mInteractionAdapter != null)
        {
            ComponentPanelItemInfo itemInfo = mInteractionAdapter.getItemInfoAt(position);
            int componentId = itemInfo.getComponentId();
            if (componentId != -1)
            {
                String interactionTag = ComponentReportHelper.getLiveRoomTag(mIsLandscape);
                String activityName = "";
                int activityId = 0;
                interactiveComInfoStatic tStaticInfo = itemInfo.getInteractiveComInfo().tStaticInfo;
                if (tStaticInfo != null)
                {
                    activityName = tStaticInfo.sComName;
                    activityId = tStaticInfo.iComID;
                }
                // An ad tab additionally reports the click to its business side through
                // RtbAdButton.
                if (!mIsFragmentShow)
                {
                    String action = mIsPageTitleClick ? "%s/%d/Click" : "%s/%d/Slide";
                    Map<String, String> nodeTypeMap = new HashMap<>();
                    MapUtils.put(nodeTypeMap, "activity_name", activityName);
                    MapUtils.put(nodeTypeMap, "type", mIsPageTitleClick ? "click" : "slide");
                    MapUtils.put(nodeTypeMap, "userstatus",
                            String.valueOf(ServiceCenter2.getService(IUserInfoModule.class).getGamePlayerStatus()));
                    MapUtils.put(nodeTypeMap, "activity_id", String.valueOf(activityId));
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("click/liveroom/interactivetitle", nodeTypeMap, null, String.format(action, interactionTag, componentId));
                    View tabView = mInteractionAdapter.getCustomTabView(position);
                    if (tabView instanceof RtbAdButton)
                    {
                        ((RtbAdButton) tabView).reportClickToBusiness();
                    }
                }
                mIsFragmentShow = false;
                mIsPageTitleClick = false;
                Map<String, String> nodeMap = new HashMap<>();
                MapUtils.put(nodeMap, "activity_name", activityName);
                MapUtils.put(nodeMap, "activity_id", String.valueOf(activityId));
                ServiceCenter2.getService(IReportModule.class).eventWithProps("pageview/liveroom/interactive", nodeMap, null, String.format("%s/%d", interactionTag, componentId));
            }
        }
    }

    /**
     * Set by onComponentViewListChanged and onHiddenChanged, set by tab clicks, and both cleared
     * by reportInteractive after each report.
     */
    public boolean mIsFragmentShow = false;
    public boolean mIsPageTitleClick = false;

    /**
     * Acts only when the module reports the native component visible, and only in the instance
     * whose type matches the resolved page, scrolling smoothly.
     */
    @Subscribe(threadMode =  ThreadMode.MainThread)
    public void onPageSelect(InteractionEvents.OnInteractionPageSelectEvent event)
    {
        KLog.info(TAG, "onPageSelect, componentType: %s", event.componentType);
        if (ServiceCenter2.getService(IInteractionComponent.class).getModule().isNativeComponentVisible(event.componentType))
        {
            Pair<Integer, InteractionType> data = ServiceCenter2.getService(IInteractionComponent.class).getModule().getPageIndexByComponentType(event.componentType);
            int position = data.first;
            InteractionType type = data.second;
            if (type == this.type) {
                mViewPager.setCurrentItem(position, true);
                ServiceCenter2.getService(IInteractionComponent.class).getModule().updateIndexInViewPager(type, position);
            }
        }
    }

    /**
     * The index is stored even when the pager is already there, so a later re-show opens on it;
     * the change is not animated.
     */
    @Subscribe(threadMode =  ThreadMode.MainThread)
    public void selectInteractionComponent(InteractionEvents.OnSelectInteractionComponent onSelectInteractionComponent) {
        KLog.info(TAG, "selectInteractionComponent, event: %s.", onSelectInteractionComponent);
        if (onSelectInteractionComponent == null) {
            return;
        }

        mSelectComponentIndex = onSelectInteractionComponent.index;

        if (mViewPager.getCurrentItem() == mSelectComponentIndex)
        {
            return;
        }
        mViewPager.setCurrentItem(mSelectComponentIndex, false);
        ServiceCenter2.getService(IInteractionComponent.class).getModule().updateIndexInViewPager(type, mSelectComponentIndex);
    }

    /**
     * A mini-app instance handles only mini-app events and the others only the rest. Position -1
     * means the id was not found.
     */
    @Subscribe(threadMode =  ThreadMode.MainThread)
    public void onPageSelectById(SelectPageByIdEvent event)
    {
        KLog.info(TAG, "onPageSelect, interactiveId: %s, miniApp: %s, this type: %s", event.interactiveId, event.isMiniApp, type);
        boolean isMiniApp = type == InteractionType.MINI_APP;
        if (isMiniApp != event.isMiniApp) {
            return;
        }
        Pair<Integer, InteractionType> pair = ServiceCenter2.getService(IInteractionComponent.class).getModule().getPageIndexByInteractiveId(isMiniApp, event.interactiveId);
        int position = pair.first;
        InteractionType type = pair.second;
        if (position == -1 || type != this.type) {
            return;
        }
        mViewPager.setCurrentItem(position, true);
        ServiceCenter2.getService(IInteractionComponent.class).getModule().updateIndexInViewPager(type, position);
    }

    /**
     * Compares the decor height with the bottom of the visible frame. Example: height 2340, bottom
     * 1500, navigation bar 120 leaves 720 > 10, so the keyboard counts as showing. The 10 px
     * margin tolerates small gaps.
     */
    private boolean isSoftShowing()
    {
        // 获取当前根视图在屏幕内的可视区域
        Activity activity = getActivity();
        if (null != activity)
        {
            Window window = activity.getWindow();
            if (null != window)
            {
                View decorView = window.getDecorView();
                if (null != decorView)
                {
                    int screenHeight = decorView.getHeight();
                    Rect rect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);
                    FragmentActivity fragmentActivity = getActivity();
                    if (fragmentActivity != null && ScreenUtil3.hasNavigationBar(fragmentActivity)) {
                        int navigationBarHeight = ScreenUtil3.getNavigationBarHeight();
                        return screenHeight - rect.bottom - navigationBarHeight > 10;
                    } else {
                        return screenHeight - rect.bottom > 10;
                    }
                }
            }
        }
        return false;
    }

    private void hideSoftKeyboard()
    {
        Activity activity = getActivity();
        if (activity != null)
        {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
            {
                // Uses the decor view's window token, so it needs no reference to the focused
                // input view.
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
            else
            {
                KLog.info(TAG, "interactionFragment imm is null");
            }
        }
    }

    public boolean isLandscape()
    {
        return mIsLandscape;
    }

    /**
     * Hides instead of removing, so the view, adapter and creator survive and
     * onHiddenChanged(false) reuses them. commitAllowingStateLoss lets closing proceed after state
     * was saved. Nothing happens while the activity is finishing.
     */
    private void closeFragment()
    {
        KLog.info(TAG, "closeFragment");
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
        {
            return;
        }
        ArkUtils.send(new InteractionEvents.OnInteractionFragmentHideEvent());
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm != null ? fm.beginTransaction() : null;
        if (transaction != null)
        {
            transaction.hide(this).commitAllowingStateLoss();
        }
    }

    /**
     * Also recomputes the portrait padding, which only takes effect once the view exists.
     */
    public void setOnVisibleChangeListener(IInteractionMgr.OnVisibleChangeListener listener)
    {
        mOnVisibleChangeListener = listener;
        updatePaddingTop();
    }

    public void setIsLandScape(boolean isLandScape)
    {
        mIsLandscape = isLandScape;
    }

    public void setNeedAnimation(boolean isNeed)
    {
        mNeedAnimation = isNeed;
    }

    /**
     * Each event below closes the panel through closeFragment.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void needShowGiftPanelFromJsSdk(Event_Web.JsSdkGiftPanelEvent event)
    {
        KLog.info(TAG, "needShowGiftPanelFromJsSdk");
        closeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEndLiveNotify(LiveChannelEvent.OnLiveEnd event)
    {
        KLog.info(TAG, "onEndLiveNotify setVisible false");
        closeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event)
    {
        KLog.info(TAG, "onLeaveChannel setVisible false");
        closeFragment();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeInteractionFragment(CloseInteractionPanelEvent holder)
    {
        KLog.info(TAG, "closeInteractionFragment from: " + holder.name);
        closeFragment();
    }

    /**
     * Reports only for ReactButton tabs whose mini app has a non-empty ext uuid. uid is the login
     * uid when logged in, otherwise the anonymous uid.
     */
    private void hyExtReport(View componentView)
    {
        if (!(componentView instanceof ReactButton)) {
            return;
        }

        MiniAppInfo miniAppInfo = ((ReactButton)componentView).getMiniAppInfo();
        if (miniAppInfo != null && !TextUtils.isEmpty(miniAppInfo.getExtUuid())) {
            final Map<String, String> reportProps = new HashMap();
            MapUtils.put(reportProps, "auid", Long.toString(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
            boolean isLogined = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
            MapUtils.put(reportProps, "uid", Long.toString(isLogined ? ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() : ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAnonymousUid()));
            MapUtils.put(reportProps, "type", "kiwi_adr");
            MapUtils.put(reportProps, "ext_id", miniAppInfo.getExtUuid());
            MapUtils.put(reportProps, "ext_type", "app_panel");
            MapUtils.put(reportProps, "game_id", Integer.toString(GameIdHelper.getGameId()));
            HyExtReportHelper.addCommonProps(reportProps, miniAppInfo);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/startup/ext/interactive", reportProps);
            HyExtLogger.debug(TAG, "doReportClick title", new Object[0]);
        }
    }

    /**
     * mInteractionComponentView is assigned in onViewCreated, so callers need the view to have
     * been created first.
     */
    public List<ComponentPanelItemInfo> getCurrentComponentTitleList()
    {
        return mInteractionComponentView.getPanelItemInfo();
    }

    /**
     * Consumes the back key only while this panel is visible and the all-interaction overlay is
     * not, so the overlay handles back first.
     */
    public boolean onBackKeyPressed() {
        AllInteractionMgr allInteractionMgr = AllInteractionHelper.INSTANCE.getMgr();
        boolean isAllInteractionFragmentVisible = allInteractionMgr != null ? allInteractionMgr.isAllInteractionFragmentVisible() : false;
        if (isVisible() && !isAllInteractionFragmentVisible) {
            closeFragment();
            return true;
        }
        return false;
    }

    public static final String REC_CONTAINER_INTERACTION = "REC_CONTAINER_INTERACTION";

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.info(TAG, "onConfigurationChanged orientation: %s", newConfig.orientation);
        // When the dynamic config flag is on, any configuration change sends the close event
        // instead of adapting the layout.
        if(ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("KEY_NEED_RELEASE_COMPONENT_WHEN_CONFIGURATION_CHANGE", false)){
            KLog.info(TAG, "onConfigurationChanged, remove");
            ArkUtils.send(new InteractionEvents.CloseInteractionEvent(true));
        }
    }
}
