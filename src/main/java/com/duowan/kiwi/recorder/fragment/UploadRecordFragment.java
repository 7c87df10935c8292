/*
 * Uploads a recorded clip, shows its progress and then offers to share the uploaded video.
 * newInstance packs the recording data into arguments, onAttach unpacks them into fields, and
 * onViewCreated binds the views, starts the upload and shows the uploading state. Upload callbacks
 * drive the screen: progress moves the bars, a finish goes through scheduleFinishAction to the
 * success state, and a failure shows the retry state; success, retry and fail each schedule a 6
 * second auto-hide. Sharing runs share, then fetchShareInfo, then doShare, then onShareFinish,
 * with mIsSharing blocking a second share until the first one settles.
 */
package com.duowan.kiwi.recorder.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.recorder.IRecorderComponent;
import com.duowan.kiwi.recorder.R;
import com.duowan.kiwi.recorder.api.IUploadModule;
import com.duowan.kiwi.recorder.constant.ShareType;
import com.duowan.kiwi.recorder.data.ShareUploadData;
import com.duowan.kiwi.recorder.data.UploadRequest;
import com.duowan.kiwi.recorder.listener.UploadCallback;
import com.duowan.kiwi.recorder.view.UploadIndeterminteProgress;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.base.report.generalinterface.IReportModule;
import com.brisaria.share.HYShareHelper;
import com.brisaria.share.exception.KiwiShareErrorType;

import java.io.File;
import java.util.ArrayList;

import ryxq.ActivityResultDispatcher;
import ryxq.ClickInterval;
import ryxq.EventBus;
import ryxq.FileUtil;
import com.duowan.biz.util.image.ImageLoader;
import app.core.ListUtils;
import ryxq.RecorderEvent;
import ryxq.ServiceManagerWrapper;
import ryxq.ShareListener;
import ryxq.ShareUtils;
import ryxq.StatusBarUtil;
import de.greenrobot.event.Subscribe;
import com.duowan.biz.util.ToastUtil;
import ryxq.ViewVisibilityListener;

/**
 * Must be built through newInstance so that onAttach finds its arguments. Without arguments the
 * video path stays null, and startUpload stops at its empty-path check.
 */
public class UploadRecordFragment extends BaseFragment {
    public static final String TAG = "UploadRecordFragment";

    public static final String KEY_SHARE_TYPE = "share_type"; //分享类型

    public static final String KEY_SHARE_TITLE = "share_title"; //所分享的标题

    /**
     * The bundle key is the literal "uploading". newInstance and onAttach both go through this
     * constant, so the write and the read always match.
     */
    public static final String KEY_COVER_PATH = "uploading"; //封面路径

    public static final String KEY_VIDEO_PATH = "video_path"; //视频路径

    public static final String KEY_START_TIME = "start_time"; //开始时间

    public static final String KEY_DURATION = "duration"; //时长

    /**
     * Milliseconds the retry, fail or success state stays on screen before scheduleAutoDismiss
     * hides the fragment. showUploadingState cancels this countdown.
     */
    private static final int DELAY_TIME = 6 * 1000; //自动消失处理时间

    /**
     * A zero delay still posts the finish runnable, so it runs on a later main-thread pass, after
     * onUploadFinished has started the 90% animation.
     */
    private static final int DELAY_FINISH_TIME = 0; //上传完成处理延迟

    /**
     * One instance serves the retry, share and record-link handlers, so a click on any of them
     * throttles all the others for the interval.
     */
    private ClickInterval mClickInterval = new ClickInterval(1000L, 0x101);

    private View mRetryUpload;

    private View mStatusBar;

    private View mUploadingView;

    private View mSuccessView;

    private View mRetryView;

    private View mFailView;

    private View mShareContainer;

    private View mShareList;

    private View mShareWeixin;

    private View mShareWechat;

    private View mShareWeibo;

    private View mShareQq;

    private View mShareZone;

    private View mCopyLink;

    private View mMySuccessRecord;

    private View mMyFailRecord;

    private ProgressBar mProgress;

    private UploadIndeterminteProgress mUploadIndeterminateProgress;

    private ObjectAnimator mProgressAnimator;

    private ObjectAnimator mRecordingAnimator;

    private View mRecording;

    /**
     * Pending auto-hide task. It is non-null only while posted, and both its own run and
     * cancelAutoDismiss reset it to null.
     */
    private Runnable mDelayRunnable;

    private ShareType mShareType;

    private String mTitle;

    private String mVideoPath;

    private String mCoverPath;

    private long mStartTime;

    private long mDuration;

    /**
     * Derived in onAttach as start plus duration. For example, start 5000 and duration 12000 give
     * 17000.
     */
    private long mEndTime;

    /**
     * Set when an upload begins and cleared on failure, cancel or the success runnable. While it
     * is true, startUpload returns at once.
     */
    private boolean mUploading = false;

    /**
     * Set only by the success runnable and never reset. After success, retry clicks and any other
     * startUpload call do nothing.
     */
    private boolean mUploadFinished = false;

    /**
     * Request from the upload module's getCurrent(), filled in by startUpload. Callbacks compare
     * its fid to ignore events for other files, and the share flow requires it to be non-null.
     */
    private UploadRequest mUploadInfo;

