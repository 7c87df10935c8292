/*
 * Hosts a React Native room-manager page inside a fragment. The arguments give the page URI, its
 * params, the orientation and whether to track the keyboard, and onViewCreated reads them before
 * laying anything out. The layout is padded for landscape or sized to the video ratio in portrait.
 * initView then asks IDynamicResInterceptor to build the RN fragment asynchronously, showing
 * progress while it loads and falling back to a tappable error view if it fails. The fragment
 * removes itself on outside taps, on any configuration change or on a DismissRoomManagerEvent, and
 * sends CloseRoomManagerRnEvent each time it does. Event-bus registration, the ratio observer and
 * the keyboard layout listener are set up in onViewCreated and undone in onDestroyView.
 */
package com.duowan.kiwi.roomaudit.impl.ui;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.LoadingView;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.common.util.FoldedScreenHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.roomaudit.api.event.CloseRoomManagerRnEvent;
import com.duowan.kiwi.roomaudit.impl.R;
import com.duowan.kiwi.ui.widget.AutoAdjustFrameLayout;
import com.duowan.kiwi.ui.widget.TextProgressBar;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.DisplayRatioConfig;
import app.core.LandscapeChecker;
import app.core.ServiceCenter2;
import app.core.DismissRoomManagerEvent;
import app.core.ScreenUtil3;

public class RoomManagerRnContainerFragment extends BaseFragment {

    public static final String TAG = "RoomManagerRnContainerFragment";

    /**
     * Argument keys read by initRnParams: the RN page URL string, a params bundle and the two
     * booleans must be set in the arguments under these keys before the view is created.
     */
    public static final String RN_URL = "rn_url";
    public static final String RN_PARAMS = "rn_params";

    public static final String IS_LANDSCAPE = "is_landscape";
    public static final String HANDLE_KEY_BOARD = "handle_key_board";

