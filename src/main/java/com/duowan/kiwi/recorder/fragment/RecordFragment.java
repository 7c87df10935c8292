/*
 * Shows the landscape overlay for a screen recording made during a live stream, and turns its two
 * buttons into calls on the recorder module. onViewCreated binds the views, fills in the presenter
 * name and room id, wires the buttons and registers a progress listener. That listener's reports
 * move the arc bar and decide whether stopping is allowed. onDestroyView removes the listener and
 * the room-id binding. Finishing and cancelling share one flag, so at most one of them reaches the
 * recorder module per fragment instance, and pausing the fragment cancels an unfinished recording.
 */
package com.duowan.kiwi.recorder.fragment;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.dallevex.mtp.utils.DensityUtil;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.SystemUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.recorder.IRecorderComponent;
import com.duowan.kiwi.recorder.R;
import com.duowan.kiwi.recorder.listener.RecorderProgressListener;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.ui.widget.ArcProgressBar;
import com.duowan.base.report.generalinterface.IReportModule;

import ryxq.LifeCycleCallback;
import app.core.QrCodeUtil;
import com.duowan.biz.util.image.ImageLoader;
import ryxq.BlurUtil;
import ryxq.ClickInterval;
import ryxq.ActivityResultDispatcher;
import ryxq.ScreenAdapter;
import app.core.ServiceCenter2;

/**
 此fragment是直播的时候添加的，用于横屏下录屏
 */
public class RecordFragment extends BaseFragment {

    public static final String TAG = "RecordFragment";
    /**
     * Side length of the QR code in dp; showQrCode converts it to pixels with DensityUtil, so 50
     * dp becomes 150 px on a screen with density 3.
     */
    private static final int QR_SIZE = 50;//dp

    /**
     * The same throttle instance gates both the cancel and the record button, so a click on either
     * counts against one shared interval.
     */
    private ClickInterval mClickInterval = new ClickInterval(1000, 257);
    /**
     * Set by finishRecord or cancelRecord and never cleared here, so after the first stop or
     * cancel, later clicks and onPause no longer reach the recorder module.
     */
    private boolean mHasFinishRecord = false;

    private View mRecordProcessButtonLeft;
    private TextView mPresenter;
    private TextView mAnchor;
    private TextView mDirector;
    private ArcProgressBar mProgress;
    private ImageView mQrCode;

    private TextView mRoomId;
    private ImageButton mCancelRecord;
    private ImageButton mRecord;
    private ImageView mLastFrame;

    private FrameLayout mRecordContainer;
    private RelativeLayout mLastFrameContainer;

    /**
     * Last availability flag from the recorder's progress callback; it is false until the first
     * report, so a record click before any progress counts as a failed stop.
     */
    private boolean mIsAvailable;

    /**
     * Sets the finished flag before asking the recorder module to stop. Only the record button
     * calls this, and it checks the flag first.
     */
    private void finishRecord() {
        KLog.info(TAG, "finishRecord");
        mHasFinishRecord = true;

        ServiceCenter2.getService(IRecorderComponent.class).getRecorderModule().stopRecord();
    }

    /**
     * Public so the host can cancel too; the flag check makes repeated calls, such as onPause
     * after a cancel click, do nothing.
     */
    public void cancelRecord() {
        if (!mHasFinishRecord) {
            KLog.info(TAG, "cancelRecord");
            mHasFinishRecord = true;
            ServiceCenter2.getService(IRecorderComponent.class).getRecorderModule().cancelRecord();
        }
    }

