/*
 * Shows pop-up pipeline items as a vertical banner of host views over a channel page, and observes
 * pipeline 12 only while its view exists. onShowPopup and onDismissPopup update mShowingList on
 * the calling thread, then post the view work to the main thread. There each item gets a
 * P2HostItemView that wraps a child built from the item's data or pop type, and type-100 items
 * also get a PipelinePopupView in mViewPopContainer. reLayoutBanner sets the banner's gravity and
 * padding from orientation, navigation bar, right side bar and second-column state, and runs again
 * whenever one of those changes. usingNewFeature switches margins, clipping and pub-screen
 * notifications throughout.
 */
package com.duowan.kiwi.popuppipeline.impl.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.livead.api.adcommercial.api.IAdCommercialModule;
import com.duowan.kiwi.livead.api.adcommercial.api.ILZCommercialView;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.popuppipeline.api.IPipelineObserver;
import com.duowan.kiwi.popuppipeline.api.IPipelinePopDialog;
import com.duowan.kiwi.popuppipeline.api.IPipelinePopupView;
import com.duowan.kiwi.popuppipeline.api.IPopupChildView;
import com.duowan.kiwi.popuppipeline.api.IPopupHostWidget;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PipelineEvent;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;
import com.dallevex.kiwi.hyext.delegate.api.HyExtConstant;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.IMiniAppContainer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;

import app.core.DensityUtil2;
import app.core.LandscapeChecker;
import app.core.LizardPopupChild;
import app.core.MiniAppContainerRegistry;
import app.core.PopupMiniAppChild;
import app.core.PopupViewChild;
import app.core.ListUtils;
import app.core.SafeQueueOps;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;

public class P2PopupItemHolderFragment extends ChannelPageBaseFragment implements IPipelineObserver {
    public static final String TAG = "P2PopupItemHolderFragment";

    /**
     * The three margin sizes are read once, when the class is initialised, from the application
     * context's resources, so they do not follow later configuration changes.
     */
    public static final int sMargin10 =
            BaseApp.gContext.getResources().getDimensionPixelSize(2131165438);
    public static final int sMargin8 =
            BaseApp.gContext.getResources().getDimensionPixelSize(2131166114);
    public static final int sMargin4 =
            BaseApp.gContext.getResources().getDimensionPixelSize(2131165881);

    public LinearLayout mPopupBanner;
    public FrameLayout mViewPopContainer;
    public FrameLayout mContainer;
    public boolean isLandScape = false;
    public int mLastOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * obtainHost polls this queue before it builds a new host, and onDismissPopup offers dismissed
     * hosts back to it.
     */
    public Queue<P2HostItemView> mHostCache = new SynchronousQueue<>();
    /**
     * Items are added and removed on whatever thread calls the observer methods, while the posted
     * runnables read the list on the main thread; the copy-on-write list keeps those concurrent
     * reads and writes from throwing.
     */
    public CopyOnWriteArrayList<PopupItem> mShowingList = new CopyOnWriteArrayList<>();
    /**
     * Read once when the fragment is constructed; every branch on it keeps that value for the
     * fragment's lifetime.
     */
    public boolean usingNewFeature = ServiceCenter2.getService(IPopupPipelineModule.class).usingNewFeatureForPubScreen();

    /**
     * Navigation bar state is used only on the new-feature path: mNavigationBarExist is set in
     * onViewCreated, and the other three are filled once by computeNavigationBarDirection.
     */
    public boolean mNavigationBarExist = false;
    public boolean mNavigationBarBottom = true;
    public boolean mHasComputedNavigationBarDirection = false;
    public int mNavigationBarHeight = 0;

    public static P2PopupItemHolderFragment newInstance() {
        return new P2PopupItemHolderFragment();
    }