    /**
     * Computed once at class load as the longer and shorter screen edges, so the values do not
     * depend on orientation; for a 1080×2340 screen, SCREEN_HEIGHT is 2340 and SCREEN_WIDTH is
     * 1080.
     */
    public static final int SCREEN_HEIGHT = Math.max(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight());
    public static final int SCREEN_WIDTH = Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight());

    /**
     * Defaults that stay in place when the fragment has no arguments; otherwise initRnParams
     * overwrites them.
     */
    public String rnUrl = "";
    public Bundle rnParams = null;
    public boolean isLandscape = false;
    public boolean handleKeyBoard = false;

    /**
     * View references looked up in onViewCreated; the async RN callbacks null-check each one
     * before use.
     */
    public LoadingView loadingView;
    public TextView errorView;
    public View container;
    public View statusView;
    public TextProgressBar progressView;
    public AutoAdjustFrameLayout videoSpace;

    /**
     * 键盘弹起时的布局监听器
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    /**
     * 当前计算到的键盘高度
     */
    public int keyboardHeight = 0;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View fragmentView = inflater.inflate(R.layout.fragment_room_manager_rn_container, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading_view);
        progressView = view.findViewById(R.id.loading_progress_view);
        errorView = view.findViewById(R.id.rn_page_error);
        statusView = view.findViewById(R.id.rn_page_status);
        container = view.findViewById(R.id.rn_container_layout);

        // Must run before the orientation and keyboard setup below, which read isLandscape and
        // handleKeyBoard.
        initRnParams();

        LinearLayout parentLayout = view.findViewById(R.id.rn_container_parent_layout);
        parentLayout.setOrientation(isLandscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        // Taps on the parent layout that no child view consumes, such as taps on the video space,
        // close the page.
        parentLayout.setOnClickListener(v -> {
            closeFragment();
        });
        videoSpace = view.findViewById(R.id.rn_container_video_space);
        videoSpace.setVisibility(isLandscape ? View.GONE : View.VISIBLE);

        // In landscape, the left padding equals the difference between the screen edges, which
        // pushes the content to the right: 2340 - 1080 leaves 1260 px free on the left. With
        // bands, notchWidth is taken off that padding and added to the right of the parent layout
        // instead.
        if (isLandscape) {
            // 横屏观看，根据屏幕宽高差适配布局
            if (LandscapeChecker.getInstance().hasBands()) {
                view.setPadding(SCREEN_HEIGHT - SCREEN_WIDTH - LandscapeChecker.notchWidth, 0, 0, 0);
                parentLayout.setPadding(0, 0, LandscapeChecker.notchWidth, 0);
            } else {
                view.setPadding(SCREEN_HEIGHT - SCREEN_WIDTH, 0, 0, 0);
            }
        } else {
            // 竖屏观看，根据视频比例 适配 布局
            updateUIByVideoSize(DisplayRatioConfig.getDisplayRatioDp().get());
        }
        // Runs after container has been found, because setSoftInputState returns early when
        // container is null.
        if (handleKeyBoard) {
            setSoftInputState(true);
        }

        initView();

        // Registration lets onRoomManagerRnDismissEvent receive events; both registrations are
        // undone in onDestroyView.
        ArkUtils.register(this);
        DisplayRatioConfig.subscribe(mRatioObserver);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, not only rotation, closes the page instead of rebuilding the
        // layout for the new configuration.
        KLog.info(TAG, "closeFragment for Landscape onConfigurationChanged");
        closeFragment();
    }

    @Override
    public void onDestroyView() {
        // Removes the global layout listener added in onViewCreated so that it stops firing for a
        // destroyed view.
        if (handleKeyBoard) {
            setSoftInputState(false);
        }
        ArkUtils.unregister(this);
        DisplayRatioConfig.unsubscribe(mRatioObserver);
        super.onDestroyView();
    }

    /**
     * 在主线程监听房管页关闭事件，关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRoomManagerRnDismissEvent(DismissRoomManagerEvent event) {
        closeFragment();
    }

    public void closeFragment() {
        // Guards against a second close, such as a tap and a dismiss event arriving together, and
        // against a null fragment manager once the fragment is detached.
        if (!isAdded()) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.remove(RoomManagerRnContainerFragment.this);
        // commitAllowingStateLoss lets the removal go through even after the host's state has been
        // saved; CloseRoomManagerRnEvent is sent only when a removal was committed.
        ft.commitAllowingStateLoss();
        ArkUtils.send(new CloseRoomManagerRnEvent());
    }

    private void initRnParams() {
        if (getArguments() != null) {
            rnUrl = getArguments().getString(RN_URL, "");
            rnParams = getArguments().getBundle(RN_PARAMS);
            isLandscape = getArguments().getBoolean(IS_LANDSCAPE, false);
            handleKeyBoard = getArguments().getBoolean(HANDLE_KEY_BOARD, false);
        }
    }

    private void initView() {
        // Resets to the loading state, so a retry from the error view starts with the error hidden
        // and the loading and progress views shown.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.setAnimationVisible(true);
        }
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }

        Uri uri = Uri.parse(rnUrl);

        ServiceCenter2.getService(IDynamicResInterceptor.class)
                .createRNFragmentWithUriAsync(uri, rnParams, null, null, (progress -> {
                    // Progress updates that arrive after the load has finished, when the progress
                    // view is already hidden, are dropped.
                    if (null == progressView || progressView.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    progressView.setProgressWithPercent(progress);
                }), (rnFragment -> {
                    if (loadingView != null) {
                        loadingView.setAnimationVisible(false);
                        loadingView.setVisibility(View.GONE);
                    }
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                    // A null fragment means the RN page could not be created; tapping the status
                    // view then retries by calling initView again.
                    if (rnFragment == null) {
                        KLog.error(TAG, "rn fragment is null !");
                        if (errorView != null) {
                            errorView.setVisibility(View.VISIBLE);
                        }
                        if (statusView != null) {
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setOnClickListener(v -> {
                                initView();
                            });
                        }
                        return;
                    }

                    // The load can finish after this fragment has been removed, and adding a child
                    // then would fail, so the same retryable error is shown instead.
                    if (!isAdded()) {
                        KLog.error(TAG, "rn fragment loaded, but container fragment is not added !");
                        if (errorView != null) {
                            errorView.setVisibility(View.VISIBLE);
                        }
                        if (statusView != null) {
                            statusView.setVisibility(View.VISIBLE);
                            statusView.setOnClickListener(v -> {
                                initView();
                            });
                        }
                        return;
                    }
                    // The RN page is added as a child fragment inside rn_container_layout, so it
                    // is removed together with this fragment.
                    getChildFragmentManager().beginTransaction().add(R.id.rn_container_layout, rnFragment).commitAllowingStateLoss();
                }));
    }

    /**
     * 根据键盘高度调整容器底部内边距
     */
    private void setSoftInputState(boolean opened) {
        if (null == container) {
            return;
        }
        if (opened) {
            // Fires on every layout pass. The keyboard height is the gap between the bottom of the
            // root view and the bottom of the visible frame: with a root of 2340 px and a visible
            // bottom of 1500, the padding becomes 840. When the keyboard hides, the gap returns to
            // 0 and the padding is cleared.
            layoutListener = () -> {
                if (null == container) {
                    return;
                }
                View rootView = container.getRootView();
                if (null == rootView) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                Window window = getActivity().getWindow();
                if (window == null) {
                    return;
                }
                int rootViewHeight = rootView.getHeight();
                // 可见区域底部到根视图底部的距离即为键盘高度
                Rect rect = new Rect();
                window.getDecorView().getWindowVisibleDisplayFrame(rect);
                int height = rootViewHeight - rect.bottom;
                // keyboardHeight starts at 0, so layout passes with no keyboard, and passes where
                // the height is unchanged, skip the padding update.
                if (height == keyboardHeight) {
                    // 键盘高度未发生变化
                    return;
                }
                keyboardHeight = height;
                KLog.info(TAG, "keyboardHeight = %d", keyboardHeight);

                container.setPadding(0, 0, 0, keyboardHeight);
            };
            container.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } else {
            // Uses the stored listener reference, which must be the same instance that was added.
            container.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    /**
     * 根据视频相关信息刷新UI
     */
    private void updateUIByVideoSize(float videoRatio) {
        // Reads the current configuration rather than the isLandscape argument, which this local
        // hides, because the ratio observer can call this method at any time.
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // 横屏时不做处理
        if (!isLandscape) {
            // 当前视频正处于竖屏
            // 只有游戏直播和沉浸式直播才需要更新预览视频的尺寸信息
            ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            LiveRoomType roomType = LiveRoomType.getType(liveInfo);
            // For any other room type, videoSpace keeps its layout size.
            if (roomType == LiveRoomType.GAME_ROOM || roomType == LiveRoomType.IMMERSE_ROOM) {
                if (videoSpace != null) {
                    FoldedScreenHelper.needAdjustView(videoSpace, "init", videoRatio);
                    videoSpace.requestLayout();
                }
            }
        }
    }

    {
        // This instance initializer runs during construction, so mRatioObserver is set before
        // onViewCreated subscribes it; each ratio change re-runs updateUIByVideoSize.
        mRatioObserver = new DependencyProperty.Observer<Float>() {
            @Override
            public void onPropChange(Float value) {
                updateUIByVideoSize(value);
            }
        };
    }

    public final DependencyProperty.Observer<Float> mRatioObserver;

}
