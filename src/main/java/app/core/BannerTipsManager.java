/*
 * Keeps a stack of popup banners in a live room and animates them as banners arrive, leave, or the
 * layout changes. addPopup and removePopup update popupFragments on the calling thread and send
 * show/dismiss reports. They then build AnimatorSets on the main thread from the create methods,
 * all resting on createCombinedAnimator. Index 0 sits lowest, index 1 one banner height plus a gap
 * above it, and a third slot serves only for fading a banner in or out. The animators list is a
 * queue: a set starts only when the head is idle, and each set starts the next head as it ends.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.dallevex.kiwi.hyext.delegate.api.HyExtConstant;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.kiwi.hyext.impl.utils.HyExtAnimationEndCallback;
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BannerTipsManager {

    /**
     * Newest banner first, since addPopup inserts at index 0; indexes 0 and 1 are the visible
     * slots and higher indexes stay hidden. Copy-on-write lets the main-thread runnables and the
     * event handlers read it while other threads add or remove.
     */
    public final CopyOnWriteArrayList<MiniAppPopupFragment> popupFragments = new CopyOnWriteArrayList<>();

    /**
     * Read without the lock in getInstance; volatile makes the fully built instance visible to
     * threads that skip the synchronized block.
     */
    public volatile static BannerTipsManager instance;

    /**
     * Vertical gap under the banners in portrait only; landscape positions subtract
     * LANDSCAPE_SPEECH_BOX_HEIGHT instead. Chosen by room type in the constructor and
     * onJoinChannel, and left unchanged when the room is neither a game room nor a mobile live
     * room.
     */
    public float speechBoxHeight = HyExtConstant.GAME_LIVE_SPEECH_BOX_HEIGHT;

    /**
     * containerLeft and containerTop are only compared in onMiniAppContainerLayoutChanged to
     * detect a change; no position computed here uses them. Both are reset to 0 on channel join.
     */
    public int containerLeft;

    public int containerTop;

    /**
     * Selects the coordinate formulas in every create method and in relayout; read from the
     * configuration on construction and channel join, and afterwards set by the layout-change
     * event.
     */
    public boolean landscape = false;

    /**
     * When true, every landscape x target is moved left by LANDSCAPE_SECOND_COLUMN_WIDTH.
     */
    public boolean secondColumnFilled = false;

    /**
     * Queue of pending AnimatorSets; index 0 is the only one isAnimating and startTopStackAnimator
     * look at. Sets are appended when built and remove themselves when they end.
     */
    public CopyOnWriteArrayList<Animator> animators = new CopyOnWriteArrayList<>();

    /**
     * Derives speechBoxHeight and landscape the same way onJoinChannel does, so a manager first
     * created mid-room starts with that room's values. Orientation is read only when the app
     * context, its resources and its configuration are all present; otherwise landscape stays
     * false.
     */
    public BannerTipsManager() {
        ArkUtils.register(this);
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveTicket.isGameRoom()) {
            speechBoxHeight = HyExtConstant.GAME_LIVE_SPEECH_BOX_HEIGHT;
        } else if (liveTicket.isMobileLiveRoom()) {
            speechBoxHeight = HyExtConstant.BEAUTY_LIVE_SPEECH_BOX_HEIGHT;
        }

        if (BaseApp.gContext != null && BaseApp.gContext.getResources() != null && BaseApp.gContext.getResources().getConfiguration() != null) {
            Configuration configuration = BaseApp.gContext.getResources().getConfiguration();
            landscape = configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
            KLog.info("HYExtBannerTipsManager", "join liveroom, current is %s", landscape ? "landscape" : "portrait");
        }

    }

    /**
     * The unsynchronized null test skips the lock once the instance exists; the second test inside
     * the lock stops two threads that both saw null from each building a manager.
     */
    public static BannerTipsManager getInstance() {
        if (null == instance) {
            synchronized (BannerTipsManager.class) {
                if (instance == null) {
                    instance = new BannerTipsManager();
                }
            }
        }
        return instance;
    }


    /**
     * Runs on the main thread when a channel join starts, re-reading room type and orientation
     * since the previous room may have differed; the container offsets are cleared so the next
     * layout-change event compares against zero.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJoinChannel(LiveChannelEvent.OnJoinChannelStart event) {
        ILiveTicket liveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        if (liveTicket.isGameRoom()) {
            speechBoxHeight = HyExtConstant.GAME_LIVE_SPEECH_BOX_HEIGHT;
        } else if (liveTicket.isMobileLiveRoom()) {
            speechBoxHeight = HyExtConstant.BEAUTY_LIVE_SPEECH_BOX_HEIGHT;
        }

        if (BaseApp.gContext != null && BaseApp.gContext.getResources() != null && BaseApp.gContext.getResources().getConfiguration() != null) {
            Configuration configuration = BaseApp.gContext.getResources().getConfiguration();
            landscape = configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
            containerLeft = 0;
            containerTop = 0;
            KLog.info("HYExtBannerTipsManager", "join liveroom, current is %s", landscape ? "landscape" : "portrait");
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread. An event carrying the flag
     * already held is ignored. The flag is stored even in portrait, so later landscape positions
     * already account for it, but the sideways slide only runs in landscape.
     */
    @Subscribe
    public void onLandscapeSecondColumnFilled(KiwiExtEvent.LandscapeSecondColumnFilledEvent event) {
        if (this.secondColumnFilled == event.mFilled) {
            return;
        }
        this.secondColumnFilled = event.mFilled;
        if (landscape) {
            translateWhenLandscapeSecondColumnChange();
            KLog.info("HYExtBannerTipsManager", "onLandscapeSecondColumnFilled, filled:%b", secondColumnFilled);
        }
    }


    /**
     * Every landscape x here (relayout, enter, exit, third-show, needDoAnimation) starts from this
     * width, which in landscape is the display metrics width plus
     * ScreenUtil3.getNavigationBarHeight(). Orientation is read fresh from the configuration, not
     * from the landscape field, so the two can differ.
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) BaseApp.gContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        boolean isLandscape = BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            return outMetrics.widthPixels + ScreenUtil3.getNavigationBarHeight();
        }
        return outMetrics.widthPixels;
    }


    /**
     * Popups without a content container, and ones already in the stack, are ignored, so no report
     * or animation runs for them.
     */
    public void addPopup(final MiniAppPopupFragment popup) {
        if (popup == null || popup.getContentContainer() == null) {
            return;
        }

        if (ListUtils.contains(popupFragments, popup)) {
            return;
        }

        // Inserting at index 0 makes the new banner the lowest slot and pushes the rest up one;
        // the copy taken next freezes this order for the report and for the runnable, which may
        // run after further changes to popupFragments.
        ListUtils.add(popupFragments, 0, popup);
        final List<MiniAppPopupFragment> popups = new ArrayList<>(popupFragments);
        reportAdmission(popups, popup);
        // Animators touch views, so they are built and started on the main thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                List<Animator> animatorList = doAddAnimation(popups, popup);
                if (!ListUtils.empty(animatorList)) {
                    final AnimatorSet animatorSet = new AnimatorSet();
                    setAnimationEndListener(animatorSet, new HyExtAnimationEndCallback() {
                        @Override
                        public void onAnimationEnd() {
                            if (ListUtils.contains(animators, animatorSet)) {
                                ListUtils.remove(animators, animatorSet);
                            }
                            startTopStackAnimator();
                        }
                    });
                    animatorSet.playTogether(animatorList);
                    // If the queue head is still running, this set only waits in the queue; the
                    // head's end callback removes the head and starts whatever then sits at index
                    // 0.
                    if (!isAnimating()) {
                        animatorSet.start();
                    }
                    ListUtils.add(animators, animatorSet);
                }
            }
        });
    }


    /**
     * Runs on the caller's thread with the snapshot taken after insertion. Source "1" tags the
     * banner that caused the change and "2" one whose visibility changed because of it. Example:
     * after adding D, giving [D, C, B, A], D is reported shown with "1" and B dismissed with "2";
     * A was already hidden and is not reported.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void reportAdmission(List<MiniAppPopupFragment> popups, MiniAppPopupFragment popup) {
        //进入新的卡片时，takeFirst
        reportPopupEvent(popup, true, "1");
        int size2 = ListUtils.size(popups);
        //有3张及以上卡片时，因为最底端只显示两张，所以最底端要隐藏
        if (size2 >= 3) {
            MiniAppPopupFragment hideFragment = ListUtils.get(popups, 2, null);
            if (hideFragment == null) {
                return;
            }
            reportPopupEvent(hideFragment, false, "2");
        }
    }

    /**
     * Uses the snapshot from before removal, so indexes are the old slots. Only a removal from
     * index 0 or 1 pulls the index 2 banner into view, reported shown with "2". Example: removing
     * C from [D, C, B, A] reports C dismissed and B shown; removing A reports only A.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void reportDismiss(List<MiniAppPopupFragment> popups, MiniAppPopupFragment popup) {
        if (!ListUtils.contains(popups, popup)) {
            return;
        }
        reportPopupEvent(popup, false, "1");
        int size2 = ListUtils.size(popups);
        if (size2 >= 3 && ListUtils.indexOf(popups, popup) <= 1) {
            //提栈的卡片
            MiniAppPopupFragment shiftFragment = ListUtils.get(popups, 2, null);
            if (shiftFragment == null) {
                return;
            }
            reportPopupEvent(shiftFragment, true, "2");
        }
    }

    /**
     * Called from every queued set's end callback after that set has removed itself, so index 0 is
     * the next waiting set; a head already running is left alone rather than restarted.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void startTopStackAnimator() {
        int size = ListUtils.size(animators);
        if (size >= 1) {
            Animator animator = ListUtils.get(animators, 0, null);
            if (animator == null) {
                return;
            }
            if (!animator.isRunning()) {
                animator.start();
            }
        }
    }


    /**
     * Slides the two visible banners sideways by the second-column width from their current X,
     * left when the column has just been filled and right when it has been emptied. The set is
     * queued like add and remove sets. needDoAnimation skips the whole move when either banner
     * already sits near its target, so a banner already placed for the new flag value is not
     * shifted again.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void translateWhenLandscapeSecondColumnChange() {
        if (!needDoAnimation()) {
            return;
        }
        int size1 = ListUtils.size(popupFragments);
        Animator animator1 = null;
        Animator animator2 = null;
        if (size1 >= 1) {
            MiniAppPopupFragment fragment1 = ListUtils.get(popupFragments, 0, null);
            if (fragment1 != null && fragment1.getContentContainer() != null) {
                ViewGroup container1 = fragment1.getContentContainer();
                float containerX1 = container1.getX();
                // Example: with filled true and a column width of 100, a banner at x 1500 moves to
                // 1400; the opposite event moves it back to 1500.
                float offsetX1 = secondColumnFilled ? -HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH : HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH;
                animator1 = ObjectAnimator.ofFloat(container1, View.X, containerX1, containerX1 + offsetX1).setDuration(200L);
            }
        }

        int size2 = ListUtils.size(popupFragments);
        if (size2 >= 2) {
            MiniAppPopupFragment fragment2 = ListUtils.get(popupFragments, 1, null);
            if (fragment2 != null && fragment2.getContentContainer() != null) {
                ViewGroup container2 = fragment2.getContentContainer();
                float containerX2 = container2.getX();
                float offsetX2 = secondColumnFilled ? -HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH : HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH;
                animator2 = ObjectAnimator.ofFloat(container2, View.X, containerX2, containerX2 + offsetX2).setDuration(200L);
            }
        }

        List<Animator> animatorList = new ArrayList<>();
        if (animator1 != null) {
            ListUtils.add(animatorList, animator1);
        }
        if (animator2 != null) {
            ListUtils.add(animatorList, animator2);
        }

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        setAnimationEndListener(animatorSet, new HyExtAnimationEndCallback() {
            @Override
            public void onAnimationEnd() {
                if (ListUtils.contains(animators, animatorSet)) {
                    ListUtils.remove(animators, animatorSet);
                }
                startTopStackAnimator();
            }
        });
        if (!isAnimating()) {
            animatorSet.start();
        }

        ListUtils.add(animators, animatorSet);
    }

    /**
     * Popups without a container, or not in the stack, are ignored.
     */
    public void removePopup(final MiniAppPopupFragment popup) {
        if (popup == null || popup.getContentContainer() == null) {
            return;
        }

        if (!ListUtils.contains(popupFragments, popup)) {
            return;
        }

        // Copied before removal, so reportDismiss and doRemoveAnimation see the banner's old index
        // and the banner that will take its place.
        final List<MiniAppPopupFragment> popups = new ArrayList<>(popupFragments);
        ListUtils.remove(popupFragments, popup);

        reportDismiss(popups, popup);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The banner is already gone from popupFragments, but the snapshot still lets its
                // exit and its neighbours' moves be built.
                List<Animator> animatorList = doRemoveAnimation(popups, popup);
                if (!ListUtils.empty(animatorList)) {
                    final AnimatorSet animatorSet = new AnimatorSet();
                    setAnimationEndListener(animatorSet, new HyExtAnimationEndCallback() {
                        @Override
                        public void onAnimationEnd() {
                            if (ListUtils.contains(animators, animatorSet)) {
                                ListUtils.remove(animators, animatorSet);
                            }
                            startTopStackAnimator();
                        }
                    });
                    animatorSet.playTogether(animatorList);
                    if (!isAnimating()) {
                        animatorSet.start();
                    }
                    ListUtils.add(animators, animatorSet);
                }
            }
        });
    }


    /**
     * Only the end notification reaches the callback. Android's cancel() also delivers
     * onAnimationEnd after onAnimationCancel, so a cancelled queued set still removes itself and
     * starts the next head. A null animator, which the create methods can return, gets no
     * listener.
     */
    public final void setAnimationEndListener(Animator animator, final HyExtAnimationEndCallback endCallback) {

        if (animator == null) {
            return;
        }
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (endCallback != null) {
                    endCallback.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Drops every banner from the stack without animating, reporting or touching their views;
     * queued animators stay as they are.
     */
    public void clearPopups() {
        ListUtils.clear(popupFragments);
    }

    /**
     * Removes a destroyed popup's fragment with no animation or report; a fragment not in the list
     * leaves it unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMiniAppPopupDestroy(HyExtEvent.PopupParams params) {
        MiniAppPopupFragment popupFragment = params.popupFragment;
        ListUtils.remove(popupFragments, popupFragment);
    }

    /**
     * The event's animated flag is taken as the new orientation, duration as containerLeft and
     * repeatCount as containerTop. needUpdate is computed before the fields are overwritten. When
     * any of the three changed, the main thread cancels all queued animations, empties the queue
     * and places the visible banners with relayout.
     */
    @Subscribe
    public void onMiniAppContainerLayoutChanged(HyExtEvent.AnimateEvent event){
        final boolean needUpdate = landscape != event.animated || containerLeft != event.duration || containerTop != event.repeatCount;
        landscape = event.animated;
        containerLeft = event.duration;
        containerTop = event.repeatCount;
        if (needUpdate) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Iterating the copy-on-write list walks a snapshot, so end callbacks that
                    // remove sets during cancel() do not disturb the loop; clear() then drops any
                    // set that is left.
                    for (Animator animator : animators) {
                        if (animator != null && animator.isRunning()) {
                            animator.cancel();
                        }
                    }
                    ListUtils.clear(animators);
                    relayout();
                }
            });
            KLog.info("HYExtBannerTipsManager", "convert to %s", landscape ? "landscape" : "portrait");

        }
    }


    /**
     * Sets slots 0 and 1 straight to their resting positions at banner size, visible and at alpha
     * 1; indexes 2 and above are not touched. In portrait, slot 0's top is screen height minus
     * speechBoxHeight, bottom offset and banner height, and slot 1 sits one height plus gap
     * higher. Example: height 2000, speech box 100, offset 20, banner 80 and gap 10 give tops 1800
     * and 1710.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void relayout() {
        if (!landscape) {
            int countPopups = ListUtils.size(popupFragments);
            if (countPopups >= 1) {
                MiniAppPopupFragment popup0 = ListUtils.get(popupFragments, 0, null);
                if (popup0 != null) {
                    int parentHeight = popup0.getScreenHeight();
                    popup0.setPosition(
                            (int) HyExtConstant.BANNER_TIP_PORTRAIT_OFFSET_LEFT,
                            (int) (parentHeight - speechBoxHeight - HyExtConstant.BANNER_TIP_PORTRAIT_OFFSET_BOTTOM - HyExtConstant.BANNER_TIP_HEIGHT),
                            false, 0l
                    );
                    popup0.setSize(
                            (int) HyExtConstant.BANNER_TIP_WIDTH,
                            (int) HyExtConstant.BANNER_TIP_HEIGHT);
                    popup0.setAppContainerVisible(true);
                    popup0.setAlpha(1, false, 0);
                }
            }
            if (countPopups >= 2) {
                MiniAppPopupFragment popup1 = ListUtils.get(popupFragments, 1, null);

                if (popup1 != null) {
                    int parentHeight = popup1.getScreenHeight();
                    popup1.setPosition(
                            (int) HyExtConstant.BANNER_TIP_PORTRAIT_OFFSET_LEFT,
                            (int) (parentHeight - speechBoxHeight - HyExtConstant.BANNER_TIP_PORTRAIT_OFFSET_BOTTOM - 2 * HyExtConstant.BANNER_TIP_HEIGHT - HyExtConstant.BANNER_TIP_OFFSET_BETWEEN_TWO_BANNER),
                            false, 0l
                    );
                    popup1.setSize(
                            (int) HyExtConstant.BANNER_TIP_WIDTH,
                            (int) HyExtConstant.BANNER_TIP_HEIGHT);
                    popup1.setAppContainerVisible(true);
                    popup1.setAlpha(1, false, 0);
                }
            }
        } else {
            int countPopups = ListUtils.size(popupFragments);
            if (countPopups >= 1) {
                MiniAppPopupFragment popup0 = ListUtils.get(popupFragments, 0, null);
                if (popup0 != null) {
                    int parentHeight = popup0.getScreenHeight();
                    // The landscape x is right-aligned: screen width minus banner width, icon
                    // offset and right offset, moved left by the column width when filled;
                    // needDoAnimation tests against the same target. The y subtracts
                    // LANDSCAPE_SPEECH_BOX_HEIGHT rather than speechBoxHeight.
                    float baseOffsetLeft = getScreenWidth()
                            - HyExtConstant.BANNER_TIP_WIDTH
                            - HyExtConstant.LANDSCAPE_INTERACTIVE_ICON_LEFT_OFFSET_RIGHT
                            - HyExtConstant.LANDSCAPE_BANNER_TIP_OFFSET_RIGHT;
                    popup0.setPosition(
                            (int) (secondColumnFilled ? baseOffsetLeft - HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH : baseOffsetLeft),
                            (int) (parentHeight - HyExtConstant.LANDSCAPE_SPEECH_BOX_HEIGHT - HyExtConstant.BANNER_TIP_LANDSCAPE_OFFSET_BOTTOM - HyExtConstant.BANNER_TIP_HEIGHT),
                            false, 0l
                    );
                    popup0.setSize(
                            (int) HyExtConstant.BANNER_TIP_WIDTH,
                            (int) HyExtConstant.BANNER_TIP_HEIGHT);
                    popup0.setAppContainerVisible(true);
                    popup0.setAlpha(1, false, 0);
                }
            }

            if (countPopups >= 2) {
                MiniAppPopupFragment popup1 = ListUtils.get(popupFragments, 1, null);
                if (popup1 != null) {
                    int parentHeight = popup1.getScreenHeight();
                    float baseOffsetLeft = getScreenWidth()
                            - HyExtConstant.BANNER_TIP_WIDTH
                            - HyExtConstant.LANDSCAPE_INTERACTIVE_ICON_LEFT_OFFSET_RIGHT
                            - HyExtConstant.LANDSCAPE_BANNER_TIP_OFFSET_RIGHT;
                    popup1.setPosition(
                            (int) (secondColumnFilled ? baseOffsetLeft - HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH : baseOffsetLeft),
                            (int) (parentHeight - HyExtConstant.LANDSCAPE_SPEECH_BOX_HEIGHT - HyExtConstant.BANNER_TIP_LANDSCAPE_OFFSET_BOTTOM - HyExtConstant.BANNER_TIP_HEIGHT * 2 - HyExtConstant.BANNER_TIP_OFFSET_BETWEEN_TWO_BANNER),
                            false, 0l
                    );
                    popup1.setSize(
                            (int) HyExtConstant.BANNER_TIP_WIDTH,
                            (int) HyExtConstant.BANNER_TIP_HEIGHT);
                    popup1.setAppContainerVisible(true);
                    popup1.setAlpha(1, false, 0);
                }
            }
        }
    }

    /**
     * Looks only at the queue head; a running set further back is not counted.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean isAnimating() {
        int size = ListUtils.size(animators);
        if (size < 1) {
            return false;
        }
        Animator animator = ListUtils.get(animators, 0, null);
        if (animator != null && animator.isRunning()) {
            return true;
        }
        return false;
    }

    /**
     * Works on the pre-removal snapshot. A banner at index 2 or above was never visible and gets
     * no animation. Otherwise it exits; if it was at index 0 the banner at index 1 slides down
     * into the lowest slot, and in either visible case an index 2 banner fades in to slot 1.
     * Example: removing D from [D, C, B] exits D, lowers C and shows B; removing C exits C and
     * shows B while D stays.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private List<Animator> doRemoveAnimation(List<MiniAppPopupFragment> popups, MiniAppPopupFragment popup) {
        List<Animator> animatorList = new ArrayList<>();

        if (!ListUtils.contains(popups, popup)) {
            return animatorList;
        }

        if (ListUtils.indexOf(popups, popup) > 1) {
            return animatorList;
        }

        if (popup != null) {
            Animator exitAnimator = createExitAnimator(popup);
            if (exitAnimator != null) {
                ListUtils.add(animatorList, exitAnimator);
            }
        }

        int size = ListUtils.size(popups);
        if (size < 2) {
            return animatorList;
        }

        if (ListUtils.indexOf(popups, popup) == 0) {
            MiniAppPopupFragment shiftUpPopup = ListUtils.get(popups, 1, null);
            if (shiftUpPopup != null) {
                Animator animator = createShiftDownAnimator(shiftUpPopup);
                if (animator != null) {
                    ListUtils.add(animatorList, animator);
                }
            }
        }


        if (size < 3) {
            return animatorList;
        }
        MiniAppPopupFragment showPopup = ListUtils.get(popups, 2, null);
        if (showPopup != null) {
            Animator animator = createThirdShowAnimator(showPopup);
            if (animator != null) {
                ListUtils.add(animatorList, animator);
            }
        }

        return animatorList;
    }


    /**
     * Works on the snapshot after insertion, so index 0 is the new banner. It enters, the banner
     * at index 1 rises one slot, and the one at index 2 rises further while fading out. Example:
     * adding D to [C, B] gives [D, C, B]: D enters, C rises, B hides.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private List<Animator> doAddAnimation(List<MiniAppPopupFragment> popups, MiniAppPopupFragment popup) {
        List<Animator> animatorList = new ArrayList<>();

        int size = ListUtils.size(popups);
        MiniAppPopupFragment enterPopup = ListUtils.get(popups, 0, null);
        if (enterPopup != null) {
            Animator enterAnimator = createEnterAnimator(enterPopup);
            if (enterAnimator != null) {
                ListUtils.add(animatorList, enterAnimator);
            }
        }

        if (size < 2) {
            return animatorList;
        }

        MiniAppPopupFragment shiftUpPopup = ListUtils.get(popups, 1, null);
        if (shiftUpPopup != null) {
            Animator animator = createShiftUpAnimator(shiftUpPopup);
            if (animator != null) {
                ListUtils.add(animatorList, animator);
            }
        }


        if (size < 3) {
            return animatorList;
        }
        MiniAppPopupFragment hidePopup = ListUtils.get(popups, 2, null);
        if (hidePopup != null) {
            Animator animator = createThirdHideAnimator(hidePopup);
            if (animator != null) {
                ListUtils.add(animatorList, animator);
            }
        }

        return animatorList;
    }


    /**
     * Places the banner just off-screen at the lowest slot's height, then runs two 200 ms phases
     * in sequence: a slide in with a fade from 0 to 1 that overshoots by
     * BANNER_TIP_PORTRAIT_ANIMATION_OFFSET_X, then a slide back by that amount at alpha 1. Returns
     * null without a container or when screen width or height is not positive. Portrait, with
     * banner width W, left offset L and overshoot A: start -W, phase one ends at L + A, phase two
     * at L.
     */
    public final Animator createEnterAnimator(MiniAppPopupFragment popup) {
        ViewGroup container = popup.getContentContainer();
        if (container == null) {
            return null;
        }
        int parentWidth = getScreenWidth();
        int parentHeight = popup.getScreenHeight();
        if (parentWidth <= 0 || parentHeight <= 0) {
            return null;
        }

        popup.setAppContainerVisible(true);
        float beforeWidth = 0;
        float afterWidth = 0;
        float beforeHeight = 0;
        float afterHeight = 0;
        beforeWidth = -HyExtConstant.BANNER_TIP_WIDTH;
        afterWidth = parentWidth;
        beforeHeight = parentHeight - HyExtConstant.LANDSCAPE_SPEECH_BOX_HEIGHT - HyExtConstant.BANNER_TIP_LANDSCAPE_OFFSET_BOTTOM - HyExtConstant.BANNER_TIP_HEIGHT;
        afterHeight = parentHeight - speechBoxHeight - HyExtConstant.BANNER_TIP_PORTRAIT_OFFSET_BOTTOM - HyExtConstant.BANNER_TIP_HEIGHT;

        // Portrait pairs beforeWidth (just left of the screen) with afterHeight; landscape pairs
        // afterWidth (the right screen edge) with beforeHeight. The two heights differ in which
        // speech-box height and bottom offset they subtract.
        popup.setPosition(
                (int) (landscape ? afterWidth : beforeWidth),
                (int) (landscape ? beforeHeight : afterHeight),
                false, 0L);
        popup.setSize(
                (int) HyExtConstant.BANNER_TIP_WIDTH,
                (int) HyExtConstant.BANNER_TIP_HEIGHT);


        // Read after setPosition, so phase one starts from the off-screen position as the
        // container reports it.
        float beforeXOffset1 = container.getX();
        float afterXOffset1 = HyExtConstant.BANNER_TIP_WIDTH + HyExtConstant.BANNER_TIP_PORTRAIT_OFFSET_LEFT + HyExtConstant.BANNER_TIP_PORTRAIT_ANIMATION_OFFSET_X;
        float afterXOffset2 = -(HyExtConstant.LANDSCAPE_INTERACTIVE_ICON_LEFT_OFFSET_RIGHT + HyExtConstant.LANDSCAPE_BANNER_TIP_OFFSET_RIGHT + HyExtConstant.BANNER_TIP_WIDTH + HyExtConstant.BANNER_TIP_PORTRAIT_ANIMATION_OFFSET_X);
        afterXOffset2 = secondColumnFilled ? afterXOffset2 - HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH : afterXOffset2;
        float startY0 = container.getY();
        float offsetY0 = 0;
        float startAlpha0 = 0;
        float offsetAlpha0 = 1;
        Animator animator1 = createCombinedAnimator(popup, beforeXOffset1, landscape ? afterXOffset2 : afterXOffset1, startY0, offsetY0, startAlpha0, offsetAlpha0);

        // Phase two's start values are fixed numbers equal to where phase one ends, since both
        // animators are built before either has run.
        float beforeXOffset2 = HyExtConstant.BANNER_TIP_PORTRAIT_OFFSET_LEFT + HyExtConstant.BANNER_TIP_PORTRAIT_ANIMATION_OFFSET_X;
        // Landscape trace with screen width S, icon offset I, right offset R, banner width W and
        // overshoot A: phase one moves from S by -(I + R + W + A) to S - I - R - W - A, which is
        // this start; phase two then moves A right to S - I - R - W, the landscape relayout x. The
        // column width is subtracted from both when filled.
        float beforeXOffset3 = parentWidth
                - HyExtConstant.LANDSCAPE_INTERACTIVE_ICON_LEFT_OFFSET_RIGHT
                - HyExtConstant.LANDSCAPE_BANNER_TIP_OFFSET_RIGHT
                - HyExtConstant.BANNER_TIP_WIDTH
                - HyExtConstant.BANNER_TIP_PORTRAIT_ANIMATION_OFFSET_X;
        beforeXOffset3 = secondColumnFilled ? beforeXOffset3 - HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH : beforeXOffset3;
        float afterXOffset3 = HyExtConstant.BANNER_TIP_PORTRAIT_ANIMATION_OFFSET_X;
        float afterXOffset4 = -HyExtConstant.BANNER_TIP_PORTRAIT_ANIMATION_OFFSET_X;
        float startY1 = container.getY();
        float offsetY1 = 0;
        float startAlpha1 = 1;
        float offsetAlpha1 = 0;
        Animator animator2 = createCombinedAnimator(popup, landscape ? beforeXOffset3 : beforeXOffset2, landscape ? afterXOffset3 : afterXOffset4, startY1, offsetY1, startAlpha1, offsetAlpha1);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animator1, animator2);
        return animatorSet;
    }

    /**
     * Slides the banner off sideways while fading from 1 to 0: in landscape by the distance to the
     * right screen edge, in portrait left by banner width plus left offset, so a banner at x L
     * ends at -W. On end the popup is sized 0 by 0 and its container hidden. Null without a
     * container.
     */
    public final Animator createExitAnimator(final MiniAppPopupFragment popup) {
        ViewGroup container = popup.getContentContainer();
        if (container == null) {
            return null;
        }
        float offsetX = 0;
        float offsetY = 0;
        float startAlpha = 0;
        float offsetAlpha = 0;
        if (landscape) {
            offsetX = getScreenWidth() - container.getX();
            offsetY = 0;
            startAlpha = 1;
            offsetAlpha = -1;
        } else {
            offsetX = -HyExtConstant.BANNER_TIP_WIDTH - HyExtConstant.BANNER_TIP_PORTRAIT_OFFSET_LEFT;
            offsetY = 0;
            startAlpha = 1;
            offsetAlpha = -1;
        }

        Animator animator1 = createCombinedAnimator(popup, container.getX(), offsetX, container.getY(), offsetY, startAlpha, offsetAlpha);

        setAnimationEndListener(animator1, new HyExtAnimationEndCallback() {
            @Override
            public void onAnimationEnd() {
                popup.setSize(0, 0);
                popup.setAppContainerVisible(false);
            }
        });
        return animator1;
    }


    /**
     * Moves the banner one slot higher by banner height plus gap (negative y is up) at alpha 1;
     * used for the index 1 banner when a new one enters.
     */
    public final Animator createShiftUpAnimator(MiniAppPopupFragment popup) {
        Animator animator1 = createSlideAnimator(popup, -HyExtConstant.BANNER_TIP_OFFSET_BETWEEN_TWO_BANNER - HyExtConstant.BANNER_TIP_HEIGHT);
        return animator1;
    }

    /**
     * Moves the banner one slot lower by the same amount; used for the index 1 banner when the
     * index 0 banner is removed.
     */
    public final Animator createShiftDownAnimator(MiniAppPopupFragment popup) {
        Animator animator1 = createSlideAnimator(popup, HyExtConstant.BANNER_TIP_OFFSET_BETWEEN_TWO_BANNER + HyExtConstant.BANNER_TIP_HEIGHT);
        return animator1;
    }

    /**
     * Places the banner at alpha 0 in the third slot, two heights and two gaps above the lowest
     * slot's top, then lowers it one slot while fading in. With base B as screen height minus
     * speech box and bottom offset, it starts at B - 3H - 2G and ends at B - 2H - G, the relayout
     * top for index 1. Landscape uses the right-aligned x, portrait the left offset.
     */
    public final Animator createThirdShowAnimator(MiniAppPopupFragment popup) {
        ViewGroup container = popup.getContentContainer();
        if (container == null) {
            return null;
        }
        final float parentHeight = popup.getScreenHeight();
        final float parentWidth = getScreenWidth();
        float beforeHeight = 0;
        float afterHeight = 0;
        beforeHeight = parentHeight - HyExtConstant.LANDSCAPE_SPEECH_BOX_HEIGHT - HyExtConstant.BANNER_TIP_LANDSCAPE_OFFSET_BOTTOM - 3 * HyExtConstant.BANNER_TIP_HEIGHT - HyExtConstant.BANNER_TIP_OFFSET_BETWEEN_TWO_BANNER * 2;
        afterHeight = parentHeight - speechBoxHeight - HyExtConstant.BANNER_TIP_PORTRAIT_OFFSET_BOTTOM - 3 * HyExtConstant.BANNER_TIP_HEIGHT - HyExtConstant.BANNER_TIP_OFFSET_BETWEEN_TWO_BANNER * 2;
        float beforeXOffset1 = parentWidth
                - HyExtConstant.LANDSCAPE_INTERACTIVE_ICON_LEFT_OFFSET_RIGHT
                - HyExtConstant.LANDSCAPE_BANNER_TIP_OFFSET_RIGHT
                - HyExtConstant.BANNER_TIP_WIDTH;
        beforeXOffset1 = secondColumnFilled ? beforeXOffset1 - HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH : beforeXOffset1;
        float afterXOffset1 = HyExtConstant.BANNER_TIP_PORTRAIT_OFFSET_LEFT;
        popup.setPosition(
                (int) (landscape ? beforeXOffset1 : afterXOffset1),
                (int) (landscape ? beforeHeight : afterHeight),
                false, 0L);
        popup.setSize(
                (int) HyExtConstant.BANNER_TIP_WIDTH,
                (int) HyExtConstant.BANNER_TIP_HEIGHT);
        popup.setAlpha(0, false, 0L);
        popup.setAppContainerVisible(true);


        float startX0 = container.getX();
        float offsetX0 = 0;
        float startY0 = container.getY();
        float offsetY0 = HyExtConstant.BANNER_TIP_HEIGHT + HyExtConstant.BANNER_TIP_OFFSET_BETWEEN_TWO_BANNER;
        float startAlpha0 = 0;
        float offsetAlpha0 = 1;
        Animator animator1 = createCombinedAnimator(popup, startX0, offsetX0, startY0, offsetY0, startAlpha0, offsetAlpha0);
        return animator1;
    }

    /**
     * Raises the banner one slot from wherever it is while fading from 1 to 0, then sizes it 0 by
     * 0 on end; unlike the exit animator it does not hide the container.
     */
    public final Animator createThirdHideAnimator(final MiniAppPopupFragment popup) {
        ViewGroup container = popup.getContentContainer();
        if (container == null) {
            return null;
        }
        float offsetX = 0;
        float offsetY = -HyExtConstant.BANNER_TIP_OFFSET_BETWEEN_TWO_BANNER - HyExtConstant.BANNER_TIP_HEIGHT;
        float startAlpha = 1;
        float offsetAlpha = -1;
        Animator animator1 = createCombinedAnimator(popup, container.getX(), offsetX, container.getY(), offsetY, startAlpha, offsetAlpha);

        setAnimationEndListener(animator1, new HyExtAnimationEndCallback() {
            @Override
            public void onAnimationEnd() {
                popup.setSize(0, 0);
            }
        });
        return animator1;
    }


    /**
     * Vertical move only, with x offset 0 and alpha held at 1; positive distances move down,
     * negative up. Null without a container.
     */
    public final Animator createSlideAnimator(MiniAppPopupFragment popup, float offsetYDistance) {
        ViewGroup container = popup.getContentContainer();
        if (container == null) {
            return null;
        }
        float offsetX = 0;
        float offsetY = offsetYDistance;
        float startAlpha = 1;
        float offsetAlpha = 0;
        Animator animator = createCombinedAnimator(popup, container.getX(), offsetX, container.getY(), offsetY, startAlpha, offsetAlpha);
        return animator;
    }

    /**
     * All offsets are relative: x, y and alpha each run from their start to start plus offset over
     * 200 ms, played together on the content container. Example: alpha 1 with offset -1 fades out,
     * 0 with 1 fades in, 1 with 0 stays opaque. Null without a container; callers leave null
     * results out of their lists.
     */
    public final Animator createCombinedAnimator(MiniAppPopupFragment popup, float xStart, float xOffset, float yStart, float yOffset, float alphaStart, float alphaOffset) {
        ViewGroup container = popup.getContentContainer();
        if (container == null) {
            return null;
        }
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(container, View.X, xStart, xStart + xOffset).setDuration(200L);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(container, View.Y, yStart, yStart + yOffset).setDuration(200L);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(container, View.ALPHA, alphaStart, alphaStart + alphaOffset).setDuration(200L);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, animatorAlpha);
        return animatorSet;
    }


    /**
     * Empties the stack through the singleton when the channel is left; animators and views are
     * not touched.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        BannerTipsManager.getInstance().clearPopups();
    }


    /**
     * Shows are sent as "show/streamer" with the source under "show_type", dismissals as
     * "disapear/streamer" with "disapear_type". Each carries the banner's ext uuid as
     * "program_id", or an empty string when the popup has no mini-app info, and goes to
     * eventWithLive with the current report ref info.
     */
    public final void reportPopupEvent(MiniAppPopupFragment popup, boolean show, String source) {
        String DISMISS_NAME = "disapear/streamer";
        String SHOW_NAME = "show/streamer";
        String SHOW_SOURCE_KEY = "show_type";
        String DISMISS_SOURCE_KEY = "disapear_type";
        String EXT_ID = "program_id";
        HashMap<String, String> properties = new HashMap<>();
        MapUtils.put(properties, EXT_ID, popup.getMiniAppInfo() == null ? "" : popup.getMiniAppInfo().getExtUuid());
        String REPORT_NAME = "";
        String SOURCE_KEY = "";
        if (show) {
            REPORT_NAME = SHOW_NAME;
            SOURCE_KEY = SHOW_SOURCE_KEY;
        } else {
            REPORT_NAME = DISMISS_NAME;
            SOURCE_KEY = DISMISS_SOURCE_KEY;
        }
        MapUtils.put(properties, SOURCE_KEY, source);
        ServiceCenter2.getService(INewReportModule.class).eventWithLive(REPORT_NAME, RefManagerEx.getInstance().getCurrentReportRefInfo(), properties);

    }


    // No translation is needed when a banner already sits within 20px of its landscape target position.
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean needDoAnimation() {

        // Returns false as soon as either visible banner is near the target, even if the other is
        // far off; with no banners it returns true. The target is the same right-aligned x that
        // relayout uses in landscape.
        int size1 = ListUtils.size(popupFragments);

        if (size1 >= 1) {
            MiniAppPopupFragment fragment1 = ListUtils.get(popupFragments, 0, null);
            if (fragment1 != null && fragment1.getContentContainer() != null) {
                ViewGroup container1 = fragment1.getContentContainer();
                float positionOffset1 = getScreenWidth()
                        - HyExtConstant.LANDSCAPE_INTERACTIVE_ICON_LEFT_OFFSET_RIGHT
                        - HyExtConstant.LANDSCAPE_BANNER_TIP_OFFSET_RIGHT
                        - HyExtConstant.BANNER_TIP_WIDTH;
                positionOffset1 = secondColumnFilled ? positionOffset1 - HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH : positionOffset1;
                // Both bounds are strict: with target 1500, x 1510 gives 10 and counts as in
                // place, while x 1520 gives 20 and does not.
                if (container1.getX() - positionOffset1 < 20 && container1.getX() - positionOffset1 > -20) {
                    return false;
                }
            }
        }

        int size2 = ListUtils.size(popupFragments);
        if (size2 >= 2) {
            MiniAppPopupFragment fragment2 = ListUtils.get(popupFragments, 1, null);
            if (fragment2 != null && fragment2.getContentContainer() != null) {
                ViewGroup container2 = fragment2.getContentContainer();
                float positionOffset2 = getScreenWidth()
                        - HyExtConstant.LANDSCAPE_INTERACTIVE_ICON_LEFT_OFFSET_RIGHT
                        - HyExtConstant.LANDSCAPE_BANNER_TIP_OFFSET_RIGHT
                        - HyExtConstant.BANNER_TIP_WIDTH;
                positionOffset2 = secondColumnFilled ? positionOffset2 - HyExtConstant.LANDSCAPE_SECOND_COLUMN_WIDTH : positionOffset2;
                if (container2.getX() - positionOffset2 < 20 && container2.getX() - positionOffset2 > -20) {
                    return false;
                }
            }
        }

        return true;
    }


}
