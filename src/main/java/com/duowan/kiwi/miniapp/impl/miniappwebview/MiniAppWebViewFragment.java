/*
 * Hosts a web page inside a mini-app popup container. The URL comes from the fragment arguments,
 * and a hybrid web fragment is added to a child container once the view exists; the container view
 * is then moved, resized and faded on request. onViewCreated measures the root view to record the
 * available area and screen position, registers with EventBus and the holder's visibility
 * callbacks, creates the web fragment, and reapplies the last position and size passed to
 * setPosition and setSize. A close event whose hash code matches the hosted web view loads a blank
 * page, then removes this fragment from its parent once that load finishes or fails.
 */
package com.duowan.kiwi.miniapp.impl.miniappwebview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.common.collect.ImmutableMap;
import com.dallevex.hybrid.react.utils.ReactViewHelper;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.kiwi.hyext.delegate.api.KiwiExtEvent;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.BaseMiniAppContainer;
import com.dallevex.oak.miniapp.container.internal.IMiniAppPopupFragment;
import com.dallevex.oak.miniapp.container.internal.MiniAppFragment;
import com.dallevex.oak.miniapp.container.internal.SizeAwareFrameLayout;
import com.dallevex.oak.miniapp.container.internal.VisibilityAwareFrameLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ArrayUtils2;
import app.core.HyLog;
import app.core.ScreenUtil3;

public class MiniAppWebViewFragment extends BaseMiniAppContainer implements IMiniAppPopupFragment {

    public static final String TAG = "MiniAppPopupFragment";
    /**
     * Keys of the options map passed to HYWebRouter when the web fragment is built;
     * doCreateWebViewFragment sets both to true.
     */
    public static final String ALLOW_UNIVERSAL_ACCESS_FROM_FILE_URLs = "allowUniversalAccessFromFileURLs";
    public static final String ALLOW_FILE_ACCESS = "allowFileAccess";

    /**
     * Argument key that create writes the URL under and onCreate reads it back from.
     */
    public static final String KEY_ARGS_MINI_APP_WEBVIEW_URL = "args_mini_app_webview_url";

    /**
     * Set only in onCreate from the arguments; a null or empty value means no web fragment is
     * created and showError is called instead.
     */
    public String mUrl = null;
    /**
     * Holder view found in onViewCreated; it is cast to VisibilityAwareFrameLayout when listeners
     * are registered, so the layout must supply that type. While null, setPosition and setSize
     * only store their values.
     */
    public View mMiniAppContainer = null;
    /**
     * Root view size recorded after measuring and updated by onSizeChanged; getScreenWidth,
     * getScreenHeight and getPosition report these values rather than the device screen.
     */
    public int mMaxContainerWidth = 0;
    public int mMaxContainerHeight = 0;
    /**
     * Root view's screen x and y, with the status bar height taken off y by obtainLocation.
     */
    public int[] mContainerPosition = {0, 0};
    /**
     * When true the root view must be a SizeAwareFrameLayout, because onResume and onPause cast it
     * to add and remove the size listener.
     */
    public boolean mIsNeedAwareSizeChange = true;
    public OnBlankAreaClickListener mOnBlankAreaClickListener = null;

    public ReactViewHelper.OnPreDrawListenerCleanup mCleanup = null;
    /**
     * Starts undefined, so the first configuration change reporting a real orientation already
     * counts as a change and hides the container.
     */
    public int mLastOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Holds only the most recent fade; setAlpha cancels it, with its listeners removed, before
     * starting another.
     */
    public ObjectAnimator mAlphaAnimator;
    /**
     * Last requested position and size, kept even without a view so onViewCreated can apply them
     * later.
     */
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Last visibility reported to onVisibilityChanged; starts INVISIBLE and is reset to INVISIBLE
     * when the web fragment is destroyed.
     */
    public final AtomicInteger mVisibility = new AtomicInteger(View.INVISIBLE);