    /**
     * Runs on every global layout of the banner and tells each host widget its position may have
     * moved, so hosts can follow banner padding or child changes.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mPopupBanner != null && mPopupBanner.getChildCount() > 0) {
                int count = mPopupBanner.getChildCount();
                for (int i = 0; i < count; i++) {
                    View v = mPopupBanner.getChildAt(i);
                    if (v instanceof IPopupHostWidget) {
                        ((IPopupHostWidget) v).notifyPosChanged();
                    }
                }
            }
        }
    };

    /**
     * Both flags come from bus events and feed getLandscapeRightMargin; they start as "column
     * empty" and "bar visible" until an event says otherwise.
     */
    public boolean mLandscapeSecondColumnFilled = false;
    public boolean mRightBarVisible = true;
    public final float LANDSCAPE_BANNER_RIGHT_MARGIN = DensityUtil2.dpToPx(15);

    @Override
    public int getMessageLifeCycle() {
        return 5;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KLog.info(TAG, "onCreate");
        // The observer is registered on pipeline 12 in onViewCreated and removed in onDestroyView.
        // Callbacks that arrive while the fragment is not added are dropped by the isAdded checks.
    }

    @Override
    public void onPipelineStatusChange() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; the views it holds are looked up in onViewCreated.
        return inflater.inflate(2131494797, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.info(TAG, "onDestroyView");
        // Unregisters before reset so the pipeline stops delivering show or dismiss calls while
        // the views are being cleared.
        ServiceCenter2.getService(IPopupPipelineModule.class).getPipeline(12).unRegisterPipelineObserver(this);
        mPopupBanner.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        reset();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContainer = (FrameLayout) findViewById(2131302214);
        mViewPopContainer = (FrameLayout) findViewById(2131304358);
        // The lookups must come before the observer registration below, because the posted show
        // and dismiss work uses these containers directly.
        mPopupBanner = (LinearLayout) findViewById(2131301582);

        if (usingNewFeature) {
            // Turning off clipping on the banner and its container lets new-feature host views
            // draw past their own bounds and the banner padding.
            mPopupBanner.setClipChildren(false);
            mPopupBanner.setClipToPadding(false);
            mContainer.setClipChildren(false);
            mContainer.setClipToPadding(false);
            mNavigationBarExist = ScreenUtil3.hasNavigationBar(getActivity());
        }

        mPopupBanner.getViewTreeObserver()
                .addOnGlobalLayoutListener(mLayoutListener);
        ServiceCenter2.getService(IPopupPipelineModule.class).getPipeline(12).registerPipelineObserver(this);
        // Sets the starting gravity and padding before any popup is shown; later changes come from
        // orientation and bus events.
        reLayoutBanner();
    }

