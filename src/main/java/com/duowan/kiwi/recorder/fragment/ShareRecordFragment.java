/*
 * Shows a just-recorded clip in a looping preview and lets the user save it to the device's camera
 * folder or pick a share platform, which hands a ShareUploadData to the recorder module for
 * upload. newInstance stores the video path, start time and duration in the arguments, and
 * onAttach reads them back. onViewCreated sizes the play area to the screen's aspect ratio and
 * then adds a SurfaceView. Its surfaceChanged callback starts a VideoDecodeThread, which writes
 * frame 0 as a JPEG cover into mCoverPath and then decodes the video onto that surface until asked
 * to exit. Cancel, upload and surface destruction all stop that thread through stopPlayer. The tip
 * label and its hide timer, mDelayRunnable, are shared by every click handler: while the timer is
 * pending, a click only dismisses the tip.
 */
package com.duowan.kiwi.recorder.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.system.SystemUI;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.recorder.IRecorderComponent;
import com.duowan.kiwi.recorder.R;
import com.duowan.kiwi.recorder.constant.ShareType;
import com.duowan.kiwi.recorder.data.ShareUploadData;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.base.report.generalinterface.IReportModule;
import com.brisaria.share.HYShareHelper;

import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

import ryxq.BarrageConfig;
import ryxq.BarrageEvents;
import ryxq.ClickInterval;
import com.duowan.ark.ArkUtils;
import ryxq.EventSubscriber;
import ryxq.FileUtils;
import ryxq.InputBarEvents;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

/**
 * Registers itself as the callback of the SurfaceView it creates in onViewCreated, so surface
 * lifetime drives when the decode thread starts and stops.
 */
public class ShareRecordFragment extends BaseFragment implements SurfaceHolder.Callback {

    public static final String TAG = "ShareRecordFragment";
    /**
     * KEY_VIDEO_PATH names both the argument and the saved-state entry; onCreate runs after
     * onAttach, so a saved path overrides the argument path.
     */
    public static final String KEY_VIDEO_PATH = "video_path";
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_DURATION = "duration";
    /**
     * Persistent Config flag; once it is true, later previews skip placing the share tip and only
     * hide it.
     */
    private static final String KEY_ALREADY_SHARE_TIP = "already_share_tip";
    private static final String KEY_FIRST_ANIMATION = "first_animator";
    private static final String KEY_HAS_CANCEL_RETRY_UPLOAD = "has_cancel_retry_upload";
    private static final String KEY_UPLOADING = "uploading";
    private static final String KEY_UPLOAD_FINISHED = "upload_finished";
    private static final String KEY_TITLE = "title";

    private static final int RC_REQUIRED_PERMISSIONS = 178;
    private static final int RC_APP_SETTING = 368;

    private SurfaceView mSurfaceView;
    private VideoDecodeThread mPlayer = null;
    private View mCancelUpload;
    private View mSave;
    private View mShareWeixin;
    private View mShareWechat;
    private View mShareWeibo;
    private View mShareQq;
    private View mShareZone;
    private TextView mShareTip;
    private FrameLayout mPlayLayout;
    private String mVideoPath;
    /**
     * Non-null only while a hide-tip timer is pending; every click handler checks it first and
     * treats the click as "dismiss tip".
     */
    private Runnable mDelayRunnable;
    /**
     * Throttles the cancel and share-platform clicks through isClickAllowed, so rapid repeated
     * taps do not cancel or upload twice.
     */
    private ClickInterval mClickInterval = new ClickInterval(1000, 257);

    private boolean mFirstAnimator = false;
    /**
     * Loaded from Config in onViewCreated and not written back by this class once it is true.
     */
    private boolean mAlreadyShareTip = false;
    /**
     * Set when the tip becomes visible; submitUpload stores it into the persistent flag only while
     * that flag is still false.
     */
    private boolean mHasTip = false;
    private EditText mShareEditText;

    private long mStartTime;
    private long mDuration;
    private String mTitle;
    private ShareType mShareType;
    private boolean mIsAr;
    // share platform container
    private LinearLayout mShareContainer;
    /**
     * Barrage alpha captured in onResume before it is forced to 0; restored in onPause and after
     * submitting an upload.
     */
    private float mBarrageAlpha;
    private ImageView mShareWechatIcon;
    private View mContainerView;
    /**
     * Written by the decode thread once the cover JPEG is closed and read on the main thread by
     * cancel and submitUpload; it stays null if no cover could be written.
     */
    private volatile String mCoverPath;
    private Bitmap mCoverBitmap;