    /**
     * The URL goes into the arguments Bundle instead of a field, so it is restored with the
     * fragment when the framework recreates it.
     */
    public static MiniAppWebViewFragment create(String url) {
        Bundle args = new Bundle();
        args.putString(KEY_ARGS_MINI_APP_WEBVIEW_URL, url);
        MiniAppWebViewFragment fragment = new MiniAppWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps getOrientationSafely to a label; any value other than portrait or landscape yields
     * "ORIENTATION_UNDEFINED".
     */
    private String getOrientation() {
        int orientation = getOrientationSafely();
        return (orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" :
                (orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "ORIENTATION_UNDEFINED"));
    }

    /**
     * True when no activity is attached or the attached one is finishing or already destroyed.
     */
    private boolean isActivityDestroy() {
        Activity activity = getActivity();
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    private boolean isSysLandscape() {
        return getActivity() != null && getActivity().getResources() != null && getActivity().getResources().getConfiguration() != null
                && getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Converts screen coordinates so y is measured from below the status bar. Example: view at
     * y=300 with a 75 px status bar stores y=225; a view at y=40 gives -35, so the raw 40 is kept
     * instead.
     */
    private void obtainLocation(@NonNull View view) {
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int y = ArrayUtils2.getInt(locations, 1, 0) - ScreenUtil3.statusBarHeight();
        if (y >= 0) {
            ArrayUtils2.setInt(locations, 1, y);
        }
        mContainerPosition = locations;
    }

    /**
     * Runs as the measure callback installed in onViewCreated, recording width, height and
     * position together.
     */
    private void obtainSize(@NonNull View view) {
        mMaxContainerWidth = view.getWidth();
        mMaxContainerHeight = view.getHeight();
        obtainLocation(view);
    }

    private void postLayoutChangedEvent() {
    }

    /**
     * Paired with unregisterListener in onDestroyView; both touch the holder listener and the
     * EventBus subscription in the same order.
     */
    private void registerListener() {
        if (null != mMiniAppContainer) {
            ((VisibilityAwareFrameLayout) mMiniAppContainer).addOnVisibilityChangeListener(this);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Removal goes through the parent fragment's child manager, so it only has an effect when this
     * fragment was added as a child fragment. Allowing state loss lets the removal commit even
     * after the parent's state was saved.
     */
    private void removeSelf() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return;
        }
        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
        if (childFragmentManager == null) {
            return;
        }
       childFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Load callbacks on the web view may arrive off the main thread, so the fragment transaction
     * is posted to the main thread in that case.
     */
    private void removeSelfInMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    removeSelf();
                }
            });
            return;
        }
        removeSelf();
    }

    /**
     * The argument only decides whether root clicks are hooked up; onClick later reads
     * mOnBlankAreaClickListener. A listener set after onViewCreated therefore never receives
     * blank-area clicks.
     */
    private void setListener(OnBlankAreaClickListener listener) {
        View rootView = getView();
        if (rootView != null && listener != null) {
            rootView.setOnClickListener(this);
        }
    }

    private void unregisterListener() {
        if (null != mMiniAppContainer) {
            ((VisibilityAwareFrameLayout) mMiniAppContainer).removeOnVisibilityChangeListener(this);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on a background thread, so all fragment and view work is moved to the
     * main thread. Only the web view whose hashCode equals the event's value is closed.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void closeWebView(KiwiExtEvent.CloseWebViewEvent event) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                int iWebViewHashCode = event.iWebViewHashCode;
                if (getChildFragmentManager() == null) {
                    HyLog.errorTag(TAG, "childFragmentManager is null");
                    return;
                }
                Fragment hyWebFragment = getChildFragmentManager().findFragmentById(R.id.webview_fragment_container);
                if (hyWebFragment instanceof HYWebFragment) {
                    HYWebFragment webFragment = (HYWebFragment) hyWebFragment;
                    IHYWebView webView = webFragment.getWebView();
                    if (webView != null && webView.hashCode() == iWebViewHashCode) {
                        // Load a blank page first; the fragment is removed once that load ends
                        webView.loadUrl("about:blank");
                        // Hides the web fragment's view while the blank page loads.
                        if (webFragment.getView() != null) {
                            webFragment.getView().setVisibility(View.GONE);
                        }
                        // Replaces the load listener so that either the end of the blank load or a
                        // load error removes this fragment; the other callbacks do nothing.
                        webView.setHYLoadListener(new IWebViewLoadListenerAIDL() {

                            @Override
                            public IBinder asBinder() {
                                return null;
                            }

                            @Override
                            public void onPageStarted(String url) throws RemoteException {

                            }

                            @Override
                            public void onPageFinished(String url) throws RemoteException {
                                removeSelfInMainThread();
                                HyLog.infoTag(TAG, "close webview finish");
                            }

                            @Override
                            public void onReceivedError(int errorCode, String description, String failedUrl) throws RemoteException {
                                removeSelfInMainThread();
                                HyLog.infoTag(TAG, "close webview finish");
                            }

                            @Override
                            public void onProgressChanged(int progress) throws RemoteException {

                            }

                            @Override
                            public void onDomContentLoaded(String url) throws RemoteException {

                            }

                        });
                    }
                }
            }
        });
    }
    /**
     * Returns early when the container already holds a fragment, for example one restored after
     * recreation, so a second web fragment is not stacked on top. The same check is repeated just
     * before the transaction is committed.
     */
    public final void doCreateWebViewFragment() {
        HyLog.debugTag(TAG, "doCreateMiniAppFragment");
        Fragment hyWebFragment = null;

        Fragment webViewFragment = getChildFragmentManager().findFragmentById(getFragmentContainerId());
        if (webViewFragment != null) {
            return;
        }

        if (!FP.empty(mUrl)) {
            // Enables file access and universal access from file URLs for the page being hosted.
            Map<String, Object> params = ImmutableMap.of(
                    ALLOW_FILE_ACCESS, true,
                    ALLOW_UNIVERSAL_ACCESS_FROM_FILE_URLs, true);
            hyWebFragment = HYWebRouter.createFragmentWithUrl(mUrl, null, params);
        }

        if (hyWebFragment == null) {
            HyLog.errorTag(TAG, "create webview fragment failed");
            showError(null);
            return;
        }

        if (getChildFragmentManager().findFragmentById(getFragmentContainerId()) == null) {
                getChildFragmentManager().beginTransaction().add(getFragmentContainerId(), hyWebFragment)
                        .commitAllowingStateLoss();
        }
    }

    /**
     * Removes the web fragment, marks visibility INVISIBLE, collapses the holder to 0x0 and hides
     * the close icon. The holder stays collapsed until setSize is called again.
     */
    public final void doDestroyWebViewFragment() {
        HyLog.debugTag(TAG, "doDestroyMiniAppFragment");
        Fragment hyWebFragment = getChildFragmentManager().findFragmentById(getFragmentContainerId());
        if (hyWebFragment != null) {
            getChildFragmentManager().beginTransaction().remove(hyWebFragment)
                    .commitAllowingStateLoss();
        }
        mVisibility.set(View.INVISIBLE);
        View rlContainer = findViewById(R.id.webview_fragment_container_holder);
        if (rlContainer != null) {
            ViewGroup.LayoutParams lp = rlContainer.getLayoutParams();
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(0, 0);
            } else {
                lp.width = 0;
                lp.height = 0;
            }
            rlContainer.setLayoutParams(lp);
        }
        ImageView closeImageView = (ImageView) findViewById(R.id.iv_minigame_close);
        if (closeImageView != null) {
            closeImageView.setVisibility(View.GONE);
        }
    }

    /**
     * getChildFragmentManager throws when the fragment is not attached, so null is returned in
     * that state.
     */
    @Override
    public FragmentManager getCompatFragmentManager() {
        if (isAdded()) {
            return getChildFragmentManager();
        }
        return null;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.webview_fragment_container;
    }

    /**
     * Returns left, top, right, bottom. Example: position (0, 225) with a 1080x600 area gives {0,
     * 225, 1080, 825}.
     */
    @Override
    public int[] getPosition() {
        int x = ArrayUtils2.getInt(mContainerPosition, 0, 0);
        int y = ArrayUtils2.getInt(mContainerPosition, 1, 0);
        return new int[]{x, y, x + mMaxContainerWidth, y + mMaxContainerHeight};
    }

    @Override
    public int getScreenHeight() {
        return mMaxContainerHeight;
    }

    @Override
    public int getScreenWidth() {
        return mMaxContainerWidth;
    }

    @Override
    public void onClick(View view) {
        if (null != mOnBlankAreaClickListener) {
            mOnBlankAreaClickListener.onBlankAreaClick(this);
        }
    }

    /**
     * Any orientation change hides the holder; it stays hidden until setAppContainerVisible(true)
     * or setAlpha shows it again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != mLastOrientation) {
            HyLog.infoTag(TAG, "onConfigurationChanged,hide the container old=%s,new=%s", mLastOrientation, newConfig.orientation);
            setAppContainerVisible(false);
        }

        mLastOrientation = newConfig.orientation;
    }

    /**
     * Reads the URL before onCreateView, which lets onViewCreated create the web fragment from it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUrl = bundle.getString(KEY_ARGS_MINI_APP_WEBVIEW_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_minigame_container, container, false);
    }

    /**
     * Drops the pre-draw measuring listener so a callback cannot run obtainSize against a
     * destroyed view, then unregisters the EventBus and visibility listeners.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != mCleanup) {
            mCleanup.clean();
            mCleanup = null;
        }

        unregisterListener();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        onContainerInVisibleToUser();
    }

    /**
     * Size listening runs only between onResume and onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != getView() && mIsNeedAwareSizeChange) {
            ((SizeAwareFrameLayout) getView()).removeOnSizeChangeListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != getView() && mIsNeedAwareSizeChange) {
            ((SizeAwareFrameLayout) getView()).addOnSizeChangeListener(this);
        }
    }

    /**
     * Updates the stored area only while visible to the user and only when the size differs from
     * the stored one, then refreshes the screen position. Resizes that happen while hidden are not
     * recorded.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (this.isVisibleToUser() && (mMaxContainerWidth != w || mMaxContainerHeight != h)) {
            HyLog.infoTag(TAG, "onSizeChanged, trigger on layout change,old=[%s-%s],new=[%s-%s]", oldw, oldh, w, h);
            mMaxContainerWidth = w;
            mMaxContainerHeight = h;
            View view = getView();
            if (view != null) {
                obtainLocation(view);
            }
            postLayoutChangedEvent();
        }
    }

    /**
     * Order matters: measuring is scheduled first, listeners are registered, the web fragment is
     * added, and then geometry stored by earlier setPosition and setSize calls is applied to the
     * freshly found holder.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCleanup = new ReactViewHelper.OnPreDrawListenerCleanup();
        mMiniAppContainer = findViewById(R.id.webview_fragment_container_holder);
        View rlContainer = findViewById(R.id.iv_minigame_close);
        if (rlContainer != null) {
            rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        if (view != null && mCleanup != null) {
            ReactViewHelper.measureView(mCleanup, view, () -> obtainSize(view));
        }

        setListener(mOnBlankAreaClickListener);
        registerListener();
        doCreateWebViewFragment();
        // Reapplies the stored position without animation.
        if (mMiniAppContainer != null) {
            setPosition(mX, mY, false, 0);
            setSize(mWidth, mHeight);
        }
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        HyLog.infoTag(TAG, "onVisibilityChanged old=%s,new=%s", mVisibility.get(), visibility);

        mVisibility.set(visibility);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        onContainerVisibleToUser();
    }

    /**
     * Alpha below 0.001 counts as hidden. Example: setAlpha(0, false, 0) sets INVISIBLE at once;
     * setAlpha(0.5, true, 300) animates from the current alpha for 300 ms, making the holder
     * visible when it starts. Removing the previous animator's listeners before cancelling stops
     * its end callback from hiding a holder that a new fade is showing.
     */
    @Override
    public void setAlpha(double alpha, boolean animator, long duration) {
        if (mMiniAppContainer == null) {
            HyLog.errorTag(TAG, "setAlpha but mMiniAppContainer=null");
            return;
        }
        HyLog.infoTag(TAG, "setAlpha cur=%f,dst=%f,animate=%b,dur=%d", mMiniAppContainer.getAlpha(), alpha, animator, duration);
        if (mAlphaAnimator != null) {
            mAlphaAnimator.removeAllListeners();
            mAlphaAnimator.cancel();
        }

        if (!animator) {
            mMiniAppContainer.setAlpha((float) alpha);
            if (alpha < 0.001f) {
                mMiniAppContainer.setVisibility(View.INVISIBLE);
            } else {
                mMiniAppContainer.setVisibility(View.VISIBLE);
            }
            return;
        }

        mAlphaAnimator = ObjectAnimator.ofFloat(mMiniAppContainer, View.ALPHA, mMiniAppContainer.getAlpha(), (float) alpha)
                .setDuration(duration);
        mAlphaAnimator.addListener(new AnimatorListenerAdapter() {
            // After a fade to near zero, the holder is made INVISIBLE so it stops drawing.
            @Override
            public void onAnimationEnd(Animator animation) {
                HyLog.infoTag(TAG, "onAnimationEnd =" + animation);
                if (mMiniAppContainer != null && mMiniAppContainer.getAlpha() < 0.001f && mMiniAppContainer.getVisibility() != View.INVISIBLE) {
                    HyLog.infoTag(TAG, "onAnimationEnd set INVISIBLE=" + animation);
                    mMiniAppContainer.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                HyLog.infoTag(TAG, "onAnimationStart =" + animation);

                if (mMiniAppContainer != null && mMiniAppContainer.getVisibility() != View.VISIBLE) {
                    HyLog.infoTag(TAG, "onAnimationStart set VISIBLE=" + animation);
                    mMiniAppContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        HyLog.infoTag(TAG, "start animator =" + mAlphaAnimator);
        mAlphaAnimator.start();
        // Fallback that forces the holder visible if the start callback has not already done so.
        if (mMiniAppContainer != null && mMiniAppContainer.getVisibility() != View.VISIBLE) {
            HyLog.infoTag(TAG, "after Animation.start [MUST NOT RUN]" + mAlphaAnimator);
            mMiniAppContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAppContainerVisible(boolean visible) {
        View appContainer = mMiniAppContainer;
        if (appContainer == null) {
            return;
        }
        // INVISIBLE keeps the holder's layout space, unlike GONE.
        appContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Must be called before onViewCreated for root clicks to reach the listener; see setListener.
     */
    public void setOnBlankAreaClickListener(@NonNull OnBlankAreaClickListener listener) {
        mOnBlankAreaClickListener = listener;
    }

    /**
     * Position is applied through View.X and View.Y, i.e. relative to the parent including
     * translation. Animated moves run two separate animators from the current coordinates.
     */
    @Override
    public void setPosition(int x, int y, boolean animator, long duration) {
        HyLog.infoTag(TAG, "setPosition x=%d,y=%d,anim=%b,dur=%d", x, y, animator, duration);
        mX = x;
        mY = y;
        if (mMiniAppContainer != null) {
            if (animator) {
                ObjectAnimator.ofFloat(mMiniAppContainer, View.X, mMiniAppContainer.getX(), x)
                        .setDuration(duration).start();
                ObjectAnimator.ofFloat(mMiniAppContainer, View.Y, mMiniAppContainer.getY(), y)
                        .setDuration(duration).start();
            } else {
                mMiniAppContainer.setX(x);
                mMiniAppContainer.setY(y);
            }
        }
    }

    /**
     * Creates FrameLayout params when the holder has none yet, otherwise edits the existing ones
     * in place before reapplying them.
     */
    @Override
    public void setSize(int width, int height) {
        HyLog.infoTag(TAG, "setSize w=%d,h=%d", width, height);
        mWidth = width;
        mHeight = height;
        if (mMiniAppContainer == null) {
            return;
        }
        ViewGroup.LayoutParams lp = mMiniAppContainer.getLayoutParams();
        if (lp == null) {
            lp = new FrameLayout.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        mMiniAppContainer.setLayoutParams(lp);
    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public void showContent() {
        HyLog.debugTag(TAG, "showContent");

    }

    /**
     * Only logs the message; doCreateWebViewFragment calls it with null when the web fragment
     * could not be built.
     */
    @Override
    public void showError(String error) {
        HyLog.errorTag(TAG, "showError\n%s", error);
    }

    @Override
    public void showLoading() {
        HyLog.debugTag(TAG, "showLoading");
    }

    /**
     * No MiniAppFragment or MiniAppInfo is tied to this container, so both getters return null.
     */
    @Nullable
    @Override
    public MiniAppFragment getMiniAppFragment() {
        return null;
    }

    @Nullable
    @Override
    public MiniAppInfo getMiniAppInfo() {
        return null;
    }
}