    /**
     * Called from the recorder progress listener. Besides moving the arc bar, it stores
     * availability for the record button and dims that button to half opacity while stopping is
     * not allowed; the button stays clickable.
     */
    private void setRecordProgress(int progress, boolean isAvailable) {
        mIsAvailable = isAvailable;
        mProgress.setProgress(progress);
        if (isAvailable) {
            mRecord.setAlpha(1.0f);
        } else {
            mRecord.setAlpha(0.5f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.channelpage_landscape_recorder_fragment, container, false);
    }

    /**
     * Must run before any other method touches the view fields, since they are all null until
     * here.
     */
    private void bindViews(View root) {
        mPresenter = (TextView) root.findViewById(R.id.presenter);
        mProgress = (ArcProgressBar) root.findViewById(R.id.progress);

        mDirector = (TextView) root.findViewById(R.id.director);
        mRoomId = (TextView) root.findViewById(R.id.room_id);
        mAnchor = (TextView) root.findViewById(R.id.anchor);

        mCancelRecord = (ImageButton) root.findViewById(R.id.cancel_record);
        mRecord = (ImageButton) root.findViewById(R.id.record);
        mLastFrame = (ImageView) root.findViewById(R.id.last_frame);
        mQrCode = (ImageView) root.findViewById(R.id.qr_code);

        mRecordContainer = (FrameLayout) root.findViewById(R.id.record_container);
        mLastFrameContainer = (RelativeLayout) root.findViewById(R.id.last_frame_container);

        mRecordProcessButtonLeft = root.findViewById(R.id.record_process_button_left);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        bindViews(root);
        // A clickable root consumes touches, so taps on empty parts of the overlay don't fall
        // through to views beneath it.
        root.setClickable(true);

        updateButtonMargin();

        mPresenter.setText(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName());

        // The room id is shown only when the live-common service allows it. Otherwise the view is
        // hidden, although the binding below may still update its text.
        if (ServiceCenter2.getService(ILiveCommon.class).getRoomIdOpen()) {
            mRoomId.setVisibility(View.VISIBLE);
            mRoomId.setText(String.format(BaseApp.gContext.getString(R.string.live_number_empty),
                    ServiceCenter2.getService(ILiveCommon.class).getRoomId()));
        } else {
            mRoomId.setVisibility(View.GONE);
        }

        // Live room-id updates replace the text only for positive ids, so zero or a negative value
        // keeps what was shown before. The binding is tied to this fragment and released in
        // onDestroyView.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingRoomId(this, new LifeCycleCallback<RecordFragment, Long>() {
            @Override
            public boolean onChanged(RecordFragment recordFragment, Long aLong) {
                if (aLong.intValue() > 0) {
                    mRoomId.setText(String.format(BaseApp.gContext.getString(R.string.live_number_empty), aLong.intValue()));
                }
                return false;
            }
        });
        mCancelRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickInterval.isClickAllowed()) {
                    cancelRecord();
                }
            }
        });

        KLog.info(TAG, " getSDFreeSize() = " + SystemUtils.getSDFreeSize());

        mRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The throttle check comes first and then the finished flag, so a click after
                // finishing does nothing and reports no event.
                if (mClickInterval.isClickAllowed()) {
                    if (mHasFinishRecord) return;

                    // Stopping is allowed only when the latest progress report said so; either way
                    // the outcome is reported under the same event name, with Success or Failure.
                    if (mIsAvailable) {
                        finishRecord();
                        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/StopRecord", "Success");
                    } else {
                        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/StopRecord", "Failure");
                    }
                }

            }
        });

        // Registers the progress listener on the recorder module; onDestroyView sets it back to
        // null so the module no longer calls into a fragment whose views are gone.
        ServiceCenter2.getService(IRecorderComponent.class).getRecorderModule().setProgressListener(new RecorderProgressListener() {
            @Override
            public void onProgress(int percent, boolean isAvailable) {
                setRecordProgress(percent, isAvailable);
            }
        });

    }

    /**
     * Shifts the left button group by the adapter's left margin, only on screens the ScreenAdapter
     * marks for adaptation and only when the parent gives margin layout params. setLayoutParams
     * reapplies the params so the change takes effect.
     */
    private void updateButtonMargin() {
        if (ScreenAdapter.getInstance().needAdapt()) {
            ViewGroup.LayoutParams params = mRecordProcessButtonLeft.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).leftMargin = ScreenAdapter.sLeftMargin;
                mRecordProcessButtonLeft.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen discards an unfinished recording; after a finish or a cancel this
        // call does nothing.
        cancelRecord();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleanup mirrors onViewCreated: both the progress listener and the room-id binding are
        // removed.
        ServiceCenter2.getService(IRecorderComponent.class).getRecorderModule().setProgressListener((RecorderProgressListener) null);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingRoomId(this);
    }

    /**
     * Fills the still-frame panel, then swaps it in for the live recording panel.
     */
    private void showLastFrame(Bitmap bitmap) {
        fillLastFrame(bitmap);
        mRecordContainer.setVisibility(View.GONE);
        mLastFrameContainer.setVisibility(View.VISIBLE);

    }

    private void showRecordView() {
        mRecordContainer.setVisibility(View.VISIBLE);
        mLastFrameContainer.setVisibility(View.GONE);
    }

    /**
     * The frame is blurred through BlurUtil with an argument of 5. The QR code is drawn first with
     * the app logo bitmap and drawn again with the presenter avatar once that image loads; if
     * loading fails, the logo version stays. The director line is formatted with an empty value.
     */
    private void fillLastFrame(Bitmap bitmap) {
        mLastFrame.setImageBitmap(BlurUtil.blur(BaseApp.gContext, bitmap, 5));
        showQrCode(BitmapFactory.decodeResource(getResources(), R.drawable.action_bar_logo));
        ImageLoader.getInstance().loaderImage(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterAvatar(), null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingFail(String url) {

            }

            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                showQrCode(bitmap);
            }
        });

        mDirector.setText(String.format(getString(R.string.record_screen_director), ""));
        mAnchor.setText(String.format(getString(R.string.record_screen_anchor), ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterName()));
    }

    /**
     * Builds the QR bitmap from the dispatcher's QR URL, the 50 dp size in pixels and the given
     * bitmap, then shows it. The parameter is reused to hold the new bitmap.
     */
    private void showQrCode(Bitmap bitmap) {
        bitmap = QrCodeUtil.createQrCode(ActivityResultDispatcher.getQrCodeUrl(), DensityUtil.dip2px(BaseApp.gContext, QR_SIZE), bitmap);
        mQrCode.setImageBitmap(bitmap);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Before the view exists, the default animator is used; afterwards NodeVisible builds one
        // whose visibility follows whether the fragment is hidden.
        if (getView() == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        } else {
            return NodeVisible.createAnimator(!isHidden(), null);
        }
    }
}