    @Override
    public void onDismissPopup(final PopupItem popupItem) {
        if (popupItem == null) {
            return;
        }
        // The item leaves the showing list at once on the calling thread, even though its view is
        // removed later on the main thread.
        ListUtils.remove(mShowingList, popupItem);
        // 隐藏
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if(!isAdded()){
                    return;
                }
                // The host is found by comparing each banner child's attached item with this one;
                // if the item was never attached, for example because its child could not be
                // built, nothing is removed.
                P2HostItemView hostItemView = findShowingHostView(popupItem);
                if (hostItemView == null) {
                    KLog.error(TAG, "can not find hostview: " + popupItem.toString());
                    return;
                }
                KLog.info(TAG, "onDismissPopup: " + popupItem.toString());
                // Order matters: the child is dismissed while still in the banner, then the host
                // is taken out of the banner, then the child is detached so the host can be
                // offered back to mHostCache holding no item.
                hostItemView.dismissChild();
                mPopupBanner.removeView(hostItemView);
                hostItemView.detachChild();
                SafeQueueOps.offer(mHostCache, hostItemView);

                if (popupItem.getPopType() == 100) {
                    // Only type-100 items own a PipelinePopupView and a registered dialog, so only
                    // they need this extra teardown.
                    removePipelinePopupView(popupItem);
                } else if (popupItem.getPopType() == 101) {

                } else if (popupItem.getPopType() == 102) {

                }

                // 此处仅限新需求版本使用
                if (usingNewFeature) {
                    // Reports a closed pub-screen popup with height 0, mirroring the open
                    // notification sent in onShowPopup.
                    ServiceCenter2.getService(IPopupPipelineModule.class)
                            .getPopupUI()
                            .notifyPubScreenPopupStateChangedListener(false, 0);
                }
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public synchronized void onShowPopup(final PopupItem popupItem) {
        if (popupItem == null) {
            return;
        }
        ListUtils.add(mShowingList, popupItem);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if(!isAdded()){
                    return;
                }
                // obtainHost returns null only when the cache is empty and the fragment has no
                // context.
                P2HostItemView view = obtainHost(popupItem);
                KLog.info(TAG, "onShowPopup: " + popupItem.getPopType());
                if (view == null) {
                    KLog.error(TAG, "invalid itemview");
                    return;
                }
                IPopupChildView childView = null;
                // The MiniAppInfo check comes before any pop-type check, so an item carrying that
                // data is treated as a mini-app whatever its pop type; for a type other than 100,
                // 101 or 102 with other data, childView stays null and nothing is added to the
                // banner.
                if (popupItem.getData() instanceof MiniAppInfo) {
                    MiniAppInfo info = (MiniAppInfo) popupItem.getData();
                    String appId = info == null ? "" : info.toString();
                    IMiniAppContainer container = MiniAppContainerRegistry.getInstance().getMiniAppContainer(appId);
                    if (container == null) {
                        ListUtils.remove(mShowingList, popupItem);
                        KLog.error(TAG, "no miniapp found");
                        return;
                    }
                    childView = new PopupMiniAppChild(container, popupItem, isSysLandscape(), usingNewFeature);
                } else if (popupItem.getPopType() == 102) {
                    // For type 102 the data must be a String; an empty or null id drops the item.
                    String lizardId = (String) popupItem.getData();
                    if (FP.empty(lizardId)) {
                        ListUtils.remove(mShowingList, popupItem);
                        KLog.error(TAG, "no lizard found");
                        return;
                    }
                    ILZCommercialView lzAdView = ServiceCenter2.getService(IAdCommercialModule.class).getLZCommercialAdView();
                    childView = new LizardPopupChild(popupItem, lzAdView, isSysLandscape(), usingNewFeature);
                } else if (popupItem.getPopType() == 100) {
                    IPipelinePopDialog dialog = ServiceCenter2.getService(IPopupPipelineModule.class).getPopDialogByPopItem(popupItem);
                    if (dialog == null) {
                        ListUtils.remove(mShowingList, popupItem);
                        KLog.error(TAG, "no view found");
                        return;
                    }
                    // addViewPopup puts the dialog's view into mViewPopContainer; the banner host
                    // then shows it through a PopupViewChild.
                    IPipelinePopupView popView = addViewPopup(dialog);
                    // If the popup view could not be added, childView stays null. The host is then
                    // neither attached nor added to the banner, the item is removed from
                    // mShowingList and the dialog is unregistered.
                    if (popView != null) {
                        // onPopupShow is called only after the view has really been added, and
                        // onPopupDismiss is called later from removePipelinePopupView.
                        dialog.onPopupShow();
                        childView = new PopupViewChild(popupItem, popView, isSysLandscape(), usingNewFeature);
                    } else {
                        ListUtils.remove(mShowingList, popupItem);
                        ServiceCenter2.getService(IPopupPipelineModule.class).unRegisterPipelinePopDialog(dialog);
                    }
                }

                if (childView != null) {
                    view.attachChild(childView);
                    int h = childView.getHeight();
                    // The banner slot takes the child's reported width and height; the old layout
                    // adds a fixed top margin between stacked hosts.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(childView.getWidth(), h);
                    if (!usingNewFeature) {
                        params.topMargin = getResources().getDimensionPixelSize(2131165438);
                    }
                    if (isSysLandscape()) {
                        mPopupBanner.setGravity(Gravity.END | Gravity.TOP);
                    } else {
                        mPopupBanner.setGravity(Gravity.START | Gravity.TOP);
                    }
                    // The item is already in mShowingList, so this branch is taken only if another
                    // thread has removed entries meanwhile.
                    if (mShowingList.isEmpty()) {
                        mPopupBanner.addView(view, params);
                    } else {
                        // Placement compares with the first item in the list: if that item has
                        // priority 5, a new item with 7 is appended at the bottom of the banner,
                        // while one with 3 or 5 goes to index 0; when the new item is itself
                        // first, the priorities are equal and it goes to index 0.
                        PopupItem current = ListUtils.get(mShowingList, 0, null);
                        int nextP = 0;
                        if (current != null) {
                            nextP = current.getPriority();
                        }
                        int curP = popupItem.getPriority();
                        if (curP > nextP) {
                            mPopupBanner.addView(view, params);
                        } else {
                            mPopupBanner.addView(view, 0, params);
                        }
                    }

                    // 此处仅限新需求版本使用
                    int mViewPopContainerHeight = h + sMargin4;
                    // The reported height is the child height plus the 4-unit margin, for example
                    // 120 + sMargin4.
                    KLog.info(TAG, "childView.getHeight() + sMargin4=" + mViewPopContainerHeight);
                    if (usingNewFeature) {
                        ServiceCenter2.getService(IPopupPipelineModule.class)
                                .getPopupUI()
                                .notifyPubScreenPopupStateChangedListener(true, mViewPopContainerHeight);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLandscapeRightSideBarChange(PipelineEvent.SideBarVisibleChangeEvent event) {
        KLog.info(TAG, "onLandscapeRightSideBarChange: " + event.visible);
        // Only a real change triggers work; in portrait the new value is just stored and applied
        // at the next landscape relayout.
        if (mRightBarVisible != event.visible) {
            mRightBarVisible = event.visible;
            if (isSysLandscape()) {
                reLayoutBanner();
            }
        }
    }

    private void reLayoutBanner() {
        // The method is reached from bus events and a delayed runnable, so it can run after the
        // view is gone; then it does nothing.
        if (!isAdded() || mPopupBanner == null) {
            return;
        }
        boolean isLandscape = isSysLandscape();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mPopupBanner.getLayoutParams();
        if (isLandscape) {
            // Landscape anchors the banner bottom-right and stacks hosts at the end side; portrait
            // anchors it bottom-start.
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            int baseOffset;
            if (usingNewFeature) {
                baseOffset = getResources().getDimensionPixelSize(2131166087);
            } else {
                baseOffset = getResources().getDimensionPixelSize(2131166065);
            }

            // app异常情况下，activity可能为空
            Activity activity = getActivity();
            // Returning here leaves the banner's gravity and padding as they were.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            boolean navigationBarExist;
            if (usingNewFeature) {
                // On the new path the bar's presence is fixed at view creation, and its height
                // counts toward the bottom padding only if the bar sits at the bottom; a side bar
                // is added to the right margin in getLandscapeRightMargin.
                navigationBarExist = mNavigationBarExist;
                computeNavigationBarDirection();
            } else {
                navigationBarExist = ScreenUtil3.isNavigationBarShowing();
            }

            if (navigationBarExist) {
                int navigationBarHeight;
                if (usingNewFeature) {
                    navigationBarHeight = mNavigationBarBottom ? mNavigationBarHeight : 0;
                } else {
                    // The old path queries bar visibility on every relayout and measures its
                    // height from display metrics each time.
                    navigationBarHeight = navigationBarHeight();
                }
                KLog.info(TAG, "navigationBarHeight: " + navigationBarHeight);
                baseOffset += navigationBarHeight;
            }

            int rightMargin = getLandscapeRightMargin();
            KLog.info(TAG, "usingNewFeature=%s, mRightBarVisible=%s, endMargin=%s, btmMargin=%s",
                    usingNewFeature, mRightBarVisible, rightMargin, baseOffset);
            // Padding, not margins, moves the banner content: right padding clears the side bar
            // and bottom padding clears the bottom offset plus any bottom navigation bar.
            mPopupBanner.setPadding(0, 0, rightMargin, baseOffset);
            mPopupBanner.setGravity(Gravity.END | Gravity.TOP);
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.START;
            int leftMargin = usingNewFeature ? sMargin8 : sMargin10;
            // Portrait bottom padding is the speech box height plus sMargin10, so hosts sit above
            // the input box.
            int bottomMargin = (int) (getSpeechBarHeight() + sMargin10);
            mPopupBanner.setPadding(leftMargin, 0, 0, bottomMargin);
            mPopupBanner.setGravity(Gravity.START | Gravity.TOP);
        }
        mPopupBanner.setLayoutParams(params);
    }

    private void reShow() {
        // After a rotation, every host in the banner is made to show its child again.
        if (mPopupBanner != null && mPopupBanner.getChildCount() > 0) {
            int count = mPopupBanner.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = mPopupBanner.getChildAt(i);
                if (v instanceof IPopupHostWidget) {
                    ((IPopupHostWidget)v).setChildVisibility(true);
                }
            }
        }
    }

    private void removePipelinePopupView(final PopupItem popItem) {
        if (popItem == null) {
            return;
        }

        // Pop views are matched through the tag set in addViewPopup, which is the dialog's
        // PopupItem, compared by equals with the dismissed item.
        if (mViewPopContainer != null && mViewPopContainer.getChildCount() > 0) {
            int count = mViewPopContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = mViewPopContainer.getChildAt(i);
                if (view instanceof PipelinePopupView) {
                    PipelinePopupView viewPop = (PipelinePopupView) view;
                    if (viewPop.getTag() == null || !viewPop.getTag().equals(popItem)) {
                        continue;
                    }
                    KLog.info(TAG, "removePipelinePopupView: " + popItem.toString());
                    viewPop.dismiss();
                    mViewPopContainer.removeView(viewPop);
                }
            }
        }

        IPopupPipelineModule module = ServiceCenter2.getService(IPopupPipelineModule.class);
        // The dialog is dismissed and unregistered even when no matching view was found in the
        // container.
        IPipelinePopDialog dialog = module.getPopDialogByPopItem(popItem);
        if (dialog != null) {
            dialog.onPopupDismiss();
            KLog.info(TAG, "dialog dismiss");
            module.unRegisterPipelinePopDialog(dialog);
        }
    }

    private IPipelinePopupView addViewPopup(IPipelinePopDialog dialog) {
        Context ctx = getContext();
        if (ctx == null) {
            return null;
        }
        // If the dialog gives no view, the method returns null and onShowPopup drops the item and
        // unregisters the dialog.
        View childView = dialog.onCreatePopupView(ctx);
        if (childView != null) {
            PipelinePopupView viewPop = new PipelinePopupView(ctx);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so w and h are the view's
            // natural content size.
            childView.measure(0, 0);
            int w = childView.getMeasuredWidth();
            int h = childView.getMeasuredHeight();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
            try {
                viewPop.attachPopup(childView, params);
                viewPop.setSize(w, h);
                viewPop.setTag(dialog.getPopupItem());
                // The wrapper fills the whole pop container while the dialog view inside it keeps
                // its measured w by h size.
                FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                mViewPopContainer.addView(viewPop, pp);
                return viewPop;
            } catch (Exception e) {
                // Any failure while wiring the view crashes in debug builds and otherwise returns
                // null, which makes onShowPopup unregister the dialog.
                ArkUtils.crashIfDebug(e, TAG, "addViewPopup fail");
                return null;
            }
        }
        return null;
    }

    private P2HostItemView obtainHost(PopupItem popupItem) {
        // A cached host is reused after it is rebound to the new item; otherwise a new one is
        // built around mViewPopContainer.
        P2HostItemView view = SafeQueueOps.poll(mHostCache);
        if (view != null) {
            view.updatePopupItem(popupItem);
            return view;
        }
        Context ctx = getContext();
        if (ctx != null) {
            return new P2HostItemView(ctx, popupItem, mViewPopContainer);
        }
        return null;
    }

    private P2HostItemView findShowingHostView(PopupItem popupItem) {
        if (popupItem == null) {
            return null;
        }
        if (mPopupBanner != null && mPopupBanner.getChildCount() > 0) {
            int count = mPopupBanner.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = mPopupBanner.getChildAt(i);
                if (v instanceof P2HostItemView) {
                    // Hosts with no attached child are skipped, so a host left empty after a
                    // failed show never matches.
                    IPopupChildView childView = ((IPopupHostWidget) v).getAttachChild();
                    if (childView == null) {
                        continue;
                    }
                    PopupItem item = childView.getPopupItem();
                    if (popupItem.equals(item)) {
                        return (P2HostItemView) v;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Clears both containers, the showing list and the host cache, then asks the module to dismiss
     * every registered pop dialog; it runs on view destruction and on leaving the channel.
     */
    private void reset() {
        if (mPopupBanner != null) {
            mPopupBanner.removeAllViews();
        }
        if (mViewPopContainer != null) {
            mViewPopContainer.removeAllViews();
        }
        ListUtils.clear(mShowingList);
        SafeQueueOps.clear(mHostCache);
        ServiceCenter2.getService(IPopupPipelineModule.class)
                .dismissAllPopDialog();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mLastOrientation starts as UNDEFINED, so the first configuration change always
        // relayouts; after that only real orientation changes do.
        if (newConfig.orientation != mLastOrientation) {
            mLastOrientation = newConfig.orientation;
            // The relayout waits 100 ms on the main thread so it runs after the rotation has
            // settled, and reShow then makes the hosts' children visible again.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    reLayoutBanner();

                    reShow();
                }
            }, 100);
        }
    }

    private boolean isSysLandscape() {
        Activity activity = getActivity();
        // A missing activity, resources or configuration counts as portrait.
        if (activity == null || activity.getResources() == null
                || activity.getResources().getConfiguration() == null) {
            return false;
        }
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 竖屏情况下，获取底部整体偏移量，需要调用方自行处理底部NavigationBar的margin
     */
    private float getSpeechBarHeight() {
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        float bottomMargin;
        // Game rooms and any room that is neither game nor mobile-live both use the game speech
        // box height; only mobile-live rooms use the other height.
        if (liveTicket.isGameRoom()) {
            bottomMargin = HyExtConstant.GAME_LIVE_SPEECH_BOX_HEIGHT;
        } else if (liveTicket.isMobileLiveRoom()) {
            bottomMargin = HyExtConstant.BEAUTY_LIVE_SPEECH_BOX_HEIGHT;
        } else {
            bottomMargin = HyExtConstant.GAME_LIVE_SPEECH_BOX_HEIGHT;
        }
        return bottomMargin;
    }

    /**
     * 横屏情况下，获取右侧偏移，如果右侧弹幕占据了新列，则加上新列的宽度
     */
    private int getLandscapeRightMargin() {
        int rightMargin = 0;
        // Outside landscape the right margin is always 0.
        if (isSysLandscape()) {
            // 右侧Bar是否可见
            if (mRightBarVisible) {
                if (usingNewFeature) {
                    // On the new path, 25 dp is added when LandscapeChecker reports bands, and a
                    // navigation bar on the side, not the bottom, adds its height to the right
                    // margin.
                    float extraOffset = LandscapeChecker.getInstance().hasBands() ? 25f : 0f;
                    rightMargin = getResources().getDimensionPixelSize(2131166131) + DensityUtil.dip2px(BaseApp.gContext, extraOffset);
                    if (!mNavigationBarBottom) {
                        rightMargin += mNavigationBarHeight;
                    }
                } else {
                    rightMargin = (int) (HyExtConstant.LANDSCAPE_INTERACTIVE_ICON_LEFT_OFFSET_RIGHT +
                            LANDSCAPE_BANNER_RIGHT_MARGIN + ScreenUtil3.getLandscapeSideOffset());
                }
                // A filled second column pushes the banner further left by that column's width,
                // whichever feature path set the base margin.
                if (mLandscapeSecondColumnFilled) {
                    rightMargin += HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH;
                }
            } else {
                // With the side bar hidden, the margin is a smaller fixed offset and the second
                // column is not counted.
                if (usingNewFeature) {
                    rightMargin = getResources().getDimensionPixelSize(2131165836);
                } else {
                    rightMargin = ScreenUtil3.getLandscapeSideOffset() + getResources().getDimensionPixelSize(2131166071);
                }
            }
        }
        return rightMargin;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel leaveChannel) {
        KLog.info(TAG, "onLeaveChannel");
        // Leaving the channel clears every popup while the fragment and its observer registration
        // stay in place.
        reset();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLandscapeSecondColumnFilled(KiwiExtEvent.LandscapeSecondColumnFilledEvent event) {
        // As with the side bar event, only a change of state is applied, and the relayout runs
        // only in landscape.
        if (mLandscapeSecondColumnFilled != event.mFilled) {
            mLandscapeSecondColumnFilled = event.mFilled;
            if (isSysLandscape()) {
                reLayoutBanner();
                KLog.info(TAG, "onLandscapeSecondColumnFilled, filled:%b", mLandscapeSecondColumnFilled);
            }
        }
    }

    /**
     * Height is the real display height minus the usable display height, for example 2400 - 2270 =
     * 130 pixels; on SDK below 17 getRealMetrics is skipped and dm keeps its default values.
     */
    public int navigationBarHeight() {
        Display display = ((WindowManager) BaseApp.gContext
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(dm);
        }
        int screenHeight = dm.heightPixels;
        DisplayMetrics display2 = new DisplayMetrics();
        display.getMetrics(display2);
        return screenHeight - display2.heightPixels;
    }

    private void computeNavigationBarDirection() {
        // Runs at most once per fragment, and only when a navigation bar was detected in
        // onViewCreated; the flag is set before measuring, so a later call never recomputes.
        if (!mNavigationBarExist) {
            return;
        }
        if (mHasComputedNavigationBarDirection) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        mHasComputedNavigationBarDirection = true;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size); // size excludes navigation bar
        display.getRealSize(realSize); // realSize includes navigation bar
        // Height falls back in steps: the metrics difference, then the platform default, then the
        // real-minus-usable size along the bar's axis, then the default again.
        mNavigationBarHeight = navigationBarHeight();
        if (mNavigationBarHeight == 0) {
            mNavigationBarHeight = ScreenUtil3.getDefaultNavigationBarHeight();
        }
        // check whether navigation bar is at bottom
        if (realSize.x > size.x) {
            mNavigationBarBottom = false;
            // calculate navigation bar height
            if (mNavigationBarHeight == 0) {
                mNavigationBarHeight = realSize.x - size.x;
            }
        } else {
            mNavigationBarBottom = true;
            if (mNavigationBarHeight == 0) {
                mNavigationBarHeight = realSize.y - size.y;
            }
        }
        if (mNavigationBarHeight == 0) {
            mNavigationBarHeight = ScreenUtil3.getDefaultNavigationBarHeight();
        }

        KLog.info(TAG, "NavigationBarDirection:mNavigationBarBottom=%s, mNavigationBarHeight=%s", mNavigationBarBottom, mNavigationBarHeight);
    }
}
