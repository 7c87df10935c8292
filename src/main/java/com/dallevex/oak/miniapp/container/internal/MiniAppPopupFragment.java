/*
 * Hosts a mini app in a popup area as a fragment that owns a child MiniAppFragment. onCreate reads
 * the MiniAppInfo from the arguments. onViewCreated finds the content view, measures the root to
 * record its size and screen position, and registers with the container registry and EventBus. It
 * then asks a MiniAppPopupController to run the mini app, whose callbacks add the child fragment
 * (possibly after a batch-load delay) or remove it. Other code moves and fades the content view
 * through the setters, while size changes and DismissEvents post a debounced AnimateEvent with
 * orientation and size, and onDestroyView undoes the setup.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.hybrid.react.utils.ReactViewHelper;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.MiniAppBatchLoadHandler;
import com.dallevex.oak.miniapp.delegate.IImageLoaderDelegate;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.MiniAppProvider;
import app.core.HyLog;
import app.core.MiniAppHostProxy;
import app.core.MiniAppDelegates;
import app.core.MiniAppKey;
import app.core.ThreadHandlers;
import app.core.MiniAppContainerRegistry;
import app.core.MiniAppCloseHandler;
import app.core.ScreenUtil3;
import app.core.ArrayUtils2;
import app.core.CollectionUtils;
import app.core.MiniAppHost;

public class MiniAppPopupFragment extends BaseMiniAppContainer implements IMiniAppPopupFragment {
    public static final String TAG = "MiniAppPopupFragment";
    /**
     * Bundle key under which create stores the MiniAppInfo and onCreate reads it back.
     */
    public static final String KEY_ARGS_MINI_APP_INFO = "args_mini_app_info";

    /**
     * Stays null until onCreate finds it in the arguments; registration, reporting and fragment
     * creation each check it before use.
     */
    public MiniAppInfo mMiniAppInfo = null;
    /**
     * The inner content view that the alpha, position, size and visibility setters act on. It is
     * set in onViewCreated and cleared in onDestroyView, so those setters log an error and return
     * while no view exists.
     */
    public View mMiniAppContainer = null;
    public View mRootContainer;

    /**
     * Width and height of the root view, recorded by obtainSize or onSizeChanged; getScreenWidth
     * and getScreenHeight return these. Both stay 0 until the first measurement, which
     * onTriggerLayoutChangeListener uses to tell whether layout has finished.
     */
    public int mMaxContainerWidth = 0;
    public int mMaxContainerHeight = 0;
    /**
     * Screen location of the root view as {x, y}, with y moved up by the status bar height when
     * that result is not negative.
     */
    public int[] mContainerPosition = new int[] {0, 0};
    /**
     * When true, onResume and onPause add and remove this fragment as a size listener on the root
     * view, which must then be a SizeAwareFrameLayout or the cast fails.
     */
    public boolean mIsNeedAwareSizeChange = true;

    public OnBlankAreaClickListener mOnBlankAreaClickListener = null;

    /**
     * Puts info into the arguments bundle rather than a field, so a fragment recreated by the
     * framework still finds it in onCreate.
     */
    public static MiniAppPopupFragment create(MiniAppInfo info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ARGS_MINI_APP_INFO, info);

        MiniAppPopupFragment fragment = new MiniAppPopupFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public FragmentManager getCompatFragmentManager() {
        // The child fragment manager is only used while the fragment is attached; callers get null
        // otherwise.
        if (isAdded()) {
            return getChildFragmentManager();
        }
        return null;
    }

    /**
     * Run through postLayoutChangedEvent with a 50 ms delay; it reads orientation and size when it
     * runs, not when posted, so the event carries the latest values.
     */
    public final Runnable mPostLayoutChangedEvent = () -> EventBus.getDefault().post(createOnLayoutChangedEvent(getOrientation(), getScreenWidth(),
            getScreenHeight()));

    private HyExtEvent.AnimateEvent createOnLayoutChangedEvent(String orientation,
                                                               int currentWidth,
                                                               int currentHeight) {
        HyLog.infoTag(TAG, "createOnLayoutChangedEvent %s-%s-%s", orientation,
                currentWidth, currentHeight);
        // The final flag is true only for "landscape"; "portrait" and the undefined fallback both
        // give false.
        return new HyExtEvent.AnimateEvent(mMiniAppInfo,
                orientation,
                currentWidth,
                currentHeight,
                "landscape".equals(orientation));
    }

    /**
     * Maps the configuration orientation to the string sent in the layout event; any value other
     * than landscape or portrait returns "ORIENTATION_UNDEFINED".
     */
    private String getOrientation() {
        int orientation = getOrientationSafely();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return "landscape";
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                return "portrait";
            }
        }
        return "ORIENTATION_UNDEFINED";
    }

    /**
     * Created in onViewCreated and released in onDestroyView after its EventBus registration is
     * removed.
     */
    public MiniAppPopupController mMiniAppPopupController = null;
    /**
     * Holds the pre-draw listeners that ReactViewHelper.measureView installs, so onDestroyView can
     * clean them.
     */
    public ReactViewHelper.OnPreDrawListenerCleanup mCleanup = null;
    /**
     * Attached in onViewCreated; the close button sends its close event through this handler.
     */
    public MiniAppCloseHandler mMiniAppRecoveryHelper = null;

    @Nullable
    @Override
    public MiniAppFragment getMiniAppFragment() {
        // Finds the child by container id, so it returns null before doCreateMiniAppFragment
        // commits the add and after doDestroyMiniAppFragment removes it.
        FragmentManager fm = getChildFragmentManager();

        if (fm != null) {
            Fragment fragment = fm.findFragmentById(R.id.miniapp_popup_fragment_container);
            if (fragment instanceof MiniAppFragment) {
                return (MiniAppFragment) fragment;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public MiniAppInfo getMiniAppInfo() {
        return mMiniAppInfo;
    }

    @Override
    public int[] getPosition() {
        // Returns {left, top, right, bottom}, reading absent entries as 0; e.g. position {10, 40}
        // with size 300x200 gives {10, 40, 310, 240}.
        int x = ArrayUtils2.getInt(mContainerPosition, 0, 0);
        int y = ArrayUtils2.getInt(mContainerPosition, 1, 0);
        return new int[] {x, y,
                x + mMaxContainerWidth, y + mMaxContainerHeight};
    }

    /**
     * Only whether a listener exists is checked here; the root forwards clicks to onClick, which
     * reads the current field. The listener must already be set when onViewCreated runs for the
     * root to become clickable.
     */
    private void setListener(OnBlankAreaClickListener onBlankAreaClickListener) {
        View rootView = getView();
        if (rootView != null && onBlankAreaClickListener != null) {
            rootView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Forwards root-view clicks to the blank-area listener, passing this fragment.
        OnBlankAreaClickListener onBlankAreaClickListener = mOnBlankAreaClickListener;
        if (onBlankAreaClickListener != null) {
            onBlankAreaClickListener.onBlankAreaClick(this);
        }
    }

    @Override
    public int getScreenWidth() {
        return mMaxContainerWidth;
    }

    @Override
    public int getScreenHeight() {
        return mMaxContainerHeight;
    }

    public ViewGroup getRootContainer() {
        return (mRootContainer instanceof ViewGroup) ? (ViewGroup)mRootContainer : null;
    }

    public ViewGroup getContentContainer() {
        return (mMiniAppContainer instanceof ViewGroup) ? (ViewGroup) mMiniAppContainer : null;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // The panel-show report fires only if the container stays VISIBLE for 500 ms: every change
        // cancels a pending report, and a new one is scheduled only on becoming VISIBLE outside
        // banner-tip mode. Repeating the same visibility leaves a pending report in place.
        HyLog.infoTag(TAG, "onVisibilityChanged old=%s,new=%s", mVisibility.get(), visibility);
        if (mVisibility.get() != visibility) {
            mHandler.removeCallbacks(mReportTask);
            if (visibility == View.VISIBLE && !isBannerTipMode()) {
                mHandler.postDelayed(mReportTask, 500);
            }
        }
        mVisibility.set(visibility);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        onContainerVisibleToUser();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        onContainerInVisibleToUser();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation change hides the content view; mLastOrientation is first read in
        // onViewCreated, so the first change is compared with a real value.
        if (newConfig.orientation != mLastOrientation) {
            HyLog.infoTag(TAG, "onConfigurationChanged,hide the container old=%s,new=%s",
                    mLastOrientation, newConfig.orientation);
            setAppContainerVisible(false);
        }
        mLastOrientation = newConfig.orientation;
    }

    /**
     * True only when the activity, its resources and configuration all exist and the orientation
     * is landscape; a null at any step gives false.
     */
    private boolean isSysLandscape() {
        return (getActivity() != null
                && getActivity().getResources() != null
                && getActivity().getResources().getConfiguration() != null
                && getActivity().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE
        );
    }

    /**
     * A missing, finishing or destroyed activity counts as destroyed; controller callbacks check
     * this before touching fragments.
     */
    private boolean isActivityDestroy() {
        Activity activity = getActivity();

        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    @Nullable
    private MiniAppKey generateAppKey() {
        MiniAppInfo miniAppInfo = mMiniAppInfo;
        return miniAppInfo == null ? null : new MiniAppKey(miniAppInfo);
    }

    /**
     * The registry key is mMiniAppInfo.toString(), the same key unregisterListener uses. The
     * isRegistered check keeps a second call from registering this subscriber with EventBus twice.
     */
    private void registerListener() {
        if (mMiniAppContainer != null) {
            ((VisibilityAwareFrameLayout) mMiniAppContainer).addOnVisibilityChangeListener(this);
        }

        generateAppKey();
        if (mMiniAppInfo != null) {
            HyLog.infoTag(TAG, "register extuuid:%s, miniappinfo:%s, hashcode:%d",
                    mMiniAppInfo.getExtUuid(), mMiniAppInfo, mMiniAppInfo.hashCode());
            MiniAppContainerRegistry.getInstance().registerMiniAppContainer(mMiniAppInfo
                    .toString(), this);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reverses registerListener and also empties both listener sets, so listeners added to this
     * fragment do not outlive its view.
     */
    private void unregisterListener() {
        if (mMiniAppContainer != null) {
            ((VisibilityAwareFrameLayout) mMiniAppContainer).removeOnVisibilityChangeListener(this);
        }

        generateAppKey();
        if (mMiniAppInfo != null) {
            HyLog.infoTag(TAG, "unregister extuuid:%s, miniappinfo:%s, hashcode:%d",
                    mMiniAppInfo.getExtUuid(), mMiniAppInfo, mMiniAppInfo.hashCode());
            MiniAppContainerRegistry.getInstance().unregisterMiniAppContainer(mMiniAppInfo
                    .toString(), this);
        }
        CollectionUtils.clear(mNoticeModeStateListeners);
        CollectionUtils.clear(mLifecycleListeners);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The one alpha animation in flight; setAlpha cancels it before starting another, so two
     * animators never drive the view's alpha at once.
     */
    public ObjectAnimator mAlphaAnimator;

    @Override
    public void setAlpha(double alpha, boolean animate, long duration) {
        if (mMiniAppContainer == null) {
            HyLog.errorTag(TAG, "setAlpha but mMiniAppContainer=null");
            return;
        }
        HyLog.infoTag(TAG, "setAlpha cur=%f,dst=%f,animate=%b,dur=%d",
                mMiniAppContainer.getAlpha(), alpha, animate, duration);
        if (mAlphaAnimator != null) {
            // Listeners are removed before cancel so the old animation's end callback cannot hide
            // the view after the new alpha has been chosen.
            mAlphaAnimator.removeAllListeners();
            mAlphaAnimator.cancel();
        }

        if (!animate) {
            mMiniAppContainer.setAlpha((float) alpha);
            // Alpha below 0.001 counts as fully transparent and the view becomes INVISIBLE; any
            // other value makes it VISIBLE.
            if (alpha < 0.001f) {
                mMiniAppContainer.setVisibility(View.INVISIBLE);
            } else {
                mMiniAppContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        // Starts from the current alpha, so an interrupted fade continues from where it stopped;
        // e.g. cancelled at 0.4, a fade to 1 runs from 0.4 to 1 over duration.
        mAlphaAnimator = ObjectAnimator.ofFloat(mMiniAppContainer, View.ALPHA,
                mMiniAppContainer.getAlpha(), (float) alpha).setDuration(duration);
        mAlphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                HyLog.infoTag(TAG, "onAnimationEnd =" + animation);
                // Hides the view only when the fade ended near zero; a fade to a non-zero alpha
                // leaves it visible.
                if (mMiniAppContainer != null && mMiniAppContainer.getAlpha() < 0.001f) {
                    if (mMiniAppContainer.getVisibility() != View.INVISIBLE) {
                        HyLog.infoTag(TAG, "onAnimationEnd set INVISIBLE=" + animation);
                        mMiniAppContainer.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                HyLog.infoTag(TAG, "onAnimationStart =" + animation);
                // A fade-in starting from an invisible view needs it VISIBLE or the alpha change
                // would not be drawn.
                if (mMiniAppContainer != null
                        && mMiniAppContainer.getVisibility() != View.VISIBLE) {
                    HyLog.infoTag(TAG, "onAnimationStart set VISIBLE=" + animation);
                    mMiniAppContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        HyLog.infoTag(TAG, "start animator =" + mAlphaAnimator);
        mAlphaAnimator.start();

        // Forces the view VISIBLE if starting the animator did not already do so through
        // onAnimationStart.
        if (mMiniAppContainer != null && mMiniAppContainer.getVisibility() != View.VISIBLE) {
            HyLog.infoTag(TAG, "after Animation.start [MUST NOT RUN]" + mAlphaAnimator);
            mMiniAppContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAppContainerVisible(boolean visible) {
        if (mMiniAppContainer == null) {
            HyLog.errorTag(TAG, "setAppContainerVisible but mMiniAppContainer=null");
            return;
        }

        // INVISIBLE rather than GONE, so the view keeps its layout space and size.
        mMiniAppContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setPosition(int x, int y, boolean animate, long duration) {
        if (mMiniAppContainer == null) {
            HyLog.errorTag(TAG, "setPosition but mMiniAppContainer=null");
            return;
        }

        HyLog.infoTag(TAG, "setPosition x=%d,y=%d,anim=%b,dur=%d", x, y, animate, duration);
        // The X and Y animators run independently with the same duration; neither is stored, so a
        // later call does not cancel them.
        if (animate) {
            ObjectAnimator.ofFloat(mMiniAppContainer, View.X, mMiniAppContainer.getX(), x)
                    .setDuration(duration).start();
            ObjectAnimator.ofFloat(mMiniAppContainer, View.Y, mMiniAppContainer.getY(), y)
                    .setDuration(duration).start();
        } else {
            mMiniAppContainer.setX(x);
            mMiniAppContainer.setY(y);
        }
    }

    @Override
    public void setSize(int w, int h) {
        if (mMiniAppContainer == null) {
            HyLog.errorTag(TAG, "setSize but mMiniAppContainer=null");
            return;
        }
        HyLog.infoTag(TAG, "setSize w=%d,h=%d", w, h);
        ViewGroup.LayoutParams lp = mMiniAppContainer.getLayoutParams();

        // Without existing params, FrameLayout params are created with the requested size.
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(w, h);
        } else {
            lp.width = w;
            lp.height = h;
        }

        mMiniAppContainer.setLayoutParams(lp);
    }

    @Override
    public void setVisible(boolean visible) {
    }

    /**
     * Last seen orientation, compared in onConfigurationChanged to detect a rotation.
     */
    public int mLastOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * When true, becoming visible does not schedule the panel-show report.
     */
    public boolean mIsBannerTipMode = false;

    public interface ILifecycleListener {
        void onDestroyView();
    }

    /**
     * HashSets, so adding the same listener twice keeps a single entry and notification order is
     * not defined.
     */
    public Set<INoticeModeStateListener> mNoticeModeStateListeners = new HashSet<>();
    public Set<ILifecycleListener> mLifecycleListeners = new HashSet<>();

    /**
     * Null is ignored; the method is synchronized on this fragment.
     */
    public synchronized void registerLifecycleListener(ILifecycleListener listener) {
        if (listener != null) {
            CollectionUtils.add(mLifecycleListeners, listener);
        }
    }

    public synchronized void unRegisterLifecycleListener(ILifecycleListener listener) {
        if (listener != null && CollectionUtils.contains(mLifecycleListeners, listener, false)) {
            CollectionUtils.remove(mLifecycleListeners, listener);
        }
    }

    public interface INoticeModeStateListener {
        void onNoticeModeStart(Map<String, String> noticeMessage, int fromType);

        void onNoticeModeHide();
    }

    public void setOnBlankAreaClickListener(@NonNull OnBlankAreaClickListener onBlankAreaClickListener) {
        mOnBlankAreaClickListener = onBlankAreaClickListener;
    }

    public void addNoticeModeStateListener(INoticeModeStateListener listener) {
        if (listener != null) {
            CollectionUtils.add(mNoticeModeStateListeners, listener);
        }
    }

    /**
     * Removes a notice-mode listener; null and listeners not in the set are ignored.
     */
    public void NoticeModeStateListener(INoticeModeStateListener listener) {
        if (listener != null && CollectionUtils.contains(mNoticeModeStateListeners, listener, false)) {
            CollectionUtils.remove(mNoticeModeStateListeners, listener);
        }
    }

    public boolean isBannerTipMode() {
        return mIsBannerTipMode;
    }

    public void setBannerTipMode(boolean bannerTipMode) {
        mIsBannerTipMode = bannerTipMode;
    }

    /**
     * Delivers the notice message and its fromType to every listener currently in the set.
     */
    public void notifyNoticeModeStart(Map<String, String> noticeMessage, int fromType) {
        for (INoticeModeStateListener listener : mNoticeModeStateListeners) {
            if (listener != null) {
                listener.onNoticeModeStart(noticeMessage, fromType);
            }
        }
    }

    public void notifyNoticeModeHide() {
        for (INoticeModeStateListener listener : mNoticeModeStateListeners) {
            if (listener != null) {
                listener.onNoticeModeHide();
            }
        }
    }

    /**
     * Runs in onDestroyView before unregisterListener empties the set, so registered listeners
     * still receive onDestroyView.
     */
    private void notifyLifecycleDestroy() {
        for (ILifecycleListener listener : mLifecycleListeners) {
            if (listener != null) {
                listener.onDestroyView();
            }
        }
    }

    @Override
    public void showLoading() {
        HyLog.debugTag(TAG, "showLoading");
    }

    @Override
    public void showError(String message) {
        HyLog.errorTag(TAG, "showError\n%s", message);
    }

    @Override
    public void showContent() {
        // Once content shows, a layout event is scheduled so the mini app receives the container's
        // orientation and size.
        HyLog.debugTag(TAG, "showContent");
        postLayoutChangedEvent();
    }

    /**
     * Container id under which the child MiniAppFragment is added and looked up.
     */
    @Override
    public int getFragmentContainerId() {
        return R.id.miniapp_popup_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mMiniAppInfo stays null when there are no arguments.
        if (getArguments() != null) {
            mMiniAppInfo = getArguments().getParcelable(KEY_ARGS_MINI_APP_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootContainer = inflater.inflate(R.layout.fragment_miniapp_popup_fragment_layout, container, false);
        return mRootContainer;
    }

    /**
     * Releases in order: measure listeners, close handler, lifecycle notification before its set
     * is emptied, registrations, the controller, the content view reference, and finally every
     * pending mHandler task, including delayed batch-load creation and the visibility report.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCleanup != null) {
            mCleanup.clean();
            mCleanup = null;
        }
        if (mMiniAppRecoveryHelper != null) {
            mMiniAppRecoveryHelper.detach();
            mMiniAppRecoveryHelper = null;
        }
        notifyLifecycleDestroy();
        unregisterListener();
        if (mMiniAppPopupController != null) {
            mMiniAppPopupController.unregisterEventBus();
            mMiniAppPopupController = null;
        }
        mMiniAppContainer = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Main-thread handler for the delayed visibility report and batch-load fragment creation;
     * onDestroyView removes all of its callbacks and messages.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCleanup = new ReactViewHelper.OnPreDrawListenerCleanup();
        mMiniAppRecoveryHelper = new MiniAppCloseHandler();
        mMiniAppRecoveryHelper.attach(this);
        mMiniAppContainer = findViewById(R.id.miniapp_popup_fragment_miniapp_container);
        // Seeds the orientation compared in onConfigurationChanged.
        mLastOrientation = getOrientationSafely();

        View imageView = findViewById(R.id.miniapp_popup_fragment_close_button);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close taps go through the close handler, which is null after onDestroyView.
                    if (mMiniAppRecoveryHelper != null) {
                        mMiniAppRecoveryHelper.sendCloseEvent();
                    }
                }
            });
        }


        // Measurement waits for the pre-draw pass, then records the root's size and screen
        // location.
        if (view != null && mCleanup != null) {
            ReactViewHelper.measureView(mCleanup, view, () -> obtainSize(view));
        }
        // Must run after the view exists, since setListener attaches the click handler to
        // getView().
        setListener(mOnBlankAreaClickListener);
        registerListener();

        // The controller decides whether the mini app runs; its callbacks add the child fragment,
        // remove it, or report an error.
        mMiniAppPopupController = new MiniAppPopupController(mMiniAppInfo);
        mMiniAppPopupController.registerEventBus();
        mMiniAppPopupController.tryRunMiniApp(true, new MiniAppPopupController.OnRunnerCallback() {

            @Override
            public void onRemove() {
                // Callbacks can arrive after the activity has gone, in which case fragments are
                // left alone.
                if (isActivityDestroy()) {
                    return;
                }
                doDestroyMiniAppFragment();
            }

            @Override
            public void onAdd(boolean isBatchLoad) {
                if (isActivityDestroy()) {
                    return;
                }

                if (mMiniAppInfo == null) {
                    return;
                }

                // Non-batch loads create the fragment at once; batch loads ask the batch-load
                // handler for a delay based on this host's mini app list.
                if (!isBatchLoad) {
                    doCreateMiniAppFragment();
                } else {
                    MiniAppBatchLoadHandler batchLoadHandler = MiniAppProvider
                            .getMiniApp().getMiniAppModule().getBatchLoadHandler();
                    boolean hasBatchLoadEnabled = batchLoadHandler != null
                            && batchLoadHandler.isBatchLoadEnabled();

                    if (hasBatchLoadEnabled) {
                        int delayTime = 0;
                        // A failed delay lookup is logged and the delay stays 0, so creation
                        // happens immediately.
                        try {
                            delayTime = batchLoadHandler.getBatchLoadDelayTime(MiniAppProvider.getMiniApp().getMiniAppModule()
                                            .getMiniAppList(mMiniAppInfo.sHostId),
                                    mMiniAppInfo);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            HyLog.errorTag(TAG, "EXT_BATCH_LOAD getBatchLoadDelayTime failed:%s", e.getMessage());
                        }
                        HyLog.infoTag(TAG, "EXT_BATCH_LOAD enable before"
                                        + " realCreate finish, extuuid:%s, delayTime:%d",
                                mMiniAppInfo.getExtUuid(),
                                delayTime);
                        // With delayTime 0 the fragment is created now; e.g. 300 posts creation on
                        // mHandler 300 ms later, which onDestroyView cancels if the view goes
                        // first.
                        if (delayTime == 0) {
                            doCreateMiniAppFragment();
                        } else {
                            // Copied into a final local so the anonymous Runnable can log it.
                            int finalDelayTime = delayTime;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    doCreateMiniAppFragment();
                                    HyLog.infoTag(TAG, "EXT_BATCH_LOAD realCreate, " +
                                                    "extUuid:%s, delayTime:%d",
                                            mMiniAppInfo.getExtUuid(), finalDelayTime);
                                }
                            }, delayTime);
                        }
                    } else {
                        doCreateMiniAppFragment();
                    }
                }
            }

            @Override
            public void onError(String error) {
                showError(error);
            }
        });
    }

    public final void doCreateMiniAppFragment() {
        HyLog.debugTag(TAG, "doCreateMiniAppFragment");
        // An existing child MiniAppFragment, such as one restored by the fragment manager, is
        // reused by pointing it at this container instead of adding another.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.miniapp_popup_fragment_container);

        if (fragment instanceof MiniAppFragment) {
            ((MiniAppFragment) fragment).setMiniAppContainer(this);
        } else {
            if (mMiniAppInfo != null) {
                // newFragment receives null as its first argument; a null result shows an error
                // and stops.
                fragment = MiniAppFragment.newFragment(null, mMiniAppInfo);
            }

            if (fragment == null) {
                HyLog.errorTag(TAG, "create mini app fragment failed");
                showError(null);
                return;
            }

            FragmentManager fragmentManager = getChildFragmentManager();

            if (fragmentManager != null) {
                Fragment localFragment = fragmentManager.findFragmentById(R.id.miniapp_popup_fragment_container);

                // Adds only while the slot is empty and the root view holds the container id the
                // transaction attaches into.
                if (localFragment == null && fragment instanceof MiniAppFragment) {
                    View view = getView();
                    if (view == null || view.findViewById(R.id.miniapp_popup_fragment_container) == null) {
                        HyLog.errorTag(TAG, "add fragment failed, rootView is null?%s", view == null);
                        return;
                    }
                    ((MiniAppFragment) fragment).setMiniAppContainer(this);
                    // commitAllowingStateLoss lets the add proceed after instance state is saved,
                    // where commit would throw, at the cost of the add not being kept in saved
                    // state.
                    fragmentManager.beginTransaction().add(R.id.miniapp_popup_fragment_container, fragment)
                            .commitAllowingStateLoss();
                    // mMiniAppInfo is non-null here because the fragment was built from it;
                    // registration and the creation reports follow only a committed add.
                    MiniAppHost.get(mMiniAppInfo.sHostId).registerContainer(mMiniAppInfo, this);
                    doReportCreate();
                }
            }
        }
    }

    private void doReportCreate() {
        if (mMiniAppInfo != null) {
            // Sends both the page-show and startup-interactive reports for this mini app.
            MiniAppHostProxy.getImpl(mMiniAppInfo.sHostId).getReport().report("sys/pageshow/ext_list", mMiniAppInfo);
            MiniAppHostProxy.getImpl(mMiniAppInfo.sHostId).getReport().report("sys/startup/ext/interactive", mMiniAppInfo);
        }
    }

    /**
     * Last visibility reported by the content view; starts INVISIBLE and is reset by
     * doDestroyMiniAppFragment so the next VISIBLE counts as a change.
     */
    public final AtomicInteger mVisibility = new AtomicInteger(View.INVISIBLE);

    public final Runnable mReportTask = new Runnable() {
        @Override
        public void run() {
            doReportVisible();
        }
    };

    private void doReportVisible() {
        if (mMiniAppInfo != null) {
            MiniAppHostProxy.getImpl(mMiniAppInfo.sHostId).getReport().report("sys/pageshow/ext/panelshow",
                    mMiniAppInfo);
        }
    }

    /**
     * Removes the child fragment, collapses the content container to 0x0 and hides the close
     * button, then posts a PopupParams event carrying the info and this container.
     */
    public final void doDestroyMiniAppFragment() {
        HyLog.debugTag(TAG, "doDestroyMiniAppFragment");
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.miniapp_popup_fragment_container);
        if (fragment instanceof MiniAppFragment) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        mVisibility.set(View.INVISIBLE);

        View view = findViewById(R.id.miniapp_popup_fragment_miniapp_container);
        if (view != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(0, 0);
            } else {
                lp.width = 0;
                lp.height = 0;
            }
            view.setLayoutParams(lp);
        }

        ImageView imageView = (ImageView) findViewById(R.id.miniapp_popup_fragment_close_button);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        HyExtEvent.PopupParams onProxyAnimateEvent = new HyExtEvent.PopupParams(mMiniAppInfo, this);
        EventBus.getDefault().post(onProxyAnimateEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Size callbacks are received only while resumed; the root must be a SizeAwareFrameLayout
        // for this cast.
        if (getView() != null && mIsNeedAwareSizeChange) {
            ((SizeAwareFrameLayout) getView()).removeOnSizeChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null && mIsNeedAwareSizeChange) {
            ((SizeAwareFrameLayout) getView()).addOnSizeChangeListener(this);
        }
    }

    @Override
    public void onSizeChanged(int currentWidth, int currentHeight, int oldWidth, int oldHeight) {
        // Reacts only while visible and only when the size differs from the recorded one; the new
        // size and location are stored before the event is scheduled.
        if (isVisibleToUser()
                && (mMaxContainerWidth != currentWidth || mMaxContainerHeight != currentHeight)) {
            HyLog.infoTag(TAG, "onSizeChanged, trigger on layout change,old=[%s-%s],new=[%s-%s]"
                    , oldWidth, oldHeight, currentWidth, currentHeight);
            mMaxContainerWidth = currentWidth;
            mMaxContainerHeight = currentHeight;
            View rootView = getView();
            if (rootView != null) {
                obtainLocation(rootView);
            }
            postLayoutChangedEvent();
        }
    }

    /**
     * Removing before posting means calls within 50 ms of each other send one event; e.g. calls at
     * 0, 20 and 40 ms send one event at about 90 ms.
     */
    private void postLayoutChangedEvent() {
        ThreadHandlers.getMainHandler().removeCallbacks(mPostLayoutChangedEvent);
        ThreadHandlers.getMainHandler().postDelayed(mPostLayoutChangedEvent, 50);
    }

    /**
     * A DismissEvent for this mini app asks for a layout event, measuring first when no size has
     * been recorded.
     */
    @Subscribe
    public void onTriggerLayoutChangeListener(HyExtEvent.DismissEvent event) {
        if (event.isMatch(mMiniAppInfo)) {
            // Either dimension being 0 means the root has not been measured yet.
            if (mMaxContainerWidth == 0 || mMaxContainerHeight == 0) {
                HyLog.infoTag(TAG, "onTriggerLayoutChangeListener, trigger on layout change when "
                                + "not layout finished %s-%s", mMaxContainerWidth,
                        mMaxContainerHeight);
                View rootView = getView();
                if (rootView != null) {
                    // Records size and location after measuring, then schedules the event so it
                    // carries real values.
                    ReactViewHelper.measureView(mCleanup, rootView, () -> {
                        obtainSize(rootView);
                        postLayoutChangedEvent();
                    });
                }
            } else {
                HyLog.infoTag(TAG, "onTriggerLayoutChangeListener, trigger on layout change when " +
                                "layout had finished %s-%s",
                        mMaxContainerWidth, mMaxContainerHeight);
                postLayoutChangedEvent();
            }
        }
    }

    /**
     * Size first, then location, so getPosition pairs a fresh origin with the fresh size.
     */
    private void obtainSize(@NonNull View rootView) {
        mMaxContainerWidth = rootView.getWidth();
        mMaxContainerHeight = rootView.getHeight();
        obtainLocation(rootView);
    }

    private void obtainLocation(@NonNull View rootView) {
        int[] location = new int[2];// x, y
        rootView.getLocationOnScreen(location);

        // Makes y relative to below the status bar; e.g. screen y 200 with a 60 px bar gives 140.
        // If the result would be negative, the raw y is kept.
        int sysUiHeight = ScreenUtil3.statusBarHeight();
        int y = ArrayUtils2.getInt(location, 1, 0);
        int calculateY = y - sysUiHeight;
        if (calculateY >= 0) {
            ArrayUtils2.setInt(location, 1, calculateY);
        }
        // A new array each call, so arrays returned earlier by getPosition are unaffected.
        mContainerPosition = location;
    }

    /**
     * A ResizeEvent for this mini app sets the close button's visibility, position, size and image
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMiniAppPopupSetCloseButton(HyExtEvent.ResizeEvent event) {
        if (event.isMatch(mMiniAppInfo)) {
            ImageView imageView = (ImageView) findViewById(R.id.miniapp_popup_fragment_close_button);
            if (imageView != null) {
                imageView.setVisibility(event.visible ? View.VISIBLE : View.GONE);
                imageView.setX((float) event.x);
                imageView.setY((float) event.y);

                ViewGroup.LayoutParams lp = imageView.getLayoutParams();

                // Width and height are written into the existing params only; no params are
                // created when absent.
                if (lp != null) {
                    lp.width = (int) event.width;
                    lp.height = (int) event.height;
                }

                // Loads the image from event.message; a failed load or no message uses the default
                // close drawable, and isAdded guards callbacks that finish after detachment.
                if (event.message != null) {
                    MiniAppDelegates.getImageLoader().loadImage(imageView, event.message,
                            new IImageLoaderDelegate.BitmapLoadCallback() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap) {
                                    if (isAdded()) {
                                        imageView.setImageBitmap(bitmap);
                                    }
                                }

                                @Override
                                public void onLoadFailed(@Nullable String message) {
                                    if (isAdded()) {
                                        imageView.setImageResource(R.drawable.liveroom_game_snap_shot_close_img);
                                    }
                                }
                            });
                } else {
                    imageView.setImageResource(R.drawable.liveroom_game_snap_shot_close_img);
                }
            }

            // The promise is resolved whether or not the close button was found, so the caller is
            // not left waiting.
            ReactPromiseUtils.resolve(event.promise);
        }
    }
}