    /**
     * share video path to platform
     *
     * @param videoPath videoPath
     * @param startTime start time
     * @param duration  duration
     * @return ShareRecordFragment
     */
    public static ShareRecordFragment newInstance(String videoPath, long startTime, long duration) {
        ShareRecordFragment fragment = new ShareRecordFragment();
        // Arguments survive fragment recreation; onAttach reads these three keys back into fields.
        Bundle arg = new Bundle();
        arg.putString(KEY_VIDEO_PATH, videoPath);
        arg.putLong(KEY_START_TIME, startTime);
        arg.putLong(KEY_DURATION, duration);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Called from the cancel button and also from the decode thread on failure, which is why the
     * view work is posted to the main thread.
     */
    public void cancel() {
        stopPlayer();
        // mCoverPath may still be null here if the decode thread has not yet written the cover.
        ServiceCenter2.getService(IRecorderComponent.class).getUploadModule().cancelUpload(mVideoPath, mCoverPath);
        BaseApp.runOnMainThread(() -> hideSurfaceAndStopRecorder());
    }

    /**
     * 该函数必须在主线程执行
     */
    private void hideSurfaceAndStopRecorder() {
        if (mSurfaceView != null) {
            mSurfaceView.setVisibility(View.GONE);
        }
        ServiceCenter2.getService(IRecorderComponent.class).getRecorderModule().closeRecordPreview();
    }

    /**
     * Stops playback before queuing the upload, so the decode thread releases the file it reads
     * while the upload module takes over.
     */
    private void submitUpload() {
        stopPlayer();
        mSurfaceView.setVisibility(View.GONE);

        // Records whether a tip was ever shown; after one preview shows the tip, later previews
        // read true and skip it.
        if (!mAlreadyShareTip) {
            Config.getInstance(BaseApp.gContext).setBoolean(KEY_ALREADY_SHARE_TIP, mHasTip);
        }

        // The title must be refreshed from the edit box before ShareUploadData is built, or a
        // stale or null mTitle would be uploaded.
        updateTitleFromInput();
        ShareUploadData shareUploadData = new ShareUploadData(mShareType, mTitle, mVideoPath, mCoverPath, mStartTime, mDuration);
        ServiceCenter2.getService(IRecorderComponent.class).getRecorderModule().uploadShare(shareUploadData);

        // Undoes the zero alpha applied in onResume, since the barrage should reappear as soon as
        // the share is submitted.
        ArkUtils.send(new BarrageEvents.SetAlpha((float) mBarrageAlpha));

        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/FansRecord/release");
    }

    private void updateTitleFromInput() {
        String editText = mShareEditText.getText().toString();
        // An empty box falls back to the formatted default title built from the presenter name;
        // any non-empty text is used as typed.
        mTitle = FP.empty(editText) ? BaseApp.gContext.getResources().getString(R.string.video_record_title, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName()) : editText;
    }

    private void onSharePlatformSelected(View view, ShareType typeOfShare, final String text) {
        mShareTip.setText(text);
        mShareType = typeOfShare;
        if (!mAlreadyShareTip) {
            // Passes the horizontal centre of the tapped item, for example getX 200 and width 80
            // give x = 240; the upload is submitted right after, whether or not the tip is shown.
            positionShareTip((int) (view.getX() + view.getWidth() / 2));
        } else {
            hideShareTip();
        }
        submitUpload();
    }

    private void hideShareTip() {
        mShareTip.setVisibility(View.INVISIBLE);
    }

    private void showShareTip() {
        mShareTip.setVisibility(View.VISIBLE);
        mHasTip = true;
    }

    private void positionShareTip(final int x) {
        // Delayed by 80 ms so the tip's width reflects the text just set before its margin is
        // computed.
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // A centre at or left of the container edge leaves the tip unplaced and hidden.
                if (x <= 0) {
                    return;
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mShareTip.getLayoutParams();
                int halfWidth = mShareTip.getWidth() / 2;
                // Left margin centres the tip over the item: x 240 and tip width 120 give a margin
                // of 180.
                params.setMargins(x - halfWidth, 0, 0, 0);
                mShareTip.setLayoutParams(params);
                // The timer is armed before the tip is shown, because scheduleHideTip first calls
                // cancelHideTip, which would hide a tip already visible.
                scheduleHideTip();
                showShareTip();
            }
        }, 80);
    }

    private void scheduleHideTip() {
        // After this call mDelayRunnable is always null, so a fresh runnable is created on each
        // call; it clears the field itself when it fires.
        cancelHideTip();
        if (mDelayRunnable == null) {
            mDelayRunnable = new Runnable() {
                @Override
                public void run() {
                    mDelayRunnable = null;
                    hideShareTip();
                }
            };
        }
        // The tip hides itself 3 seconds after it appears unless a click dismisses it sooner.
        BaseApp.runOnMainThreadDelayed(mDelayRunnable, 3000l);
    }

    private void cancelHideTip() {
        // Does nothing when no timer is pending; otherwise removes it and hides the tip at once
        // instead of waiting.
        if (mDelayRunnable != null) {
            BaseApp.removeRunOnMainThread(mDelayRunnable);
            mDelayRunnable = null;
            hideShareTip();
        }
    }

    private View.OnClickListener mCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // While the tip is up, the first tap only dismisses it; a second tap is needed to
            // actually cancel.
            if (mDelayRunnable != null) {
                cancelHideTip();
            } else if (mClickInterval.isClickAllowed()) {
                cancel();
                if (mIsAr) {
                    // The AR and normal recordings report under different event names; mIsAr is
                    // fixed in onCreate.
                    ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/ARLive/Record/CancelShare", "\u4e0a\u4f20\u89c6\u9891");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/FansRecord/Preview/Cancel", "\u4e0a\u4f20\u89c6\u9891");

                }
            }
        }
    };

    private View.OnClickListener onShareItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same dismiss-first rule as cancel: a tap while the tip is pending does not start an
            // upload.
            if (mDelayRunnable != null) {
                cancelHideTip();
                return;
            }
            if (!mClickInterval.isClickAllowed()) {
                return;
            }
            String tip;
            String report;
            // Maps the tapped view id to a ShareType, a tip message and a report label; an id
            // outside the five known items returns without doing anything.
            int id = v.getId();
            ShareType share;
            if (id == R.id.share_weixin) {
                share = ShareType.WEIXIN;
                tip = getString(R.string.upload_video_share_tip, getString(R.string.share_weixin));
                report = "wxsession";
            } else if (id == R.id.share_wechat) {
                share = ShareType.CIRCLE;
                tip = getString(R.string.upload_video_share_tip, getString(R.string.share_pengyouquan));
                report = "wxtimeline";
            } else if (id == R.id.share_weibo) {
                share = ShareType.SINAWEIBO;
                tip = getString(R.string.upload_video_share_tip, getString(R.string.share_weibo));
                report = "sina";
            } else if (id == R.id.share_qq) {
                share = ShareType.QQ;
                tip = getString(R.string.upload_video_share_tip, getString(R.string.share_qq));
                report = "qq";
            } else if (id == R.id.share_zone) {
                share = ShareType.QZONE;
                tip = getString(R.string.upload_video_share_tip, getString(R.string.share_qqkongjian));
                report = "qzone";
            } else {
                return;
            }
            // Starts the upload before the click is reported; the report label identifies the
            // chosen target.
            onSharePlatformSelected(v, share, tip);
            if (mIsAr) {
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/ARLive/Record/ShareLinks", report);
            } else {
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/FansRecord/Preview/ShareLinks", report);
            }
        }
    };

    /**
     * Delivered on the main thread, so the edit box can be updated directly.
     */
    @EventSubscriber(threadMode = ThreadMode.MainThread)
    public void onEditTextCallBack(InputBarEvents.EditTextResult result) {
        KLog.info(TAG, "onEditTextCallBack:" + result);
        // The input bar is hidden even when the result is null.
        ArkUtils.send(new InputBarEvents.ShowInputBar(false));
        if (result == null) {
            return;
        }
        String title = result.text;
        if (mShareEditText != null) {
            mShareEditText.setText(title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores path, title and animation state; start time and duration come only from the
        // arguments read in onAttach.
        if (savedInstanceState != null) {
            mVideoPath = savedInstanceState.getString(KEY_VIDEO_PATH);
            mFirstAnimator = savedInstanceState.getBoolean(KEY_FIRST_ANIMATION, false);
            mTitle = savedInstanceState.getString(KEY_TITLE);
        }
        // Decides, for the life of this fragment, which report event names and which entry
        // animation are used.
        mIsAr = ServiceCenter2.getService(IRecorderComponent.class).getRecorderModule().isArRecord();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before onCreate, so saved state restored there can still replace the path read
        // here.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mVideoPath = bundle.getString(KEY_VIDEO_PATH);
            mStartTime = bundle.getLong(KEY_START_TIME);
            mDuration = bundle.getLong(KEY_DURATION);
            KLog.info(TAG, "getArguments path=%s, startTime=%d, duration=%d", mVideoPath, mStartTime, mDuration);
        }
    }

    private void bindViews(View view) {
        mCancelUpload = view.findViewById(R.id.cancel_upload);
        mSave = view.findViewById(R.id.save);
        mShareWeixin = view.findViewById(R.id.share_weixin);
        // Each share item is put in the selected state as soon as it is bound.
        mShareWeixin.setSelected(true);
        mShareWechatIcon = view.findViewById(R.id.share_wechat_icon);
        mShareWechat = view.findViewById(R.id.share_wechat);
        mShareWechat.setSelected(true);
        mShareWeibo = view.findViewById(R.id.share_weibo);
        mShareWeibo.setSelected(true);
        mShareQq = view.findViewById(R.id.share_qq);
        mShareQq.setSelected(true);
        mShareZone = view.findViewById(R.id.share_zone);
        mShareZone.setSelected(true);
        mShareTip = view.findViewById(R.id.share_tip);
        mPlayLayout = view.findViewById(R.id.play_layout);
        mShareEditText = view.findViewById(R.id.share_edit_text);
        mShareContainer = view.findViewById(R.id.ll_share_container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Picks the layout from the current orientation; onViewCreated tells them apart by whether
        // share_record_root exists.
        if (BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = inflater.inflate(R.layout.channelpage_protrait_share_record_fragment, container, false);
        } else {
            view = inflater.inflate(R.layout.channelpage_landscape_share_record_fragment, container, false);
        }
        bindViews(view);
        // A clickable root consumes touches, so taps on empty areas do not reach views behind the
        // fragment.
        view.setClickable(true);
        mCancelUpload.setOnClickListener(mCancelListener);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelayRunnable != null) {
                    cancelHideTip();
                    return;
                }
                saveVideoToGallery();
            }
        });
        mShareWeixin.setOnClickListener(onShareItemClick);
        mShareWechat.setOnClickListener(onShareItemClick);
        mShareWeibo.setOnClickListener(onShareItemClick);
        mShareQq.setOnClickListener(onShareItemClick);
        mShareZone.setOnClickListener(onShareItemClick);
        // Shows the title restored in onCreate, or nothing on a first launch.
        mShareEditText.setText(mTitle);
        mShareEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelayRunnable != null) {
                    cancelHideTip();
                    return;
                }
                // Opens the shared input bar seeded with the current text; the edited text comes
                // back through onEditTextCallBack.
                ServiceCenter2.getService(IInputBarComponent.class).getUI().showInputBar(getActivity(),mShareEditText.getText().toString());
                if (mIsAr) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/ARLive/Record/Title");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/FansRecord/Preview/Title");
                }
            }
        });
        updateWechatIcon();
        mContainerView = view;
        return view;
    }

    private void updateWechatIcon() {
        // Dynamic config flag, default false, chooses between the two icon drawables.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_share_icon_replace_enable", false)) {
            mShareWechatIcon.setImageResource(R.drawable.pub_living_share_friends_new);
        } else {
            mShareWechatIcon.setImageResource(R.drawable.pub_living_share_friends);
        }

    }

    private void saveVideoToGallery() {
        // Without a path there is nothing to copy; this also stops the permission prompt from
        // appearing.
        if (FP.empty(mVideoPath)) {
            KLog.error(TAG, "mVideoPath is empty!");
            return;
        }

        if (!PermissionUtils.hasPermission(getActivity().getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // When Android says no rationale should be shown, the code offers a dialog to the app
            // settings page; otherwise it asks for the permission directly.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                new KiwiAlert.Builder(getActivity())
                        .message(R.string.ext_storage_permission_hint)
                        .positive(R.string.to_authorise)
                        .negative(R.string.cancel)
                        .listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Failures to open the settings screen are swallowed, so the
                                    // dialog simply closes.
                                    try {
                                        getActivity().startActivityForResult(
                                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                        .setData(Uri.fromParts("package",
                                                                getActivity().getPackageName(), null)),
                                                RC_APP_SETTING);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        })
                        .show();
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, RC_REQUIRED_PERMISSIONS);
            }
            // Nothing is saved on this tap; the user must tap save again once the permission is
            // granted.
            return;
        }

        if (mIsAr) {
            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/ARLive/Record/Save");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/FansRecord/Preview/Save");
        }
        File videoFile = new File(mVideoPath);
        // Copies into DCIM/Camera; mkdir creates only that last folder level.
        File recorderDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

        if (!recorderDir.exists()) {
            recorderDir.mkdir();
        }

        // Name built from the current time, for example record-<millis>.mp4, so repeated saves
        // create new files instead of overwriting.
        File file = new File(recorderDir, "record-" + System.currentTimeMillis() + ".mp4");
        try {
            file.createNewFile();
            // If creating or copying fails, a failure toast is shown and the media store is never
            // touched.
            FileUtils.copyFile(videoFile, file);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show(R.string.save_record_fail, true);
            return;
        }
        long date = System.currentTimeMillis();
        // Registers the copy with the media store so gallery apps list it; the duration column
        // takes mDuration exactly as passed to newInstance.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, date);
        values.put(MediaStore.MediaColumns.DATE_ADDED, date);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, date);
        values.put(MediaStore.Video.VideoColumns.DURATION, mDuration);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        getActivity().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);


        // Also triggers a media scan by broadcast and by MediaScannerConnection, whose callback
        // only logs the scanned path.
        Uri uriVideo = Uri.fromFile(file);
        Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanFileIntent.setData(uriVideo);
        BaseApp.gContext.sendBroadcast(scanFileIntent);
        MediaScannerConnection.scanFile(BaseApp.gContext,
                new String[]{file.toString()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        KLog.info("ExternalStorage", "Scanned=%s, url=%s", path, uri);
                    }
                });
        ToastUtil.show(R.string.save_record_success, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServiceCenter2.getService(IReportModule.class).event("Pageview/HorizontalLive/FansRecord/Preview", "Video");
        // Read here, before any click, so onSharePlatformSelected knows whether to place the tip.
        mAlreadyShareTip = Config.getInstance(BaseApp.gContext).getBoolean(KEY_ALREADY_SHARE_TIP, false);
        // Posted so it runs after layout, when getMeasuredWidth and getMeasuredHeight hold real
        // values.
        mPlayLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mContainerView.findViewById(R.id.share_record_root) != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPlayLayout.getLayoutParams();
                    int realWidth = SystemUI.getScreenRealWidth(getActivity());
                    int realHeight = SystemUI.getScreenRealHeight(getActivity());
                    // Portrait: height = width * screenH / screenW, rounded; width 540 on a
                    // 1080x2400 screen gives 540 * 2400 / 1080 = 1200.
                    layoutParams.height = (int) (mPlayLayout.getMeasuredWidth() * realHeight * 1f / realWidth + 0.5f);
                    mPlayLayout.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPlayLayout.getLayoutParams();
                    int realWidth = SystemUI.getScreenRealWidth(getActivity());
                    int realHeight = SystemUI.getScreenRealHeight(getActivity());
                    // Landscape: width = height * screenW / screenH, rounded; height 600 on a
                    // 2400x1080 screen gives 1333.33 + 0.5 → 1333.
                    layoutParams.width = (int) (mPlayLayout.getMeasuredHeight() * realWidth * 1f / realHeight + 0.5f);
                    mPlayLayout.setLayoutParams(layoutParams);
                }
                // The surface is created only after sizing, so surfaceChanged reports the final
                // size before the player starts; a transparent, on-top surface is inserted below
                // the other children at index 0.
                mSurfaceView = new SurfaceView(getActivity());
                mSurfaceView.setZOrderOnTop(true);
                mSurfaceView.setZOrderMediaOverlay(true);
                mSurfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                mSurfaceView.getHolder().addCallback(ShareRecordFragment.this);
                mPlayLayout.addView(mSurfaceView, 0, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });

        setupSharePlatforms();
    }

    private void setupSharePlatforms() {
        // An empty or missing list keeps the layout's own item arrangement.
        List<HYShareHelper.Type> platformList = ServiceCenter2.getService(IShareComponent.class).getShareModule().getSharePlatforms(false);
        if (!FP.empty(platformList)) {
            // Clears the container and re-adds only the listed items in list order; the bound item
            // views are reused, and unlisted types and null entries are left out.
            mShareContainer.removeAllViews();
            for (HYShareHelper.Type type : platformList) {
                if (type == null) {
                    continue;
                }
                switch (type) {
                    case WeiXin:
                        mShareContainer.addView(mShareWeixin);
                        break;
                    case Circle:
                        mShareContainer.addView(mShareWechat);
                        break;
                    case QQ:
                        mShareContainer.addView(mShareQq);
                        break;
                    case QZone:
                        mShareContainer.addView(mShareZone);
                        break;
                    case SinaWeibo:
                        mShareContainer.addView(mShareWeibo);
                        break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captures the alpha before forcing it to 0, so onPause and submitUpload can restore the
        // user's setting.
        mBarrageAlpha = BarrageConfig.getAlpha();
        ArkUtils.send(new InputBarEvents.ShowInputBar(false));
        ArkUtils.send(new BarrageEvents.SetAlpha(0f));
    }

    @Override
    public void onPause() {
        super.onPause();
        ArkUtils.send(new BarrageEvents.SetAlpha((float) mBarrageAlpha));
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString(KEY_VIDEO_PATH, mVideoPath);
            // The title is read from the edit box so unsubmitted edits survive recreation.
            outState.putString(KEY_TITLE, mShareEditText.getText().toString());
            outState.putBoolean(KEY_FIRST_ANIMATION, mFirstAnimator);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any pending hide timer so it cannot run against a destroyed view.
        cancelHideTip();
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        View containerView = getView();
        if (containerView == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        ObjectAnimator objectAnimator = null;
        // Builds an animator only on the first call; later calls return null. The flag is saved,
        // so recreation does not replay the entry effect.
        if (!mFirstAnimator) {
            mFirstAnimator = true;
            boolean isShow = !isHidden();
            // Showing fades 0→1 and, for non-AR recordings, scales 1.5→1; hiding fades 1→0 with
            // the scale held at 1. Both run for 300 ms.
            PropertyValuesHolder valuesHolderAlpha = PropertyValuesHolder.ofFloat("alpha", isShow ? 0f : 1f, isShow ? 1f : 0f);
            if (!mIsAr) {
                PropertyValuesHolder valuesHolderScaleX = PropertyValuesHolder.ofFloat("scaleX", isShow ? 1.5f : 1f, 1f);
                PropertyValuesHolder valuesHolderScaleY = PropertyValuesHolder.ofFloat("scaleY", isShow ? 1.5f : 1f, 1f);
                objectAnimator = ObjectAnimator.ofPropertyValuesHolder(containerView, valuesHolderAlpha, valuesHolderScaleX, valuesHolderScaleY);
            } else {
                objectAnimator = ObjectAnimator.ofPropertyValuesHolder(containerView, valuesHolderAlpha);
            }
            objectAnimator.setDuration(300);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        return objectAnimator;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        KLog.info(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        KLog.info(TAG, "surfaceChanged width:" + width + " height:" + height);
        // Starts playback only once; later size changes on the same surface do not restart it.
        if (mPlayer == null) {
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                KLog.info(TAG, "surfaceChanged start player");
                mPlayer = new VideoDecodeThread(holder.getSurface());
                mPlayer.startDecoding();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        KLog.info(TAG, "surfaceDestroyed");
        // The decoder renders into this surface, so the thread must be told to exit when the
        // surface goes away.
        stopPlayer();
    }

    private void stopPlayer() {
        KLog.info(TAG, "stopPlayer");
        // Only sets the exit flag and drops the reference; the thread finishes its current pass
        // and tears itself down without being waited on here.
        if (mPlayer != null) {
            mPlayer.requestExit();
            mPlayer = null;
        }
    }

    /**
     * Outline covering the whole view with the given corner radius and full opacity.
     */
    @RequiresApi(api = 21)
    public class RoundRectOutlineProvider extends ViewOutlineProvider {

        private float radius;

        public RoundRectOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            outline.setRoundRect(rect, this.radius);
            outline.setAlpha(1.0f);
        }
    }

    /**
     * Runs the whole preview on its own thread: it first writes the cover, then decodes the single
     * video track onto the surface and loops playback until exitRequested is set.
     */
    class VideoDecodeThread extends Thread {
        /**
         * Written by requestExit from another thread and read once per loop pass in run.
         */
        private volatile boolean exitRequested;
        private MediaExtractor extractor;
        private MediaCodec decoder;
        private Surface surface;

        public VideoDecodeThread(Surface surface) {
            this.surface = surface;
        }

        public void requestExit() {
            KLog.info(TAG, "exit decode");
            exitRequested = true;
        }

        public void startDecoding() {
            KLog.info(TAG, "video path " + mVideoPath);
            // With an empty path the thread is never started, so neither a cover nor playback
            // happens.
            if (FP.empty(mVideoPath)) {
               return;
            }
            start();

        }

        /***
         * 这里是获取第一帧的画面 来作为 封面
         */
        private void saveCoverBitmap() {
            FileOutputStream fileOutputStream = null;
            try {
                File videoFile = new File(mVideoPath);
                File temp = new File(videoFile.getParentFile(), UUID.randomUUID().toString() + ".jpg");
                if (!temp.exists()) {
                    temp.createNewFile();
                }
                // mCoverPath is set only after the JPEG has been written and closed. The file sits
                // next to the video and gets a random UUID name, so repeated previews do not
                // overwrite each other.
                fileOutputStream = new FileOutputStream(temp);
                // If getFrameAtTime returned null, this throws; the exception is caught by run's
                // catch block and playback still continues.
                mCoverBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                mCoverPath = "file://" + temp.getAbsolutePath();
            } catch (IOException e) {
                KLog.error(TAG, e);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        KLog.error(TAG, e);
                    }
                }
            }
        }

        /**
         * @param explicitlyReport 是否提示录制失败
         */
        private void handleRecordFailure(boolean explicitlyReport) {
            // Runs on the decode thread; cancel stops the current player, which sets exitRequested
            // so this loop ends, and posts the surface hiding to the main thread.
            if (explicitlyReport) {
                showRecordFailed();
            }
            cancel();
        }

        private void showRecordFailed() {
            ToastUtil.show(R.string.record_failed, true);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @SuppressLint("NewApi")
        public void run() {

            //这里是获取第一帧的画面 来作为 封面
            // The frame at time 0 becomes the upload cover. Any failure here is only logged,
            // so mCoverPath stays unset and playback still goes ahead.
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                // A failing source only skips the cover; the extractor below opens the same file
                // again.
                mmr.setDataSource(mVideoPath);
                mCoverBitmap = mmr.getFrameAtTime(0);
                saveCoverBitmap();
            } catch (Exception e) {
                KLog.info(TAG, "Retrieve image error " + e.getMessage());
            } finally {
                try {
                    mmr.release();
                } catch (Exception e) {
                    KLog.info(TAG, "Retriever release error " + e.getMessage());
                }
            }


            boolean exceptionOccur = false;
            // If the file cannot be opened for extraction, the thread returns right away after
            // releasing the extractor.
            extractor = new MediaExtractor();
            try {
                extractor.setDataSource(mVideoPath);
            } catch (Exception e) {
                KLog.error(TAG, "MediaExtractor setDataSource error " + e.getMessage());
                extractor.release();
                return;
            }

            // Takes the first track whose MIME type starts with "video/"; the loop breaks after
            // that track even if configuring its decoder fails.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/")) {
                    extractor.selectTrack(i);
                    try {
                        decoder = MediaCodec.createDecoderByType(mime);
                        // Configured with the surface, so decoded frames are rendered directly
                        // when the output buffer is released with render set to true.
                        decoder.configure(format, surface, null, 0);
                    } catch (Exception e) {
                        KLog.error(TAG, "MediaCodec configure error " + e.getMessage());
                        if (decoder != null) {
                            decoder.release();
                        }
                        decoder = null;
                    }
                    break;
                }
            }

            // Reached when no video track exists or the decoder could not be configured; a preview
            // failure is reported and nothing is rendered.
            if (decoder == null) {
                KLog.info(TAG, "Can't find video info!");
                ServiceCenter2.getService(IReportModule.class).event("RECORD_PREVIEW_FAILED");
                extractor.release();
                return;
            }

            try {
                // A start failure is only logged; the first dequeue then throws and takes the
                // failure path in the loop.
                decoder.start();
            } catch (Exception e) {
                KLog.info(TAG, "MediaCodec start error " + e.getMessage());
            }

            boolean isInputEos = false; //Is Input End of Stream
            boolean isOutputEos = false; //Is Output End of Stream
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int frameSize = 0;
            int totalFrame = 0;
            long beginTime = System.currentTimeMillis();
            boolean successReported = false;

            // Playback loops until requestExit() sets exitRequested, so the thread runs as long as
            // the preview is shown. The flag is a volatile field written from another thread; the
            // loop reads it once per pass, and each pass can wait up to 10 ms on the input buffer
            // plus 10 ms on the output buffer before the flag is read again.
            while (!exitRequested) {
                //read the video separate to InputBuffers, and add to decoders
                if (!exceptionOccur && !isInputEos) {
                    int bufferIndex = -1;
                    ByteBuffer inputBuffer = null;
                    try {
                        // Timeout in microseconds: 10000 µs means up to 10 ms of waiting for a
                        // free input buffer.
                        bufferIndex = decoder.dequeueInputBuffer(10000);
                        if (bufferIndex >= 0) {
                            inputBuffer = decoder.getInputBuffer(bufferIndex);
                            frameSize = extractor.readSampleData(inputBuffer, 0);
                            // A negative size means the extractor has no more samples, so an empty
                            // buffer flagged as end of stream is queued instead.
                            if (frameSize < 0) {
                                KLog.info(TAG, "InputBuffer BUFFER_FLAG_END_OF_STREAM");
                                isInputEos = true;
                                decoder.queueInputBuffer(bufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            } else {
                                // Each sample keeps the extractor's timestamp, which later paces
                                // rendering; totalFrame counts the samples queued since the last
                                // restart.
                                decoder.queueInputBuffer(bufferIndex, 0, frameSize, extractor.getSampleTime(), 0);
                                totalFrame++;
                                extractor.advance();
                            }
                        }
                    } catch (Exception e) {
                        // Disables both stages; the loop keeps spinning on the exit flag until the
                        // cancel triggered below sets it.
                        exceptionOccur = true;
                        KLog.info(TAG, "decode error " + e.getMessage());
                        ServiceCenter2.getService(IReportModule.class).event("RECORD_PREVIEW_FAILED");
                        handleRecordFailure(true);

                        isInputEos = true;
                        isOutputEos = true;
                        continue;
                    }
                }

                //drain decoded frames to the surface, and play the video
                if (!exceptionOccur && !isOutputEos) {
                    try {
                        // The three INFO_ codes only log and the loop retries on the next pass;
                        // only a non-negative index carries a frame.
                        int bufferIndex = decoder.dequeueOutputBuffer(bufferInfo, 10000);
                        if (bufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            KLog.info(TAG, "INFO_OUTPUT_BUFFERS_CHANGED");
                        } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            KLog.info(TAG, "New format " + decoder.getOutputFormat());
                        } else if (bufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            KLog.info(TAG, "dequeueOutputBuffer timed out!");
                        } else if (bufferIndex >= 0) {
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                KLog.info(TAG, "OutputBuffer BUFFER_FLAG_END_OF_STREAM total chunk " + totalFrame);
                                isOutputEos = true;
                            }

                            decoder.getOutputBuffer(bufferIndex);

                            // Holds each frame until the wall-clock time since beginTime reaches
                            // its timestamp; a frame at 500000 µs waits until 500 ms have passed.
                            // An interrupt restores the flag and renders the frame at once.
                            while (bufferInfo.presentationTimeUs / 1000 > System.currentTimeMillis() - beginTime) {
                                try {
                                    // wait 10ms
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    KLog.error(TAG, "sleep error ", e);
                                    Thread.currentThread().interrupt();
                                    break;
                                }
                            }

                            // The true flag renders the frame to the surface before the buffer
                            // goes back to the codec.
                            decoder.releaseOutputBuffer(bufferIndex, true);
                            if ((MediaCodec.BUFFER_FLAG_END_OF_STREAM & bufferInfo.flags) != 0) {
                                // Restarts playback from the beginning: seeks to the first sync
                                // frame, resets the clock and both end flags, and flushes the
                                // codec. If no samples were queued since the last restart, output
                                // stays ended and the loop idles.
                                if (totalFrame > 0) {
                                    KLog.info(TAG, "doLoop");
                                    extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                                    beginTime = System.currentTimeMillis();
                                    isInputEos = false;
                                    isOutputEos = false;
                                    totalFrame = 0;
                                    decoder.flush();
                                }
                            }
                        }
                    } catch (Exception e) {
                        KLog.info(TAG, "decode error " + e.getMessage());
                        ServiceCenter2.getService(IReportModule.class).event("RECORD_PREVIEW_FAILED");
                        handleRecordFailure(true);
                        exceptionOccur = true;
                        isInputEos = true;
                        isOutputEos = true;
                        continue;
                    }
                }

                // report success once, on the first pass without a decode error
                if (!successReported) {
                    try {
                        // Runs at the end of the first pass that did not hit a decode error, even
                        // if no frame has been rendered yet.
                        ServiceCenter2.getService(IReportModule.class).event("RECORD_PREVIEW_SUCCESS");
                        successReported = true;
                    } catch (Exception e) {
                        KLog.info(TAG, "decode error " + e.getMessage());
                        ServiceCenter2.getService(IReportModule.class).event("RECORD_PREVIEW_FAILED");
                        handleRecordFailure(true);
                        exceptionOccur = true;
                        isInputEos = true;
                        isOutputEos = true;
                    }
                }
            }
            // Teardown runs only after the loop ends. An early return before the loop (no data
            // source, no video track) releases what was created on that path itself.
            try {
                // Each teardown step catches its own IllegalStateException, so a failed stop still
                // lets release run.
                decoder.stop();
            } catch (IllegalStateException e) {
                KLog.error(TAG, "decoder stop failed");
            }
            try {
                decoder.release();
            } catch (IllegalStateException e) {
                KLog.error(TAG, "decoder.release(); failed");
            }
            try {
                extractor.release();
            } catch (IllegalStateException e) {
                KLog.error(TAG, "extractor.release(); failed");

            }
            try {
                // join() is skipped when called from this thread's own run(), since it would
                // wait on itself.
                if (Thread.currentThread() != this) {
                    join();
                }
            } catch (InterruptedException e) {
                KLog.error(TAG, "decoder thread InterruptedException");
                Thread.currentThread().interrupt();
            }
        }
    }
}