    /**
     * Video id received in onUploadFinished. It is reported with each share click.
     */
    private long mVid;

    /**
     * Pending finish task. It is non-null only between scheduleFinishAction and its run or cancel.
     */
    private Runnable mDelayFinishRunnable;

    /**
     * True from share() until fetchShareInfo bails out or fails, or until the share listener
     * reports success, failure or cancel. While true, share() only shows a toast, and the success
     * state hides the share list.
     */
    private boolean mIsSharing = false;

    /**
     * Wall-clock start of the upload. onUploadFinished reports the elapsed whole seconds.
     */
    private long mUploadTime;

    /**
     * Filled in asynchronously by loadCoverBitmap. If it has arrived by the time doShare runs, it
     * is sent as the share image instead of an image URL.
     */
    private Bitmap mCoverBitmap;

    private KiwiAlert mCancelShareDialog;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment UploadRecordFragment.
     */
    public static UploadRecordFragment newInstance(ShareUploadData shareUploadData) {
        UploadRecordFragment fragment = new UploadRecordFragment();

        Bundle args = new Bundle();
        // The share type is stored as its int value and rebuilt in onAttach with
        // ShareType.fromValue. getValue is called on mShareType, so that field must be non-null
        // here.
        args.putInt(KEY_SHARE_TYPE, shareUploadData.mShareType.getValue());
        args.putString(KEY_SHARE_TITLE, shareUploadData.mTitle);
        args.putString(KEY_VIDEO_PATH, shareUploadData.mVideoPath);
        args.putString(KEY_COVER_PATH, shareUploadData.mCoverPath);
        args.putLong(KEY_START_TIME, shareUploadData.mStartTime);
        args.putLong(KEY_DURATION, shareUploadData.mDuration);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Bundle args = getArguments();
        // With no arguments, every field keeps its default: null paths, a null share type and zero
        // times.
        if (null != args) {
            mShareType = ShareType.fromValue(args.getInt(KEY_SHARE_TYPE));
            mTitle = args.getString(KEY_SHARE_TITLE);
            mCoverPath = args.getString(KEY_COVER_PATH);
            mVideoPath = args.getString(KEY_VIDEO_PATH);
            mStartTime = args.getLong(KEY_START_TIME);
            mDuration = args.getLong(KEY_DURATION);
            // Duration is in the same unit as start time; startUpload divides it by 1000 when it
            // sends seconds.
            mEndTime = mStartTime + mDuration;
            KLog.info(TAG, "getArguments shareType=%s, path=%s, cover=%s, startTime=%d, duration=%d",
                    mShareType, mVideoPath, mCoverPath, mStartTime, mDuration);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int screenOrientation = BaseApp.gContext.getResources().getConfiguration().orientation;
        // The layout is chosen by the current orientation. Both layouts need every id that
        // bindViews dereferences; only share_container is null-checked later, in
        // setShareListVisible.
        return Configuration.ORIENTATION_PORTRAIT == screenOrientation ? inflater.inflate(R.layout.channelpage_protrait_share_record_result_view, container, false) :
                inflater.inflate(R.layout.channelpage_landscape_share_record_result_view, container, false);
    }

    private void bindViews(View v) {
        mStatusBar = v.findViewById(R.id.status_bar);
        mUploadingView = v.findViewById(R.id.uploading_view);
        mSuccessView = v.findViewById(R.id.success_view);
        mRetryView = v.findViewById(R.id.retry_view);
        mFailView = v.findViewById(R.id.fail_view);
        mShareList = v.findViewById(R.id.share_list);
        mShareContainer = v.findViewById(R.id.share_container);
        mShareWeixin = v.findViewById(R.id.share_weixin);
        mShareWechat = v.findViewById(R.id.share_wechat);
        mShareWeibo = v.findViewById(R.id.share_weibo);
        mShareQq = v.findViewById(R.id.share_qq);
        mShareZone = v.findViewById(R.id.share_zone);
        mCopyLink = v.findViewById(R.id.copy_link);
        mRetryUpload = v.findViewById(R.id.retry_upload);
        mMySuccessRecord = v.findViewById(R.id.my_success_record);
        mMyFailRecord = v.findViewById(R.id.my_fail_record);
        mProgress = (ProgressBar) v.findViewById(R.id.progress);
        mUploadIndeterminateProgress = (UploadIndeterminteProgress) v.findViewById(R.id.upload_indeterminate_progress);
        mRecording = v.findViewById(R.id.recording);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindViews must run first, because every following line uses the bound fields.
        bindViews(view);
        initShareSelected();

        mShareWeixin.setOnClickListener(onShareItemClick);
        mShareWechat.setOnClickListener(onShareItemClick);
        mShareWeibo.setOnClickListener(onShareItemClick);
        mShareQq.setOnClickListener(onShareItemClick);
        mShareZone.setOnClickListener(onShareItemClick);
        mCopyLink.setOnClickListener(onShareItemClick);
        mRetryUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry passes only if the click is allowed, the network is up and loginAlert
                // returns true. startUpload still refuses when an upload is running or has already
                // finished.
                if (mClickInterval.isAllowed()) {
                    if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
                        KLog.info(TAG, "go to my production network error");
                        ToastUtil.show(R.string.network_error, true);
                    } else if (ServiceManagerWrapper.get(ILoginComponent.class).getLoginModule().loginAlert(getActivity(), R.string.login_to_publish)) {
                        startUpload();
                    }
                }
            }
        });
        mMySuccessRecord.setOnClickListener(onRecordClick);
        mMyFailRecord.setOnClickListener(onFailRecordClick);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        // A height of -1 leaves the status bar spacer at its inflated height.
        if (-1 != statusBarHeight) {
            mStatusBar.getLayoutParams().height = statusBarHeight;
            mStatusBar.requestLayout();
        }
        mRecording.setSelected(true);
        // The spacer starts hidden. setSystemUIVisible toggles it later.
        mStatusBar.setVisibility(View.GONE);
        // The cover starts loading before the upload, so the bitmap may be ready by the time an
        // auto-share reaches doShare.
        loadCoverBitmap();
        startUpload();
        // This runs even when startUpload returned early, so the uploading view shows in every
        // case. When the upload did start, this is a second call, which cancels auto-hide and
        // restarts the blink again.
        showUploadingState();
        // Applies the config the module already holds, so the record links and share bar are right
        // from the start.
        onDynamicConfig(ServiceManagerWrapper.get(IDynamicConfigModule.class).getConfig());
        ServiceManagerWrapper.get(IReportModule.class).event("Click/HorizontalLive/FansRecord/release/view");
        // Paired with the Visibility(false) event that the auto-hide runnable posts under the same
        // condition.
        if (ServiceManagerWrapper.get(IRecorderComponent.class).getRecorderModule().needNotifyVisibility()) {
            EventBus.post(new RecorderEvent.Visibility(true));
        }
    }

    /**
     * Marks five share items as selected; the copy-link item is not touched.
     */
    private void initShareSelected() {
        mShareWeixin.setSelected(true);
        mShareWechat.setSelected(true);
        mShareWeibo.setSelected(true);
        mShareQq.setSelected(true);
        mShareZone.setSelected(true);
    }

    /**
     * Toggles both record links together with the whole share list.
     */
    private void setRecordVisible(boolean visible) {
        mMySuccessRecord.setVisibility(visible ? View.VISIBLE : View.GONE);
        mMyFailRecord.setVisibility(visible ? View.VISIBLE : View.GONE);
        setShareListVisible(visible);
    }

    private void setShareListVisible(boolean visible) {
        mShareList.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (mShareContainer != null) {
            mShareContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        mShareWeixin.setVisibility(visible ? View.VISIBLE : View.GONE);
        mShareWechat.setVisibility(visible ? View.VISIBLE : View.GONE);
        mShareWeibo.setVisibility(visible ? View.VISIBLE : View.GONE);
        mShareQq.setVisibility(visible ? View.VISIBLE : View.GONE);
        mShareZone.setVisibility(visible ? View.VISIBLE : View.GONE);
        mCopyLink.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Defaults to showing the bar. It returns false only when the config holds a non-empty value
     * other than "1". For example, "0" gives false, while a missing value or a null result gives
     * true.
     */
    private boolean isShareBarShown(IDynamicConfigResult result) {
        boolean showRecordShareBar = true;
        if (null == result) {
            KLog.info(TAG, "null == IDynamicConfigResult");
        } else {
            String config = result.get("shouldShutDownDuringCongress");
            if (FP.empty(config)) {
                KLog.info(TAG, "IDynamicConfigResult config showRecordShareBar empty");
            } else {
                showRecordShareBar = FP.eq(config, "1");
                KLog.info(TAG, "IDynamicConfigResult showRecordShareBar=%s", config);
            }
        }
        return showRecordShareBar;
    }

    /**
     * Recomputes the visibility of the record links and share list from a config result.
     */
    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        setRecordVisible(isShareBarShown(result));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        KLog.info(TAG, "onDestroyView");
        // Cancels the animator and both pending runnables so that none of them touches the views
        // after they are gone. The upload is cancelled under the same tag that uploadFile
        // registered.
        cancelRecordingAnimator();
        cancelAutoDismiss();
        cancelFinishAction();
        ServiceManagerWrapper.get(IRecorderComponent.class).getUploadModule().cancelUpload(UploadRecordFragment.class.getSimpleName());
        // Only the reference is cleared, and only when the bitmap is non-null and not recycled;
        // the bitmap itself is left as it is.
        if (null != mCoverBitmap && !mCoverBitmap.isRecycled()) {
            mCoverBitmap = null;
        }
    }

    /**
     * 分享至
     */
    private View.OnClickListener onShareItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mClickInterval.isAllowed()) {
                ShareType shareType;
                int id = v.getId();
                if (id == R.id.share_weixin) {
                    shareType = ShareType.WEIXIN;
                } else if (id == R.id.share_wechat) {
                    shareType = ShareType.CIRCLE;
                } else if (id == R.id.share_weibo) {
                    shareType = ShareType.SINAWEIBO;
                } else if (id == R.id.share_qq) {
                    shareType = ShareType.QQ;
                } else if (id == R.id.share_zone) {
                    shareType = ShareType.QZONE;
                } else if (id == R.id.copy_link) {
                    shareType = ShareType.COPY;
                } else {
                    return;
                }

                share(shareType);
            }
        }
    };

    /**
     * Dismisses the dialog only when it exists and is showing. Called from the success state.
     */
    private void dismissCancelShareDialog() {
        if (mCancelShareDialog != null && mCancelShareDialog.isShowing()) {
            mCancelShareDialog.dismiss();
        }
    }

    /**
     * 打开个人主页
     */
    private View.OnClickListener onRecordClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mClickInterval.isAllowed() && getActivity() instanceof Activity) {
                if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
                    KLog.info(TAG, "go to personal home network error");
                    ToastUtil.show(R.string.network_error, true);
                } else if (ServiceManagerWrapper.get(ILoginComponent.class).getLoginModule().loginAlert(getActivity(), R.string.login_to_my_production)) {
                    long uid = ServiceManagerWrapper.get(ILoginComponent.class).getLoginModule().getUid();
                    RouterHelper.personalPage(getActivity(), uid);
                }
            }
        }
    };

    /**
     * 打开录屏列表
     */
    private View.OnClickListener onFailRecordClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mClickInterval.isAllowed() && getActivity() instanceof Activity) {
                if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
                    KLog.info(TAG, "go to my video network error");
                    ToastUtil.show(R.string.network_error, true);
                } else if (ServiceManagerWrapper.get(ILoginComponent.class).getLoginModule().loginAlert(getActivity(), R.string.login_to_my_production)) {
                    RouterHelper.myVideo(getActivity());
                }
            }
        }
    };

    /**
     * An empty cover path skips loading. A failed load leaves mCoverBitmap null, so doShare falls
     * back to an image URL.
     */
    private void loadCoverBitmap() {
        if (FP.empty(mCoverPath)) {
            return;
        }
        ImageLoader.getInstance().loaderImage(mCoverPath, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingFail(String failUri) {
                // do nothing
            }

            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                mCoverBitmap = bitmap;
            }
        });
    }

    public void showCancelShareDialog() {
    }

    /**
     * Runs on the main thread: animates in only the retry view, animates the other three out and
     * stops the blink. Auto-hide is scheduled right away from the caller's thread.
     */
    private void showRetryState() {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cancelRecordingAnimator();
                animateViewVisibility(mUploadingView, false);
                animateViewVisibility(mSuccessView, false);
                animateViewVisibility(mRetryView, true);
                animateViewVisibility(mFailView, false);
            }
        });
        scheduleAutoDismiss();
    }

    /**
     * Same four-view switch as showRetryState, but the fail view is the one revealed.
     */
    private void showFailState() {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cancelRecordingAnimator();
                animateViewVisibility(mUploadingView, false);
                animateViewVisibility(mSuccessView, false);
                animateViewVisibility(mRetryView, false);
                animateViewVisibility(mFailView, true);
            }
        });
        scheduleAutoDismiss();
    }

    /**
     * 正在上传状态
     */
    private void showUploadingState() {
        // Cancelling first means a retry started inside the 6 second window keeps the fragment
        // open.
        cancelAutoDismiss();
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                animateViewVisibility(mUploadingView, true);
                animateViewVisibility(mSuccessView, false);
                animateViewVisibility(mRetryView, false);
                animateViewVisibility(mFailView, false);
                startRecordingBlink();
            }
        });
    }

    /**
     * The switch is delayed by 100 ms, and the flags change inside it. Until it runs, mUploading
     * stays true, so startUpload keeps refusing. Auto-hide is scheduled immediately, so the 6
     * seconds count from before the delayed switch.
     */
    private void showSuccessState() {
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mUploading = false;
                mUploadFinished = true;
                cancelRecordingAnimator();
                animateViewVisibility(mUploadingView, false);
                animateViewVisibility(mSuccessView, true);
                animateViewVisibility(mRetryView, false);
                animateViewVisibility(mFailView, false);
                dismissCancelShareDialog();
                // An auto-share started in onUploadFinished has already set mIsSharing, so the
                // list is hidden while it runs. When the config disallows the bar, the list keeps
                // whatever onDynamicConfig set.
                if (mIsSharing) {
                    setShareListVisible(false);
                } else if (isShareBarShown(ServiceManagerWrapper.get(IDynamicConfigModule.class).getConfig())) {
                    setShareListVisible(true);
                }
            }
        }, 100);
        scheduleAutoDismiss();
    }

    private void animateViewVisibility(final View view, final boolean visible) {
        // autoHeight holds the view height, which becomes the slide offset; if the
        // view is not laid out, an unspecified measure is used.
        float autoHeight = view.getHeight() == 0 ? view.getMeasuredHeight() : view.getHeight();
        // A view that has never been laid out reports 0. measure(0, 0) passes zero-size
        // unspecified specs so that getMeasuredHeight returns its natural height.
        if (0 >= autoHeight) {
            view.measure(0, 0);
            autoHeight = view.getMeasuredHeight();
        }

        ObjectAnimator animator = new ObjectAnimator();
        animator.setTarget(view);

        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, visible ? 0.0f : 1.0f, visible ? 1.0f : 0.0f);
        PropertyValuesHolder[] values = null;
        // With a positive height, the view slides as it fades. A 120 px view being shown moves
        // translationY from -120 to 0 while alpha goes from 0 to 1, and hiding reverses both. If
        // the height is still 0, only the alpha changes.
        if (0 < autoHeight) {
            PropertyValuesHolder scroll = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, visible ? -autoHeight : 0, visible ? 0 : -autoHeight);
            values = new PropertyValuesHolder[2];
            values[0] = alpha;
            values[1] = scroll;
        }
        if (null != values) {
            animator.setValues(values);
        } else {
            animator.setValues(alpha);
        }
        animator.setDuration(400);
        animator.addListener(new ViewVisibilityListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view becomes VISIBLE at the start so that the fade-in can be seen. It
                // becomes GONE only at the end so that the fade-out plays first.
                if (visible) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Cancelling first leaves at most one finish task pending. Because cancelFinishAction nulls
     * the field, a fresh runnable is built on each call.
     */
    private void scheduleFinishAction() {
        cancelFinishAction();

        if (mDelayFinishRunnable == null) {
            mDelayFinishRunnable = new Runnable() {
                @Override
                public void run() {
                    // Clears its own handle, fills the bar to 100, stops the indeterminate sweep
                    // and shows the success state. With the bar at 90, the fill takes 100 ms.
                    mDelayFinishRunnable = null;
                    animateProgress(100);
                    stopIndeterminateProgress();
                    showSuccessState();
                }
            };
        }
        BaseApp.runOnMainThreadDelayed(mDelayFinishRunnable, DELAY_FINISH_TIME);
    }

    private void cancelFinishAction() {
        if (null != mDelayFinishRunnable) {
            BaseApp.removeRunOnMainThread(mDelayFinishRunnable);
            mDelayFinishRunnable = null;
        }
    }

    /**
     * Re-posting resets the 6 second countdown. The runnable hides this fragment through the
     * recorder UI and then posts Visibility(false) if the recorder module asks for it.
     */
    private void scheduleAutoDismiss() {
        cancelAutoDismiss();

        if (mDelayRunnable == null) {
            mDelayRunnable = new Runnable() {

                @Override
                public void run() {
                    mDelayRunnable = null;
                    ServiceManagerWrapper.get(IRecorderComponent.class).getRecorderUI().hideUploadFragment(getFragmentManager());
                    if (ServiceManagerWrapper.get(IRecorderComponent.class).getRecorderModule().needNotifyVisibility()) {
                        EventBus.post(new RecorderEvent.Visibility(false));
                    }
                }
            };
        }

        BaseApp.runOnMainThreadDelayed(mDelayRunnable, DELAY_TIME);
    }

    private void cancelAutoDismiss() {
        if (null != mDelayRunnable) {
            BaseApp.removeRunOnMainThread(mDelayRunnable);
            mDelayRunnable = null;
        }
    }

    /**
     * Fades the recording dot from 1 to 0 over 100 ms. Each end restarts the animator with a 2000
     * ms start delay, and 100 ms later alpha is reset to 1, so the dot shows again during the
     * wait. The loop stops once mRecordingAnimator is null.
     */
    private void startRecordingBlink() {
        cancelRecordingAnimator();
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        mRecordingAnimator = ObjectAnimator.ofPropertyValuesHolder(mRecording, alpha);
        mRecordingAnimator.setDuration(100);
        mRecordingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mRecordingAnimator != null) {
                    mRecordingAnimator.setStartDelay(2000);
                    mRecordingAnimator.start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mRecording.setAlpha(1.0f);
                        }
                    }, 100);
                }

            }
        });
        mRecordingAnimator.start();
    }

    private void cancelRecordingAnimator() {
        if (mRecordingAnimator != null) {
            // The field is nulled before cancel() because cancel fires onAnimationEnd. The end
            // listener then sees null and does not restart the blink.
            ObjectAnimator animator = mRecordingAnimator;
            mRecordingAnimator = null;
            animator.cancel();
        }
    }

    /**
     * Synchronized with the three guards so that a second call cannot begin another upload. Each
     * callback ignores events whose fid differs from the current request's.
     */
    private synchronized void startUpload() {
        KLog.info(TAG, "enter startUpload");
        if (mUploading) {
            KLog.info(TAG, "startUpload is uploading");
            return;
        }
        if (mUploadFinished) {
            KLog.info(TAG, "startUpload UploadFinished");
            return;
        }
        if (FP.empty(mVideoPath)) {
            KLog.error(TAG, "mVideoPath is empty!");
            return;
        }

        showUploadingState();
        mUploading = true;
        mUploadIndeterminateProgress.start();
        mUploadTime = System.currentTimeMillis();
        // Reuses the upload module's current request object and overwrites its fields with this
        // recording's data.
        mUploadInfo = ServiceManagerWrapper.get(IRecorderComponent.class).getUploadModule().getCurrent();
        File file = new File(mVideoPath);
        mUploadInfo.setFid(FileUtil.getFileId(file));
        mUploadInfo.setVideoPath(mVideoPath);
        mUploadInfo.setCoverPath(mCoverPath);
        mUploadInfo.setStartTime(mStartTime);
        // The duration is sent as whole seconds, so 12500 becomes 12.
        mUploadInfo.setDuration((int) (mDuration / 1000));
        mUploadInfo.setEndTime(mEndTime);
        mUploadInfo.setTitle(mTitle);
        ServiceManagerWrapper.get(IRecorderComponent.class).getUploadModule().uploadFile(UploadRecordFragment.class.getSimpleName(), new UploadCallback() {
            @Override
            public void onUploadFinished(String fid, long vid) {
                if (!fid.equals(mUploadInfo.getFid())) {
                    return;
                }

                mVid = vid;
                // 用vid生成视频链接
                String videoUrl = BaseApp.gContext.getResources().getString(R.string.video_url_format, vid);
                mUploadInfo.setVideoUrl(videoUrl);
                // The bar is pushed to 90 here and scheduleFinishAction later moves it to 100 and
                // shows the success view.
                KLog.info(TAG, "enter upload onFinish");
                // The bar goes to 90 here; the finish runnable then fills it to 100.
                animateProgress(90);
                scheduleFinishAction();
                ServiceManagerWrapper.get(IReportModule.class).huyaLiveEvent("Click/HorizontalLive/FansRecord/UploadNum", null, null);
                // Reports the upload time in whole seconds; 8400 ms elapsed is sent as "8".
                ServiceManagerWrapper.get(IReportModule.class).huyaLiveEvent("Time/HorizontalLive/FansRecord/Upload", null, String.valueOf((System.currentTimeMillis() - mUploadTime) / 1000));
                // The auto-share needs a share type from the arguments and an attached activity.
                // It sets mIsSharing before the success switch runs 100 ms later.
                if (mShareType != null && getActivity() != null) {
                    // 自动分享
                    if (isShareBarShown(ServiceManagerWrapper.get(IDynamicConfigModule.class).getConfig())) {
                        share(mShareType);
                    }
                }
            }

            @Override
            public void onUploadProgress(String fid, int percent) {
                if (!fid.equals(mUploadInfo.getFid())) {
                    return;
                }

                KLog.info(TAG, "enter upload onProgress, process " + percent);
                // Progress arriving after a failure or cancel re-enters the uploading state.
                if (!mUploading) {
                    mUploading = true;
                    showUploadingState();
                }
                // Lower values are dropped, so the bar never moves backwards. With the bar at 60,
                // a report of 55 is ignored.
                if (mProgress.getProgress() > percent) {
                    return;
                }

                animateProgress(percent);
                updateIndeterminateProgress(percent);
            }

            @Override
            public void onUploadStarted(String fid) {
                if (!fid.equals(mUploadInfo.getFid())) {
                    return;
                }

                // The upload has begun; the uploading state is already shown.
                KLog.info(TAG, "enter upload onStart");
            }

            @Override
            public void onUploadFailed(String fid) {
                if (!fid.equals(mUploadInfo.getFid())) {
                    return;
                }

                KLog.info(TAG, "enter upload onRetryError");
                // Clearing the flag lets the retry button start a new upload.
                mUploading = false;
                stopIndeterminateProgress();
                showRetryState();
            }

            @Override
            public void onUploadCancelled(String fid) {
                if (!FP.eq(fid, mUploadInfo.getFid())) {
                    return;
                }

                KLog.info(TAG, "enter upload onCancel");
                // A cancel only stops the sweep; the visible state stays as it was.
                mUploading = false;
                stopIndeterminateProgress();
            }
        });
        ServiceManagerWrapper.get(IRecorderComponent.class).getUploadModule().startUploadWithFlag(mUploadInfo, false);
    }

    /**
     * Cancels any running fill and animates from the current value at 10 ms per point, so 30 to 90
     * takes 600 ms. A target below the current value is ignored.
     */
    private void animateProgress(final int progress) {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (null != mProgressAnimator && mProgressAnimator.isStarted()) {
                    mProgressAnimator.cancel();
                }
                int progressNow = mProgress.getProgress();
                if (progress < progressNow) {
                    return;
                }

                int doDurationTime = (int) ((progress - progressNow) * 10);
                mProgressAnimator = ObjectAnimator.ofInt(mProgress, "progress", progressNow, progress);
                mProgressAnimator.setDuration(doDurationTime);
                mProgressAnimator.start();
            }
        });
    }

    private void updateIndeterminateProgress(final int progress) {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mUploadIndeterminateProgress.stop();
                // The cast requires the sweep's parent to be a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mUploadIndeterminateProgress.getLayoutParams();
                // The sweep's width tracks the percent: 40% of a 500 px bar gives 200 px, and the
                // cycle lasts 400 ms. The sweep is stopped and restarted so that the new width and
                // duration apply.
                layoutParams.width = (int) (progress * mProgress.getWidth() / 100.0f);
                mUploadIndeterminateProgress.setLayoutParams(layoutParams);
                mUploadIndeterminateProgress.setDuration((int) (progress / 100.0f * 1000));
                mUploadIndeterminateProgress.start();
            }
        });
    }

    /**
     * Posted to the main thread because upload callbacks may arrive on other threads.
     */
    private void stopIndeterminateProgress() {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mUploadIndeterminateProgress.stop();
            }
        });
    }

    /**
     * 分享
     *
     * @param shareType 分享类型
     */
    private void share(ShareType shareType) {
        if (mIsSharing) {
            ToastUtil.show(R.string.record_share_tips, true);
            return;
        }
        ArrayList<Integer> shareChannels = new ArrayList<Integer>();
        HYShareHelper.Type type = HYShareHelper.Type.Unknown;
        //该属性用于上报统计
        String kStatisEvent = null;
        if (shareType == ShareType.WEIXIN) {
            type = HYShareHelper.Type.WeiXin;
            ListUtils.add(shareChannels, 2);
            kStatisEvent = "Click/HorizontalLive/FansRecord/ShareLinks/wxsession";
        } else if (shareType == ShareType.CIRCLE) {
            type = HYShareHelper.Type.Circle;
            ListUtils.add(shareChannels, 1);
            kStatisEvent = "Click/HorizontalLive/FansRecord/ShareLinks/wxtimeline";
        } else if (shareType == ShareType.SINAWEIBO) {
            type = HYShareHelper.Type.SinaWeibo;
            ListUtils.add(shareChannels, 3);
            kStatisEvent = "Click/HorizontalLive/FansRecord/ShareLinks/sina";
        } else if (shareType == ShareType.QQ) {
            type = HYShareHelper.Type.QQ;
            ListUtils.add(shareChannels, 4);
            kStatisEvent = "Click/HorizontalLive/FansRecord/ShareLinks/qq";
        } else if (shareType == ShareType.QZONE) {
            type = HYShareHelper.Type.QZone;
            ListUtils.add(shareChannels, 5);
            kStatisEvent = "Click/HorizontalLive/FansRecord/ShareLinks/qzone";
        } else if (shareType == ShareType.COPY) {
            type = HYShareHelper.Type.Copy;
            ListUtils.add(shareChannels, 7);
            kStatisEvent = "Click/HorizontalLive/FansRecord/ShareLinks/shareToCopyLink";
        }

        if (FP.empty(shareChannels)) {
            return;
        }

        if (null != kStatisEvent) {
            ServiceManagerWrapper.get(IReportModule.class).eventDelegate(kStatisEvent)
                    .put("gameid", String.valueOf(ServiceManagerWrapper.get(ILiveInfoModule.class).getLiveInfo().getGameId()))
                    .put("ayyuid", String.valueOf(ServiceManagerWrapper.get(ILiveInfoModule.class).getLiveInfo().getPresenterUid()))
                    .put("vid", String.valueOf(mVid)).report();
        }


        // The flag is set only after the click has been reported. fetchShareInfo clears it again
        // on every early exit.
        mIsSharing = true;
        KLog.info(TAG, "share type " + type.value);
        fetchShareInfo(shareChannels, type);
    }

    /**
     * 获取ShareInfo
     */
    private void fetchShareInfo(ArrayList<Integer> shareChannels, final HYShareHelper.Type shareType) {
        KLog.info(TAG, "getShareInfo");

        // Sharing needs the upload request, an activity and a resumed fragment. Otherwise the flag
        // is released and nothing is fetched.
        if (null == mUploadInfo || null == getActivity() || !isResumed()) {
            KLog.info(TAG, "getShareInfo activity is null");
            mIsSharing = false;
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(BaseApp.gContext)) {
            KLog.info(TAG, "getShareInfo network error");
            ToastUtil.show(R.string.network_error, true);
            mIsSharing = false;
            return;
        }

        ServiceManagerWrapper.get(IRecorderComponent.class).getUploadModule().fetchShareInfo(shareChannels, mUploadInfo, new IUploadModule.GetShareInfoListener() {
            @Override
            public void onShareInfo(LiveShareInfo result) {
                KLog.info(TAG, "getShareInfo success");
                // Checked again because the user may have left the screen while the request was in
                // flight.
                if (null == mUploadInfo || null == getActivity() || !isResumed()) {
                    KLog.info(TAG, "getFansVideoShareInfo result but activity is null");
                    mIsSharing = false;
                    return;
                }
                ServiceManagerWrapper.get(IRecorderComponent.class).getUploadModule().startUpload(mUploadInfo);
                // Appends platform=7 and source=android to a non-empty action URI and keeps any
                // existing query. An empty action is left unchanged.
                if (!FP.empty(result.sAction)) {
                    result.sAction = Uri.parse(result.sAction)
                            .buildUpon()
                            .appendQueryParameter("platform", String.valueOf(7))
                            .appendQueryParameter("source", "android")
                            .build()
                            .toString();
                }
                doShare(shareType, result);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                KLog.info(TAG, "getShareInfo error " + errMsg);
                // One specific error code gets a title-unavailable toast, and any other error is
                // only logged. In both cases the share flag is released.
                if (errCode == 924) {
                    ToastUtil.show(R.string.share_title_unavailable, true);
                } else {
                    KLog.info(TAG, errMsg);
                }
                mIsSharing = false;
            }
        });
    }

    private void doShare(HYShareHelper.Type type, final LiveShareInfo shareInfo) {
        if (type == null || shareInfo == null) {
            KLog.error(TAG, "doShare return, cause: null");
            return;
        }
        final HYShareHelper.Type shareType = type;
        // onStart rewrites the share URL and marks the recorder module as sharing. Success,
        // failure and cancel each clear that mark and mIsSharing.
        ShareListener listener = new ShareListener() {
            @Override
            public void onStart(HYShareHelper.ShareParams info) {
                String url = ActivityResultDispatcher.buildShareUrl(info.url, info.type);
                info.url = url;
                ServiceManagerWrapper.get(IRecorderComponent.class).getRecorderModule().setSharing(true);
                KLog.info(TAG, "share url: %s", url);
            }

            @Override
            public void onSuccess(HYShareHelper.ShareParams info) {
                ServiceManagerWrapper.get(IRecorderComponent.class).getRecorderModule().setSharing(false);
                mIsSharing = false;
                // For the SinaWeibo type, onShareFinish runs 1000 ms after success; every other
                // type runs it immediately.
                if (shareType == HYShareHelper.Type.SinaWeibo) {
                    BaseApp.runOnMainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onShareFinish(shareInfo);
                        }
                    }, 1000);
                } else {
                    onShareFinish(shareInfo);
                }
            }

            @Override
            public void onFailed(HYShareHelper.ShareParams info, KiwiShareErrorType error) {

                ServiceManagerWrapper.get(IRecorderComponent.class).getRecorderModule().setSharing(false);
                mIsSharing = false;
            }

            @Override
            public void onCancel(HYShareHelper.ShareParams info) {
                ServiceManagerWrapper.get(IRecorderComponent.class).getRecorderModule().setSharing(false);
                mIsSharing = false;
            }

        };

        HYShareHelper.ShareParams info = new HYShareHelper.ShareParams(type);
        info.title = shareInfo.getShareTitle();
        info.content = shareInfo.getShareContent();
        // Empty content falls back to the title.
        if (FP.empty(info.content)) {
            info.content = info.title;
        }
        info.url = shareInfo.getShareUrl();
        // For the image, the loaded cover bitmap comes first, then the image URL from the server's
        // share info, then a fixed default image URL.
        if (mCoverBitmap != null) {
            info.bitmap = mCoverBitmap;
        } else {
            if (!FP.empty(shareInfo.getShareImageUrl())) {
                info.imageUrl = shareInfo.getShareImageUrl();
            } else {
                info.imageUrl = "https://cdn.example/img/logo.png";
            }
        }
        // Built after the params are filled in, because it copies their title, content, URL and
        // image fields.
        ShareReportParam shareParam = new ShareReportParam.Builder()
                .setEventId("click/share/platformchoose")
                .setSource("fansrecord")
                .setContentType("video")
                .setGameId(ServiceManagerWrapper.get(ILiveInfoModule.class).getLiveInfo().getGameId())
                .setPresenterUid(ServiceManagerWrapper.get(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
                .setVid(mUploadInfo.getVid())
                .setAuthorUid(ServiceManagerWrapper.get(ILiveInfoModule.class).getLiveInfo().getPresenterUid())
                .setOriginType(ShareUtils.toCode(info.originType))
                .setPlatform(ShareUtils.toCode(info.type))
                .setTitle(info.title)
                .setContent(info.content)
                .setUrl(info.url)
                .setSummary(info.summary)
                .setImageUrl(info.imageUrl)
                .setEncodedUrl(ShareUtils.encode(info.url))
                .setUid(ServiceManagerWrapper.get(ILoginComponent.class).getLoginModule().getUid())
                .setTraceId(ShareUtils.generateId()).build();
        ServiceManagerWrapper.get(IShareComponent.class).getShareUI().share(getActivity(), info, shareParam, listener);
    }

    /**
     * Submits the share info and reports the share. Both need the upload request, so a null
     * request skips them.
     */
    private void onShareFinish(LiveShareInfo shareInfo) {
        KLog.info(TAG, "shareFinish");
        if (null == mUploadInfo) {
            return;
        }

        ServiceManagerWrapper.get(IRecorderComponent.class).getUploadModule().submitShareInfo(null, null, shareInfo, mUploadInfo);
        ActivityResultDispatcher.reportShare("screenrecord", shareInfo.iPlatform, shareInfo.getShareKey(), mUploadInfo.getVid(), null);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // With no view, the default transition animator is used.
        if (getView() == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }

        Animator animator = null;
        // A fragment that is not hidden gets the show animator; a hidden one gets the hide
        // animator.
        if (!isHidden()) {
            animator = NodeVisible.createShowAnimator(getView(), true, null);
        } else {
            animator = NodeVisible.createHideAnimator(getView(), false, null);
        }
        return animator;
    }

    public void setSystemUIVisible(boolean visible) {
        // The null check makes this callable before onViewCreated has bound the views.
        if (null != mStatusBar) {
            mStatusBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
